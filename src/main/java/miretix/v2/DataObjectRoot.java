package miretix.v2;

import miretix.Parameters;

/** Clasa interfata +/-abstracta a obiectului general al colectiei elementelor din structura DataObjects, 
 * clona ptr toate elementele din DataObjects a unei structuri DTD continand informatiile despre atributele si elementele
 * aferente nodului copil al elementului DataObject referit prin clasa _derivata_ 
 */
public abstract class DataObjectRoot
{
    /**referinta catre validatorul care foloseste acest obiect */
    ValidatorImpl _validator;  //referinta catre validatorul pe baza caruia se valideaza acest obiect
    /**lista (tabloul) cu parametrii folositi la validare pentru acest tip de obiect */
    Parameters _params;        //lista de parametrii cu care se face validarea de date ptr acest obiect
    /** referinta catre obiectul parinte al obiectului curent (in tree generat din schema DTD a elementelor din F3000)*/
    DataObjectRoot _parent; //obiectul parinte (din lista de elemente a DataObjects)
    /**lista pentru salvarea tuturor atributelor gasite asociate fiecarui element din gruparea DataObjects */
    Object[]  _attribFullList; 
    
    /**
     * constructorul obiectului care implementeaza structura elementelor din grupul DataObjects
     * @param validator referinta catre validatorul care lanseaza citirea si validarea de date
     * @param parent clasa parinte din ierarhia DOM a documentului
     * @param count numar de componente/copii directi ai nodului asociat cu clasa curenta
     */
    public DataObjectRoot( ValidatorImpl validator, DataObjectRoot parent, int count )
    {
        // The validator must be set before setParams, which reads the parameters from it.
        _validator =  validator;  //obiectul validator
        _parent = parent;         //obiectul parinte
        setParams();              //vom seta lista parametrilor ce sunt specifici pt acest tip de obiect
        // A count of 0 is raised to 1, so index 0 is always valid for startValidation and
        // endValidation.
        if( count == 0 )          //contorul de tag-uri
            count = 1;
        int i;
        _attribFullList = new Object[count];  //suportul in care se salveaza lista completa
                                              //a atributelor asociate fiecarui element asociat cu acest node
        for( i=0; i<count;++i )
            _attribFullList[i] = null;// initial nu exista atribute
    }

    /**
     * constructorul obiectului care implementeaza structura elementelor din grupul DataObjects - default
     * @param validator referinta catre validatorul care lanseaza citirea si validarea de date
     * @param parent clasa parinte din ierarhia DOM a documentului     
     */
    public DataObjectRoot( ValidatorImpl validator, DataObjectRoot parent )
    {
        this( validator, parent, 1 );// default .... numarul de componete/tag-uri asociate acestui node este 1
    }

    /**
     * initializeaza in validator lista de atribute salvata pentru tag-ul curent
     * @param idTag codul tag-ului in cadrul nodului curent
     */
    protected void startValidation( int idTag )
    {   // idTag poate fi 0 cand nodul are o singura componenta/copil sau > 0 ce indica numarul copilului
        // idTag must be below the count given to the constructor. On first use, the saved entry is
        // null.
        _validator.initializeAtribList(_attribFullList[idTag]); 
    }

    /**  finalizeaza verificarea atributelor si salveaza lista completa pentru tag-ul curent
     * @param idTag codul tag-ului in cadrul nodului curent
     */
    protected void endValidation( int idTag )  
    {
        
       // This must follow the last attribute read for the tag.
       Object  fullList = _validator.finalizeAttribCheck();
       
       // A null result keeps the previously saved list instead of erasing it.
       if( fullList != null )
           _attribFullList[idTag] = fullList; 
    }
    
    

    /** seteaza referinta catre "parent"(parinte)
     * @param parent 
     */
    public void setParent( DataObjectRoot parent )
    {
        _parent = parent;
    }    

    /** preia parametrii de validare din validator */
    public void setParams()
    {
        // Every object created copies _indexOfPair from the validator info into the parameters it
        // receives.
        _params = (Parameters)_validator.getParams();
        _params._indexOfPair = _validator._info._indexOfPair;
    }  
    

    /** verifica atributele elementului, la tag-ul de start
     * @param codTag codul tag-ului in cadrul nodului curent
     */
    public abstract void checkTag( int codTag );

    /** agrega informatia din elementele copil, la tag-ul de sfarsit
     * @param codTag codul tag-ului in cadrul nodului curent
     */
    public abstract void aggregation( int codTag );

    /** reinitializeaza valorile inaintea unui element nou */
    public abstract void initialization();
}
