/*
 * Drives a button through two calls that share the timer and normalText fields. start() saves the
 * label once, disables the button and lets a new timer rewrite the label each second; cancle()
 * drops that timer and puts the saved label back.
 */
package com.example.maidumall.login.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.example.maidumall.common.util.CountDownTimer;

/**
 * "Get code" button: start() disables it and counts 60 seconds down on its text, then it can be tapped again; cancle()
 * stops the count and restores it at once.
 */
public class VerifyCodeButton extends AppCompatButton {

    /**
     * 60 * 1000L is evaluated in long arithmetic, giving 60000 ms.
     */
    private static final long COUNT_DOWN_MS = 60 * 1000L;
    private CountDownTimer timer;
    private CharSequence normalText;

    public VerifyCodeButton(Context context) {
        super(context);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 开始倒计时，期间不可点击 */
    public void start() {
        // Taken only on the first start, so a restart while the label shows a countdown or the
        // retry text still keeps the first label for cancle().
        if (normalText == null) {
            normalText = getText();
        }
        // A running timer is cancelled first; otherwise two timers would both write the label.
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59400 ms shows 59.
                setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新获取");
            }
        }.start();
    }

    /** 停止倒计时并恢复按钮 */
    public void cancle() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (normalText != null) {
            setText(normalText);
        }
        setEnabled(true);
    }
}
