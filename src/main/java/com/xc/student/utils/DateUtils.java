/*
 * Parses and formats dates in three fixed patterns, and records today's year, month and day once,
 * when the class loads. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between calls. The parse methods throw ParseException on text that does not match the pattern.
 */
package com.xc.student.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final int currentYear;
    /** 0-based, as Calendar.MONTH. */
    public static final int currentMonth;
    public static final int currentDay;

    static {
        // These values are fixed at class load and do not move on if the app keeps running past
        // midnight.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static Date parseFullDate(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
    }

    public static Date parseDate(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text);
    }

    public static Date parseShortDate(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return format(date);
    }
}
