/*
 * The Builder collects settings, and build(context) inflates the layout into a focusable
 * PopupWindow. It then applies those settings and a dismiss listener that restores the window
 * alpha, and hands the view to the ViewClickListener. CommonPopWindow keeps that Builder: each
 * show method first calls beforeShow, which may dim the activity window, then shows the popup.
 * build must run before any show, because the show methods use the Builder's popupWindow, which
 * stays null until then. Dimming needs an Activity, which comes from build's context or from
 * showAsUp.
 */
package com.example.maidumall.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout: the builder sets size, animation, background and dimming, hands the inflated view
 * to a listener, and shows it below, above, at the bottom of or at a place on an anchor view.
 */
public class CommonPopWindow {

    /** 弹窗布局填充后回调，用来给里面的控件设置数据和事件 */
    public interface ViewClickListener {
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    /**
     * The popup and the activity used for dimming are both reached through this builder.
     */
    private final Builder builder;

    private CommonPopWindow(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the popup at the anchor's bottom-left corner, with no offset.
     */
    public CommonPopWindow showAsDown(View anchor) {
        builder.beforeShow();
        builder.popupWindow.showAsDropDown(anchor);
        return this;
    }

    /** 显示在 anchor 的正上方，与 anchor 左对齐 */
    public CommonPopWindow showAsUp(View anchor, Activity activity) {
        // Fills in the activity only when build's context was not an Activity, so showAsUp can
        // still dim the page.
        if (builder.activity == null) {
            builder.activity = activity;
        }
        View content = builder.popupWindow.getContentView();
        // The content must be measured before showing so its height is known. A fixed width is
        // measured exactly, so wrapped text gets the right height. WRAP_CONTENT and MATCH_PARENT
        // are negative, so either one leads to an unspecified width.
        int widthSpec = builder.width > 0
                ? View.MeasureSpec.makeMeasureSpec(builder.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        builder.beforeShow();
        // With the anchor at screen (40, 900) and content 300 pixels tall, the popup's top-left
        // corner goes to (40, 600), so its bottom edge meets the anchor's top.
        builder.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - content.getMeasuredHeight());
        return this;
    }

    public CommonPopWindow showAsBottom(View parent) {
        // Gravity BOTTOM with zero offsets centres the popup horizontally at the bottom of the
        // parent's window.
        return showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public CommonPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        builder.beforeShow();
        builder.popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public static class Builder {
        private int layoutResId;
        /**
         * A value of -1 leaves the platform's default popup animation; 0 would turn animation off.
         */
        private int animationStyle = -1;
        private Drawable backgroundDrawable;
        /**
         * An alpha of 1 means no dimming, even when dimming is enabled.
         */
        private float backgroundAlpha = 1f;
        private boolean backgroundDarkEnable;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        /**
         * Null until build runs; onDismiss checks for this, but the show methods do not.
         */
        private PopupWindow popupWindow;
        /**
         * Set by build when its context is an Activity, or later by showAsUp. While it is null,
         * dimming does nothing.
         */
        private Activity activity;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable drawable) {
            this.backgroundDrawable = drawable;
            return this;
        }

        /** 弹窗显示时页面的透明度，需 setBackgroundDarkEnable(true) 才生效 */
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean enable) {
            this.backgroundDarkEnable = enable;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopWindow build(Context context) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            // Inflating with a null parent drops the layout root's own layout params, so the
            // popup's size comes only from width and height.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            // The last argument makes the popup focusable, so it takes key input, including the
            // back key.
            popupWindow = new PopupWindow(view, width, height, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(backgroundDrawable);
            popupWindow.setAnimationStyle(animationStyle);
            // 调用方可在回调里换掉这个监听，换掉后须自己调用 onDismiss() 恢复页面透明度
            popupWindow.setOnDismissListener(this::restoreBackground);
            // The listener runs after the popup is fully configured, so it can dismiss the popup
            // or replace its dismiss listener. It also receives the layout id, so one listener can
            // serve several layouts.
            if (listener != null) {
                listener.getChildView(popupWindow, view, layoutResId);
            }
            return new CommonPopWindow(this);
        }

        /** 关闭弹窗并恢复页面透明度 */
        public void onDismiss() {
            // The guard means calling this before build, or while the popup is hidden, only
            // restores the alpha.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            restoreBackground();
        }

        /**
         * Runs before every show. With dimming on, it sets the whole activity window to
         * backgroundAlpha, for example 0.5.
         */
        private void beforeShow() {
            if (backgroundDarkEnable) {
                setWindowAlpha(backgroundAlpha);
            }
        }

        private void restoreBackground() {
            if (backgroundDarkEnable) {
                setWindowAlpha(1f);
            }
        }

        /**
         * Without a known activity this returns quietly, so no dimming happens.
         */
        private void setWindowAlpha(float alpha) {
            if (activity == null) {
                return;
            }
            // Changing the attributes alone has no visible effect; setAttributes must be called
            // for the new alpha to apply.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}
