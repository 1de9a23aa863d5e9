package com.xc.student.utils;

/**
 * Names of the keys the app keeps in its preferences.
 */
public class AppConfig {

    /**
     * These are key names, not values. Renaming one orphans whatever is already stored under the
     * old name.
     */
    public static final String deviceId = "deviceId";
    public static final String userId = "userId";
    public static final String currentStage = "currentStage";
    public static final String signUrl = "signUrl";
    public static final String token = "token";
}
