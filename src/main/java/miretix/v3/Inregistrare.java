/*
 * Validates one record, whose parent must be the F3000 declaration. checkTag reads the correction
 * attributes and id_inreg, checks how they combine, and uses the parent's _idUnic set to keep ids
 * unique. aggregation adds the record to the parent's _agg_id count and passes the sponsored flag
 * up. It then checks the per-record counters and flags, which initialization zeroes.
 */
package miretix.v3;

import dec.DECConst;

public class Inregistrare extends DataObjectRoot {
	
	
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_INREGISTRARE =0;
	
	String _d_rec1;
	long _d_rec1_f;
	boolean _d_rec1_ok;	

	String _id_inreg;
	long _id_inreg_f;
	boolean _id_inreg_ok;

	
	long _nr_pers;
	long _nr_detinator;
	long _nr_cont;
	long _nr_ctr;
	long _nr_subst;
	long _tip_pers;
	long _declar;
	long _tip_declarat;		// 1-US  4-UE
	boolean _raportatUS;
	boolean _raportatUE;
	
	String _id_initial ;
	boolean _id_initial_ok ;
	
	boolean eCRS101 ;
	boolean eFATCA102;
	long count_persoane;
	long count_persoane2;
	long count_persoane3;
	long eCRS102_103 ;
	long etip_declar_2 ;
	
	String tip_corectie;
	long tip_corectie_f;
	
	long exista_sponsored;


	
	public Inregistrare(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
		}
	
	@Override
	public void checkTag(int codTag) {
		startValidation(codTag);

		// Casts the parent to F3000, so a record under any other parent throws ClassCastException.
		F3000 db=(F3000) _parent;
		
		_d_rec1=_validator.nextAttributeInInterval(1,2,"d_rec1", 0, 1 , 0);
		_d_rec1_f=_validator._integerValue;
		_d_rec1_ok=_validator._attributeOK;
		
		tip_corectie=_validator.nextAttributeInInterval(1,3,"tip_corectie", 0, 1 , 0);
		tip_corectie_f=_validator._integerValue;
		
		// A zero tip_corectie_f counts as absent, so tip_corectie is required exactly when d_rec1
		// is 1. d_rec1=1 without it gives R.TipCorectie1, and tip_corectie=2 with d_rec1=0 gives
		// R.TipCorectie2.
		if (_d_rec1_f==1 && tip_corectie_f==0)
		{
			_validator.addError(1,"R.TipCorectie1","",_validator.fillParams("tip_corectie se completeaza pt d_rec1=1"));
		}
		if (tip_corectie_f>0 && _d_rec1_f!=1)
		{
			_validator.addError(1,"R.TipCorectie2","",_validator.fillParams("tip_corectie se completeaza pt d_rec1=1"));
		}
		
		_id_inreg=_validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "id_inreg", 0, 1, 1);
		_id_inreg_f=_validator._integerValue;
		_id_inreg_ok=_validator._attributeOK;	

