/*
 * Ties the account-message row's two text views to the holder's time and message fields, then
 * clears them again. The constructor finds each view by id inside the row and casts it to
 * TextView. unbind() drops the held reference and nulls both fields, and it can succeed only once.
 */
package com.example.maidumall.pushMessage.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class AccountMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountMessageAdapter.ViewHolder target;

  @UiThread
  public AccountMessageAdapter$ViewHolder_ViewBinding(AccountMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.message_account_time, "field 'time'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message_account_data, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMessageAdapter.ViewHolder target = this.target;
    // If the reference is already null, unbind() has run before, so a second call throws here
    // instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.message = null;
  }
}
