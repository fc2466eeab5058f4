/*
 * Binds the six views of an OrderDetailsGoodsAdapter row by id into its holder fields, and clears
 * them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails when the id is
 * missing from the layout or the view has another type. The quoted field name is the one reported
 * in that failure.
 */
package com.example.maidumall.order.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class OrderDetailsGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsGoodsAdapter.ViewHolder target;

  @UiThread
  public OrderDetailsGoodsAdapter$ViewHolder_ViewBinding(OrderDetailsGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.orderDetailsGoodsImg = Utils.findRequiredViewAsType(source, R.id.order_details_goods_img, "field 'orderDetailsGoodsImg'", ImageView.class);
    target.orderDetailsGoodsName = Utils.findRequiredViewAsType(source, R.id.order_details_goods_name, "field 'orderDetailsGoodsName'", TextView.class);
    target.orderDetailsGoodsAttr = Utils.findRequiredViewAsType(source, R.id.order_details_goods_attr, "field 'orderDetailsGoodsAttr'", TextView.class);
    target.orderDetailsGoodsPrice = Utils.findRequiredViewAsType(source, R.id.order_details_goods_price, "field 'orderDetailsGoodsPrice'", TextView.class);
    target.orderDetailsGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_details_goods_num, "field 'orderDetailsGoodsNum'", TextView.class);
    target.orderDetailsGoodsIsReturn = Utils.findRequiredViewAsType(source, R.id.order_details_goods_is_return, "field 'orderDetailsGoodsIsReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsGoodsAdapter.ViewHolder target = this.target;
    // Unbinding works once per binding; a second call finds target already null and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binder no longer references the
    // holder.
    this.target = null;

    target.orderDetailsGoodsImg = null;
    target.orderDetailsGoodsName = null;
    target.orderDetailsGoodsAttr = null;
    target.orderDetailsGoodsPrice = null;
    target.orderDetailsGoodsNum = null;
    target.orderDetailsGoodsIsReturn = null;
  }
}
