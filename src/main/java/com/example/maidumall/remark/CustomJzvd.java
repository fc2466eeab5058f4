package com.example.maidumall.remark;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's video player view (fragment_video), a JzvdStd with the library's standard controls.
 */
public class CustomJzvd extends JzvdStd {

    public CustomJzvd(Context context) {
        super(context);
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
