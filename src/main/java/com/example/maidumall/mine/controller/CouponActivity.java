/*
 * Shows the coupon screen, a layout with a back icon and an empty-state view, both bound through
 * ButterKnife; only the back icon closes the screen.
 */
package com.example.maidumall.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.coupon_back)
    ImageView couponBack;
    @BindView(R.id.coupon_blank)
    LinearLayout couponBlank;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.coupon_back,R.id.coupon_blank})
    public void onClick(View view) {
        // Both bound ids arrive here, but only coupon_back has a case; a tap on coupon_blank
        // matches nothing and does nothing.
        switch (view.getId()) {
            case R.id.coupon_back:
                finish();
                break;
        }
    }
}
