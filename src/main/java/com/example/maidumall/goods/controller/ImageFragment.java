/*
 * Shows one image inside a fragment. Glide loads the image from a URL that newInstance stores,
 * with a position, in the fragment's arguments Bundle.
 */
package com.example.maidumall.goods.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseFragment;

public class ImageFragment extends BaseFragment {

    private ImageView photoView;
    private String url;
    private int position;

    public static ImageFragment newInstance(String url, int position) {
        ImageFragment bannerFragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("position", position);
        bannerFragment.setArguments(args);
        return bannerFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);


        photoView = (ImageView) view.findViewById(R.id.banner_photo_view);

        // Needs the Bundle that newInstance sets; reading the URL from the arguments rather than a
        // constructor field lets it survive the fragment being recreated by the system.
        url = getArguments().getString("url");
        position = getArguments().getInt("position");

        // fitCenter scales the image to fit inside photoView while keeping its aspect ratio.
        Glide.with(getContext())
                .load(url)
                .fitCenter()
                .into(photoView);
    }
}
