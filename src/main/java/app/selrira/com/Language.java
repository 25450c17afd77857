/*
 * Describes one selectable language as a code string plus resource ids for its display name and
 * flag image. populateData builds the fixed list that the language picker and the main screen
 * read.
 */
package app.selrira.com;

public class Language {
    private String idString;
    private int name;
    private int flag;

    public Language(String idString, int name, int flag) {
        this.idString=idString;
        this.name=name;
        this.flag=flag;
    }

    public String getIdString() {
        return this.idString;
    }

    public void setIdString(String idString) {
        this.idString = idString;
    }

    /**
     * Returns a string resource id rather than text, so callers resolve it with setText or
     * getString in the current locale.
     */
    public int getName() {
        return this.name;
    }

    public int getFlag(){return this.flag;}

    /**
     * Builds a new array on each call, and its order becomes the order of the picker rows.
     */
    public static Language[] populateData(){
        return new Language[]{
                new Language("en", R.string.language_en, R.drawable.flag_en),
                new Language("es", R.string.language_es, R.drawable.flag_es),
                new Language("fr", R.string.language_fr, R.drawable.flag_fr),
                new Language("ca", R.string.language_es_ca, R.drawable.flag_es_ca)
        };
    }

}
