/*
 * Loads one declaration into the database through stored functions. connectDB prepares one
 * callable statement per record kind on the inherited connection, and it also prepares a statement
 * on a secondary connection that it obtains by reflection. Each insert method then binds one
 * record's fields and runs its function. Every call made here uses the same layout: the function's
 * text result at index 1, an integer out value at index 2, and the inputs from index 3. The insert
 * methods catch every Throwable and return the inherited establishResults text. endDeclaratie
 * reads both out values itself and logs any code above 1. connectDB must run first, because every
 * statement stays null until then.
 */
package miretix.v3;

import dec.DECDbAccessRoot;
import dec.LogTrace;

import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 * One instance keeps its prepared statements for as long as its connections live, so each insert
 * call only rebinds parameters and executes. The methods never close or re-prepare a statement.
 */
public class DbAccessImpl extends DECDbAccessRoot {

    /**
     * Each statement is prepared once in connectDB and reused by its matching method for every
     * record. A field stays null if connectDB has not run, or if it failed before reaching that
     * field.
     */
    private CallableStatement cstmtEndDeclaratie; 
    private CallableStatement cstmtF3000; 
    private CallableStatement cstmtInregistrare; 
    private CallableStatement cstmtPersoane; 
    private CallableStatement cstmtTin; 
    private CallableStatement cstmtRezidenta; 
    private CallableStatement cstmtNationalitate; 
    private CallableStatement cstmtAdresa; 
    private CallableStatement cstmtDenumire; 
    private CallableStatement cstmtTitlu; 
    private CallableStatement cstmtGeneratie; 
    private CallableStatement cstmtSufix; 
    private CallableStatement cstmtMijl; 
    private CallableStatement cstmtCont; 
    private CallableStatement cstmtPlati; 
    private CallableStatement cstmtSponsored; 
    private CallableStatement cstmtSponsoredN; 
    private CallableStatement cstmtRezidentaS; 
    private CallableStatement cstmtAdresaS; 
    private CallableStatement cstmtDenumireS; 
    private CallableStatement cstmtPoolReport; 
    private CallableStatement cstmtSold;
    private CallableStatement cstmtCuiPers;
    private CallableStatement cstmtRezidentaSN;
    private CallableStatement cstmtAdresaSN; 
    private CallableStatement cstmtDenumireSN; 
     
    

