/*
 * Ties the red-bag row's time, message and shortData text views to the holder's fields, and nulls
 * them again on unbind. Each view is found by id in the row and cast to TextView. Clearing the
 * reference first makes any later unbind() call fail.
 */
package com.example.maidumall.pushMessage.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class RedBagMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedBagMessageAdapter.ViewHolder target;

  @UiThread
  public RedBagMessageAdapter$ViewHolder_ViewBinding(RedBagMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.message_red_bag_time, "field 'time'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message_red_bag_data, "field 'message'", TextView.class);
    target.shortData = Utils.findRequiredViewAsType(source, R.id.message_red_bag_short, "field 'shortData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagMessageAdapter.ViewHolder target = this.target;
    // This throws on a second unbind() because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.message = null;
    target.shortData = null;
  }
}
