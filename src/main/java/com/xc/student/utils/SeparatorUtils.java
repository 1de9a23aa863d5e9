/*
 * Strips one trailing separator, so "a,b," with "," gives "a,b"; any other text is returned
 * unchanged.
 */
package com.xc.student.utils;

public class SeparatorUtils {

    public static String removeTrailingSeparator(String text, String separator) {
        if (text != null && text.endsWith(separator)) {
            return text.substring(0, text.length() - separator.length());
        }
        return text;
    }
}
