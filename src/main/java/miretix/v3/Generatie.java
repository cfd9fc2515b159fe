/*
 * Validates an identificator against the forbidden-value list and a substring screen, then marks
 * its grandparent Persoane as having a generation element.
 */
package miretix.v3;

import java.util.Arrays;

public class Generatie extends DataObjectRoot {
	
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_GENERATIE =0;
	
	String _identificator;
	boolean _identificator_ok;
	
	
	public Generatie(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
		}
	
	@Override
	public void checkTag(int codTag) {
		startValidation(codTag);
					
		_identificator = _validator.nextAttribute("identificator",75,4,1);
		_identificator_ok = _validator._attributeOK;
		
		if (_identificator!=null)
		{
			// Arrays.binarySearch needs _params._val_nepermise sorted in natural String order; in
			// an unsorted array a forbidden value can be missed.
			if (Arrays.binarySearch(_params._val_nepermise,_identificator )>=0)
			{
				_validator.addError(1,"R_identificator","","identificator nu poate avea valori nepermise ");
			}

			// This screen reports the same rule code as the list check, and only the message text
			// tells the two apart.
			if ((_identificator.contains("#") ||_identificator.contains("&") || 
					_identificator.contains("--") || _identificator.contains("/*")))
			{
				_validator.addError(1,"R_identificator","","identificator nu poate contine valori nepermise ");
			}
			
		}

		
		
		endValidation(codTag);
	}


	@Override
	public void aggregation(int codTag) {
		
		// Assumes the grandparent is a Persoane; any other type throws ClassCastException.
		Persoane db=(Persoane) _parent._parent;
		db._flag_generatie=true;
		
	}


	@Override
	public void initialization() {
		_identificator=null;
		_identificator_ok=false;
		
	}

}
