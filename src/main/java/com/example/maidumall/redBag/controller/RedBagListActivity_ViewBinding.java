/*
 * Binds RedBagListActivity's eight views from its layout into the activity's fields and sends
 * debounced clicks on the back button to the no-argument onViewClicked(). Only that back button
 * gets a listener, so it is the one view kept here for unbinding. unbind nulls the fields,
 * detaches the listener, and may run only once.
 */
package com.example.maidumall.redBag.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedBagListActivity_ViewBinding implements Unbinder {
  private RedBagListActivity target;

  private View redBagListBackView;

  public RedBagListActivity_ViewBinding(RedBagListActivity target) {
    // Looks up from the window's decor view, so this must come after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RedBagListActivity_ViewBinding(final RedBagListActivity target, View source) {
    this.target = target;

    View view;
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.redBagAll = Utils.findRequiredViewAsType(source, R.id.red_bag_all, "field 'redBagAll'", TextView.class);
    target.redBagCount = Utils.findRequiredViewAsType(source, R.id.red_bag_count, "field 'redBagCount'", TextView.class);
    target.redBagBest = Utils.findRequiredViewAsType(source, R.id.red_bag_best, "field 'redBagBest'", TextView.class);
    target.redBagListRec = Utils.findRequiredViewAsType(source, R.id.red_bag_list_rec, "field 'redBagListRec'", RecyclerView.class);
    target.redBagListRefresh = Utils.findRequiredViewAsType(source, R.id.red_bag_list_refresh, "field 'redBagListRefresh'", SmartRefreshLayout.class);
    // The back button is fetched as a plain View first so the same instance can be both cast into
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.red_bag_list_back, "field 'redBagListBack' and method 'onViewClicked'");
    target.redBagListBack = Utils.castView(view, R.id.red_bag_list_back, "field 'redBagListBack'", ImageView.class);
    redBagListBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument; it is the
        // only view routed here.
        target.onViewClicked();
      }
    });
    target.redBagListBlank = Utils.findRequiredViewAsType(source, R.id.red_bag_list_blank, "field 'redBagListBlank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RedBagListActivity target = this.target;
    // A second unbind throws instead of touching the listener view, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.redBagAll = null;
    target.redBagCount = null;
    target.redBagBest = null;
    target.redBagListRec = null;
    target.redBagListRefresh = null;
    target.redBagListBack = null;
    target.redBagListBlank = null;

    // Detaching the listener releases the captured activity reference held by the anonymous
    // listener.
    redBagListBackView.setOnClickListener(null);
    redBagListBackView = null;
  }
}
