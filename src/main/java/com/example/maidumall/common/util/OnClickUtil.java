/*
 * Throttles clicks across the whole app: all three overloads read and update one static time, so a
 * quick tap on one button also blocks taps on every other button.
 */
package com.example.maidumall.common.util;

/**
 * 防止被多次点击的处理类
 * lastTime 为静态变量，所有调用共用同一个上次点击时间
 */
public class OnClickUtil {

    //上一次有效点击的时间
    private static long lastTime;

    //500毫秒内的重复点击视为过快
    private static final long INTERVAL = 500;

    public static boolean isTooFast() {
        long costTime = System.currentTimeMillis() - lastTime;
        // A gap of zero or less passes; e.g. with 500, taps at 1000 and 1300 ms give a gap of 300,
        // so the second is rejected and the time is not reset.
        if (0 < costTime && costTime < INTERVAL)
            return true;
        lastTime = System.currentTimeMillis();
        return false;
    }

    public static boolean isTooFast(long interval) {
        long costTime = System.currentTimeMillis() - lastTime;
        if (0 < costTime && costTime < interval)
            return true;
        lastTime = System.currentTimeMillis();
        return false;
    }

    public static boolean isTooFast(int interval) {
        long costTime = System.currentTimeMillis() - lastTime;
        if (0 < costTime && costTime < interval)
            return true;
        lastTime = System.currentTimeMillis();
        return false;
    }

}
