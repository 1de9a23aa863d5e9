/*
 * Converts using the current display metrics of the context's resources.
 */
package com.xc.student.utils;

import android.content.Context;

/**
 * Screen size and density conversions.
 */
public class DeviceInfoUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // This truncates: at density 1.5, 3 dp gives 4.5 and then 4 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2pxRounded(Context context, int dp) {
        // Adding 0.5 before truncating rounds the result: at density 1.5, 3 dp gives 5.0, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
