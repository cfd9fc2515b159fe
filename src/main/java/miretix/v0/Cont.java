/*
 * Validates one account element of the declaration. checkTag reads each attribute through the
 * shared validator in a fixed order and copies the validator's per-call result fields right after
 * each read. It then applies cross-field rules such as the IBAN checksum, treatment-dependent
 * mandatory fields and balance-date year checks, without returning early when a rule fails.
 * aggregation runs at the end of the element, counts the account on its parent record and enforces
 * account-id uniqueness across the declaration through a set held by the root object.
 * initialization clears every field before the next account.
 */
package miretix.v0;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

/**
 * Class Cont <br>
 * Obiectul de date aferent identificatorului Cont
 */
public class Cont extends DataObjectRoot {
	/**
	 * A single tag slot: the base class sizes its attribute-list array from this, so ID_INT_CONT,
	 * value 0, is the only valid tagId.
	 */
	public static final int TAG_COUNT = 1;

	public static final int ID_INT_CONT = 0x0;

	/** atribut=id_cont, tip (camp)=xs:string */
	String  _id_cont;
	boolean _id_cont_ok;

	/** atribut=tip_numar_cont, tip (camp)=xs:string */
	String  _tip_numar_cont;
	boolean _tip_numar_cont_ok;

	/** atribut=det_cont, tip (camp)=xs:string */
	String  _det_cont;
	boolean _det_cont_ok;

	/** atribut=swift, tip (camp)=xs:string */
	String  _swift;
	boolean _swift_ok;

	/** atribut=nr_cont, tip (camp)=xs:string */
	String  _nr_cont;
	boolean _nr_cont_ok;

	/** atribut=tip_cont, tip (camp)=xs:positiveInteger */
	String  _tip_cont;
	/**
	 * Each _f field holds the numeric or date form the validator parsed for the matching string
	 * attribute; the presence checks below test the string form against null rather than the _f
	 * value.
	 */
	long    _tip_cont_f;
	boolean _tip_cont_ok;

	/** atribut=trat_cont, tip (camp)=xs:string */
	String  _trat_cont;
	boolean _trat_cont_ok;

	/** atribut=autocertificare, tip (camp)=xs:positiveInteger */
	String  _autocertificare;
	long    _autocertificare_f;
	boolean _autocertificare_ok;

	/** atribut=cont_inchis, tip (camp)=xs:positiveInteger */
	String  _cont_inchis;
	long    _cont_inchis_f;
	boolean _cont_inchis_ok;

	/** atribut=cont_nedocumentat, tip (camp)=xs:positiveInteger */
	String  _cont_nedocumentat;
	long    _cont_nedocumentat_f;
	boolean _cont_nedocumentat_ok;

	/** atribut=cont_inactiv, tip (camp)=xs:positiveInteger */
	String  _cont_inactiv;
	long    _cont_inactiv_f;
	boolean _cont_inactiv_ok;

	/** atribut=valoare_sold, tip (camp)=xs:decimal */
	String  _valoare_sold;
	double  _valoare_sold_f;
	boolean _valoare_sold_ok;

	/** atribut=data_sold, tip (camp)=xs:date */
	String  _data_sold;
	java.util.Date   _data_sold_f;
	boolean _data_sold_ok;

	/** atribut=moneda_sold, tip (camp)=xs:string */
	String  _moneda_sold;
	boolean _moneda_sold_ok;

        /** date temporare pentru validare */
	Integer _ann; // an
        /**
         * Read by R95 in aggregation; initialization resets it to false for every account.
         */
        boolean _nr_plati;
	/**
	 * Raw Set, created as a TreeSet on the first initialization and cleared on later ones, so one
	 * instance is kept for the object's lifetime.
	 */
	Set   _tipSumaUnic; // tipurile de sume deja intalnite

