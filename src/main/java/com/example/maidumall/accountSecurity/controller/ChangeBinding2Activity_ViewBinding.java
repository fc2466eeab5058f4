/*
 * Binds five views of a ChangeBinding2Activity to its fields and sends clicks on the code button,
 * the next button and the close button to its onClick through debouncing listeners. Every lookup
 * is required, so a layout missing any of these ids makes the constructor throw. The three clicked
 * views are kept in fields so that unbind, after clearing the activity's fields, can remove their
 * listeners. A second unbind throws.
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

public class ChangeBinding2Activity_ViewBinding implements Unbinder {
  private ChangeBinding2Activity target;

  private View view2131230990;

  private View view2131230989;

  private View view2131230987;

  /**
   * Lookups run under the window's decor view, which holds the layout the activity set before
   * binding.
   */
  public ChangeBinding2Activity_ViewBinding(ChangeBinding2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBinding2Activity_ViewBinding(final ChangeBinding2Activity target, View source) {
    this.target = target;

    View view;
    target.changeBindingTel = Utils.findRequiredViewAsType(source, R.id.change_binding_tel, "field 'changeBindingTel'", TextView.class);
    target.changeBindingNextEdit = Utils.findRequiredViewAsType(source, R.id.change_binding_next_edit, "field 'changeBindingNextEdit'", EditText.class);
    // The code button is both a field and a click target. It is looked up once, cast to
    // VerifyCodeButton, and given the listener that the activity's performClick also passes
    // through.
    view = Utils.findRequiredView(source, R.id.change_binding_tel_next_code, "field 'changeBindingTelNextCode' and method 'onClick'");
    target.changeBindingTelNextCode = Utils.castView(view, R.id.change_binding_tel_next_code, "field 'changeBindingTelNextCode'", VerifyCodeButton.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changeBindingTelText = Utils.findRequiredViewAsType(source, R.id.change_binding_tel_text, "field 'changeBindingTelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_binding_tel_next, "field 'changeBindingTelNext' and method 'onClick'");
    target.changeBindingTelNext = Utils.castView(view, R.id.change_binding_tel_next, "field 'changeBindingTelNext'", RelativeLayout.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view has only the click route and no field in the activity, yet it is still kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.change_binding_tel_close, "method 'onClick'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a repeated unbind fails fast instead of reaching the
    // already-cleared view fields.
    ChangeBinding2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeBindingTel = null;
    target.changeBindingNextEdit = null;
    target.changeBindingTelNextCode = null;
    target.changeBindingTelText = null;
    target.changeBindingTelNext = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
  }
}
