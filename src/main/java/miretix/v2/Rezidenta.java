/*
 * Validates one residence element under a Persoane. checkTag reads indiciu, detalii_indiciu and
 * cod_tara_rez from the validator in that order and rejects listed or marked detail text.
 * aggregation checks indiciu against the F3000 report type and raises flags on the enclosing
 * Inregistrare and Persoane.
 */
package miretix.v2;

import java.util.Arrays;

public class Rezidenta extends DataObjectRoot 
{
    public final static int TAG_COUNT = 1; // numar taguri interne
    public final static int ID_INT_REZIDENTA = 0; // index intern pentru Rezidenta
    
    String _indiciu; // indiciu rezidenta [Z]
    long _indiciu_f; // indiciu rezidenta [Z]
    boolean _indiciu_ok; // atributul indiciu este OK
    String _detalii_indiciu; // detaliere indiciu rezidenta [Z]
    boolean _detalii_indiciu_ok; // atributul detalii_indiciu este OK
    String _cod_tara_rez; // cod tara rezidenta [Z]
    boolean _cod_tara_rez_ok; // atributul cod_tara_rez este OK
 
    // Constructor
    public Rezidenta(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator, parent, TAG_COUNT);
    }
    
    // verifica respectarea constrangerilor pentru continutul tagului
    @Override
    public void checkTag(int codTag)
    {
        startValidation(codTag);
        
        // The parsed number is taken from the validator's shared _integerValue right after this
        // call, because the next nextAttribute call may replace it.
        _indiciu = _validator.nextAttributeInInterval(1, 7, "indiciu", 0, 1, 0);                
        _indiciu_f = _validator._integerValue;        
        _indiciu_ok = _validator._attributeOK;
        
        _detalii_indiciu = _validator.nextAttribute("detalii_indiciu", 75, 4, 2);
        _detalii_indiciu_ok = _validator._attributeOK;
        
        if ( _detalii_indiciu != null)
        {
            // binarySearch gives a correct answer only if _val_nepermise is sorted in natural
            // String order. A hit at any index, including 0, is an error.
            if (Arrays.binarySearch(_params._val_nepermise, _detalii_indiciu) >= 0) 
                _validator.addError(1, "R_detalii_indiciu", "", "detalii_indiciu nu poate avea valori nepermise " );
        
            if (_detalii_indiciu.contains("#") || _detalii_indiciu.contains("&") ||  _detalii_indiciu.contains("--") ||_detalii_indiciu.contains("/*")  ) 
                _validator.addError(1, "R_detalii_indiciu", "", "detalii_indiciu nu poate contine valori nepermise " );       
        }
                        
        _cod_tara_rez = _validator.nextAttributeInList(_params._nomenclatorTari, "cod_tara_rez", 3, 1, 1);        
        _cod_tara_rez_ok = _validator._attributeOK;
                
        endValidation(codTag);
    }
    
    // container - agregheaza informatia din subtaguri
    @Override
    public void aggregation(int codTag)
    {    
        // These casts depend on the parent chain built in createObjects: Rezidenta under Persoane,
        // under Inregistrare, under F3000. Reparenting it there makes them throw
        // ClassCastException.
        Inregistrare inregistrare = (Inregistrare)_parent._parent;
        Persoane persoane = (Persoane)_parent;
        F3000 f3000 = (F3000)_parent._parent._parent;
        if(f3000._tip_raportare_f == 2 && _indiciu_f==7)
          _validator.addError(1, "Rindiciu", "", "indiciu = 7 nu este permis pt tip_raportare=2 " );  
        
        if(_cod_tara_rez != null)
        {
          // The flags are only ever set here, never cleared. Code 840 sets _raportatUS, 642 sets
          // neither flag, and any other code sets _raportatUE.
          if(_cod_tara_rez.equals("840"))
              inregistrare._raportatUS = true;
          if(!_cod_tara_rez.equals("840") && !_cod_tara_rez.equals("642"))
              inregistrare._raportatUE = true;
        }
        // This is set for every residence, even one whose country code is missing.
        persoane._flag_rezidenta = true;
    }
    
    // initializeaza variabile pt fiecare tag
    @Override
    public void initialization()
    {
      _indiciu = null;
      _indiciu_f = 0;                
      _indiciu_ok = false;
      _detalii_indiciu = null;
      _detalii_indiciu_ok = false;
      _cod_tara_rez = null;
      _cod_tara_rez_ok = false;
    }
}
