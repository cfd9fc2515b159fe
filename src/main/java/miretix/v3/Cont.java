/*
 * Validates one account element: it reads each attribute through the shared validator, checks it,
 * and records rule errors through addError. checkTag reads the attributes in a fixed order and
 * cross-checks them against each other and against the reporting year held in the F3000
 * grandparent. aggregation runs the rules that span several elements: it counts accounts on the
 * parent Inregistrare and keeps id_cont unique per declaration type in sets held on F3000.
 * initialization clears every field, so the same instance can be reused for the next account
 * element.
 */
package miretix.v3;

import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

public class Cont extends DataObjectRoot {
    /**
     * Passed to the base constructor to size the per-tag attribute cache; ID_INT_CONT is its only
     * index, 0.
     */
    public final static int TAG_COUNT = 1;
    //tag
    public final static int ID_INT_CONT = 0;
    //values
    String _id_cont;
    boolean _id_cont_ok;
    String _tip_numar_cont;
    boolean _tip_numar_cont_ok;
    String _det_cont;
    boolean _det_cont_ok;
    String _swift;
    boolean _swift_ok;
    String _nr_cont;
    boolean _nr_cont_ok;
    String _tip_cont;
    /**
     * Each attribute keeps its raw string, a parsed value (_f) where one is used, and the
     * validator's _attributeOK flag (_ok) taken right after that attribute is read.
     */
    long _tip_cont_f;
    boolean _tip_cont_ok;
    String _trat_cont;
    boolean _trat_cont_ok;
    String _autocertificare;
    long _autocertificare_f;
    boolean _autocertificare_ok;
    String _cont_inchis;
    long _cont_inchis_f;
    boolean _cont_inchis_ok;
    String _cont_nedocumentat;
    long _cont_nedocumentat_f;
    boolean _cont_nedocumentat_ok;
    String _cont_inactiv;
    long _cont_inactiv_f;
    boolean _cont_inactiv_ok;
    String _valoare_sold;
    double _valoare_sold_f;
    boolean _valoare_sold_ok;
    String _data_sold;
    Date _data_sold_f;
    boolean _data_sold_ok;
    String _moneda_sold;
    boolean _moneda_sold_ok;
    //specific
    Integer _ann; //an
    /**
     * When true and the reporting year is before 2015, aggregation reports R95.
     */
    boolean _nr_plati;   //plati  
    Set _tipSumaUnic;

//constructors
    public Cont(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

//check methods
    public void checkTag(int codTag) {
        // Must come before any attribute read: it hands this tag's cached attribute list to the
        // validator, and endValidation stores the updated list back.
        startValidation(codTag);
        F3000 db;

//shortcut         
        db = (F3000) this._parent._parent;

        _id_cont = _validator.nextAttribute("id_cont", 30, 4, 1);
        // _attributeOK is a validator field shared by all reads, so it is copied directly after
        // the call it belongs to.
        _id_cont_ok = _validator._attributeOK;

        _tip_numar_cont = _validator.nextAttributeInList(_params._tipNrCont, "tip_numar_cont", 256, 4, 1);
        _tip_numar_cont_ok = _validator._attributeOK;

        _det_cont = _validator.nextAttribute("det_cont", 75, 4, 0);
        _det_cont_ok = _validator._attributeOK;
        if (_det_cont != null) {
            // Arrays.binarySearch gives a correct answer only if _params._val_nepermise is sorted
            // in natural String order.
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _det_cont) >= 0) {
                _validator.addError(1, "R_det_cont", "", "det_cont nu poate avea valori nepermise ");
            }
            if (_det_cont.contains("#") || _det_cont.contains("&") || _det_cont.contains("--") || _det_cont.contains("/*")) {
                _validator.addError(1, "R_det_cont", "", "det_cont nu poate contine valori nepermise ");
            }
        }

        _swift = _validator.nextAttribute("swift", 8, 4, 0);
        _swift_ok = _validator._attributeOK;

        _nr_cont = _validator.nextAttribute("nr_cont", 50, 4, 1);
        _nr_cont_ok = _validator._attributeOK;

//numar de cont      
        if (_tip_numar_cont != null) {
            // For these three number types, det_cont must be present; a missing det_cont gives
            // R82.
            if ((_tip_numar_cont.equals("OECD602") || _tip_numar_cont.equals("OECD604") || _tip_numar_cont.equals("OECD605")) && _det_cont == null) {
                _validator.addError(1, "R82", "", "Pt tip_numar_cont in ( OECD602, OECD604, OECD605 ), det_cont diferit de null ");
            }

            if (_nr_cont != null) {
                // The literal nr_cont NANUM passes only with OECD605; with OECD601 it is reported
                // here and may also fail the IBAN check below.
                if (_tip_numar_cont.equals("OECD605") == false && _nr_cont.equals("NANUM")) {
                    _validator.addError(1, "R_NANUM", "", "Pt tip_numar_cont <> OECD605, nu este permisa valoarea NANUM");
                }

                if (_tip_numar_cont.equals("OECD603")) {
                    // For OECD603 the account number must pass ISINtest.
                    if (ValidatorImpl.ISINtest(_nr_cont) == false) {
                        _validator.addError(1, "R_ISIN", "", "nr_cont trebuie sa fie ISIN valid ");
                    }
                } 
            }
        } 

