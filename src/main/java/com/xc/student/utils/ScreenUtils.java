package com.xc.student.utils;

import android.content.Context;

/**
 * The screen calls of the newer screens, answered by DeviceInfoUtils.
 */
public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        // Rounds to nearest, unlike DeviceInfoUtils.dip2px, which truncates.
        return DeviceInfoUtils.dip2pxRounded(context, dp);
    }

    public static int a(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DeviceInfoUtils.getScreenWidth(context);
    }
}
