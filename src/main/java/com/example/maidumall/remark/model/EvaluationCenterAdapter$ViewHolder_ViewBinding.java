/*
 * Fills the five view fields of an EvaluationCenterAdapter.ViewHolder from its item view by
 * resource id, and empties them in unbind. ButterKnife.bind in the holder's constructor reaches
 * this constructor, so the fields are ready before the adapter's onBindViewHolder uses them.
 */
package com.example.maidumall.remark.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class EvaluationCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that call can null the same holder's fields.
   */
  private EvaluationCenterAdapter.ViewHolder target;

  @UiThread
  public EvaluationCenterAdapter$ViewHolder_ViewBinding(EvaluationCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEvaluateCenterBrandName = Utils.findRequiredViewAsType(source, R.id.item_evaluate_brand_name, "field 'itemEvaluateCenterBrandName'", TextView.class);
    target.itemEvaluateCenterImg = Utils.findRequiredViewAsType(source, R.id.item_evaluate_center_img, "field 'itemEvaluateCenterImg'", ImageView.class);
    target.itemEvaluateCenterName = Utils.findRequiredViewAsType(source, R.id.item_evaluate_center_name, "field 'itemEvaluateCenterName'", TextView.class);
    target.itemEvaluateCenterAttr = Utils.findRequiredViewAsType(source, R.id.item_evaluate_center_attr, "field 'itemEvaluateCenterAttr'", TextView.class);
    target.itemEvaluateCenterBtn = Utils.findRequiredViewAsType(source, R.id.item_evaluate_center_btn, "field 'itemEvaluateCenterBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EvaluationCenterAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same five fields the constructor set, so a view added in one place must also be
    // added in the other.
    target.itemEvaluateCenterBrandName = null;
    target.itemEvaluateCenterImg = null;
    target.itemEvaluateCenterName = null;
    target.itemEvaluateCenterAttr = null;
    target.itemEvaluateCenterBtn = null;
  }
}
