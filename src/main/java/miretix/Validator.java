/*
 * Passes the declaration name and a table of space-separated version rows to the inherited
 * initialize when constructed.
 */
package miretix;

import dec.ValidatorRoot;

/**
 * Class Validator <br>
 * Validatorul declaratiei F3000.
 */
public class Validator extends ValidatorRoot {

	public static final String DECLARATION_name = "f3000";

	private static final String[] _dateVersionTable = {
		"2013-12 J1.0.0 0 0 2016-05-19",
		"2014-12 J2.6.1 1 0 2020-11-17",
		"2022-12 J4.4.0 2 0 2025-02-13",
		"2025-12 J5.0.0 3 0 2025-02-13",
	};

	public Validator() {
		initialize(DECLARATION_name, _dateVersionTable);
	}

}
