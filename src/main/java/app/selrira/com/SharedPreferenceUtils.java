/*
 * Stores two settings, a language string and an integer currency position, in one private
 * preferences file named by SP_NAME. Every method opens that file on each call. The setters write
 * with commit and return whether the write succeeded.
 */
package app.selrira.com;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {

    private static final String SP_NAME = "sp";
    public static final String LANGUAGE = "language";
    public static final String CURRENCY = "currency";

    public static boolean createSP(Context context, String language){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(LANGUAGE, language);
        // commit writes synchronously and returns false if the write fails.
        return editor.commit();
    }

    public static String getLanguage(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no language has been stored.
        return sp.getString(LANGUAGE, "");

    }


    public static boolean setCurrency(Context context, int position){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(CURRENCY, position);
        return editor.commit();
    }

    public static int getCurrency(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns position 1 when no currency has been stored.
        return sp.getInt(CURRENCY, 1);

    }

}
