/*
 * Gathers the string names of intent extras and the numeric title-type codes. The extras cover
 * title, handler type, url, orientation, module code, activity type and share type. Keeping them
 * here means the screen that writes an extra and the one that reads it use the same literal.
 */
package com.xc.student.utils;

public class IntentKeys {

    /**
     * The key strings are what gets stored in the intent. Renaming a field is harmless, but
     * changing its value breaks any reader that still expects the old key.
     */
    public static final String CHANGE_TITLE_PARAM = "PARAMETER_IS_CHANGE_TITLE";
    public static final String TITLE_TYPE_PARAM = "PARAMETER_TITLE_TYPE";
    public static final String TITLE_PARAM = "PARAMETER_TITLE";
    public static final String HANDLER_TYPE_PARAM = "PARAMETER_HANDLER_TYPE";
    public static final String URL_PARAM = "PARAMETER_URL";
    public static final String UMENG_TAG_PARAM = "PARAMETER_UMENG_TAG";

    public static final int TITLE_TYPE_ONE = 1;
    public static final int TITLE_TYPE_TWO = 2;
    public static final int TITLE_TYPE_THREE = 1;

    public static final String ORIENTATION_KEY = "orientation";
    public static final String VISIBLE_KEY = "visible";
    public static final String MODULE_CODE_KEY = "moduleCode";
    public static final String ACTIVITY_TYPE_KEY = "activityType";
    public static final String START_MAIN_KEY = "isStartMain";
    public static final String SHOW_DIALOG_KEY = "isShowDialog";
    /*分享的类型*/
    public static final String WORK_GAME_SHARE_TYPE_KEY = "work_game_share_type";
}
