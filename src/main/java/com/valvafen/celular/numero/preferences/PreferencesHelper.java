/*
 * Reads and writes strings in one private SharedPreferences file named after the app's package.
 */
package com.valvafen.celular.numero.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background but updates the in-memory copy at once, so a
        // following getString sees the value.
        preferences(context).edit().putString(key, value).apply();
    }

    /** Null when nothing was saved under the key. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }
}
