/*
 * Connects RedBagListFragment's four view fields to views found by id in the inflated layout, and
 * clears them on unbind. Each required lookup fails with an error naming the field if the view is
 * missing or has a different class. unbind may run only once: a second call throws
 * IllegalStateException because the target was already dropped.
 */
package com.example.maidumall.redBag.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedBagListFragment_ViewBinding implements Unbinder {
  private RedBagListFragment target;

  public RedBagListFragment_ViewBinding(RedBagListFragment target, View source) {
    this.target = target;

    target.redBagCenterRefresh = Utils.findRequiredViewAsType(source, R.id.red_bag_center_refresh, "field 'redBagCenterRefresh'", SmartRefreshLayout.class);
    target.redBagCenterRec = Utils.findRequiredViewAsType(source, R.id.red_bag_center_rec, "field 'redBagCenterRec'", RecyclerView.class);
    target.redBagCenterBlank = Utils.findRequiredViewAsType(source, R.id.red_bag_center_blank, "field 'redBagCenterBlank'", LinearLayout.class);
    target.redBagCenterBlankData = Utils.findRequiredViewAsType(source, R.id.red_bag_center_blank_data, "field 'redBagCenterBlankData'", TextView.class);
  }

  @Override
  public void unbind() {
    RedBagListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the once-only check in unbind holds.
    this.target = null;

    target.redBagCenterRefresh = null;
    target.redBagCenterRec = null;
    target.redBagCenterBlank = null;
    target.redBagCenterBlankData = null;
  }
}
