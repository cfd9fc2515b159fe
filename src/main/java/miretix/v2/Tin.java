/*
 * Validates one tin element by reading its attributes from the shared validator in the order
 * tip_in, cod_tara, identif, and recording any errors there. checkTag brackets these reads between
 * startValidation and endValidation. cod_tara must be read before identif because its numeric
 * value chooses between CIF and free-text validation. Both checkTag and aggregation cast the
 * parent to Persoane and set its _flag_tin. initialization clears every field.
 */
package miretix.v2;

import java.util.Arrays;

public class Tin extends DataObjectRoot {
	
	public static final int TAG_COUNT           = 1; // number of supported tags
    
    public static final int ID_INT_TIN = 0;
    
	
	String _tip_in;
	boolean _tip_in_ok;
	String _cod_tara;
	boolean _cod_tara_ok;
	String _identif;
	boolean _identif_ok;
	
	String codTara;
	long _cod_tara_f;
	
	public Tin(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
	}

	public void checkTag( int codTag ) {
		startValidation(codTag);
		// _attributeOK is copied right after each read because the next validator call overwrites
		// it.
		_tip_in = _validator.nextAttribute("tip_in", 50, 4, 0);
		_tip_in_ok = _validator._attributeOK;
		if (_tip_in != null){
			// Arrays.binarySearch gives correct results only if _val_nepermise is sorted.
			if (Arrays.binarySearch( _params._val_nepermise, _tip_in) >= 0) 
				_validator.addError(1,"R_tip_in","","tip_in nu poate avea valori nepermise ");
			if (_tip_in.contains("#") || _tip_in.contains("&") || _tip_in.contains("--") ||_tip_in.contains("/*") )
				_validator.addError(1,"R_tip_in","","tip_in nu poate contine valori nepermise ");
		}
		
		_cod_tara = _validator.nextAttributeInList( _params._nomenclatorTari, "cod_tara", 3, 1, 1);
		// _integerValue holds the numeric form of the code just read; for example "642" gives 642L
		// and selects the CIF branch below.
		_cod_tara_f = _validator._integerValue;
		_cod_tara_ok = _validator._attributeOK;
		
		// country code 642 (Romania): identif is validated as a CIF
		if( _cod_tara_f == 642L) { 
			_identif = _validator.nextAttributeAsCif("identif", 1);
		    _identif_ok = _validator._attributeOK;
		}else{
			_identif = _validator.nextAttribute("identif", 50, 4, 1);
		    _identif_ok = _validator._attributeOK;
		}
		if ( _identif != null ) {
			Persoane db = (Persoane) _parent;
			db._flag_tin=true;
				
			// The error fires only when tip_pers is 1, no birth date is present, and identif
			// equals one of the listed fixed values.
			if (db._tip_pers_f == 1 && db._data_nastere == null &&
				(_identif.equals("222222222")	|| 
				 _identif.equals("333333333")	||
				_identif.equals("444444444")	|| 
				_identif.equals("555555555")	|| 
				_identif.equals("666666666")	|| 
				_identif.equals("777777777")	||
			    _identif.equals("999999999")	||
				_identif.equals("000222111"))){ 
				
				_validator.addError(1, "Rdata_nastere1", "", _validator.
						
				fillParams("data_nastere este obligatorie", new Object[]{codTara, _identif}),0);
                    if ( _cod_tara_f == 40L)  codTara="AT";
                    if ( _cod_tara_f == 642L) codTara="RO";
                    if ( _cod_tara_f == 56L)  codTara="BE";
                    if ( _cod_tara_f == 100L) codTara="BG";
                    if ( _cod_tara_f == 191L) { }
                    if ( _cod_tara_f == 196L) codTara="CY";
                    if ( _cod_tara_f == 203L) codTara="CZ";
                    if ( _cod_tara_f == 208L) codTara="DK";
                                            
			}
		}
    if ( _identif != null ) {
	 // Applies the same forbidden-value and forbidden-substring checks as tip_in, but a space is
	 // also rejected here.
	 if (Arrays.binarySearch( _params._val_nepermise, _identif) >= 0)

		 _validator.addError(1,"R_identif","","identif nu poate avea valori nepermise ");
	 if (_identif.contains("#") || _identif.contains("&")|| _identif.contains("--") ||_identif.contains("/*")||_identif.contains(" "))
		 _validator.addError(1,"R_identif","","identif nu poate contine valori nepermise ");
    }
	
	if( _identif != null && _cod_tara != null ) {
		
	    if(Arrays.binarySearch( _params._listaTariUE,  _cod_tara )>0){
			
		}
	  }
	
	
		endValidation(codTag);
	}

	public void aggregation( int codTag ) {
		Persoane db = (Persoane) _parent;
		db._flag_tin=true;
		// R26 is raised when tip_pers is 1 and a tip_in value was read.
		if(db._tip_pers_f == 1 && _tip_in != null) 
			_validator.addError(1, "R26", "", "Pt tip_pers = 1 ,tip_in = null ");
	}

	/**
	 * Puts every field back to its unread state so values from a previous element don't carry
	 * over.
	 */
	public void initialization() {
		_tip_in = null;
		_tip_in_ok = false;
		_cod_tara = null;
		_cod_tara_ok = false;
		_identif = null;
		_identif_ok = false;
		codTara = null;
		_cod_tara_f = 0;
	}
}