  // Secondary database connection
    private Connection _connection2;
    /**
     * Prepared on the secondary connection against CONTRIBPF.buletin_nif, with the return value at
     * index 1 and six arguments after it. Only connectDB touches it, and it is set only after the
     * secondary connection was obtained.
     */
    private CallableStatement verif_id_corectie;



    
    /**
     * Returns the parent's result when every step succeeds. A failure returns text instead of
     * throwing, so callers have to inspect the returned string.
     */
    @Override
    public String connectDB(Connection connection) {
       String ret = null;
      try {
        // The parent call runs first. The statements below are prepared on the inherited
        // _connection field, not on the argument directly.
        ret = super.connectDB(connection);

        // In the call syntax, the first placeholder is the function's return value and the rest
        // are its arguments in order. The methods register index 2 as an INTEGER out value, which
        // means the first argument of every f3000_loader function is an out parameter.
        cstmtEndDeclaratie = _connection.prepareCall("{? = call f3000_loader.end_declaratie(?, ?)}"); 
        // Worked count: 21 placeholders are 1 return value, 1 out argument and 19 inputs. That is
        // why insertF3000 binds indexes 3 through 21. Adding a function argument means adding one
        // placeholder here and one setString there, at the same position.
        cstmtF3000 = _connection.prepareCall("{? = call f3000_loader.insert_F3000_2025(?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}"); 
        cstmtInregistrare = _connection.prepareCall("{? = call f3000_loader.insert_inregistrare_2023(?, ?, ?, ?, ?)}"); 
        cstmtPersoane = _connection.prepareCall("{? = call f3000_loader.insert_persoane(?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}"); 
        cstmtTin = _connection.prepareCall("{? = call f3000_loader.insert_tin(?, ?, ?, ?)}"); 
        cstmtRezidenta = _connection.prepareCall("{? = call f3000_loader.insert_rezidenta(?, ?, ?, ?)}"); 
        cstmtNationalitate = _connection.prepareCall("{? = call f3000_loader.insert_nationalitate(?, ?)}"); 
        cstmtAdresa = _connection.prepareCall("{? = call f3000_loader.insert_adresa(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}"); 
        cstmtDenumire = _connection.prepareCall("{? = call f3000_loader.insert_denumire(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}"); 
        cstmtTitlu = _connection.prepareCall("{? = call f3000_loader.insert_titlu(?, ?)}"); 
        cstmtGeneratie = _connection.prepareCall("{? = call f3000_loader.insert_generatie(?, ?)}"); 
        cstmtSufix = _connection.prepareCall("{? = call f3000_loader.insert_sufix(?, ?)}"); 
        cstmtCuiPers = _connection.prepareCall("{? = call f3000_loader.insert_cuiPers(?, ?)}"); 

        cstmtMijl = _connection.prepareCall("{? = call f3000_loader.insert_mijl(?, ?, ?)}"); 
        cstmtCont = _connection.prepareCall("{? = call f3000_loader.insert_cont(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}"); 
        cstmtPlati = _connection.prepareCall("{? = call f3000_loader.insert_plati(?, ?, ?, ?, ?, ?, ?)}"); 
        cstmtSponsored = _connection.prepareCall("{? = call f3000_loader.insert_sponsored_2025(?, ?, ?, ?, ?)}"); 
        cstmtRezidentaS = _connection.prepareCall("{? = call f3000_loader.insert_rezidentaS(?, ?)}"); 
        cstmtAdresaS = _connection.prepareCall("{? = call f3000_loader.insert_adresaS(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}"); 
        cstmtDenumireS = _connection.prepareCall("{? = call f3000_loader.insert_denumireS(?, ?, ?)}"); 
        cstmtPoolReport = _connection.prepareCall("{? = call f3000_loader.insert_poolReport_2023(?,?, ?, ?, ?, ?, ?, ?)}"); 
        cstmtSold = _connection.prepareCall("{? = call f3000_loader.insert_sold(?, ?, ?, ?, ?, ?)}"); 
        cstmtSponsoredN = _connection.prepareCall("{? = call f3000_loader.insert_sponsoredN(?, ?, ?, ?, ?)}"); 
        cstmtRezidentaSN = _connection.prepareCall("{? = call f3000_loader.insert_rezidentaSN(?, ?)}");
        cstmtAdresaSN = _connection.prepareCall("{? = call f3000_loader.insert_adresaSN(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}"); 
        cstmtDenumireSN = _connection.prepareCall("{? = call f3000_loader.insert_denumireSN(?, ?, ?)}"); 

          // sa pregatesc si conexiunea secundara folosita pentru verificare id_corectie
          Class con = Class.forName("validator.DECConnection");
          // The class is looked up by name at runtime and its static methods are invoked with a
          // null receiver. A missing class or method therefore surfaces as an exception caught
          // below, not as a compile error.
          Method mth = con.getMethod("getConnection", String.class);
          // The argument "connection3" selects which configured connection the helper returns. A
          // null result means it could not connect.
          _connection2 = (Connection) mth.invoke(null,"connection3");
          // In this branch verif_id_corectie is never prepared. The primary statements above are
          // already prepared, though, so the insert methods can still run.
          if (_connection2 == null) {
              mth = con.getMethod("getEroareConectare");
              String err = (String) mth.invoke(null);
              // The error message is used only if it has more than one non-blank character;
              // otherwise the fixed text is recorded. The error is recorded with severity 4, and the
              // method returns the recorded message.
              return establishResults((err != null && err.trim().length()>1)?err:"eroare conexiune secundara", 4, "conectare la BD secundara");
          }
          // Reached only when _connection2 is non-null, so this prepareCall never runs on a null
          // connection.
          verif_id_corectie = _connection2.prepareCall("{? = call CONTRIBPF.buletin_nif(?,?,?,?,?, ?)}");
      }
      catch (Throwable ex) {
         // This catches failures from the parent call, from any prepareCall and from reflection.
         // An exception thrown inside an invoked method arrives wrapped, so its text names the
         // wrapper. Statements prepared before the failure keep their values; the later ones
         // remain null.
         return ex.toString();
      }
      return ret;
    }



/**
 * endDeclaratie
 * @return returnarea erorilor
 */  
    public String endDeclaratie(int err) {
      String str = null;
      int typeErr = 0;
      try {
         cstmtEndDeclaratie.registerOutParameter(1, Types.VARCHAR);
         cstmtEndDeclaratie.registerOutParameter(2, Types.INTEGER);
         // The caller's err value is the function's second argument. It sits after the out code at
         // index 2.
         cstmtEndDeclaratie.setInt(3, err);

         cstmtEndDeclaratie.execute(); 
         // A failure while reading the results is classified the same way as a failure to execute,
         // with code 4 and the exception text as the message.
         try {
           str = cstmtEndDeclaratie.getString(1);
           typeErr = cstmtEndDeclaratie.getInt(2); 
         } catch(Throwable ex) {
           typeErr = 4;
           str = ex.toString(); 
         }
      } catch(Throwable ex) {
        typeErr = 4;
        str = ex.toString(); 
      }

      // Only codes above 1 are logged, at level 2. For example, a returned code 1 is silent and a
      // caught exception (code 4) is logged. The text is returned either way.
      if (typeErr>1) LogTrace.log("eroare endDeclaratie: "+str, 2);
      return str;
    }

/**
 * insertF3000
 * @return da categoria eroarii
 */  
    public String insertF3000(F3000 obj) {
      String type = "F3000";
      try {
         cstmtF3000.registerOutParameter(1, Types.VARCHAR);
         cstmtF3000.registerOutParameter(2, Types.INTEGER);
         cstmtF3000.setString(3, obj._luna); 
         cstmtF3000.setString(4, obj._an); 
         cstmtF3000.setString(5, obj._cui); 
         cstmtF3000.setString(6, obj._giin); 
         cstmtF3000.setString(7, obj._denumire); 
         cstmtF3000.setString(8, obj._nume_declar); 
         cstmtF3000.setString(9, obj._prenume_declar); 
         cstmtF3000.setString(10, obj._functie_declar); 
         // Amounts and flags are bound as text, like every other field here. Any conversion to
         // numbers or dates happens on the database side.
         cstmtF3000.setString(11, obj._totalPlata_A); 
         cstmtF3000.setString(12, obj._exista); 
         cstmtF3000.setString(13, obj._cifS); 
         cstmtF3000.setString(14, obj._giinS); 
         cstmtF3000.setString(15, obj._d_rec); 
         cstmtF3000.setString(16, obj._tip_raportare);
         cstmtF3000.setString(17, obj._tip_raportor);
         cstmtF3000.setString(18, obj._fillerCategory);
         cstmtF3000.setString(19, obj._sponsNoData);
         
         cstmtF3000.setString(20, obj._denFond);
         cstmtF3000.setString(21, obj._nrRegASF);

         cstmtF3000.execute(); 

         return establishResults(cstmtF3000, type);
      }catch (Throwable ex) {
         // Every Throwable ends up here with severity 4 under the same label. That includes a
         // NullPointerException when connectDB has not prepared the statement.
         return establishResults(ex.toString(), 4, type);
      }
    }


/**
 * insert tabela inregistrare
 * @return da categoria eroarii
 */  
    public String insertInregistrare(Inregistrare obj) {
      String type = "inregistrare";
      try {
         cstmtInregistrare.registerOutParameter(1, Types.VARCHAR);
         cstmtInregistrare.registerOutParameter(2, Types.INTEGER);
         cstmtInregistrare.setString(3, obj._d_rec1); 
         cstmtInregistrare.setString(4, obj._id_inreg); 
         cstmtInregistrare.setString(5, obj._id_initial);
         cstmtInregistrare.setString(6, obj.tip_corectie);

         cstmtInregistrare.execute(); 
         return establishResults(cstmtInregistrare, type);
      } catch(Throwable ex) {    
         return establishResults(ex.toString(), 4, type);
      }
    }


/**
 * insert tabela poolReport
 * @return da categoria eroarii
 */  
    public String insertPoolReport(PoolReport obj) {
      String type = "poolReport";
      try {
         cstmtPoolReport.registerOutParameter(1, Types.VARCHAR);
         cstmtPoolReport.registerOutParameter(2, Types.INTEGER);
         cstmtPoolReport.setString(3, obj._d_rec1); 
         cstmtPoolReport.setString(4, obj._id_inreg); 
         cstmtPoolReport.setString(5, obj._tip_detinator); 
         cstmtPoolReport.setString(6, obj._nr_conturi); 
         cstmtPoolReport.setString(7, obj._balanta); 
         cstmtPoolReport.setString(8, obj._moneda);
         cstmtPoolReport.setString(9, obj._tip_corectie);
        
         cstmtPoolReport.execute(); 
         return establishResults(cstmtPoolReport, type);
      } catch(Throwable ex) {    
         return establishResults(ex.toString(), 4, type);
      }
    }


/**
 * sponsored entities (SE) management
 */  
  public String insertSponsored(Sponsored obj) {
    String type = "sponsored";
    try {
       cstmtSponsored.registerOutParameter(1, Types.VARCHAR);
       cstmtSponsored.registerOutParameter(2, Types.INTEGER);
       cstmtSponsored.setString(3, obj._tip_entitate); 
       cstmtSponsored.setString(4, obj._identif); 
       cstmtSponsored.setString(5, obj._cui);
       cstmtSponsored.setString(6, obj._fillerCategory);

       cstmtSponsored.execute(); 
       return establishResults(cstmtSponsored, type);
    } catch(Throwable ex) {
       return establishResults(ex.toString(), 4, type);
    }
  }
    
