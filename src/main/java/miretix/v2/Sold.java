/*
 * Validates one balance line under a PoolReport and feeds its totals back to that PoolReport.
 * checkTag reads detalii, tip_detalii, val_sold, data_sold and moneda_sold. It requires the
 * balance date to fall in the F3000 reporting year and the currency to equal the PoolReport's
 * moneda. aggregation increments the PoolReport's account count and adds the balance in
 * hundredths. PoolReport.aggregation later compares those two sums with its declared nr_conturi
 * and balanta.
 */
package miretix.v2;

import java.util.Calendar;
import java.util.Date;

public class Sold extends DataObjectRoot 
{
    public final static int TAG_COUNT = 1; // numar taguri interne
    public final static int ID_INT_SOLD = 0; // index intern pentru Sold
    
    String _detalii; // detalii [Z]
    boolean _detalii_ok; // atributul detalii este OK
    String _tip_detalii; // tip detalii [Z]
    boolean _tip_detalii_ok; // atributul tip_detalii este OK
    String _val_sold; // valoare soldului [Z]
    double _val_sold_f; // valoare soldului [Z]
    boolean _val_sold_ok; // atributul val_sold este OK
    String _data_sold; // data soldului [Z]
    Date _data_sold_f; // data soldului [Z]
    boolean _data_sold_ok; // atributul data_sold este OK
    String _moneda_sold; // moneda soldului [Z]
    boolean _moneda_sold_ok; // atributul moneda_sold este OK
    /**
     * Holds the year taken from data_sold until initialization resets it to 0.
     */
    Integer _ann;
 
    // Constructor
    public Sold(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator, parent, TAG_COUNT);
    }
    
    // verifica respectarea constrangerilor pentru continutul tagului
    @Override
    public void checkTag(int codTag)
    {
        startValidation(codTag);

        // Sold hangs under PoolReport, which hangs under F3000, so two _parent steps reach the
        // declaration root.
        F3000 f3000 = (F3000)_parent._parent;
                
        _detalii = _validator.nextAttribute("detalii", 200, 
                4, 0);
        _detalii_ok = _validator._attributeOK;
        _tip_detalii = _validator.nextAttribute("tip_detalii", 200, 4, 0);
        _tip_detalii_ok = _validator._attributeOK;
        _val_sold = _validator.nextAttributeDblPattern(0, null, 15, 2, "val_sold", 1);
        _val_sold_f = _validator._realValue;        
        _val_sold_ok = _validator._attributeOK;
        
        PoolReport poolReport = (PoolReport)_parent;
        
        _data_sold = _validator.nextAttribute("data_sold", 0, 3, 1);
        _data_sold_f = _validator._dateValue;        
        _data_sold_ok = _validator._attributeOK;
        
        // With no parsable date the year check is skipped. Calendar.getInstance uses the default
        // time zone, so the year comes from local time. For example, a date in 2024 against _an_f
        // 2025 raises R100a.
        if (_data_sold_f != null) 
        {
            Calendar cal = Calendar.getInstance();
            cal.setTime(_data_sold_f);
            _ann = cal.get(Calendar.YEAR);            
            if(f3000._an_f != _ann)
                 _validator.addError(1, "R100a", "", _validator.fillParams("data soldului (@0@)trebuie sa fie in anul de raportare(@1@)", new Object[]
                        {
                           _data_sold, Long.toString(f3000._an_f)
                        }));
        }
        
                
        _moneda_sold = _validator.nextAttributeInList(_params._valute, "moneda_sold", 256, 4, 1);                
        _moneda_sold_ok = _validator._attributeOK;
        
        // equals against a null PoolReport moneda returns false, so when the parent has no
        // currency, any given moneda_sold is reported as different.
        if(_moneda_sold != null && !_moneda_sold.equals(poolReport._moneda))
             _validator.addError(1, "R100a", "", _validator.fillParams("moneda soldului pe cont (@0@)trebuie sa fie aceeasi cu moneda soldului" +
                                                                      " pe poolreport(@1@)", new Object[]
                        {
                           _moneda_sold,  poolReport._moneda
                        }));
                        
        endValidation(codTag);
    }
    
    // container - agregheaza informatia din subtaguri
    @Override
    public void aggregation(int codTag)
    {
        PoolReport poolReport = (PoolReport)_parent;
        // Every Sold is counted, even one without val_sold, so a line missing its value adds to
        // _nr_cont but not to _total. For example, one empty line and one of 7.10 give _nr_cont 2
        // and _total 710.
        poolReport._nr_cont++;
        
        if(_val_sold != null)
          poolReport._total +=  _val_sold_f*100;
    }
    
    // initializeaza variabile pt fiecare tag
    @Override
    public void initialization()
    {     
        _detalii = null;
        _detalii_ok = false;
        _tip_detalii = null;
        _tip_detalii_ok = false;
        _val_sold = null;
        _val_sold_f = 0;        
        _val_sold_ok = false;
        _data_sold = null;
        _data_sold_f = null;        
        _data_sold_ok = false;
        _moneda_sold = null;                
        _moneda_sold_ok = false;
        _ann = 0;
    }
}
