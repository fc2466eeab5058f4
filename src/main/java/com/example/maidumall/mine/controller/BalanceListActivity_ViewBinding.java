/*
 * Connects BalanceListActivity's annotated fields to views in its layout and routes back-icon
 * clicks to onViewClicked, then undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the search root, and the two-argument one does the lookups. unbind may
 * run once, after which the activity's view fields are null.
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

public class BalanceListActivity_ViewBinding implements Unbinder {
  private BalanceListActivity target;

  private View balanceDetailsBackView;

  public BalanceListActivity_ViewBinding(BalanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceListActivity_ViewBinding(final BalanceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.balance_details_back, "field 'balanceDetailsBack' and method 'onViewClicked'");
    target.balanceDetailsBack = Utils.castView(view, R.id.balance_details_back, "field 'balanceDetailsBack'", ImageView.class);
    balanceDetailsBackView = view;
    // ButterKnife's debouncing listener drops clicks that come too close together before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.balanceRec = Utils.findRequiredViewAsType(source, R.id.balance_rec, "field 'balanceRec'", RecyclerView.class);
    target.balanceRefresh = Utils.findRequiredViewAsType(source, R.id.balance_refresh, "field 'balanceRefresh'", SmartRefreshLayout.class);
    target.balanceBlank = Utils.findRequiredViewAsType(source, R.id.balance_blank, "field 'balanceBlank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BalanceListActivity target = this.target;
    // A second unbind throws rather than running on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceDetailsBack = null;
    target.balanceRec = null;
    target.balanceRefresh = null;
    target.balanceBlank = null;

    balanceDetailsBackView.setOnClickListener(null);
    balanceDetailsBackView = null;
  }
}
