/*
 * Fills the two image fields of a FeedbackImgAdapter row holder by looking up their views in the
 * row, and clears them again on unbind. The constructor must run before unbind, and the target is
 * dropped on the first unbind, so a second call cannot succeed.
 */
package com.example.maidumall.customerService.model;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class FeedbackImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackImgAdapter.ViewHolder target;

  public FeedbackImgAdapter$ViewHolder_ViewBinding(FeedbackImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemFeedbackPostImg = Utils.findRequiredViewAsType(source, R.id.item_feedback_post_img, "field 'itemFeedbackPostImg'", ImageView.class);
    target.itemFeedbackPostImgDelete = Utils.findRequiredViewAsType(source, R.id.item_feedback_post_img_delete, "field 'itemFeedbackPostImgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackImgAdapter.ViewHolder target = this.target;
    // The target was set to null by the first call, so a repeated unbind fails here instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeedbackPostImg = null;
    target.itemFeedbackPostImgDelete = null;
  }
}
