/*
 * Validates a tip_nume_mij and a nume_mij attribute, giving each the same two checks against
 * disallowed content. On aggregation it marks the grandparent Persoane with _flag_mijl, and
 * initialization clears both values between elements.
 */
package miretix.v2;

import java.util.Arrays;

public class Mijl extends DataObjectRoot
{
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_MIJL = 0;	
	String _tip_nume_mij; boolean _tip_nume_mij_ok;
	String _nume_mij; boolean _nume_mij_ok;
		
	public Mijl(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
	}	

	@Override
	public void checkTag(int codTag) {
		startValidation(codTag);
			// tip_nume_mij is read before nume_mij. Its checks run only when a value came back, so
			// a null skips them.
			_tip_nume_mij =  _validator.nextAttribute("tip_nume_mij", 75, 4, 0);  _tip_nume_mij_ok = _validator._attributeOK;
			if(_tip_nume_mij != null) {
				// binarySearch assumes _params._val_nepermise is sorted; with an unsorted array
				// the result is undefined.
				if(Arrays.binarySearch(_params._val_nepermise, _tip_nume_mij ) >= 0)
	    			_validator.addError(1, "R_tip_nume_mij", "", "tip_nume_mij nu poate avea valori nepermise " );
				
				// This is a substring test, so "a--b" is rejected just as "--" is.
				if(_tip_nume_mij.contains("#") || _tip_nume_mij.contains("&") || _tip_nume_mij.contains("--") || _tip_nume_mij.contains("/*"))
	    			_validator.addError(1, "R_tip_nume_mij", "", "tip_nume_mij nu poate contine valori nepermise " );
	    	}	
					
			_nume_mij = _validator.nextAttribute("nume_mij", 75, 4, 1);		_nume_mij_ok = _validator._attributeOK;	
			if(_nume_mij != null) {
	    		if(Arrays.binarySearch(_params._val_nepermise, _nume_mij ) >= 0)
	    			_validator.addError(1, "R_nume_mij", "", "nume_mij nu poate avea valori nepermise " );
	    		
	    		if(_nume_mij.contains("#") || _nume_mij.contains("&") || _nume_mij.contains("--") || _nume_mij.contains("/*"))
	    			_validator.addError(1, "R_nume_mij", "", "nume_mij nu poate contine valori nepermise " );
	    	}
		endValidation(codTag);
	}

	@Override
	public void aggregation(int codTag) {
		// The cast throws ClassCastException unless the grandparent is a Persoane.
		Persoane db = (Persoane) _parent._parent;
		db._flag_mijl = true;
	}

	@Override
	public void initialization() {
		_tip_nume_mij = null; _tip_nume_mij_ok = false;
		_nume_mij = null; _nume_mij_ok = false;
	}

}