	public Cont(ValidatorImpl validator,
			DataObjectRoot parent) {
		// Passes TAG_COUNT so the base class allocates one attribute-list slot and loads the
		// declaration parameters into _params.
		super(validator, parent, TAG_COUNT );
	}


// BEGIN checkTag ......................................................................................................................
	public void checkTag(int tagId) {
		// Must run before the first next* call: it hands the validator the stored attribute list
		// for this tag slot, and endValidation at the end saves the completed list back.
		startValidation (tagId);

		// 01-Validari obligatorii de scheme
		// 1.1 validari ale atributelor
		F3000 db = (F3000)_parent._parent;  // ._parent = urcare in arborele XML

		// atribut=id_cont, tip (camp)=xs:string
		this._id_cont = this._validator.nextAttribute("id_cont", 30, 4, 1 );
		// _attributeOK is validator state rewritten by every next* call, so each flag has to be
		// copied immediately after its own read, before the next attribute is requested.
		this._id_cont_ok = this._validator._attributeOK;

		// atribut=tip_numar_cont, tip (camp)=xs:string
		this._tip_numar_cont = this._validator.nextAttributeInList(this._params._tipNrCont, "tip_numar_cont", 256, 4, 1 );
		// Read before det_cont and nr_cont because the R82 and R84 rules below branch on its
		// value.
		this._tip_numar_cont_ok = this._validator._attributeOK;

		// atribut=det_cont, tip (camp)=xs:string
		this._det_cont = this._validator.nextAttribute("det_cont", 75, 4, 0);
		this._det_cont_ok = this._validator._attributeOK;

                // R82 atributul det_cont este diferit de null pt OECD602, OECD604 si OECD605
                if ( this._tip_numar_cont != null && (this._tip_numar_cont.equals("OECD602") || this._tip_numar_cont.equals("OECD604")
                        || this._tip_numar_cont.equals("OECD605")) && this._det_cont == null) {
                    // R82 example: tip_numar_cont OECD604 with no det_cont attribute reaches this
                    // error; OECD601 with no det_cont does not.
                    this._validator.addError(1, "R82", "",
                            "Pt tip_numar_cont in ( OECD602, OECD604, OECD605 ), det_cont diferit de null ");
                }
		// atribut=swift, tip (camp)=xs:string
		this._swift = this._validator.nextAttribute("swift", 8, 4, 0);
		this._swift_ok = this._validator._attributeOK;

		// atribut=nr_cont, tip (camp)=xs:string
		this._nr_cont = this._validator.nextAttribute("nr_cont", 50, 4, 1 );
		this._nr_cont_ok = this._validator._attributeOK;

                // R84 daca tip_nr_cont=OECD601 nr cont(IBAN) trebuie sa contina numai cifre si litere mari si sa fie standardizat
                // norma ISO7064-97MOD9710
                long variab = 0L;
                // R84 runs only for OECD601 numbers; variab ends at 0 for a pass, including an
                // absent nr_cont, and at -1 for any failure.
                int[] val;
                if (this._tip_numar_cont != null && this._tip_numar_cont.equals("OECD601")) {
                    if (this._nr_cont == null) {
                        variab = 0L;
                    }
                    else {
                        // The trimmed value replaces the field, so the length and character checks
                        // below ignore surrounding spaces.
                        this._nr_cont = this._nr_cont.trim();
                        if (this._nr_cont.length() < 5) {
                            // Under five characters leaves nothing after the four-character
                            // prefix, so the number is rejected without computing a checksum.
                            variab = -1L;
                        }
                        else {
                            // Moves the first four characters to the end before the mod-97 pass;
                            // for AB12C the result is CAB12.
                            this._nr_cont = this._nr_cont.substring(4) + this._nr_cont.substring(0, 4);
                            char[] char_nr_cont = this._nr_cont.toCharArray();
                            val = new int[char_nr_cont.length];
                            // k is the current character's value and r the running remainder;
                            // reducing modulo 97 at every step keeps r below 97, so the whole
                            // number never has to be built.
                            int k = 0, r = 0;
                            for (int i = 0; i < val.length; i++) {
                                val[i] = char_nr_cont[i];
                                // daca s-a gasit o cifra
                                if (val[i] >= '0' && val[i] <= '9') {
                                    // After rotation, positions len-4 and len-3 hold the original
                                    // first two characters and must be letters; on a rejected
                                    // character k keeps its previous value, which does not affect
                                    // the outcome because variab already marks failure.
                                    if (i == val.length - 4 || i == val.length - 3) {
                                        variab = -1L;
                                    }
                                    else {
                                        k = val[i] - '0';
                                    }
                                }
                                // daca s-a gasit o litera
                                else if (val[i] >= 'A' && val[i] <= 'Z') {
                                    // The last two positions hold the original third and fourth
                                    // characters and must be digits.
                                    if (i == val.length - 2 || i == val.length - 1)
                                        variab = -1L;
                                    else
                                        k = val[i] - 'A' + 10;
                                }
                                else
                                    variab = -1L;
                                // Letters map to 10..35, two decimal digits, so they shift r by
                                // 100 while digits shift it by 10. Trace for CAB12: C gives 12, A
                                // gives 1210 mod 97 = 46, B gives 4611 mod 97 = 52, 1 gives 521
                                // mod 97 = 36, 2 gives 362 mod 97 = 71, which is not 1, so the
                                // number fails.
                                if (k > 9)
                                    r = (100 * r + k) % 97;
                                else
                                    r = (10 * r + k) % 97;
                            }
                            // A valid IBAN leaves a remainder of exactly 1 and passes the character
                            // checks. Any other value marks it invalid.
                            if (r != 1 || variab < 0L)
                                variab = -1L;
                            else
                                variab = 0L;
                        }
                    }
                    if (variab < 0L) {
                        this._validator.addError(1, "R84", "cont IBAN incorect",
                                this._validator.fillParams("cont IBAN = @0@ este incorect", new Object[]{this._nr_cont}));
                    }
                }

		// atribut=tip_cont, tip (camp)=xs:positiveInteger
		this._tip_cont = this._validator.nextAttributeInInterval(1L, 6L, "tip_cont", 0, 1, 1 );
		// _integerValue is shared the same way as _attributeOK and must be copied before the next
		// read.
		this._tip_cont_f = this._validator._integerValue;
		this._tip_cont_ok = this._validator._attributeOK;

		// atribut=trat_cont, tip (camp)=xs:string
		this._trat_cont = this._validator.nextAttributeInList( this._params._tratCont, "trat_cont", 256, 4, 0);
		this._trat_cont_ok = this._validator._attributeOK;
                // R86 trat_cont obligatoriu daca anul > 2015
                if ( db._an_f > 2015L && this._trat_cont == null) {
                    // R86 example: reporting year 2016 with trat_cont absent reaches this error;
                    // year 2015 is exempt.
                    this._validator.addError(1, "R86", "trat_cont obligatoriu",
                           this._validator.fillParams("daca anul >2015 trat_cont este diferit de null", new Object[] { this._trat_cont }));
                }
		// atribut=autocertificare, tip (camp)=xs:positiveInteger
		this._autocertificare = this._validator.nextAttributeInInterval(0L, 1L, "autocertificare", 0, 1, 1 );
		this._autocertificare_f = this._validator._integerValue;
		this._autocertificare_ok = this._validator._attributeOK;

		// atribut=cont_inchis, tip (camp)=xs:positiveInteger
		this._cont_inchis = this._validator.nextAttributeInInterval(0L, 1L, "cont_inchis", 0, 1, 0 );
		this._cont_inchis_f = this._validator._integerValue;
		this._cont_inchis_ok = this._validator._attributeOK;

		// atribut=cont_nedocumentat, tip (camp)=xs:positiveInteger
		this._cont_nedocumentat = this._validator.nextAttributeInInterval(0L, 1L, "cont_nedocumentat", 0, 1, 0 );
		this._cont_nedocumentat_f = this._validator._integerValue;
		this._cont_nedocumentat_ok = this._validator._attributeOK;

                // R89 daca trat_cont=CRS981 atunci cont_nedocumentat este obligatoriu
		if (this._trat_cont!=null && this._trat_cont.equals("CRS981") && this._cont_nedocumentat==null) {
		    // R89 and R90 apply only when trat_cont equals CRS981 exactly; any other treatment, or
		    // none, leaves these two attributes optional.
		    this._validator.addError(1, "R89", "cont_nedocumentat obligatoriu",
				this._validator.fillParams("daca  trat_cont=CRS981 cont_nedocumentat este diferit de null", new Object[] { this._cont_nedocumentat }));
		}

		// atribut=cont_inactiv, tip (camp)=xs:positiveInteger
		this._cont_inactiv = this._validator.nextAttributeInInterval(0L, 1L, "cont_inactiv", 0, 1, 0 );
		this._cont_inactiv_f = this._validator._integerValue;
		this._cont_inactiv_ok = this._validator._attributeOK;
                // daca trat_cont=CRS981 atunci cont_inactiv este obligatoriu
		// R90
		if (this._trat_cont!=null && this._trat_cont.equals("CRS981") && this._cont_inactiv==null) {
		    this._validator.addError(1, "R90", "cont_inactiv obligatoriu",
				this._validator.fillParams("daca  trat_cont=CRS981 cont_inactiv este diferit de null", new Object[] { this._cont_inactiv }));
		}

		// atribut=valoare_sold, tip (camp)=xs:decimal
		this._valoare_sold = this._validator.nextAttributeDblPattern(0.0, null, 15, 2, "valoare_sold", 1);
		// _realValue is copied right away, as with the other shared result fields.
		this._valoare_sold_f = this._validator._realValue;
		this._valoare_sold_ok = this._validator._attributeOK;

		// atribut=data_sold, tip (camp)=xs:date
		this._data_sold = this._validator.nextAttribute("data_sold", 0, 3, 1);
		// _data_sold_f drives R92; when it is null the year checks below are skipped.
		this._data_sold_f = this._validator._dateValue;
		this._data_sold_ok = this._validator._attributeOK;
                // R92 daca data_sold != null atunci
                // a) daca contul nu este inchis, anul din data_sold == anul raportarii
                // b) daca contul este inchis, anul raportarii >= anul din data_sold 
                if (this._data_sold_f != null) {
                    // Calendar.getInstance uses the default time zone and locale; only the year is
                    // taken, stored in _ann for the two comparisons.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(this._data_sold_f);
                    this._ann = cal.get(Calendar.YEAR);
                    // R92a for open accounts: reporting year 2023 with data_sold 2022-12-31 and
                    // cont_inchis 0 fails here. db._an_f is a long and _ann an Integer, so _ann is
                    // unboxed for the comparison.
                    if (db._an_f != this._ann && this._cont_inchis_f == 0) {
                        this._validator.addError(1, "R92a", "",
                                this._validator.fillParams("data_sold (@0@)trebuie sa fie in anul de raportare(@1@)", new Object[] { this._data_sold, Long.toString( db._an_f ) }));
                    }
                    // R92b for closed accounts allows an earlier year: the same 2022 date with
                    // cont_inchis 1 passes, while a 2024 date in reporting year 2023 fails.
                    if (db._an_f < this._ann && this._cont_inchis_f == 1) {
                        this._validator.addError(1, "R92b", "",
                                this._validator.fillParams("data_sold (@0@)trebuie sa fie anterioara sau in anul de raportare(@1@) pt conturile inchise", new Object[] { this._data_sold, Long.toString(db._an_f) }));
                    }
                }


		// atribut=moneda_sold, tip (camp)=xs:string
		this._moneda_sold = this._validator.nextAttributeInList(this._params._valute, "moneda_sold", 256, 4, 1 );
		// moneda_sold must appear in the currency list held in _params._valute.
		this._moneda_sold_ok = this._validator._attributeOK;

		// Saves the completed attribute list for slot tagId so it is kept for the
		// mandatory-attribute checks.
		endValidation(tagId);

	}
// END checkTag .......................................................................................................................


// BEGIN aggregation ..................................................................................................................
	public void aggregation(int tagId) {
		// The casts assume an account sits under an Inregistrare whose parent is the F3000 root;
		// any other nesting throws ClassCastException here.
		F3000 db = (F3000)_parent._parent;

// R95 daca anul<2015 atunci nu exista <plati>
                if (db._an_f < 2015L && this._nr_plati) {
                    // R95 fires only for reporting years before 2015 when _nr_plati is true; the
                    // message argument is the literal 1.
                    this._validator.addError(1, "R95", "<plati> nu se declara pt anul 2014",
                            this._validator.fillParams("daca  anul raportarii este 2014 atunci <plati> nu exista (nr <plati>)", new Object[] {"1"}));
                }
                // categoria Inregistrare
                Inregistrare dbb = (Inregistrare)_parent;
                
                // contorul de conturi al inregistrarii
                dbb._nr_cont += 1;
               // verificam unicitatea id_cont in cadrul declaratiei
                if (db._idUnicCont.contains(this._id_cont)) {
                   // _idUnicCont lives on the root, so uniqueness spans every record; the first
                   // occurrence is stored and later duplicates are reported without being added
                   // again.
                   this._validator.addError(1, "R.IdContUnic", "id cont multiplu",
                           this._validator.fillParams("id cont = @0@ nu este unic in declaratie", new Object[] { this._id_cont }));
               }
               else
                   db._idUnicCont.add((this._id_cont));

	}
// END aggregation ....................................................................................................................