  /**
   * Binds the same four fields as insertSponsored but calls insert_sponsoredN. Results are labeled
   * "sponsoredN", so the two kinds stay apart in error reports.
   */
  public String insertSponsoredN(SponsoredN obj) {
    String type = "sponsoredN";
    try {
       cstmtSponsoredN.registerOutParameter(1, Types.VARCHAR);
       cstmtSponsoredN.registerOutParameter(2, Types.INTEGER);
       cstmtSponsoredN.setString(3, obj._tip_entitate); 
       cstmtSponsoredN.setString(4, obj._identif); 
       cstmtSponsoredN.setString(5, obj._cui);
       cstmtSponsoredN.setString(6, obj._fillerCategory);

       cstmtSponsoredN.execute(); 
       return establishResults(cstmtSponsoredN, type);
    } catch(Throwable ex) {
       return establishResults(ex.toString(), 4, type);
    }
  }
    
 // cuiPers
  public String insertCuiPers(Cui_pers obj) {
    String type = "cui_pers";
    try {
       cstmtCuiPers.registerOutParameter(1, Types.VARCHAR);
       cstmtCuiPers.registerOutParameter(2, Types.INTEGER);
       cstmtCuiPers.setString(3, obj._cuiPers); 

       cstmtCuiPers.execute(); 
       return establishResults(cstmtCuiPers, type);
    } catch(Throwable ex) {
       return establishResults(ex.toString(), 4, type);
    }
  }
  
    
   // sponsored entities
  public String insertRezidentaS(RezidentaS obj) {
    String type = "rezidentaS";
    try {
       cstmtRezidentaS.registerOutParameter(1, Types.VARCHAR);
       cstmtRezidentaS.registerOutParameter(2, Types.INTEGER);
       cstmtRezidentaS.setString(3, obj._cod_tara_rez); 

       cstmtRezidentaS.execute(); 
       return establishResults(cstmtRezidentaS, type);
    } catch(Throwable ex) {
       return establishResults(ex.toString(), 4, type);
    }
  }
    
