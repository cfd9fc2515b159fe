/*
 * Validates one person element of a declaration record and feeds totals into the records around
 * it. checkTag reads the person attributes through the shared _validator in a fixed sequence. It
 * copies each value, its numeric form and its status into fields, then checks them against each
 * other, against the reporting year _an_f of the F3000 two levels up, and against parameter lists.
 * It also raises counters and flags on the parent Inregistrare. aggregation then applies
 * record-level rules from those fields and the _flag_* markers and updates totals on both
 * ancestors, and initialization clears everything before the next element.
 */
package miretix.v2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Each field group holds one attribute's text, its numeric form (_f) where it is an interval code,
 * and the _ok status the validator reported for it.
 */
public class Persoane  extends DataObjectRoot 
{
    public static final int   TAG_COUNT     = 1;
    public static final int   ID_INT_PERSOANE =  0;
    

    String        _tip_declar;
    long          _tip_declar_f;
    boolean       _tip_declar_ok;      
    
    String        _tip_ctr;
    boolean       _tip_ctr_ok;         
    
    String        _tip_pers;
    long          _tip_pers_f;
    boolean       _tip_pers_ok; 
    
    String        _alt_tip_pers;       //Alt_tip_pers (tip (0, 50), optional)      
    boolean       _alt_tip_pers_ok;      
    
    String        _tip_detinator_cont;
    boolean       _tip_detinator_cont_ok;      
    
    String        _data_nastere;       //Data_nastere (tip (0, 10), optional)      
    boolean       _data_nastere_ok;      
    
    String        _oras_nastere;       //Oras_nastere (tip (0, 100), optional)
    boolean       _oras_nastere_ok;      
    
    String        _sub_oras_nastere;   //sub_oras_nastere (tip (0,100),optional)
    boolean       _sub_oras_nastere_ok;      
    
    String        _cod_tara_nastere;   //Cod_tara_nastere (tip(0,3), optional)
    boolean       _cod_tara_nastere_ok;      
    
    String        _fost_nume_tara;     //Fost_nume_tara(tip(0,100), optional)      
    boolean       _fost_nume_tara_ok;      
    
    String        _cui_pers;
    boolean       _cui_pers_ok;
    
    
    
