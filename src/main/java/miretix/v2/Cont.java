/*
 * Validates one cont element in two phases. checkTag runs at the start tag: it pulls each
 * attribute through the shared ValidatorImpl, copying the value and the validator's status fields
 * right after each call, then applies cross-field rules and reports breaches with addError.
 * aggregation runs at the end tag: it counts the account in the parent Inregistrare and checks
 * id_cont uniqueness against per-declaration sets held by the grandparent F3000. initialization
 * clears every field so the same object can be reused for the next cont element.
 */
package miretix.v2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

/** clasa cont descrie elementele DOM cu tag-ul cont (indicele in lista elementelor din schema DTD si valorile
 * atributelor)
 */
public class Cont extends DataObjectRoot
{   
    /**
     * Passed to the superclass to size _attribFullList with a single slot, so codTag is expected
     * to be 0 in startValidation and endValidation.
     */
    public final static int TAG_COUNT = 1;      //numar de  elemente din cont
    public final static int ID_INT_CONT = 0;  //index intern al acestui element (cont din schema f3000)
    /*----------------------------------------------------------
                                  attrib list
     -------------------------------------------------*/
    /** id_cont, unic in declaratie pe tip_declar*/   
    String  _id_cont;
    boolean      _id_cont_ok;
    /** tip_numar_cont (OECD601 - IBAN, OECD603 - ISIN, ...)*/
    String   _tip_numar_cont;
    boolean      _tip_numar_cont_ok;
    /** det_cont*/
    String   _det_cont;
    boolean      _det_cont_ok;
    /** swift*/
    String   _swift;
    boolean      _swift_ok;
    /** nr cont*/
    String   _nr_cont;
    boolean      _nr_cont_ok;
    /** tip cont, intre 1 si 6, fara 4*/
    String  _tip_cont;
    /**
     * Numeric form of tip_cont, copied from _validator._integerValue right after the attribute is
     * read; initialization resets it to 0.
     */
    long    _tip_cont_f;
    boolean      _tip_cont_ok;
    /** trat cont*/
    String   _trat_cont;
    boolean      _trat_cont_ok;
    /** autocertificare, 1-Da, 0-Nu; = 1 daca trat_cont=CRS982*/
    String _autocertificare;
    long    _autocertificare_f;
    boolean      _autocertificare_ok;
    /** cont inchis, 1-Da, 0-Nu*/
    String  _cont_inchis;
    long    _cont_inchis_f;
    boolean      _cont_inchis_ok;
    /** cont nedocumentat, 1-Da, 0-Nu*/
    String  _cont_nedocumentat;
    long    _cont_nedocumentat_f;
    boolean      _cont_nedocumentat_ok;
    /** cont inactiv, 1-Da, 0-Nu*/
    String   _cont_inactiv;
    long    _cont_inactiv_f;
    boolean      _cont_inactiv_ok;
    /** valoare_sold*/
    String  _valoare_sold;
    /**
     * Numeric balance copied from _validator._realValue and compared against 0 for closed
     * accounts.
     */
    double  _valoare_sold_f;
    boolean      _valoare_sold_ok;
    /** data_sold */
    String  _data_sold;
    /**
     * Parsed date from _validator._dateValue; checkTag takes the year from it only when it is
     * non-null.
     */
    Date    _data_sold_f;
    boolean      _data_sold_ok;
    /** moneda_sold*/
    String  _moneda_sold;
    boolean      _moneda_sold_ok;
                                                                
    /*--------------------------------------------------------------
                                   children list
     -----------------------------------------------------------------_*/
    /** anul din data_sold */
    Integer         _ann;
    /** existent plati in cont*/
    boolean         _nr_plati;         //s-au gasit plati in cont
    /**set cu tipuri de plati */
    Set        _tipSumaUnic;

    /** constructorul: fixeaza referintele la validatorul principal si parintele inregistrare */
    public Cont( ValidatorImpl validator, DataObjectRoot parent )
    {
        // TAG_COUNT is 1, so the superclass allocates one saved attribute list for this node.
        super( validator, parent, TAG_COUNT );
    }

