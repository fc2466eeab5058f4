// Stand-in for XBanner (com.xhb:xbanner), which the registry does not serve.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XBanner (com.stx.xhb.xbanner.XBanner): a looping banner. Each page is an ImageView
 * that the adapter fills from the model at its position; a row of dots shows the current page.
 * With more than one model it moves to the next page every 5 seconds, pausing while touched.
 */
public class XBanner extends RelativeLayout {

    /** Fills the page view for the model at position. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private static final int AUTO_PLAY_INTERVAL = 5000;
    /** Copies of the models laid end to end, so the pages can loop in both directions. */
    private static final int LOOP_COPIES = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<View> mLivePages = new SparseArray<>();
    private List<?> mModels = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private boolean mAutoPlaying;
    private int mPageChangeDuration = -1;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
        mPointContainer = new LinearLayout(context);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(8);
        addView(mPointContainer, pointParams);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Shows the models as pages, from the first one; tips are not shown. Starts auto-play. The
     * adapter is dropped, since it may read another list; setmAdapter fills the pages again.
     */
    public void setData(List<?> models, List<String> tips) {
        stopAutoPlay();
        mAdapter = null;
        mModels = models == null ? new ArrayList<>() : models;
        mLivePages.clear();
        mPointContainer.removeAllViews();
        for (int i = 0; i < mModels.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mPointContainer.addView(point, params);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(startItem(), false);
        showPoint(mViewPager.getCurrentItem());
        startAutoPlay();
    }

    private int startItem() {
        return mModels.size() > 1 ? mModels.size() * (LOOP_COPIES / 2) : 0;
    }

    /** Sets the adapter and fills the pages already made with it. */
    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        for (int i = 0; i < mLivePages.size(); i++) {
            loadPage(mLivePages.valueAt(i), mLivePages.keyAt(i));
        }
    }

    private void loadPage(View view, int item) {
        if (mAdapter != null && !mModels.isEmpty()) {
            int position = item % mModels.size();
            mAdapter.loadBanner(this, mModels.get(position), view, position);
        }
    }

    /** Default is the plain slide the ViewPager already does, so there is nothing to set. */
    public void setPageTransformer(Transformer transformer) {
    }

    /** How long, in milliseconds, an animated page change takes. */
    public void setPageChangeDuration(int duration) {
        mPageChangeDuration = duration;
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scrollerField.set(mViewPager, new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, mPageChangeDuration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // The ViewPager keeps its own duration.
            e.printStackTrace();
        }
    }

    public void setPointsIsVisible(boolean visible) {
        mPointContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (mModels.size() > 1) {
            mAutoPlaying = true;
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mAutoPlaying) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mAutoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mAutoPlayTask);
                mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing in this stub restarts auto-play when the banner is attached or shown again, so
        // the caller must call startAutoPlay.
        stopAutoPlay();
    }

    private void showPoint(int item) {
        int count = mPointContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The dot colours are fixed here, white and half-transparent white, while the library
            // takes its point drawables from attributes.
            dot.setColor(i == item % count ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mPointContainer.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size() > 1 ? mModels.size() * LOOP_COPIES : mModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int item) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mLivePages.put(item, view);
            loadPage(view, item);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int item, @NonNull Object object) {
            container.removeView((View) object);
            mLivePages.remove(item);
        }
    }
}
