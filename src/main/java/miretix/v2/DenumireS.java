/*
 * Reads a tip_nume attribute, checked against the _params._tipNume list, and a denumire attribute,
 * keeping each value with the validator's ok flag; it applies no content screen, no person-type
 * rules and no aggregation checks.
 */
package miretix.v2;

public class DenumireS extends DataObjectRoot {
	
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_DENUMIRES = 0;
	
//input parameters
	String _tip_nume; boolean _tip_nume_ok;
	String _denumire; boolean _denumire_ok;

    public DenumireS(final ValidatorImpl validator, final DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }
    @Override	
    public void checkTag(int codTag){
    	    	
    	startValidation(codTag);
    	
    	
    	_tip_nume = _validator.nextAttributeInList(_params._tipNume, "tip_nume", 256, 4, 0);
        _tip_nume_ok = _validator._attributeOK;
        _denumire = _validator.nextAttribute("denumire", 200, 4, 1);
        _denumire_ok = _validator._attributeOK;
    	endValidation(codTag);
    }
    
    @Override	
    public void aggregation(int codTag) {    }
    
    @Override	
    public void initialization(){
          	// Clears both values and flags before the instance is reused.
          	_tip_nume = null; _tip_nume_ok = false;
          	_denumire = null; _denumire_ok = false;
          	    	
    }
}
