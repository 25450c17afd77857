package app.selrira.com;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app's single database. Every screen queries it on the main thread.
 */
@Database(entities = {Usuario.class, UserData.class, Bill.class, BillUser.class, BillConcept.class, BillConsum.class},
        version = 1, exportSchema = false)
public abstract class UsuarioDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "usuarios.db";

    private static UsuarioDatabase instance;

    public abstract UserDao UserDao();

    public abstract UsuarioDao usuarioDao();

    public abstract BillDao BillDao();

    public abstract BillConceptDao BillConceptDao();

    public abstract BillConsumDao BillConsumDao();

    public abstract BillUserDao BillUserDao();

    /**
     * On the call that creates the database file, bill 1 ("my account") is inserted before the
     * instance is returned.
     */
    public static synchronized UsuarioDatabase getInstance(Context context) {
        if (instance == null) {
            final boolean[] created = {false};
            UsuarioDatabase database = Room.databaseBuilder(context.getApplicationContext(),
                            UsuarioDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            // A DAO cannot run here: the open helper is still opening the file.
                            created[0] = true;
                        }
                    })
                    .build();
            database.getOpenHelper().getWritableDatabase();
            if (created[0]) {
                database.BillDao().insertAll(Bill.populateData(context));
            }
            instance = database;
        }
        return instance;
    }
}
