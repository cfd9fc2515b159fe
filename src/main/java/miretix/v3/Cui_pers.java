/*
 * Reads the cuiPers attribute as a CIF and marks the parent Persoane through _flag_cuipers.
 */
package miretix.v3;

public class Cui_pers extends DataObjectRoot {
    public final static int TAG_COUNT = 1;
 //tag
    public final static int ID_INT_Cui_pers = 0;
 //values
    String _cuiPers;  //cui_pers
 
//constructors
    public Cui_pers(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

//check methods
    public void checkTag(int codTag) {
        startValidation(codTag);
        _cuiPers = _validator.nextAttributeAsCif("cuiPers", 1);
        Persoane db;
        db = (Persoane) this._parent;
		// Set whatever the attribute's value or validity, so the flag means only that this element
		// was seen.
		db._flag_cuipers = true;
        
        endValidation(codTag);
    }
	
//aggregation methods
    public void aggregation(int codTag) {
    }

//initialization methods
    public void initialization() {
        _cuiPers = null;
    }
}
