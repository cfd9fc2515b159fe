package dec;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host program's validator base: keeps the declaration's version table, picks the
 * version whose period applies to a file and checks the file with that version's ValidatorImpl
 * (package v&lt;index&gt; beside the validator), loading it too when given a connection.
 */
public abstract class ValidatorRoot {

	/** Un rand din tabela versiunilor: perioada de inceput, versiunea, indexul, indexOfPair. */
	public static class Info {
		public String _perioada;
		public String _versiune;
		public int _index;
		public int _indexOfPair;
	}

	String _numeDeclaratie;
	List<Info> _versiuni = new ArrayList<>();

	/** rezultatele incarcarii ultimei declaratii in BD */
	public List<String> _rezultate = new ArrayList<>();

	protected void initialize(String nume, String[] tabela) {
		_numeDeclaratie = nume;
		for (String rand : tabela) {
			String[] campuri = rand.split(" ");
			Info info = new Info();
			info._perioada = campuri[0];
			info._versiune = campuri[1];
			info._index = Integer.parseInt(campuri[2]);
			info._indexOfPair = Integer.parseInt(campuri[3]);
			_versiuni.add(info);
		}
	}

	/** Valideaza fisierul; cu o conexiune il si incarca. @return erorile */
	public List<String> validate(String fisier, Connection conexiune) {
		_rezultate = new ArrayList<>();
		// prima trecere, cu versiunea cea mai noua: numai luna si an din radacina
		ValidatorImplRoot extragere = load(_versiuni.get(_versiuni.size() - 1));
		extragere._extractValuesFlag = 1;
		List<String> erori = extragere.parse(fisier);
		Info info = choose(extragere._valoriExtrase.get("luna"), extragere._valoriExtrase.get("an"));
		if (info == null) {
			erori.add("VERSIUNE: perioada declaratiei (luna, an) nu are o versiune a declaratiei " + _numeDeclaratie);
			return erori;
		}
		ValidatorImplRoot validator = load(info);
		if (validator == null) {
			erori = new ArrayList<>();
			erori.add("VERSIUNE: versiunea " + info._versiune + " (v" + info._index + ") a declaratiei "
					+ _numeDeclaratie + " nu este disponibila");
			return erori;
		}
		validator._connection = conexiune;
		erori = validator.parse(fisier);
		if (validator._dbAccess != null)
			_rezultate = validator._dbAccess._rezultate;
		return erori;
	}

	/** Randul care se aplica perioadei an-luna: ultimul care incepe cel tarziu atunci. */
	Info choose(String luna, String an) {
		String perioada;
		try {
			perioada = String.format("%04d-%02d", Integer.parseInt(an), Integer.parseInt(luna));
		} catch (NumberFormatException ex) {
			return null;
		}
		Info ales = null;
		for (Info info : _versiuni)
			if (info._perioada.compareTo(perioada) <= 0)
				ales = info;
		return ales;
	}

	/** @return ValidatorImpl-ul versiunii, sau null cand pachetul ei lipseste */
	ValidatorImplRoot load(Info info) {
		try {
			String clasa = getClass().getPackage().getName() + ".v" + info._index + ".ValidatorImpl";
			ValidatorImplRoot validator = (ValidatorImplRoot) Class.forName(clasa).getDeclaredConstructor().newInstance();
			validator._info = info;
			return validator;
		} catch (ReflectiveOperationException ex) {
			return null;
		}
	}
}
