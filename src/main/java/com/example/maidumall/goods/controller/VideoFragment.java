/*
 * Plays a single video in a CustomJzvd player, taking the URL and a close-button flag from the
 * arguments that newInstance sets. initView reads the arguments and picks between a back button
 * and a fullscreen control. initData shows a cover frame and prepares the player, and onDestroy
 * releases playback.
 */
package com.example.maidumall.goods.controller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseFragment;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.remark.CustomJzvd;

public class VideoFragment extends BaseFragment {

    private CustomJzvd videoPlayer;
    private String url;
    private ImageView imgBack,  fullscreen;
    private boolean isCloseBtn;

    public static VideoFragment newInstance(String url, boolean isCloseBtn) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video", url);
        bundle.putBoolean("isCloseBtn", isCloseBtn);

        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        videoPlayer = view.findViewById(R.id.video_player);
        url = getArguments().getString("video");
        isCloseBtn = getArguments().getBoolean("isCloseBtn");
        imgBack = view.findViewById(R.id.back_btn);
        fullscreen = view.findViewById(R.id.fullscreen);

        // When isCloseBtn is true the back button shows and fullscreen is hidden; when false it is
        // the reverse, so one of the two is visible and the other is gone.
        imgBack.setVisibility(isCloseBtn ? View.VISIBLE : View.GONE);
        fullscreen.setVisibility(isCloseBtn ? View.GONE : View.VISIBLE);
        LogUtils.d("releaseAllVideos",url);
    }

    @Override
    protected void initData() {
        super.initData();
        Jzvd.setVideoImageDisplayType(0);
        loadCover(videoPlayer.posterImageView, url, getContext());
        //修改SDK中的全局变量即可
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Sets the player up with an empty title. It needs url, which initView reads from the
        // arguments, so initView must run before initData.
        videoPlayer.setUp(url, "");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        imgBack.setOnClickListener(view -> {
            if (getActivity()!=null){
                getActivity().finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // releaseAllVideos is static and acts on all players, so destroying this fragment also
        // stops any other video that is playing.
        super.onDestroy();
        //释放所有资源
        JzvdStd.releaseAllVideos();
    }

    /**
     * 加载封面
     */
    public static void loadCover(ImageView imageView, String url, Context context) {
        // Glide's frame option takes microseconds, so 3000000 picks the frame three seconds into
        // the video. centerCrop is applied to the bitmap in the request, and the view then fits
        // that result with FIT_CENTER.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().frame(3000000).centerCrop())
                .load(url)
                .into(imageView);
    }
}
