package dec;

import java.io.File;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for the host program's base of every ValidatorImpl: parses one declaration with the JDK's
 * SAX parser, checks that each element is known and stands under its parent, hands the element's
 * data object to the version's hooks, offers the attribute helpers and collects the errors. When a
 * version creates its DbAccessImpl, each element is also handed to its insert method.
 */
public abstract class ValidatorImplRoot extends DefaultHandler {

	/** randul tabelei de versiuni ales pentru declaratie */
	public ValidatorRoot.Info _info;
	/** 1 in prima trecere, care citeste numai valorile din radacina */
	public int _extractValuesFlag;

	/** rezultatul ultimului atribut citit */
	public boolean _attributeOK;
	public long _integerValue;
	public double _realValue;
	public Date _dateValue;

	protected Object _parametri;
	protected Connection _connection;
	protected DECDbAccessRoot _dbAccess;

	List<String> _erori = new ArrayList<>();
	Map<String, String> _valoriExtrase = new HashMap<>();
	Map<String, Object> _obiecte = new HashMap<>();
	LinkedList<Object> _stiva = new LinkedList<>();
	Attributes _atribute;
	Set<String> _atributeCitite;
	boolean _incarcare;
	boolean _oprit;

	private static final Object NECUNOSCUT = new Object();

	/** Seteaza _parametri si creeaza obiectele de date (addObject); la incarcare si _dbAccess. */
	protected abstract void createObjects();

	protected abstract Object parentOf(Object obiect);

	/** initializeaza obiectul si verifica elementul la inceputul lui */
	protected abstract void checkTag(Object obiect);

	/** agregarea la sfarsitul elementului, dupa copiii lui */
	protected abstract void aggregation(Object obiect);

	protected void addObject(String element, Object obiect) {
		_obiecte.put(element, obiect);
	}

	public Object getParams() {
		return _parametri;
	}

