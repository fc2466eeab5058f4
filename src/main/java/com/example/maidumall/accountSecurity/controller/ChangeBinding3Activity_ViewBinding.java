/*
 * Looks up the change-binding screen's views under a given root, stores them in the activity's
 * package-private fields, and attaches debounced click listeners that all call the activity's
 * single onClick. That method must therefore tell the three clickable views apart by id. The
 * constructor has to run after setContentView. unbind reverses the work exactly once: it clears
 * the target, nulls the five fields and detaches the three listeners through the View references
 * kept here for that purpose.
 */
package com.example.maidumall.accountSecurity.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.login.view.VerifyCodeButton;

/**
 * Binds ChangeBinding3Activity's five views and sends the code, submit and close clicks to its
 * onClick.
 */
public class ChangeBinding3Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, and that is how a repeated unbind is
   * detected.
   */
  private ChangeBinding3Activity target;

  /**
   * Held only so unbind can detach the listener; this view is the same object as the activity's
   * changeBindingTelSubmitCode field.
   */
  private View changeBindingTelSubmitCodeView;

  private View changeBindingTelSubmitView;

  /**
   * The close view has no field on the activity, so this reference is the only way unbind can
   * reach its listener.
   */
  private View changeBindingSubmitCloseView;

  public ChangeBinding3Activity_ViewBinding(ChangeBinding3Activity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBinding3Activity_ViewBinding(final ChangeBinding3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout, so a layout change fails at bind time rather than at first use.
    target.changeBindingTelEdit = Utils.findRequiredViewAsType(source, R.id.change_binding_tel_edit, "field 'changeBindingTelEdit'", EditText.class);
    // Found once as a plain View and then cast, because the same object serves both the field and
    // the listener; a wrong widget type in the layout throws here.
    view = Utils.findRequiredView(source, R.id.change_binding_tel_submit_code, "field 'changeBindingTelSubmitCode' and method 'onClick'");
    target.changeBindingTelSubmitCode = Utils.castView(view, R.id.change_binding_tel_submit_code, "field 'changeBindingTelSubmitCode'", VerifyCodeButton.class);
    changeBindingTelSubmitCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changeBindingSubmitEdit = Utils.findRequiredViewAsType(source, R.id.change_binding_submit_edit, "field 'changeBindingSubmitEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_binding_tel_submit, "field 'changeBindingTelSubmit' and method 'onClick'");
    target.changeBindingTelSubmit = Utils.castView(view, R.id.change_binding_tel_submit, "field 'changeBindingTelSubmit'", RelativeLayout.class);
    changeBindingTelSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changeBindingSubmitText = Utils.findRequiredViewAsType(source, R.id.change_binding_submit_text, "field 'changeBindingSubmitText'", TextView.class);
    // Close gets a listener but no field, so unbind only detaches it.
    view = Utils.findRequiredView(source, R.id.change_binding_submit_close, "method 'onClick'");
    changeBindingSubmitCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeBinding3Activity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity's null checks, in onDestroy and in the code-request error callback,
    // can see a released binding.
    target.changeBindingTelEdit = null;
    target.changeBindingTelSubmitCode = null;
    target.changeBindingSubmitEdit = null;
    target.changeBindingTelSubmit = null;
    target.changeBindingSubmitText = null;

    // Listeners are removed after the fields are nulled; from here on, these view references are
    // the only way left to reach them.
    changeBindingTelSubmitCodeView.setOnClickListener(null);
    changeBindingTelSubmitCodeView = null;
    changeBindingTelSubmitView.setOnClickListener(null);
    changeBindingTelSubmitView = null;
    changeBindingSubmitCloseView.setOnClickListener(null);
    changeBindingSubmitCloseView = null;
  }
}