  /**
   * Same binding as insertRezidentaS, sent to insert_rezidentaSN under its own label.
   */
  public String insertRezidentaSN(RezidentaSN obj) {
    String type = "rezidentaSN";
    try {
       cstmtRezidentaSN.registerOutParameter(1, Types.VARCHAR);
       cstmtRezidentaSN.registerOutParameter(2, Types.INTEGER);
       cstmtRezidentaSN.setString(3, obj._cod_tara_rez); 

       cstmtRezidentaSN.execute(); 
       return establishResults(cstmtRezidentaSN, type);
    } catch(Throwable ex) {
       return establishResults(ex.toString(), 4, type);
    }
  }
    

/**
 * insertPersoane
 * @return returnarea erorilor
 */  
    public String insertPersoane(Persoane obj) {
      String type = "persoane";
      try {
         cstmtPersoane.registerOutParameter(1, Types.VARCHAR);
         cstmtPersoane.registerOutParameter(2, Types.INTEGER);
         cstmtPersoane.setString(3, obj._tip_declar); 
         cstmtPersoane.setString(4, obj._tip_ctr); 
         cstmtPersoane.setString(5, obj._tip_pers); 
         cstmtPersoane.setString(6, obj._alt_tip_pers); 
         cstmtPersoane.setString(7, obj._tip_detinator_cont); 
         cstmtPersoane.setString(8, obj._data_nastere); 
         cstmtPersoane.setString(9, obj._oras_nastere); 
         cstmtPersoane.setString(10, obj._sub_oras_nastere); 
         cstmtPersoane.setString(11, obj._cod_tara_nastere); 
         cstmtPersoane.setString(12, obj._fost_nume_tara);
         
         cstmtPersoane.setString(13, obj._cui_pers);

         cstmtPersoane.execute(); 
         return establishResults(cstmtPersoane, type);
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    }    
   


/**
 * insertTin
 * @return returnarea erorilor
 */  
    public String insertTin(Tin obj) {
      String type = "tin";
      try {
         cstmtTin.registerOutParameter(1, Types.VARCHAR);
         cstmtTin.registerOutParameter(2, Types.INTEGER);
         cstmtTin.setString(3, obj._tip_in); 
         cstmtTin.setString(4, obj._cod_tara); 
         cstmtTin.setString(5, obj._identif); 
         cstmtTin.execute();  
         return establishResults(cstmtTin, type);
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    }    
   

/**
 * insertRezidenta
 * @return returnarea erorilor
 */  
    public String insertRezidenta(Rezidenta obj) {
      String type = "rezidenta";
      try {
         cstmtRezidenta.registerOutParameter(1, Types.VARCHAR);
         cstmtRezidenta.registerOutParameter(2, Types.INTEGER);
         cstmtRezidenta.setString(3, obj._indiciu); 
         cstmtRezidenta.setString(4, obj._detalii_indiciu); 
         cstmtRezidenta.setString(5, obj._cod_tara_rez); 
         cstmtRezidenta.execute();  
         return establishResults(cstmtRezidenta, type);
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    }    

    


/**
 * insertNationalitate
 * @return returnarea erorilor
 */  
    public String insertNationalitate(Nationalitate obj) {
      String type = "nationalitate";
      try {
         cstmtNationalitate.registerOutParameter(1, Types.VARCHAR);
         cstmtNationalitate.registerOutParameter(2, Types.INTEGER);
         cstmtNationalitate.setString(3, obj._nationalitate); 
         cstmtNationalitate.execute();  
         return establishResults(cstmtNationalitate, type);
      } catch(Throwable ex) {  
         return establishResults(ex.toString(), 4, type);
      }
    }    


/**
 * insertAdresa
 * @return returnarea erorilor
 */  
    public String insertAdresa(Adresa obj) {
      String type = "adresa";
      try {
         cstmtAdresa.registerOutParameter(1, Types.VARCHAR);
         cstmtAdresa.registerOutParameter(2, Types.INTEGER);
         cstmtAdresa.setString(3, obj._tip_adresa); 
         cstmtAdresa.setString(4, obj._cod_tara_adresa); 
         cstmtAdresa.setString(5, obj._adresa_free); 
         cstmtAdresa.setString(6, obj._strada); 
         cstmtAdresa.setString(7, obj._bloc); 
         cstmtAdresa.setString(8, obj._ap);
         
         cstmtAdresa.setString(9, obj._etaj); 
         cstmtAdresa.setString(10, obj._nume_district); 
         cstmtAdresa.setString(11, obj._pob); 
         cstmtAdresa.setString(12, obj._cod_postal); 
         cstmtAdresa.setString(13, obj._oras); 
         cstmtAdresa.setString(14, obj._sub_tara); 
         cstmtAdresa.execute();  
         return establishResults(cstmtAdresa, type);
      } catch(Throwable ex) {  
         return establishResults(ex.toString(), 4, type);
      }
    }    

    

/**
 * adresa sponsored
 * @return returnarea erorilor
 */  
    public String insertAdresaS(AdresaS obj) {
      String type = "adresaS";
      try {
         cstmtAdresaS.registerOutParameter(1, Types.VARCHAR);
         cstmtAdresaS.registerOutParameter(2, Types.INTEGER);
         cstmtAdresaS.setString(3, obj._tip_adresa); 
         cstmtAdresaS.setString(4, obj._cod_tara_adresa); 
         cstmtAdresaS.setString(5, obj._adresa_free); 
         cstmtAdresaS.setString(6, obj._strada); 
         cstmtAdresaS.setString(7, obj._bloc); 
         cstmtAdresaS.setString(8, obj._ap);
         
         cstmtAdresaS.setString(9, obj._etaj); 
         cstmtAdresaS.setString(10, obj._nume_district); 
         cstmtAdresaS.setString(11, obj._pob); 
         cstmtAdresaS.setString(12, obj._cod_postal); 
         cstmtAdresaS.setString(13, obj._oras); 
         cstmtAdresaS.setString(14, obj._sub_tara); 
         cstmtAdresaS.execute();  
         return establishResults(cstmtAdresaS, type);
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    }    


  /**
   * Same twelve fields and order as insertAdresa, sent to insert_adresaSN under the "adresaSN"
   * label.
   */
  public String insertAdresaSN(AdresaSN obj) {
    String type = "adresaSN";
    try {
       cstmtAdresaSN.registerOutParameter(1, Types.VARCHAR);
       cstmtAdresaSN.registerOutParameter(2, Types.INTEGER);
       cstmtAdresaSN.setString(3, obj._tip_adresa); 
       cstmtAdresaSN.setString(4, obj._cod_tara_adresa); 
       cstmtAdresaSN.setString(5, obj._adresa_free); 
       cstmtAdresaSN.setString(6, obj._strada); 
       cstmtAdresaSN.setString(7, obj._bloc); 
       cstmtAdresaSN.setString(8, obj._ap);

       cstmtAdresaSN.setString(9, obj._etaj); 
       cstmtAdresaSN.setString(10, obj._nume_district); 
       cstmtAdresaSN.setString(11, obj._pob); 
       cstmtAdresaSN.setString(12, obj._cod_postal); 
       cstmtAdresaSN.setString(13, obj._oras); 
       cstmtAdresaSN.setString(14, obj._sub_tara); 
       cstmtAdresaSN.execute();  
       return establishResults(cstmtAdresaSN, type);
    } catch(Throwable ex) {
       return establishResults(ex.toString(), 4, type);
    }
  }

    /**
 * insertDenumire
 * @return returnarea erorilor
 */  
    public String insertDenumire(Denumire obj) {
      String type = "denumire";
      try {
         cstmtDenumire.registerOutParameter(1, Types.VARCHAR);
         cstmtDenumire.registerOutParameter(2, Types.INTEGER);
         cstmtDenumire.setString(3, obj._tip_nume); 
         cstmtDenumire.setString(4, obj._gen); 
         cstmtDenumire.setString(5, obj._denumire); 
         cstmtDenumire.setString(6, obj._titlu_prec); 
         cstmtDenumire.setString(7, obj._suf_general); 
         cstmtDenumire.setString(8, obj._nume1); 
         cstmtDenumire.setString(9, obj._tip_nume1); 
         cstmtDenumire.setString(10, obj._nume2); 
         cstmtDenumire.setString(11, obj._tip_nume2); 
         cstmtDenumire.setString(12, obj._tip_prefix); 
         cstmtDenumire.setString(13, obj._prefix); 
   
         cstmtDenumire.execute();  
         
         return establishResults(cstmtDenumire, type);
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    }    
   

/**
 * denumire sponsored 
 * @return returnarea erorilor
 */  
    public String insertDenumireS(DenumireS obj) {
      String type = "denumireS";
      try {
         cstmtDenumireS.registerOutParameter(1, Types.VARCHAR);
         cstmtDenumireS.registerOutParameter(2, Types.INTEGER);
         cstmtDenumireS.setString(3, obj._tip_nume); 
         cstmtDenumireS.setString(4, obj._denumire); 

         cstmtDenumireS.execute();  
         return establishResults(cstmtDenumireS, type);
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    }    
   
   /**
    * Same two inputs as insertDenumireS, sent to insert_denumireSN.
    */
   public String insertDenumireSN(DenumireSN obj) {
     String type = "denumireSN";
     try {
        cstmtDenumireSN.registerOutParameter(1, Types.VARCHAR);
        cstmtDenumireSN.registerOutParameter(2, Types.INTEGER);
        cstmtDenumireSN.setString(3, obj._tip_nume); 
        cstmtDenumireSN.setString(4, obj._denumire); 

        cstmtDenumireSN.execute();  
        return establishResults(cstmtDenumireSN, type);
     } catch(Throwable ex) {
        return establishResults(ex.toString(), 4, type);
     }
   }    

/**
 * insertTitlu
 * @return returnarea erorilor
 */  
    public String insertTitlu(Titlu obj) {
      String type = "titlu";
      try {
         cstmtTitlu.registerOutParameter(1, Types.VARCHAR);
         cstmtTitlu.registerOutParameter(2, Types.INTEGER);
         cstmtTitlu.setString(3, obj._titlu); 

         cstmtTitlu.execute();  
         return establishResults(cstmtTitlu, type);
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    }    
   



/**
 * insertGeneratie
 * @return returnarea erorilor
 */  
    public String insertGeneratie(Generatie obj) {
      String type = "generatie";
      try {
         cstmtGeneratie.registerOutParameter(1, Types.VARCHAR);
         cstmtGeneratie.registerOutParameter(2, Types.INTEGER);
         cstmtGeneratie.setString(3, obj._identificator); 

         cstmtGeneratie.execute();  
         return establishResults(cstmtGeneratie, type);
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    }    
   

  
/**
 * insertSufix
 * @return returnarea erorilor
 */  
    public String insertSufix(Sufix obj) {
      String type = "sufix";
      try {
         cstmtSufix.registerOutParameter(1, Types.VARCHAR);
         cstmtSufix.registerOutParameter(2, Types.INTEGER);
         cstmtSufix.setString(3, obj._suf); 

         cstmtSufix.execute();  
         return establishResults(cstmtSufix, type);
      } catch(Throwable ex) {
        return establishResults(ex.toString(), 4, type);
      }
    }    

/**
 * insertMijl
 */  
    public String insertMijl(Mijl obj) {
      String type = "mijl";
      try {
         cstmtMijl.registerOutParameter(1, Types.VARCHAR);
         cstmtMijl.registerOutParameter(2, Types.INTEGER);
         cstmtMijl.setString(3, obj._tip_nume_mij); 
         cstmtMijl.setString(4, obj._nume_mij); 

         cstmtMijl.execute();  
         return establishResults(cstmtMijl, type);
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    } 
    
    


/**
 * insertCont
 */  
    public String insertCont(Cont obj) {
      String type = "cont";
      try {
         cstmtCont.registerOutParameter(1, Types.VARCHAR);
         cstmtCont.registerOutParameter(2, Types.INTEGER);
         cstmtCont.setString(3, obj._id_cont); 
         cstmtCont.setString(4, obj._tip_numar_cont); 
         cstmtCont.setString(5, obj._det_cont); 
         cstmtCont.setString(6, obj._swift); 
         cstmtCont.setString(7, obj._nr_cont); 
         cstmtCont.setString(8, obj._tip_cont); 
         cstmtCont.setString(9, obj._trat_cont); 
         cstmtCont.setString(10, obj._autocertificare);
         
         cstmtCont.setString(11, obj._cont_inchis); 
         cstmtCont.setString(12, obj._cont_nedocumentat); 
         cstmtCont.setString(13, obj._cont_inactiv); 
         cstmtCont.setString(14, obj._valoare_sold); 
         cstmtCont.setString(15, obj._data_sold); 
         cstmtCont.setString(16, obj._moneda_sold);

         cstmtCont.execute();  
         return establishResults(cstmtCont, type);
            
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    }  


/**
 * insert tabela plati
 * @return da categoria eroarii
 */  
    public String insertPlati(Plati obj) {
       String type = "plati";
       try {
          cstmtPlati.registerOutParameter(1, Types.VARCHAR);
          cstmtPlati.registerOutParameter(2, Types.INTEGER);
          cstmtPlati.setString(3, obj._tip_suma); 
          cstmtPlati.setString(4, obj._detalii_plata); 
          cstmtPlati.setString(5, obj._tax_rate); 
          cstmtPlati.setString(6, obj._suma); 
          cstmtPlati.setString(7, obj._data); 
          cstmtPlati.setString(8, obj._moneda_plata); 


         cstmtPlati.execute(); 
            
         return establishResults(cstmtPlati, type);
            
      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    } 



/**
 * insertSold
 */  
    public String insertSold(Sold obj) {
      String type = "sold";
      try {
         cstmtSold.registerOutParameter(1, Types.VARCHAR);
         cstmtSold.registerOutParameter(2, Types.INTEGER);
         cstmtSold.setString(3, obj._val_sold); 
         cstmtSold.setString(4, obj._data_sold); 
         cstmtSold.setString(5, obj._moneda_sold); 
         cstmtSold.setString(6, obj._tip_detalii); 
         cstmtSold.setString(7, obj._detalii); 
 
         cstmtSold.execute();  
         return establishResults(cstmtSold, type);

      } catch(Throwable ex) {
         return establishResults(ex.toString(), 4, type);
      }
    } 

    
    
}
