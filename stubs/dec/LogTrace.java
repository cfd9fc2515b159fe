package dec;

/**
 * Stand-in for the host program's trace: writes each line to standard error.
 */
public class LogTrace {

	public static void log(String mesaj, int nivel) {
		System.err.println("[" + nivel + "] " + mesaj);
	}
}
