/*
 * Connects PayCashierActivity's view fields to the views under a given root and wires five
 * clickable views to the activity's single onViewClicked method; unbind undoes both. The
 * constructor looks up each id in source and stores the typed view in the activity's field. For
 * each clickable view it also keeps its own reference so that unbind can detach the listener
 * later. Construction must happen after the activity's layout is set, and unbind may run once
 * only.
 */
package com.example.maidumall.pay.controller;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

/**
 * The instance holds the activity until unbind; after that the binding is spent.
 */
public class PayCashierActivity_ViewBinding implements Unbinder {
  private PayCashierActivity target;

  /**
   * These references exist only so unbind can detach the click listeners. The lock-money row and
   * the add-bank-card view have no matching activity field.
   */
  private View headDeleteView;

  private View cashBtnPayView;

  private View cashierHeadBackView;

  private View checkLockMoneyLineView;

  private View cashierAddBankCardView;

  public PayCashierActivity_ViewBinding(PayCashierActivity target) {
    // Binds against the window's decor view, so every id must already be in the inflated content;
    // construct this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PayCashierActivity_ViewBinding(final PayCashierActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    View view;
    // findRequiredView throws if source lacks the id, and the description string is what that
    // error message names.
    view = Utils.findRequiredView(source, R.id.head_delete, "field 'headDelete' and method 'onViewClicked'");
    target.headDelete = Utils.castView(view, R.id.head_delete, "field 'headDelete'", TextView.class);
    headDeleteView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been reset on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so the activity has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.cashierPrice = Utils.findRequiredViewAsType(source, R.id.cashier_price, "field 'cashierPrice'", TextView.class);
    target.cashTv = Utils.findRequiredViewAsType(source, R.id.cash_tv, "field 'cashTv'", TextView.class);
    target.maiduPay = Utils.findRequiredViewAsType(source, R.id.maidu_pay, "field 'maiduPay'", LinearLayout.class);
    target.cashLockMoney = Utils.findRequiredViewAsType(source, R.id.cash_lock_money, "field 'cashLockMoney'", TextView.class);
    target.cashPayMoney = Utils.findRequiredViewAsType(source, R.id.cash_pay_money, "field 'cashPayMoney'", TextView.class);
    target.cashPayLockeMoney = Utils.findRequiredViewAsType(source, R.id.cash_pay_locke_money, "field 'cashPayLockeMoney'", TextView.class);
    target.checkLockMoney = Utils.findRequiredViewAsType(source, R.id.check_lock_money, "field 'checkLockMoney'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cash_btn_pay, "field 'cashBtnPay' and method 'onViewClicked'");
    target.cashBtnPay = Utils.castView(view, R.id.cash_btn_pay, "field 'cashBtnPay'", Button.class);
    cashBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashRec = Utils.findRequiredViewAsType(source, R.id.cash_rec, "field 'cashRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cashier_head_back, "field 'cashierHeadBack' and method 'onViewClicked'");
    target.cashierHeadBack = Utils.castView(view, R.id.cashier_head_back, "field 'cashierHeadBack'", ImageView.class);
    cashierHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for clicks only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.check_lock_money_line, "method 'onViewClicked'");
    checkLockMoneyLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cashier_add_bank_card, "method 'onViewClicked'");
    cashierAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayCashierActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once the hierarchy is torn
    // down.
    target.headTitle = null;
    target.headDelete = null;
    target.cashierPrice = null;
    target.cashTv = null;
    target.maiduPay = null;
    target.cashLockMoney = null;
    target.cashPayMoney = null;
    target.cashPayLockeMoney = null;
    target.checkLockMoney = null;
    target.cashBtnPay = null;
    target.cashRec = null;
    target.cashierHeadBack = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    headDeleteView.setOnClickListener(null);
    headDeleteView = null;
    cashBtnPayView.setOnClickListener(null);
    cashBtnPayView = null;
    cashierHeadBackView.setOnClickListener(null);
    cashierHeadBackView = null;
    checkLockMoneyLineView.setOnClickListener(null);
    checkLockMoneyLineView = null;
    cashierAddBankCardView.setOnClickListener(null);
    cashierAddBankCardView = null;
  }
}
