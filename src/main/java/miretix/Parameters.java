/*
 * Holds the lookup lists that data objects check attribute values against, for example in
 * nextAttributeInList calls, plus a pair index.
 */
package miretix;

/**
 * Class Parameters <br>
 * Parametrii specifici declaratiei F3000.
 */
abstract public class Parameters {
	public static final String DECLARATION_name = "f3000";

	public String[] _listaTipCtr;
	public String[] _fillerCategoryLista;
	public String[] _fillerCategoryLista2;
	public String[] _listaTipDP;
	public String[] _listaTipDetinator;
	public Long[] _nomenclatorTari;
	public String[] _valute;
	public String[] _tipNume;
	public String[] _tipNrCont;
	public String[] _tratCont;
	public String[] _val_nepermise;
	public String[] _listaTari;
	public String[] _listaTariUE;

	/**
	 * Overwritten from the validator's info by each data object's setParams.
	 */
	public int _indexOfPair;
}
