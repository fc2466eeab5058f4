/*
 * Wires the activity's views through ButterKnife helpers, which look up each id under one root
 * view and fail if it is absent or of the wrong class. The constructor fills the four fields in
 * order. Both icons get a debouncing listener that hands the tapped view to the same handler.
 * unbind clears the fields first, then the listeners.
 */
package com.example.maidumall.remark.controller;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.order.view.SlidingTabLayout;

/**
 * Binds EvaluationCenterActivity's title icons, tab strip and pager, and sends clicks on the two
 * icons to onViewClicked. unbind undoes both.
 */
public class EvaluationCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null also marks the binding as already cleared.
   */
  private EvaluationCenterActivity target;

  /**
   * Held apart from target's field because unbind nulls that field before it gets to the
   * listeners.
   */
  private View evaluateCenterBackView;

  private View evaluateCenterImgView;

  public EvaluationCenterActivity_ViewBinding(EvaluationCenterActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationCenterActivity_ViewBinding(final EvaluationCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the error message if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.evaluate_center_back, "field 'evaluateCenterBack' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView before the field takes it.
    target.evaluateCenterBack = Utils.castView(view, R.id.evaluate_center_back, "field 'evaluateCenterBack'", ImageView.class);
    // Kept so that unbind can remove the listener.
    evaluateCenterBackView = view;
    // A debouncing listener ignores a tap that comes straight after another, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons call one method with the tapped view, so onViewClicked has to tell them apart
        // by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_center_img, "field 'evaluateCenterImg' and method 'onViewClicked'");
    target.evaluateCenterImg = Utils.castView(view, R.id.evaluate_center_img, "field 'evaluateCenterImg'", ImageView.class);
    evaluateCenterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and pager get no listener, so unbind only nulls their fields.
    target.evaluateCenterTab = Utils.findRequiredViewAsType(source, R.id.evaluate_center_tab, "field 'evaluateCenterTab'", SlidingTabLayout.class);
    target.evaluateCenterViewpager = Utils.findRequiredViewAsType(source, R.id.evaluate_center_viewpager, "field 'evaluateCenterViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EvaluationCenterActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a later call stops at the check above.
    this.target = null;

    target.evaluateCenterBack = null;
    target.evaluateCenterImg = null;
    target.evaluateCenterTab = null;
    target.evaluateCenterViewpager = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to target.
    evaluateCenterBackView.setOnClickListener(null);
    evaluateCenterBackView = null;
    evaluateCenterImgView.setOnClickListener(null);
    evaluateCenterImgView = null;
  }
}
