/*
 * Validates a sponsored-entity element that sits directly under the F3000, reading the same four
 * attributes as Sponsored with the same lists and limits. Unlike Sponsored, it sets its existence
 * marker during checkTag. Its aggregation does nothing, and initialization clears the fields.
 */
package miretix.v2;

public class SponsoredN extends DataObjectRoot 
{
    public static final int   TAG_COUNT     = 1;
    public static final int   ID_INT_SPONSOREDN =  0;
    

    String        _tip_entitate;     //  Tip_entitate (tip (1, 2), null)            
    long          _tip_entitate_f;
    boolean       _tip_entitate_ok;
    
    String        _identif;           //Identif (tip (0, 50), null)            
    boolean       _identif_ok; 
    
    String        _cui;
    boolean       _cui_ok;     
    
    String        _fillerCategory;
    boolean       _fillerCategory_ok; 

    
    
    public SponsoredN(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int codTag)
    {
        startValidation(codTag);
        // The direct parent must be the F3000; any other parent type fails this cast with
        // ClassCastException.
        F3000 db = (F3000)_parent;
        //Obligatoriu
        _tip_entitate = _validator.nextAttributeInInterval(1, 2, "tip_entitate", 0, 1,  1);
        _tip_entitate_f = _validator._integerValue;
        _tip_entitate_ok = _validator._attributeOK;

        _identif = _validator.nextAttribute("identif", 50, 4, 1);
        _identif_ok = _validator._attributeOK;
        
        _cui = _validator.nextAttributeAsCif("cui", 0);  //Optional
        _cui_ok = _validator._attributeOK; 

        _fillerCategory = _validator.nextAttributeInList(_params._fillerCategoryLista2, "fillerCategory", 256, 4, 1);
        _fillerCategory_ok = _validator._attributeOK;

        // Set after all reads whatever their _ok results, so the marker records that the element
        // is present, not that it is valid.
        db.exista_sponsoredN = 1;         

       endValidation(codTag);
    }

    @Override
	public void aggregation(int codTag)
    {
       
    }

    @Override
	public void  initialization()
    {
        _tip_entitate = null;      //  Tip_entitate (tip (1, 2), null)            
        _tip_entitate_f = 0;
        _tip_entitate_ok = false;

        _identif = null;          //Identif (tip (0, 50), null)            
        _identif_ok = false; 

        _cui = null;
        _cui_ok = false;     

        _fillerCategory = null;
        _fillerCategory_ok = false; 

    
    }

}
