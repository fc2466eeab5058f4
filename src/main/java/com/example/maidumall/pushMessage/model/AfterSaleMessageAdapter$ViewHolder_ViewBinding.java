/*
 * Ties the after-sale row's four text views and one image view to the holder's fields, and clears
 * them on unbind. Each lookup finds a view by id in the row and casts it to the field's type. Here
 * that means TextView for time, state, data and order, and ImageView for img. unbind() nulls the
 * held reference first, then all five fields.
 */
package com.example.maidumall.pushMessage.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class AfterSaleMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleMessageAdapter.ViewHolder target;

  @UiThread
  public AfterSaleMessageAdapter$ViewHolder_ViewBinding(AfterSaleMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.after_sales_message_time, "field 'time'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.after_sales_message_state, "field 'state'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.after_sales_message_data, "field 'data'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.after_sales_message_order, "field 'order'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.after_sales_message_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleMessageAdapter.ViewHolder target = this.target;
    // A null reference means bindings were already cleared, so a repeated unbind() throws rather
    // than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.state = null;
    target.data = null;
    target.order = null;
    target.img = null;
  }
}
