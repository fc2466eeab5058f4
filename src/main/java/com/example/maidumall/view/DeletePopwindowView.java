/*
 * A PopupWindow that inflates its two-button layout once, in the constructor. The caller sets the
 * labels and listeners, then calls pop(anchor, position), which stores the position and shows the
 * popup centred over the row. A tap on either button passes the stored position to that button's
 * listener. One instance can serve many rows, because each pop overwrites the position.
 */
package com.example.maidumall.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.maidumall.R;

/**
 * Small two-button popup (e.g. "设为默认" / "删除") shown over a long-pressed list row; each button reports that row's
 * position.
 */
public class DeletePopwindowView extends PopupWindow {

    public interface OnLeftClickListener {
        void onClick(int position);
    }

    public interface OnRightClickListener {
        void onClick(int position);
    }

    private final TextView leftBtn;
    private final TextView rightBtn;
    /**
     * Shared by pop and both click lambdas. A tap reports the value from the latest pop call.
     */
    private int position;
    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    public DeletePopwindowView(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_delete_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A non-null, fully transparent background lets the layout's own look show with nothing
        // drawn behind it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        leftBtn = getContentView().findViewById(R.id.delete_pop_left);
        rightBtn = getContentView().findViewById(R.id.delete_pop_right);
        // When no listener is set, the tap is ignored and the popup stays open; nothing here
        // dismisses it after a click.
        leftBtn.setOnClickListener(v -> {
            if (onLeftClickListener != null) {
                onLeftClickListener.onClick(position);
            }
        });
        rightBtn.setOnClickListener(v -> {
            if (onRightClickListener != null) {
                onRightClickListener.onClick(position);
            }
        });
    }

    /** 在 anchor（被长按的行）中间弹出，position 为该行位置 */
    public void pop(View anchor, int position) {
        this.position = position;
        View content = getContentView();
        // Measured with no limits because the popup's size is unknown before its first show, and
        // the offsets below depend on it.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // For a 1080×200 row and a 400×120 popup, xOff is 340 and yOff is -(200+120)/2 = -160. The
        // popup's top then sits 40 pixels below the row's top, and its centre is at 100, the row's
        // middle.
        int xOff = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int yOff = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
        showAsDropDown(anchor, xOff, yOff);
    }

    public void setText(String left, String right) {
        leftBtn.setText(left);
        rightBtn.setText(right);
    }

    /**
     * Only the left button is exposed as a View; the right one is reachable only through setText
     * and its listener.
     */
    public View getLeftBtn() {
        return leftBtn;
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        this.onLeftClickListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.onRightClickListener = listener;
    }
}
