package app.selrira.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartSeedsSettingsAndAsksLanguageThenLaterStartsOpenHome() {
        assertEquals(LanguageActivity.class.getName(), firstScreen.getComponent().getClassName());
        assertEquals(app.getResources().getConfiguration().locale.toString(),
                db.UserDao().getLanguage().get(0).getValue());
        assertEquals("1", db.UserDao().getCurrency().get(0).getValue());
        assertEquals("1", db.UserDao().getSuggestions().get(0).getValue());
        assertEquals(3, db.UserDao().getDatas().size());
        assertEquals("1", String.valueOf(db.BillDao().getBill(1).getIdBill()));

        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(3, db.UserDao().getDatas().size());
    }

    @Test
    public void newBillFromHomeAddsTheActivePeopleAndOpensIt() {
        person("Ana");
        person("Ben");
        Usuario off = person("Cal");
        off.setActive(false);
        db.usuarioDao().updateUsuario(off);

        MainActivity home = start(MainActivity.class);
        home.findViewById(R.id.newBillButton).performClick();
        android.content.Intent users = nextStarted();
        assertEquals(MainUsers.class.getName(), users.getComponent().getClassName());
        MainUsers screen = Robolectric.buildActivity(MainUsers.class, users).setup().get();
        assertEquals(2, ((android.widget.GridView) screen.findViewById(R.id.grid)).getAdapter().getCount());
        screen.findViewById(R.id.createBill).performClick();

        android.content.Intent opened = nextStarted();
        assertEquals(MainBill.class.getName(), opened.getComponent().getClassName());
        int idBill = Integer.parseInt(opened.getStringExtra("id"));
        assertEquals(2, db.BillUserDao().getUsersByBill(idBill).size());
        assertEquals("", db.BillDao().getBill(idBill).getNameBill());
    }
}
