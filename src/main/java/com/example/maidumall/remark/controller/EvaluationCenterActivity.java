/*
 * Hosts two tabs of remark lists in a ViewPager with a SlidingTabLayout indicator. initView adds
 * the two titles and builds one EvaluationCenterFragment per title, passing 2 for the first tab
 * and 1 for the second. It hands fragments and titles to an OrderPagerAdapter in the same order,
 * so each title lines up with its fragment by index. A page listener redraws the tab indicator
 * while the pager scrolls.
 */
package com.example.maidumall.remark.controller;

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

//评论中心
public class EvaluationCenterActivity extends BaseActivity {
    @BindView(R.id.evaluate_center_back)
    ImageView evaluateCenterBack;
    @BindView(R.id.evaluate_center_img)
    ImageView evaluateCenterImg;
    @BindView(R.id.evaluate_center_tab)
    SlidingTabLayout evaluateCenterTab;
    @BindView(R.id.evaluate_center_viewpager)
    ViewPager evaluateCenterViewpager;

    /**
     * Runs parallel to tabTitles: fragments.get(i) is the page shown under tabTitles.get(i), so
     * both lists must grow together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * After initView this field holds only the last fragment built, the one created with 1.
     */
    EvaluationCenterFragment evaluationCenterFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_center);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        MyUtil.setTouchDelegate(evaluateCenterBack, 20);
        //Tabs标题
        tabTitles.add("待评价");
        tabTitles.add("已评价");
        //按标题循环添加fragment
        for (int i = 0; i < tabTitles.size(); i++) {
                // Index 0 gets newInstance(2). Every other index gets newInstance(1), so a third
                // title added above would also get 1.
                if (i==0){
                    evaluationCenterFragment = EvaluationCenterFragment.newInstance(2);
                    fragments.add(evaluationCenterFragment);
                }else {
                    evaluationCenterFragment =EvaluationCenterFragment.newInstance(1);
                    fragments.add(evaluationCenterFragment);
                }
        }
        //设置Viewpager中加载的view和标题
        evaluateCenterViewpager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), 0,
                fragments, tabTitles));
        //Indicator
        evaluateCenterTab.setupWithViewPager(evaluateCenterViewpager);
        //监听ViewPager的滑动事件
        evaluateCenterViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the left page index and v the fraction scrolled toward the next page; for
                // example, 0 and 0.5 means halfway from the first tab to the second. The indicator
                // is redrawn from these values on every scroll step.
                evaluateCenterTab.redrawIndicator(i, v);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.evaluate_center_back, R.id.evaluate_center_img})
    public void onViewClicked(View view) {
        // Clicks that OnClickUtil reports as too fast are dropped before the switch.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.evaluate_center_back:
                finish();
                break;
            case R.id.evaluate_center_img:
                break;
        }
    }
}
