package miretix.v3;

/**
 * Tag NATIONALITATE (numai cand tip_pers=1)
 */
public class Nationalitate  extends DataObjectRoot {

    public static final int TAG_COUNT=1;
    public static final int ID_INT_NATIONALITATE = 0;

     //  atribute
     String _nationalitate;
     boolean _nationalitate_ok;       // true daca atribut nationalitate  este valid

   public Nationalitate (ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator,parent,TAG_COUNT);
    }
 
    /**
     * Verifica daca atributul nationalitate este in nomenclatorul de tari
     * @param codTag  cod tag curent
     */
    @Override
    public void checkTag(int codTag) {
        startValidation(codTag);

        // The value must appear in _params._nomenclatorTari. _attributeOK is read right after,
        // before the next attribute call overwrites it.
        _nationalitate = _validator.nextAttributeInList( _params._nomenclatorTari, "nationalitate", 3, 1, 1);
        _nationalitate_ok = _validator._attributeOK;
    
        endValidation(codTag);
    }

    /**
     * verificari aditionale
     */
    @Override
    public void aggregation(int codTag)
    {
        // Unlike Mijl, the direct parent is the PERSOANA object. Its aggregation reads this flag.
        Persoane db = (Persoane) _parent;
        db._flag_nationalitate = true;
    } // end aggregation()

    @Override
    public void initialization()
    {
        _nationalitate = null;
        _nationalitate_ok = false;   
    }  // end initialization()
}
