/*
 * Data access for the UserData table: reads of all rows or of one fixed id, insert, delete and
 * update of whole entities, and setters that each overwrite the value of one fixed row.
 */
package app.selrira.com;

import java.util.List;

public interface UserDao {

    List<UserData> getDatas();

    UserData getData();

    List<UserData> getLanguage();

    List<UserData> getCurrency();

    List<UserData> getSuggestions();

    void addData(UserData userData);

    void insertAll(UserData... userData);

    void deleteData(UserData userData);

    void updateData(UserData userData);

    void setLanguage(String tipo);

    void setIdCurrency(String tipo);

    void setSuggestions(String tipo);
}
