/*
 * Binds GoodsListActivity's twelve view fields with Butter Knife helpers and sends clicks on five
 * of them to the activity's onViewClicked. The constructor that takes a root view does the
 * lookups, and the activity-only constructor uses the window's decor view as that root. Each
 * clickable view is also kept privately so unbind can detach its listener after clearing the
 * activity's fields. unbind can run only once per binding.
 */
package com.example.maidumall.goods.controller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.order.view.SlidingTabLayout;
import com.example.maidumall.view.ActivityLoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats null as already unbound.
     */
    private GoodsListActivity target;

    private View goodsListBackClickView;
    private View goodsListSearchClickView;
    private View goodsListRecModeClickView;
    private View goodsListBrandClickView;
    private View goodsListScreenClickView;

    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        // The activity's content view must be set before this call, since the lookups search the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws IllegalStateException here, with the
        // quoted field name in the message; the same local view is then cast and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.goods_list_back, "field 'goodsListBack' and method 'onViewClicked'");
        target.goodsListBack = Utils.castView(view, R.id.goods_list_back, "field 'goodsListBack'", ImageView.class);
        goodsListBackClickView = view;
        // All five listeners call the same onViewClicked, so the activity must pick the action by
        // the clicked view; the debouncing wrapper drops a rapid second tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_list_search, "field 'goodsListSearch' and method 'onViewClicked'");
        target.goodsListSearch = Utils.castView(view, R.id.goods_list_search, "field 'goodsListSearch'", TextView.class);
        goodsListSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.goods_list_rec_mode, "field 'goodsListRecMode' and method 'onViewClicked'");
        target.goodsListRecMode = Utils.castView(view, R.id.goods_list_rec_mode, "field 'goodsListRecMode'", ImageView.class);
        goodsListRecModeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.goodsListTab = Utils.findRequiredViewAsType(source, R.id.goods_list_tab, "field 'goodsListTab'", SlidingTabLayout.class);

        view = Utils.findRequiredView(source, R.id.goods_list_brand, "field 'goodsListBrand' and method 'onViewClicked'");
        // Clicking a CheckBox toggles it before its click listener runs, so onViewClicked sees the
        // new checked state of goodsListBrand.
        target.goodsListBrand = Utils.castView(view, R.id.goods_list_brand, "field 'goodsListBrand'", CheckBox.class);
        goodsListBrandClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.goods_list_screen, "field 'goodsListScreen' and method 'onViewClicked'");
        target.goodsListScreen = Utils.castView(view, R.id.goods_list_screen, "field 'goodsListScreen'", TextView.class);
        goodsListScreenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.goodsListRec = Utils.findRequiredViewAsType(source, R.id.goods_list_rec, "field 'goodsListRec'", RecyclerView.class);
        target.goodsListLabelRec = Utils.findRequiredViewAsType(source, R.id.goods_list_label_rec, "field 'goodsListLabelRec'", RecyclerView.class);
        target.lineBrand = Utils.findRequiredViewAsType(source, R.id.line_brand, "field 'lineBrand'", LinearLayout.class);
        target.goodsListBlank = Utils.findRequiredViewAsType(source, R.id.goods_list_blank, "field 'goodsListBlank'", LinearLayout.class);
        target.goodsListLoadView = Utils.findRequiredViewAsType(source, R.id.goods_list_load, "field 'goodsListLoadView'", ActivityLoadView.class);
        target.goodsListRefresh = Utils.findRequiredViewAsType(source, R.id.goods_list_refresh, "field 'goodsListRefresh'", SmartRefreshLayout.class);

    }

    /**
     * Nulls target first so a second call fails with IllegalStateException, then clears the twelve
     * activity fields and detaches the five listeners through the kept views.
     */
    @Override
    public void unbind() {
        GoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsListBack = null;
        target.goodsListSearch = null;
        target.goodsListRecMode = null;
        target.goodsListTab = null;
        target.goodsListBrand = null;
        target.goodsListScreen = null;
        target.goodsListRec = null;
        target.goodsListLabelRec = null;
        target.lineBrand = null;
        target.goodsListBlank = null;
        target.goodsListLoadView = null;
        target.goodsListRefresh = null;

        // Uses the kept views because the activity fields pointing at the same views were nulled
        // just above.
        goodsListBackClickView.setOnClickListener(null);
        goodsListBackClickView = null;
        goodsListSearchClickView.setOnClickListener(null);
        goodsListSearchClickView = null;
        goodsListRecModeClickView.setOnClickListener(null);
        goodsListRecModeClickView = null;
        goodsListBrandClickView.setOnClickListener(null);
        goodsListBrandClickView = null;
        goodsListScreenClickView.setOnClickListener(null);
        goodsListScreenClickView = null;
    }
}
