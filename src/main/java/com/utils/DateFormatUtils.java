/*
 * Gregorian leap-year test and formatting of epoch milliseconds.
 */
package com.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatUtils {

    public static boolean isLeapYear(int year) {
        // A year divisible by 4 but not by 100, or divisible by 400, is a leap year: 2000 yes,
        // 1900 no.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    public static String formatTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