   /** citeste  atributele  found
     * @param codTag cod the tag-ului gasit: 0 =  cont 
     */
    public void  checkTag( int codTag )
    {
        //in acest method vom controla pt fiecare tag toate atributele si campurile !!!
        startValidation( codTag );    // 0 = cod pentru cont in lista de elemente din schema DTD

         // primim referinta catre bunicul contului - f3000
        F3000 db = (F3000)_parent._parent;

        // Each attribute's flag is copied from _validator._attributeOK straight after its own
        // call, before the next attribute is read.
        _id_cont = _validator.nextAttribute( "id_cont", 30, 4, 1 );
        _id_cont_ok = _validator._attributeOK;
        
        _tip_numar_cont =   _validator.nextAttributeInList( _params._tipNrCont, "tip_numar_cont",  256,  4, 1);
        _tip_numar_cont_ok = _validator._attributeOK;
        
        _det_cont = _validator.nextAttribute( "det_cont", 75, 4, 0);
        _det_cont_ok = _validator._attributeOK;   
        if (_det_cont!= null )
        {
         // Arrays.binarySearch returns a meaningful result only if _params._val_nepermise is
         // sorted in natural String order; it matches whole values, while the next check looks for
         // forbidden substrings.
         if( Arrays.binarySearch(_params._val_nepermise, _det_cont) >= 0 )
                _validator.addError(1,"R_det_cont","","det_cont nu poate avea valori nepermise ");
         if (  _det_cont.contains("#") ||_det_cont.contains("&")  ||_det_cont.contains("--") ||_det_cont.contains("/*") )
                 _validator.addError(1,"R_det_cont","","det_cont nu poate contine valori nepermise ");
        }
        
        _swift = _validator.nextAttribute( "swift", 8, 4, 0);
        _swift_ok = _validator._attributeOK;                
        
        _nr_cont = _validator.nextAttribute( "nr_cont", 50, 4, 1);
        _nr_cont_ok = _validator._attributeOK;     
        

        if ( _tip_numar_cont!=null  )
            {
             // R82 requires det_cont for OECD602, OECD604 and OECD605; for example, OECD604 with
             // no det_cont is reported.
             if ((_tip_numar_cont.equals( "OECD602" ) ||_tip_numar_cont.equals( "OECD604" ) ||_tip_numar_cont.equals( "OECD605")) &&( _det_cont==null))
                 _validator.addError(1,"R82","","Pt tip_numar_cont in ( OECD602, OECD604, OECD605 ), det_cont diferit de null ");
             if( _nr_cont!=null)   {                
             // The empty branch means only OECD605 may use NANUM; for example, OECD601 with
             // nr_cont NANUM gives R_NANUM.
             if (_tip_numar_cont.equals( "OECD605"))  //pt aceasta val se poate face orice
                 ;
             else
                 if(_nr_cont.equals("NANUM"))
                     _validator.addError(1,"R_NANUM","","Pt tip_numar_cont <> OECD605, nu este permisa valoarea NANUM");         
             
             // ISIN validation runs only when tip_numar_cont is OECD603 and nr_cont is present.
             if ( _tip_numar_cont.equals( "OECD603") && !ValidatorImpl.ISINtest(_nr_cont ))
                   _validator.addError(1,"R_ISIN","","nr_cont trebuie sa fie ISIN valid ");              
            }
            }
       
           if ( _tip_numar_cont!=null  )
            if (_tip_numar_cont.equals( "OECD601" ))
             {
                // A negative result from checkIban counts as an invalid IBAN; a missing nr_cont
                // skips the check.
                if (_nr_cont!=null && _validator.checkIban(_nr_cont) < 0)
                _validator.addError(1,"R_IBAN","cont IBAN incorect",_validator.fillParams("cont IBAN = @0@ este incorect", new Object[]{_nr_cont}));
             }                    
       
        
        
        // The interval 1..6 still accepts 4, so 4 is rejected separately below; for example,
        // tip_cont=4 passes the range check but raises Rtip_cont.
        _tip_cont = _validator.nextAttributeInInterval( 1, 6, "tip_cont",0, 1, 1);
        _tip_cont_f = _validator._integerValue;
        _tip_cont_ok = _validator._attributeOK;  
        if (_tip_cont_f==4)
               _validator.addError(1,"Rtip_cont","",_validator.fillParams("tip_cont=4 nu este valabil", new Object[0]));
        
        _trat_cont = _validator.nextAttributeInList( _params._tratCont, "trat_cont",  256,  4, 0);  //0 : poate lipsi!            
        _trat_cont_ok = _validator._attributeOK;   
        // The reporting year comes from the grandparent F3000; for example, _an_f=2016 with no
        // trat_cont raises R86.
        if (db._an_f>2015 && (_trat_cont==null))
               _validator.addError(1,"R86","trat_cont obligatoriu",_validator.fillParams("daca anul >2015 trat_cont este diferit de null", new Object[]{_trat_cont}));
        
        
        _autocertificare = _validator.nextAttributeInInterval(0, 1,"autocertificare", 0, 1, 1);
        _autocertificare_f = _validator._integerValue;
        _autocertificare_ok = _validator._attributeOK; 
        
        // With trat_cont CRS982, autocertificare must parse to 1; a value of 0 is reported.
        if (_trat_cont!=null &&_trat_cont.equals("CRS982") && _autocertificare_f!=1)
            _validator.addError(1,"Rautocertificare","",_validator.fillParams("Daca trat_cont=CRS982 atunci atutocertificare=1", new Object[0]));
        
        
        _cont_inchis = _validator.nextAttributeInInterval(0, 1,"cont_inchis", 0, 1, 0);
        _cont_inchis_f = _validator._integerValue;
        _cont_inchis_ok = _validator._attributeOK;

        _cont_nedocumentat = _validator.nextAttributeInInterval(0, 1,"cont_nedocumentat", 0, 1, 1);
        _cont_nedocumentat_f = _validator._integerValue;
        _cont_nedocumentat_ok = _validator._attributeOK;        
        // With trat_cont CRS982, cont_nedocumentat=1 is reported; 0 is accepted.
        if (_trat_cont!=null &&_trat_cont.equals("CRS982") && _cont_nedocumentat_f==1)
            _validator.addError(1,"R89","",_validator.fillParams("daca  trat_cont=CRS982 atunci cont_nedocumentat=0", new Object[]{_cont_nedocumentat}));
        
        _cont_inactiv = _validator.nextAttributeInInterval(0, 1,"cont_inactiv", 0, 1, 0);
        _cont_inactiv_f = _validator._integerValue;
        _cont_inactiv_ok = _validator._attributeOK;  
        // R90 tests the raw string, so any present cont_inactiv value satisfies it whatever its
        // numeric value.
        if (_trat_cont!=null &&_trat_cont.equals("CRS981") &&( _cont_inactiv==null))
            _validator.addError(1,"R90","cont_inactiv obligatoriu",_validator.fillParams("daca  trat_cont=CRS981 cont_inactiv este diferit de null", new Object[]{_cont_inactiv}));
        

        _valoare_sold  =   _validator.nextAttributeDblPattern(0.0, null, 15,  2,  "valoare_sold", 1 );
        _valoare_sold_f = _validator._realValue;
        _valoare_sold_ok = _validator._attributeOK;
        // Only a positive balance on a closed account is reported; a balance of exactly 0 passes.
        if (_cont_inchis_f==1 && _valoare_sold_f>0)
            _validator.addError(1,"Rsold","",_validator.fillParams("daca  avem cont_inchis = 1 atunci valoare_sold = 0", new Object[0]));

        
        _data_sold = _validator.nextAttribute( "data_sold", 0, 3, 1);
        _data_sold_f = _validator._dateValue;
        _data_sold_ok= _validator._attributeOK;
        
        
        if (_data_sold_f!=null)
        {
         // The year is taken from a Calendar in the default time zone and stored in _ann for the
         // two year rules below.
         Calendar cal = Calendar.getInstance();
           cal.setTime(_data_sold_f);
        _ann = cal.get(Calendar.YEAR);        
           
        // Open accounts need the balance date inside the reporting year; for example, _an_f=2016
        // with data_sold in 2015 and cont_inchis=0 raises R92a.
        if (db._an_f!=_ann && _cont_inchis_f==0 )
       _validator.addError(1,"R92a","",_validator.fillParams("data_sold (@0@)trebuie sa fie in anul de raportare(@1@)", new Object[]{_data_sold, Long.toString(db._an_f)}));                
        
        // Closed accounts may have an earlier year but not a later one; for example, _an_f=2016
        // with data_sold in 2017 and cont_inchis=1 raises R92b.
        if (db._an_f < _ann && _cont_inchis_f==1 )
       _validator.addError(1,"R92b","",_validator.fillParams("data_sold (@0@)trebuie sa fie anterioara sau in anul de raportare(@1@) pt conturile inchise", new Object[]{_data_sold, Long.toString(db._an_f)}));               
        }

        _moneda_sold = _validator.nextAttributeInList( _params._valute,"moneda_sold", 256,  4, 1);
        _moneda_sold_ok = _validator._attributeOK;        
        // Saves the attribute list returned by finalizeAttribCheck into slot codTag, but only when
        // it is non-null.
        endValidation( codTag );   
    
   }
    /** rezolva  relatiile cu elementele copil ale elementului cont si verifica unicitatea id_cont
     */
    public void aggregation( int codTag )
    {
         // The casts require the parent to be an Inregistrare and the grandparent an F3000; any
         // other tree shape throws ClassCastException.
         F3000 db = (F3000)_parent._parent;
        // In this class, _nr_plati is only reset to false in initialization; the rule reports
        // plati for any year before 2015.
        if ((  db._an_f<2015 ) && _nr_plati )  //anul 2014 si exista tag plati !
            _validator.addError(1,"R95","<plati> nu se declara pt anul 2014",_validator.fillParams("daca  anul raportarii este 2014 atunci <plati> nu exista (nr <plati>)", new Object[]{"1"}));            
        if ((db._an_f>2015) && ( _trat_cont==null))
            _validator.addError(1,"R89a","trat_cont",_validator.fillParams("daca  anul raportarii >2015 atunci trat_cont este obligatoriu", new Object[0]));            
        Inregistrare dbb = (Inregistrare)_parent;
        // Each aggregated cont increments the parent's account count once.
        ++dbb._nr_cont;       
                
         if (dbb._declar==1)
        {
            // The set lives in F3000 for the whole declaration: the first id is recorded and a
            // repeat is reported without being re-added.
            if ( db._idUnicCont1.contains(_id_cont))
              _validator.addError(1,"R.IdContUnic1","id cont multiplu",_validator.fillParams("id cont = @0@ pt tip_declar = 1 nu este unic in declaratie", new Object[]{_id_cont}));
            else
                db._idUnicCont1.add(_id_cont );
        }
        
        // tip_declar 4 uses its own set, so the same id may appear once under 1 and once under 4;
        // other tip_declar values are not checked.
        if (dbb._declar==4)
        {
            if ( db._idUnicCont4.contains(_id_cont))
                _validator.addError(1,"R.IdContUnic4","id cont multiplu",_validator.fillParams("id cont = @0@ pt tip_declar = 4 nu este unic in declaratie", new Object[]{_id_cont}));
            else
                db._idUnicCont4.add( _id_cont);
        }      
        
    }
    
