package miretix.v2;

import java.util.Arrays;

public class Titlu extends DataObjectRoot {
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_TITLU = 0;

    String _titlu; boolean _titlu_ok;

    public Titlu(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int codTag) {
        startValidation(codTag);
        //titlu
        _titlu = _validator.nextAttribute("titlu", 75, 4, 1);
        _titlu_ok = _validator._attributeOK;
        if (_titlu!=null) {
         
            if(Arrays.binarySearch(_params._val_nepermise, _titlu)>=0) _validator.addError(1, "R_titlu", "", "titlu nu poate avea valori nepermise "); 
            if(_titlu.contains("#")|| _titlu.contains("&")|| _titlu.contains("--")|| _titlu.contains("/*")){
                _validator.addError(1, "R_titlu", "", "titlu nu poate contine valori nepermise "); 
            }
            
        }
        endValidation(codTag);
    }

    public void aggregation(int codTag) {
        // Titlu sits under Denumire, which sits under Persoane, so the cast follows two parent
        // steps as set up in createObjects.
        Persoane db=(Persoane) _parent._parent;
        db._flag_titlu=true;
    }

    public void initialization() {
        _titlu = null; _titlu_ok=false;
    }
}
