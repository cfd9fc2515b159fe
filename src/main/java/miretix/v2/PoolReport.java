package miretix.v2;

import dec.DECConst;

/**
 * Pooled report placed directly under F3000. Its Sold children add up their count and balances,
 * and aggregation compares these with the declared nr_conturi and balanta.
 */
public class PoolReport extends DataObjectRoot {

    public final static int TAG_COUNT = 1; // numar taguri interne
    public final static int ID_INT_POOLREPORT = 0; // index intern pentru PoolReport

    String _d_rec1; // tipul informatiei [Z]
    long _d_rec1_f; // tipul informatiei [Z]
    String _tip_corectie; // tipul corectiei [Z]
    long _tip_corectie_f; // tipul corectiei [Z]
    boolean _d_rec1_ok; // atributul d_rec1 este OK
    String _id_inreg; // identificator unic de inregistrare [Z]
    long _id_inreg_f; // identificator unic de inregistrare [Z]
    boolean _id_inreg_ok; // atributul id_inreg este OK
    String _tip_detinator; // Tip detinator plata [Z]
    boolean _tip_detinator_ok; // atributul tip_detinator este OK
    String _nr_conturi; // Nr de conturi declarantul de plata [Z]
    long _nr_conturi_f; // Nr de conturi declarantul de plata [Z]
    boolean _nr_conturi_ok; // atributul nr_conturi este OK
    long _nr_cont;
    String _balanta; // balanta soldului [Z]
    double _balanta_f; // balanta soldului [Z]
    boolean _balanta_ok; // atributul balanta este OK
    String _moneda; // moneda [Z]
    boolean _moneda_ok; // atributul moneda este OK
    double _total;


    // Constructor
    public PoolReport(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }


    // verifica respectarea constrangerilor pentru continutul tagului
    @Override
    public void checkTag(int codTag) {
        startValidation(codTag);

        // The cast holds because ValidatorImpl creates PoolReport with F3000 as parent. The id set
        // and the reporting year are read from it.
        F3000 f3000 = (F3000) this._parent;

        _d_rec1 = _validator.nextAttributeInInterval(1, 2, "d_rec1",
                0, 1, 0);

        // _integerValue and _attributeOK describe only the last attribute read, so each must be
        // copied before the next nextAttribute call overwrites it.
        _d_rec1_f = _validator._integerValue;
        _d_rec1_ok = _validator._attributeOK;
        _tip_corectie = _validator.nextAttributeInInterval(1, 3, "tip_corectie",
                0, 1, 0);
        _tip_corectie_f = _validator._integerValue;

        // tip_corectie must be given exactly when d_rec1 is 1, and a value of 0 is taken as not
        // filled in. Example: d_rec1=2 with tip_corectie=3 gives R.TipCorectie2.
        if (_d_rec1_f == 1 && _tip_corectie_f == 0)
            _validator.addError(1, "R.TipCorectie1", "",
                    _validator.fillParams("tip_corectie se completeaza pt d_rec1=1", new Object[]{}));

        if ( _tip_corectie_f > 0 && _d_rec1_f != 1)
            _validator.addError(1, "R.TipCorectie2", "",
                    _validator.fillParams("tip_corectie se completeaza pt d_rec1=1", new Object[]{}));

        _id_inreg = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "id_inreg",
                0, 1, 1);

        _id_inreg_f = _validator._integerValue;
        _id_inreg_ok = _validator._attributeOK;
        // Everything after id_inreg is read only when id_inreg is present. Otherwise those fields
        // keep their reset values and the mandatory-field check below is skipped.
        if (_id_inreg != null) {
            // id_inreg must be unique across the whole declaration. f3000._idUnic is shared by all
            // PoolReport tags, so the first occurrence is kept and later ones are reported.
            if (f3000._idUnic.contains(_id_inreg)) {
                // Only the error is added. The duplicate tag is still read and checked below.
                _validator.addError(1, "R.IdInregUnic", "id inregistrare multiplu", _validator.fillParams(
		                "id inregistrare = @0@ nu este unic in declaratie",
		                new Object[]{_id_inreg}));
            } else {
		        f3000._idUnic.add(_id_inreg);
            }

            _tip_detinator = _validator.nextAttributeInList(_params._listaTipDP,
                    "tip_detinator", 256, 4, 0);
            _tip_detinator_ok = _validator._attributeOK;
            
            // From reporting year 2016 on, a tip_detinator that is present must be FATCA203.
            if (_tip_detinator != null && !_tip_detinator.equals("FATCA203")  && f3000._an_f > 2015)
                    _validator.addError(1, "R.PoolReport", "",
                            _validator.fillParams("Sectiunea Poolreport se declara numai pt conturile inactive ( " +
                                                  "FATCA203)", new Object[]{}));

            _nr_conturi = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nr_conturi",
                    0, 1, 0);