        if ((_tip_numar_cont != null) && (_tip_numar_cont.equals("OECD601"))) {
            // For OECD601 a negative result from checkIban counts as an invalid IBAN, and the
            // message shows the rejected number.
            if (_nr_cont != null && _validator.checkIban(_nr_cont) < 0) {
                _validator.addError(1, "R_IBAN", "cont IBAN incorect", _validator.fillParams("cont IBAN = @0@ este incorect", new Object[]{_nr_cont}));
            }
        }

        _tip_cont = _validator.nextAttributeInInterval(1, 6, "tip_cont", 0, 1, 1);
        _tip_cont_f = _validator._integerValue;
        _tip_cont_ok = _validator._attributeOK;
        // The value 4 lies inside the interval 1 to 6 passed above, so it is rejected by this
        // separate check.
        if (_tip_cont_f == 4) {
            _validator.addError(1, "Rtip_cont", "", _validator.fillParams("tip_cont=4 nu este valabil", new Object[]{}));
        }

        _trat_cont = _validator.nextAttributeInList(_params._tratCont, "trat_cont", 256, 4, 0);
        _trat_cont_ok = _validator._attributeOK;
        // From reporting year 2016 on, trat_cont is required; aggregation repeats the same
        // condition under code R89a.
        if ((db._an_f > 2015) && (_trat_cont == null)) {
            _validator.addError(1, "R86", "trat_cont obligatoriu", _validator.fillParams("daca anul >2015 trat_cont este diferit de null", new Object[]{_trat_cont}));
        } 

        _autocertificare = _validator.nextAttributeInInterval(0, 1, "autocertificare", 0, 1, 1);
        _autocertificare_f = _validator._integerValue;
        _autocertificare_ok = _validator._attributeOK;
        // With trat_cont CRS982 autocertificare must be 1; an absent value leaves
        // _autocertificare_f at its last value from _integerValue, not necessarily 1.
        if ((_trat_cont != null) && _trat_cont.equals("CRS982") && (_autocertificare_f != 1)) {
            _validator.addError(1, "Rautocertificare", "", _validator.fillParams("Daca trat_cont=CRS982 atunci atutocertificare=1", new Object[]{}));
        }

        _cont_inchis = _validator.nextAttributeInInterval(0, 1, "cont_inchis", 0, 1, 0);
        _cont_inchis_f = _validator._integerValue;
        _cont_inchis_ok = _validator._attributeOK;

        _cont_nedocumentat = _validator.nextAttributeInInterval(0, 1, "cont_nedocumentat", 0, 1, 1);
        _cont_nedocumentat_f = _validator._integerValue;
        _cont_nedocumentat_ok = _validator._attributeOK;
        // With trat_cont CRS982 the account may not be flagged undocumented.
        if ((_trat_cont != null) && _trat_cont.equals("CRS982") && (_cont_nedocumentat_f == 1)) {
            _validator.addError(1, "R89", "", _validator.fillParams("daca  trat_cont=CRS982 atunci cont_nedocumentat=0", new Object[]{_cont_nedocumentat}));
        }

        _cont_inactiv = _validator.nextAttributeInInterval(0, 1, "cont_inactiv", 0, 1, 0);
        _cont_inactiv_f = _validator._integerValue;
        _cont_inactiv_ok = _validator._attributeOK;
      
        if ((_trat_cont != null) && _trat_cont.equals("CRS981")) {
            // Tests the raw string, so for CRS981 it is absence of cont_inactiv that is reported,
            // whatever its value.
            if (_cont_inactiv == null) {
                _validator.addError(1, "R90", "cont_inactiv obligatoriu", _validator.fillParams("daca  trat_cont=CRS981 cont_inactiv este diferit de null", new Object[]{_cont_inactiv}));
            }
        }

        _valoare_sold = _validator.nextAttributeDblPattern(0.0d, null, 15, 2, "valoare_sold", 1);
        _valoare_sold_f = _validator._realValue;
        _valoare_sold_ok = _validator._attributeOK;
        // Example: cont_inchis=1 with valoare_sold 12.50 gives Rsold; 0 passes, and a negative
        // balance also passes because only values above 0 are tested.
        if ((_cont_inchis_f == 1) && (_valoare_sold_f > 0)) {
            _validator.addError(1, "Rsold", "", _validator.fillParams("daca  avem cont_inchis = 1 atunci valoare_sold = 0", new Object[]{}));
        } 
        
        _data_sold = _validator.nextAttribute("data_sold", 0, 3, 1);
        _data_sold_f = _validator._dateValue;
        _data_sold_ok = _validator._attributeOK;

