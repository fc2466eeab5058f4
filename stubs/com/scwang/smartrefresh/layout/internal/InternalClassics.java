// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not serve.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

/**
 * Stand-in for SmartRefreshLayout 1.x's InternalClassics: the row of a progress spinner and a state
 * text that the classic header and footer share.
 */
public abstract class InternalClassics extends LinearLayout implements RefreshInternal {

    protected final TextView titleText;
    protected final ProgressBar progressView;
    /** One text per state, indexed by the STATE_ constants. */
    private final String[] stateTexts;

    protected InternalClassics(Context context, String[] stateTexts) {
        super(context);
        this.stateTexts = stateTexts;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(20);
        int padding = dp(16);
        setPadding(0, padding, 0, padding);
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        progressView.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = dp(10);
        addView(progressView, progressParams);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setText(stateTexts[STATE_PULLING]);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
            progressView.setIndeterminateTintList(ColorStateList.valueOf(colors[1]));
        }
    }

    @Override
    public void onStateChanged(int state) {
        titleText.setText(stateTexts[state]);
        // Only the working state shows anything beside the text here; the library's classic header
        // and footer also show an arrow while pulling, which this stub lacks.
        progressView.setVisibility(state == STATE_WORKING ? VISIBLE : GONE);
    }
}
