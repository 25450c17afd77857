package app.selrira.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Shared set-up: each test gets a fresh database and starts the app once from LauncherActivity,
 * as a first start does. Helpers add people, bills and concepts through the app's own DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected UsuarioDatabase db;
    /** The screen that the first start handed on to. */
    protected Intent firstScreen;

    @Before
    public void firstStart() throws Exception {
        Field instance = UsuarioDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        firstScreen = shadowOf(app).getNextStartedActivity();
        db = UsuarioDatabase.getInstance(app);
    }

    protected <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(app, screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Row {@code position} as the list's adapter builds it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected byte[] photo() {
        try (InputStream in = app.getResources().openRawResource(R.drawable.camera)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected Usuario person(String name) {
        db.usuarioDao().addUsuario(new Usuario(name, photo()));
        List<Usuario> all = db.usuarioDao().getAllUsuarios();
        for (Usuario user : all) {
            if (user.getNombre().equals(name)) {
                return user;
            }
        }
        throw new IllegalStateException(name);
    }

    /** A bill in currency 1 with an active BillUser per name; returns its id. */
    protected int bill(String name, String... people) {
        db.BillDao().addBill(new Bill(name, 1, "2026-12-01 10:00:00", "2026-12-01 10:00:00", true));
        List<Bill> bills = db.BillDao().getBills();
        int idBill = bills.get(bills.size() - 1).getIdBill();
        for (String person : people) {
            db.BillUserDao().addBillUser(new BillUser(idBill, person, photo(), 0f, true));
        }
        return idBill;
    }

    protected int billUser(int idBill, String name) {
        return db.BillUserDao().getUsersByData(idBill, name, photo()).get(0).getIdUser();
    }

    /**
     * A concept of the bill; consums lists user id and amount pairs (amount 0 means an even share).
     */
    protected int concept(int idBill, String name, float value, float... consums) {
        db.BillConceptDao().addConcept(new BillConcept(idBill, name, value, true));
        int idConcept = db.BillConceptDao().getLastConcept().getIdConcept();
        for (int i = 0; i < consums.length; i += 2) {
            db.BillConsumDao().addConsum(new BillConsum(idConcept, (int) consums[i], consums[i + 1], true));
        }
        return idConcept;
    }

    protected void paid(int idUser, float input) {
        BillUser user = db.BillUserDao().getUser(idUser);
        user.setInput(input);
        db.BillUserDao().updateUser(user);
    }

    /** Clicks the item with this id in the popup menu now shown; returns the menu's item count. */
    protected int clickPopupItem(int itemId) {
        idle();
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, itemId);
                idle();
                return menu.getAdapter().getCount();
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }
}
