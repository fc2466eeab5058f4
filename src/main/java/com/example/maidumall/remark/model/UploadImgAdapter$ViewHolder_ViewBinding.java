/*
 * Binds the three views of an upload tile to UploadImgAdapter.ViewHolder fields and clears them on
 * release. The holder's ButterKnife.bind call creates this binder, and a missing or mistyped view
 * throws at that point. unbind clears its held holder first, so calling it a second time throws.
 */
package com.example.maidumall.remark.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class UploadImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadImgAdapter.ViewHolder target;

  @UiThread
  public UploadImgAdapter$ViewHolder_ViewBinding(UploadImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemPostImgDelete = Utils.findRequiredViewAsType(source, R.id.item_post_img_delete, "field 'itemPostImgDelete'", ImageView.class);
    target.itemPostImg = Utils.findRequiredViewAsType(source, R.id.item_post_img, "field 'itemPostImg'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPostImgDelete = null;
    target.itemPostImg = null;
    target.tvDuration = null;
  }
}
