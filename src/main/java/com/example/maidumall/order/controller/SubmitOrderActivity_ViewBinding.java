/*
 * Connects SubmitOrderActivity's annotated fields to its layout. It finds each view by id under a
 * root view and stores it in the activity. Clicks on the back icon, the address card and the
 * submit button are routed to onViewClicked through DebouncingOnClickListener. unbind reverses all
 * of this, nulling the fields and removing the three listeners.
 */
package com.example.maidumall.order.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SubmitOrderActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View headBackView;

  private View orderAddressView;

  private View btnSubmitOrderView;

  /**
   * Uses the window's decor view as the root, so it only finds the views once setContentView has
   * run.
   */
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
    headBackView = view;
    // Clicks pass through this debouncing listener and then through OnClickUtil.isTooFast inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler only get their field assigned.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headDelete = Utils.findRequiredViewAsType(source, R.id.head_delete, "field 'headDelete'", TextView.class);
    target.orderCity = Utils.findRequiredViewAsType(source, R.id.order_city, "field 'orderCity'", TextView.class);
    target.orderPlace = Utils.findRequiredViewAsType(source, R.id.order_place, "field 'orderPlace'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderTel = Utils.findRequiredViewAsType(source, R.id.order_tel, "field 'orderTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_address, "field 'orderAddress' and method 'onViewClicked'");
    target.orderAddress = Utils.castView(view, R.id.order_address, "field 'orderAddress'", RelativeLayout.class);
    orderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderRec = Utils.findRequiredViewAsType(source, R.id.order_rec, "field 'orderRec'", RecyclerView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsFreight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tvGoodsFreight'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvCouponBalance = Utils.findRequiredViewAsType(source, R.id.tv_coupon_balance, "field 'tvCouponBalance'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onViewClicked'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    btnSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitScroll = Utils.findRequiredViewAsType(source, R.id.submit_scroll, "field 'submitScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Calling unbind twice throws this exception instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headDelete = null;
    target.orderCity = null;
    target.orderPlace = null;
    target.orderName = null;
    target.orderTel = null;
    target.orderAddress = null;
    target.orderRec = null;
    target.tvGoodsPrice = null;
    target.tvGoodsFreight = null;
    target.tvInvoice = null;
    target.tvCouponBalance = null;
    target.tvFinalPrice = null;
    target.btnSubmitOrder = null;
    target.submitScroll = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable.
    headBackView.setOnClickListener(null);
    headBackView = null;
    orderAddressView.setOnClickListener(null);
    orderAddressView = null;
    btnSubmitOrderView.setOnClickListener(null);
    btnSubmitOrderView = null;
  }
}
