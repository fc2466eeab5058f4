/*
 * Every public method passes a duration and a gravity to show. show builds the toast from
 * GlobalApp.getInstance().getContext() on each call, so callers need no Context of their own.
 */
package com.example.maidumall.common.util;

import android.view.Gravity;
import android.widget.Toast;

import com.example.maidumall.GlobalApp;

/**
 * Toasts shown with the application context, so callers need no Context.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showShortToastCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showShortToastTop(String msg) {
        show(msg, Toast.LENGTH_SHORT, Gravity.TOP);
    }

    public static void showLongToastCenter(String msg) {
        show(msg, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    private static void show(String msg, int duration, int gravity) {
        Toast toast = Toast.makeText(GlobalApp.getInstance().getContext(), msg, duration);
        // Gravity 0 means the toast keeps its default position. The center and top variants pass
        // their gravity with zero x and y offsets.
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
