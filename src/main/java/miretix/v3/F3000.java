/*
 * Validates the declaration header, then checks cross-field rules over the whole declaration once
 * its child records have run. checkTag reads header attributes in a fixed order, copies each value
 * and ok flag from the validator right after its read, and reports format errors immediately.
 * Child Inregistrare objects use the _idUnic set to keep id_inreg unique. In their aggregation
 * they increment _agg_id and raise eexistasponsored, and F3000.aggregation compares these against
 * totalPlata_A and the header fields. initialization resets the header fields and counters and
 * clears the shared sets, so one object can serve a new declaration.
 */
package miretix.v3;

import dec.DECConst;

import java.util.Set;
import java.util.TreeSet;

public class F3000 extends DataObjectRoot {

	
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_F3000 =0;
	
	String _luna ;
	long _luna_f ;
	boolean _luna_ok ;
	
	String _an ;
	long _an_f ;
	boolean _an_ok ;
	
	
	String _cui ;
	String _cifS;
	boolean _cui_ok;
		
	String _giin;
	boolean _giin_ok;
	
	String _denumire ;
	boolean _denumire_ok ;
	
	String _nume_declar;
	boolean _nume_declar_ok;

	String _prenume_declar;
	boolean _prenume_declar_ok;
	
	String _functie_declar;
	boolean _functie_declar_ok;
	
	String _totalPlata_A ;
	long _totalPlata_A_f ;
	boolean _totalPlata_A_ok ;
	
	String _exista ;
	long _exista_f ;
	boolean _exista_ok ;
	
	/**
	 * Count of child records, incremented once by each Inregistrare.aggregation and compared with
	 * _totalPlata_A_f in aggregation.
	 */
	long _agg_id ; 

	/**
	 * Holds the id_inreg strings already used in this declaration; Inregistrare.checkTag reports a
	 * repeat and adds each new id. The set is created on the first initialization and cleared on
	 * later ones.
	 */
	Set _idUnic=null;
	Set _idUnicCont1=null ;
	Set _idUnicCont4=null ;
	
	boolean fatca;
	boolean crs;
	
	
	String _giinS;
	boolean _giinS_ok;
	
	String _d_rec;
	long _d_rec_f;
	boolean _d_rec_ok;
	
	String _tip_raportare;
	long _tip_raportare_f;
	boolean _tip_raportare_ok;
	
	
	String _tip_raportor;
	long _tip_raportor_f;
	boolean _tip_raportor_ok;
	
	
	String _fillerCategory;
	boolean _fillerCategory_ok;
	
	/**
	 * Flags read by aggregation to reject records that conflict with tip_raportare; they are
	 * zeroed in initialization.
	 */
	long eraportare1 ;
	long eraportare2 ;
	long exista_sponsoredN;
	
	String _sponsNoData;
	long _sponsNoData_f ;
			
	/**
	 * Set to 1 by any Inregistrare whose exista_sponsored is 1, and feeds the fillerCategory rule.
	 */
	long eexistasponsored;
	
	String _denFond;
	String _nrRegASF;

	public F3000(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
		}
	
