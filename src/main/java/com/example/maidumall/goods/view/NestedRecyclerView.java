/*
 * Measures a RecyclerView so it can sit inside other scrolling content. Width is the exact spec or
 * else the screen width. Height is the exact spec or else the total content height reported by its
 * FlowLayoutManager plus vertical padding. A FlowLayoutManager must be set before the view is
 * measured.
 */
package com.example.maidumall.goods.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        FlowLayoutManager layoutManager = (FlowLayoutManager) getLayoutManager();

        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        int mWidth = (widthMode == MeasureSpec.EXACTLY) ? widthSize : getContext().getResources().getDisplayMetrics().widthPixels;
        // Example: with an AT_MOST or UNSPECIFIED height, a total height of 600 and padding of 10
        // top and bottom give 620, and the incoming height limit is ignored.
        int mHeight = (heightMode == MeasureSpec.EXACTLY) ? heightSize : (layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(mWidth, mHeight);
    }

}
