/*
 * Validates one nationalitate attribute against the country list in _params._nomenclatorTari and,
 * on aggregation, sets _flag_nationalitate on the direct parent Persoane.
 */
package miretix.v2;

public class Nationalitate extends DataObjectRoot
{
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_NATIONALITATE = 0;
		
	String _nationalitate; boolean _nationalitate_ok;

	public Nationalitate(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
	}
	
	@Override
	public void checkTag(int codTag) {
		startValidation(codTag);		
			_nationalitate = _validator.nextAttributeInList(_params._nomenclatorTari, "nationalitate", 3, 1, 1);	_nationalitate_ok = _validator._attributeOK;

		endValidation(codTag);
	}

	@Override
	public void aggregation(int codTag) {
		// Unlike Generatie and Mijl, this casts the parent itself, not the grandparent, to
		// Persoane.
		Persoane db = (Persoane) _parent;
		db._flag_nationalitate = true;
	}

	@Override
	public void initialization() {
		_nationalitate = null;			_nationalitate_ok = false;
	}

}