    public void initialization() {

        // Every field is cleared because this method resets the object before each new account; a
        // leftover value would satisfy or trip the presence rules for the next one.
        this._id_cont = null;
        this._id_cont_ok = false;

        this._tip_numar_cont = null;
        this._tip_numar_cont_ok = false;

        this._det_cont = null;
        this._det_cont_ok = false;

        this._swift = null;
        this._swift_ok = false;

        this._nr_cont = null;
        this._nr_cont_ok = false;

        this._tip_cont = null;
        this._tip_cont_f = 0;
        this._tip_cont_ok = false;

        this._trat_cont = null;
        this._trat_cont_ok = false;

        this._autocertificare = null;
        this._autocertificare_f = 0;
        this._autocertificare_ok = false;

        this._cont_inchis = null;
        // Zero is the value R92a treats as an open account.
        this._cont_inchis_f = 0;
        this._cont_inchis_ok = false;

        this._cont_nedocumentat = null;
        this._cont_nedocumentat_f = 0;
        this._cont_nedocumentat_ok = false;

        this._cont_inactiv = null;
        this._cont_inactiv_f = 0;
        this._cont_inactiv_ok = false;

        this._valoare_sold = null;
        this._valoare_sold_f = 0.0;
        this._valoare_sold_ok = false;

        this._data_sold = null;
        this._data_sold_f = null;
        this._data_sold_ok = false;

        this._moneda_sold = null;
        this._moneda_sold_ok = false;

        // Autoboxes 0 into the Integer field.
        this._ann = 0;

        this._nr_plati = false;
        
        if (this._tipSumaUnic == null) {
            this._tipSumaUnic = new TreeSet();
        } else {
            this._tipSumaUnic.clear();
        }
    }

} // End Cont