	@Override
	public void checkTag(int codTag) {
		startValidation(codTag);

		// Both bounds are 12, so any other month fails the interval check.
		_luna=_validator.nextAttributeInInterval(12,12,"luna", 0, 1 , 1);
		_luna_f=_validator._integerValue;
		_luna_ok=_validator._attributeOK;

		_an=_validator.nextAttributeInInterval(2014,2100,"an", 0, 1 , 1);
		_an_f=_validator._integerValue;
		_an_ok=_validator._attributeOK;
		
		_d_rec=_validator.nextAttributeInInterval(0,1,"d_rec",0, 1, 0);
		_d_rec_f=_validator._integerValue;
		_d_rec_ok=_validator._attributeOK;
		
		// When the validator is only extracting values, checkTag reads just luna, an and d_rec. It
		// then returns before any later attribute and before endValidation.
		if (_validator._extractValuesFlag==1)
		{
			return;
		}
				
		_cui=_validator.nextAttributeAsCui("cui",1);
		_cui_ok=_validator._attributeOK;
		
		_tip_raportare=_validator.nextAttributeInInterval(1,2,"tip_raportare", 0, 1 , 1);
		_tip_raportare_f=_validator._integerValue;
		_tip_raportare_ok=_validator._attributeOK;
		
		
		_tip_raportor=_validator.nextAttributeInInterval(1,11,"tip_raportor", 0, 1 , 1);
		_tip_raportor_f=_validator._integerValue;
		_tip_raportor_ok=_validator._attributeOK;
		
			
		
		// tip_raportor 8 is accepted only with the one cui literal shown; a missing cui skips this
		// check.
		if (_cui!=null && _tip_raportor_f==8 && !_cui.equals("9638020"))
		{
			_validator.addError(1,"Rtip_raportor","",""
					+ "Tip_raportor = 8 este permis numai pt Depozitarul Central");
		}
		
		_giin=_validator.nextAttribute("giin",20,4,0);
		_giin_ok=_validator._attributeOK;
		
		_cifS=_validator.nextAttributeAsCui("cifS",0);
		
		
		_giinS=_validator.nextAttribute("giinS",20,4,0);
		_giinS_ok=_validator._attributeOK;
		
		
		
		_denumire=_validator.nextAttribute("denumire",200,4,1);
		_denumire_ok=_validator._attributeOK;
		
		if (_denumire!=null &&(_denumire.contains("#") ||_denumire.contains("&") || 
				_denumire.contains("--") || _denumire.contains("/*")))
		{
			_validator.addError(1,"Rdenumire","","Denumirea nu poate contine caractere nepermise");
		}

		
		
		
		
		
		_nume_declar=_validator.nextAttribute("nume_declar",75,4,1);
		_nume_declar_ok=_validator._attributeOK;
		
		if (_nume_declar!=null && (_nume_declar.contains("#") ||_nume_declar.contains("&") || 
				_nume_declar.contains("--") || _nume_declar.contains("/*")))
		{
			_validator.addError(1,"Rnume_declar","","nume_declar nu poate contine caractere nepermise");
		}
		
		_prenume_declar=_validator.nextAttribute("prenume_declar",75,4,1);
		_prenume_declar_ok=_validator._attributeOK;

		// denFond and nrRegASF are read with a last argument of 1 when tip_raportor is 11 and 2
		// otherwise; neither keeps an ok flag.
		if (_tip_raportor_f==11)
		{
			_denFond=_validator.nextAttribute("denFond",200,4,1);
			_nrRegASF=_validator.nextAttribute("nrRegASF",75,4,1);
		}
		else
		{
			_denFond=_validator.nextAttribute("denFond",200,4,2);
			_nrRegASF=_validator.nextAttribute("nrRegASF",75,4,2);
		}	
		
		if (_prenume_declar!=null && (_prenume_declar.contains("#") ||_prenume_declar.contains("&") || 
				_prenume_declar.contains("--") || _prenume_declar.contains("/*")))
		{
			_validator.addError(1,"Rprenume_declar","","prenume_declar nu poate contine caractere nepermise");
		}
		
		_functie_declar=_validator.nextAttribute("functie_declar",75,4,1);
		_functie_declar_ok=_validator._attributeOK;
		
		if (_functie_declar!=null && (_functie_declar.contains("#") ||_functie_declar.contains("&") || 
				_functie_declar.contains("--") || _functie_declar.contains("/*")))
		{
			_validator.addError(1,"Rfunctie_declar","","functie_declar nu poate contine caractere nepermise");
		}
		
		_fillerCategory=_validator.nextAttributeInList(_params._fillerCategoryLista,"fillerCategory",256,4,0);
		_fillerCategory_ok=_validator._attributeOK;
		
		
		// The declared record count, which aggregation later compares with _agg_id.
		_totalPlata_A=_validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"totalPlata_A", 0, 1 , 1);
		_totalPlata_A_f=_validator._integerValue;
		_totalPlata_A_ok=_validator._attributeOK;
		
