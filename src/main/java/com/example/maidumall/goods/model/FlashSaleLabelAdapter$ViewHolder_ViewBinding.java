/*
 * Looks up the date and state text views of a time-label row by resource ID and stores them in the
 * holder, then clears both fields on unbind. A missing or wrongly typed view fails at lookup, and
 * a second unbind throws because target is already null.
 */
package com.example.maidumall.goods.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class FlashSaleLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlashSaleLabelAdapter.ViewHolder target;

  public FlashSaleLabelAdapter$ViewHolder_ViewBinding(FlashSaleLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemFlashSaleDate = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_date, "field 'itemFlashSaleDate'", TextView.class);
    target.itemFlashSaleState = Utils.findRequiredViewAsType(source, R.id.item_flash_sale_state, "field 'itemFlashSaleState'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashSaleLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFlashSaleDate = null;
    target.itemFlashSaleState = null;
  }
}
