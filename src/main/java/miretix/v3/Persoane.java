/*
 * Checks one person entry and rolls its results up into the enclosing record. checkTag runs at the
 * start tag and reads each attribute in a fixed order through the shared validator. It
 * cross-checks each attribute against ones read earlier and against the reporting year on the
 * F3000 grandparent, and it updates counters on the Inregistrare parent. Child tags then run and
 * set the _flag_ fields here. aggregation runs at the end tag, when those flags are final; it
 * applies the rules that depend on them and updates counts and indicators on Inregistrare and
 * F3000. initialization clears all state between person tags.
 */
package miretix.v3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * tag PERSOANA
 */
public class Persoane  extends DataObjectRoot {

    public static final int TAG_COUNT=1;
    public static final int ID_INT_PERSOANE = 0;

    //  atribute
    String _tip_declar;
    /**
     * Numeric value of tip_declar, copied from _validator._integerValue; it is 0 after
     * initialization, so the equality rules below match none of the values 1 to 4 until it is
     * read.
     */
    long _tip_declar_f;
    boolean _tip_declar_ok;  // true daca atributul tip_declar este valid
    String _tip_ctr;
    boolean _tip_ctr_ok;  // true daca atributul tip_ctr este valid
    String _tip_pers;
    /**
     * Numeric value of tip_pers, used by nearly every rule in both checkTag and aggregation.
     */
    long _tip_pers_f;
    boolean _tip_pers_ok;  // true daca atributul tip_pers este valid
    String _alt_tip_pers;
    boolean _alt_tip_pers_ok; // true daca atributul alt_tip_pers este valid
    String _tip_detinator_cont;
    boolean _tip_detinator_cont_ok;  // true daca atributul tip_detinator_cont este valid
    String _data_nastere;
    boolean _data_nastere_ok;  // true daca atributul data_nastere este valid
    String _oras_nastere;
    boolean _oras_nastere_ok;  // true daca atributul oras_nastere este valid
    String _sub_oras_nastere;
    boolean _sub_oras_nastere_ok;  // true daca atributul sub_oras_nastere este valid
    String _cod_tara_nastere;
    boolean _cod_tara_nastere_ok;  // true daca atributul cod_tara_nastere este valid
    String _fost_nume_tara;
    boolean _fost_nume_tara_ok;  // true daca atributul fost_nume_tara este valid
    String _cui_pers;
    boolean _cui_pers_ok;  // true daca atributul cui_pers este valid

    //Flags
    boolean _flag_pj;  // este persoana juridica
    /**
     * These flags are set from outside this class (Mijl and Nationalitate set two of them in their
     * own aggregation) and are read in this class's aggregation, after the child tags have ended.
     */
    boolean _flag_mijl;
    boolean _flag_generatie;
    boolean _flag_sufix;
    boolean _flag_titlu;
    boolean _flag_rezidenta;
    boolean _flag_tin;
    boolean _flag_nationalitate;
    boolean _flag_cuipers;

