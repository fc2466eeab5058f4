/*
 * Wires each view field of an order-list row holder to its view in the row layout, and later lets
 * go of those references. The constructor looks up fifteen views by resource id inside the given
 * source view and assigns them onto the holder. unbind reverses this by nulling the same fields,
 * and it may run only once per binding.
 */
package com.example.maidumall.order.model;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind clears it to null, which is how a
   * repeated unbind is detected.
   */
  private OrderListAdapter.ViewHolder target;

  /**
   * source is the row's root view. Every lookup is required, so a layout that lacks any of these
   * ids, or holds a different widget class under one, fails here rather than later during binding.
   */
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when a lookup fails.
    target.orderGoodsRec = Utils.findRequiredViewAsType(source, R.id.order_goods_rec, "field 'orderGoodsRec'", RecyclerView.class);
    target.btnMoneyGo = Utils.findRequiredViewAsType(source, R.id.btn_money_go, "field 'btnMoneyGo'", Button.class);
    target.btnGoPay = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    target.btnRedBag = Utils.findRequiredViewAsType(source, R.id.btn_red_bag, "field 'btnRedBag'", Button.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", Button.class);
    target.btnDeleteOrder = Utils.findRequiredViewAsType(source, R.id.btn_delete_order, "field 'btnDeleteOrder'", Button.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
    target.btnRemindDelivery = Utils.findRequiredViewAsType(source, R.id.btn_remind_delivery, "field 'btnRemindDelivery'", Button.class);
    target.btnLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.btn_logistics_info, "field 'btnLogisticsInfo'", Button.class);
    target.btnLookRed = Utils.findRequiredViewAsType(source, R.id.btn_look_red, "field 'btnLookRed'", Button.class);
    target.btnService = Utils.findRequiredViewAsType(source, R.id.btn_service, "field 'btnService'", Button.class);
    target.btnAfter = Utils.findRequiredViewAsType(source, R.id.btn_after, "field 'btnAfter'", Button.class);
    target.orderBrandName = Utils.findRequiredViewAsType(source, R.id.order_brand_name, "field 'orderBrandName'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is nulled first, so a second call finds null
    // and throws instead of repeating the work.
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps its row's views reachable
    // after unbinding.
    target.orderGoodsRec = null;
    target.btnMoneyGo = null;
    target.btnGoPay = null;
    target.btnRedBag = null;
    target.btnEvaluate = null;
    target.btnRefund = null;
    target.btnDeleteOrder = null;
    target.btnCancelOrder = null;
    target.btnRemindDelivery = null;
    target.btnLogisticsInfo = null;
    target.btnLookRed = null;
    target.btnService = null;
    target.btnAfter = null;
    target.orderBrandName = null;
    target.orderType = null;
  }
}
