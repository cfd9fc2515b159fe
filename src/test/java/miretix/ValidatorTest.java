/*
 * Exercises miretix.Validator end to end on sample declarations from src/test/resources. Each case
 * edits a sample by plain text replacement, writes it to a temporary file and compares the
 * returned error strings, or only their codes. The edits target one rule at a time, so an
 * unchanged sample must give no errors.
 */
package miretix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Validarea declaratiilor prin miretix.Validator, asa cum o cere programul gazda.
 */
class ValidatorTest {

	/** Valideaza declaratia de exemplu cu inlocuirile date (text vechi, text nou, ...), fiecare la prima aparitie. */
	static List<String> validate(String exemplu, String... inlocuiri) throws IOException {
		String text = Files.readString(Path.of("src/test/resources", exemplu));
		// Arguments come in pairs of old text and new text; an odd count throws
		// ArrayIndexOutOfBoundsException once the last old text has been found.
		for (int i = 0; i < inlocuiri.length; i += 2) {
			int loc = text.indexOf(inlocuiri[i]);
			// A stale sample fails here, naming the text it lacks, instead of silently testing the
			// unedited file.
			assertTrue(loc >= 0, inlocuiri[i]);
			// Only the first occurrence is replaced, unlike String.replace, so a text that appears
			// several times changes in one place.
			text = text.substring(0, loc) + inlocuiri[i + 1] + text.substring(loc + inlocuiri[i].length());
		}
		// Each call writes a new temporary file and leaves it in place; the original sample is
		// never modified.
		Path fisier = Files.createTempFile("f3000", ".xml");
		Files.writeString(fisier, text);
		// A null connection means the file is only validated.
		return new Validator().validate(fisier.toString(), null);
	}

	/** codurile erorilor */
	static List<String> codes(String exemplu, String... inlocuiri) throws IOException {
		// Keeps the text before the first colon, so "R9: ..." becomes "R9"; a message without a
		// colon would make substring throw.
		return validate(exemplu, inlocuiri).stream().map(e -> e.substring(0, e.indexOf(':'))).collect(Collectors.toList());
	}

	@Test
	void v3DeclarationIsValidAndItsTotalsAreChecked() throws IOException {
		assertEquals(List.of(), validate("f3000-v3.xml"));
		assertEquals(List.of("R9"), codes("f3000-v3.xml", "totalPlata_A=\"4\"", "totalPlata_A=\"5\""));
		assertEquals(List.of("R_IBAN"), codes("f3000-v3.xml", "DE89370400440532013000", "DE89370400440532013001"));
		// soldurile 0.01 + 0.06 dau balanta 0.07; fara giin ramane numai R.PoolReport pentru GIIN
		String pool = "<poolReport id_inreg=\"3\" tip_detinator=\"FATCA203\" nr_conturi=\"2\" balanta=\"0.07\" moneda=\"EUR\">"
				+ "<sold val_sold=\"0.01\" data_sold=\"31.12.2025\" moneda_sold=\"EUR\"/>"
				+ "<sold val_sold=\"0.06\" data_sold=\"31.12.2025\" moneda_sold=\"EUR\"/></poolReport></F3000>";
		// The pool is inserted just before the closing root tag, so it is the last child of F3000.
		assertEquals(List.of("R.PoolReport"), codes("f3000-v3.xml", "totalPlata_A=\"4\"", "totalPlata_A=\"5\"", "</F3000>", pool));
		// A balance of 0.08 against balances summing to 0.07 adds a second R.PoolReport to the
		// GIIN one.
		assertEquals(List.of("R.PoolReport", "R.PoolReport"), codes("f3000-v3.xml", "totalPlata_A=\"4\"", "totalPlata_A=\"5\"",
				"</F3000>", pool.replace("0.07", "0.08")));
	}

	@Test
	void v2DeclarationRunsThroughVersion2() throws IOException {
		assertEquals(List.of(), validate("f3000-v2.xml"));
		// tip_raportor 11 exista numai din versiunea 3
		assertEquals(List.of("ATRIBUT_INVALID"), codes("f3000-v2.xml", "tip_raportor=\"1\"", "tip_raportor=\"11\""));
	}

	@Test
	void v0DeclarationRunsThroughVersion0() throws IOException {
		assertEquals(List.of(), validate("f3000-v0.xml"));
		assertEquals(List.of("R84"), codes("f3000-v0.xml", "RO49AAAA1B31007593840000", "RO8A25309913679684A4F76E"));
		assertEquals(List.of("R95"), codes("f3000-v0.xml", "moneda_sold=\"EUR\"/>",
				"moneda_sold=\"EUR\"><plati tip_suma=\"1\" suma=\"1.00\" data=\"01.06.2013\" moneda_plata=\"EUR\"/></cont>"));
	}

	@Test
	void periodOfAMissingVersionIsOneError() throws IOException {
		// The year 2018 selects a version that cannot be loaded, so the earlier errors are dropped
		// and only this message remains.
		assertEquals(List.of("VERSIUNE: versiunea J2.6.1 (v1) a declaratiei f3000 nu este disponibila"),
				validate("f3000-v3.xml", "an=\"2025\"", "an=\"2018\""));
		// The unclosed quote makes the file unreadable: the first pass reports XML, and with no
		// luna read no period can be chosen, so VERSIUNE is appended.
		assertEquals(List.of("XML", "VERSIUNE"), codes("f3000-v3.xml", "luna=\"12\"", "luna=\"12"));
	}

