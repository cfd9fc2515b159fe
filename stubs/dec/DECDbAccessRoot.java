package dec;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host program's base of every DbAccessImpl: keeps the connection and records the
 * result of each database call for the host to print.
 */
public abstract class DECDbAccessRoot {

	protected Connection _connection;

	/** rezultatele apelurilor, in ordine: tip [severitate]: mesaj */
	public List<String> _rezultate = new ArrayList<>();

	/**
	 * Pastreaza conexiunea.
	 * @return null cand conectarea a reusit, altfel motivul
	 */
	public String connectDB(Connection connection) {
		_connection = connection;
		return null;
	}

	/** Inchide incarcarea declaratiei; err este numarul de erori ale validarii. */
	public abstract String endDeclaratie(int err);

	/** Citeste mesajul (parametrul 1) si severitatea (parametrul 2) ale apelului executat. */
	protected String establishResults(CallableStatement cstmt, String type) throws SQLException {
		return establishResults(cstmt.getString(1), cstmt.getInt(2), type);
	}

	/**
	 * Inregistreaza rezultatul; severitatea 0 inseamna inregistrare stocata.
	 * @return mesajul cand severitatea este peste 0, altfel null
	 */
	protected String establishResults(String mesaj, int severitate, String type) {
		_rezultate.add(type + " [" + severitate + "]: " + mesaj);
		return severitate > 0 ? mesaj : null;
	}
}
