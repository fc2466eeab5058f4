package com.example.maidumall.common.util;

import android.util.Log;

/**
 * The app's debug log, written to android.util.Log.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
