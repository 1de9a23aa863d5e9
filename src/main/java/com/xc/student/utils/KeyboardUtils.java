/*
 * Hides the soft keyboard for the window a view belongs to; the Context-only form takes an
 * Activity's decor view, and hideSoftInput forwards to the same call.
 */
package com.xc.student.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            // A context that is not an Activity has no window to use here, so the call does
            // nothing.
            hideKeyboard(context, ((Activity) context).getWindow().getDecorView());
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }
}
