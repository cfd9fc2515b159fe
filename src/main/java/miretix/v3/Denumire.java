package miretix.v3;

public class Denumire extends DataObjectRoot {
    public final static int TAG_COUNT = 1;
    //tag
    public final static int ID_INT_DENUMIRE = 0;
    //values
    String _tip_nume;  //tip_nume
    /**
     * Each _ok flag copies the validator's _attributeOK directly after its attribute is read,
     * before the next read changes it.
     */
    boolean _tip_nume_ok;  //tip_nume_ok
    String _gen;  //gen
    boolean _gen_ok;  //gen_ok
    String _denumire;  //denumire
    boolean _denumire_ok;  //denumire_ok
    String _titlu_prec;  //titlu_prec
    boolean _titlu_prec_ok;  //titlu_prec_ok
    String _suf_general;  //suf_general
    boolean _suf_general_ok;  //suf_general_ok
    String _nume1;  //prenume
    boolean _nume1_ok;  //prenume_ok
    String _tip_nume1;  //tip_nume1
    boolean _tip_nume1_ok;  //tip_nume1_ok
    String _nume2;  //nume
    boolean _nume2_ok;  //nume_ok
    String _tip_nume2;  //tip_nume2
    boolean _tip_nume2_ok;  //tip_nume2_ok
    String _tip_prefix;  //tip_prefix
    boolean _tip_prefix_ok;  //tip_prefix_ok
    String _prefix;  //prefix
    boolean _prefix_ok;  //prefix_ok
//constructors
    public Denumire(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

//check methods
    public void checkTag(int codTag) {
        // Must precede the reads so the validator works on this tag's cached attribute list.
        startValidation(codTag);

        Persoane db;
        // The parent must be a Persoane; its _tip_pers_f decides which name attributes are
        // required and which are forbidden.
        db = (Persoane) this._parent;

        //tip nume
        _tip_nume = _validator.nextAttributeInList(_params._tipNume, "tip_nume", 256, 4, 0);
        _tip_nume_ok = _validator._attributeOK;
        
        if (_tip_nume != null) {
            // binarySearch is reliable only on a sorted _val_nepermise array; a match means the
            // whole value is forbidden.
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _tip_nume) >= 0) {
                _validator.addError(1, "R_tip_nume", "", "tip_nume nu poate avea valori nepermise ");
            }
            // Checks substrings, so for example a value containing -- is rejected even inside a
            // longer word.
            if (_tip_nume.contains("#") || _tip_nume.contains("&") || _tip_nume.contains("--") || _tip_nume.contains("/*")) {
                _validator.addError(1, "R_tip_nume", "", "tip_nume nu poate contine valori nepermise ");
            }
            // a purely numeric tip_nume is not allowed
            try {
                // Example: 123 or -5 parses, so the error is added; 12a throws and the catch
                // accepts it. A digit string too long for a long also throws and is accepted.
                Long.parseLong(_tip_nume);
                _validator.addError(1, "R_tip_nume", "", "tip_nume nu poate avea valori nepermise ");
            } catch (Exception e) {
            }
        }

        //gen
        _gen = _validator.nextAttribute("gen", 1, 4, 0);
        _gen_ok = _validator._attributeOK;
        // gen may appear only when tip_pers is 1.
        if ((db._tip_pers_f != 1) && (_gen != null)) {
            _validator.addError(1, "R54", "", "Pt tip_pers diferit de 1 , gen = null ");
        }

