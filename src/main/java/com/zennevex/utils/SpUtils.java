package com.zennevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's one private SharedPreferences file.
 */
public final class SpUtils {
    public static final String FILE_NAME = "colorpaint";

    private SpUtils() {
    }

    public static void put(Context context, String key, Object value) {
        // The value is stored as its String.valueOf, so a number comes back as a string and null
        // as "null".
        prefs(context).edit().putString(key, String.valueOf(value)).apply();
    }

    /**
     * The stored string, or defaultValue when the key has none.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(context);
        // A present key always yields a String; defaultValue is returned unchanged and is not
        // converted.
        return prefs.contains(key) ? prefs.getString(key, null) : defaultValue;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
