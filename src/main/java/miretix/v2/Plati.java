/*
 * Validates one payment tag, reading its attributes in a fixed order through the shared validator
 * and reporting cross-field rule failures as R-coded errors. The direct parent is used as Cont,
 * supplying the account type, the closed flag and the set of tip_suma values already used. The
 * third ancestor is used as F3000, supplying the reporting year _an_f. checkTag adds to
 * Cont._tipSumaUnic, and aggregation sets Cont._nr_plati. initialization resets all per-tag
 * fields.
 */
package miretix.v2;

import java.util.Calendar;
import java.util.Date;

public class Plati extends DataObjectRoot {

    public final static int TAG_COUNT = 1; // numar taguri interne
    public final static int ID_INT_PLATI = 0; // index intern pentru Plati

    String _tip_suma; // tip_suma de rasplata [Z]
    long _tip_suma_f; // tip_suma de rasplata [Z]
    boolean _tip_suma_ok; // atributul tip_suma este OK
    String _detalii_plata; // detalii_plata [Z]
    boolean _detalii_plata_ok; // atributul detalii_plata este OK
    String _tax_rate; // tax_rate [Z]
    double _tax_rate_f; // tax_rate [Z]
    boolean _tax_rate_ok; // atributul tax_rate este OK
    String _suma; // suma platii la client [Z]
    double _suma_f; // suma platii la client [Z]
    boolean _suma_ok; // atributul suma este OK
    String _data; // data platii [Z]
    Date _data_f; // data platii [Z]
    boolean _data_ok; // atributul data este OK
    String _moneda_plata; // moneda de plata [Z]
    boolean _moneda_plata_ok; // atributul moneda_plata este OK
    /**
     * Year taken from _data_f; stays 0 from initialization when no date parsed.
     */
    Integer _ann;


     // Constructor
    public Plati(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }


    // verifica respectarea constrangerilor pentru continutul tagului
    @Override
    public void checkTag(int codTag) {
        startValidation(codTag);

        // Both casts require that tree shape, or they throw ClassCastException before any
        // attribute is read.
        F3000 f3000 = (F3000) this._parent._parent._parent;
        Cont cont = (Cont) this._parent;

        _tip_suma = _validator.nextAttributeInInterval(1, 7, "tip_suma",
                0, 1, 1);
        _tip_suma_f = _validator._integerValue;
        _tip_suma_ok = _validator._attributeOK;
        
       // tip_suma 7 may repeat within an account, and every other value only once. The first
       // occurrence is remembered in cont._tipSumaUnic as its raw string. Example: 1, 3, 1 gives
       // R.TipSumaUnic on the second 1.
       if (_tip_suma != null && _tip_suma_f != 7) {
           if (cont._tipSumaUnic.contains(_tip_suma)) {
              _validator.addError(1, "R.TipSumaUnic", "tip suma multiplu", _validator.fillParams(
		                "tip suma = @0@ nu este unic la nivel de cont ", new Object[]{_tip_suma}));
           } else {
               cont._tipSumaUnic.add(this._tip_suma);
           }
        }
       
        // Example: reporting year 2014 with tip_suma 4 gives R96.
        if (_tip_suma_f == 4 && f3000._an_f < 2016)
            _validator.addError(1, "R96", "tip_suma",
                    _validator.fillParams("valoare tip_suma valabila incepand cu anul de raportare 2016",
                                          new Object[]{_tip_suma}));
            
        // Allowed combinations: tip_suma 1 needs tip_cont 1 or 2; 2 to 4 need tip_cont 2; 5 and 6
        // need a tip_cont other than 1 and 2; 7 is free. tip_suma 5 on tip_cont 2 fails this first
        // rule.
        if ((_tip_suma_f == 5 || _tip_suma_f == 6) && (cont._tip_cont_f == 2 || cont._tip_cont_f == 1))
            _validator.addError(1, "R96", "tip_suma",
                    _validator.fillParams("tip_suma(@0@)nu e valabil pt tip_cont(@1@)",
                                          new Object[]{_tip_suma, Long.toString(cont._tip_cont_f)}));
        
        if (_tip_suma_f == 1 && (cont._tip_cont_f != 2 && cont._tip_cont_f != 1))
            _validator.addError(1, "R96", "tip_suma",
                    _validator.fillParams("tip_suma(@0@)nu e valabil pt tip_cont(@1@)",
                                          new Object[]{_tip_suma, Long.toString(cont._tip_cont_f)}));
        
        if ((_tip_suma_f == 2 || _tip_suma_f == 3 || _tip_suma_f == 4)  && cont._tip_cont_f != 2)
            _validator.addError(1, "R96", "tip_suma",
                    _validator.fillParams("tip_suma(@0@)nu e valabil pt tip_cont(@1@)",
                                          new Object[]{_tip_suma, Long.toString(cont._tip_cont_f)}));
        
        _detalii_plata = _validator.nextAttribute("detalii_plata", 50,
                                                  4, 0);
        _detalii_plata_ok = _validator._attributeOK;

        // An absent detalii_plata is an error only when tip_suma is 7.
        if (_tip_suma_f == 7 && _detalii_plata == null)
            _validator.addError(1, "R97", "detalii_plata",
                    _validator.fillParams("detalii_plata obligatoriu pt tip_suma=@0@",
                                          new Object[]{_tip_suma}));
        
        _tax_rate = _validator.nextAttributeDblPattern(0, null, 2, 2,
                "tax_rate",
                2);

        // The shared _realValue is taken right after the tax_rate call, before suma is read.
        _tax_rate_f = _validator._realValue;
        _tax_rate_ok = _validator._attributeOK;
        _suma = _validator.nextAttributeDblPattern(0, null, 15, 2, "suma",
                1);

        _suma_f = _validator._realValue;
        _suma_ok = _validator._attributeOK;
        _data = _validator.nextAttribute("data", 0, 3, 1);
        _data_f = _validator._dateValue;
        _data_ok = _validator._attributeOK;

        // The year checks are skipped when no date was parsed.
        if (_data_f != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(_data_f);
            // Calendar.getInstance uses the JVM default time zone, which decides the year
            // extracted.
            _ann = cal.get(Calendar.YEAR);

            // Flag 0 needs the exact reporting year, flag 1 any year up to it. With an_f 2020:
            // 2018 open gives R100a, 2022 closed gives R100b, and 2018 closed passes. Other flag
            // values skip both.
            if (f3000._an_f != _ann && cont._cont_inchis_f == 0)
                _validator.addError(1, "R100a", "",
                                    _validator.fillParams("data platii (@0@)trebuie sa fie in anul de raportare(@1@)",
                                                          new Object[]{_data, Long.toString(f3000._an_f)}));
            
            if (f3000._an_f < _ann && cont._cont_inchis_f == 1)
                _validator.addError(1, "R100b", "",
                        _validator.fillParams("data platii (@0@) trebuie sa fie anterioara sau in anul de raportare (@1@) pt conturile inchise",
                                              new Object[]{_data, Long.toString(f3000._an_f)}));
            
        }

        // Must be one of the ISO currency codes in _params._valute.
        _moneda_plata = _validator.nextAttributeInList(_params._valute,
                "moneda_plata",
                256, 4, 1);

        _moneda_plata_ok = _validator._attributeOK;

        endValidation(codTag);
    }


     // container - agregheaza informatia din subtaguri
    @Override
    public void aggregation(int codTag) {
        Cont cont = (Cont) this._parent;

        // Records on the account that a payment was seen; only ever sets true.
        cont._nr_plati = true;
        
    }


     // initializeaza variabile pt fiecare tag
    @Override
    public void initialization() {
        // Clears every field, including _ann, so no value leaks into the next payment.
        _tip_suma = null;
        _tip_suma_f = 0;
        _tip_suma_ok = false;
        _detalii_plata = null;
        _detalii_plata_ok = false;
        _tax_rate = null;
        _tax_rate_f = 0;
        _tax_rate_ok = false;
        _suma = null;
        _suma_f = 0;
        _suma_ok = false;
        _data = null;
        _data_f = null;
        _data_ok = false;
        _moneda_plata = null;
        _moneda_plata_ok = false;
        _ann = 0;
    }

}
