/*
 * Writes records to a database by calling stored functions in the f3000_loader package through
 * JDBC callable statements, one statement per record kind. connectDB must run first. After the
 * base class connects, it prepares every statement on the inherited _connection, then fetches a
 * second connection by reflection and prepares one more call on it. Each insert method registers
 * the function result and first argument as outputs, copies the record's string fields into the
 * remaining positions in order, executes, and passes the statement and a record label to the
 * inherited establishResults. endDeclaratie reads its two outputs itself and logs when the
 * returned level exceeds 1. Failures inside the try blocks are caught as Throwable and turned into
 * a returned string.
 */
package miretix.v2;

import dec.DECDbAccessRoot;
import dec.LogTrace;

import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 * Holds one prepared call per loader routine, created once in connectDB and reused for every later
 * record, so each call must bind all of its inputs again before executing.
 */
public class DbAccessImpl extends DECDbAccessRoot {

    /**
     * Each statement field stays null until connectDB prepares it; if a prepare throws partway,
     * every field prepared after it also stays null, and later calls on those fields throw and are
     * reported as level 4 failures.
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
    
    /**
     * Like the fields above, these are prepared on the primary connection in connectDB.
     */
    private CallableStatement cstmtCuiPers;
    private CallableStatement cstmtRezidentaSN;
    private CallableStatement cstmtAdresaSN;
    private CallableStatement cstmtDenumireSN;
    
    /**
     * Second connection, taken from validator.DECConnection by reflection rather than opened here,
     * and separate from the inherited _connection used by every other statement.
     */
    private Connection _connection2;
    /**
     * The only statement prepared on _connection2: a CONTRIBPF function with six arguments plus
     * the return value, seven placeholders in all.
     */
    private CallableStatement verif_id_corectie;

