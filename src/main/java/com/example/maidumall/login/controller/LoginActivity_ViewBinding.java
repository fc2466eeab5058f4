/*
 * Connects LoginActivity's annotated fields and its click handler to the inflated layout, then
 * undoes that on unbind. The constructor looks up each required view by id and casts it into the
 * matching field. For each clickable view it also keeps the view in a private field and installs a
 * listener that forwards to onViewClicked. unbind clears the activity fields and removes those
 * listeners through the saved views, so it relies on the constructor having set every one of them.
 */
package com.example.maidumall.login.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.login.view.VerifyCodeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnGetCodeView;

  private View btnLoginView;

  private View tvUserAgreementView;

  private View tvUserPrivacyView;

  private View loginCloseView;

  private View agreeRbView;

  /**
   * Searches from the window's decor view, so the layout must already be set, as onCreate does
   * with setContentView before ButterKnife.bind.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The text fields get no click binding, so they are found and cast in one step and need no
    // saved view.
    target.etLoginTel = Utils.findRequiredViewAsType(source, R.id.et_login_tel, "field 'etLoginTel'", EditText.class);
    target.etLoginSms = Utils.findRequiredViewAsType(source, R.id.et_login_sms, "field 'etLoginSms'", EditText.class);
    // Butter Knife uses the description string in its error when the id is missing, so it names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", VerifyCodeButton.class);
    btnGetCodeView = view;
    // Every listener forwards to the same onViewClicked, which tells views apart by id;
    // LoginActivity's isTooFast check adds a second filter after this debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "field 'tvUserPrivacy' and method 'onViewClicked'");
    target.tvUserPrivacy = Utils.castView(view, R.id.tv_user_privacy, "field 'tvUserPrivacy'", TextView.class);
    tvUserPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_close, "field 'loginClose' and method 'onViewClicked'");
    target.loginClose = Utils.castView(view, R.id.login_close, "field 'loginClose'", ImageView.class);
    loginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_is_agree_rb, "field 'agreeRb' and method 'onViewClicked'");
    target.agreeRb = Utils.castView(view, R.id.user_is_agree_rb, "field 'agreeRb'", RadioButton.class);
    agreeRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Works only once: target is cleared first, so a second call throws IllegalStateException
   * instead of touching fields that are already null.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginTel = null;
    target.etLoginSms = null;
    target.btnGetCode = null;
    target.btnLogin = null;
    target.tvUserAgreement = null;
    target.tvUserPrivacy = null;
    target.loginClose = null;
    target.agreeRb = null;

    // Listeners are removed through the saved view references because the matching activity fields
    // were set to null above.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvUserPrivacyView.setOnClickListener(null);
    tvUserPrivacyView = null;
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
    agreeRbView.setOnClickListener(null);
    agreeRbView = null;
  }
}
