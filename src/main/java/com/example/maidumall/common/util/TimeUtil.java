/*
 * Turns a millisecond count into a countdown text, with a day count in front once it reaches a
 * full day.
 */
package com.example.maidumall.common.util;

import java.util.Locale;

/**
 * Formats a remaining time for countdowns.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /** 毫秒转为 "HH:mm:ss"，满一天时前面加 "X天" */
    public static String formatTime(long millis) {
        // Negative input is clamped to 0 and millis are floored to whole seconds. For example,
        // 90061000 ms is 90061 s, which is 1 day plus 3661 s, giving "1天01:01:01".
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + hms : hms;
    }
}
