/*
 * Declares list, fetch-by-int, add, delete and update operations over Language objects.
 */
package app.selrira.com;

import java.util.List;

public interface LanguageDao {
    public List<Language> getStrings();

    public Language getString(int id);

    public void addString(Language l);

    public void deleteString(Language l);

    public void updateString(Language l);

}
