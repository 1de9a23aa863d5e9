/*
 * Reads and writes single values in one private SharedPreferences file, opened through the
 * application context on each call. Writes use apply, so they are queued to disk while a read
 * right after already sees the new value in memory. The getters without a default fall back to an
 * empty string or zero.
 */
package com.xc.student.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xc.student.MiddleStudentApplication;

/**
 * The app's one preference store; SpUtils reads and writes the same file.
 */
public class PreferenceUtils {

    static final String FILE_NAME = "middle_student";

    /**
     * MiddleStudentApplication.mContext must be set before any method here is called.
     */
    static SharedPreferences preferences() {
        return MiddleStudentApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString2(String key) {
        return preferences().getString(key, "");
    }

    public static String getString(String key) {
        return getString2(key);
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString2(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static int getInt2(String key) {
        return preferences().getInt(key, 0);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean2(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Booleans and Integers keep their types; any other value, a Long for example, is stored as
     * its toString text, and null as an empty string.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? "" : value.toString());
        }
        editor.apply();
    }

    public static void clearAll() {
        preferences().edit().clear().apply();
    }
}
