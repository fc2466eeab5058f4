/*
 * Wires LockMoneyListActivity's four view fields to views found by id under a root view, and sends
 * back-button clicks to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. unbind clears the fields and the click listener, and it may be called
 * only once.
 */
package com.example.maidumall.mine.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LockMoneyListActivity_ViewBinding implements Unbinder {
  private LockMoneyListActivity target;

  /**
   * The back view is kept so that unbind can remove the click listener it was given.
   */
  private View view7f08035a;

  public LockMoneyListActivity_ViewBinding(LockMoneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockMoneyListActivity_ViewBinding(final LockMoneyListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.lock_money_back, "field 'lockMoneyBack' and method 'onViewClicked'");
    target.lockMoneyBack = Utils.castView(view, R.id.lock_money_back, "field 'lockMoneyBack'", ImageView.class);
    view7f08035a = view;
    // The debouncing listener drops clicks that arrive too close together, on top of the
    // activity's own OnClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lockMoneyRec = Utils.findRequiredViewAsType(source, R.id.lock_money_rec, "field 'lockMoneyRec'", RecyclerView.class);
    target.lockMoneyRefresh = Utils.findRequiredViewAsType(source, R.id.lock_money_refresh, "field 'lockMoneyRefresh'", SmartRefreshLayout.class);
    target.lockMoneyBlank = Utils.findRequiredViewAsType(source, R.id.lock_money_blank, "field 'lockMoneyBlank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockMoneyListActivity target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockMoneyBack = null;
    target.lockMoneyRec = null;
    target.lockMoneyRefresh = null;
    target.lockMoneyBlank = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
  }
}
