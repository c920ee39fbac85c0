// Stand-in for the NetEase IM UIKit time helper: a message time as shown in lists
// (today "HH:mm", "昨天", weekday within a week, "M月d日" this year, else "yyyy年M月d日"; with the time unless abbreviated).
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        long dayStart = today.getTimeInMillis(), day = 24L * 3600 * 1000;
        String prefix;
        if (milliseconds >= dayStart) {
            return time;
        } else if (milliseconds >= dayStart - day) {
            prefix = "昨天";
        } else if (milliseconds >= dayStart - 6 * day) {
            prefix = WEEKDAYS[then.get(Calendar.DAY_OF_WEEK) - 1];
        } else if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            prefix = new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        } else {
            prefix = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        }
        return abbreviate ? prefix : prefix + " " + time;
    }
}