        // The year comes from Calendar in the JVM default time zone; a null date skips both year
        // checks.
        if (_data_sold_f != null) {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTime(_data_sold_f);
            _ann = cal.get(java.util.Calendar.YEAR);
            // Example: reporting year 2020, data_sold in 2019 and cont_inchis 0 gives R92a; a
            // closed account skips this test.
            if ((db._an_f != _ann) && (_cont_inchis_f == 0)) {
                _validator.addError(1, "R92a", "", _validator.fillParams("data_sold (@0@)trebuie sa fie in anul de raportare(@1@)", new Object[]{_data_sold, Long.toString(db._an_f)}));
            }
            // Closed accounts may carry an earlier balance date but not a later one: reporting
            // year 2020 with data_sold in 2021 and cont_inchis 1 gives R92b.
            if ((db._an_f < _ann) && (_cont_inchis_f == 1)) {
                _validator.addError(1, "R92b", "", _validator.fillParams("data_sold (@0@)trebuie sa fie anterioara sau in anul de raportare(@1@) pt conturile inchise", new Object[]{_data_sold, Long.toString(db._an_f)}));
            }
        }

        _moneda_sold = _validator.nextAttributeInList(_params._valute, "moneda_sold", 256, 4, 1);
        _moneda_sold_ok = _validator._attributeOK;
        // Stores the validator's final attribute list in this tag's slot, only when the validator
        // returns a non-null list.
        endValidation(codTag);
    }

//aggregation methods
    public void aggregation(int codTag) {
        // Runs after checkTag, so it uses the values that checkTag left in the fields.
        F3000 db;
        db = (F3000) this._parent._parent;
        //verifica <plati>
        if ((db._an_f < 2015) && ( _nr_plati )) {  
            _validator.addError(1, "R95", "<plati> nu se declara pt anul 2014", _validator.fillParams("daca  anul raportarii este 2014 atunci <plati> nu exista (nr <plati>)", new Object[]{"1"}));  
        }
        //specific
        if ((db._an_f > 2015) && (_trat_cont == null)) {
            _validator.addError(1, "R89a", "trat_cont", _validator.fillParams("daca  anul raportarii >2015 atunci trat_cont este obligatoriu", new Object[]{}));
        }

        Inregistrare dbb;
        dbb = (Inregistrare) this._parent;
        // Counts accounts on the parent Inregistrare, once for each aggregation call.
        dbb._nr_cont++;
        
        //verifica unicitate id_cont
        if (dbb._declar == 1) {
            // A Set shared across the whole declaration: the first id_cont under declaration type
            // 1 is recorded, and each later repeat gives R.IdContUnic1. Other _declar values skip
            // both checks.
            if (db._idUnicCont1.contains(_id_cont) == true) {
                _validator.addError(1, "R.IdContUnic1", "id cont multiplu", _validator.fillParams("id cont = @0@ pt tip_declar = 1 nu este unic in declaratie", new Object[]{_id_cont}));
            } else {
                db._idUnicCont1.add(_id_cont);
            }
        }
        if (dbb._declar == 4) {
            // Kept separate from the type 1 set, so the same id_cont may appear once under type 1
            // and once under type 4.
            if (db._idUnicCont4.contains(_id_cont) == true) {
                _validator.addError(1, "R.IdContUnic4", "id cont multiplu", _validator.fillParams("id cont = @0@ pt tip_declar = 4 nu este unic in declaratie", new Object[]{_id_cont}));
            } else {
                db._idUnicCont4.add(_id_cont);
            }
        }
    }

//initialization methods
    public void initialization() {
        // Must run before each new element so no value from the previous account leaks into its
        // checks.
        _id_cont = null;
        _id_cont_ok = false;

        _tip_numar_cont = null;
        _tip_numar_cont_ok = false;

        _det_cont = null;
        _det_cont_ok = false;

        _swift = null;
        _swift_ok = false;

        _nr_cont = null;
        _nr_cont_ok = false;

        _tip_cont = null;
        _tip_cont_f = 0;
        _tip_cont_ok = false;

        _trat_cont = null;
        _trat_cont_ok = false;

        _autocertificare = null;
        _autocertificare_f = 0;
        _autocertificare_ok = false;

        _cont_inchis = null;
        _cont_inchis_f = 0;
        _cont_inchis_ok = false;

        _cont_nedocumentat = null;
        _cont_nedocumentat_f = 0;
        _cont_nedocumentat_ok = false;

        _cont_inactiv = null;
        _cont_inactiv_f = 0;
        _cont_inactiv_ok = false;

        _valoare_sold = null;
        _valoare_sold_f = 0;
        _valoare_sold_ok = false;

        _data_sold = null;
        _data_sold_f = null;
        _data_sold_ok = false;

        _moneda_sold = null;
        _moneda_sold_ok = false;
        //specific    
        _ann = 0;        
        _nr_plati = false;
        // The set is created on first use and cleared afterwards, so one instance is kept for the
        // object's whole life.
        if (_tipSumaUnic == null) {
            _tipSumaUnic = new TreeSet();
        } else {
            _tipSumaUnic.clear();
        }
    }

}
