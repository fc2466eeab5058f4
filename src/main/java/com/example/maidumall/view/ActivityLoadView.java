/*
 * Draws a round-capped red arc 270 degrees long. Its start angle is driven by an animator that
 * runs linearly from 0 to 360 in one second and repeats without end; each update stores the angle
 * and invalidates, so onDraw repaints at the new angle. The running flag records whether the
 * caller wants the arc spinning. start and stop set it, and attach and detach start or cancel the
 * animator to match. A view detached while running resumes on reattach, and a stopped one stays
 * still.
 */
package com.example.maidumall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner (a turning arc) shown while a page loads; it turns from the start until stop() is called.
 */
public class ActivityLoadView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float angle;
    /**
     * True from construction, so the arc spins as soon as the view is attached, without any call
     * to start().
     */
    private boolean running = true;

    public ActivityLoadView(Context context) {
        this(context, null);
    }

    public ActivityLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#EF240F"));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void start() {
        running = true;
        // Before attachment, this only sets the flag and onAttachedToWindow starts the animator.
        // The isStarted check keeps a repeated start() from restarting the angle at 0.
        if (isAttachedToWindow() && !animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        running = false;
        animator.cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels without clearing running, so reattaching a view that was spinning starts it
        // again.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // size is the smaller inner side, so the arc stays round in a non-square view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // For a 100×60 view without padding, size is 60 and stroke is 6, giving left (100-60)/2+3
        // = 23 and top 3. The oval then spans 23..77 by 3..57, so the stroke's outer edge fills
        // the centred 60-pixel square exactly.
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        // Passing false for useCenter draws only the stroked arc, with no lines to the centre.
        canvas.drawArc(oval, angle, 270f, false, paint);
    }
}
