/*
 * Validates one residence entry by reading cod_tara_rez as a code from the
 * _params._nomenclatorTari country list. It keeps the value and its status, adds nothing in
 * aggregation, and clears both in initialization.
 */
package miretix.v2;

public class RezidentaSN extends DataObjectRoot 
{
    public static final int   TAG_COUNT     = 1;
    public static final int   ID_INT_REZIDENTASN =  0;
    

    String        _cod_tara_rez;       //Cod_tara_rez (tip(0,3), null)            
    boolean       _cod_tara_rez_ok;
    
  
    
    public RezidentaSN(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int codTag)
    {
        startValidation(codTag);
        //Obligatoriu
        _cod_tara_rez = _validator.nextAttributeInList(_params._nomenclatorTari, "cod_tara_rez", 3, 1, 1);
        // The status is copied straight after the read it belongs to.
        _cod_tara_rez_ok = _validator._attributeOK;

       endValidation(codTag);
    }

    @Override
	public void aggregation(int codTag)
    {
        
    }

    @Override
	public void  initialization()
    {
        _cod_tara_rez = null;      //Cod_tara_rez (tip(0,3), null)            
        _cod_tara_rez_ok = false;
        
    
    }

}