		_id_initial= _validator.nextAttribute("id_corectat",75,4,0);
		_id_initial_ok = _validator._attributeOK;
		
		
		if (_d_rec1_f==0 && _id_initial!=null)
		{
			_validator.addError(1,"R.IdCorectat","",_validator.fillParams("id_corectat se completeaza numai pt corectii la solicitarea statelor catre care s-a facut raportarea initiala"));
		}
		
		
		// Ids are compared as strings in the parent's set, and only the first occurrence is
		// stored. For ids 5, 7, 5 in one declaration, the third record gets R.IdInregUnic.
		if (_id_inreg!=null)
		{
			if (db._idUnic.contains(_id_inreg))
			{
				_validator.addError(1,"R.IdInregUnic","id inregistrare multiplu",_validator.fillParams("id inregistrare = @0@ nu este unic in declaratie",_id_inreg));		
			}
			else
			{
				db._idUnic.add(_id_inreg);
			}	
		}
		
		
		endValidation(codTag);
	}

	@Override
	public void aggregation(int codTag) {
		
		F3000 db=(F3000) _parent;
		
		// Adds one per record; F3000.aggregation compares the total with totalPlata_A.
		db._agg_id++;//total_Plata_A
		
		// fillerCategory
		if (exista_sponsored==1)
		{
			// This only raises the parent flag, so a later record with 0 leaves an earlier 1 in
			// place.
			db.eexistasponsored=1;
		}
		
		
		// d_rec1=2 marks deletion, so such a record may carry no persons or accounts, while any
		// other value needs both. For example, d_rec1=0 with one person and no account gives R12b.
		if (_d_rec1_f==2 && (_nr_pers>0 || _nr_cont>0))
		{
		 _validator.addError(1,"R12a","",_validator.fillParams("Pentru stergerea inregistrarii se declara numai id-ul inregistrarii pt id_inreg =@0@",_id_inreg));
		}

		if (_d_rec1_f!=2 && (_nr_pers==0 || _nr_cont==0))
		{
		 _validator.addError(1,"R12b","",_validator.fillParams("Pentru d_rec1 diferit de 2(stergere) este obligatoriu sa declar si persoane si cont pt id_inreg =@0@",_id_inreg));
		}
		
		// A record that is not deleted and has persons needs exactly one holder: _nr_detinator of
		// 0 or 2 gives R14, and 1 passes.
		if (_d_rec1_f!=2 && (_nr_pers>0) && _nr_detinator==0)
		{
		 _validator.addError(1,"R14","",_validator.fillParams("Pentru d_rec1 diferit de 2(stergere) este obligatoriu un tip_declar = 1 sau 4 pt id_inreg =@0@",_id_inreg));
		}
				
		if (_d_rec1_f!=2 && (_nr_pers>0) && (_nr_detinator>1))
		{
		 _validator.addError(1,"R14","",_validator.fillParams("O inregistrare trebuie sa contina doar un detinator ( tip_declar=1 sau 4)pt id_inreg =@0@",_id_inreg));
		}
		
		
		// R15 is shared by four different checks, and only the message tells them apart.
		if (_declar==1 && _nr_ctr>0)
		{
		 _validator.addError(1,"R15","",_validator.fillParams("pt tip_declar = 1  nu se pot declara controlling person pt id_inreg =@0@",_id_inreg));
		}
		
		if (_declar==4 && _nr_subst>0)
		{
		 _validator.addError(1,"R15","",_validator.fillParams("pt tip_declar = 4  nu se pot declara substantial owner pt id_inreg =@0@",_id_inreg));
		}
		
		if (_tip_declarat==1 && !_raportatUS)
		{
			_validator.addError(1,"R15","",_validator.fillParams("pt tip_declar = 1  nu s-a declarat nicio rezidenta in USA pt id_inreg =@0@",_id_inreg));
		}
		
		if (_tip_declarat==4 && !_raportatUE)
		{
			_validator.addError(1,"R15","",_validator.fillParams("pt tip_declar = 4  nu s-a declarat nicio rezidenta in statele membre pt id_inreg =@0@",_id_inreg));
		}

		// Each account-holder type needs or excludes persons of a given tip_declar; for example,
		// eCRS101 with count_persoane2=0 gives R_tip_detinator_cont.
		if (eCRS101 && count_persoane2==0)
		{
			_validator.addError(1,"R_tip_detinator_cont","",_validator.fillParams("daca tip_detinator_cont = CRS101 atunci trebuie sa existe cel"
					+ " putin un tag persoane cu tip_declar=2 pt id_inreg =@0@",_id_inreg));
		}
		
		if (eFATCA102 && count_persoane3==0)
		{
			_validator.addError(1,"R_tip_detinator_cont","",_validator.fillParams("daca tip_detinator_cont = FATCA102 atunci trebuie sa existe cel"
					+ " putin un tag persoane cu tip_declar=3 pt id_inreg =@0@",_id_inreg));
		}
		
		if (eCRS102_103>0 && etip_declar_2>0)
		{
			_validator.addError(1,"R_tip_declar2","",_validator.fillParams("daca tip_detinator_cont in ( CRS102, CRS103) atunci nu trebuie sa"
					+ " existe persoana cu tip_declar=2 pt id_inreg =@0@",_id_inreg));
		}
		
		
		
	}

	@Override
	public void initialization() {
		
		// Zeroes the counters and flags that aggregation reads, so nothing from the previous
		// record carries into this one's checks.
		_d_rec1=null;
		_d_rec1_f=0;
		_d_rec1_ok=false;
		
		_id_inreg=null;
		_id_inreg_f=0;
		_id_inreg_ok=false;

		
		_nr_pers=0;
		_nr_detinator=0;
		_nr_cont=0;
		_nr_ctr=0;
		_nr_subst=0;
		_tip_pers=0;
		_declar=0;
		_tip_declarat=0;
		_raportatUS=false;
		_raportatUE=false;
		eCRS101 = false;
		eFATCA102=false;
		count_persoane=0;
		count_persoane2=0;
		count_persoane3=0;
		eCRS102_103=0;
		etip_declar_2=0;		
		
		tip_corectie=null;
		tip_corectie_f=0;	
		
		exista_sponsored=0;	

		
	}

}
