// Stand-in for EasyNavigationBar (com.next.easynavigation), which the registry does not serve.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyNavigationBar (com.next.easynavigation.view.EasyNavigationBar): a bottom tab
 * bar. build() makes one tab per title (or per icon when there are no titles) with its icon, text,
 * message-count badge and hint dot, and, when fragments are given, a ViewPager above the tabs that
 * shows them through a FragmentPagerAdapter. Sizes are in dp, text sizes in textSizeType units.
 */
public class EasyNavigationBar extends LinearLayout {

    /** Clicks on a tab; returning true consumes the click, so the selection does not change. */
    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    /** Called at the end of build(), once the tabs exist. */
    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private float iconSize;
    private float tabTextSize;
    private float tabTextTop;
    private float navigationHeight;
    private ImageView.ScaleType scaleType;
    private int textSizeType;
    private boolean canScroll;
    private float msgPointLeft;
    private float msgPointTop;
    private float msgPointTextSize;
    private float msgPointSize;
    private int mode;
    private int selectTextColor;
    private int normalTextColor;
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;

    private final List<View> tabList = new ArrayList<>();
    private final List<ImageView> iconList = new ArrayList<>();
    private final List<TextView> textList = new ArrayList<>();
    private final List<TextView> msgPointList = new ArrayList<>();
    private final List<View> hintPointList = new ArrayList<>();
    private ViewPager viewPager;
    private int currentPosition;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        defaultSetting();
    }

    /** Resets every setting, the items and the listeners to their defaults. */
    public EasyNavigationBar defaultSetting() {
        titleItems = new String[0];
        normalIconItems = new int[0];
        selectIconItems = new int[0];
        fragmentList = new ArrayList<>();
        fragmentManager = null;
        iconSize = 22;
        tabTextSize = 12;
        tabTextTop = 2;
        navigationHeight = 60;
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
        textSizeType = TypedValue.COMPLEX_UNIT_SP;
        canScroll = false;
        msgPointLeft = -10;
        msgPointTop = -12;
        msgPointTextSize = 11;
        msgPointSize = 18;
        mode = 0;
        selectTextColor = Color.parseColor("#333333");
        normalTextColor = Color.parseColor("#666666");
        onTabClickListener = null;
        onTabLoadListener = null;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titles) {
        titleItems = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIconItems = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIconItems = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        fragmentList = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    public EasyNavigationBar iconSize(float dp) {
        iconSize = dp;
        return this;
    }

    public EasyNavigationBar tabTextSize(int size) {
        tabTextSize = size;
        return this;
    }

    public EasyNavigationBar tabTextTop(int dp) {
        tabTextTop = dp;
        return this;
    }

    public EasyNavigationBar navigationHeight(int dp) {
        navigationHeight = dp;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType type) {
        scaleType = type;
        return this;
    }

    /** Unit of the text sizes, a TypedValue.COMPLEX_UNIT_ constant. */
    public EasyNavigationBar textSizeType(int type) {
        textSizeType = type;
        return this;
    }

    /** Whether the pages can be swiped. */
    public EasyNavigationBar canScroll(boolean scroll) {
        canScroll = scroll;
        return this;
    }

    /** Badge offset from the icon's right edge. */
    public EasyNavigationBar msgPointLeft(int dp) {
        msgPointLeft = dp;
        return this;
    }

    /** Badge offset from the icon's top edge. */
    public EasyNavigationBar msgPointTop(int dp) {
        msgPointTop = dp;
        return this;
    }

    public EasyNavigationBar msgPointTextSize(int size) {
        msgPointTextSize = size;
        return this;
    }

    public EasyNavigationBar msgPointSize(int dp) {
        msgPointSize = dp;
        return this;
    }

    /** 0 is the plain bar, the only mode this stand-in draws. */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener listener) {
        onTabLoadListener = listener;
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Builds the pages and the tabs from the settings, then selects the first tab. */
    public void build() {
        removeAllViews();
        tabList.clear();
        iconList.clear();
        textList.clear();
        msgPointList.clear();
        hintPointList.clear();
        viewPager = null;
        currentPosition = 0;
        setClipChildren(false);

        if (fragmentManager != null && !fragmentList.isEmpty()) {
            viewPager = new SwitchViewPager(getContext());
            viewPager.setId(View.generateViewId());
            final List<Fragment> fragments = fragmentList;
            viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            });
            // Every tab's page stays alive while another is shown.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showSelected(position);
                }
            });
            addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }

        LinearLayout tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setClipChildren(false);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));
        int count = Math.max(titleItems.length, normalIconItems.length);
        for (int i = 0; i < count; i++) {
            tabRow.addView(newTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showSelected(0);
        if (onTabLoadListener != null) {
            onTabLoadListener.onTabLoadCompleteEvent();
        }
    }

    private View newTab(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setClipChildren(false);

        FrameLayout iconBox = new FrameLayout(getContext());
        iconBox.setClipChildren(false);
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(scaleType);
        iconBox.addView(icon, new FrameLayout.LayoutParams(dp(iconSize), dp(iconSize)));

        TextView msgPoint = new TextView(getContext());
        msgPoint.setGravity(Gravity.CENTER);
        msgPoint.setTextColor(Color.WHITE);
        msgPoint.setTextSize(textSizeType, msgPointTextSize);
        msgPoint.setIncludeFontPadding(false);
        msgPoint.setBackground(roundShape());
        msgPoint.setVisibility(GONE);
        FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(dp(msgPointSize), dp(msgPointSize));
        msgParams.gravity = Gravity.TOP | Gravity.LEFT;
        msgParams.leftMargin = dp(iconSize + msgPointLeft);
        msgParams.topMargin = dp(msgPointTop);
        iconBox.addView(msgPoint, msgParams);

        View hintPoint = new View(getContext());
        hintPoint.setBackground(roundShape());
        hintPoint.setVisibility(GONE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(dp(6), dp(6));
        hintParams.gravity = Gravity.TOP | Gravity.LEFT;
        hintParams.leftMargin = dp(iconSize - 3);
        hintParams.topMargin = dp(-3);
        iconBox.addView(hintPoint, hintParams);
        tab.addView(iconBox, new LayoutParams(dp(iconSize), dp(iconSize)));

        TextView text = new TextView(getContext());
        text.setTextSize(textSizeType, tabTextSize);
        text.setGravity(Gravity.CENTER);
        if (position < titleItems.length) {
            text.setText(titleItems[position]);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(tabTextTop);
            tab.addView(text, textParams);
        }

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == currentPosition) {
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabReSelectEvent(v, position);
                    }
                    return;
                }
                if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(v, position)) {
                    return;
                }
                selectTab(position, false);
            }
        });
        tabList.add(tab);
        iconList.add(icon);
        textList.add(text);
        msgPointList.add(msgPoint);
        hintPointList.add(hintPoint);
        return tab;
    }

    private GradientDrawable roundShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#FF3B30"));
        shape.setCornerRadius(dp(msgPointSize));
        return shape;
    }

    /** Colours the tab at position as selected and the others as normal. */
    private void showSelected(int position) {
        currentPosition = position;
        for (int i = 0; i < tabList.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected && i < selectIconItems.length ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                iconList.get(i).setImageResource(icons[i]);
            }
            textList.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    /** Selects the tab and, when there are pages, shows its page. */
    public void selectTab(int position, boolean smoothScroll) {
        if (position < 0 || position >= tabList.size()) {
            return;
        }
        showSelected(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
    }

    /** Shows count on the tab's badge; 0 hides it and more than 99 shows "99+". */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= msgPointList.size()) {
            return;
        }
        TextView msgPoint = msgPointList.get(position);
        if (count <= 0) {
            msgPoint.setVisibility(GONE);
            return;
        }
        String text = count > 99 ? "99+" : String.valueOf(count);
        msgPoint.setText(text);
        msgPoint.getLayoutParams().width = Math.max(dp(msgPointSize),
                (int) msgPoint.getPaint().measureText(text) + dp(6));
        msgPoint.setVisibility(VISIBLE);
        msgPoint.requestLayout();
    }

    /** Shows or hides the small dot on the tab. */
    public void setHintPoint(int position, boolean show) {
        if (position >= 0 && position < hintPointList.size()) {
            hintPointList.get(position).setVisibility(show ? VISIBLE : GONE);
        }
    }

    public List<View> getTabList() {
        return tabList;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** ViewPager whose swiping follows canScroll; tab clicks still change the page. */
    private class SwitchViewPager extends ViewPager {

        SwitchViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