	@Test
	void personRulesSeeTipPersAndChildSections() throws IOException {
		String persoana = "tip_declar=\"4\" tip_pers=\"1\"";
		// contains is used because this change may also trigger other rules.
		assertTrue(codes("f3000-v3.xml", persoana, "tip_declar=\"3\" tip_pers=\"2\"").contains("R17b"));
		assertTrue(codes("f3000-v2.xml", persoana, "tip_declar=\"3\" tip_pers=\"2\"").contains("R17b"));
		String tin = "<tin cod_tara=\"40\" identif=\"AT123456789\"/>";
		// The second pair adds a nationalitate element right after the tin element.
		assertTrue(codes("f3000-v3.xml", persoana, "tip_declar=\"4\" tip_pers=\"3\"", tin, tin + "<nationalitate nationalitate=\"40\"/>").contains("R35"));
		assertTrue(codes("f3000-v2.xml", persoana, "tip_declar=\"4\" tip_pers=\"3\"", tin, tin + "<nationalitate nationalitate=\"40\"/>").contains("R35"));
	}

	@Test
	void presenceOfAttributesFollowsMandatory() throws IOException {
		// The leading space is removed along with the attribute, so the element stays well formed.
		assertEquals(List.of("ATRIBUT_LIPSA"), codes("f3000-v3.xml", " cui=\"9638020\"", ""));
		assertEquals(List.of("ATRIBUT_INTERZIS"), codes("f3000-v3.xml", "tip_pers=\"1\" ", "tip_pers=\"1\" cui_pers=\"9638020\" "));
	}

	@Test
	void valuesAreCheckedByType() throws IOException {
		assertEquals(List.of("ATRIBUT_INVALID"), codes("f3000-v3.xml", "tip_raportor=\"1\"", "tip_raportor=\"12\""));
		assertEquals(List.of("ATRIBUT_INVALID"), codes("f3000-v3.xml", "moneda_plata=\"EUR\"", "moneda_plata=\"XYZ\""));
		assertEquals(List.of("ATRIBUT_INVALID"), codes("f3000-v3.xml", "cod_tara_rez=\"40\"", "cod_tara_rez=\"41\""));
		// The 31st of June does not exist, so the date is rejected even though its shape is
		// dd.MM.yyyy.
		assertEquals(List.of("ATRIBUT_INVALID"), codes("f3000-v3.xml", "data=\"15.06.2025\"", "data=\"31.06.2025\""));
		assertEquals(List.of("ATRIBUT_INVALID"), codes("f3000-v3.xml", "suma=\"100.00\"", "suma=\"100.001\""));
		assertEquals(List.of("ATRIBUT_INVALID"), codes("f3000-v3.xml", "denumire=\"Banca Exemplu SA\"", "denumire=\"" + "x".repeat(201) + "\""));
	}

	@Test
	void cuiAndCnpCarryTheirControlDigit() throws IOException {
		// With weights 753217532 the digits 963802 sum to 89, and 890 mod 11 is 10, which maps to
		// 0. That matches the final 0, so a final 1 fails.
		assertEquals(List.of("ATRIBUT_INVALID"), codes("f3000-v3.xml", "cui=\"9638020\"", "cui=\"9638021\""));
		// la tara 642 identif este CIF: CUI sau CNP
		String[] tin = {"cod_tara=\"40\" identif=\"AT123456789\"", "cod_tara=\"642\" identif=\"1800315400011\""};
		// With weights 279146358279 the first twelve digits sum to 120, and 120 mod 11 is 10,
		// which maps to 1. That matches the final 1, so ending in 12 fails.
		assertEquals(List.of(), codes("f3000-v3.xml", tin[0], tin[1]));
		assertEquals(List.of("ATRIBUT_INVALID"), codes("f3000-v3.xml", tin[0], tin[1].replace("11\"", "12\"")));
		// A valid CUI is also accepted as a CIF.
		assertEquals(List.of(), codes("f3000-v3.xml", tin[0], "cod_tara=\"642\" identif=\"9638020\""));
	}

	@Test
	void isinAccountsAreChecked() throws IOException {
		String cont = "tip_numar_cont=\"OECD601\" nr_cont=\"RO49AAAA1B31007593840000\"";
		assertEquals(List.of(), codes("f3000-v3.xml", cont, "tip_numar_cont=\"OECD603\" nr_cont=\"US0378331005\""));
		// Changing only the last character breaks the ISIN check digit.
		assertEquals(List.of("R_ISIN"), codes("f3000-v3.xml", cont, "tip_numar_cont=\"OECD603\" nr_cont=\"US0378331006\""));
	}

	@Test
	void unknownAttributesAndElementsAreReported() throws IOException {
		assertEquals(List.of("ATRIBUT_NECUNOSCUT"), codes("f3000-v3.xml", "<rezidenta ", "<rezidenta culoare=\"rosu\" "));
		assertEquals(List.of("ELEMENT_NECUNOSCUT"), codes("f3000-v3.xml", "<rezidenta ", "<culoare/><rezidenta "));
		// plati is a known element, but it is placed outside its parent.
		assertEquals(List.of("ELEMENT_POZITIE"), codes("f3000-v3.xml", "<cont id_cont=\"C1\"", "<plati/><cont id_cont=\"C1\""));
	}

	@Test
	void brokenFilesAndMalformedBirthDatesEndInErrors() throws IOException {
		// A mismatched closing tag leaves the root readable for the period, so the only error
		// comes from the second parse.
		assertEquals(List.of("XML"), codes("f3000-v3.xml", "</F3000>", "</F300>"));
		// o data_nastere fara forma dd.MM.yyyy este raportata, iar regula anului nasterii o ocoleste
		for (String exemplu : List.of("f3000-v3.xml", "f3000-v2.xml"))
			assertEquals(List.of("Rdata_nastere"), codes(exemplu, "data_nastere=\"15.03.1980\"", "data_nastere=\"abc\""));
	}
}
