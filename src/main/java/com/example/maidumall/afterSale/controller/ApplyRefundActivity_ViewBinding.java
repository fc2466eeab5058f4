/*
 * Connects ApplyRefundActivity's annotated fields and click handler to its layout, and releases
 * them again. The constructor looks up each id under the source view, casts it, and assigns it
 * into the target. The three clickable views get debouncing listeners that forward to
 * onViewClicked, and those views are kept so unbind can detach them. unbind nulls every field and
 * listener and allows only one call.
 */
package com.example.maidumall.afterSale.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as the marker that bindings are already released.
   */
  private ApplyRefundActivity target;

  private View refundBackView;
  private View refundReasonView;
  private View btnRefundView;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is absent; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.refund_back, "field 'refundBack' and method 'onViewClicked'");
    target.refundBack = Utils.castView(view, R.id.refund_back, "field 'refundBack'", ImageView.class);
    refundBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_reason, "field 'refundReason' and method 'onViewClicked'");
    target.refundReason = Utils.castView(view, R.id.refund_reason, "field 'refundReason'", TextView.class);
    refundReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four display-only views are looked up and cast in one step, with no listener.
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refundAmount'", TextView.class);
    target.refundDetails = Utils.findRequiredViewAsType(source, R.id.refund_details, "field 'refundDetails'", TextView.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refundType'", TextView.class);
    target.refundTips = Utils.findRequiredViewAsType(source, R.id.refund_tips, "field 'refundTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
    target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", Button.class);
    btnRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundBack = null;
    target.refundReason = null;
    target.refundAmount = null;
    target.refundDetails = null;
    target.refundType = null;
    target.refundTips = null;
    target.btnRefund = null;

    // Listeners are detached so the views stop calling into the activity.
    refundBackView.setOnClickListener(null);
    refundBackView = null;
    refundReasonView.setOnClickListener(null);
    refundReasonView = null;
    btnRefundView.setOnClickListener(null);
    btnRefundView = null;
  }
}
