/*
 * Each method only forwards to PreferenceUtils; the one-argument getString returns an empty string
 * for a missing key, and the two-argument one returns the given default.
 */
package com.xc.student.utils;

/**
 * The preference calls of the newer screens, on PreferenceUtils' store and keys.
 */
public class SpUtils {

    /**
     * Each key has two names holding the same AppConfig value, so code using either name reads and
     * writes the same entry.
     */
    public static final String KEY_TOKEN = AppConfig.token;
    public static final String TOKEN = AppConfig.token;
    public static final String KEY_USER_ID = AppConfig.userId;
    public static final String USER_ID = AppConfig.userId;

    public static String getString(String key, String defaultValue) {
        return PreferenceUtils.getStringWithDefault(key, defaultValue);
    }

    public static String getString(String key) {
        return PreferenceUtils.getString2(key);
    }

    public static void putString(String key, String value) {
        PreferenceUtils.putString2(key, value);
    }

    public static void put(String key, Object value) {
        PreferenceUtils.put(key, value);
    }
}
