package miretix.v3;

/**
 * Third-party sponsored entity whose grandparent is F3000. Its aggregation records on the
 * declaration that such an entity exists.
 */
public class Sponsored extends DataObjectRoot {

    public final static int TAG_COUNT = 1;              // numar taguri interne
    public final static int ID_INT_SPONSORED = 0;       // index intern pentru Sponsored
    
    String _tip_entitate;                    // tip_entitate - natura declarantului de plata tert [Z]
    long _tip_entitate_f;                    // tip_entitate - natura declarantului de plata tert [Z]
    boolean _tip_entitate_ok;                // atributul tip_entitate este OK
    String _identif;                         // id_plata_tert - numele declarantului de plata tert [Z]
    boolean _identif_ok;                     // atributul identif este OK
    String _cui;                             // cod unic de inregistrare - cui  [Z]
    boolean _cui_ok;                         // atributul cui este OK
    String _fillerCategory;                  // [Z]
    boolean _fillerCategory_ok;              // atributul _fillerCategory este OK
    
    // Constructor
    public Sponsored(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    // verifica respectarea constrangerilor pentru continutul tagului
    @Override
    public void checkTag(int codTag) {
        startValidation(codTag);

        _tip_entitate = _validator.nextAttributeInInterval(1, 2, "tip_entitate", 0, 1, 1);      
        _tip_entitate_f = _validator._integerValue;        
        _tip_entitate_ok = _validator._attributeOK;        

        _identif = _validator.nextAttribute("identif", 50, 
                4, 1);
        _identif_ok = _validator._attributeOK;
        
        _cui = _validator.nextAttributeAsCif("cui", 0);                
        _cui_ok = _validator._attributeOK;
        // Uses the same category list, _fillerCategoryLista2, as SponsoredN.
        _fillerCategory = _validator.nextAttributeInList(_params._fillerCategoryLista2, "fillerCategory",
                256, 4, 1);        
        _fillerCategory_ok = _validator._attributeOK;
        endValidation(codTag);
    }

    // container - agregheaza informatia din subtaguri
    @Override
    public void aggregation(int codTag) 
    {
        F3000 f3000 = (F3000)this._parent._parent;
        // The flag is raised in aggregation rather than in checkTag, unlike SponsoredN.
        f3000.eexistasponsored = 1;
    }

    // initializeaza variabile pt fiecare tag
    @Override
    public void initialization() {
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
