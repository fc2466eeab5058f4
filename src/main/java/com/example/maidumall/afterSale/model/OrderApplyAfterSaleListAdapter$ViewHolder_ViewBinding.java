/*
 * Binds each view field of the after-sale list row holder to its child view, found by layout id
 * inside the inflated item, and clears those fields again on unbind. The constructor fills every
 * field in one pass and keeps the holder as its target. unbind can only follow construction and
 * can run only once, because clearing the target is what makes a second call throw.
 */
package com.example.maidumall.afterSale.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class OrderApplyAfterSaleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value is the marker that the bindings are already
   * cleared.
   */
  private OrderApplyAfterSaleListAdapter.ViewHolder target;

  /**
   * Called with the holder and its item view. Each lookup throws, with the quoted field name in
   * the message, if the layout has no view with that id or the view has a different type, so the
   * item layout and the holder's fields must stay in step.
   */
  @UiThread
  public OrderApplyAfterSaleListAdapter$ViewHolder_ViewBinding(
      OrderApplyAfterSaleListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Looks up views by id and casts them to the holder's declared type; a Button field needs a
    // Button in the layout, a CardView field needs a CardView.
    target.orderApplyAfterSalesNumber = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_number, "field 'orderApplyAfterSalesNumber'", TextView.class);
    target.orderApplyAfterSalesImg = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_img, "field 'orderApplyAfterSalesImg'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.orderApplyAfterSalesName = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_name, "field 'orderApplyAfterSalesName'", TextView.class);
    target.orderApplyAfterSalesAttr = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_attr, "field 'orderApplyAfterSalesAttr'", TextView.class);
    target.orderApplyAfterSalesNum = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_num, "field 'orderApplyAfterSalesNum'", TextView.class);
    target.orderApplyAfterSalesText = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_text, "field 'orderApplyAfterSalesText'", TextView.class);
    target.orderApplyAfterSalesData = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_data, "field 'orderApplyAfterSalesData'", TextView.class);
    target.orderApplyAfterSalesTypeName = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_type_name, "field 'orderApplyAfterSalesTypeName'", TextView.class);
    target.orderApplyAfterSalesTypeImg = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_type_img, "field 'orderApplyAfterSalesTypeImg'", ImageView.class);
    target.lineTip = Utils.findRequiredViewAsType(source, R.id.line_tip, "field 'lineTip'", LinearLayout.class);
    target.orderApplyAfterSalesCancel = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_cancel, "field 'orderApplyAfterSalesCancel'", Button.class);
    target.orderApplyAfterSalesOdd = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_odd, "field 'orderApplyAfterSalesOdd'", Button.class);
    target.orderApplyAfterSalesUpdateNumber = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_update_number, "field 'orderApplyAfterSalesUpdateNumber'", Button.class);
    target.orderApplyAfterSalesApply = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_apply, "field 'orderApplyAfterSalesApply'", Button.class);
    target.orderApplyAfterSalesUpdate = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_update, "field 'orderApplyAfterSalesUpdate'", Button.class);
    target.orderApplyAfterSalesExpress = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_express, "field 'orderApplyAfterSalesExpress'", Button.class);
    target.orderApplyAfterSalesRemind = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_remind, "field 'orderApplyAfterSalesRemind'", Button.class);
    target.orderApplyAfterSalesIntervention = Utils.findRequiredViewAsType(source, R.id.order_apply_after_sales_intervention, "field 'orderApplyAfterSalesIntervention'", Button.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing the views, so a repeated
    // unbind finds null and throws instead of clearing twice.
    OrderApplyAfterSaleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its layout without keeping the views
    // alive; the holder must not touch these fields after this.
    target.orderApplyAfterSalesNumber = null;
    target.orderApplyAfterSalesImg = null;
    target.cardView = null;
    target.orderApplyAfterSalesName = null;
    target.orderApplyAfterSalesAttr = null;
    target.orderApplyAfterSalesNum = null;
    target.orderApplyAfterSalesText = null;
    target.orderApplyAfterSalesData = null;
    target.orderApplyAfterSalesTypeName = null;
    target.orderApplyAfterSalesTypeImg = null;
    target.lineTip = null;
    target.orderApplyAfterSalesCancel = null;
    target.orderApplyAfterSalesOdd = null;
    target.orderApplyAfterSalesUpdateNumber = null;
    target.orderApplyAfterSalesApply = null;
    target.orderApplyAfterSalesUpdate = null;
    target.orderApplyAfterSalesExpress = null;
    target.orderApplyAfterSalesRemind = null;
    target.orderApplyAfterSalesIntervention = null;
  }
}
