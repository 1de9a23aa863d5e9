package com.xc.student.network;

/**
 * Query parameters of page URLs, under the name the web fragment uses.
 */
public class UrlParamUtils {

    /** The value of the query parameter name in url, or "" when it has none. */
    public static String getParameter(String url, String name) {
        // Follows IApiConfig's rules: "" for an empty URL or an absent parameter.
        return IApiConfig.getValueByName(url, name);
    }
}
