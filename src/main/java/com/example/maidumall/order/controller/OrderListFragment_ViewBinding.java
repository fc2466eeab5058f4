/*
 * Looks up the fragment's list, refresh layout and empty-state views in the given root and stores
 * them in the fragment's fields; unbind clears those fields again and throws if called a second
 * time. Each lookup fails with an exception naming the field when the id is missing or the view
 * has another type.
 */
package com.example.maidumall.order.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.orderListRec = Utils.findRequiredViewAsType(source, R.id.order_list_rec, "field 'orderListRec'", RecyclerView.class);
    target.orderRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'orderRefresh'", SmartRefreshLayout.class);
    target.orderListBlank = Utils.findRequiredViewAsType(source, R.id.order_list_blank, "field 'orderListBlank'", LinearLayout.class);
    target.orderListBlankData = Utils.findRequiredViewAsType(source, R.id.order_list_blank_data, "field 'orderListBlankData'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeat call is caught by the check above.
    this.target = null;

    target.orderListRec = null;
    target.orderRefresh = null;
    target.orderListBlank = null;
    target.orderListBlankData = null;
  }
}
