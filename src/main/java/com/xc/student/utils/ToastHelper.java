/*
 * Shows short toasts from text or a string resource, always through the application context rather
 * than an Activity.
 */
package com.xc.student.utils;

import android.content.Context;
import android.widget.Toast;

import com.xc.student.MiddleStudentApplication;

/**
 * Short toasts on the application context.
 */
public class ToastHelper {

    public static void showToast(String message) {
        showToast(MiddleStudentApplication.mContext, message);
    }

    public static void showToast(int resId) {
        // The resource is resolved on the application context before the text form shows it.
        showToast(MiddleStudentApplication.mContext.getString(resId));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
