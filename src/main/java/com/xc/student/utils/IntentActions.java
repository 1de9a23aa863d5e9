/*
 * Holds the app's broadcast action names as constants and a helper that adds one action to an
 * IntentFilter.
 */
package com.xc.student.utils;

import android.content.IntentFilter;

/**
 * 和app相关的action 注册在这里 避免冲突
 */

public class IntentActions {

    public static final String INPUT_INFO = "input_info";
    public static final String INPUT_INFO_AUTO_SAVE = "input_info_auto_save";
    public static final String INPUT_INFO_NOTIFY = "input_info_notify";
    public static final String INPUT_REJECT = "input_reject";
    public static final String EVALUATION_CHANGE_ACTION = "evaluation_change_action";
    public static final String INPUT_POSITION = "input_position";
    public static final String INPUT_ADD_METHOD_ITEM = "input_add_method_item";
    public static final String INPUT_DELETE_METHOD_ITEM = "input_delete_method_item";
    public static final String EVALUATION_CHECKED = "evaluation_checked";


    /**
     * An existing filter receives the action as given; a null filter is replaced by a new one, and
     * the action is added only if non-null. Callers must use the returned filter, because a new
     * one may have been created.
     */
    public static IntentFilter addActionToFilter(IntentFilter localFilter, String action) {
        if (localFilter != null) {
            localFilter.addAction(action);
        } else {
            localFilter = new IntentFilter();
            if (action != null) {
                localFilter.addAction(action);
            }
        }
        return localFilter;
    }
}
