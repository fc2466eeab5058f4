/*
 * Supplies a ViewPager with a fixed list of Fragment pages and their tab titles, both passed in by
 * the caller. Position i maps to list.get(i) and tabTitles.get(i), and the page count comes from
 * list. The two lists must therefore be in the same order, and tabTitles needs at least as many
 * entries as list.
 */
package com.example.maidumall.order.model;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private List<String> tabTitles;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> tabTitles) {
        super(fm);
        this.list = list;
        this.tabTitles = tabTitles;
    }

    /**
     * behavior 传给 FragmentPagerAdapter，决定页面 Fragment 的生命周期回调方式
     */
    public OrderPagerAdapter(FragmentManager fm, int behavior, List<Fragment> list, List<String> tabTitles) {
        super(fm, behavior);
        this.list = list;
        this.tabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates. FragmentPagerAdapter detaches the fragment here rather than removing it,
        // so the page instances in list stay reusable.
        super.destroyItem(container, position, object);
    }
}