		// noAccountToReport and sponsNoData accept only 0, so the rules below test only whether
		// each one is present (its string is non-null).
		_exista=_validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_0,"noAccountToReport", 0, 1 , 0);
		_exista_f=_validator._integerValue;
		_exista_ok=_validator._attributeOK;
		
		_sponsNoData=_validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_0,"sponsNoData", 0, 1 , 0);
		_sponsNoData_f=_validator._integerValue;
		
		
		// With no records and d_rec 0, one of the two markers is required; with records, both must
		// be absent; and the two may never appear together. For example, totalPlata_A=0 and
		// d_rec=0 with both markers null gives R10, and totalPlata_A=3 with noAccountToReport=0
		// also gives R10.
		if (_totalPlata_A_f==0 &&_exista==null && _sponsNoData==null && _d_rec_f==0)
		{
			_validator.addError(1,"R10","","Daca nu sunt declarate inregistrari si d_rec=0  atunci noAccountToReport sau sponsNoData trebuie sa fie egal cu 0");
		}
		if (_totalPlata_A_f>0 && (_exista!=null || _sponsNoData!=null))
		{
			_validator.addError(1,"R10","","Daca sunt declarate inregistrari  atunci noAccountToReport si sponsNoData trebuie sa fie null");
		}
		if (_exista!=null && _sponsNoData!=null)
		{
			_validator.addError(1,"R10a","","noAccountToReport si sponsNoData nu pot fi simultan nenule");
		}

		endValidation(codTag);
	}


	@Override
	public void aggregation(int codTag) {
		
		// Compares the declared total with the counted records; for example, totalPlata_A=3 with
		// two Inregistrare children gives R9, with 3 and 2 filled into the message.
		if (_totalPlata_A_f!=_agg_id)
		{
			_validator.addError(1,"R9","",_validator.fillParams("total_Plata_A (@0@)= count(inregistrare)+count(persoane) + count(poolReport)(@1@) ",_totalPlata_A,Long.toString(_agg_id)));
		}
		
		// Together with the later giin check, this requires giin to be present exactly when
		// tip_raportare is 1.
		if (_giin==null && _tip_raportare_f==1)
		{
			_validator.addError(1,"Rgiin","",_validator.fillParams("giin este obligatoriu daca tip_raportare=1"));
		}
		
		if (_tip_raportor_f==11 && _tip_raportare_f==1)
		{
			_validator.addError(1,"Rtip_raportor","",_validator.fillParams("tip raportor = 11 este permis numai pt tip raportare = 2 (CRS)"));
		}
		
		
		if ((_giin!=null) && _tip_raportare_f!=1)
		{
			_validator.addError(1,"Rgiin","",_validator.fillParams("giin nu se completeaza daca tip_raportare<>1"));
		}
		
		
		// Each tip_raportare value rejects records flagged by the opposite eraportare field.
		if (_tip_raportare_f==1 && eraportare2==1)
		{
			_validator.addError(1,"Rtip_raportare.1","",_validator.fillParams("tip_raportare = 1 si exista inregistrari cu tip_declar in (2,4"));
		}
		
		if (_tip_raportare_f==2 && eraportare1==1)
		{
			_validator.addError(1,"Rtip_raportare.2","",_validator.fillParams("tip_raportare = 2 si exista inregistrari cu tip_declarin (1,3)"));
		}
		
		// These two checks together make giinS required exactly when both giin and cifS are
		// present. giinS without giin gives RgiinS, and so do giin plus cifS without giinS.
		if ((_giinS!=null) && (_giin==null || _cifS==null))
		{
			_validator.addError(1,"RgiinS","",_validator.fillParams("giinS <> null daca si numai daca giin<>null si cifS<> null"));
		}
		if ((_giinS==null) && (_giin!=null && _cifS!=null))
		{
			_validator.addError(1,"RgiinS","",_validator.fillParams("giinS <> null daca si numai daca giin<>null si cifS<> null"));
		}
		
		
		// fillerCategory belongs only to tip_raportare 1 when there is neither a sponsored nor a
		// sponsoredN section. Errors arise for tip 1 with no sponsored data and fillerCategory
		// null, for tip 1 with either section and fillerCategory set, and for tip 2 with
		// fillerCategory set. Tip 1 with sponsored data and no fillerCategory passes.
		if (( 
				(_fillerCategory==null && _tip_raportare_f==1 && eexistasponsored==0 && exista_sponsoredN==0)||
				 (_fillerCategory!=null && _tip_raportare_f==1 &&(eexistasponsored==1||exista_sponsoredN==1)) ||
				 (_fillerCategory!=null &&(_tip_raportare_f==2) )
				))
		{
			_validator.addError(1,"RfillerCategory","","fillerCategory <> null daca si numa daca tip_raportare=1 fara sectiune sponsored si sponsoredN");
		}
		
		
		// A present sponsNoData must go with exista_sponsoredN being 1; a mismatch in either
		// direction gives R10b.
		if ((_sponsNoData!=null &&  exista_sponsoredN==0) ||(_sponsNoData==null &&  exista_sponsoredN==1))
		{
			_validator.addError(1,"R10b","","sponsNoData <> null daca si numai daca exista sectiune sponsoredN");
		}
		
		

		
	}


	@Override
	public void initialization() {
		
		// Resets the header values, ok flags and aggregation counters; fatca and crs start out
		// true.
		_luna=null;
		eraportare1=0;
		_luna_f=0;
		_luna_ok=false;

		_an=null;
		_an_f=0;
		_an_ok=false;

		_cui=null;
		_cui_ok=false;
		
		_cifS=null;
		
		_giin=null;
		_giin_ok=false;
		
		_denumire=null;
		_denumire_ok=false;
		
		_nume_declar=null;
		_nume_declar_ok=false;
		
		_prenume_declar=null;
		_prenume_declar_ok=false;
				
		_functie_declar=null;
		_functie_declar_ok=false;
				
		_totalPlata_A=null;
		_totalPlata_A_f=0;
		_totalPlata_A_ok=false;
		
		_exista=null;
		_exista_f=0;
		_exista_ok=false;
		
		_agg_id=0;
 		
		fatca=true;
		crs=true;
		
		_giinS=null;
		_giinS_ok=false;
		
		
		_d_rec=null;
		_d_rec_f=0;
		_d_rec_ok=false;
		
		_tip_raportare=null;
		_tip_raportare_f=0;
		_tip_raportare_ok=false;
		
		_tip_raportor=null;
		_tip_raportor_f=0;
		_tip_raportor_ok=false;
		
		_fillerCategory=null;
		_fillerCategory_ok=false;
		
		eraportare2=0;
		
		
		eexistasponsored=0;
		exista_sponsoredN=0;
		
		_sponsNoData=null;
		_sponsNoData_f=0;
		
		eexistasponsored=0;
				
		_denFond=null;
		_nrRegASF=null;
		
		// Each of the three id sets is created once and cleared on later calls, so the same set
		// objects are reused across declarations.
		if (_idUnic==null)
		{
			_idUnic=new TreeSet();
		}
		else
		{
			_idUnic.clear();
		}
		
		if (_idUnicCont1==null)
		{
			_idUnicCont1=new TreeSet();
		}
		else
		{
			_idUnicCont1.clear();
		}
		
		
		if (_idUnicCont4==null)
		{
			_idUnicCont4=new TreeSet();
		}
		else
		{
			_idUnicCont4.clear();
		}		
		
		
	}

}
