/*
 * Turns millisecond durations into countdown text and labels timestamps as today, tomorrow, the
 * day after, or a date. It also compares timestamps with the device clock.
 */
package com.tortalia.xhxapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * Splits the duration by successive division into days, hours, minutes and seconds, and drops
     * leftover milliseconds. For example, 90061000 ms gives "1天 01:01:01". With no whole day the
     * day part is left out, so 3661000 gives "01:01:01".
     */
    public static String getTimeStr(long time) {
        if (time <= 0) {
            return "已经开始";
        }

        long s = 1000;
        long m = s * 60;
        long h = m * 60;
        long d = h * 24;

        long temp = time;

        long days = temp / d;
        temp = temp - days * d;

        long hours = temp / h;
        temp = temp - hours * h;

        long minutes = temp / m;
        temp = temp - minutes * m;

        long seconds = temp / s;

        String strDays = days > 0 ? days + "天 " : "";
        String strHours = hours < 10 ? "0" + hours : hours + "";
        String strMinutes = minutes < 10 ? "0" + minutes : minutes + "";
        String strSenconds = seconds < 10 ? "0" + seconds : seconds + "";
        return strDays + strHours + ":" + strMinutes + ":" + strSenconds;
    }

    /**
     * Works like getTimeStr but has no day unit, so hours keep counting past 24: 90061000 ms gives
     * "25:01:01".
     */
    public static String getTimeStr2(long time) {
        if (time <= 0) {
            return "00:00:00";
        }
        long s = 1000;
        long m = s * 60;
        long h = m * 60;
        long temp = time;
        long hours = temp / h;
        temp = temp - hours * h;
        long minutes = temp / m;
        temp = temp - minutes * m;
        long seconds = temp / s;

        String strHours = hours < 10 ? "0" + hours : hours + "";
        String strMinutes = minutes < 10 ? "0" + minutes : minutes + "";
        String strSecodns = seconds < 10 ? "0" + seconds : seconds + "";
        return strHours + ":" + strMinutes + ":" + strSecodns;
    }

    // 今天、明天、后天显示为文字，其余显示为日期
    public static String format(long time) {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        int hours = date.getHours();
        int minutes = date.getMinutes();
        int seconds = date.getSeconds();
        long elapsedToday = (long) (hours * 60 * 60 + minutes * 60 + seconds) * 1000L;
        // todayStart is found by subtracting the local time of day, in the default time zone, from
        // now. The ranges then follow in fixed 24-hour steps: [todayStart, +1 day) is 今天, the next
        // day is 明天 and the third is 后天. Anything before today, or from the fourth day on, is
        // printed as yyyy.MM.dd.
        long todayStart = now - elapsedToday;
        long threeDaysLater = todayStart + 86400000L + 86400000L + 86400000L;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        if (time >= threeDaysLater) {
            Date target = new Date(time);
            return dateFormat.format(target);
        } else if (time >= threeDaysLater - 86400000L) {
            return "后天";
        } else if (time >= threeDaysLater - 86400000L - 86400000L) {
            return "明天";
        } else if (time >= todayStart) {
            return "今天";
        } else {
            date = new Date(time);
            return dateFormat.format(date);
        }

    }

    //判断当前时间是否已超过给定时间
    public static boolean isTimeOverdue(Long getTime) {
        boolean isTime;
        long time = System.currentTimeMillis();//从1970到现在的毫秒数
        // getTime is unboxed, so null throws NullPointerException. A time equal to now counts as
        // not overdue.
        isTime = time > getTime;
        return isTime;
    }

    public static long getDistanceTime(long getTime) {
        long time = System.currentTimeMillis();//从1970到现在的毫秒数
        // Returns the gap to or from now in whole days, truncated and without sign, so 36 hours
        // ahead and 36 hours ago both give 1.
        if (time < getTime) {
            //倒计时
            return (getTime - time) / (1000 * 60 * 60 * 24);
        } else {
            //正计时
            return (time - getTime) / (1000 * 60 * 60 * 24);
        }

    }
}
