/*
 * Connects FeedbackActivity's five annotated view fields and its two click targets to a view tree.
 * Both click targets get a DebouncingOnClickListener that forwards to onViewClicked. The
 * single-argument constructor uses the window's decor view as the tree. unbind nulls the fields
 * and detaches both listeners.
 */
package com.example.maidumall.customerService.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f0801b8;

  private View view7f0801bc;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the root of the whole window, so every bound id is searched from the top.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field in the given text, when the id is absent or
    // of another type.
    target.feedbackTextNum = Utils.findRequiredViewAsType(source, R.id.feedback_text_num, "field 'feedbackTextNum'", TextView.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    target.feedbackPictureNum = Utils.findRequiredViewAsType(source, R.id.feedback_picture_num, "field 'feedbackPictureNum'", TextView.class);
    target.feedbackRec = Utils.findRequiredViewAsType(source, R.id.feedback_rec, "field 'feedbackRec'", RecyclerView.class);
    target.feedbackTel = Utils.findRequiredViewAsType(source, R.id.feedback_tel, "field 'feedbackTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_back, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener later.
    view7f0801b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onViewClicked'");
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled first, so a second unbind call throws here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackTextNum = null;
    target.feedbackEdit = null;
    target.feedbackPictureNum = null;
    target.feedbackRec = null;
    target.feedbackTel = null;

    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
  }
}
