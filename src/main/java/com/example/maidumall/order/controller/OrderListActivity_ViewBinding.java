/*
 * Wires the order list activity's views from its layout into the activity's fields and routes
 * clicks on the back and screen icons to its onViewClicked method; unbind undoes this and may run
 * only once.
 */
package com.example.maidumall.order.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.order.view.SlidingTabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View orderBackView;

  private View orderScreenView;

  /**
   * Binds against the window's decor view, so each id is looked up across the whole activity
   * layout.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message uses this description if the layout lacks the id, so a
    // renamed or removed view breaks binding immediately.
    view = Utils.findRequiredView(source, R.id.order_back, "field 'orderBack' and method 'onViewClicked'");
    target.orderBack = Utils.castView(view, R.id.order_back, "field 'orderBack'", ImageView.class);
    // Kept so unbind can detach the click listener from this view.
    orderBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_screen, "field 'orderScreen' and method 'onViewClicked'");
    target.orderScreen = Utils.castView(view, R.id.order_screen, "field 'orderScreen'", ImageView.class);
    orderScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", SlidingTabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    target.orderSearch = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'orderSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws here, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderBack = null;
    target.orderScreen = null;
    target.orderTab = null;
    target.orderViewpager = null;
    target.orderSearch = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    orderBackView.setOnClickListener(null);
    orderBackView = null;
    orderScreenView.setOnClickListener(null);
    orderScreenView = null;
  }
}
