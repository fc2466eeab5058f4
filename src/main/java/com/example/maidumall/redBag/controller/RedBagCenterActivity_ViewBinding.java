/*
 * Resolves RedBagCenterActivity's three views by id from a root view and writes them into the
 * activity's package-visible fields, casting each to its declared type. Only the back icon gets a
 * listener, which forwards to onViewClicked. The target and the back view are kept so that unbind
 * can null the fields and detach that listener. The activity's @BindView and @OnClick ids must
 * match the ids used here.
 */
package com.example.maidumall.redBag.controller;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.order.view.SlidingTabLayout;

/**
 * Binds RedBagCenterActivity's back icon, tab strip and pager, and sends back clicks to
 * onViewClicked.
 */
public class RedBagCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the binding as already released.
   */
  private RedBagCenterActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View redBagCenterBackView;

  public RedBagCenterActivity_ViewBinding(RedBagCenterActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RedBagCenterActivity_ViewBinding(final RedBagCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.red_bag_center_back, "field 'redBagCenterBack' and method 'onViewClicked'");
    target.redBagCenterBack = Utils.castView(view, R.id.red_bag_center_back, "field 'redBagCenterBack'", ImageView.class);
    redBagCenterBackView = view;
    // The debouncing listener drops a click that follows right after an accepted one, before the
    // activity's own isTooFast check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redBagCenterTab = Utils.findRequiredViewAsType(source, R.id.red_bag_center_tab, "field 'redBagCenterTab'", SlidingTabLayout.class);
    target.redBagCenterViewpager = Utils.findRequiredViewAsType(source, R.id.red_bag_center_viewpager, "field 'redBagCenterViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RedBagCenterActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redBagCenterBack = null;
    target.redBagCenterTab = null;
    target.redBagCenterViewpager = null;

    // Detaching the listener drops the anonymous class's captured reference to the target
    // activity.
    redBagCenterBackView.setOnClickListener(null);
    redBagCenterBackView = null;
  }
}
