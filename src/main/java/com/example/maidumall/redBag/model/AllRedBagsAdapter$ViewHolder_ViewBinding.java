/*
 * Fills the three text fields of AllRedBagsAdapter.ViewHolder from the row layout by id and sets
 * them to null on unbind. Each lookup requires the view to exist with the stated type. A second
 * unbind call throws IllegalStateException, because the first call sets the held target to null.
 */
package com.example.maidumall.redBag.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class AllRedBagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllRedBagsAdapter.ViewHolder target;

  public AllRedBagsAdapter$ViewHolder_ViewBinding(AllRedBagsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemAllRedbagCode = Utils.findRequiredViewAsType(source, R.id.item_all_redbag_code, "field 'itemAllRedbagCode'", TextView.class);
    target.itemAllRedbagTime = Utils.findRequiredViewAsType(source, R.id.item_all_redbag_time, "field 'itemAllRedbagTime'", TextView.class);
    target.itemAllRedbagMoney = Utils.findRequiredViewAsType(source, R.id.item_all_redbag_money, "field 'itemAllRedbagMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    AllRedBagsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAllRedbagCode = null;
    target.itemAllRedbagTime = null;
    target.itemAllRedbagMoney = null;
  }
}
