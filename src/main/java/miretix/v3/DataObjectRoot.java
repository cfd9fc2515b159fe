package miretix.v3;

import miretix.Parameters;

/**
 * Base class for validated elements. It keeps one attribute list per tag index, reused across
 * validations of the same tag.
 */
public abstract class DataObjectRoot {

    ValidatorImpl _validator;
    Parameters _params;
    DataObjectRoot _parent;
    Object _attribFullList[]; //lista de atribute pentru fiecare tag posibil

    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent, int count) {
        _validator = validator;
        _parent = parent;
        setParams();

        // A count of 0 is raised to 1, so index 0 is always valid.
        if (count == 0) {
            count = 1;
        }
        _attribFullList = new Object[count];
        for (int i = 0; i < count; i++) {
            _attribFullList[i] = null;
        }
    }

    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent) {
        this(validator, parent, 1);
    }

    protected void startValidation(int idTag) {
        // The first time, the slot is null, and the validator receives null.
        _validator.initializeAtribList(_attribFullList[idTag]);
    }

    protected void endValidation(int idTag) {
        Object fullList = _validator.finalizeAttribCheck();
        // A null result keeps the previously stored list.
        if (fullList != null) {
            _attribFullList[idTag] = fullList;
        }
    }

    public void setParent(DataObjectRoot parent) {
        _parent = parent;
    }

    /**
     * Called from the constructor, so _validator must already be set. This writes _indexOfPair
     * into the object getParams returns.
     */
    public void setParams() {
        _params = (Parameters)_validator.getParams();
        _params._indexOfPair = _validator._info._indexOfPair;
    }

    /**
     * Reads and checks the element's attributes at its start tag.
     */
    public abstract void checkTag(int codTag);

    /**
     * Applies the rules that need the children, at the end tag.
     */
    public abstract void aggregation(int codTag);

    /**
     * Resets the fields before each new element.
     */
    public abstract void initialization();
}
