/*
 * Connects BankCardAuthenticationActivity's view fields to views looked up in a root view, and
 * sends clicks on the back, close and commit views to the activity's onViewClicked. The
 * constructor finds each view by id and casts it to the field's type. For the three clickable
 * views, it keeps the view in a private field so unbind can later detach its listener. unbind
 * clears the activity's view fields, removes those three listeners and drops its own references; a
 * second call throws.
 */
package com.example.maidumall.accountSecurity.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class BankCardAuthenticationActivity_ViewBinding implements Unbinder {
  private BankCardAuthenticationActivity target;

  /**
   * Kept only so unbind can remove the back view's listener; the next two fields do the same for
   * the close and commit views.
   */
  private View view7f0800a2;

  private View view7f0800a5;

  private View view7f0800a4;

  /**
   * Uses the window's decor view as the search root, so each id is looked for anywhere in the
   * activity's view tree.
   */
  public BankCardAuthenticationActivity_ViewBinding(BankCardAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardAuthenticationActivity_ViewBinding(final BankCardAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found, and the message
    // string names the field and method. castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.bank_card_back, "field 'bankCardBack' and method 'onViewClicked'");
    target.bankCardBack = Utils.castView(view, R.id.bank_card_back, "field 'bankCardBack'", ImageView.class);
    view7f0800a2 = view;
    // Every click is forwarded with the clicked view, so onViewClicked has to switch on the view
    // id to tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_close, "field 'bankCardClose' and method 'onViewClicked'");
    target.bankCardClose = Utils.castView(view, R.id.bank_card_close, "field 'bankCardClose'", ImageView.class);
    view7f0800a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views get no click handler, so they are only looked up and typed, and no
    // reference is kept here.
    target.bankCardEditNumber = Utils.findRequiredViewAsType(source, R.id.bank_card_edit_number, "field 'bankCardEditNumber'", EditText.class);
    target.bankCardTvType = Utils.findRequiredViewAsType(source, R.id.bank_card_tv_type, "field 'bankCardTvType'", TextView.class);
    target.bankCardErrorTip = Utils.findRequiredViewAsType(source, R.id.bank_card_error, "field 'bankCardErrorTip'", TextView.class);
    target.bankCardTitle = Utils.findRequiredViewAsType(source, R.id.bank_card_title, "field 'bankCardTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.bank_title, "field 'title'", TextView.class);
    target.bankCardLogo = Utils.findRequiredViewAsType(source, R.id.bank_card_logo, "field 'bankCardLogo'", ImageView.class);
    target.bankCardEditTel = Utils.findRequiredViewAsType(source, R.id.bank_card_edit_tel, "field 'bankCardEditTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_card_btn_commit, "field 'bankCardBtnCommit' and method 'onViewClicked'");
    target.bankCardBtnCommit = Utils.castView(view, R.id.bank_card_btn_commit, "field 'bankCardBtnCommit'", Button.class);
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAuthenticationActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardBack = null;
    target.bankCardClose = null;
    target.bankCardEditNumber = null;
    target.bankCardTvType = null;
    target.bankCardErrorTip = null;
    target.bankCardTitle = null;
    target.title = null;
    target.bankCardLogo = null;
    target.bankCardEditTel = null;
    target.bankCardBtnCommit = null;

    // The listeners are removed so the views no longer hold a callback into the activity.
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
  }
}