    public Persoane (ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator,parent,TAG_COUNT);
    } // end constructor

    /** 
     * checkTag() este apelat de catre parser la StartTag.
     *  Foloseste metodele helper din Validator nextAttribute()... pentru a procesa atributele
     *  si a face validarile de format.
     * Metoda verifica pe rand atributele tagului
     * @param codTag 
     */
    @Override
    public void checkTag(int codTag)
    {
        startValidation(codTag);
        // These casts fix the tree shape: the parent must be an Inregistrare and the grandparent
        // an F3000, or a ClassCastException is thrown; db._an_f is the reporting year used by
        // several rules below.
        F3000 db = (F3000) _parent._parent;
        Inregistrare inreg = (Inregistrare) _parent;

         /* atribute */
         // tip_declar(1..4)
        _tip_declar = _validator.nextAttributeInInterval(1L, 4L, "tip_declar", 0, 1, 1);
        // _integerValue and _attributeOK belong to the validator and are replaced on the next
        // read, so they are copied before any other validator call.
        _tip_declar_f = _validator._integerValue;
        _tip_declar_ok = _validator._attributeOK;
        // Example: tip_declar 4 with _an_f 2015 gives R15; the same value with _an_f 2016 passes.
        if (( _tip_declar_f ==2 || _tip_declar_f == 4) && db._an_f <2016)
        {
            _validator.addError(1, "R15", "", "tip_declar in (2,4)  valabil incepand cu anul de raportare 2016");
        }

        // tip_ctr : atribut obligatoriu numai pt tip_declarant=2 (ctr person)
        _tip_ctr = _validator.nextAttributeInList(_params._listaTipCtr,"tip_ctr", 256, 4, 0);
        _tip_ctr_ok = _validator._attributeOK;
        // tip_ctr must be present exactly when tip_declar is 2: R16 rejects it for 1, 3 and 4, and
        // R16b requires it for 2.
        if (( _tip_declar_f == 1 || _tip_declar_f == 3 ||_tip_declar_f == 4) && _tip_ctr!=null)
        {
            _validator.addError(1, "R16", "", "tip_ctr se declara numai pt tip_declar = 2");
        }
        if ( _tip_declar_f == 2 && _tip_ctr==null)
        {
            _validator.addError(1, "R16b", "", "tip_ctr nu poate fi null pt tip_declar = 2");
        }

        // tip_pers ( list(1..8)
        _tip_pers = _validator.nextAttributeInInterval(1L, 8L, "tip_pers", 0, 1, 1);
        _tip_pers_f = _validator._integerValue;
        _tip_pers_ok = _validator._attributeOK;
        // These rules depend on _tip_declar_f having been read above; for example, tip_declar 3
        // with tip_pers 2 triggers only R17b, while tip_declar 1 with tip_pers 5 triggers R35b,
        // plus R17a if the year is before 2016.
        if ( _tip_pers_f > 2 && db._an_f < 2016)
        {
            _validator.addError(1, "R17a", "", "tip_pers > 2 este valabil incepand cu anul de raportare 2016");
        }
        if ( _tip_declar_f == 3 && _tip_pers_f >1)
        {
            _validator.addError(1, "R17b", "", "tip_declar = 3 nu poate fi decat individual(tip_pers=1)");
        }
        if ((_tip_declar_f ==1 || _tip_declar_f ==3 ) && _tip_pers_f >2)
        {
            _validator.addError(1, "R35b", "", "pt tip_declar in (1,3) tip_pers trebuie sa fie in (1,2) ");
        }
        if ((_tip_declar_f ==2 || _tip_declar_f ==4 ) && _tip_pers_f ==2)
        {
            _validator.addError(1, "R35c", "", "pt tip_declar in (2,4) tip_pers trebuie sa fie <> 2");
        }
        // alt_tip_pers ( string(50))
        // tip_pers = 7 <-> _alt_tip_pers != null
        _alt_tip_pers = _validator.nextAttribute("alt_tip_pers", 50, 4, 0);
        _alt_tip_pers_ok = _validator._attributeOK;
        // R18 requires alt_tip_pers exactly when tip_pers is 7, and both directions report under
        // the same code.
        if ( _tip_pers_f == 7 && _alt_tip_pers ==null)
        {
            _validator.addError(1, "R18", "", "Pt tip_pers=7 , alt_tip_pers diferit de null");
        }
        if ( _tip_pers_f != 7 && _alt_tip_pers !=null)
        {
            _validator.addError(1, "R18", "", "Pt tip_pers diferit de 7 , alt_tip_pers e null");
        }
        if (_alt_tip_pers != null )
        {
             if ( _alt_tip_pers.contains("#") || _alt_tip_pers.contains("&") ||
                   _alt_tip_pers.contains("--") ||  _alt_tip_pers.contains("/*"))
                 _validator.addError(1, "Ralt_tip_pers", "", "alt_tip_pers nu poate contine caractere nepermise");
        }

        // Its value drives the R19 bookkeeping and checks below and the tip_detinator_cont rule in
        // aggregation.
        _tip_detinator_cont = _validator.nextAttributeInList(_params._listaTipDetinator,"tip_detinator_cont", 256, 4, 0);
        _tip_detinator_cont_ok = _validator._attributeOK;

        ////////////////////////////////
        // R19:
        if ( _tip_declar_f==2 )
              inreg.etip_declar_2++;
        // The counters and markers on Inregistrare are updated before the R19 checks and whatever
        // those checks report, so they also include persons that fail validation.
        if (_tip_detinator_cont !=null)
        {
            if ( _tip_detinator_cont.equals("CRS101"))
              inreg.eCRS101 = true;
            if ( _tip_detinator_cont.equals("CRS102") ||  _tip_detinator_cont.equals("CRS103")  )
              inreg.eCRS102_103 ++;
            if ( _tip_detinator_cont.equals("FATCA102"))
              inreg.eFATCA102 = true;
           
            // Inside this block the value is never null, so R19a fires for any tip_detinator_cont
            // given with a tip_declar other than 1 or 4.
            if (( _tip_declar_f != 1 && _tip_declar_f != 4) && _tip_detinator_cont!=null)
            {
                _validator.addError(1, "R19a", "", _validator.fillParams("Pt tip_declar diferit de 1 si 4  tip_detinator_cont e null la id_reg @0@", 
                        new Object[]{inreg._id_inreg}));
            }
            // CRS codes are rejected for tip_declar 1 and FATCA codes for tip_declar 4; for
            // example, tip_declar 1 with CRS102 gives R19b, while tip_declar 1 with FATCA101
            // passes here.
            if (_tip_declar_f ==1 & ( _tip_detinator_cont.equals ("CRS101") || _tip_detinator_cont.equals ("CRS102")
                     || _tip_detinator_cont.equals ("CRS103") )
                     )
            {
                _validator.addError(1, "R19b", "", _validator.fillParams("Pt tip_declar =1 , tip_detinator_cont nu poate fi in (CRS101, CRS102, CRS103) la id_reg @0@", 
                        new Object[]{inreg._id_inreg}));
            }
            if ((_tip_declar_f ==4) &
                ( _tip_detinator_cont.equals ("FATCA101") || _tip_detinator_cont.equals ("FATCA102")
                 || _tip_detinator_cont.equals ("FATCA103") || _tip_detinator_cont.equals ("FATCA104") )
               )
            {
                _validator.addError(1, "R19b", "", _validator.fillParams("Pt tip_declar =4, tip_detinator_cont nu poate fi in (FATCA101, FATCA102, FATCA103, FATCA104) la id_reg @0@", 
                        new Object[]{inreg._id_inreg}));
            }
        }

        // data_nastere( DATETIME)
        _data_nastere = _validator.nextAttribute("data_nastere", 10, 4, 0);
        _data_nastere_ok = _validator._attributeOK;
        // SimpleDateFormat is lenient by default, so out-of-range parts roll over (31.02.2000
        // parses as 02.03.2000) instead of failing; only text that does not fit the pattern
        // reaches the ParseException branch.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        if (_data_nastere != null) 
        {
            try 
            {
                Date data = format.parse(_data_nastere);
                Date data2 = format.parse("01.01.1900");
                String an = "01.01.";
                // The upper bound is 1 January of the year after the reporting year: for _an_f
                // 2020 the limit is 01.01.2021, so 31.12.2020 and 01.01.2021 pass, while
                // 02.01.2021 is reported.
                if ( db._an_f > 0)
                 an += Long.toString(db._an_f + 1);

                Date data3 = format.parse(an);
                
                 if ( data.before(data2))
                 {
                    _validator.addError(1, "Rdata_nastere", "", _validator.fillParams("Data nasterii nu poate fi anterioara anului 1900 ", new Object[]{}));

                 }
                  if ( data.after(data3))
                 {
                    _validator.addError(1, "Rdata_nastere", "", _validator.fillParams("Data nasterii nu poate fi ulterioara anului de raportare ", new Object[]{}));

                 }
            } 
            catch (ParseException ex) 
            {
                _validator.addError(1, "Rdata_nastere", "", "Format data_nastere incorect");
            }
        }
        // oras nastere
        _oras_nastere = _validator.nextAttribute("oras_nastere", 100, 4, 0);
        _oras_nastere_ok = _validator._attributeOK;
        // Birth-place attributes (R21 to R24) are allowed only for individuals, that is tip_pers
        // 1.
        if ( _tip_pers_f!= 1 && _oras_nastere!=null)
        {
            // eroare oras_nastere
            _validator.addError(1, "R21", "", _validator.fillParams("Pt tip_pers diferit de 1 , oras_nastere=null pt id_inreg=@0@", 
                        new Object[]{inreg._id_inreg}));

        }
        // Forbidden values are matched as whole strings by binary search over _val_nepermise,
        // which must be sorted for the result to hold.
        if ( _oras_nastere != null && Arrays.binarySearch(_params._val_nepermise, _oras_nastere) >=0)
        {
            // eroare oras_nastere
            _validator.addError(1, "R_oras_nastere", "", _validator.fillParams("Oras nastere nu poate contine valori nepermise pt id_inreg=@0@", 
                        new Object[]{inreg._id_inreg}));

        }

        // sub oras nastere
        _sub_oras_nastere = _validator.nextAttribute("sub_oras_nastere", 100, 4, 0);
        _sub_oras_nastere_ok = _validator._attributeOK;
        if ( _sub_oras_nastere != null && Arrays.binarySearch(_params._val_nepermise, _sub_oras_nastere) >=0)
        {
            // eroare sub_oras_nastere
            _validator.addError(1, "R_sub_oras_nastere", "", _validator.fillParams("sub_oras_nastere nu poate contine valori nepermise pt id_inreg=@0@", 
                        new Object[]{inreg._id_inreg}));

        }
        if ( _tip_pers_f != 1 && _sub_oras_nastere!=null)
        {
            _validator.addError(1, "R22", "", "Pt tip_pers diferit de 1 , sub_oras_nastere=null ");
        }

        // cod_tara_nastere
        _cod_tara_nastere = _validator.nextAttributeInList(_params._nomenclatorTari, "cod_tara_nastere", 3, 1, 0);
        _cod_tara_nastere_ok = _validator._attributeOK;
        if ( _tip_pers_f != 1 && _cod_tara_nastere!=null)
        {
            _validator.addError(1, "R23", "", "Pt tip_pers diferit de 1 , cod_tara_nastere=null ");
        }
        // Unlike the flags set by child tags, _flag_pj is decided here at the start tag, from
        // tip_pers alone.
        if ( _tip_pers_f != 1 )
            _flag_pj = true;

        // fost_nume_tara
        _fost_nume_tara = _validator.nextAttribute ("fost_nume_tara", 100, 4, 0 );
        _fost_nume_tara_ok = _validator._attributeOK;
        if ( _tip_pers_f != 1 && _fost_nume_tara!=null)
        {
            _validator.addError(1, "R24", "", "Pt tip_pers diferit de 1 , fost_nume_tara=null ");
        }
        if ( _fost_nume_tara != null )
        {
            if ( Arrays.binarySearch(_params._val_nepermise, _fost_nume_tara) >=0)
            {
             _validator.addError(1, "R_fost_nume_tara", "", "fost_nume_tara nu poate avea valori nepermise ");
            }
            // valoarea nu poate fi numerica
            try
            {
                // Parsing succeeds only for a whole-number string such as "123", which is then
                // reported; any exception is swallowed, meaning the value is accepted.
                Long.parseLong(_fost_nume_tara);
                _validator.addError(1, "R_fost_nume_tara", "", "fost_nume_tara nu poate avea valori nepermise ");
            } catch(Exception ex )
            {
                // nu este numeric: valoare acceptata
            }

        }
        // R.CtrSubst1: a controlling person (tip_declar 2) must be an individual.
        if (  _tip_declar_f == 2 && _tip_pers_f!=1)
        {
            // eroare
            _validator.addError( 1, "R.CtrSubst1", "", _validator.fillParams("Daca persoana este de tip controlling person  ( tip_declar =2) atunci tip_pers=1 ( persoana fizica)", new Object[]{}));
        }
        //cui_pers
        _cui_pers = _validator.nextAttributeAsCif("cui_pers", 2);
        // Its status is kept like the others, but no rule in this class reads _cui_pers;
        // aggregation relies on _flag_cuipers instead.
        _cui_pers_ok = _validator._attributeOK;
        // This year check works on the text itself: characters 6 to 9 hold the year, so
        // "15.03.1890" with _an_f 2016 gives 1890 < 1896 and an error where @0@ is 1896 and @1@ is
        // 1890.
        if (_data_nastere !=null && _data_nastere.matches("\\d\\d\\.\\d\\d\\.\\d{4}"))
        {
            long an_nastere = Long.parseLong(_data_nastere.substring(6,10) );
            if (an_nastere < db._an_f-120  )
             _validator.addError(1, "R.data_nastere", "", _validator.fillParams("data nasterii(@1@) nu poate fi mai mica de an_raportare -120 (@0@)", 
                            new Object[]{Long.toString(db._an_f -120), Long.toString(an_nastere)}));

        }

        endValidation(codTag);
    }  // end checkTag()

  /*
   * aggregation() este apelat de catre parser la EndTag.
   */
    @Override
    public void aggregation(int codTag)
    {
        // _agg_id on F3000 is incremented at every PERSOANA end tag, while the counts below are
        // kept on the Inregistrare parent.
        F3000 db = (F3000) _parent._parent;
        db._agg_id ++;
        Inregistrare dbb = (Inregistrare) _parent;

        if (  _tip_declar_f == 2 )
        {
            dbb.count_persoane2++;
        }

        if (  _tip_declar_f == 3 )
        {
            dbb.count_persoane3++;
        }

        dbb.count_persoane ++;
        // R.CtrSubst ( rezidenta este obligatorie pentru 2 si 3)
        if ( ( _tip_declar_f ==2 || _tip_declar_f == 3) && ! _flag_rezidenta )
        {
              _validator.addError(1, "R.CtrSubst", "", _validator.fillParams("Daca persoana este de tip controlling person sau substantial owner ( tip_declar in (2,3)) atunci rezidenta este obligatorie", new Object[]{}));
        }
        // When a record holds several persons, the last person with tip_declar 1 or 4 decides
        // _tip_declarat and _declar.
        if ( _tip_declar_f == 1 )
            dbb._tip_declarat = 1;
        if ( _tip_declar_f == 4 )
            dbb._tip_declarat = 4;
       
        dbb._nr_pers ++;
        if ( _tip_declar_f == 1 )
        {
            dbb._nr_detinator ++;
            // A tip_declar 1 person clears db.crs and a tip_declar 4 person clears db.fatca;
            // nothing in this class sets them back to true.
            db.crs = false;
        }
        if ( _tip_declar_f == 4 )
        {
            dbb._nr_detinator ++;
            db.fatca = false;
        }
        // eraportare1 marks that persons with tip_declar 1 or 3 were seen, and eraportare2 marks
        // those with 2 or 4.
        if ( _tip_declar_f == 3 || _tip_declar_f == 1)
        {
           db.eraportare1 = 1;
        }
        if ( _tip_declar_f == 2 || _tip_declar_f == 4)
        {
             db.eraportare2 = 1;
        }
        // R.InregFatca: a tip_declar 1 person requires a GIIN on the F3000 root.
        if ( db._giin == null && _tip_declar_f == 1)
        {
              _validator.addError(1, "R.InregFatca", "", _validator.fillParams("Nu se pot declara inregistrari pt FATCA daca GIIN = null", new Object[]{}));
        }
        if ( _tip_declar_f == 2 )
        {
             dbb._nr_ctr ++;
        }
        if ( _tip_declar_f == 3 )
        {
             dbb._nr_subst ++;
        }

        if ( _tip_declar_f ==1 && _tip_pers_f ==1 )
             dbb._tip_pers = 1;
            
        if ( _tip_declar_f ==1 || _tip_declar_f ==4 )
               dbb._declar = _tip_declar_f;
                
        // R20 requires data_nastere from an individual without a TIN section; for tip_declar other
        // than 1 and 3, the second rule also needs at least one birth-place field. For example, an
        // individual with tip_declar 2, no TIN and no date gets both R20 errors.
        if ( _flag_tin == false && _data_nastere==null && _tip_pers_f == 1   )
              _validator.addError(1, "R20", "", "Daca nu este declarat tin-ul atunci data_nastere este obligatorie ");
        if ( _tip_pers_f == 1 && _tip_declar_f != 1  && _tip_declar_f != 3 
                && _flag_tin == false   && (_data_nastere==null || 
                (_oras_nastere==null && _cod_tara_nastere==null &&_fost_nume_tara==null)))
              _validator.addError(1, "R20", "", "Daca nu este declarat tin-ul atunci " +
                      "data_nastere si (oras_nastere sau tara_nastere sau fost_nume_tara) sunt obligatorii");
        // R20.1 and R20.2 differ only in the tip_declar group they cover: a non-individual needs
        // either a TIN section or _flag_cuipers.
        if ( _tip_pers_f > 1 && _flag_tin == false  && _flag_cuipers == false 
                && (_tip_declar_f ==1 || _tip_declar_f ==4) )
        {
              _validator.addError(1, "R20.1", "", _validator.fillParams("Pt persoane juridice sectiunea tin este obligatorie la id_inreg @0@", 
                        new Object[]{ dbb._id_inreg}));

       
        }
        if ( _tip_pers_f > 1 && _flag_tin == false  && _flag_cuipers == false 
              && (_tip_declar_f ==2 || _tip_declar_f ==3) )
        {
              _validator.addError(1, "R20.2", "", _validator.fillParams("Pt persoane juridice sectiunea tin este obligatorie la id_inreg @0@", 
                        new Object[]{ dbb._id_inreg}));

       
        }

        // R35 and R20a rely on flags set by child tags: nationality, middle name and the other
        // name sections are allowed only for tip_pers 1.
        if ( _tip_pers_f != 1 && _flag_nationalitate)
        {
            _validator.addError(1, "R35", "", "pt tip_pers diferit de  1 nu se declara nationalitatea");
        }
        if ( _tip_pers_f > 1 &&  (_flag_mijl || _flag_sufix || _flag_generatie || _flag_titlu))
              _validator.addError(1, "R20a", "", "Daca tip_pers diferit de 1 atunci "+
                      "nu se declara urmatoarele sectiuni : mijl , generatie, sufix, titlu ");

        if ( (_tip_declar_f == 1 || _tip_declar_f == 4))
        {
            // For tip_declar 1 or 4, a missing tip_detinator_cont is reported twice, once plain
            // and once with the record id.
            if ( _tip_detinator_cont == null )
            {
              _validator.addError(1, "Rtip_detinator_cont", "", 
                      "Daca tip_declar in (1,4) atunci tip_detinator_cont <> null ");

              _validator.addError(1, "Rtip_detinator_cont", "", 
                      _validator.fillParams ("Daca tip_declar in (1,4) atunci tip_detinator_cont <> null la id_inreg @0@",
                       new Object[]{dbb._id_inreg}));
            }

        }
        
    } // end aggregation()

   /*
    * Initializari necesare la fiecare tag nou
    */
    @Override
    public void initialization()
    {
         // Every field and flag is reset so nothing from the previous PERSOANA carries into the
         // next; a stale _flag_tin or _flag_mijl would otherwise change the outcome of the end-tag
         // rules.
         _tip_declar = null;
         _tip_declar_f =0;
         _tip_declar_ok = false;
         _tip_ctr = null;
         _tip_ctr_ok = false;
         _tip_pers = null;
         _tip_pers_f=0;
         _tip_pers_ok = false;
         _alt_tip_pers = null;
         _alt_tip_pers_ok = false;
         _tip_detinator_cont = null;
         _tip_detinator_cont_ok = false;
         _data_nastere = null;
         _data_nastere_ok = false;
         _oras_nastere = null;
         _oras_nastere_ok = false;
         _sub_oras_nastere = null;
         _sub_oras_nastere_ok = false;
        _cod_tara_nastere = null;
        _cod_tara_nastere_ok = false;
        _fost_nume_tara = null;
        _fost_nume_tara_ok = false;
        _cui_pers = null;
        _cui_pers_ok = false;
 
        //Flags
        _flag_pj = false;  // este persoana juridica
        _flag_mijl = false;
        _flag_generatie = false;
        _flag_sufix = false;
        _flag_titlu = false;
        _flag_tin =false;
        _flag_nationalitate = false;
        _flag_rezidenta = false;
        _flag_cuipers = false;
    }  // end initialization()
}
