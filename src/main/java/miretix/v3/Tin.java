/*
 * Validates one tax-identifier element of a person record. checkTag reads the tip_in, cod_tara and
 * identif attributes in that order through the shared validator and checks each value read against
 * the disallowed-value list and forbidden substrings. aggregation then marks the enclosing
 * Persoane as having this element and checks tip_in against the person's type. initialization
 * clears every field so the object can be reused for the next element. The parent must be a
 * Persoane, since both checkTag and aggregation cast it.
 */
package miretix.v3;

import java.util.Arrays;

public class Tin extends DataObjectRoot {

    public static final int TAG_COUNT = 1;
    public static final int ID_INT_TIN = 0;
    String _tip_in; boolean _tip_in_ok;
    String _cod_tara; boolean _cod_tara_ok;
    String _identif; boolean _identif_ok;
    
    
    String codTara;
    long   _cod_tara_f;

    
    public Tin(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int codTag) {
        //tip_in
        
        startValidation(codTag);
        _tip_in = _validator.nextAttribute("tip_in", 50, 4,0);
        // Each ok flag is copied right after its read, because the validator's _attributeOK is
        // overwritten by the next attribute read.
        _tip_in_ok = _validator._attributeOK;
        if (_tip_in != null) {

            // Arrays.binarySearch gives a reliable answer only if _val_nepermise is sorted in
            // natural String order.
            if(Arrays.binarySearch(_params._val_nepermise, _tip_in)>=0) _validator.addError(1, "R_tip_in", "", "tip_in nu poate avea valori nepermise "); 
            if(_tip_in.contains("#")|| _tip_in.contains("&")|| _tip_in.contains("--")|| _tip_in.contains("/*")){
                _validator.addError(1, "R_tip_in", "", "tip_in nu poate contine valori nepermise "); 
            }

        }
        
        _cod_tara = _validator.nextAttributeInList(_params._nomenclatorTari, "cod_tara",3 ,1,1);
        // The numeric form of the country code is kept here because it decides which reader is
        // used for identif below.
        _cod_tara_f = _validator._integerValue;
        _cod_tara_ok = _validator._attributeOK;
        // country code 642 (Romania): identif is validated as a CIF
        if(_cod_tara_f==642){
        //identif
        _identif = _validator.nextAttributeAsCif("identif", 1);
        _identif_ok = _validator._attributeOK;
        }else{
            
        //identif
        _identif = _validator.nextAttribute("identif", 50, 4, 1);
        _identif_ok = _validator._attributeOK;
        
        }
        if(_identif!=null){
        // The tin flag is set on the parent as soon as any identif is present.
        Persoane db=(Persoane) _parent;
            db._flag_tin=true;
        // This applies only to tip_pers_f 1 persons without data_nastere whose identif equals one
        // of the fixed values listed.
        if (db._tip_pers_f==1 && db._data_nastere==null && ( _identif.equals("222222222")|| _identif.equals("333333333")||_identif.equals("444444444")||_identif.equals("555555555")||_identif.equals("666666666")||_identif.equals("777777777")|| _identif.equals("999999999")||_identif.equals("000222111"))) {
                            _validator.addError(1, "Rdata_nastere1", "", _validator.fillParams("data_nastere este obligatorie", codTara,_identif), 0);
            if(_cod_tara_f==40)codTara = "AT";
            if(_cod_tara_f==642)codTara = "RO";
            if(_cod_tara_f==56)codTara = "BE";
            if(_cod_tara_f==100)codTara = "BG";
            if(_cod_tara_f==191){}
            if(_cod_tara_f==196)codTara = "CY";
            if(_cod_tara_f==203)codTara = "CZ";
            if(_cod_tara_f==208)codTara = "DK";
        }
        }
        
        
        
        if(_identif!=null){
            if(Arrays.binarySearch(_params._val_nepermise, _identif)>=0) _validator.addError(1, "R_identif", "", "identif nu poate avea valori nepermise "); 
            // Unlike tip_in, identif also rejects spaces.
            if(_identif.contains("#")|| _identif.contains("&")|| _identif.contains("--")|| _identif.contains("/*") || _identif.contains(" ")){
                _validator.addError(1, "R_identif", "", "identif nu poate contine valori nepermise "); 
            }
        }
        
        if (_identif!=null && _cod_tara!=null) {
        if (Arrays.binarySearch(_params._listaTariUE, _cod_tara)>0) {
        }
        }
        
        
        endValidation(codTag);
    }

    public void aggregation(int codTag) {
       Persoane db=(Persoane) _parent;
       db._flag_tin=true;
        // A tip_pers_f 1 person gets R26 when tip_in was supplied.
        if (db._tip_pers_f==1 && _tip_in !=null ) {
            _validator.addError(1, "R26", "", "Pt tip_pers = 1 ,tip_in = null "); 
        }
    }

    public void initialization() {
        _tip_in = null; _tip_in_ok = false;
        _cod_tara = null; _cod_tara_ok = false;
        _identif = null; _identif_ok = false;
        
        // Resetting _cod_tara_f to 0 matches none of the country codes tested in checkTag.
        codTara = null;  _cod_tara_f =0;
    }
}
