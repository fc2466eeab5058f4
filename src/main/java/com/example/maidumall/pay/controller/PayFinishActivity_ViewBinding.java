/*
 * Connects PayFinishActivity's eight view fields to the views under a given root and routes clicks
 * on the home button, the order button and the top back view to the activity's onViewClicked;
 * unbind reverses this. Each clickable view is also kept here so its listener can be removed
 * later. The binding can be unbound once only.
 */
package com.example.maidumall.pay.controller;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.view.FadingScrollView;

public class PayFinishActivity_ViewBinding implements Unbinder {
  private PayFinishActivity target;

  private View payBtnHomeView;

  private View payBtnOrderView;

  private View payFinishBackTopView;

  public PayFinishActivity_ViewBinding(PayFinishActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PayFinishActivity_ViewBinding(final PayFinishActivity target, View source) {
    this.target = target;

    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing, and this description appears in the message.
    view = Utils.findRequiredView(source, R.id.pay_btn_home, "field 'payBtnHome' and method 'onViewClicked'");
    target.payBtnHome = Utils.castView(view, R.id.pay_btn_home, "field 'payBtnHome'", Button.class);
    payBtnHomeView = view;
    // The debouncing listener ignores a click that arrives before the last debounced click has
    // been reset on the main thread, so a double tap on the home button triggers a single popUpRed
    // or navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn_order, "field 'payBtnOrder' and method 'onViewClicked'");
    target.payBtnOrder = Utils.castView(view, R.id.pay_btn_order, "field 'payBtnOrder'", Button.class);
    payBtnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payHotRec = Utils.findRequiredViewAsType(source, R.id.pay_hot_rec, "field 'payHotRec'", RecyclerView.class);
    target.finishTitle = Utils.findRequiredViewAsType(source, R.id.pay_finish_title, "field 'finishTitle'", RelativeLayout.class);
    target.finishScroll = Utils.findRequiredViewAsType(source, R.id.finish_scroll, "field 'finishScroll'", FadingScrollView.class);
    // The top back view only needs a listener, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.pay_finish_back_top, "method 'onViewClicked'");
    payFinishBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayFinishActivity target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paySuccess = null;
    target.payPrice = null;
    target.payWay = null;
    target.payBtnHome = null;
    target.payBtnOrder = null;
    target.payHotRec = null;
    target.finishTitle = null;
    target.finishScroll = null;

    // Each listener holds target, so it is detached before the stored view is dropped.
    payBtnHomeView.setOnClickListener(null);
    payBtnHomeView = null;
    payBtnOrderView.setOnClickListener(null);
    payBtnOrderView = null;
    payFinishBackTopView.setOnClickListener(null);
    payFinishBackTopView = null;
  }
}
