/*
 * Binds thirteen views of an EvalutaionListAdapter.ViewHolder's row by resource id. These are the
 * brand, image, name and attribute views, the more icon, five star images, and the anonymous,
 * remark and thank-you text views. The constructor fills every field at once, and unbind nulls the
 * same thirteen and may run only once.
 */
package com.example.maidumall.remark.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class EvalutaionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings cleared.
   */
  private EvalutaionListAdapter.ViewHolder target;

  @UiThread
  public EvalutaionListAdapter$ViewHolder_ViewBinding(EvalutaionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, and the error names the
    // quoted field.
    target.itemEvaluateCenterBrandName = Utils.findRequiredViewAsType(source, R.id.item_evaluate_list_brand_name, "field 'itemEvaluateCenterBrandName'", TextView.class);
    target.itemEvaluateListImg = Utils.findRequiredViewAsType(source, R.id.item_evaluate_list_img, "field 'itemEvaluateListImg'", ImageView.class);
    target.itemEvaluateListName = Utils.findRequiredViewAsType(source, R.id.item_evaluate_list_name, "field 'itemEvaluateListName'", TextView.class);
    target.itemEvaluateListAttr = Utils.findRequiredViewAsType(source, R.id.item_evaluate_list_attr, "field 'itemEvaluateListAttr'", TextView.class);
    target.itemEvaluateListMore = Utils.findRequiredViewAsType(source, R.id.item_evaluate_list_more, "field 'itemEvaluateListMore'", ImageView.class);
    // The five stars are bound one by one to separate ids, and the adapter resets and refills them
    // on each bind according to the score.
    target.remarkOneStar = Utils.findRequiredViewAsType(source, R.id.remark_one_star, "field 'remarkOneStar'", ImageView.class);
    target.remarkTwoStar = Utils.findRequiredViewAsType(source, R.id.remark_two_star, "field 'remarkTwoStar'", ImageView.class);
    target.remarkThreeStar = Utils.findRequiredViewAsType(source, R.id.remark_three_star, "field 'remarkThreeStar'", ImageView.class);
    target.remarkFourStar = Utils.findRequiredViewAsType(source, R.id.remark_four_star, "field 'remarkFourStar'", ImageView.class);
    target.remarkFiveStar = Utils.findRequiredViewAsType(source, R.id.remark_five_star, "field 'remarkFiveStar'", ImageView.class);
    target.isAnonymous = Utils.findRequiredViewAsType(source, R.id.remark_is_anonymous, "field 'isAnonymous'", TextView.class);
    target.remarkData = Utils.findRequiredViewAsType(source, R.id.remark_data, "field 'remarkData'", TextView.class);
    target.isBask = Utils.findRequiredViewAsType(source, R.id.is_bask, "field 'isBask'", TextView.class);
  }

  @Override
  public void unbind() {
    EvalutaionListAdapter.ViewHolder target = this.target;
    // A repeat call throws rather than running the clears a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, in the same order, so a view added to one
    // list must also be added to the other.
    target.itemEvaluateCenterBrandName = null;
    target.itemEvaluateListImg = null;
    target.itemEvaluateListName = null;
    target.itemEvaluateListAttr = null;
    target.itemEvaluateListMore = null;
    target.remarkOneStar = null;
    target.remarkTwoStar = null;
    target.remarkThreeStar = null;
    target.remarkFourStar = null;
    target.remarkFiveStar = null;
    target.isAnonymous = null;
    target.remarkData = null;
    target.isBask = null;
  }
}
