package com.xc.student.utils;

import java.util.Date;

/**
 * The newer screens' name for DateUtils.format ("yyyy-MM-dd").
 */
public class DateFormatter {

    /**
     * The pattern is yyyy-MM-dd, so months and days below ten are zero-padded.
     */
    public static String format(Date date) {
        return DateUtils.format(date);
    }
}
