package com.xc.student.utils;

import android.content.IntentFilter;

/**
 * The newer screens' name for IntentActions.addActionToFilter.
 */
public class IntentFilterUtils {

    public static IntentFilter addAction(IntentFilter filter, String action) {
        // The filter and action are passed on unchanged.
        return IntentActions.addActionToFilter(filter, action);
    }
}
