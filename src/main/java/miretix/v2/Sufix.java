package miretix.v2;

import java.util.Arrays;

/**
 * Name suffix of a person. The grandparent is Persoane.
 */
public class Sufix extends DataObjectRoot {

    public final static int TAG_COUNT = 1; // numar taguri interne
    public final static int ID_INT_SUFIX = 0; // index intern pentru Sufix

    String _suf; // [Z]
    boolean _suf_ok; // atributul suf este OK


    // Constructor
    public Sufix(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }


    // verifica respectarea constrangerilor pentru continutul tagului
    @Override
    public void checkTag(int codTag) {
        startValidation(codTag);

        _suf = _validator.nextAttribute("suf", 75, 
                4, 1);

        _suf_ok = _validator._attributeOK;

        if ( _suf != null) {
            // binarySearch finds only exact matches and needs _val_nepermise sorted in natural
            // String order.
            if (Arrays.binarySearch(_params._val_nepermise, _suf) >= 0)
                _validator.addError(1, "R_suf", "", "suf nu poate avea valori nepermise ");
            
            // This is checked apart from the list lookup, so one suf can raise R_suf twice.
            if (_suf.contains("#") || _suf.contains("&") || _suf.contains("--") || _suf.contains("/*"))
                _validator.addError(1, "R_suf", "", "suf nu poate contine valori nepermise ");
            
        }

        endValidation(codTag);
    }


     // container - agregheaza informatia din subtaguri
    @Override
    public void aggregation(int codTag) {
        // Sufix is registered under Denumire, whose parent is Persoane. Any other grandparent
        // makes this cast throw.
        Persoane persoane = (Persoane) this._parent._parent;

	    // Set for every Sufix tag, whether or not suf passed validation.
	    persoane._flag_sufix = true;
    }


     // initializeaza variabile pt fiecare tag
    @Override
    public void initialization() {
        _suf = null;
        _suf_ok = false;
    }

}
