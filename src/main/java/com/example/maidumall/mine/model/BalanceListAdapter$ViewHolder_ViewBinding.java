/*
 * Binds the four TextViews of one balance row. The constructor fills the holder's fields from the
 * row view, and unbind clears them and refuses a second call. The holder's ButterKnife.bind call
 * finds this class by its name.
 */
package com.example.maidumall.mine.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class BalanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceListAdapter.ViewHolder target;

  public BalanceListAdapter$ViewHolder_ViewBinding(BalanceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.itemBalanceName = Utils.findRequiredViewAsType(source, R.id.item_balance_name, "field 'itemBalanceName'", TextView.class);
    target.itemBalancePrice = Utils.findRequiredViewAsType(source, R.id.item_balance_price, "field 'itemBalancePrice'", TextView.class);
    target.itemBalanceDate = Utils.findRequiredViewAsType(source, R.id.item_balance_date, "field 'itemBalanceDate'", TextView.class);
    target.itemBalanceMoney = Utils.findRequiredViewAsType(source, R.id.item_balance_money, "field 'itemBalanceMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any repeat unbind throw at the check above.
    this.target = null;

    target.itemBalanceName = null;
    target.itemBalancePrice = null;
    target.itemBalanceDate = null;
    target.itemBalanceMoney = null;
  }
}
