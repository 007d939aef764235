package com.garnovan.jltools.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Validity periods that start today: "yyyy-MM-dd至yyyy-MM-dd".
 */
public class DateUtils {

    /** Today to the same day the given number of months later (cards whose valid type is "月"). */
    public static String getNowYears(int months) {
        return period(Calendar.MONTH, months);
    }

    /** Today to the same day the given number of years later. */
    public static String getNowTime(int years) {
        return period(Calendar.YEAR, years);
    }

    private static String period(int field, int amount) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String start = format.format(calendar.getTime());
        calendar.add(field, amount);
        return start + "至" + format.format(calendar.getTime());
    }
}
