/*
 * Builds the F3000 code lists that tag validators check attribute values against, with fresh
 * arrays for each new instance. Most lists are fixed string literals. The currency list comes from
 * the JDK's available currencies, and the country list is parsed from TARI. The EU-country and
 * forbidden-value arrays are sorted last because callers look them up with Arrays.binarySearch.
 */
package miretix;

import java.util.Arrays;
import java.util.Currency;

/**
 * Class ParametersImpl <br>
 * Nomenclatoarele declaratiei F3000, create pentru fiecare validare.
 */
public class ParametersImpl extends Parameters {

	/** codurile numerice ISO 3166-1 ale tarilor */
	private static final String TARI = "4 8 10 12 16 20 24 28 31 32 36 40 44 48 50 51 52 56 60 64 68 70 72 74 76 84 86 90 92 96 "
				+ "100 104 108 112 116 120 124 132 136 140 144 148 152 156 158 162 166 170 174 175 178 180 "
				+ "184 188 191 192 196 203 204 208 212 214 218 222 226 231 232 233 234 238 239 242 246 248 "
				+ "250 254 258 260 262 266 268 270 275 276 288 292 296 300 304 308 312 316 320 324 328 332 "
				+ "334 336 340 344 348 352 356 360 364 368 372 376 380 384 388 392 398 400 404 408 410 414 "
				+ "417 418 422 426 428 430 434 438 440 442 446 450 454 458 462 466 470 474 478 480 484 492 "
				+ "496 498 499 500 504 508 512 516 520 524 528 531 533 534 535 540 548 554 558 562 566 570 "
				+ "574 578 580 581 583 584 585 586 591 598 600 604 608 612 616 620 624 626 630 634 638 642 "
				+ "643 646 652 654 659 660 662 663 666 670 674 678 682 686 688 690 694 702 703 704 705 706 "
				+ "710 716 724 728 729 732 740 744 748 752 756 760 762 764 768 772 776 780 784 788 792 795 "
				+ "796 798 800 804 807 818 826 831 832 833 834 840 850 854 858 860 862 876 882 887 894";

	public ParametersImpl() {
		_listaTipCtr = new String[] {"CRS801", "CRS802", "CRS803", "CRS804", "CRS805", "CRS806", "CRS807",
				"CRS808", "CRS809", "CRS810", "CRS811", "CRS812", "CRS813"};
		_listaTipDetinator = new String[] {"CRS101", "CRS102", "CRS103", "FATCA101", "FATCA102", "FATCA103",
				"FATCA104", "FATCA105"};
		_listaTipDP = new String[] {"FATCA201", "FATCA202", "FATCA203", "FATCA204", "FATCA205", "FATCA206"};
		_fillerCategoryLista = new String[] {"FATCA601", "FATCA602", "FATCA603", "FATCA604", "FATCA605",
				"FATCA606", "FATCA607", "FATCA608", "FATCA609", "FATCA610", "FATCA611"};
		// A subset of _fillerCategoryLista: both codes also appear in the longer list.
		_fillerCategoryLista2 = new String[] {"FATCA607", "FATCA608"};
		_tipNume = new String[] {"OECD201", "OECD202", "OECD203", "OECD204", "OECD205", "OECD206", "OECD207",
				"OECD208"};
		_tipNrCont = new String[] {"OECD601", "OECD602", "OECD603", "OECD604", "OECD605"};
		_tratCont = new String[] {"CRS981", "CRS982"};
		// ISO 4217 code of every currency the running JDK knows, sorted alphabetically; the exact
		// set follows the JDK's currency data.
		_valute = Currency.getAvailableCurrencies().stream().map(Currency::getCurrencyCode).sorted().toArray(String[]::new);
		// Splits on single spaces, so "4 8 10" gives [4, 8, 10]. A doubled space in TARI would
		// yield an empty token, and Long.valueOf would throw NumberFormatException from this
		// constructor.
		_nomenclatorTari = Arrays.stream(TARI.split(" ")).map(Long::valueOf).toArray(Long[]::new);
		// statele membre UE
		_listaTariUE = new String[] {"40", "56", "100", "191", "196", "203", "208", "233", "246", "250",
				"276", "300", "348", "372", "380", "428", "440", "442", "470", "528", "616", "620", "642",
				"703", "705", "724", "752"};
		// valori care nu pot tine loc de nume sau localitate
		_val_nepermise = new String[] {"-", ".", "?", "N/A", "NA", "NFN", "NONE", "NULL", "UNKNOWN", "XXX"};
		// cautate cu Arrays.binarySearch
		Arrays.sort(_listaTariUE);
		// String sorting is lexicographic, so "100" lands before "40" in _listaTariUE. Lookups are
		// exact and case-sensitive: "N/A" is found in _val_nepermise, "n/a" is not.
		Arrays.sort(_val_nepermise);
	}
}
