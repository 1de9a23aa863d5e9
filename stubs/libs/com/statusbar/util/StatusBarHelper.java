/*
 * Stand-in for StatusBarHelper (com.statusbar.util), a status-bar tinting helper that is not served
 * by Maven Central. The app calls init(Activity) and applyTo(Activity, View) in
 * MainActivity.onCreate; status-bar colouring is a device detail, so both do nothing here.
 */
package com.statusbar.util;

import android.app.Activity;
import android.view.View;

public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Prepares the activity's window for a tinted status bar; no-op here. */
    public static void init(Activity activity) {
    }

    /** Pads the given view (or the content) below the status bar; no-op here. */
    public static void applyTo(Activity activity, View view) {
    }
}
