/*
 * Binds LockMoneyDetailsActivity's ten annotated fields to views in its layout and sends clicks on
 * the back icon and the pay-name text to onViewClicked. The constructor taking only the activity
 * searches from the window's decor view, while the two-argument one does all lookups and fails
 * fast on any missing id. unbind reverses this, nulling every field and dropping both listeners,
 * and works only once.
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

public class LockMoneyDetailsActivity_ViewBinding implements Unbinder {
  private LockMoneyDetailsActivity target;

  /**
   * Kept so unbind can remove the listener set on this view after the activity's field has been
   * cleared.
   */
  private View lockMoneyDetailsBackView;

  private View lockMoneyNameDetailsView;

  public LockMoneyDetailsActivity_ViewBinding(LockMoneyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockMoneyDetailsActivity_ViewBinding(final LockMoneyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; its description string names the field and
    // the click method for that message.
    view = Utils.findRequiredView(source, R.id.lock_money_details_back, "field 'lockMoneyDetailsBack' and method 'onViewClicked'");
    target.lockMoneyDetailsBack = Utils.castView(view, R.id.lock_money_details_back, "field 'lockMoneyDetailsBack'", ImageView.class);
    lockMoneyDetailsBackView = view;
    // ButterKnife's debouncing listener drops clicks that come too close together, then forwards
    // the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_money_name_details, "field 'lockMoneyNameDetails' and method 'onViewClicked'");
    target.lockMoneyNameDetails = Utils.castView(view, R.id.lock_money_name_details, "field 'lockMoneyNameDetails'", TextView.class);
    lockMoneyNameDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one step by
    // findRequiredViewAsType.
    target.lockMoneyDetailsPrice = Utils.findRequiredViewAsType(source, R.id.lock_money_details_price, "field 'lockMoneyDetailsPrice'", TextView.class);
    target.lockMoneyName = Utils.findRequiredViewAsType(source, R.id.lock_money_name, "field 'lockMoneyName'", TextView.class);
    target.lockMoneyTime = Utils.findRequiredViewAsType(source, R.id.lock_money_time, "field 'lockMoneyTime'", TextView.class);
    target.lockMoneyMoney = Utils.findRequiredViewAsType(source, R.id.lock_money_money, "field 'lockMoneyMoney'", TextView.class);
    target.transactionNumber = Utils.findRequiredViewAsType(source, R.id.transaction_number, "field 'transactionNumber'", TextView.class);
    target.orderLockRec = Utils.findRequiredViewAsType(source, R.id.order_lock_rec, "field 'orderLockRec'", RecyclerView.class);
    target.orderLockName = Utils.findRequiredViewAsType(source, R.id.order_lock_name, "field 'orderLockName'", TextView.class);
    target.lineLockOrder = Utils.findRequiredViewAsType(source, R.id.line_lock_order, "field 'lineLockOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockMoneyDetailsActivity target = this.target;
    // A second unbind throws rather than touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockMoneyDetailsBack = null;
    target.lockMoneyNameDetails = null;
    target.lockMoneyDetailsPrice = null;
    target.lockMoneyName = null;
    target.lockMoneyTime = null;
    target.lockMoneyMoney = null;
    target.transactionNumber = null;
    target.orderLockRec = null;
    target.orderLockName = null;
    target.lineLockOrder = null;

    // The listeners are removed through the saved views, since the activity fields were nulled
    // above.
    lockMoneyDetailsBackView.setOnClickListener(null);
    lockMoneyDetailsBackView = null;
    lockMoneyNameDetailsView.setOnClickListener(null);
    lockMoneyNameDetailsView = null;
  }
}
