package miretix.v2;

/**
 * Residence country only. cod_tara_rez is checked against _params._nomenclatorTari, and nothing is
 * left in the parent, unlike Rezidenta, which sets reporting flags there.
 */
public class RezidentaS extends DataObjectRoot 
{
    public final static int TAG_COUNT = 1; // numar taguri interne
    public final static int ID_INT_REZIDENTAS = 0; // index intern pentru RezidentaS
    
    String _cod_tara_rez; // cod tara rezidenta [Z]
    boolean _cod_tara_rez_ok; // atributul cod_tara_rez este OK
 
    // Constructor
    public RezidentaS(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator, parent, TAG_COUNT);
    }
    
    // verifica respectarea constrangerilor pentru continutul tagului
    @Override
    public void checkTag(int codTag)
    {
        startValidation(codTag);
                                
        // Only the nomenclature check applies, with no indiciu or free-text checks. Since
        // aggregation is empty, a sponsored residence of 840 never sets _raportatUS on
        // Inregistrare.
        _cod_tara_rez = _validator.nextAttributeInList(_params._nomenclatorTari, "cod_tara_rez", 3, 1, 1);        
        _cod_tara_rez_ok = _validator._attributeOK;
                
        endValidation(codTag);
    }
    
    // nu exista informatie de agregat
    @Override
    public void aggregation(int codTag)
    {            
        
    }
    
    // initializeaza variabile pt fiecare tag
    @Override
    public void initialization()
    {
      _cod_tara_rez = null;
      _cod_tara_rez_ok = false;
    }
}
