/*
 * Builds the order list screen, which is a ViewPager of OrderListFragment pages joined to a
 * SlidingTabLayout, with one page for each of five tab titles. The pager starts on the tab index
 * given by the "page" intent extra, and the tab indicator is redrawn as the pages scroll. Clicks
 * on the back and screen icons are handled in onViewClicked.
 */
package com.example.maidumall.order.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.order.model.OrderPagerAdapter;
import com.example.maidumall.order.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.order_back)
    ImageView orderBack;
    @BindView(R.id.order_search)
    EditText orderSearch;
    @BindView(R.id.order_screen)
    ImageView orderScreen;
    @BindView(R.id.order_tab)
    SlidingTabLayout orderTab;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);

        MyUtil.setTouchDelegate(orderBack, 20);
        tabTitles.add("全部");
        tabTitles.add("待付款");
        tabTitles.add("待收货");
        tabTitles.add("待评价");
        tabTitles.add("售后");

        // Creates one fragment per title and passes index i (0 to 4), so fragment positions line
        // up with the title positions; adding a title adds a page.
        for (int i = 0; i < tabTitles.size(); i++) {
            OrderListFragment fragment = OrderListFragment.newInstance(i);
            fragments.add(fragment);
        }

        // The fragment list and the title list are passed in the same order and must stay the same
        // length so that each page gets its title.
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), 0, fragments, tabTitles);
        orderViewpager.setAdapter(pagerAdapter);
        orderTab.setupWithViewPager(orderViewpager);

        // A missing extra opens the first tab, and page=2 opens the third; ViewPager clamps values
        // outside 0 to 4 to the nearest page.
        int page = getIntent().getIntExtra("page", 0);
        orderViewpager.setCurrentItem(page, true);

        orderTab.getSelectedTabPosition();

        // 设置viewpager允许预加载的数量；为了预加载，所以设为fragment的个数5
        orderViewpager.setOffscreenPageLimit(5);

        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset runs from 0 to 1 between pages; halfway from tab 1 to tab 2 gives
                // position 1 and offset 0.5, which lets the indicator follow the finger.
                orderTab.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.order_back, R.id.order_screen})
    public void onViewClicked(View view) {
        // Returns early when OnClickUtil.isTooFast() reports true, so a rapid second tap neither
        // calls finish() twice nor shows two toasts.
        if (OnClickUtil.isTooFast()) return;

        switch (view.getId()) {
            case R.id.order_back:
                finish();
                break;
            // The screen icon only shows a short toast and opens nothing.
            case R.id.order_screen:
                ToastUtil.showShortToast("此功能暂未开放");
                break;
        }
    }
}
