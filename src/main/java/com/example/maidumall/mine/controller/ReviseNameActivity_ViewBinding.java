/*
 * Wires ReviseNameActivity to its layout by looking up the name EditText and three clickable views
 * by id. The EditText goes into the activity's field, and clicks on the back, commit and clear
 * views all go to the single target.onViewClicked method. The three views are kept in fields so
 * unbind can detach their listeners later, and unbind may run only once.
 */
package com.example.maidumall.mine.controller;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class ReviseNameActivity_ViewBinding implements Unbinder {
  private ReviseNameActivity target;

  private View viewBack;

  private View viewCommit;

  private View viewClear;

  /**
   * With no root given, the lookups search the activity's whole window through its decor view.
   */
  public ReviseNameActivity_ViewBinding(ReviseNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviseNameActivity_ViewBinding(final ReviseNameActivity target, View source) {
    this.target = target;

    View view;
    target.reviseNameEdit = Utils.findRequiredViewAsType(source, R.id.revise_name_edit, "field 'reviseNameEdit'", EditText.class);
    // A missing id makes the required lookup throw, and the quoted text names the member in that
    // error.
    view = Utils.findRequiredView(source, R.id.revise_name_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views send their clicks here, so onViewClicked must tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.revise_name_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.revise_name_clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviseNameActivity target = this.target;
    // Because the first unbind nulls target, a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviseNameEdit = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
