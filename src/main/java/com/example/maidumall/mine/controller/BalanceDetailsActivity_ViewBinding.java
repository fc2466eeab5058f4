/*
 * Connects BalanceDetailsActivity's annotated fields and click handler to its layout, and later
 * disconnects them. The constructor assigns each view found by id to its activity field. For the
 * back icon and the transaction number it also installs a listener that forwards to onViewClicked,
 * and keeps those two views. unbind clears the activity fields and then those two listeners, and
 * may run only once.
 */
package com.example.maidumall.mine.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class BalanceDetailsActivity_ViewBinding implements Unbinder {
  private BalanceDetailsActivity target;

  private View balanceDetailsBackView;

  private View transactionNumberView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public BalanceDetailsActivity_ViewBinding(BalanceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceDetailsActivity_ViewBinding(final BalanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, with the description naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.balance_details_back, "field 'balanceDetailsBack' and method 'onViewClicked'");
    target.balanceDetailsBack = Utils.castView(view, R.id.balance_details_back, "field 'balanceDetailsBack'", ImageView.class);
    balanceDetailsBackView = view;
    // The debouncing listener ignores a click that closely follows another before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameDetails = Utils.findRequiredViewAsType(source, R.id.tv_name_details, "field 'tvNameDetails'", TextView.class);
    target.tvPriceDetails = Utils.findRequiredViewAsType(source, R.id.tv_price_details, "field 'tvPriceDetails'", TextView.class);
    target.balanceName = Utils.findRequiredViewAsType(source, R.id.balance_name, "field 'balanceName'", TextView.class);
    target.balanceDetailsTime = Utils.findRequiredViewAsType(source, R.id.balance_details_time, "field 'balanceDetailsTime'", TextView.class);
    target.balanceMoney = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'balanceMoney'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderRec = Utils.findRequiredViewAsType(source, R.id.order_rec, "field 'orderRec'", RecyclerView.class);
    // transaction_number is clickable even when the activity has no record, which is why
    // onViewClicked checks balanceData for null.
    view = Utils.findRequiredView(source, R.id.transaction_number, "field 'transactionNumber' and method 'onViewClicked'");
    target.transactionNumber = Utils.castView(view, R.id.transaction_number, "field 'transactionNumber'", TextView.class);
    transactionNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineOrder = Utils.findRequiredViewAsType(source, R.id.line_order, "field 'lineOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BalanceDetailsActivity target = this.target;
    // Clearing target right away makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceDetailsBack = null;
    target.tvNameDetails = null;
    target.tvPriceDetails = null;
    target.balanceName = null;
    target.balanceDetailsTime = null;
    target.balanceMoney = null;
    target.orderName = null;
    target.orderRec = null;
    target.transactionNumber = null;
    target.lineOrder = null;

    // The kept views are needed here because the matching activity fields are already null.
    balanceDetailsBackView.setOnClickListener(null);
    balanceDetailsBackView = null;
    transactionNumberView.setOnClickListener(null);
    transactionNumberView = null;
  }
}
