package miretix.v2;

/** Clasa pentru elementul AdresaSN din DataObject (descrie adresa persoanei)
 */
public class AdresaSN extends DataObjectRoot
{
    /**
     * Passed to the base constructor as the number of saved attribute lists, so tag code 0 is the
     * only valid one.
     */
    public final static int TAG_COUNT = 1; //numarul elementelor in aceast obiect
    public final static int ID_INT_ADRESASN = 0;   //ID  intern al elementului adresasn din schema f3000.dtd
    /** campuri ce descriu elementele din lista de atribute a tagului adresasn*/
    //attributes:
    /** tip_adresa */
    String _tip_adresa;
    boolean _tip_adresa_ok;
    /** cod_tara_adresa*/
    String _cod_tara_adresa;            
    boolean _cod_tara_adresa_ok;
    /** adresa_free */
    String _adresa_free;
    boolean _adresa_free_ok;
    /** strada */
    String _strada;
    boolean _strada_ok;
    /** bloc */
    String _bloc;
    boolean _bloc_ok;
    /** ap */
    String _ap;
    boolean _ap_ok;
    /** etaj */
    String _etaj;
    boolean _etaj_ok;
    /** nume_district */
    String _nume_district;
    boolean _nume_district_ok;
    /** pob */
    String _pob;
    boolean _pob_ok;
    /** cod_postal */
    String _cod_postal;
    boolean _cod_postal_ok;
    /** oras, obligatoriu */
    String _oras;
    boolean _oras_ok;
    /** sub_tara, obligatoriu */
    String _sub_tara;
    boolean _sub_tara_ok;

    /** constructorul: fixeaza referintele la validatorul principal si la parintele AdresaSN */
    public AdresaSN( ValidatorImpl validator, DataObjectRoot parent )
    {
        super( validator, parent, TAG_COUNT );
    }

    /** citeste  atributele  found
     * @param codTag cod the tag-ului gasit 0 =  adresasn 
     */
    public void checkTag( int codTag )
    {       
        // Loads the attribute list saved for tag 0 into the validator before any attribute below
        // is read.
        startValidation( codTag );    // 0 = cod pentru v2.AdresaSN in lista de elemente din schema DTD

       //parcurgem lista de atribute a  elementului adresasn si le validam
        _tip_adresa = _validator.nextAttribute("tip_adresa", 7, 4, 0);       
        _tip_adresa_ok = _validator._attributeOK;
        // Unlike the others, the country code must also appear in the country list from the
        // parameters.
        _cod_tara_adresa = _validator.nextAttributeInList(_params._nomenclatorTari,"cod_tara_adresa", 3, 1, 1);                 
        _cod_tara_adresa_ok = _validator._attributeOK;
        _adresa_free = _validator.nextAttribute("adresa_free", 200, 4, 0);                    
        _adresa_free_ok = _validator._attributeOK;
        _strada = _validator.nextAttribute("strada", 75, 4, 0);            
        _strada_ok = _validator._attributeOK;
        _bloc = _validator.nextAttribute("bloc", 50, 4, 0);             
        _bloc_ok = _validator._attributeOK;
        _ap = _validator.nextAttribute("ap", 50, 4, 0);                
        _ap_ok = _validator._attributeOK;
        _etaj = _validator.nextAttribute("etaj", 50, 4, 0);                
        _etaj_ok = _validator._attributeOK;        
        _nume_district = _validator.nextAttribute("nume_district", 75, 4,0);        
        _nume_district_ok = _validator._attributeOK;        
        _pob = _validator.nextAttribute("pob", 10, 4,0);              
        _pob_ok = _validator._attributeOK;        
        _cod_postal = _validator.nextAttribute("cod_postal", 10, 4,0);              
        _cod_postal_ok = _validator._attributeOK;        
        _oras = _validator.nextAttribute("oras", 75, 4 ,1);                            
        _oras_ok = _validator._attributeOK;        
        _sub_tara = _validator.nextAttribute("sub_tara", 75, 4, 1);                          
        _sub_tara_ok = _validator._attributeOK;                
    
        // This must come after the last attribute is read, because it stores the finished list
        // back under tag code 0.
        endValidation( codTag );   
        
    }

    /** rezolva  relatiile cu elementele copil ale elementului adresasn */
    public void aggregation( int codTag )
    {
        //aici nu sunt elemente descendente in adresasn
    }

    /** initializeaza campurile pentru elementul adresasn 
     */
    public void initialization()
    {
        // Every value and flag is cleared so that a reused object carries nothing over from the
        // previous address.
        _tip_adresa = null;
        _tip_adresa_ok = false;
        _cod_tara_adresa = null;            
        _cod_tara_adresa_ok = false;
        _adresa_free = null;
        _adresa_free_ok = false;
        _strada = null;
        _strada_ok = false;
        _bloc = null;
        _bloc_ok = false;
        _ap = null;
        _ap_ok = false;
        _etaj = null;
        _etaj_ok = false;
        _nume_district = null;
        _nume_district_ok = false;
        _pob = null;
        _pob_ok = false;
        _cod_postal = null;
        _cod_postal_ok = false;
        _oras = null;
        _oras_ok = false;
        _sub_tara = null;
        _sub_tara_ok = false;
    
    }
}
