package com.xc.student.utils;

/**
 * Tells whether a text is a mainland mobile number (11 digits starting with 1 and 3-9).
 */
public class MobileNumberChecker {

    public static boolean isMobile(String number) {
        // matches() tests the whole text. A +86 prefix, spaces or dashes make it fail.
        return number != null && number.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isMobileNumber(String number) {
        return isMobile(number);
    }
}
