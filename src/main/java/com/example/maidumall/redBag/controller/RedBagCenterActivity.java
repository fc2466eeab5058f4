/*
 * Builds the red-bag center screen. After binding views, it creates one RedBagListFragment per tab
 * title, hands both lists to an OrderPagerAdapter, and links the SlidingTabLayout to the
 * ViewPager. Drag offsets from the pager are forwarded to the tab strip so its indicator can be
 * redrawn between tabs. Page selection and scroll-state changes are ignored. The back icon closes
 * the screen, except that a click is dropped when OnClickUtil.isTooFast() returns true.
 */
package com.example.maidumall.redBag.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.order.model.OrderPagerAdapter;
import com.example.maidumall.order.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包中心: three RedBagListFragment tabs (0 通讯录, 1 可能认识的人, 2 所有红包) in a ViewPager.
 */
public class RedBagCenterActivity extends BaseActivity {
    @BindView(R.id.red_bag_center_back)
    ImageView redBagCenterBack;
    @BindView(R.id.red_bag_center_tab)
    SlidingTabLayout redBagCenterTab;
    @BindView(R.id.red_bag_center_viewpager)
    ViewPager redBagCenterViewpager;

    /**
     * Entry i of fragments is built with type i in the loop below, so it matches tabTitles entry
     * i. Both lists must keep the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag_center);
        // Must follow setContentView, because the generated binding looks the views up in the
        // window's decor view. The three view fields are null until this returns.
        ButterKnife.bind(this);
        // Runs after bind because redBagCenterBack is null before it.
        MyUtil.setTouchDelegate(redBagCenterBack, 20);
        // 标题下标即 RedBagListFragment 的 type
        tabTitles.add("通讯录");
        tabTitles.add("可能认识的人");
        tabTitles.add("所有红包");
        for (int i = 0; i < tabTitles.size(); i++) {
            // The loop index becomes the fragment's type. Adding, removing or reordering a title
            // therefore changes which list each page shows. For example, the third title 所有红包 gets
            // newInstance(2).
            fragments.add(RedBagListFragment.newInstance(i));
        }
        redBagCenterViewpager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), 0, fragments, tabTitles));
        redBagCenterTab.setupWithViewPager(redBagCenterViewpager);
        redBagCenterViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the leftmost visible page and the 0 to 1 fraction scrolled toward the
                // next one. A drag halfway from tab 0 to tab 1 arrives as (0, 0.5).
                redBagCenterTab.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each RedBagListFragment reports its view here, at the index of its type. The pager fills the
     * screen below the tabs, so no page's height is needed and nothing is done with it.
     */
    public void setChildObjectForPosition(View view, int position) {
    }

    @OnClick(R.id.red_bag_center_back)
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast()) {
            return;
        }
        // Closes the screen without setting any result for the caller.
        finish();
    }
}
