/*
 * Shows a swipeable gallery of images, one PhotoFragment per URL, with a page counter. The caller
 * passes either a list under "detailsImgList" with the tapped index under "position", or a single
 * "imgUrl"; the list wins when both are present. getPosition exposes the current page to the
 * fragments so they can report it back when they close the screen.
 */
package com.example.maidumall.goods.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.goods.model.PhotoFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private List<Fragment> fragmentList = new ArrayList<>();
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        ArrayList<String> imgList = getIntent().getStringArrayListExtra("detailsImgList");
        // -1 when the caller sends no index; the counter is then hidden, and ViewPager clamps the
        // negative page to the first one.
        position = getIntent().getIntExtra("position", -1);
        String imgUrl = getIntent().getStringExtra("imgUrl");
        if (imgList != null) {
            //创建fragment放到list里
            for (int i = 0; i < imgList.size(); i++) {
                PhotoFragment fragment = PhotoFragment.newInstance(imgList.get(i));
                fragmentList.add(fragment);
            }
            //传递点击的当前图片位置
            if (position < 0) {
                tvNum.setVisibility(View.INVISIBLE);
            } else {
                // The counter is 1-based: for example, position 2 of 5 images shows "3/5".
                tvNum.setText(position + 1 + "/" + fragmentList.size());
            }

        } else if (imgUrl != null) {
            PhotoFragment fragment = PhotoFragment.newInstance(imgUrl);
            fragmentList.add(fragment);
        }
        PhotoFragmentAdapter adapter = new PhotoFragmentAdapter(getSupportFragmentManager(), 0, fragmentList);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Updates on every swipe; a counter hidden at start stays invisible even though
                // its text changes.
                tvNum.setText(i + 1 + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 获取当前页
     */
    public int getPosition() {
        // Returns 0 while the pager is not bound, for example before the views are bound in
        // onCreate or after they are unbound.
        if (viewpager == null) {
            return 0;
        } else {
            return viewpager.getCurrentItem();
        }
    }
}
