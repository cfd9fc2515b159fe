package dec;

import java.sql.Connection;
import java.util.List;

import validator.DECConnection;

/**
 * Stand-in for the host program's start: loads the validator miretix.Validator, checks the file
 * given on the command line, prints each error and their count, and exits with 0 when the file is
 * valid, 1 otherwise. Given the settings connection.url (.user, .password) it also loads the file
 * into that database and prints the result of each database call.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.out.println("Utilizare: dec.Main <declaratie.xml>");
			System.exit(2);
		}
		ValidatorRoot validator = (ValidatorRoot) Class.forName("miretix.Validator").getDeclaredConstructor().newInstance();
		Connection conexiune = null;
		if (System.getProperty("connection.url") != null) {
			conexiune = DECConnection.getConnection("connection");
			if (conexiune == null) {
				System.out.println("Conectarea la BD a esuat: " + DECConnection.getEroareConectare());
				System.exit(1);
			}
		}
		List<String> erori = validator.validate(args[0], conexiune);
		for (String eroare : erori)
			System.out.println(eroare);
		for (String rezultat : validator._rezultate)
			System.out.println(rezultat);
		System.out.println("Numar erori: " + erori.size());
		System.exit(erori.isEmpty() ? 0 : 1);
	}
}
