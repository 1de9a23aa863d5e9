package com.xc.student.utils;

/**
 * The toast calls of the newer screens, shown by ToastHelper.
 */
public class ToastUtils {

    public static void show(String message) {
        ToastHelper.showToast(message);
    }

    public static void show(int resId) {
        ToastHelper.showToast(resId);
    }

    /**
     * show(int) and showRes are the same call.
     */
    public static void showRes(int resId) {
        ToastHelper.showToast(resId);
    }

    public static void showToast(String message) {
        ToastHelper.showToast(message);
    }
}
