package miretix.v0;

/**
 * Class Adresa <br>
 * Obiectul de date aferent identificatorului Adresa
 */
public class Adresa extends DataObjectRoot {
	/**
	 * Only one tag id (0) is handled, so _attribFullList has a single slot.
	 */
	public static final int TAG_COUNT = 1;

	public static final int ID_INT_ADRESA = 0x0;

	/** atribut=tip_adresa, tip (camp)=xs:string */
	String  _tip_adresa;
	boolean _tip_adresa_ok;

	/** atribut=cod_tara_adresa, tip (camp)=xs:string */
	String  _cod_tara_adresa;
	boolean _cod_tara_adresa_ok;

	/** atribut=adresa_free, tip (camp)=xs:string */
	String  _adresa_free;
	boolean _adresa_free_ok;

	/** atribut=strada, tip (camp)=xs:string */
	String  _strada;
	boolean _strada_ok;

	/** atribut=bloc, tip (camp)=xs:string */
	String  _bloc;
	boolean _bloc_ok;

	/** atribut=ap, tip (camp)=xs:string */
	String  _ap;
	boolean _ap_ok;

	/** atribut=etaj, tip (camp)=xs:string */
	String  _etaj;
	boolean _etaj_ok;

	/** atribut=nume_district, tip (camp)=xs:string */
	String  _nume_district;
	boolean _nume_district_ok;

	/** atribut=pob, tip (camp)=xs:string */
	String  _pob;
	boolean _pob_ok;

	/** atribut=cod_postal, tip (camp)=xs:string */
	String  _cod_postal;
	boolean _cod_postal_ok;

	/** atribut=oras, tip (camp)=xs:string */
	String  _oras;
	boolean _oras_ok;

	/** atribut=sub_tara, tip (camp)=xs:string */
	String  _sub_tara;
	boolean _sub_tara_ok;


	public Adresa(ValidatorImpl validator,
		DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT );
	}

	/**
	 * Attributes are read in this fixed order through the shared validator. After each read, the
	 * validator's _attributeOK flag is copied at once, because the next read overwrites it.
	 */
	public void checkTag(int tagId) {
		startValidation(tagId);

		// 01-Validari obligatorii de scheme
		// 1.1 validari ale atributelor
		// atribut=tip_adresa, tip (camp)=xs:string
		this._tip_adresa = this._validator.nextAttribute("tip_adresa", 7, 4, 0 );
		this._tip_adresa_ok = this._validator._attributeOK;

		// atribut=cod_tara_adresa, tip (camp)=xs:string
		this._cod_tara_adresa = this._validator.nextAttributeInList(this._params._nomenclatorTari, "cod_tara_adresa", 3, 1, 1);
		this._cod_tara_adresa_ok = this._validator._attributeOK;

		// atribut=adresa_free, tip (camp)=xs:string
		this._adresa_free = this._validator.nextAttribute("adresa_free", 200, 4, 0);
		this._adresa_free_ok = this._validator._attributeOK;

		// atribut=strada, tip (camp)=xs:string
		this._strada = this._validator.nextAttribute("strada", 75, 4, 0);
		this._strada_ok = this._validator._attributeOK;

		// atribut=bloc, tip (camp)=xs:string
		this._bloc = this._validator.nextAttribute("bloc", 50, 4, 0);
		this._bloc_ok = this._validator._attributeOK;

		// atribut=ap, tip (camp)=xs:string
		this._ap = this._validator.nextAttribute("ap", 50, 4, 0);
		this._ap_ok = this._validator._attributeOK;

		// atribut=etaj, tip (camp)=xs:string
		this._etaj = this._validator.nextAttribute("etaj", 50, 4, 0);
		this._etaj_ok = this._validator._attributeOK;

		// atribut=nume_district, tip (camp)=xs:string
		this._nume_district = this._validator.nextAttribute("nume_district", 75, 4, 0);
		this._nume_district_ok = this._validator._attributeOK;

		// atribut=pob, tip (camp)=xs:string
		this._pob = this._validator.nextAttribute("pob", 10, 4, 0);
		this._pob_ok = this._validator._attributeOK;

		// atribut=cod_postal, tip (camp)=xs:string
		this._cod_postal = this._validator.nextAttribute("cod_postal", 10, 4, 0);
		this._cod_postal_ok = this._validator._attributeOK;

		// atribut=oras, tip (camp)=xs:string
		this._oras = this._validator.nextAttribute("oras", 75, 4, 1);
		this._oras_ok = this._validator._attributeOK;

		// atribut=sub_tara, tip (camp)=xs:string
		this._sub_tara = this._validator.nextAttribute("sub_tara", 75, 4, 1);
		this._sub_tara_ok = this._validator._attributeOK;


		endValidation(tagId);
	}


	/**
	 * There is nothing to collect into the parent, so no cross-record rule applies.
	 */
	public void aggregation(int tagId) {
		return; // non-aggregate
	}

/**
 * Reinitializeaza starea obiectului de date aferent identificatorului.
 */
	public void initialization() {

		this._tip_adresa = null;
		this._tip_adresa_ok = false;

		this._cod_tara_adresa = null;
		this._cod_tara_adresa_ok = false;

		this._adresa_free = null;
		this._adresa_free_ok = false;

		this._strada = null;
		this._strada_ok = false;

		this._bloc = null;
		this._bloc_ok = false;

		this._ap = null;
		this._ap_ok = false;

		this._etaj = null;
		this._etaj_ok = false;

		this._nume_district = null;
		this._nume_district_ok = false;

		this._pob = null;
		this._pob_ok = false;

		this._cod_postal = null;
		this._cod_postal_ok = false;

		this._oras = null;
		this._oras_ok = false;

		this._sub_tara = null;
		this._sub_tara_ok = false;

	}
}
