/*
 * Fixed catalogue of six currencies, each pairing an id with a string resource for its name, a
 * drawable for its icon and a display symbol; callers take either the full array or a symbol
 * looked up by id.
 */
package app.selrira.com;

public class Currency {
    private int idCurrency;
    /**
     * A string resource id, not the name text itself.
     */
    private int nameCurrency;
    private int iconCurrency;
    private String symbolCurrency;


    public Currency(int idCurrency, int nameCurrency,
                    int iconCurrency,
                    String symbolCurrency) {

        this.idCurrency = idCurrency;
        this.nameCurrency = nameCurrency;
        this.iconCurrency = iconCurrency;
        this.symbolCurrency = symbolCurrency;
    }


    public int getIdCurrency() { return idCurrency; }

    public void setIdCurrency(int idCurrency) { this.idCurrency = idCurrency; }

    public int getNameCurrency() {
        return nameCurrency;
    }

    public void setNameCurrency(int nameCurrency) { this.nameCurrency = nameCurrency; }

    public int getIconCurrency() {
        return iconCurrency;
    }

    public String getSymbolCurrency() {
        return symbolCurrency;
    }

    /**
     * Builds a new array on each call; each entry sits at its id minus one, which getSymbol relies
     * on.
     */
    public static Currency[] populateData() {
        return new Currency[]{
                new Currency(1, R.string.currency_usd, R.drawable.currency_dollar, "$"),
                new Currency(2, R.string.currency_eur, R.drawable.currency_euro, "€"),
                new Currency(3, R.string.currency_jpy, R.drawable.currency_yen, "¥"),
                new Currency(4, R.string.currency_gbp, R.drawable.currency_pound, "£"),
                new Currency(5, R.string.currency_chf, R.drawable.currency_franc, "₣"),
                new Currency(6, R.string.currency_cad, R.drawable.currency_dollar, "$")
        };
    }

    public static String getSymbol(int idCurrency){
        Currency[] currency = populateData();
        // Ids run 1 to 6: id 2 reads index 1 and gives "€", while 0 or 7 throws
        // ArrayIndexOutOfBoundsException.
        return currency[idCurrency-1].symbolCurrency;
    }
}
