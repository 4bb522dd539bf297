/*
 * Stores app settings as strings in one private SharedPreferences file. Booleans are kept as text:
 * getBooleanSetting parses the stored string, so only "true" in any case reads as true, and a
 * missing key falls back to the string form of defValue.
 */
package com.alnera.sqldb;

import android.content.Context;
import android.content.SharedPreferences;

public class PMSharedPrefUtil {
    private static final String PREFS = "livecric_settings";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setSetting(Context context, String key, String value) {
        // apply() writes to disk in the background, but it updates the in-memory values at once,
        // so a getSetting right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getSetting(Context context, String key) {
        // A missing key returns the empty string, not null.
        return prefs(context).getString(key, "");
    }

    public static boolean getBooleanSetting(Context context, String key, boolean defValue) {
        return Boolean.parseBoolean(prefs(context).getString(key, String.valueOf(defValue)));
    }
}
