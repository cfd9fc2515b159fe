package dec;

/**
 * Stand-in for the host program's constants: only the values that the validator reads.
 */
public class DECConst {

	public static final long LONG_0 = 0;

	/** cea mai mare valoare de 15 cifre */
	public static final long LONG_15 = 999999999999999L;
}
