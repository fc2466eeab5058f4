/*
 * Runs a countdown on the main looper. start resets the tick count and start time, then posts one
 * Runnable that reports the time left and re-posts itself at absolute uptime targets until the
 * time is used up. cancel and start both remove any pending post first, so only one chain runs at
 * a time.
 */
package com.example.maidumall.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown on the main thread: onTick right away and then every countDownInterval ms with the time left, onFinish when
 * millisInFuture has passed.
 */
public abstract class CountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private int ticks;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // 按开始时间排定每一跳，剩余时间按跳数计算，不会因为消息延迟而跳过某一秒
            long left = millisInFuture - ticks * countDownInterval;
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            ticks++;
            // With 2500 ms and a 1000 ms interval, the ticks report 2500, 1500 and 500. The next
            // target is capped at start+2500 rather than start+3000, and there left is -500, so
            // onFinish fires on time.
            handler.postAtTime(this, startTime + Math.min(ticks * countDownInterval, millisInFuture));
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        handler.removeCallbacks(tick);
    }

    public final synchronized CountDownTimer start() {
        handler.removeCallbacks(tick);
        ticks = 0;
        startTime = SystemClock.uptimeMillis();
        handler.post(tick);
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
