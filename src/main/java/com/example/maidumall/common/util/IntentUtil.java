/*
 * Wraps Activity starts behind one shared instance. Each goActivity variant builds an explicit
 * Intent for the class, with at most one extra, and all of them pass through start, which adds the
 * new-task flag for non-Activity contexts. The popUpRed variants build the red-bag Intent at once
 * but start it only after a delay on the main looper.
 */
package com.example.maidumall.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.example.maidumall.redBag.controller.RedBagActivity;

import java.util.ArrayList;

/**
 * Starts the app's screens, with at most one extra, and pops up the red-bag screen.
 */
public class IntentUtil {

    private static final IntentUtil INSTANCE = new IntentUtil();

    private IntentUtil() {
    }

    public static IntentUtil get() {
        return INSTANCE;
    }

    public void goActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * The overloads differ only in the extra's type; key and value go into the Intent as given.
     */
    public void goActivityPut(Context context, Class<?> cls, String key, String value) {
        start(context, new Intent(context, cls).putExtra(key, value));
    }

    public void goActivityPut(Context context, Class<?> cls, String key, int value) {
        start(context, new Intent(context, cls).putExtra(key, value));
    }

    public void goActivityPut(Context context, Class<?> cls, String key, boolean value) {
        start(context, new Intent(context, cls).putExtra(key, value));
    }

    /** 以 requestCode 打开页面并关闭当前页面 */
    public void goActivityResultKill(Activity activity, Class<?> cls, int requestCode) {
        // The new screen is launched with startActivityForResult, and the calling activity is
        // finished right after.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
        activity.finish();
    }

    /** delay 毫秒后弹出红包页，带一个 int 参数（如新人红包 "newPeople"=1） */
    public void popUpRed(long delay, Context context, String key, int value) {
        Intent intent = new Intent(context, RedBagActivity.class).putExtra(key, value);
        // The Intent is built now and started delay ms later on the main thread. Even with delay
        // 0, the start waits for a later turn of the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> start(context, intent), delay);
    }

    /** delay 毫秒后弹出支付后的红包页，带订单 id 列表和订单号 */
    public void popUpRed(long delay, Context context, ArrayList<Integer> orderIds, String orderNo) {
        // This overload passes the order ids as an Integer ArrayList extra and the order number as
        // a String extra, rather than a single int extra.
        Intent intent = new Intent(context, RedBagActivity.class)
                .putIntegerArrayListExtra("orderIds", orderIds)
                .putExtra("order_no", orderNo);
        new Handler(Looper.getMainLooper()).postDelayed(() -> start(context, intent), delay);
    }

    private static void start(Context context, Intent intent) {
        // 非 Activity 的 Context（如 BaseFragment 回退的 Application）需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
