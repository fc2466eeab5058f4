package com.example.maidumall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that fades in a title bar while the page scrolls: hidden at the top, fully shown once the content has
 * scrolled by the height of the fading-height view.
 */
public class FadingScrollView extends NestedScrollView {

    private View fadingView;
    private View fadingHeightView;

    public FadingScrollView(Context context) {
        super(context);
    }

    public FadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 随滚动渐显的标题栏 */
    public void setFadingView(View view) {
        this.fadingView = view;
        updateFading(getScrollY());
    }

    /** 其高度即完全显示标题栏所需的滚动距离 */
    public void setFadingHeightView(View view) {
        this.fadingHeightView = view;
        updateFading(getScrollY());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateFading(t);
    }

    private void updateFading(int scrollY) {
        if (fadingView == null) {
            return;
        }
        int height = fadingHeightView == null ? 0 : fadingHeightView.getHeight();
        float alpha;
        if (height <= 0) {
            alpha = scrollY > 0 ? 1f : 0f;
        } else {
            alpha = Math.min(1f, Math.max(0f, scrollY / (float) height));
        }
        fadingView.setAlpha(alpha);
        // 完全透明时隐藏，免得挡住下面页面顶部的按钮
        fadingView.setVisibility(alpha == 0f ? View.INVISIBLE : View.VISIBLE);
    }
}
