/*
 * Holds the fragment's ButterKnife binding. The fragment creates it through ButterKnife.bind in
 * initView and releases it with unbind in onDestroy. Each lookup checks both the id and the view's
 * class, so a layout that drops or retypes a view fails at bind time, not on first use.
 */
package com.example.maidumall.remark.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns EvaluationCenterFragment's four views from source. No listeners are set, so unbind only
 * clears fields.
 */
public class EvaluationCenterFragment_ViewBinding implements Unbinder {
  private EvaluationCenterFragment target;

  /**
   * There is no one-argument form as in the activity binding. source must be the fragment's
   * inflated root.
   */
  public EvaluationCenterFragment_ViewBinding(EvaluationCenterFragment target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the id is missing or the view is of
    // another class.
    target.evaluationCenterRefresh = Utils.findRequiredViewAsType(source, R.id.evaluation_center_refresh, "field 'evaluationCenterRefresh'", SmartRefreshLayout.class);
    target.evaluationCenterRec = Utils.findRequiredViewAsType(source, R.id.evaluation_center_rec, "field 'evaluationCenterRec'", RecyclerView.class);
    target.evaluationCenterBlank = Utils.findRequiredViewAsType(source, R.id.evaluation_center_blank, "field 'evaluationCenterBlank'", LinearLayout.class);
    target.evaluationCenterBlankData = Utils.findRequiredViewAsType(source, R.id.evaluation_center_blank_data, "field 'evaluationCenterBlankData'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationCenterFragment target = this.target;
    // unbind can run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind fails at the check above.
    this.target = null;

    // Nulling these lets the views be freed after onDestroy. Code running later must not touch
    // them.
    target.evaluationCenterRefresh = null;
    target.evaluationCenterRec = null;
    target.evaluationCenterBlank = null;
    target.evaluationCenterBlankData = null;
  }
}
