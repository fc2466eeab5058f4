/*
 * Adapts a list of fragments, given by the caller, to a ViewPager through
 * FragmentStatePagerAdapter; the list is kept by reference, so the pages follow its order and
 * size.
 */
package com.example.maidumall.goods.model;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the full-screen photo viewer, one fragment per picture in list order.
 */
public class PhotoFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;

    /**
     * behavior is passed to FragmentStatePagerAdapter unchanged.
     */
    public PhotoFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> list) {
        super(fm, behavior);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
