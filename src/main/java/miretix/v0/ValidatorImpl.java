package miretix.v0;

import dec.ValidatorImplRoot;
import miretix.ParametersImpl;

/**
 * Class ValidatorImpl <br>
 * Validatorul versiunii: un obiect de date pentru fiecare identificator, creat o data pe validare
 * cu parintele sau.
 */
public class ValidatorImpl extends ValidatorImplRoot {

	protected void createObjects() {
		_parametri = new ParametersImpl();
		F3000 f3000 = new F3000(this, null);
		Inregistrare inregistrare = new Inregistrare(this, f3000);
		Cont cont = new Cont(this, inregistrare);
		addObject("F3000", f3000);
		addObject("inregistrare", inregistrare);
		addObject("cont", cont);
		// The parent chain for Plati is cont, then inregistrare, then f3000, which is what the
		// casts in Plati.checkTag expect.
		addObject("plati", new Plati(this, cont));
		addObject("adresa", new Adresa(this, inregistrare));
		addObject("adresaS", new AdresaS(this, inregistrare));
	}

	protected Object parentOf(Object obiect) {
		return ((DataObjectRoot) obiect)._parent;
	}

	/**
	 * initialization runs before every checkTag, so per-tag fields start cleared.
	 */
	protected void checkTag(Object obiect) {
		((DataObjectRoot) obiect).initialization();
		((DataObjectRoot) obiect).checkTag(0);
	}

	protected void aggregation(Object obiect) {
		((DataObjectRoot) obiect).aggregation(0);
	}
}
