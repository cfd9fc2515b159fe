package validator;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Stand-in for the host program's connection provider: opens a JDBC connection from the settings
 * (system properties) name.url, name.user and name.password.
 */
public class DECConnection {

	private static String _eroareConectare;

	/** @return conexiunea, sau null; motivul ramane in getEroareConectare() */
	public static Connection getConnection(String nume) {
		try {
			return DriverManager.getConnection(System.getProperty(nume + ".url"),
					System.getProperty(nume + ".user"), System.getProperty(nume + ".password"));
		} catch (Exception ex) {
			_eroareConectare = ex.toString();
			return null;
		}
	}

	public static String getEroareConectare() {
		return _eroareConectare;
	}
}
