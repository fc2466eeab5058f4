/*
 * Connects EvaluateFinishActivity's bound fields and its click method to the views in its layout,
 * and releases them again. The constructor looks up each view by id in the given root and casts it
 * into the matching field. The back icon and the all-remarks button each get a debouncing listener
 * that forwards to onViewClicked. unbind clears those fields and listeners and can run only once
 * per instance.
 */
package com.example.maidumall.remark.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateFinishActivity_ViewBinding implements Unbinder {
  private EvaluateFinishActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back icon.
   */
  private View view7f080193;

  /**
   * Kept so unbind can remove the click listener set on the all-remarks button.
   */
  private View view7f0800c6;

  public EvaluateFinishActivity_ViewBinding(EvaluateFinishActivity target) {
    // With only the activity given, its window's decor view is the root searched for ids, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateFinishActivity_ViewBinding(final EvaluateFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the quoted description, when the id is missing from source, so
    // a layout without this view stops binding here.
    view = Utils.findRequiredView(source, R.id.evaluate_finish_back, "field 'evaluateFinishBack' and method 'onViewClicked'");
    target.evaluateFinishBack = Utils.castView(view, R.id.evaluate_finish_back, "field 'evaluateFinishBack'", ImageView.class);
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_remark, "field 'btnAllRemark' and method 'onViewClicked'");
    target.btnAllRemark = Utils.castView(view, R.id.btn_all_remark, "field 'btnAllRemark'", Button.class);
    view7f0800c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step for views that have no click handler.
    target.remarkRec = Utils.findRequiredViewAsType(source, R.id.remark_rec, "field 'remarkRec'", RecyclerView.class);
    target.noMore = Utils.findRequiredViewAsType(source, R.id.no_more, "field 'noMore'", TextView.class);
    target.remarkContinue = Utils.findRequiredViewAsType(source, R.id.remark_continue, "field 'remarkContinue'", TextView.class);
    target.remarkFinishRefresh = Utils.findRequiredViewAsType(source, R.id.remark_finish_refresh, "field 'remarkFinishRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateFinishActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateFinishBack = null;
    target.btnAllRemark = null;
    target.remarkRec = null;
    target.noMore = null;
    target.remarkContinue = null;
    target.remarkFinishRefresh = null;

    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
  }
}
