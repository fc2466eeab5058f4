/*
 * Connects LookHistoryAdapter.ViewHolder's four view fields to views found by id in an inflated
 * row, and later clears them. The constructor performs all the lookups. unbind nulls the fields
 * and may run only once.
 */
package com.example.maidumall.goods.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class LookHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LookHistoryAdapter.ViewHolder target;

  public LookHistoryAdapter$ViewHolder_ViewBinding(LookHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: the quoted field name describes the failure when no view with that id
    // exists or the view has another type.
    target.itemCollectedListImg = Utils.findRequiredViewAsType(source, R.id.item_collected_list_img, "field 'itemCollectedListImg'", ImageView.class);
    target.itemLookHistoryName = Utils.findRequiredViewAsType(source, R.id.item_look_history_name, "field 'itemLookHistoryName'", TextView.class);
    target.itemLookHistoryPrice = Utils.findRequiredViewAsType(source, R.id.item_look_history_price, "field 'itemLookHistoryPrice'", TextView.class);
    target.itemLookHistoryDelete = Utils.findRequiredViewAsType(source, R.id.item_look_history_delete, "field 'itemLookHistoryDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    LookHistoryAdapter.ViewHolder target = this.target;
    // target is nulled after the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCollectedListImg = null;
    target.itemLookHistoryName = null;
    target.itemLookHistoryPrice = null;
    target.itemLookHistoryDelete = null;
  }
}