        //denumire
        _denumire = _validator.nextAttribute("denumire", 200, 4, 0);
        _denumire_ok = _validator._attributeOK;
        if (_denumire != null) {
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _denumire) >= 0) {
                _validator.addError(1, "R_denumire", "", "denumire nu poate avea valori nepermise ");
            }
            if (_denumire.contains("#") || _denumire.contains("&") || _denumire.contains("--") || _denumire.contains("/*")) {
                _validator.addError(1, "R_denumire", "", "denumire nu poate contine valori nepermise ");
            }
        }
        // The two R55 checks make denumire present exactly when tip_pers is not 1.
        if ((db._tip_pers_f == 1) && (_denumire != null)) {
            _validator.addError(1, "R55", "", "Pt tip_pers = 1 , denumire = null ");
        }
        if ((db._tip_pers_f != 1) && (_denumire == null)) {
            _validator.addError(1, "R55", "", "Pt tip_pers diferit de 1 , denumire diferit de null ");
        }

        //titlu prec
        _titlu_prec = _validator.nextAttribute("titlu_prec", 75, 4, 0);
        _titlu_prec_ok = _validator._attributeOK;
        if (_titlu_prec != null) {
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _titlu_prec) >= 0) {
                _validator.addError(1, "R_titlu_prec", "", "titlu_prec nu poate avea valori nepermise ");
            }
            if (_titlu_prec.contains("#") || _titlu_prec.contains("&") || _titlu_prec.contains("--") || _titlu_prec.contains("/*")) {
                _validator.addError(1, "R_titlu_prec", "", "titlu_prec nu poate contine valori nepermise ");
            }
        }
        //suf general
        _suf_general = _validator.nextAttribute("suf_general", 75, 4, 0);
        _suf_general_ok = _validator._attributeOK;
        if (_suf_general != null) {
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _suf_general) >= 0) {
                _validator.addError(1, "R_suf_general", "", "suf_general nu poate avea valori nepermise ");
            }
            if (_suf_general.contains("#") || _suf_general.contains("&") || _suf_general.contains("--") || _suf_general.contains("/*")) {
                _validator.addError(1, "R_suf_general", "", "suf_general nu poate contine valori nepermise ");
            }
        }

        //prenume
        _nume1 = _validator.nextAttribute("prenume", 75, 4, 0);
        _nume1_ok = _validator._attributeOK;
        if (_nume1 != null) {
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _nume1) >= 0) {
                // NFN is exempt: it passes even if it is on the forbidden list, though the
                // substring check still applies.
                if (_nume1.equals("NFN") == false) {
                    _validator.addError(1, "R_nume1", "", "prenume nu poate avea valori nepermise ");
                }
            }
            if (_nume1.contains("#") || _nume1.contains("&") || _nume1.contains("--") || _nume1.contains("/*")) {
                _validator.addError(1, "R_nume1", "", "prenume nu poate contine valori nepermise ");
            }
        }
        // With tip_pers other than 1 a prenume is reported; with tip_pers 1 a missing one is
        // reported.
        if ((db._tip_pers_f != 1) && (_nume1 != null)) {
            _validator.addError(1, "R58", "", "Pt tip_pers diferit de 1 , prenume = null ");
        }
        if ((db._tip_pers_f == 1) && (_nume1 == null)) {
            _validator.addError(1, "R58", "", "Pt tip_pers = 1 , prenume diferit de null ");
        }
        //tip nume1
        _tip_nume1 = _validator.nextAttribute("tip_nume1", 50, 4, 2);
        _tip_nume1_ok = _validator._attributeOK;
        if (_tip_nume1 != null) {
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _tip_nume1) >= 0) {
                _validator.addError(1, "R_tip_nume1", "", "tip_nume1 nu poate avea valori nepermise ");
            }
            if (_tip_nume1.contains("#") || _tip_nume1.contains("&") || _tip_nume1.contains("--") || _tip_nume1.contains("/*")) {
                _validator.addError(1, "R_tip_nume1", "", "tip_nume1 nu poate contine valori nepermise ");
            }
        }

        //nume
        _nume2 = _validator.nextAttribute("nume", 75, 4, 0);
        _nume2_ok = _validator._attributeOK;
        if (_nume2 != null) {
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _nume2) >= 0) {
                // Same NFN exemption as for prenume.
                if (_nume2.equals("NFN") == false) {
                    _validator.addError(1, "R_nume2", "", "nume nu poate avea valori nepermise ");
                }
            }
            if (_nume2.contains("#") || _nume2.contains("&") || _nume2.contains("--") || _nume2.contains("/*")) {
                _validator.addError(1, "R_nume2", "", "nume nu poate contine valori nepermise ");
            }
        }
        // R60 mirrors R58 for nume: present only when tip_pers is 1.
        if ((db._tip_pers_f != 1) && (_nume2 != null)) {
            _validator.addError(1, "R60", "", "Pt tip_pers diferit de 1 , nume = null ");
        }
        if ((db._tip_pers_f == 1) && (_nume2 == null)) {
            _validator.addError(1, "R60", "", "Pt tip_pers = 1 , nume diferit de null ");
        }
        //tip nume2
        _tip_nume2 = _validator.nextAttribute("tip_nume2", 50, 4, 2);
        _tip_nume2_ok = _validator._attributeOK;
        if (_tip_nume2 != null) {
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _tip_nume2) >= 0) {
                _validator.addError(1, "R_tip_nume2", "", "tip_nume2 nu poate avea valori nepermise ");
            }
            if (_tip_nume2.contains("#") || _tip_nume2.contains("&") || _tip_nume2.contains("--") || _tip_nume2.contains("/*")) {
                _validator.addError(1, "R_tip_nume2", "", "tip_nume2 nu poate contine valori nepermise ");
            }
        }

        //tip prefix
        _tip_prefix = _validator.nextAttribute("tip_prefix", 75, 4, 0);
        _tip_prefix_ok = _validator._attributeOK;
        if (_tip_prefix != null) {
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _tip_prefix) >= 0) {
                _validator.addError(1, "R_tip_prefix", "", "tip_prefix nu poate avea valori nepermise ");
            }
            if (_tip_prefix.contains("#") || _tip_prefix.contains("&") || _tip_prefix.contains("--") || _tip_prefix.contains("/*")) {
                _validator.addError(1, "R_tip_prefix", "", "tip_prefix nu poate contine valori nepermise ");
            }
        }

        //prefix
        _prefix = _validator.nextAttribute("prefix", 75, 4, 0);
        _prefix_ok = _validator._attributeOK;
        if (_prefix != null) {
            if (java.util.Arrays.binarySearch(_params._val_nepermise, _prefix) >= 0) {
                _validator.addError(1, "R_prefix", "", "prefix nu poate avea valori nepermise ");
            }
            if (_prefix.contains("#") || _prefix.contains("&") || _prefix.contains("--") || _prefix.contains("/*")) {
                _validator.addError(1, "R_prefix", "", "prefix nu poate contine valori nepermise ");
            }
        }

        // Saves the validator's final attribute list for this tag when one is returned.
        endValidation(codTag);
    }

//aggregation methods
    public void aggregation(int codTag) {
    }

//initialization methods
    public void initialization() {
        // Clears all values and flags so the next name element starts empty.
        _tip_nume = null;
        _tip_nume_ok = false;
        _gen = null;
        _gen_ok = false;
        _denumire = null;
        _denumire_ok = false;
        _titlu_prec = null;
        _titlu_prec_ok = false;
        _suf_general = null;
        _suf_general_ok = false;
        _nume1 = null;
        _nume1_ok = false;
        _tip_nume1 = null;
        _tip_nume1_ok = false;
        _nume2 = null;
        _nume2_ok = false;
        _tip_nume2 = null;
        _tip_nume2_ok = false;
        _tip_prefix = null;
        _tip_prefix_ok = false;
        _prefix = null;
        _prefix_ok = false;
    }
}
