/*
 * Reads a name element of two attributes: tip_nume, checked against the _params._tipNume list, and
 * denumire. No cross-field rules and no parent state are involved.
 */
package miretix.v3;

public class DenumireS extends DataObjectRoot {
    public final static int TAG_COUNT = 1;
    //tag
    public final static int ID_INT_DENUMIRES = 0;
    //values
    String _tip_nume;  //tip_nume
    boolean _tip_nume_ok;  //tip_nume_ok
    String _denumire;  //denumire
    boolean _denumire_ok;  //denumire_ok

//constructors
    public DenumireS(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

//check methods
    public void checkTag(int codTag) {
        // Loads this tag's cached attribute list before any read; endValidation saves it
        // afterwards.
        startValidation(codTag);

        //tip nume
        _tip_nume = _validator.nextAttributeInList(_params._tipNume, "tip_nume", 256, 4, 0);
        _tip_nume_ok = _validator._attributeOK;

        //denumire
        _denumire = _validator.nextAttribute("denumire", 200, 4, 1);
        _denumire_ok = _validator._attributeOK;

        endValidation(codTag);
    }

//aggregation methods
    public void aggregation(int codTag) {
    }

//initialization methods
    public void initialization() {
        // Clears both values and flags before the next element.
        _tip_nume = null;
        _tip_nume_ok = false;
        _denumire = null;
        _denumire_ok = false;
    }
}
