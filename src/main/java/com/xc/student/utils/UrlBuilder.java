/*
 * Fills placeholder words in a URL template with live values: the stored token, the app version,
 * fields of the logged-in student from UserInfoResponse, and the device id held by
 * MiddleStudentApplication. create only wraps a context.
 */
package com.xc.student.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xc.student.MiddleStudentApplication;
import com.xc.student.bean.UserInfoResponse;

public class UrlBuilder {

    public static final String WWW_PREFIX = "www";

    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";

    public static final String TOKEN_KEY = "TOKEN";
    public static final String APP_VERSION_KEY = "APP_VERSION";
    public static final String USER_ID_KEY = "USER_ID";
    public static final String CHILD_ID_KEY = "CHILD_ID";
    public static final String SCHOOL_ID_KEY = "SCHOOL_ID";
    public static final String USER_TYPE_KEY = "USER_TYPE";
    public static final String MACHINE_ID_KEY = "MACHINE_ID";
    public static final String DEVICE_ACCOUNT_KEY = "DEVICE_ACCOUNT";
    public static final String APP_TYPE_KEY = "APP_TYPE";
    public static final String SCHOOL_TYPE_KEY = "SCHOOL_TYPE";
    public static final String TERM_ID_KEY = "TERM_ID";
    public static final String VERSION_KEY = "VERSION";
    public static final String CLASS_ID_KEY = "CLASS_ID";
    public static final String STUDENT_ID_KEY = "STUDENT_ID";
    public static final String GRADE_ID_KEY = "GRADE_ID";
    public static final String EVA_ID_KEY = "EVA_ID";

    /**
     * Holds whatever setUrl stores; replacePlaceholders works on its own argument, not on this
     * field.
     */
    private String url = "";
    private Context context;

    private UrlBuilder(Context context){
        this.context = context;
    }

    public static UrlBuilder create(Context context){
        return new UrlBuilder(context);
    }

    public UrlBuilder setUrl(String url){
        this.url = url;
        return this;
    }

    /**
     * Each key is checked with contains, then every occurrence is replaced. The order matters:
     * APP_VERSION is replaced before VERSION, so "APP_VERSION" is not partly turned into "APP_"
     * plus the version. Empty or null input gives "".
     */
    public String replacePlaceholders(String url){
        if (TextUtils.isEmpty(url)){
            return "";
        }
        if (url.contains(TOKEN_KEY)){
            // If no token is stored, the placeholder becomes "".
            url = url.replace(TOKEN_KEY, PreferenceUtils.getStringWithDefault(AppConfig.token, ""));
        }
        if (url.contains(APP_VERSION_KEY)){
            url = url.replace(APP_VERSION_KEY, AppUtils.getVersionName(MiddleStudentApplication.mContext));
        }
        if (url.contains(USER_ID_KEY)){
            // USER_ID, CHILD_ID and STUDENT_ID all resolve to the same student id; these lookups
            // need UserInfoResponse to hold a student.
            url = url.replace(USER_ID_KEY, String.valueOf(UserInfoResponse.getInstance().getStudent().getId()));
        }
        if (url.contains(CHILD_ID_KEY)){
            url = url.replace(CHILD_ID_KEY, String.valueOf(UserInfoResponse.getInstance().getStudent().getId()));
        }
        if(url.contains(SCHOOL_ID_KEY)){
            url = url.replace(SCHOOL_ID_KEY,String.valueOf(UserInfoResponse.getInstance().getStudent().getSchoolId()));
        }
        if(url.contains(USER_TYPE_KEY)){
            // USER_TYPE and APP_TYPE both become the fixed text "student".
            url = url.replace(USER_TYPE_KEY,"student");
        }
        if(url.contains(MACHINE_ID_KEY)){
            url = url.replace(MACHINE_ID_KEY, MiddleStudentApplication.DEVICEID);
        }
        if(url.contains(DEVICE_ACCOUNT_KEY)){

        }
        if(url.contains(APP_TYPE_KEY)){
            url = url.replace(APP_TYPE_KEY,"student");
        }
        if(url.contains(SCHOOL_TYPE_KEY)){

        }
        if(url.contains(TERM_ID_KEY)){

        }
        if(url.contains(VERSION_KEY)){
            url = url.replace(VERSION_KEY,AppUtils.getVersionName(MiddleStudentApplication.mContext));
        }
        if(url.contains(CLASS_ID_KEY)){
            // The class and grade ids come from the student's grade and class info, so that object
            // must also be present when these keys appear.
            url = url.replace(CLASS_ID_KEY,String.valueOf(UserInfoResponse.getInstance().getStudent().getGradeClassesInfo().getClassesId()));
        }
        if(url.contains(STUDENT_ID_KEY)){
            url = url.replace(STUDENT_ID_KEY,String.valueOf(UserInfoResponse.getInstance().getStudent().getId()));
        }
        if (url.contains(GRADE_ID_KEY)){
            url = url.replace(GRADE_ID_KEY,String.valueOf(UserInfoResponse.getInstance().getStudent().getGradeClassesInfo().getGradeId()));
        }
        if(url.contains(EVA_ID_KEY)){

        }
        return url;
    }

}
