package miretix.v3;

import java.util.Arrays;

/**
 * Tag mijl ( numai pt persoane individuale, tip_pers=1)
 */
public class Mijl extends DataObjectRoot {

    public static final int TAG_COUNT=1;
    public static final int ID_INT_MIJL = 0;

    String _tip_nume_mij;
    boolean _tip_nume_mij_ok;      // true daca atributul tip_nume_mij este valid
    String _nume_mij;
    boolean _nume_mij_ok;      // true daca atributul nume_mij este valid

    public Mijl (ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator,parent,TAG_COUNT);
    }

    /** se apeleaza la start tag
     */
    @Override
    public void checkTag(int codTag) {
        startValidation(codTag);
       
        _tip_nume_mij = _validator.nextAttribute("tip_nume_mij", 75, 4, 0);
        // _attributeOK is validator state that the next read overwrites, so it must be copied
        // right after each nextAttribute call.
        _tip_nume_mij_ok = _validator._attributeOK;

        if ( _tip_nume_mij != null  )
        {
            // Arrays.binarySearch gives a meaningful answer only if _val_nepermise is sorted in
            // natural String order; a non-negative index means the whole value matches a listed
            // entry, not just part of it.
            if ( Arrays.binarySearch(_params._val_nepermise, _tip_nume_mij) >=0)
            {
                _validator.addError(1, "R_tip_nume_mij", "", 
                            "tip_nume_mij nu poate avea valori nepermise ");
            }
            if ( _tip_nume_mij.contains("#") || _tip_nume_mij.contains("&") ||
                   _tip_nume_mij.contains("--") ||   _tip_nume_mij.contains("/*"))
            {
                _validator.addError(1, "R_tip_nume_mij", "", 
                             "tip_nume_mij nu poate contine valori nepermise ");
            }
        }
        _nume_mij = _validator.nextAttribute("nume_mij", 75, 4, 1);
        _nume_mij_ok = _validator._attributeOK;
 
        if ( _nume_mij != null  )
        {
            if ( Arrays.binarySearch(_params._val_nepermise, _nume_mij) >=0)
            {
                 _validator.addError(1, "R_nume_mij", "", 
                            "nume_mij nu poate avea valori nepermise ");
            }
             
            if (_nume_mij.contains("#") || _nume_mij.contains("&") ||
                   _nume_mij.contains("--") ||   _nume_mij.contains("/*"))
            {
                _validator.addError(1, "R_nume_mij", "", 
                             "nume_mij nu poate contine valori nepermise ");
            }
        
        }
        endValidation(codTag);
    }  // end checkTag()

   /**
    * se apeleaza la end tag
    */
    @Override
    public void aggregation(int codTag)
    {
        // The cast assumes the grandparent is a Persoane; any other tree layout throws
        // ClassCastException here.
        Persoane db = (Persoane) _parent._parent;
        db._flag_mijl = true;
    } // end aggregation()

    @Override
    public void initialization()
    {
        // Clearing to null keeps values from a previous middle-name tag out of the next one.
        _tip_nume_mij = null;
        _tip_nume_mij_ok = false; 
        _nume_mij = null;
        _nume_mij_ok = false; 
     }  // end initialization()
}
