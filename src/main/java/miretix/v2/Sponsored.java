/*
 * Validates one sponsored-entity element. checkTag reads tip_entitate as a code from 1 to 2,
 * identif as text, cui through the CIF reader and fillerCategory against
 * _params._fillerCategoryLista2, and stores each value with its validator status. aggregation only
 * marks on the F3000 two levels up that such an element exists, and initialization clears all
 * fields.
 */
package miretix.v2;

public class Sponsored extends DataObjectRoot 
{
    public static final int   TAG_COUNT     = 1;
    public static final int   ID_INT_SPONSORED =  0;
    

    String        _tip_entitate;    //  Tip_entitate (tip (1, 2), null)            
    long          _tip_entitate_f;
    boolean       _tip_entitate_ok;
    
    String        _identif;          //Identif (tip (0, 50), null)            
    boolean       _identif_ok; 
    
    String        _cui;
    boolean       _cui_ok;     
    
    String          _fillerCategory;
    boolean         _fillerCategory_ok; 

    
    public Sponsored(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int codTag)
    {
        startValidation(codTag);

        _tip_entitate = _validator.nextAttributeInInterval(1, 2, "tip_entitate", 0, 1,
                                                            1);
        // _integerValue supplies the numeric form kept beside the text form.
        _tip_entitate_f = _validator._integerValue;
        _tip_entitate_ok = _validator._attributeOK;

        _identif = _validator.nextAttribute("identif", 50, 4, 1);
        _identif_ok = _validator._attributeOK;
        
        _cui = _validator.nextAttributeAsCif("cui", 0);  //Optional
        _cui_ok = _validator._attributeOK; 
        
        _fillerCategory = _validator.nextAttributeInList(_params._fillerCategoryLista2, 
       "fillerCategory", 256, 4, 1);        
        _fillerCategory_ok = _validator._attributeOK;

        
       endValidation(codTag);
       
    }

    @Override
	public void aggregation(int codTag)
    {
        F3000 db = (F3000)_parent._parent;
        // Set on the grandparent during aggregation and only ever set to 1 here, so a single
        // sponsored element anywhere below the F3000 is enough.
        db.eexistasponsored = 1;
    }

    @Override
	public void  initialization()
    {
        _tip_entitate = null;    //  Tip_entitate (tip (1, 2), null)            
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