    /**initializeaza/goleste listele si alte campuri, dupa ce au fost prelucrate
    */
    public void initialization()
    {        
        // Resets every attribute, numeric form and flag so that values from a previous cont cannot
        // leak into the next one.
        _id_cont = null;
       _id_cont_ok=false;
        _tip_numar_cont = null;
        _tip_numar_cont_ok=false;
        _det_cont = null;
        _det_cont_ok=false;
        _swift = null;
        _swift_ok=false;
        _nr_cont = null;
        _nr_cont_ok=false;
        _tip_cont = null;
        _tip_cont_f = 0;
         _tip_cont_ok=false;
        _trat_cont = null;
         _trat_cont_ok=false;
        _autocertificare = null;
        _autocertificare_f = 0; 
        _autocertificare_ok=false;
        _cont_inchis = null;
        _cont_inchis_f = 0;
       _cont_inchis_ok=false; 
        _cont_nedocumentat = null;
        _cont_nedocumentat_f = 0;
       _cont_nedocumentat_ok=false;
        _cont_inactiv = null;
        _cont_inactiv_f = 0;
        _cont_inactiv_ok=false;
        _valoare_sold = null;
        _valoare_sold_f = 0;
        _valoare_sold_ok=false;
        _data_sold = null;
        _data_sold_f = null;
        _data_sold_ok=false;
        _moneda_sold = null;
        _moneda_sold_ok=false;           
        // Autoboxed to Integer 0 rather than null.
        _ann = 0;
        _nr_plati=false;
        // The set is created on the first initialization and cleared on later ones, so one
        // instance is reused across elements.
        if (_tipSumaUnic == null)
        _tipSumaUnic = new TreeSet();
        else
        _tipSumaUnic.clear();
   }    
    
    
    }
