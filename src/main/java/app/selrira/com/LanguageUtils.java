/*
 * Applies a locale to the app's resources in three ways. shiftLanguage and startLanguage take a
 * code directly, set it on the activity's configuration and recreate the activity so its views
 * reload. shiftLanguage also stores the code through SharedPreferenceUtils. updateLanguage instead
 * reads the code from the first language row in the database, sets the default locale, and pushes
 * the locale into the context's resources without recreating anything, so callers run it before
 * they inflate views.
 */
package app.selrira.com;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public class LanguageUtils {

    public static void shiftLanguage(Activity activity, String mLang) {

        Locale myLocale = new Locale(mLang);

        Resources res = activity.getResources();

        Configuration config = res.getConfiguration();

        // setLocale exists from API 17 onward; older versions assign the public locale field
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(myLocale);
        } else {
            config.locale = myLocale;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
            activity.getApplicationContext().createConfigurationContext(config);
        else
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());

        SharedPreferenceUtils.createSP(activity,mLang);

        // recreate reruns the activity's lifecycle so that layouts inflate again with the new
        // configuration.
        activity.recreate();

    }

    public static void startLanguage(Activity activity, String mLang) {

        Locale myLocale = new Locale(mLang);

        Resources res = activity.getResources();

        Configuration config = res.getConfiguration();

        config.locale=myLocale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            activity.getApplicationContext().createConfigurationContext(config);
        else
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());

        Log.v("language",config.locale.toString());

        activity.recreate();

    }

    public static void updateLanguage(Context context) {

        UsuarioDatabase appDb = UsuarioDatabase.getInstance(context);

        String languageToLoad;

        // get(0) needs at least one language row, and an empty list throws
        // IndexOutOfBoundsException; LauncherActivity inserts that row on first run.
        languageToLoad= appDb.UserDao().getLanguage().get(0).getValue();

        Log.v("languageToLoad",languageToLoad);

        //Adjust the new language

        Locale locale = new Locale(languageToLoad);
        // The default locale is process-wide, so it also changes locale-sensitive formatting
        // outside this context.
        Locale.setDefault(locale);

        // Versions above N go through a fresh Configuration and createConfigurationContext; older
        // ones update the existing resources directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            updateResourcesLocale(context, locale);
        } else {
            updateResourcesLocaleLegacy(context, locale);
        }

        // This second step runs on every version after the helper and writes the locale into the
        // context's current configuration.
        Configuration config = context.getResources().getConfiguration();

        config.locale = locale;

        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Layout direction follows the locale, so a right-to-left language would mirror
            // layouts.
            config.setLayoutDirection(config.locale);
        }

        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

    }

    private static void updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = new Configuration();

        configuration.setLocale(locale);

        configuration.setLayoutDirection(locale);

        context.createConfigurationContext(configuration);

    }

    @SuppressWarnings("deprecation")
    private static void updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration();

        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

}
