/*
 * Connects AccountSafeActivity's views to its code: it fills the phone TextView field and attaches
 * a debouncing click listener to four views, each forwarding to onViewClicked. Each of those views
 * is kept in its own field so unbind can later detach its listener. Construction binds everything
 * at once. unbind may be called only once, because a second call throws.
 */
package com.example.maidumall.accountSecurity.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View view7f080049;

  private View view7f08004b;

  private View view7f08004c;

  private View view7f0806ad;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field if the id is absent or not a
    // TextView, rather than leaving the field null.
    target.accountSafePhoneNumber = Utils.findRequiredViewAsType(source, R.id.account_safe_phone_number, "field 'accountSafePhoneNumber'", TextView.class);
    // The local view is reused for each lookup, and each result is saved in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.account_safe_back, "method 'onViewClicked'");
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_real_name, "method 'onViewClicked'");
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_revise_tel, "method 'onViewClicked'");
    view7f08004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_log_out_rl, "method 'onViewClicked'");
    view7f0806ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // The nulled target doubles as the already-unbound flag, so a repeated unbind throws instead
    // of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountSafePhoneNumber = null;

    // Removing each listener drops its captured reference to the activity, and nulling the field
    // releases the view.
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
    view7f08004c.setOnClickListener(null);
    view7f08004c = null;
    view7f0806ad.setOnClickListener(null);
    view7f0806ad = null;
  }
}
