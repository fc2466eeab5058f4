/*
 * Looks up five child views of an EvaluateOrderAdapter.ViewHolder's row by resource id and stores
 * them in the holder's fields. unbind clears those fields again. The constructor binds at once,
 * and unbind may run only once after it.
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

public class EvaluateOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private EvaluateOrderAdapter.ViewHolder target;

  @UiThread
  public EvaluateOrderAdapter$ViewHolder_ViewBinding(EvaluateOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if source has no view with that id or the view is not of the given class,
    // and the error names the quoted field.
    target.itemEvaluateCenterBrandName = Utils.findRequiredViewAsType(source, R.id.item_evaluate_brand_name, "field 'itemEvaluateCenterBrandName'", TextView.class);
    target.itemEvaluateCenterImg = Utils.findRequiredViewAsType(source, R.id.item_evaluate_center_img, "field 'itemEvaluateCenterImg'", ImageView.class);
    target.itemEvaluateCenterName = Utils.findRequiredViewAsType(source, R.id.item_evaluate_center_name, "field 'itemEvaluateCenterName'", TextView.class);
    target.itemEvaluateCenterAttr = Utils.findRequiredViewAsType(source, R.id.item_evaluate_center_attr, "field 'itemEvaluateCenterAttr'", TextView.class);
    target.itemEvaluateCenterBtn = Utils.findRequiredViewAsType(source, R.id.item_evaluate_center_btn, "field 'itemEvaluateCenterBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEvaluateCenterBrandName = null;
    target.itemEvaluateCenterImg = null;
    target.itemEvaluateCenterName = null;
    target.itemEvaluateCenterAttr = null;
    target.itemEvaluateCenterBtn = null;
  }
}