    /**
     * Returns the base class's connect result on success, an establishResults outcome with level 4
     * when the secondary connection is null, or the exception's toString when any step throws, so
     * a caller tells these cases apart only by the returned string.
     */
    @Override
    public String connectDB(Connection connection) {
        String ret = null;
        try {
            // Runs first because every prepareCall below uses the inherited _connection; if that
            // is left null, the first prepareCall throws and its exception text replaces ret.
            ret = super.connectDB(connection);
            
            // In each call string the leading ? is the function result at index 1 and the first
            // argument is index 2, so a routine with n arguments has n+1 placeholders;
            // end_declaratie has 2 arguments and 3 placeholders, matching the three indexes used
            // in endDeclaratie.
            cstmtEndDeclaratie = _connection.prepareCall("{? = call f3000_loader.end_declaratie(?, ?)}");
            // Eighteen arguments plus the return value give nineteen placeholders, matching
            // indexes 1 through 19 in insertF3000.
            cstmtF3000 = _connection.prepareCall("{? = call f3000_loader.insert_F3000_2023(?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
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
            // Five arguments give six placeholders, indexes 1 to 6 in insertSponsored; the N
            // variant below has the same shape and the same binding in insertSponsoredN.
            cstmtSponsored = _connection.prepareCall("{? = call f3000_loader.insert_sponsored_2025(?, ?, ?, ?, ?)}");
            cstmtRezidentaS = _connection.prepareCall("{? = call f3000_loader.insert_rezidentaS(?, ?)}");
            cstmtAdresaS = _connection.prepareCall("{? = call f3000_loader.insert_adresaS(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            cstmtDenumireS = _connection.prepareCall("{? = call f3000_loader.insert_denumireS(?, ?, ?)}");
            cstmtPoolReport = _connection.prepareCall("{? = call f3000_loader.insert_poolReport_2023(?,?, ?, ?, ?, ?, ?, ?)}");
            cstmtSold = _connection.prepareCall("{? = call f3000_loader.insert_sold(?, ?, ?, ?, ?, ?)}");
            
            // These N statements are prepared after all the others, so a failure in any earlier
            // prepare leaves them null as well.
            cstmtSponsoredN = _connection.prepareCall("{? = call f3000_loader.insert_sponsoredN(?, ?, ?, ?, ?)}");
            cstmtRezidentaSN = _connection.prepareCall("{? = call f3000_loader.insert_rezidentaSN(?, ?)}");
            cstmtAdresaSN = _connection.prepareCall("{? = call f3000_loader.insert_adresaSN(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            cstmtDenumireSN = _connection.prepareCall("{? = call f3000_loader.insert_denumireSN(?, ?, ?)}");
            
            // secondary connection is obtained reflectively from the host application
            Class connectionClass = Class.forName("validator.DECConnection");
            // getConnection is looked up as a method taking one String and invoked with a null
            // receiver, so it must be static on that class; the name connection3 is passed as it
            // stands.
            Method method = connectionClass.getMethod("getConnection", String.class);
            _connection2 = (Connection) method.invoke(null, "connection3");
            // A null connection raises no exception, so it is handled here rather than by the
            // catch; the error text is again fetched through a static method with no arguments.
            if (_connection2 == null) {
                method = connectionClass.getMethod("getEroareConectare");
                String err = (String) method.invoke(null);
                // The host's message is used only when it is non-null and longer than one
                // character after trimming; for example " x " trims to "x", length 1, so the fixed
                // fallback text is reported instead, with level 4 and a label for this secondary
                // step.
                return establishResults(err != null && err.trim().length() > 1 ? err : "eroare conexiune secundara", 4, "conectare la BD secundara");
            }
            // Prepared only after _connection2 is known to be non-null, so reaching this step
            // means both connections are in place.
            verif_id_corectie = _connection2.prepareCall("{? = call CONTRIBPF.buletin_nif(?,?,?,?,?, ?)}");
            // The base call's result is returned unchanged; the secondary connection step adds
            // nothing to it when it succeeds.
            return ret;
        } catch (Throwable ex) {
            // Catches reflection failures such as a missing class or method, exceptions thrown
            // inside the invoked methods, and SQL errors from any prepareCall; unlike the
            // null-connection path, this returns the raw toString without going through
            // establishResults.
            return ex.toString();
        }
    }

    /**
     * Calls end_declaratie with err as its only input and returns the function's string result;
     * index 2 is an integer output read as a level. For example a returned level 2 is logged,
     * while 0 or 1 is not.
     */
    public String endDeclaratie(int err) {
        String result = null;
        int typeErr = 0;
        try {
            // Both outputs are registered again on every call because the same statement object is
            // reused.
            cstmtEndDeclaratie.registerOutParameter(1, Types.VARCHAR);
            cstmtEndDeclaratie.registerOutParameter(2, Types.INTEGER);
            // err goes to index 3, the function's second argument.
            cstmtEndDeclaratie.setInt(3, err);
            cstmtEndDeclaratie.execute();
            // A failure while reading either output is handled the same way as one before or
            // during execute: level 4 and the exception text.
            try {
                result = cstmtEndDeclaratie.getString(1);
                typeErr = cstmtEndDeclaratie.getInt(2);
            } catch (Throwable ex) {
                typeErr = 4;
                result = ex.toString();
            }
        } catch (Throwable ex) {
            typeErr = 4;
            result = ex.toString();
        }
        // The level 4 set by either catch always passes this test, so every caught exception is
        // logged; the returned string is the function result or the exception text, never the
        // level.
        if (typeErr > 1) {
            LogTrace.log("eroare endDeclaratie: " + result, 2);
        }
        return result;
    }

    /**
     * Binds seventeen record fields to indexes 3 through 19 in the order the function lists its
     * arguments, then executes; values such as _totalPlata_A go in as text, because setString is
     * used for every input.
     */
    public String insertF3000(F3000 obj) {
        // The same label goes to establishResults on both the success and the failure path, so
        // every outcome carries the record kind.
        String type = "F3000";
        try {
            // Index 1 is the function's VARCHAR result and index 2 its first argument, registered
            // as an INTEGER output; the executed statement is passed to establishResults below.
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
            cstmtF3000.setString(11, obj._totalPlata_A);
            cstmtF3000.setString(12, obj._exista);
            cstmtF3000.setString(13, obj._cifS);
            cstmtF3000.setString(14, obj._giinS);
            cstmtF3000.setString(15, obj._d_rec);
            cstmtF3000.setString(16, obj._tip_raportare);
            cstmtF3000.setString(17, obj._tip_raportor);
            cstmtF3000.setString(18, obj._fillerCategory);
            cstmtF3000.setString(19, obj._sponsNoData);
            
            // The success branch runs only when execute returns without throwing.
            cstmtF3000.execute();
            return establishResults(cstmtF3000, type);
        } catch (Throwable ex) {
            // Any Throwable, including a NullPointerException when obj is null or the statement
            // was never prepared, becomes an establishResults call with the exception text, level
            // 4 and the type label.
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Four inputs at indexes 3 to 6; the last reads obj.tip_corectie, the only field here without
     * a leading underscore.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Seven inputs at indexes 3 to 9 with _tip_corectie last, filling the nine placeholders of
     * insert_poolReport_2023.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Four inputs at indexes 3 to 6, laid out exactly as in insertSponsoredN but sent to
     * insert_sponsored_2025 under the label sponsored.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Same bindings as insertSponsored, taken from the SponsoredN record and sent to
     * insert_sponsoredN; the label sponsoredN keeps its outcomes apart.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Eleven inputs at indexes 3 to 13, from _tip_declar to _cui_pers; _data_nastere is passed as
     * a string, in whatever form the record holds it.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Three inputs, _tip_in, _cod_tara and _identif, at indexes 3 to 5.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Single input _cuiPers at index 3; the label cui_pers uses an underscore that the method and
     * routine names lack.
     */
    public String insertCuiPers(Cui_pers obj) {
        String type = "cui_pers";
        try {
            cstmtCuiPers.registerOutParameter(1, Types.VARCHAR);
            cstmtCuiPers.registerOutParameter(2, Types.INTEGER);
            cstmtCuiPers.setString(3, obj._cuiPers);
            
            cstmtCuiPers.execute();
            return establishResults(cstmtCuiPers, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Only the country code, at index 3; insertRezidenta binds _indiciu and _detalii_indiciu ahead
     * of the same field.
     */
    public String insertRezidentaS(RezidentaS obj) {
        String type = "rezidentaS";
        try {
            cstmtRezidentaS.registerOutParameter(1, Types.VARCHAR);
            cstmtRezidentaS.registerOutParameter(2, Types.INTEGER);
            cstmtRezidentaS.setString(3, obj._cod_tara_rez);
            
            cstmtRezidentaS.execute();
            return establishResults(cstmtRezidentaS, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Same single binding as insertRezidentaS, taken from the RezidentaSN record and sent to the
     * SN routine.
     */
    public String insertRezidentaSN(RezidentaSN obj) {
        String type = "rezidentaSN";
        try {
            cstmtRezidentaSN.registerOutParameter(1, Types.VARCHAR);
            cstmtRezidentaSN.registerOutParameter(2, Types.INTEGER);
            cstmtRezidentaSN.setString(3, obj._cod_tara_rez);
            
            cstmtRezidentaSN.execute();
            return establishResults(cstmtRezidentaSN, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Three inputs with the country code last, so it lands on index 5 rather than on index 3 as in
     * the S variants.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * One input, _nationalitate, at index 3.
     */
    public String insertNationalitate(Nationalitate obj) {
        String type = "nationalitate";
        try {
            cstmtNationalitate.registerOutParameter(1, Types.VARCHAR);
            cstmtNationalitate.registerOutParameter(2, Types.INTEGER);
            cstmtNationalitate.setString(3, obj._nationalitate);
            
            cstmtNationalitate.execute();
            return establishResults(cstmtNationalitate, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Twelve address fields at indexes 3 to 14, in the same order as insertAdresaS and
     * insertAdresaSN, which differ only in statement, record class and label.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Binds the same twelve fields in the same order as insertAdresa, so keeping the three address
     * methods aligned means editing them together with their call strings.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Shares the twelve-field layout of the other two address methods and sends it to
     * insert_adresaSN.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Eleven inputs at indexes 3 to 13; _nume1 and _nume2 are each followed by their own type
     * field, and _tip_prefix comes before _prefix.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Two inputs, _tip_nume and _denumire, at indexes 3 and 4, a subset of what insertDenumire
     * binds.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Same two inputs as insertDenumireS, sent to insert_denumireSN under the label denumireSN.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * One input, _titlu, at index 3.
     */
    public String insertTitlu(Titlu obj) {
        String type = "titlu";
        try {
            cstmtTitlu.registerOutParameter(1, Types.VARCHAR);
            cstmtTitlu.registerOutParameter(2, Types.INTEGER);
            cstmtTitlu.setString(3, obj._titlu);
            
            cstmtTitlu.execute();
            return establishResults(cstmtTitlu, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * One input, taken from _identificator, at index 3, although the label and routine use the
     * name generatie.
     */
    public String insertGeneratie(Generatie obj) {
        String type = "generatie";
        try {
            cstmtGeneratie.registerOutParameter(1, Types.VARCHAR);
            cstmtGeneratie.registerOutParameter(2, Types.INTEGER);
            cstmtGeneratie.setString(3, obj._identificator);
            
            cstmtGeneratie.execute();
            return establishResults(cstmtGeneratie, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * One input, _suf, at index 3.
     */
    public String insertSufix(Sufix obj) {
        String type = "sufix";
        try {
            cstmtSufix.registerOutParameter(1, Types.VARCHAR);
            cstmtSufix.registerOutParameter(2, Types.INTEGER);
            cstmtSufix.setString(3, obj._suf);
            
            cstmtSufix.execute();
            return establishResults(cstmtSufix, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Two inputs at indexes 3 and 4: _tip_nume_mij first, then _nume_mij.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Fourteen inputs at indexes 3 to 16, _id_cont through _moneda_sold, the widest binding after
     * insertF3000; every value, including _valoare_sold, goes in through setString.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Six inputs at indexes 3 to 8, _tip_suma through _moneda_plata; _tax_rate and _suma are sent
     * with setString like every other input here.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
    
    /**
     * Five inputs at indexes 3 to 7, _val_sold through _detalii; the names _data_sold and
     * _moneda_sold also appear in insertCont, but here they go to insert_sold.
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
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }
   
}
