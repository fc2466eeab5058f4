/*
 * Connects SelectAddressActivity's bound fields and its onViewClicked handler to the views of the
 * given root. The constructor looks up each view by id and casts it to the field's type. Clicks on
 * the back icon and the add button are sent through DebouncingOnClickListener to onViewClicked.
 * unbind reverses all of this and can run only once.
 */
package com.example.maidumall.address.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View headBackClickView;
  private View addressBtnAddClickView;

  /**
   * Uses the activity window's decor view as the root, so the lookups search the whole window.
   */
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View view) {
    this.target = target;

    // The description string is what Utils reports if the id is missing or the view has the wrong
    // type.
    target.selectRecAddress = Utils.findRequiredViewAsType(view, R.id.select_rec_address, "field 'selectRecAddress'", RecyclerView.class);
    headBackClickView = Utils.findRequiredView(view, R.id.head_back, "field 'headBack'" +
							" and " +
							"method 'onViewClicked'");
    target.headBack = Utils.castView(headBackClickView, R.id.head_back, "field 'headBack'", ImageView.class);
    // Both clickable views share one handler; onViewClicked tells them apart by view id.
    headBackClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(view, R.id.head_title, "field 'headTitle'", TextView.class);
    addressBtnAddClickView = Utils.findRequiredView(view, R.id.address_btn_add, "field 'addressBtnAdd'" +
							" and " +
							"method 'onViewClicked'");
    target.addressBtnAdd = Utils.castView(addressBtnAddClickView, R.id.address_btn_add, "field 'addressBtnAdd'", Button.class);
    addressBtnAddClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectAddressBlank = Utils.findRequiredViewAsType(view, R.id.select_address_blank, "field 'selectAddressBlank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectRecAddress = null;
    target.headBack = null;
    target.headTitle = null;
    target.addressBtnAdd = null;
    target.selectAddressBlank = null;

    // Listeners are removed so the views no longer hold callbacks into the activity after
    // unbinding.
    headBackClickView.setOnClickListener(null);
    headBackClickView = null;
    addressBtnAddClickView.setOnClickListener(null);
    addressBtnAddClickView = null;
  }
}
