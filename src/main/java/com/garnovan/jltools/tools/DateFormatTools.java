package com.garnovan.jltools.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond timestamps for display.
 */
public class DateFormatTools {

    /** Formats the time in ms with the pattern; a null time gives "". */
    public static String getDateStr(Long time, String pattern) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Relative time for a ms timestamp given as text: "刚刚", "n分钟前", "n小时前", "n天前", else the
     * date as yyyy-MM-dd. Text that is not a number is returned as it is.
     */
    public static String getStandardDate(String timeStr) {
        long time;
        try {
            time = Long.parseLong(timeStr);
        } catch (NumberFormatException e) {
            return timeStr;
        }
        long diff = System.currentTimeMillis() - time;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return getDateStr(time, "yyyy-MM-dd");
    }
}
