package miretix.v0;

/**
 * Class Inregistrare <br>
 * Obiectul de date aferent identificatorului Inregistrare
 */
public class Inregistrare extends DataObjectRoot {
	public static final int TAG_COUNT = 1;

	public static final int ID_INT_INREGISTRARE = 0x0;

	/** contorul conturilor inregistrarii */
	long    _nr_cont;

	public Inregistrare(ValidatorImpl validator,
			DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT );
	}

	public void checkTag(int tagId) {
		startValidation(tagId);
		// No attribute is read here, so this tag adds no rules of its own.
		endValidation(tagId);
	}

	public void aggregation(int tagId) {
		return; // non-aggregate
	}

	public void initialization() {
		// Reset for every inregistrare tag.
		this._nr_cont = 0;
	}

} // End Inregistrare
