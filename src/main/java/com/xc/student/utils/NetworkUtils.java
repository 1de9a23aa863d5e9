/*
 * Answers connectivity questions from the active network that ConnectivityManager reports: whether
 * it is connected, whether it is Wi-Fi or mobile, and its names. Each query fetches the active
 * network afresh through activeInfo, so nothing is kept between calls; a missing manager or no
 * active network reads as false or an empty string.
 */
package com.xc.student.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {

    /**
     * Returns null both when the service is unavailable and when no network is active, so every
     * caller checks for null.
     */
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        // The type alone is not enough, since an active Wi-Fi network may still be connecting, so
        // the connection is checked too.
        return isWifi(context) && isNetworkAvailable(context);
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }

    public static boolean isWifiHighSpeed(Context context) {
        return isWifiConnected(context);
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isMobileConnected(Context context) {
        return isMobile(context) && isNetworkAvailable(context);
    }

    public static String getNetworkName(Context context) {
        NetworkInfo info = activeInfo(context);
        return info == null ? "" : info.getTypeName();
    }

    public static String getNetworkInfo(Context context) {
        NetworkInfo info = activeInfo(context);
        // Prefers the extra info and falls back to the subtype name when that is null.
        return info == null ? "" : info.getExtraInfo() == null ? info.getSubtypeName() : info.getExtraInfo();
    }
}
