/*
 * Runs the Validator over sample declarations against a live database and checks what the loader
 * stored. Each test opens a connection from the connection.* system properties and closes it
 * afterwards, or is skipped when connection.url is missing. load validates a resource, requires an
 * empty error list and returns the per-element load results. The tests inspect those results for
 * severity markers such as [0] and [4], and query reads single values from the f3000_loader
 * tables.
 */
package miretix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import validator.DECConnection;

/**
 * Incarcarea declaratiilor in BD (v2, v3). Ruleaza cu setarile connection.* si connection3.* pe care
 * le da stubs/with-postgres.sh.
 */
class DbAccessTest {

	Connection _conexiune;

	@BeforeEach
	void connect() {
		assumeTrue(System.getProperty("connection.url") != null, "fara BD");
		_conexiune = DECConnection.getConnection("connection");
	}

	@AfterEach
	void close() throws SQLException {
		if (_conexiune != null)
			_conexiune.close();
	}

	/** Incarca exemplul si intoarce rezultatele apelurilor in BD. */
	List<String> load(String exemplu) throws Exception {
		Validator validator = new Validator();
		// An empty error list is required before any result is returned, so a validation failure
		// stops the test here.
		assertEquals(List.of(), validator.validate("src/test/resources/" + exemplu, _conexiune));
		return validator._rezultate;
	}

	String query(String sql) throws SQLException {
		try (Statement st = _conexiune.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			// Only the first column of the first row is read, so each query used here expects at
			// least one row.
			rs.next();
			return rs.getString(1);
		}
	}

	/**
	 * Picks the declaration with the highest id, taken to be the one just loaded.
	 */
	static final String ULTIMA = "(select max(id) from f3000_loader.declaratie)";

	@Test
	void v3DeclarationIsStored() throws Exception {
		List<String> rezultate = load("f3000-v3.xml");
		assertTrue(rezultate.stream().allMatch(r -> r.contains("[0]")), rezultate.toString());
		assertEquals("12 2025 9638020 0", query("select luna || ' ' || an || ' ' || cui || ' ' || nr_erori from f3000_loader.declaratie where id = " + ULTIMA));
		// Counts are ordered by lower(tip), so F3000 sorts between denumire and inregistrare.
		assertEquals("adresa 2, cont 2, denumire 2, F3000 1, inregistrare 2, persoane 2, plati 2, rezidenta 2, tin 2",
				query("select string_agg(tip || ' ' || n, ', ' order by lower(tip)) from (select tip, count(*) n"
						+ " from f3000_loader.element where id_declaratie = " + ULTIMA + " group by tip) t"));
		assertEquals("{C2,OECD601,NULL,NULL,DE89370400440532013000,1,CRS982,1,NULL,0,NULL,20000.00,31.12.2025,EUR}",
				query("select max(valori::text) from f3000_loader.element where tip = 'cont' and id_declaratie = " + ULTIMA));
	}

	@Test
	void v2DeclarationIsStored() throws Exception {
		load("f3000-v2.xml");
		assertEquals("12 2023 9638020 0", query("select luna || ' ' || an || ' ' || cui || ' ' || nr_erori from f3000_loader.declaratie where id = " + ULTIMA));
		assertEquals("17", query("select count(*) from f3000_loader.element where id_declaratie = " + ULTIMA));
	}

	@Test
	void unreachableSecondaryConnectionLoadsNothing() throws Exception {
		String declaratii = query("select count(*) from f3000_loader.declaratie");
		String url = System.getProperty("connection3.url");
		// Port 1 is used so the secondary connection fails. The load must then report one [4]
		// result and leave the declaratie count unchanged.
		System.setProperty("connection3.url", "jdbc:postgresql://localhost:1/f3000");
		try {
			List<String> rezultate = load("f3000-v3.xml");
			assertEquals(1, rezultate.size());
			assertTrue(rezultate.get(0).startsWith("conectare la BD secundara [4]: "), rezultate.get(0));
		} finally {
			System.setProperty("connection3.url", url);
		}
		assertEquals(declaratii, query("select count(*) from f3000_loader.declaratie"));
	}

	@Test
	void failingLoaderCallIsRecordedWithSeverity4() throws Exception {
		try (Statement st = _conexiune.createStatement()) {
			// Renaming the loader function makes each plati insert fail. The two expected failures
			// match the two plati elements counted in v3DeclarationIsStored, and the finally block
			// restores the name for later tests.
			st.execute("alter function f3000_loader.insert_plati rename to insert_plati_lipsa");
			try {
				List<String> rezultate = load("f3000-v3.xml");
				assertEquals(2, rezultate.stream().filter(r -> r.startsWith("plati [4]: ")).count(), rezultate.toString());
				assertTrue(rezultate.stream().filter(r -> !r.startsWith("plati")).allMatch(r -> r.contains("[0]")));
			} finally {
				st.execute("alter function f3000_loader.insert_plati_lipsa rename to insert_plati");
			}
		}
	}
}