    /**
     * Section markers read by aggregation; within this class only _flag_pj is ever set, for
     * tip_pers other than 1, and initialization clears them all.
     */
    boolean _flag_pj,  _flag_mijl,  _flag_generatie,  _flag_sufix,  
            _flag_titlu,  _flag_tin,  _flag_nationalitate,  _flag_rezidenta,   _flag_cuipers;
    
    
    public Persoane(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator, parent, TAG_COUNT);
       
    }

    public void checkTag(int codTag)
    {
        startValidation(codTag);

        // The casts require the parent to be an Inregistrare and its parent an F3000; any other
        // tree shape fails here with ClassCastException.
        F3000 db  = (F3000) _parent._parent;
        Inregistrare inreg =  (Inregistrare)_parent;
        //Obligatoriu
        _tip_declar = _validator.nextAttributeInInterval(1,4, "tip_declar", 0, 1, 
                                                          1);
        _tip_declar_f = _validator._integerValue;
        _tip_declar_ok = _validator._attributeOK;
        
        // Example: tip_declar 4 in a 2015 report gives R15, while from 2016 on codes 2 and 4 pass.
        if ( (_tip_declar_f == 2 || _tip_declar_f == 4) && db._an_f < 2016)
            _validator.addError(1, "R15", "", "tip_declar in (2,4)  valabil incepand cu anul de raportare 2016");
        
        _tip_ctr = _validator.nextAttributeInList(_params._listaTipCtr, "tip_ctr", 256, 4, 0);
        _tip_ctr_ok = _validator._attributeOK;
        // Together with R16b this makes tip_ctr present exactly when tip_declar is 2.
        if((_tip_declar_f == 1 || _tip_declar_f == 3 || _tip_declar_f == 4) && _tip_ctr != null )
            _validator.addError(1, "R16", "", "tip_ctr se declara numai pt tip_declar = 2");
        if((_tip_declar_f == 2 ) && _tip_ctr == null )
            _validator.addError(1, "R16b", "", "tip_ctr nu poate fi null pt tip_declar = 2");
        //Obligatoriu
        _tip_pers = _validator.nextAttributeInInterval(1, 8, "tip_pers", 0, 1, 1);
        _tip_pers_f = _validator._integerValue;
        _tip_pers_ok = _validator._attributeOK; 
        
        // Codes 3 to 8 need reporting year 2016 or later.
        if( _tip_pers_f > 2 && db._an_f < 2016)
            _validator.addError(1, "R17a", "", "tip_pers > 2 este valabil incepand cu anul de raportare 2016");
        if( _tip_declar_f == 3 && _tip_pers_f > 1 )
            _validator.addError(1, "R17b", "", "tip_declar = 3 nu poate fi decat individual(tip_pers=1)");
                
        // R35b and R35c split tip_pers by declaration kind: 1 and 3 allow only 1 or 2, while 2 and
        // 4 allow anything except 2, so tip_pers 1 passes both.
        if( (_tip_declar_f == 1 | _tip_declar_f == 3)  && _tip_pers_f > 2)
            _validator.addError(1, "R35b", "", "pt tip_declar in (1,3) tip_pers trebuie sa fie in (1,2) ");
        if( (_tip_declar_f == 2 | _tip_declar_f == 4)  && _tip_pers_f == 2)
            _validator.addError(1, "R35c", "", "pt tip_declar in (2,4) tip_pers trebuie sa fie <> 2");

            
        _alt_tip_pers = _validator.nextAttribute("alt_tip_pers", 50, 4, 0); 
        _alt_tip_pers_ok = _validator._attributeOK;
        // R18 ties alt_tip_pers to tip_pers 7: it is required then and rejected otherwise.
        if (_tip_pers_f == 7 && _alt_tip_pers == null ) 
             _validator.addError(1, "R18", "","Pt tip_pers=7 , alt_tip_pers diferit de null");
        if (_tip_pers_f != 7 && _alt_tip_pers != null ) 
             _validator.addError(1, "R18", "","Pt tip_pers diferit de 7 , alt_tip_pers e null"); 
        
        // Substring test: these sequences are rejected anywhere in the text, unlike the
        // exact-value list checks used for the birthplace fields.
        if( _alt_tip_pers != null &&  (      _alt_tip_pers.contains("#") || _alt_tip_pers.contains("&") 
                                          || _alt_tip_pers.contains("--") || _alt_tip_pers.contains("/*") ) )
            _validator.addError(1, "Ralt_tip_pers", "", "alt_tip_pers nu poate contine caractere nepermise");
        
        
        
        _tip_detinator_cont = _validator.nextAttributeInList(_params._listaTipDetinator, "tip_detinator_cont", 256, 4, 0);
        _tip_detinator_cont_ok = _validator._attributeOK;

        
        // Counted on the parent during checkTag, separately from the count_persoane2 total kept by
        // aggregation.
        if( _tip_declar_f == 2)
           inreg.etip_declar_2++; 
        
        if(_tip_detinator_cont != null)
        {
            // Holder codes are tallied on the parent: CRS101 and FATCA102 as presence flags,
            // CRS102 and CRS103 as one shared count.
            if(    _tip_detinator_cont.equals("CRS101") ) inreg.eCRS101 = true;
            if(    _tip_detinator_cont.equals("CRS102") || _tip_detinator_cont.equals("CRS103") ) inreg.eCRS102_103++;
            if(    _tip_detinator_cont.equals("FATCA102") ) inreg.eFATCA102 = true;
            
            // This block runs only with a non-null holder type, so R19a is raised for any
            // tip_declar other than 1 or 4 that supplies one.
            if( _tip_declar_f != 1 && _tip_declar_f != 4 && _tip_detinator_cont != null)
            {
                _validator.addError(1,"R19a","",_validator.fillParams("Pt tip_declar diferit de 1 si 4 " + 
                                                                      " tip_detinator_cont e null la id_reg @0@", inreg._id_inreg));
                
            }

            // R19b rejects the listed CRS codes under tip_declar 1 and, below, the listed FATCA
            // codes under tip_declar 4.
            if( _tip_declar_f == 1 & (_tip_detinator_cont.equals("CRS101") || _tip_detinator_cont.equals("CRS102") || _tip_detinator_cont.equals("CRS103")) )
            {
                _validator.addError(1,"R19b","",_validator.fillParams("Pt tip_declar =1 , tip_detinator_cont nu poate fi in (CRS101, CRS102, CRS103)" + 
                                                                      " la id_reg @0@", inreg._id_inreg));
                
            }

            if( _tip_declar_f == 4 & (_tip_detinator_cont.equals("FATCA101") || _tip_detinator_cont.equals("FATCA102") || 
                                      _tip_detinator_cont.equals("FATCA103") || _tip_detinator_cont.equals("FATCA104")))
            {
                _validator.addError(1,"R19b","",_validator.fillParams("Pt tip_declar =4, tip_detinator_cont nu poate fi in (FATCA101, FATCA102, FATCA103, FATCA104)" + 
                                                                      " la id_reg @0@", inreg._id_inreg));
                
            }
            
            
        }
        
        
        
 
        _data_nastere = _validator.nextAttribute("data_nastere", 10, 4, 0);
        _data_nastere_ok = _validator._attributeOK;
        // SimpleDateFormat is lenient by default, so 31.02.2000 rolls over to 02.03.2000 instead
        // of failing, and only text it cannot read raises ParseException.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        if(_data_nastere != null)
        {
            try
            {
                Date data = format.parse( _data_nastere );
                Date data2 = format.parse("01.01.1900");
                
                String an = "01.01.";
                
                // The upper bound is 1 January of the year after the reporting year: _an_f 2020
                // gives 01.01.2021, so dates up to 31.12.2020 pass; when _an_f is not positive no
                // year is appended.
                if (db._an_f > 0)
                    an = an + Long.toString(db._an_f + 1);
                Date data3 = format.parse(an);
                
                // before and after are strict, so exactly 01.01.1900 and exactly the upper bound
                // both pass.
                if (data.before(data2))
                { _validator.addError(1, "Rdata_nastere", "", 
                          _validator.fillParams("Data nasterii nu poate fi anterioara anului 1900 " ));
                }
                if (data.after(data3))
                { _validator.addError(1, "Rdata_nastere", "", 
                          _validator.fillParams("Data nasterii nu poate fi ulterioara anului de raportare " ));
                }
            }
            catch( ParseException ex)
            { _validator.addError(1, "Rdata_nastere", "", "Format data_nastere incorect" ); }
        } 
        
        _oras_nastere = _validator.nextAttribute("oras_nastere", 100, 4, 0);
        _oras_nastere_ok = _validator._attributeOK;
        // R21 to R24 allow birth details only for tip_pers 1.
        if(_tip_pers_f != 1 && _oras_nastere != null)
            _validator.addError(1, "R21", "", _validator.fillParams("Pt tip_pers diferit de 1 , oras_nastere=null pt id_inreg=@0@", inreg._id_inreg ));
        // binarySearch matches the whole value and answers reliably only if _val_nepermise is
        // sorted in natural String order; a non-negative result means the value is listed.
        if( _oras_nastere != null && Arrays.binarySearch(_params._val_nepermise, _oras_nastere) >= 0 )
            _validator.addError(1, "R_oras_nastere", "", _validator.fillParams("Oras nastere nu poate contine valori nepermise pt id_inreg=@0@", inreg._id_inreg ));
                 
        _sub_oras_nastere = _validator.nextAttribute("sub_oras_nastere", 100, 4, 0);
        _sub_oras_nastere_ok = _validator._attributeOK;
        if( _sub_oras_nastere != null && Arrays.binarySearch(_params._val_nepermise, _sub_oras_nastere) >= 0 )
            _validator.addError(1, "R_sub_oras_nastere", "", _validator.fillParams("sub_oras_nastere nu poate contine valori nepermise pt id_inreg=@0@", inreg._id_inreg ));
            
        if(_tip_pers_f != 1 && _sub_oras_nastere != null)
          _validator.addError(1, "R22", "", "Pt tip_pers diferit de 1 , sub_oras_nastere=null ");

            
        _cod_tara_nastere = _validator.nextAttributeInList(_params._nomenclatorTari, "cod_tara_nastere", 3, 1, 0);
        _cod_tara_nastere_ok = _validator._attributeOK;
        if(_tip_pers_f != 1 && _cod_tara_nastere != null)
          _validator.addError(1, "R23", "", "Pt tip_pers diferit de 1 , cod_tara_nastere=null ");

        // Set for any non-individual and cleared only by initialization.
        if( _tip_pers_f != 1 )
          _flag_pj = true;
         
        _fost_nume_tara = _validator.nextAttribute( "fost_nume_tara", 100, 4, 0);
        _fost_nume_tara_ok = _validator._attributeOK;
        if(_tip_pers_f != 1 && _fost_nume_tara != null)
          _validator.addError(1, "R24", "", "Pt tip_pers diferit de 1 , fost_nume_tara=null ");
        if(_fost_nume_tara != null)
        {
          if( Arrays.binarySearch(_params._val_nepermise, _fost_nume_tara) >= 0 )
              _validator.addError(1, "R_fost_nume_tara", "", "fost_nume_tara nu poate avea valori nepermise ");
          // a purely numeric value is not accepted as a country name
          try 
          { 
              // Parsing succeeds for an all-digit value with an optional sign, such as "123" or
              // "-5", so the error is added; the empty catch lets any non-numeric name through.
              Long.parseLong(_fost_nume_tara); 
              _validator.addError(1, "R_fost_nume_tara", "", "fost_nume_tara nu poate avea valori nepermise ");
          } catch(Exception ex)
          {
          }
        }
        // A controlling person (tip_declar 2) must be an individual, tip_pers 1.
        if(_tip_declar_f == 2 && _tip_pers_f != 1)
              _validator.addError(1, "R.CtrSubst1", "", _validator.fillParams("Daca persoana este de tip controlling person " +
                                                                 " ( tip_declar =2) atunci tip_pers=1 ( persoana fizica)") );
        _cui_pers = _validator.nextAttributeAsCif("cui_pers", 2);
        _cui_pers_ok = _validator._attributeOK;
        
        // A second birth-year check done on the text. The regex guards substring(6, 10), which
        // takes the four-digit year: "15.03.1890" gives 1890. With _an_f 2020 the limit is 1900,
        // so this raises R.data_nastere, with the limit as @0@ and the year as @1@.
        if(_data_nastere != null && _data_nastere.matches("\\d\\d\\.\\d\\d\\.\\d{4}"))
        {
            long an_nastere = Long.parseLong(_data_nastere.substring(6, 10));
        
            if (an_nastere < (db._an_f - 120))
                _validator.addError(1, "R.data_nastere", "", _validator.fillParams("data nasterii(@1@) nu poate fi mai mica de an_raportare -120 (@0@)",
                new Object[]{Long.toString(db._an_f -120), Long.toString(an_nastere)}));
        }
        
         
       endValidation(codTag);
       
    }

    /**
     * Reads the values that checkTag left in the fields, so it must run after checkTag and before
     * initialization.
     */
    @Override
	public void aggregation(int codTag)
    {
        F3000 db = (F3000) _parent._parent;
        // _agg_id on the F3000 counts every aggregated person across all records.
        db._agg_id++;
        
        Inregistrare dbb = (Inregistrare)_parent;
     
        if ( _tip_declar_f == 2 ) 
             dbb.count_persoane2++;  
        if ( _tip_declar_f == 3 ) 
             dbb.count_persoane3++; 
            
        // count_persoane counts every person; count_persoane2 and count_persoane3 count only those
        // with tip_declar 2 and 3.
        dbb.count_persoane++;
             
        // _flag_rezidenta is never set in this class, only cleared, so this rule depends on the
        // flag being set from outside for tip_declar 2 or 3.
        if((_tip_declar_f ==2 || _tip_declar_f == 3) && ! _flag_rezidenta )  
          _validator.addError(1, "R.CtrSubst", "", _validator.fillParams("Daca persoana este de tip controlling person sau substantial" +
                                                                 " owner ( tip_declar in (2,3)) atunci rezidenta este obligatorie") );

        
        // _tip_declarat keeps the kind of the last CRS or FATCA person aggregated; persons with
        // tip_declar 2 or 3 leave it unchanged, and _declar below follows the same rule.
        if(_tip_declar_f == 1)  //CRS
          dbb._tip_declarat = 1;
        if(_tip_declar_f == 4) //FATCA
          dbb._tip_declarat = 4;
            
        dbb._nr_pers += 1;
        
        // Account holders (tip_declar 1 or 4) are counted in _nr_detinator and clear the matching
        // crs or fatca marker on the F3000.
        if( _tip_declar_f == 1 )
        {
          dbb._nr_detinator +=1;
          db.crs = false;
        }
        if( _tip_declar_f == 4 )
        {
          dbb._nr_detinator +=1;
          db.fatca = false;
        }

        // eraportare1 covers kinds 1 and 3 and eraportare2 covers kinds 2 and 4; both are only
        // ever set to 1 here.
        if(_tip_declar_f == 3 || _tip_declar_f == 1 )
          db.eraportare1 = 1;
        if(_tip_declar_f == 2 || _tip_declar_f == 4)
          db.eraportare2 = 1;

        
        if(db._giin == null && _tip_declar_f == 1)
            _validator.addError(1, "R.InregFatca", "", _validator.fillParams("Nu se pot declara inregistrari pt FATCA daca GIIN = null" ));      
     
        if(_tip_declar_f == 2 )
           dbb._nr_ctr++;
       
        if( _tip_declar_f == 3 )
           dbb._nr_subst++;
       
        // Only an individual CRS holder sets the parent's _tip_pers, and other persons leave it as
        // it was.
        if( _tip_declar_f == 1 && _tip_pers_f == 1)
            dbb._tip_pers = 1;
             
         if(_tip_declar_f == 1 || _tip_declar_f == 4)
              dbb._declar = _tip_declar_f;
       
        
        // For every individual without a tin section, the birth date is required.
        if( ! _flag_tin && _data_nastere == null && _tip_pers_f == 1 )
            _validator.addError(1, "R20", "", "Daca nu este declarat tin-ul atunci data_nastere " +
                                              "este obligatorie ");
        // Individuals with tip_declar other than 1 or 3 and no tin also need a birthplace. With
        // data_nastere set and only sub_oras_nastere given, the error is still raised, because
        // sub_oras_nastere does not count.
        if( _tip_pers_f == 1 )
        {
            if( _tip_declar_f != 1 && _tip_declar_f != 3 && ! _flag_tin)
                if( _data_nastere == null || (_oras_nastere == null && 
                                        _cod_tara_nastere == null   &&
                                        _fost_nume_tara == null))  
                    _validator.addError(1, "R20", "", "Daca nu este declarat tin-ul atunci data_nastere " +
              "si (oras_nastere sau tara_nastere sau fost_nume_tara) sunt obligatorii");
        }
          
         // R20.1 and R20.2 share one message and differ only by declaration kind; either the tin
         // marker or the cui_pers marker meets them.
         if( _tip_pers_f > 1 && ! _flag_tin && ! _flag_cuipers && ( _tip_declar_f == 1  || _tip_declar_f == 4) )   
             _validator.addError(1, "R20.1","", _validator.fillParams("Pt persoane juridice sectiunea tin este obligatorie la id_inreg @0@", dbb._id_inreg));    
          
         if( _tip_pers_f > 1 && ! _flag_tin  && ! _flag_cuipers && (_tip_declar_f == 2  || _tip_declar_f == 3) )   
             _validator.addError(1, "R20.2","", _validator.fillParams("Pt persoane juridice sectiunea tin este obligatorie la id_inreg @0@", dbb._id_inreg)); 
             
        if( _tip_pers_f != 1  && _flag_nationalitate)
            _validator.addError(1, "R35", "", "pt tip_pers diferit de  1 nu se declara nationalitatea");
         // Non-individuals may not carry the mijl, generatie, sufix or titlu sections, as shown by
         // their flags.
         if( _tip_pers_f > 1 && ( _flag_mijl || _flag_sufix || _flag_generatie || _flag_titlu) )
             _validator.addError(1, "R20a","", "Daca tip_pers diferit de 1 atunci nu se declara urmatoarele sectiuni : " +
                                               "mijl , generatie, sufix, titlu ");
        // The rule is reported twice, and the second message carries the record's _id_inreg.
        if( (_tip_declar_f == 1 || _tip_declar_f == 4) && _tip_detinator_cont == null )
        {
             _validator.addError(1, "Rtip_detinator_cont","",  "Daca tip_declar in (1,4) atunci tip_detinator_cont <> null ");
             _validator.addError(1, "Rtip_detinator_cont","",  _validator.fillParams("Daca tip_declar in (1,4) atunci tip_detinator_cont <> null la id_inreg @0@", dbb._id_inreg));
        }
        
    
     
       
    }

    /**
     * Sets every field back to null, 0 or false, so no value or flag from the previous person
     * reaches the next checkTag or aggregation.
     */
    @Override
	public void  initialization()
    {
        _tip_declar = null; 
        _tip_declar_f = 0;
        _tip_declar_ok = false;  

        _tip_ctr = null;
        _tip_ctr_ok = false;

        _tip_pers = null;
        _tip_pers_f = 0;
        _tip_pers_ok = false;

        _alt_tip_pers = null;       //Alt_tip_pers (tip (0, 50), optional)      
        _alt_tip_pers_ok = false;

        _tip_detinator_cont = null;
        _tip_detinator_cont_ok = false;

        _data_nastere = null;       //Data_nastere (tip (0, 10), optional)      
        _data_nastere_ok = false;

        _oras_nastere = null;       //Oras_nastere (tip (0, 100), optional)
        _oras_nastere_ok = false;

        _sub_oras_nastere = null;   //sub_oras_nastere (tip (0,100),optional)
        _sub_oras_nastere_ok = false;

        _cod_tara_nastere = null;   //Cod_tara_nastere (tip(0,3), optional)
        _cod_tara_nastere_ok = false;

        _fost_nume_tara = null;     //Fost_nume_tara(tip(0,100), optional)      
        _fost_nume_tara_ok = false;

        _cui_pers = null;
        _cui_pers_ok = false;
       
        _flag_pj = false;  _flag_mijl = false;
        _flag_generatie = false;  _flag_sufix = false;  
        _flag_titlu = false;  _flag_tin = false;
        _flag_nationalitate = false;
        _flag_rezidenta = false;
        _flag_cuipers = false;
    }

    

}
