/*
 * Binds CouponActivity's back icon and empty-state view to their layout views and sends clicks on
 * either to the same onClick method, which tells them apart by view id. The decor-view constructor
 * delegates to the one that searches a given root. unbind clears both fields and both listeners,
 * and may be called only once.
 */
package com.example.maidumall.mine.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View couponBackView;

  private View couponBlankView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.coupon_back, "field 'couponBack' and method 'onClick'");
    target.couponBack = Utils.castView(view, R.id.coupon_back, "field 'couponBack'", ImageView.class);
    couponBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is forwarded so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_blank, "field 'couponBlank' and method 'onClick'");
    target.couponBlank = Utils.castView(view, R.id.coupon_blank, "field 'couponBlank'", LinearLayout.class);
    couponBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponBack = null;
    target.couponBlank = null;

    couponBackView.setOnClickListener(null);
    couponBackView = null;
    couponBlankView.setOnClickListener(null);
    couponBlankView = null;
  }
}
