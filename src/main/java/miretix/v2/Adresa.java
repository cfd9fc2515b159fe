package miretix.v2;

import java.util.Arrays;

public class Adresa extends DataObjectRoot {

    public static final int TAG_COUNT = 1;
    public static final int ID_INT_ADRESA = 0;

    public Adresa(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    @Override
    public void checkTag(int codTag) {

        startValidation(codTag);
        _tip_adresa = _validator.nextAttribute("tip_adresa",7,4,0);
        _tip_adresa_ok = _validator._attributeOK;
        // The country code must be in the numeric _nomenclatorTari list.
        _cod_tara_adresa = _validator.nextAttributeInList(_params._nomenclatorTari,"cod_tara_adresa",3,1,1);
        _cod_tara_adresa_ok = _validator._attributeOK;
        _adresa_free = _validator.nextAttribute("adresa_free",200,4,0);
        _adresa_free_ok = _validator._attributeOK;

        // Checks run only when adresa_free is present. "123" fails both the letter rule and the
        // number rule, giving two errors.
        if (_adresa_free != null)
        {
            long lgt=_adresa_free.length();
            boolean are_caractere=false;
            // Character.isLetter accepts any Unicode letter, so "Ș" counts. "12-14" has none and
            // is rejected.
            for (int i=0;i<lgt;i++)
            if (Character.isLetter(_adresa_free.charAt(i))) are_caractere=true;
            if (!are_caractere) _validator.addError(1,"R_adresa_free","","adresa_free nu poate avea valori nepermise ");
            // "A" passes the letter rule but fails here on length 1.
            if (_adresa_free.length()==1) _validator.addError(1,"R_adresa_free","","adresa_free trebuie sa aiba cel putin 2 caractere daca este <> null " );
            // binarySearch needs _val_nepermise sorted, as ParametersImpl does. "NA" has letters
            // but is still rejected here as an exact placeholder match.
            if (Arrays.binarySearch(_params._val_nepermise, _adresa_free)>=0)_validator.addError(1,"R_adresa_free","","adresa_free nu poate avea valori nepermise " );
            try
            {              
                // parseLong also accepts a leading sign, so "-5" is flagged. "12 " with a space
                // does not parse, so it escapes this rule but fails the letter rule. Any exception
                // means "not a number" and is swallowed.
                Long.parseLong(_adresa_free);
                _validator.addError(1,"R_adresa_free","","adresa_free nu poate avea valori nepermise " );
                
            }
            catch(Exception ex)
            {
                // not a plain number, accepted
            }
            // Substring match anywhere: "A-B" passes, "A--B" fails.
            if (_adresa_free.contains("#") || _adresa_free.contains("&") ||
                _adresa_free.contains("--") || _adresa_free.contains("/*")) 
                _validator.addError(1,"R_adresa_free","","adresa_free nu poate contine valori nepermise " );
            
        }
        _strada = _validator.nextAttribute("strada",75,4,0);
        _strada_ok = _validator._attributeOK;

        // strada has no letter or number rule, so "12" is accepted, but a single character is not.
        if (_strada != null)
        {
           if (_strada.length()==1) 
               _validator.addError(1,"R_strada","","strada trebuie sa aiba cel putin 2 caractere daca este <> null " );
           if (Arrays.binarySearch(_params._val_nepermise, _strada)>=0)_validator.addError(1,"R_strada","","strada nu poate avea valori nepermise " );
           if (_strada.contains("#") || _strada.contains("&") ||
                _strada.contains("--") || _strada.contains("/*")) 
                _validator.addError(1,"R_strada","","strada nu poate contine valori nepermise " );
        }


        _bloc = _validator.nextAttribute("bloc",50,4,0);
        _bloc_ok = _validator._attributeOK;
        // bloc, ap, etaj, pob and cod_postal get only the placeholder and substring checks, so
        // one-character values such as ap "7" pass.
        if (_bloc != null)
        {
           if (Arrays.binarySearch(_params._val_nepermise, _bloc)>=0)_validator.addError(1,"R_bloc","","bloc nu poate avea valori nepermise " );
           if (_bloc.contains("#") || _bloc.contains("&") ||
                _bloc.contains("--") || _bloc.contains("/*")) 
                _validator.addError(1,"R_bloc","","bloc nu poate contine valori nepermise " );
        }  
        _ap = _validator.nextAttribute("ap",50,4,0);
        _ap_ok = _validator._attributeOK;
        if (_ap != null)
        {
           if (Arrays.binarySearch(_params._val_nepermise, _ap)>=0)_validator.addError(1,"R_ap","","ap nu poate avea valori nepermise " );
           if (_ap.contains("#") || _ap.contains("&") ||
                _ap.contains("--") || _ap.contains("/*")) _validator.addError(1,"R_ap","","ap nu poate contine valori nepermise " );
        }
        _etaj = _validator.nextAttribute("etaj",50,4,0);
        _etaj_ok = _validator._attributeOK;
        if (_etaj != null)
        {
           if (Arrays.binarySearch(_params._val_nepermise, _etaj)>=0)_validator.addError(1,"R_etaj","","etaj nu poate avea valori nepermise " );
           if (_etaj.contains("#") || _etaj.contains("&") ||
                _etaj.contains("--") || _etaj.contains("/*")) _validator.addError(1,"R_etaj","","etaj nu poate contine valori nepermise " );
        }
        _nume_district = _validator.nextAttribute("nume_district",75,4,0);
        _nume_district_ok = _validator._attributeOK;
        if (_nume_district != null)
        {
           if (Arrays.binarySearch(_params._val_nepermise, _nume_district)>=0)_validator.addError(1,"R_nume_district","","nume_district nu poate avea valori nepermise " );
           if (_nume_district.contains("#") || _nume_district.contains("&") ||
                _nume_district.contains("--") || _nume_district.contains("/*")) _validator.addError(1,"R_nume_district","","nume_district nu poate contine valori nepermise " );
            // A district made only of digits, such as "5", is rejected.
            try
            {          
                Long.parseLong(_nume_district);
                _validator.addError(1,"R_nume_district","","nume_district nu poate avea valori nepermise " );
                
            }
            catch(Exception ex)
            {
                // not a plain number, accepted
            }
        }
        _pob = _validator.nextAttribute("pob",10,4,0);
        _pob_ok = _validator._attributeOK;
         if (_pob != null)
        {
           if (Arrays.binarySearch(_params._val_nepermise, _pob)>=0)_validator.addError(1,"R_pob","","pob nu poate avea valori nepermise " );
           if (_pob.contains("#") || _pob.contains("&") ||
                _pob.contains("--") || _pob.contains("/*")) _validator.addError(1,"R_pob","","pob nu poate contine valori nepermise " );
        }
        _cod_postal = _validator.nextAttribute("cod_postal",10,4,0);
        _cod_postal_ok = _validator._attributeOK;
        if (_cod_postal != null)
        {
           if (Arrays.binarySearch(_params._val_nepermise, _cod_postal)>=0)_validator.addError(1,"R_cod_postal","","cod_postal nu poate avea valori nepermise " );
           if (_cod_postal.contains("#") || _cod_postal.contains("&") ||
                _cod_postal.contains("--") || _cod_postal.contains("/*")) _validator.addError(1,"R_cod_postal","","cod_postal nu poate contine valori nepermise " );
        }
        _oras = _validator.nextAttribute("oras",75,4,1);
        _oras_ok = _validator._attributeOK;
        // The cast runs even when oras is absent, so the grandparent must be an Inregistrare or
        // ClassCastException is thrown before sub_tara is read. Its _id_inreg is put into each
        // oras message.
        Inregistrare dbb = (Inregistrare) _parent._parent;
        if (_oras != null)
        {
           if (Arrays.binarySearch(_params._val_nepermise, _oras)>=0)_validator.addError(1,"R_oras","",_validator.fillParams("oras nu poate avea valori nepermise pt id_inreg=@0@",new Object[] {dbb._id_inreg}));
           if (_oras.contains("#") || _oras.contains("&") ||
                _oras.contains("--") || _oras.contains("/*")) _validator.addError(1,"R_oras","",_validator.fillParams("oras nu poate avea valori nepermise pt id_inreg=@0@",new Object[] {dbb._id_inreg}));
            // "1234" is rejected as a city, with id_inreg in the message.
            try
            {          
                Long.parseLong(_oras);
                _validator.addError(1,"R_oras","",_validator.fillParams("oras nu poate avea valori nepermise pt id_inreg=@0@",new Object[] {dbb._id_inreg}));
            }
            catch(Exception ex)
            {
                // not a plain number, accepted
            }
        }
        _sub_tara = _validator.nextAttribute("sub_tara",75,4,0);
        _sub_tara_ok = _validator._attributeOK;
        if (_sub_tara != null)
        {
           if (Arrays.binarySearch(_params._val_nepermise, _sub_tara)>=0)_validator.addError(1,"R_sub_tara","","sub_tara nu poate avea valori nepermise " );
           if (_sub_tara.contains("#") || _sub_tara.contains("&") ||
                _sub_tara.contains("--") || _sub_tara.contains("/*")) _validator.addError(1,"R_sub_tara","","sub_tara nu poate contine valori nepermise " );
            // A purely numeric sub_tara such as "40" is rejected.
            try   
            {

                Long.parseLong(_sub_tara);
                _validator.addError(1,"R_sub_tara","","sub_tara nu poate avea valori nepermise " );
                
            }
            catch(Exception ex)
            {
                // not a plain number, accepted
            }
        }            
        endValidation(codTag);
    }

    @Override
    public void aggregation(int codTag) {

    }

    @Override
    public void initialization() {
        // Clears all twelve value/flag pairs so each address tag starts empty.
        _tip_adresa = null ;_tip_adresa_ok = false ;
        _cod_tara_adresa = null ;_cod_tara_adresa_ok = false ;
        _adresa_free = null ;_adresa_free_ok = false ;
        _strada = null ;_strada_ok = false ;
        _bloc = null ;_bloc_ok = false ;
        _ap = null ;_ap_ok = false ;
        _etaj = null ;_etaj_ok = false ;
        _nume_district = null ;_nume_district_ok = false ;
        _pob = null ;_pob_ok = false ;
        _cod_postal = null ;_cod_postal_ok = false ;
        _oras = null ;_oras_ok = false ;
        _sub_tara = null ;_sub_tara_ok = false ;

    }
    /**
     * Each pair keeps the raw attribute text and whether the validator accepted it.
     */
    String _tip_adresa;boolean _tip_adresa_ok;
    String _cod_tara_adresa;boolean _cod_tara_adresa_ok;
    String _adresa_free;boolean _adresa_free_ok;
    String _strada;boolean _strada_ok;
    String _bloc;boolean _bloc_ok;
    String _ap;boolean _ap_ok;
    String _etaj;boolean _etaj_ok;
    String _nume_district;boolean _nume_district_ok;
    String _pob;boolean _pob_ok;
    String _cod_postal;boolean _cod_postal_ok;
    String _oras;boolean _oras_ok;
    String _sub_tara;boolean _sub_tara_ok;
}
