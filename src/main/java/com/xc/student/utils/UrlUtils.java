package com.xc.student.utils;

import com.xc.student.MiddleStudentApplication;

/**
 * Page URLs of the web fragment: placeholders (TOKEN, USER_ID, ...) filled by UrlBuilder.
 */
public class UrlUtils {

    public static String buildUrl(String url) {
        // Builds a new UrlBuilder on the application context for each call.
        return UrlBuilder.create(MiddleStudentApplication.mContext).replacePlaceholders(url);
    }
}
