/*
 * Wires this package's data objects into a fixed parent tree and adapts the generic root validator
 * to them. createObjects registers each object under a name. parentOf, checkTag and aggregation
 * then forward to the object's _parent, to initialization followed by checkTag, and to
 * aggregation, passing tag index 0.
 */
package miretix.v2;

import dec.ValidatorImplRoot;
import miretix.ParametersImpl;

/**
 * Validatorul versiunii: un obiect de date pentru fiecare element, creat o data pe validare cu
 * parintele sau; la incarcarea in BD si obiectul DbAccessImpl.
 */
public class ValidatorImpl extends ValidatorImplRoot {

    @Override
    protected void createObjects() {
        _parametri = new ParametersImpl();
        // F3000 is the root with a null parent, and each parent is built before its children
        // because child constructors receive it. The casts in children such as Sold and Rezidenta
        // rely on exactly these parent choices.
        F3000 f3000 = new F3000(this, null);
        Inregistrare inregistrare = new Inregistrare(this, f3000);
        Persoane persoane = new Persoane(this, inregistrare);
        Denumire denumire = new Denumire(this, persoane);
        Cont cont = new Cont(this, inregistrare);
        Sponsored sponsored = new Sponsored(this, inregistrare);
        PoolReport poolReport = new PoolReport(this, f3000);
        SponsoredN sponsoredN = new SponsoredN(this, f3000);
        addObject("F3000", f3000);
        addObject("inregistrare", inregistrare);
        addObject("persoane", persoane);
        addObject("tin", new Tin(this, persoane));
        addObject("rezidenta", new Rezidenta(this, persoane));
        addObject("nationalitate", new Nationalitate(this, persoane));
        addObject("adresa", new Adresa(this, persoane));
        addObject("cui_pers", new Cui_pers(this, persoane));
        addObject("denumire", denumire);
        addObject("titlu", new Titlu(this, denumire));
        addObject("generatie", new Generatie(this, denumire));
        addObject("sufix", new Sufix(this, denumire));
        addObject("mijl", new Mijl(this, denumire));
        addObject("cont", cont);
        addObject("plati", new Plati(this, cont));
        addObject("sponsored", sponsored);
        addObject("rezidentaS", new RezidentaS(this, sponsored));
        addObject("adresaS", new AdresaS(this, sponsored));
        addObject("denumireS", new DenumireS(this, sponsored));
        addObject("poolReport", poolReport);
        addObject("sold", new Sold(this, poolReport));
        addObject("sponsoredN", sponsoredN);
        addObject("rezidentaSN", new RezidentaSN(this, sponsoredN));
        addObject("adresaSN", new AdresaSN(this, sponsoredN));
        addObject("denumireSN", new DenumireSN(this, sponsoredN));
        // The database access object is created only when a connection was supplied.
        if (_connection != null)
            _dbAccess = new DbAccessImpl();
    }

    @Override
    protected Object parentOf(Object obiect) {
        return ((DataObjectRoot) obiect)._parent;
    }

    /**
     * initialization runs before every checkTag because one object serves every element of its
     * kind. Without it, fields from the previous element, such as a Sold's val_sold, would leak
     * into the next.
     */
    @Override
    protected void checkTag(Object obiect) {
        ((DataObjectRoot) obiect).initialization();
        ((DataObjectRoot) obiect).checkTag(0);
    }

    @Override
    protected void aggregation(Object obiect) {
        ((DataObjectRoot) obiect).aggregation(0);
    }
}
