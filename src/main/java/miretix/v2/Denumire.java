/*
 * Validates one name element of a person record: checkTag reads each name attribute from the
 * shared validator in a fixed sequence, keeps the value with the ok flag reported for it, and adds
 * an error for each rule it breaks. Every text attribute except gen is screened against the
 * _params._val_nepermise list and four forbidden character sequences. The parent Persoane's
 * _tip_pers_f decides which of gen, denumire, prenume and nume may or must be present.
 * initialization clears the stored values, and aggregation adds no checks.
 */
package miretix.v2;

import java.util.Arrays;

public class Denumire extends DataObjectRoot {
	
	/**
	 * Passed to the base constructor as its tag count.
	 */
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_DENUMIRE = 0;
	
//input parameters
	String _tip_nume; boolean _tip_nume_ok;
	/**
	 * Each value sits next to the _attributeOK flag the validator reported right after reading it,
	 * and initialization resets both to null and false.
	 */
	String _gen; boolean _gen_ok;
	String _denumire; boolean _denumire_ok;
	String _titlu_prec; boolean _titlu_prec_ok;
	String _suf_general; boolean _suf_general_ok;
	/**
	 * _nume1 receives the prenume attribute and _nume2 the nume attribute, not attributes named
	 * nume1 and nume2.
	 */
	String _nume1; boolean _nume1_ok;
	String _tip_nume1; boolean _tip_nume1_ok;
	String _nume2; boolean _nume2_ok;
	String _tip_nume2; boolean _tip_nume2_ok;
	String _tip_prefix; boolean _tip_prefix_ok;
	String _prefix; boolean _prefix_ok;

