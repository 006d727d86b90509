/*
 * All methods go through the pattern overload, which builds a new SimpleDateFormat on every call,
 * using Locale.CHINA and the device's default time zone. For example, 0 ms in a UTC+8 zone gives
 * 1970-01-01 08:00.
 */
package com.privonor.dianjinghu.compment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds: a day, a time of day, or both.
 */
public class DateUtils {

    public static String getDayToString(long time) {
        return getHourToString(time, "yyyy-MM-dd");
    }

    public static String getHourToString(long time) {
        return getHourToString(time, "HH:mm");
    }

    public static String getHourToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getDateToString(long time) {
        return getHourToString(time, "yyyy-MM-dd HH:mm");
    }
}
