package com.xc.student.network;

import android.net.Uri;
import android.text.TextUtils;

import com.xc.student.utils.AppUtils;

/**
 * Reads values out of page URLs.
 */
public class IApiConfig {

    /** The value of the query parameter name in url, or "" when it has none. */
    public static String getValueByName(String url, String name) {
        // A null or empty URL gives "" without being parsed.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String value = AppUtils.getQueryParamValue(Uri.parse(url), name);
        // A null from the lookup becomes "", so callers never receive null.
        return value == null ? "" : value;
    }
}
