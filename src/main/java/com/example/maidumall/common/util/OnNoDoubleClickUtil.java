/*
 * Base click listener that forwards to onOverClick only when 500 ms have passed since the last
 * forwarded click; the time is static, so every instance shares one throttle.
 */
package com.example.maidumall.common.util;

import android.view.View;

public abstract class OnNoDoubleClickUtil implements View.OnClickListener {

    //两次点击事件的间隔
    private static int DELAY_TIME = 500;
    //记录上一次点击事件
    private static long lastTime = 0;

    /**
     * 距上次有效点击超过间隔时间才触发 onOverClick
     */
    @Override
    public void onClick(View v) {
        //当前的时间
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime >= DELAY_TIME) {
            lastTime = System.currentTimeMillis();
            try {
                // The time is already updated, so a click that throws still starts a new interval;
                // the exception is printed, not rethrown.
                onOverClick(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 抽象方法，最终的single click
     * 单击事件
     */
    public abstract void onOverClick(View v);
}
