/*
 * Binds the four TextViews of one locked-money row. The constructor fills the holder's fields from
 * the row view, and unbind nulls them again. The holder's ButterKnife.bind call finds this class
 * by its name.
 */
package com.example.maidumall.mine.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class LockMoneyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LockMoneyListAdapter.ViewHolder target;

  public LockMoneyListAdapter$ViewHolder_ViewBinding(LockMoneyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted text
    // names the field in that error.
    target.itemBalanceName = Utils.findRequiredViewAsType(source, R.id.item_balance_name, "field 'itemBalanceName'", TextView.class);
    target.itemBalancePrice = Utils.findRequiredViewAsType(source, R.id.item_balance_price, "field 'itemBalancePrice'", TextView.class);
    target.itemBalanceDate = Utils.findRequiredViewAsType(source, R.id.item_balance_date, "field 'itemBalanceDate'", TextView.class);
    target.itemBalanceMoney = Utils.findRequiredViewAsType(source, R.id.item_balance_money, "field 'itemBalanceMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    LockMoneyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared before the fields, any second unbind fails the null check above.
    this.target = null;

    target.itemBalanceName = null;
    target.itemBalancePrice = null;
    target.itemBalanceDate = null;
    target.itemBalanceMoney = null;
  }
}
