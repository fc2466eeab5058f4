/*
 * Previews a remark's video and images in a swipeable pager, using intent extras. A video page
 * comes first when the video string is non-empty, followed by one photo page for each image in
 * list order, and the pager opens at remarkImgPosition.
 */
package com.example.maidumall.remark.controller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.goods.controller.PhotoFragment;
import com.example.maidumall.goods.controller.VideoFragment;
import com.example.maidumall.goods.model.DetailsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒图视频预览
 */
public class RemarkVideoPhotoActivity extends BaseActivity {

    @BindView(R.id.remark_photo_pager)
    ViewPager remarkPhotoPager;
    String remarkVideo;
    ArrayList<String> remarkImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_video_photo);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        remarkVideo = getIntent().getStringExtra("remarkVideo");
        remarkImgList = getIntent().getStringArrayListExtra("remarkImgList");
        int remarkImgPosition = getIntent().getIntExtra("remarkImgPosition", 0);

        List<Fragment> fragmentList = new ArrayList<>();

        // With a video and three images there are four pages, and index 0 is the video.
        if (!remarkVideo.isEmpty())
            fragmentList.add(VideoFragment.newInstance(remarkVideo, true));

        for (int i = 0; i < remarkImgList.size(); i++) {
            fragmentList.add(PhotoFragment.newInstance(remarkImgList.get(i)));
        }

        remarkPhotoPager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager(), 0, fragmentList));
        // remarkImgPosition is used directly as a page index, and false jumps to it without
        // animation.
        remarkPhotoPager.setCurrentItem(remarkImgPosition, false);
    }
}
