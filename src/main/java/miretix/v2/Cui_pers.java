package miretix.v2;

/** Clasa pentru elementul cui_pers
 */
public class Cui_pers extends DataObjectRoot
{
    public final static int TAG_COUNT = 1; //numarul elementelor in obiectul de date
    public final static int ID_INT_Cui_pers = 0;   //ID intern al elementului cui_pers din schema f3000.dtd
    
    /** cuiPers, obligatoriu, validat ca CIF*/
    String _cuiPers;
   

    /** constructorul: fixeaza referintele la validatorul principal si la parintele persoane */
    public Cui_pers( ValidatorImpl validator, DataObjectRoot parent )
    {
        super( validator, parent, TAG_COUNT );
    }

    /** citeste  atributele found in cui_pers
     * @param codTag cod the tag-ului gasit:  0 =  cui_pers
     */
    public void checkTag( int codTag )
    {
        // Loads the saved attribute list for tag 0 before cuiPers is read.
        startValidation( codTag );    // 0 = cod pentru cui_pers in lista de elemente din schema DTD
            
        
        // cuiPers is mandatory and is validated as a CIF.
        _cuiPers = _validator.nextAttributeAsCif("cuiPers", 1);          
                    
            //marcheaza in parintele persoane prezenta elementului cui_pers
            Persoane db = (Persoane)_parent;
        // The parent must be a Persoane. This flag is set only here, which tells the parent that a
        // cui_pers element was present.
        db._flag_cuipers = true;
       
        endValidation( codTag );   
        
    }

    /** rezolva  relatiile cu elementele copil ale elementului cui_pers 
     */
    public void aggregation( int codTag )
    {
      
       
    }

    /** initializeaza campurile pentru elementul cui_pers 
     */
    public void initialization()
    {
        _cuiPers = null;
        
    }
}
