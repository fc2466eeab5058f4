/*
 * Wires RealNameAuthenticationActivity to its layout. It finds the four views under the given
 * root, fills the activity's fields and points the back and next views' debounced listeners at
 * onViewClicked, which then branches on the view id. unbind undoes this once, clearing the fields
 * and removing both listeners through the View references kept for that purpose.
 */
package com.example.maidumall.accountSecurity.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

/**
 * Binds RealNameAuthenticationActivity's back icon, two fields and next button, and sends the back
 * and next clicks to onViewClicked.
 */
public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the check that stops a repeated call.
   */
  private RealNameAuthenticationActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener; it is the same object as the
   * activity's realNameBack field.
   */
  private View realNameBackView;

  private View realNameBtnNextView;

  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, because the same object is needed for the listener and
    // the field; a wrong view type in the layout throws here.
    view = Utils.findRequiredView(source, R.id.real_name_back, "field 'realNameBack' and method 'onViewClicked'");
    target.realNameBack = Utils.castView(view, R.id.real_name_back, "field 'realNameBack'", ImageView.class);
    realNameBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields take no listener, so only their fields are set and unbind has nothing to
    // detach for them.
    target.realNameEditName = Utils.findRequiredViewAsType(source, R.id.real_name_edit_name, "field 'realNameEditName'", EditText.class);
    target.realNameEditIdCard = Utils.findRequiredViewAsType(source, R.id.real_name_edit_id_card, "field 'realNameEditIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.real_name_btn_next, "field 'realNameBtnNext' and method 'onViewClicked'");
    target.realNameBtnNext = Utils.castView(view, R.id.real_name_btn_next, "field 'realNameBtnNext'", Button.class);
    realNameBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity no longer holds its views once it is unbound.
    target.realNameBack = null;
    target.realNameEditName = null;
    target.realNameEditIdCard = null;
    target.realNameBtnNext = null;

    realNameBackView.setOnClickListener(null);
    realNameBackView = null;
    realNameBtnNextView.setOnClickListener(null);
    realNameBtnNextView = null;
  }
}
