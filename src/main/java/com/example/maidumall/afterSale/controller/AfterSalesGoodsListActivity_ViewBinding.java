/*
 * Connects AfterSalesGoodsListActivity to its layout. It finds each required view by id, casts it
 * and stores it in the matching activity field. It also routes clicks on the back button to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing every field and
 * removing the click listener.
 */
package com.example.maidumall.afterSale.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSalesGoodsListActivity_ViewBinding implements Unbinder {
  private AfterSalesGoodsListActivity target;

  /**
   * Holds the back-button view so that unbind can remove its click listener later.
   */
  private View view7f0803c7;

  public AfterSalesGoodsListActivity_ViewBinding(AfterSalesGoodsListActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSalesGoodsListActivity_ViewBinding(final AfterSalesGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup is required, so a missing view fails at bind time; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.order_after_sales_back, "field 'orderAfterSalesBack' and method 'onViewClicked'");
    target.orderAfterSalesBack = Utils.castView(view, R.id.order_after_sales_back, "field 'orderAfterSalesBack'", ImageView.class);
    view7f0803c7 = view;
    // A debouncing listener passes only the first of several rapid clicks to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.orderApplyAfterRec = Utils.findRequiredViewAsType(source, R.id.order_apply_after_rec, "field 'orderApplyAfterRec'", RecyclerView.class);
    target.orderAfterSalesBrandName = Utils.findRequiredViewAsType(source, R.id.order_after_sales_brand_name, "field 'orderAfterSalesBrandName'", TextView.class);
    target.orderNoApplyAfterRec = Utils.findRequiredViewAsType(source, R.id.order_no_apply_after_rec, "field 'orderNoApplyAfterRec'", RecyclerView.class);
    target.lineUnreturnTitle = Utils.findRequiredViewAsType(source, R.id.line_unreturn_title, "field 'lineUnreturnTitle'", LinearLayout.class);
    target.lineUnreturnAll = Utils.findRequiredViewAsType(source, R.id.line_unreturn_all, "field 'lineUnreturnAll'", LinearLayout.class);
    target.lineBrand = Utils.findRequiredViewAsType(source, R.id.line_brand, "field 'lineBrand'", LinearLayout.class);
    target.afterSalesGoodsMore = Utils.findRequiredViewAsType(source, R.id.after_sales_goods_more, "field 'afterSalesGoodsMore'", TextView.class);
    target.afterSalesGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.after_sales_goods_refresh, "field 'afterSalesGoodsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesGoodsListActivity target = this.target;
    // Clearing target makes a second unbind call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAfterSalesBack = null;
    target.orderApplyAfterRec = null;
    target.orderAfterSalesBrandName = null;
    target.orderNoApplyAfterRec = null;
    target.lineUnreturnTitle = null;
    target.lineUnreturnAll = null;
    target.lineBrand = null;
    target.afterSalesGoodsMore = null;
    target.afterSalesGoodsRefresh = null;

    // Removing the listener stops it from holding a reference to the activity through target.
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
  }
}
