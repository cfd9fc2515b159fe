/*
 * Validates a second address tag by reading the same twelve attributes as Adresa, in the same
 * order, through the shared validator. After each read it copies _attributeOK into the matching
 * _ok field. Unlike Adresa it adds no content rules of its own. Placeholders, forbidden substrings
 * and numeric-only values are not checked here, so any verdict comes from the validator calls
 * alone.
 */
package miretix.v2;

public class AdresaS extends DataObjectRoot {

    public static final int TAG_COUNT = 1;
    public static final int ID_INT_ADRESAS = 0;

    public AdresaS(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    @Override
    public void checkTag(int codTag) {

        startValidation(codTag);
        _tip_adresa = _validator.nextAttribute("tip_adresa",7,4,0);
        _tip_adresa_ok = _validator._attributeOK;
        // The country code is checked against the numeric _nomenclatorTari list.
        _cod_tara_adresa = _validator.nextAttributeInList(_params._nomenclatorTari,"cod_tara_adresa",3,1,1);
        _cod_tara_adresa_ok = _validator._attributeOK;
        _adresa_free = _validator.nextAttribute("adresa_free",200,4,0);
        _adresa_free_ok = _validator._attributeOK;
        _strada = _validator.nextAttribute("strada",75,4,0);
        _strada_ok = _validator._attributeOK;
        _bloc = _validator.nextAttribute("bloc",50,4,0);
        _bloc_ok = _validator._attributeOK;
        _ap = _validator.nextAttribute("ap",50,4,0);
        _ap_ok = _validator._attributeOK;
        _etaj = _validator.nextAttribute("etaj",50,4,0);
        _etaj_ok = _validator._attributeOK;
        _nume_district = _validator.nextAttribute("nume_district",75,4,0);
        _nume_district_ok = _validator._attributeOK;
        _pob = _validator.nextAttribute("pob",10,4,0);
        _pob_ok = _validator._attributeOK;
        _cod_postal = _validator.nextAttribute("cod_postal",10,4,0);
        _cod_postal_ok = _validator._attributeOK;
        _oras = _validator.nextAttribute("oras",75,4,1);
        _oras_ok = _validator._attributeOK;
        // Read with the same final argument as oras, where Adresa passes 0 for sub_tara.
        _sub_tara = _validator.nextAttribute("sub_tara",75,4,1);
        _sub_tara_ok = _validator._attributeOK;
        endValidation(codTag);
    }

    /**
     * Passes nothing to the parent; the parsed fields are only read by code that holds this
     * object.
     */
    @Override
    public void aggregation(int codTag) {

    }

    @Override
    public void initialization() {
        // Resets all twelve pairs so values from a previous address tag never carry over.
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
