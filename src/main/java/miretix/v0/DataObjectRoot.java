package miretix.v0;

import miretix.Parameters;

/**
 * Class DataObjectRoot <br>
 * Obiectul de date abstract, baza de mostenire pentru orice obiect de date cu atribute
 */
public abstract class DataObjectRoot {

	ValidatorImpl _validator;
	Parameters _params;

        /** pointer care urca in arborele XML */
        DataObjectRoot _parent;

	/** lista atributelor care au fost <b>deja parcurse</b> in
	 * algoritm; este folosita la verificarea setului de atributelor
	 * obligatorii verificare */
	Object[] _attribFullList;

	/**
	 * Constructor.
	 *
	 * Se initializeaza referintele primite ca parametru si lista
	 * atributelor parcurse pentru fiecare tag.
	 *
	 * @param validator
	 * @param parent
	 * @param tagCount
	 */
	public DataObjectRoot(
		ValidatorImpl validator,
		DataObjectRoot parent,
		int tagCount) {

		this._validator = validator;
		this._parent = parent;
		setParams();
		if( tagCount == 0 )
			tagCount = 1;
		/* se construieste delimitatorul superior pentru a fi utilizat
		 * de algoritmul de parcurgere */
		_attribFullList = new Object[ tagCount ];
		for( int i = 0; i < tagCount; i++ )
			_attribFullList[ i ] = null;

	}

	public DataObjectRoot(
		ValidatorImpl validator,
		DataObjectRoot parent) {
		this(validator, parent, 1);
	}

/**
 * Realizeaza pregatirile de rigoare pentru extragere si "culegere"
 * eventuale atribute.
 *
 * Apelarea este realizata inaintea extragerii atributelor specifice
 * pentru un identificator.
 */
	protected void startValidation(int idTag) {
		_validator.initializeAtribList( _attribFullList[ idTag ] );
	} // startValidation

/**
 * Incheie procesarea specifica validarilor atributelor.
 */
	protected void endValidation(int idTag) {
		Object fullList = _validator.finalizeAttribCheck();

		/* fullList este o lista plina, completa a tuturor atributelor
		 * prezente ale identificatorului curent. Aceasta este memorata
		 * de aici pentru verificari cu atribute obligatorii */
		if( fullList != null )
			_attribFullList[ idTag ] = fullList;
	} // endValidation

/**
 * Setter pentru referinta predecesor.
 *
 * @param parent
 */
	public void setParent( DataObjectRoot parent ) {
		_parent = parent;
	} // setParent


	/**
	 * Preia parametrii declaratiei din validator.
	 */
	public void setParams() {
		_params = (Parameters) _validator.getParams();

  /** preluarea lui indexOfPair din ValidatorImpl */
		_params._indexOfPair = _validator._info._indexOfPair;

		return;
	} // setParams

/**
 * Verifica atributele identificatorului, la inceputul lui.
 */
	public abstract void checkTag(int tagId);

/**
 * Agrega informatia copiilor, la sfarsitul identificatorului.
 */
	public abstract void aggregation(int tagId);

/**
 * Reinitializeaza starea obiectului de date inaintea unui identificator nou.
 */
	public abstract void initialization();

} // DataObjectRoot
