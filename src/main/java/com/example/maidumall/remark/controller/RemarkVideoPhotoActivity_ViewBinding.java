/*
 * Assigns RemarkVideoPhotoActivity's pager field from a source view, which defaults to the
 * window's decor view; unbind nulls the field and throws when called twice.
 */
package com.example.maidumall.remark.controller;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class RemarkVideoPhotoActivity_ViewBinding implements Unbinder {
  private RemarkVideoPhotoActivity target;

  public RemarkVideoPhotoActivity_ViewBinding(RemarkVideoPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkVideoPhotoActivity_ViewBinding(RemarkVideoPhotoActivity target, View source) {
    this.target = target;

    target.remarkPhotoPager = Utils.findRequiredViewAsType(source, R.id.remark_photo_pager, "field 'remarkPhotoPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RemarkVideoPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkPhotoPager = null;
  }
}
