package miretix.v0;

import java.util.Set;
import java.util.TreeSet;

/**
 * Class F3000 <br>
 * Obiectul de date aferent identificatorului radacina F3000
 */
public class F3000 extends DataObjectRoot {
	public static final int TAG_COUNT = 1;

	public static final int ID_INT_F3000 = 0x0;

	/** atribut=an, tip (camp)=xs:positiveInteger */
	long    _an_f;

	/** id_cont deja declarate, pentru unicitatea lor in declaratie */
	Set   _idUnicCont;

	public F3000(ValidatorImpl validator,
			DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT );
	}

	public void checkTag(int tagId) {
		startValidation(tagId);

		// atribut=luna, tip (camp)=xs:positiveInteger
		this._validator.nextAttributeInInterval(12L, 12L, "luna", 0, 1, 1 );

		// atribut=an, tip (camp)=xs:positiveInteger
		this._validator.nextAttributeInInterval(2013L, 2100L, "an", 0, 1, 1 );
		// Copied at once because the next read overwrites _integerValue. Plati reads _an_f for its
		// year rules.
		this._an_f = this._validator._integerValue;

		endValidation(tagId);
	}

	public void aggregation(int tagId) {
		return; // non-aggregate
	}

	public void initialization() {
		this._an_f = 0;

		// The set is kept across F3000 tags and emptied here, so ids from an earlier declaration
		// never count as duplicates.
		if (this._idUnicCont == null) {
			this._idUnicCont = new TreeSet();
		} else {
			this._idUnicCont.clear();
		}
	}

} // End F3000
