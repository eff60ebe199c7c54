/*
 * Wraps one private SharedPreferences file in static put and get methods.
 */
package com.cynemex.ai46.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value store. The type of the default value chooses how a key is read, and the
 * type of the value how it is written.
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "share_data";
    private static SharedPreferences preferences;

    /**
     * Must run before put or get, since both use the preferences field that is set only here.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text, so a Double of 1.5 is saved as the
            // string "1.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // A null or String default reads a string. A key stored with another type throws
        // ClassCastException, so put("n", 5) followed by get("n", "0") fails.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
