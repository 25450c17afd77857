package app.selrira.com;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One setting row: id 1 holds the language, 2 the currency id and 3 the suggestions flag.
 */
@Entity(tableName = "UserData")
public class UserData {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String value;

    public UserData(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
