/*
 * Binds ClassifyFragment's annotated fields to views of its layout and routes clicks on four views
 * to onViewClicked. The constructor looks up each view by id and assigns it to the fragment field;
 * for the back, search, scan and recommended views it also attaches a debouncing click listener
 * and keeps the view. unbind reverses this by nulling the fragment's fields and removing those
 * listeners, and a second call throws. ButterKnife.bind in the fragment's initView creates this
 * binding, and onDestroy calls unbind.
 */
package com.example.maidumall.classify.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.stx.xhb.xbanner.XBanner;

public class ClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which uses it to detect a second call.
     */
    private ClassifyFragment target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View btnBackView;
    private View searchView;
    private View btnScanView;
    private View btnTuijianView;

    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // Rapid repeat clicks are filtered here before onViewClicked, which applies OnClickUtil's
        // own check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", EditText.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
        target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", ImageView.class);
        btnScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click method are only looked up and cast to the field's type.
        target.recCategory = Utils.findRequiredViewAsType(source, R.id.rec_category, "field 'recCategory'", RecyclerView.class);
        target.categoryBanner = Utils.findRequiredViewAsType(source, R.id.category_banner, "field 'categoryBanner'", XBanner.class);
        target.categoryListRec = Utils.findRequiredViewAsType(source, R.id.category_list_rec, "field 'categoryListRec'", RecyclerView.class);
        target.categoryBrandRec = Utils.findRequiredViewAsType(source, R.id.category_brand_rec, "field 'categoryBrandRec'", RecyclerView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuijian' and method 'onViewClicked'");
        target.btnTuijian = Utils.castView(view, R.id.btn_tuijian, "field 'btnTuijian'", LinearLayout.class);
        btnTuijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ClassifyFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the fragment's references to the views; ClassifyFragment.onStop
        // checks categoryBanner for null because of this.
        target.btnBack = null;
        target.search = null;
        target.btnScan = null;
        target.recCategory = null;
        target.categoryBanner = null;
        target.categoryListRec = null;
        target.categoryBrandRec = null;
        target.imgBg = null;
        target.categoryName = null;
        target.btnTuijian = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the fragment.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        btnScanView.setOnClickListener(null);
        btnScanView = null;
        btnTuijianView.setOnClickListener(null);
        btnTuijianView = null;
    }
}
