/*
 * Wires UserLogOutActivity to its layout. It finds the back icon and the cancel button under the
 * given root, fills the matching fields, and gives both views debounced listeners that call
 * onViewClicked, which then branches on the view id. unbind may run once: it clears the target,
 * nulls both fields and removes both listeners.
 */
package com.example.maidumall.accountSecurity.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

/**
 * Binds UserLogOutActivity's back icon and cancel button and sends both clicks to onViewClicked.
 */
public class UserLogOutActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private UserLogOutActivity target;

  private View userLogOutBackView;

  private View userLogOutBtnView;

  public UserLogOutActivity_ViewBinding(UserLogOutActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserLogOutActivity_ViewBinding(final UserLogOutActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, so that one object serves both the field and the
    // listener; a missing id or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.user_log_out_back, "field 'userLogOutBack' and method 'onViewClicked'");
    target.userLogOutBack = Utils.castView(view, R.id.user_log_out_back, "field 'userLogOutBack'", ImageView.class);
    userLogOutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_log_out_btn, "field 'userLogOutBtn' and method 'onViewClicked'");
    target.userLogOutBtn = Utils.castView(view, R.id.user_log_out_btn, "field 'userLogOutBtn'", Button.class);
    userLogOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserLogOutActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later line failed, a repeat call would still be
    // refused.
    this.target = null;

    target.userLogOutBack = null;
    target.userLogOutBtn = null;

    // The kept View references are needed here because the fields were already nulled above.
    userLogOutBackView.setOnClickListener(null);
    userLogOutBackView = null;
    userLogOutBtnView.setOnClickListener(null);
    userLogOutBtnView = null;
  }
}
