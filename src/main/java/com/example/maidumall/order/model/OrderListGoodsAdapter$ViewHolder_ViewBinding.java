/*
 * Wires and unwires the seven view fields of an OrderListGoodsAdapter.ViewHolder. The constructor
 * finds each view by its resource id inside the row view, checks its type and assigns it to the
 * holder, and unbind sets those fields back to null. The quoted field names are used only in the
 * error that Utils raises when a required view is missing or has the wrong type.
 */
package com.example.maidumall.order.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class OrderListGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder currently bound. unbind sets it to null, and a later unbind call uses that null to
   * detect it.
   */
  private OrderListGoodsAdapter.ViewHolder target;

  public OrderListGoodsAdapter$ViewHolder_ViewBinding(OrderListGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.orderGoodsListImg = Utils.findRequiredViewAsType(source, R.id.order_goods_list_img, "field 'orderGoodsListImg'", ImageView.class);
    target.orderListGoodsName = Utils.findRequiredViewAsType(source, R.id.order_list_goods_name, "field 'orderListGoodsName'", TextView.class);
    target.orderListGoodsAttr = Utils.findRequiredViewAsType(source, R.id.order_list_goods_attr, "field 'orderListGoodsAttr'", TextView.class);
    target.orderGoodsListPrice = Utils.findRequiredViewAsType(source, R.id.order_goods_list_price, "field 'orderGoodsListPrice'", TextView.class);
    target.orderListGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_list_goods_num, "field 'orderListGoodsNum'", TextView.class);
    target.orderListGoodsAllPrice = Utils.findRequiredViewAsType(source, R.id.order_list_goods_all_price, "field 'orderListGoodsAllPrice'", TextView.class);
    target.orderListGoodsIsReturn = Utils.findRequiredViewAsType(source, R.id.order_list_goods_is_return, "field 'orderListGoodsIsReturn'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListGoodsAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing. The target is cleared before the fields,
    // so even the throwing path leaves no binding behind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderGoodsListImg = null;
    target.orderListGoodsName = null;
    target.orderListGoodsAttr = null;
    target.orderGoodsListPrice = null;
    target.orderListGoodsNum = null;
    target.orderListGoodsAllPrice = null;
    target.orderListGoodsIsReturn = null;
  }
}