    public Denumire(final ValidatorImpl validator, final DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }
    @Override	
    public void checkTag(int codTag){
    	    	
    	// startValidation here is paired with endValidation at the end of the method, and no path
    	// returns between them.
    	startValidation(codTag);
    	
    	// The parent must be a Persoane, or this cast throws ClassCastException; its _tip_pers_f
    	// is read as it stands when checkTag runs, so it must already be set for the presence
    	// rules below.
    	final Persoane db = (Persoane)_parent;
    	
    	_tip_nume = _validator.nextAttributeInList(_params._tipNume, "tip_nume", 256, 4, 0);
        // _attributeOK is shared validator state that the next read overwrites, so each flag has
        // to be copied straight after its own read, as is done for every attribute here.
        _tip_nume_ok = _validator._attributeOK;
    	if (_tip_nume != null) {
		    // Arrays.binarySearch only gives a reliable answer if _params._val_nepermise is sorted
		    // in natural String order; a hit means the whole value equals a listed entry, so a
		    // value that merely contains an entry is not caught here.
		    if (Arrays.binarySearch(_params._val_nepermise, _tip_nume) >= 0)
    			_validator.addError(1, "R_tip_nume",  "", "tip_nume nu poate avea valori nepermise ");
		    // Any one of the four sequences is enough; this check is independent of the list
		    // check, so a value failing both adds two errors with the same rule code.
		    if ((_tip_nume.contains("#"))|| (_tip_nume.contains("&")) || (_tip_nume.contains("--")) ||(_tip_nume.contains("/*") ))
    			_validator.addError(1, "R_tip_nume",  "", "tip_nume nu poate contine valori nepermise ");
		    // a purely numeric tip_nume is not allowed
		    try {
		    	// If the whole value parses as a long the error is added, e.g. 42 or -7; 42a
		    	// throws NumberFormatException, which the catch swallows, so no error is added.
		    	Long.parseLong(_tip_nume);
    			_validator.addError(1, "R_tip_nume",  "", "tip_nume nu poate avea valori nepermise ");
		    } catch (final Exception ee) {
		    	// nop
		    }    	    
    	}
    	_gen = _validator.nextAttribute("gen", 1, 4, 0);
        _gen_ok = _validator._attributeOK;
        // gen gets no content screen; when _tip_pers_f is anything other than 1 a present gen is
        // an error, and with 1 it is optional.
        if ((db._tip_pers_f != 1L) && (_gen != null)){_validator.addError(1, "R54", "", "Pt tip_pers diferit de 1 , gen = null ");}
        
        _denumire = _validator.nextAttribute("denumire", 200, 4, 0);
        _denumire_ok = _validator._attributeOK;
    	if (_denumire != null) {
		    if (Arrays.binarySearch(_params._val_nepermise, _denumire) >= 0)
    			_validator.addError(1, "R_denumire",  "", "denumire nu poate avea valori nepermise ");
		    if ((_denumire.contains("#"))|| (_denumire.contains("&")) || (_denumire.contains("--")) ||(_denumire.contains("/*") ))
    			_validator.addError(1, "R_denumire",  "", "denumire nu poate contine valori nepermise ");
		    
    	}
    	// With _tip_pers_f equal to 1 denumire must be absent, otherwise it must be present; e.g.
    	// _tip_pers_f 2 and no denumire reports R55.
    	if ((db._tip_pers_f == 1L) && (_denumire != null)){_validator.addError(1, "R55", "", "Pt tip_pers = 1 , denumire = null ");}
    	if ((db._tip_pers_f != 1L) && (_denumire == null)){_validator.addError(1, "R55", "", "Pt tip_pers diferit de 1 , denumire diferit de null ");}
        _titlu_prec = _validator.nextAttribute("titlu_prec", 75, 4, 0);
        _titlu_prec_ok = _validator._attributeOK;
    	if (_titlu_prec != null) {
		    if (Arrays.binarySearch(_params._val_nepermise, _titlu_prec) >= 0)
    			_validator.addError(1, "R_titlu_prec",  "", "titlu_prec nu poate avea valori nepermise ");
		    if ((_titlu_prec.contains("#"))|| (_titlu_prec.contains("&")) || (_titlu_prec.contains("--")) ||(_titlu_prec.contains("/*") ))
    			_validator.addError(1, "R_titlu_prec",  "", "titlu_prec nu poate contine valori nepermise ");
		    
    	}
        _suf_general = _validator.nextAttribute("suf_general", 75, 4, 0);
        _suf_general_ok = _validator._attributeOK;
    	if (_suf_general != null) {
		    if (Arrays.binarySearch(_params._val_nepermise, _suf_general) >= 0)
    			_validator.addError(1, "R_suf_general",  "", "suf_general nu poate avea valori nepermise ");
		    if ((_suf_general.contains("#"))|| (_suf_general.contains("&")) || (_suf_general.contains("--")) ||(_suf_general.contains("/*") ))
    			_validator.addError(1, "R_suf_general",  "", "suf_general nu poate contine valori nepermise ");
		    
    	}
        _nume1 = _validator.nextAttribute("prenume", 75, 4, 0);
        _nume1_ok = _validator._attributeOK;
    	if (_nume1 != null) {
		    // The exact value NFN is exempt from the list check only, so it still goes through the
		    // sequence check and the presence rules below.
		    if ((Arrays.binarySearch(_params._val_nepermise, _nume1) >= 0) && !(_nume1.equals("NFN")))
    			_validator.addError(1, "R_nume1",  "", "prenume nu poate avea valori nepermise ");
		    if ((_nume1.contains("#"))|| (_nume1.contains("&")) || (_nume1.contains("--")) ||(_nume1.contains("/*") ))
    			_validator.addError(1, "R_nume1",  "", "prenume nu poate contine valori nepermise ");
		    
    	}
        // prenume, and nume below, follow the opposite rule to denumire: required when _tip_pers_f
        // is 1 and forbidden otherwise, reported as R58 and R60.
        if ((db._tip_pers_f != 1L) && (_nume1 != null)){_validator.addError(1, "R58", "", "Pt tip_pers diferit de 1 , prenume = null ");}
        if ((db._tip_pers_f == 1L) && (_nume1 == null)){_validator.addError(1, "R58", "", "Pt tip_pers = 1 , prenume diferit de null ");}
        _tip_nume1 = _validator.nextAttribute("tip_nume1", 50, 4, 2);
        _tip_nume1_ok = _validator._attributeOK;
    	if (_tip_nume1 != null) {
		    if (Arrays.binarySearch(_params._val_nepermise, _tip_nume1) >= 0)
    			_validator.addError(1, "R_tip_nume1",  "", "tip_nume1 nu poate avea valori nepermise ");
		    if ((_tip_nume1.contains("#"))|| (_tip_nume1.contains("&")) || (_tip_nume1.contains("--")) ||(_tip_nume1.contains("/*") ))
    			_validator.addError(1, "R_tip_nume1",  "", "tip_nume1 nu poate contine valori nepermise ");
		    
    	}
        _nume2 = _validator.nextAttribute("nume", 75, 4, 0);
        _nume2_ok = _validator._attributeOK;
    	if (_nume2 != null) {
		    if ((Arrays.binarySearch(_params._val_nepermise, _nume2) >= 0) && !(_nume2.equals("NFN")))
    			_validator.addError(1, "R_nume2",  "", "nume nu poate avea valori nepermise ");
		    if ((_nume2.contains("#"))|| (_nume2.contains("&")) || (_nume2.contains("--")) ||(_nume2.contains("/*") ))
    			_validator.addError(1, "R_nume2",  "", "nume nu poate contine valori nepermise ");
		    
    	}
        if ((db._tip_pers_f != 1L) && (_nume2 != null)){_validator.addError(1, "R60", "", "Pt tip_pers diferit de 1 , nume = null ");}
        if ((db._tip_pers_f == 1L) && (_nume2 == null)){_validator.addError(1, "R60", "", "Pt tip_pers = 1 , nume diferit de null ");}
    	
        _tip_nume2 = _validator.nextAttribute("tip_nume2", 50, 4, 2);
        _tip_nume2_ok = _validator._attributeOK;
    	if (_tip_nume2 != null) {
		    if (Arrays.binarySearch(_params._val_nepermise, _tip_nume2) >= 0)
    			_validator.addError(1, "R_tip_nume2",  "", "tip_nume2 nu poate avea valori nepermise ");
		    if ((_tip_nume2.contains("#"))|| (_tip_nume2.contains("&")) || (_tip_nume2.contains("--")) ||(_tip_nume2.contains("/*") ))
    			_validator.addError(1, "R_tip_nume2",  "", "tip_nume2 nu poate contine valori nepermise ");
		    
    	}
        _tip_prefix = _validator.nextAttribute("tip_prefix", 75, 4, 0);
        _tip_prefix_ok = _validator._attributeOK;
    	if (_tip_prefix != null) {
		    if (Arrays.binarySearch(_params._val_nepermise, _tip_prefix) >= 0)
    			_validator.addError(1, "R_tip_prefix",  "", "tip_prefix nu poate avea valori nepermise ");
		    if ((_tip_prefix.contains("#"))|| (_tip_prefix.contains("&")) || (_tip_prefix.contains("--")) ||(_tip_prefix.contains("/*") ))
    			_validator.addError(1, "R_tip_prefix",  "", "tip_prefix nu poate contine valori nepermise ");
		    
    	}
        _prefix = _validator.nextAttribute("prefix", 75, 4, 0);
        _prefix_ok = _validator._attributeOK;
    	if (_prefix != null) {
		    if (Arrays.binarySearch(_params._val_nepermise, _prefix) >= 0)
    			_validator.addError(1, "R_prefix",  "", "prefix nu poate avea valori nepermise ");
		    if ((_prefix.contains("#"))|| (_prefix.contains("&")) || (_prefix.contains("--")) ||(_prefix.contains("/*") ))
    			_validator.addError(1, "R_prefix",  "", "prefix nu poate contine valori nepermise ");
		    
    	}
    	endValidation(codTag);
    }
    
    @Override	
    public void aggregation(int codTag) {    }
    
    @Override	
    public void initialization(){
          	_tip_nume = null; _tip_nume_ok = false;
          	_gen = null; _gen_ok = false;
          	_denumire = null; _denumire_ok = false;
          	_titlu_prec = null; _titlu_prec_ok = false;
          	_suf_general = null; _suf_general_ok = false;
          	_nume1 = null; _nume1_ok = false;
          	_tip_nume1 = null; _tip_nume1_ok = false;
          	_nume2 = null; _nume2_ok = false;
          	_tip_nume2 = null; _tip_nume2_ok = false;
          	_tip_prefix = null; _tip_prefix_ok = false;
          	_prefix = null; _prefix_ok = false;
          	    	
    }
}
