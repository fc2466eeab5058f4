/*
 * Connects BalanceActivity's annotated fields and its click handler to the views of its layout,
 * and later disconnects them. The constructor looks up each view by id and assigns it to the
 * matching activity field. For the four clickable views it also installs a listener that forwards
 * to onViewClicked, and keeps that view in a field of its own. unbind undoes all of this exactly
 * once: it nulls the activity fields, removes the listeners through the kept views, and throws on
 * a second call.
 */
package com.example.maidumall.mine.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners after the activity fields
   * have been nulled.
   */
  private View balanceBackView;

  private View balanceDetailsView;

  private View cashOutClickView;

  private View tvFaqView;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Searches the whole window's view tree, so setContentView must already have run when this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not of the given class; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.balance_back, "field 'balanceBack' and method 'onViewClicked'");
    target.balanceBack = Utils.castView(view, R.id.balance_back, "field 'balanceBack'", ImageView.class);
    balanceBackView = view;
    // The debouncing listener ignores a click that closely follows another, so one tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_details, "field 'balanceDetails' and method 'onViewClicked'");
    target.balanceDetails = Utils.castView(view, R.id.balance_details, "field 'balanceDetails'", TextView.class);
    balanceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_out, "field 'cashOut' and method 'onViewClicked'");
    target.cashOut = Utils.castView(view, R.id.cash_out, "field 'cashOut'", Button.class);
    cashOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'onViewClicked'");
    target.tvFaq = Utils.castView(view, R.id.tv_faq, "field 'tvFaq'", TextView.class);
    tvFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceAll = Utils.findRequiredViewAsType(source, R.id.tv_balance_all, "field 'tvBalanceAll'", TextView.class);
    target.tvBalanceFreeze = Utils.findRequiredViewAsType(source, R.id.tv_balance_freeze, "field 'tvBalanceFreeze'", TextView.class);
    target.tvBindCardTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_tip, "field 'tvBindCardTip'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws here; target is cleared at once, so any later call fails the same
    // way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceBack = null;
    target.tvBalance = null;
    target.balanceDetails = null;
    target.cashOut = null;
    target.tvFaq = null;
    target.tvBalanceAll = null;
    target.tvBalanceFreeze = null;
    target.tvBindCardTip = null;

    // Listeners are removed through the kept views because the activity fields were nulled just
    // above.
    balanceBackView.setOnClickListener(null);
    balanceBackView = null;
    balanceDetailsView.setOnClickListener(null);
    balanceDetailsView = null;
    cashOutClickView.setOnClickListener(null);
    cashOutClickView = null;
    tvFaqView.setOnClickListener(null);
    tvFaqView = null;
  }
}
