/*
 * Connects FlashSaleListActivity's fields to the views in its layout and sends back-button taps to
 * onViewClicked; unbind reverses all of it. Each lookup fails with an error naming the field if
 * its view is missing or has the wrong type.
 */
package com.example.maidumall.goods.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlashSaleListActivity_ViewBinding implements Unbinder {
    private FlashSaleListActivity target;

    /**
     * Holds the back-button view so unbind can remove its click listener.
     */
    private View view7f080073;

    public FlashSaleListActivity_ViewBinding(FlashSaleListActivity target) {
        // With no root given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FlashSaleListActivity_ViewBinding(final FlashSaleListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.after_sales_back, "field 'afterSalesBack' and method 'onViewClicked'");
        target.afterSalesBack = Utils.castView(view, R.id.after_sales_back, "field 'afterSalesBack'", ImageView.class);
        view7f080073 = view;
        // The debouncing listener drops clicks that follow too closely, in addition to the check
        // inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.flashSaleLabelRec = Utils.findRequiredViewAsType(source, R.id.flash_sale_label_rec, "field 'flashSaleLabelRec'", RecyclerView.class);
        target.flashSaleGoodsRec = Utils.findRequiredViewAsType(source, R.id.flash_sale_goods_rec, "field 'flashSaleGoodsRec'", RecyclerView.class);
        target.flashSaleRefresh = Utils.findRequiredViewAsType(source, R.id.flash_sale_refresh, "field 'flashSaleRefresh'", SmartRefreshLayout.class);
        target.flashSaleBlank = Utils.findRequiredViewAsType(source, R.id.flash_sale_blank, "field 'flashSaleBlank'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FlashSaleListActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds its views after unbinding.
        target.afterSalesBack = null;
        target.flashSaleLabelRec = null;
        target.flashSaleGoodsRec = null;
        target.flashSaleRefresh = null;
        target.flashSaleBlank = null;

        view7f080073.setOnClickListener(null);
        view7f080073 = null;

    }
}