            // An absent nr_conturi leaves _nr_conturi_f at 0, so the count check in aggregation
            // then expects no Sold children.
            _nr_conturi_f = _validator._integerValue;
            _nr_conturi_ok = _validator._attributeOK;
            _balanta = _validator.nextAttributeDblPattern(0, null, 15, 2,
                    "balanta", 0);

            // In the same way, an absent balanta compares as 0.00 against the Sold total.
            _balanta_f = _validator._realValue;
            _balanta_ok = _validator._attributeOK;
            _moneda = _validator.nextAttributeInList(_params._valute, "moneda",
                    256, 4, 0);
            _moneda_ok = _validator._attributeOK;

            // For any d_rec1 other than 2, tip_detinator, nr_conturi, balanta and moneda are all
            // mandatory.
            if (_d_rec1_f != 2) {
                if ( _tip_detinator == null || _nr_conturi == null || _balanta == null || _moneda == null)
                    _validator.addError(1, "R.Init", "",
                        _validator.fillParams("Pt d_rec1<>2 (@0@), tip_detinator, nr_conturi, balanta, moneda sunt" +
                                              " obligatorii",
                                              new Object[]{_d_rec1}));
            }
        }

        endValidation(codTag);
    }


    // container - agregheaza informatia din subtaguri
    @Override
    public void aggregation(int codTag) {
        // Compares the declared values against what the Sold children added into _nr_cont and
        // _total.
        F3000 f3000 = (F3000) this._parent;
        // Counted for every PoolReport aggregated, whether or not the checks below report errors.
        f3000._agg_id++;

        // A PoolReport is accepted only when the declaration has a GIIN.
        if (f3000._giin == null)
            _validator.addError(1, "R.PoolReport", "",
                                _validator.fillParams("Sectiunea PoolReport nu trebuie sa existe daca raportarea nu este" +
                                                      " catre FATCA ( GIIN = null)", new Object[]{}));

        // When id_inreg is missing, nr_conturi and balanta keep their reset value 0, so a single
        // Sold child already fails this check unless d_rec1 is 2.
        if (_nr_conturi_f != _nr_cont && _d_rec1_f != 2)
            _validator.addError(1, "R.PoolReport", "nr conturi ",
                                _validator.fillParams("nr conturi declarat = (@0@) diferit de numar conturi detaliate " +
                                                      "cu sold (@1@)",
                                                      new Object[]{_nr_conturi, Long.toString(_nr_cont)}));

        // _total is kept in hundredths, so balanta is scaled by 100 and both are rounded to whole
        // hundredths before the compare. Example: Sold values 10.50 and 4.25 give _total 1475,
        // which matches balanta 14.75. Both checks are skipped for d_rec1 2.
        if (Math.round(_total) != Math.round(_balanta_f * 100) && _d_rec1_f != 2)
            _validator.addError(1, "R.PoolReport", "balanta ",
                                _validator.fillParams("balanta declarata = (@0@) diferita de suma soldurilor (@1@)",
                                                      new Object[]{_balanta, Double.toString(_total / 100)}));
    }


    // initializeaza variabile pt fiecare tag
    @Override
    public void initialization() {
        // Also clears the Sold counters, so each PoolReport starts its count and sum from zero.
        _d_rec1 = null;
        _d_rec1_f = 0;
        _d_rec1_ok = false;
        _id_inreg = null;
        _id_inreg_f = 0;
        _id_inreg_ok = false;
        // ValidatorImpl calls initialization right before checkTag, so these counters are cleared
        // when the PoolReport tag opens and before any of its Sold children aggregate into them.
        _nr_cont = 0;
        _tip_detinator = null;
        _tip_detinator_ok = false;
        _nr_conturi = null;
        _nr_conturi_f = 0;
        _nr_conturi_ok = false;
        _balanta = null;
        _balanta_f = 0;
        _balanta_ok = false;
        _moneda = null;
        _moneda_ok = false;
        _total = 0;
        _tip_corectie = null;
        _tip_corectie_f = 0;
    }

}
