package miretix.v3;

/**
 * Same attributes as Sponsored, but placed directly under F3000.
 */
public class SponsoredN extends DataObjectRoot 
{
    public final static int TAG_COUNT = 1; // numar taguri interne
    public final static int ID_INT_SPONSOREDN = 0; // index intern pentru SponsoredN
    
    String _tip_entitate; // tip_entitate - natura declarantului de plata tert [Z]
    long _tip_entitate_f; // tip_entitate - natura declarantului de plata tert [Z]
    boolean _tip_entitate_ok; // atributul tip_entitate este OK
    String _identif; // id_plata_tert - numele declarantului de plata tert [Z]
    boolean _identif_ok; // atributul identif este OK
    String _cui; // cod unic de inregistrare - cui  [Z]
    boolean _cui_ok; // atributul cui este OK
    String _fillerCategory; // [Z]
    boolean _fillerCategory_ok; // atributul _fillerCategory este OK
 
    // Constructor
    public SponsoredN(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator, parent, TAG_COUNT);
    }
    
    // verifica respectarea constrangerilor pentru continutul tagului
    @Override
    public void checkTag(int codTag)
    {
        startValidation(codTag);
        F3000 f3000 = (F3000)_parent;
        
        _tip_entitate = _validator.nextAttributeInInterval(1, 2, "tip_entitate", 0, 1, 1);
        
        _tip_entitate_f = _validator._integerValue;        
        _tip_entitate_ok = _validator._attributeOK;
        
        _identif = _validator.nextAttribute("identif", 50, 
                4, 1);
        _identif_ok = _validator._attributeOK;
        
        _cui = _validator.nextAttributeAsCif("cui", 0);                
        _cui_ok = _validator._attributeOK;
                
        _fillerCategory = _validator.nextAttributeInList(_params._fillerCategoryLista2, "fillerCategory",
                256, 4, 1);        
        _fillerCategory_ok = _validator._attributeOK;
        
        // Set unconditionally in checkTag, even when the attributes above were reported as errors,
        // so aggregation has nothing left to do.
        f3000.exista_sponsoredN = 1;
        
        endValidation(codTag);
    }
    
    // nu exista informatie de agregat
    @Override
    public void aggregation(int codTag) {
    }
    
    // initializeaza variabile pt fiecare tag
    @Override
    public void initialization()
    {
      _tip_entitate = null;
      _tip_entitate_f = 0;        
      _tip_entitate_ok = false;
      _identif = null;
      _identif_ok = false;
      _cui = null;        
      _cui_ok = false;
      _fillerCategory = null;        
      _fillerCategory_ok = false;
    }
}