	List<String> parse(String fisier) {
		createObjects();
		if (_dbAccess != null) {
			String eroare = _dbAccess.connectDB(_connection);
			if (eroare != null)
				LogTrace.log("Declaratia nu se incarca in BD: " + eroare, 2);
			_incarcare = eroare == null;
		}
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new File(fisier), this);
		} catch (Exception ex) {
			if (!_oprit)
				addError(1, "XML", "", fillParams("Fisierul @0@ nu poate fi citit: @1@", fisier, ex));
		}
		if (_incarcare)
			_dbAccess.endDeclaratie(_erori.size());
		return _erori;
	}

	@Override
	public void startElement(String uri, String localName, String element, Attributes atribute) {
		Object obiect = _obiecte.get(element);
		_atribute = atribute;
		if (obiect == null) {
			addError(1, "ELEMENT_NECUNOSCUT", "", fillParams("Elementul @0@ nu face parte din declaratie", element));
			obiect = NECUNOSCUT;
		} else if (parentOf(obiect) != _stiva.peek()) {
			addError(1, "ELEMENT_POZITIE", "", fillParams("Elementul @0@ nu se afla sub elementul sau parinte", element));
			obiect = NECUNOSCUT;
		} else {
			Object verificat = obiect;
			execute(element, () -> {
				checkTag(verificat);
				if (_incarcare)
					insert(verificat);
			});
		}
		_stiva.push(obiect);
		if (_extractValuesFlag == 1) {
			_oprit = true;
			throw new IllegalStateException("valorile radacinii au fost citite");
		}
	}

	@Override
	public void endElement(String uri, String localName, String element) {
		Object obiect = _stiva.pop();
		if (obiect != NECUNOSCUT)
			execute(element, () -> aggregation(obiect));
	}

	/** O regula care arunca o exceptie devine o eroare a declaratiei. */
	void execute(String element, Runnable regula) {
		try {
			regula.run();
		} catch (RuntimeException ex) {
			addError(1, "EXCEPTIE", "", fillParams("Verificarea elementului @0@ a esuat: @1@", element, ex));
		}
	}

	/** Preda obiectul metodei insert... a lui _dbAccess care primeste clasa lui. */
	void insert(Object obiect) {
		try {
			for (Method metoda : _dbAccess.getClass().getMethods())
				if (metoda.getName().startsWith("insert") && Arrays.equals(metoda.getParameterTypes(), new Class[] {obiect.getClass()}))
					metoda.invoke(_dbAccess, obiect);
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public void addError(int severitate, String cod, String textScurt, String mesaj) {
		_erori.add(cod + ": " + mesaj);
	}

	public void addError(int severitate, String cod, String textScurt, String mesaj, int nivel) {
		addError(severitate, cod, textScurt, mesaj);
	}

	/** Pune valoarea i in locul textului @i@. */
	public String fillParams(String text, Object... valori) {
		for (int i = 0; i < valori.length; i++)
			text = text.replace("@" + i + "@", String.valueOf(valori[i]));
		return text;
	}

	/** Inceputul atributelor unui element; lista salvata nu mai este necesara aici. */
	public void initializeAtribList(Object lista) {
		_atributeCitite = new HashSet<>();
	}

	/** Raporteaza atributele elementului pe care nu le-a citit nimeni. @return numele citite */
	public Object finalizeAttribCheck() {
		for (int i = 0; i < _atribute.getLength(); i++) {
			String nume = _atribute.getQName(i);
			if (!_atributeCitite.contains(nume) && !nume.startsWith("xmlns") && !nume.startsWith("xsi:"))
				addError(1, "ATRIBUT_NECUNOSCUT", "", fillParams("Atributul @0@ nu este permis aici", nume));
		}
		return _atributeCitite;
	}

	/**
	 * Citeste atributul si verifica prezenta: mandatory 0 optional, 1 obligatoriu, 2 interzis.
	 * @return textul atributului sau null
	 */
	String read(String nume, int mandatory) {
		_attributeOK = false;
		_integerValue = 0;
		_realValue = 0;
		_dateValue = null;
		_atributeCitite.add(nume);
		String valoare = _atribute.getValue(nume);
		if (_extractValuesFlag == 1)
			_valoriExtrase.put(nume, valoare);
		if (valoare == null && mandatory == 1)
			addError(1, "ATRIBUT_LIPSA", "", fillParams("Atributul obligatoriu @0@ lipseste", nume));
		if (valoare != null && mandatory == 2)
			addError(1, "ATRIBUT_INTERZIS", "", fillParams("Atributul @0@ nu se completeaza", nume));
		return valoare;
	}

	/** Marcheaza valoarea corecta, sau o raporteaza si anuleaza valorile citite. */
	String check(boolean corect, String nume, String valoare, String asteptat) {
		_attributeOK = corect;
		if (!corect) {
			_integerValue = 0;
			_realValue = 0;
			_dateValue = null;
			addError(1, "ATRIBUT_INVALID", "", fillParams("Atributul @0@='@1@' este incorect: se asteapta @2@", nume, valoare, asteptat));
		}
		return valoare;
	}

	/** tip 4: text de cel mult lungimeMax caractere (0: oricat); tip 3: data zz.ll.aaaa */
	public String nextAttribute(String nume, int lungimeMax, int tip, int mandatory) {
		String valoare = read(nume, mandatory);
		if (valoare == null || mandatory == 2)
			return valoare;
		if (tip == 3) {
			SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
			format.setLenient(false);
			try {
				if (valoare.matches("\\d\\d\\.\\d\\d\\.\\d{4}"))
					_dateValue = format.parse(valoare);
			} catch (ParseException ex) {
				_dateValue = null;
			}
			return check(_dateValue != null, nume, valoare, "o data zz.ll.aaaa");
		}
		return check(lungimeMax == 0 || valoare.length() <= lungimeMax, nume, valoare, "cel mult " + lungimeMax + " caractere");
	}

	public String nextAttributeInInterval(long min, long max, String nume, int zecimale, int tip, int mandatory) {
		String valoare = read(nume, mandatory);
		if (valoare == null || mandatory == 2)
			return valoare;
		boolean corect = valoare.matches("-?\\d{1,18}");
		if (corect) {
			_integerValue = Long.parseLong(valoare);
			corect = _integerValue >= min && _integerValue <= max;
		}
		return check(corect, nume, valoare, "un numar intreg intre " + min + " si " + max);
	}

	public String nextAttributeInList(String[] lista, String nume, int lungimeMax, int tip, int mandatory) {
		String valoare = read(nume, mandatory);
		if (valoare == null || mandatory == 2)
			return valoare;
		return check(Arrays.asList(lista).contains(valoare), nume, valoare, "o valoare din nomenclator");
	}

	public String nextAttributeInList(Long[] lista, String nume, int lungimeMax, int tip, int mandatory) {
		String valoare = read(nume, mandatory);
		if (valoare == null || mandatory == 2)
			return valoare;
		if (valoare.matches("\\d{1,18}"))
			_integerValue = Long.parseLong(valoare);
		return check(valoare.length() <= lungimeMax && Arrays.asList(lista).contains(_integerValue), nume, valoare, "un cod din nomenclator");
	}

	/** numar >= min (si <= max, daca exista) cu cel mult cifre cifre intregi si zecimale zecimale */
	public String nextAttributeDblPattern(double min, Double max, int cifre, int zecimale, String nume, int mandatory) {
		String valoare = read(nume, mandatory);
		if (valoare == null || mandatory == 2)
			return valoare;
		boolean corect = valoare.matches("-?\\d{1," + cifre + "}(\\.\\d{1," + zecimale + "})?");
		if (corect) {
			_realValue = Double.parseDouble(valoare);
			corect = _realValue >= min && (max == null || _realValue <= max);
		}
		return check(corect, nume, valoare, "un numar de cel mult " + cifre + " cifre si " + zecimale + " zecimale, minim " + min);
	}

	public String nextAttributeAsCui(String nume, int mandatory) {
		String valoare = read(nume, mandatory);
		if (valoare == null || mandatory == 2)
			return valoare;
		return check(isCui(valoare), nume, valoare, "un CUI valid");
	}

	public String nextAttributeAsCif(String nume, int mandatory) {
		String valoare = read(nume, mandatory);
		if (valoare == null || mandatory == 2)
			return valoare;
		return check(isCui(valoare) || isCnp(valoare), nume, valoare, "un CUI sau CNP valid");
	}

	/** CUI: 2-10 cifre, ultima de control cu cheia 753217532 (suma x 10 mod 11, 10 -> 0) */
	static boolean isCui(String cui) {
		if (!cui.matches("\\d{2,10}"))
			return false;
		String cheie = "753217532";
		int suma = 0;
		for (int i = 0; i < cui.length() - 1; i++)
			suma += (cui.charAt(cui.length() - 2 - i) - '0') * (cheie.charAt(cheie.length() - 1 - i) - '0');
		return suma * 10 % 11 % 10 == cui.charAt(cui.length() - 1) - '0';
	}

	/** CNP: 13 cifre, ultima de control cu cheia 279146358279 (suma mod 11, 10 -> 1) */
	static boolean isCnp(String cnp) {
		if (!cnp.matches("\\d{13}"))
			return false;
		String cheie = "279146358279";
		int suma = 0;
		for (int i = 0; i < 12; i++)
			suma += (cnp.charAt(i) - '0') * (cheie.charAt(i) - '0');
		return (suma % 11 == 10 ? 1 : suma % 11) == cnp.charAt(12) - '0';
	}

	/** IBAN dupa ISO 13616. @return 0 cand este corect, -1 altfel */
	public int checkIban(String iban) {
		if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{1,30}"))
			return -1;
		int rest = 0;
		for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
			int valoare = Character.digit(c, 36);
			rest = (valoare > 9 ? rest * 100 + valoare : rest * 10 + valoare) % 97;
		}
		return rest == 1 ? 0 : -1;
	}

	/** ISIN dupa ISO 6166: 2 litere, 9 litere sau cifre, cifra de control Luhn */
	public static boolean ISINtest(String isin) {
		if (!isin.matches("[A-Z]{2}[A-Z0-9]{9}\\d"))
			return false;
		StringBuilder cifre = new StringBuilder();
		for (char c : isin.toCharArray())
			cifre.append(Character.digit(c, 36));
		int suma = 0;
		for (int i = 0; i < cifre.length(); i++) {
			int cifra = cifre.charAt(cifre.length() - 1 - i) - '0';
			if (i % 2 == 1)
				cifra = cifra > 4 ? cifra * 2 - 9 : cifra * 2;
			suma += cifra;
		}
		return suma % 10 == 0;
	}
}
