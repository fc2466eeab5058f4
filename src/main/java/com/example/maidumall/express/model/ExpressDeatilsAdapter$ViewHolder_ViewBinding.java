/*
 * Fills the three text fields of an ExpressDeatilsAdapter.ViewHolder from one row's view and nulls
 * them again on unbind.
 */
package com.example.maidumall.express.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class ExpressDeatilsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressDeatilsAdapter.ViewHolder target;

  @UiThread
  public ExpressDeatilsAdapter$ViewHolder_ViewBinding(ExpressDeatilsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id, so a bound holder has all three
    // TextViews or is never built.
    target.itemExpressState = Utils.findRequiredViewAsType(source, R.id.item_express_state, "field 'itemExpressState'", TextView.class);
    target.itemExpressInfo = Utils.findRequiredViewAsType(source, R.id.item_express_info, "field 'itemExpressInfo'", TextView.class);
    target.itemExpressTime = Utils.findRequiredViewAsType(source, R.id.item_express_time, "field 'itemExpressTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDeatilsAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExpressState = null;
    target.itemExpressInfo = null;
    target.itemExpressTime = null;
  }
}
