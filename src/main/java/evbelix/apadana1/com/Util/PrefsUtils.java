/*
 * Reads and writes string values in a SharedPreferences instance the caller supplies.
 */
package evbelix.apadana1.com.Util;

import android.content.SharedPreferences;

public class PrefsUtils {

    public static String getString(SharedPreferences prefs, String key) {
        return prefs.getString(key, "");
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after already sees the value.
        editor.apply();
    }

}
