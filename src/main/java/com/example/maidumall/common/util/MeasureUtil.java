/*
 * Reads the screen height in pixels from the activity's display metrics.
 */
package com.example.maidumall.common.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measurements.
 */
public class MeasureUtil {

    private MeasureUtil() {
    }

    /** 屏幕高度（像素） */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
