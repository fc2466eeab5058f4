/*
 * Connects the close button and the phone row of a ChangeBinding1Activity to its onClick method
 * through debouncing listeners. It keeps both views so that unbind can detach them later. Both ids
 * are required, so a layout missing either one makes the constructor throw. unbind sets target to
 * null first, so a second call throws.
 */
package com.example.maidumall.accountSecurity.controller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class ChangeBinding1Activity_ViewBinding implements Unbinder {
  private ChangeBinding1Activity target;

  private View view2131230988;

  private View view2131231539;

  /**
   * Lookups run under the window's decor view, so the activity's layout must already be set.
   */
  public ChangeBinding1Activity_ViewBinding(ChangeBinding1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBinding1Activity_ViewBinding(final ChangeBinding1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_binding_tel_close, "method 'onClick'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_change_binding_tel, "method 'onClick'");
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check on the stored target is what makes a second unbind fail instead of touching
    // cleared views.
    ChangeBinding1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No activity fields were bound, so only the two listeners need to be cleared.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
  }
}
