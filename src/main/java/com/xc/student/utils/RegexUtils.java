package com.xc.student.utils;

import java.util.regex.Matcher;

/**
 * Pattern matching and phone-number masking for the newer screens.
 */
public class RegexUtils {

    public static Matcher getMatcher(String regex, String input) {
        return AppUtils.matchPattern(regex, input);
    }

    /** "13800138001" → "138****8001"; a number shorter than 11 digits is returned as it is. */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first 3 and last 4 characters, so a 12-character text loses 5 characters under
        // the four stars. Digits are not checked.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * maskPhone and formatPhoneNumber both only mask.
     */
    public static String maskPhone(String phone) {
        return hidePhone(phone);
    }

    public static String formatPhoneNumber(String phone) {
        return hidePhone(phone);
    }
}
