/*
 * Connects AddAddressActivity's annotated fields to views found by id under a root view, and sends
 * clicks on six views to onViewClicked through DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as that root. unbind() clears the fields and listeners
 * and may run only once.
 */
package com.example.maidumall.address.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

/**
 * Keeps the target and each clicked view so that unbind() can later remove their listeners.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View headBackView;
  private View addressSelectCityView;
  private View addressBtnKeepView;
  private View headDeleteView;
  private View addressClearView;
  /**
   * address_line_street has no field in the activity. Its view is kept only here, so its listener
   * can be cleared on unbind.
   */
  private View addressLineStreetView;

  /**
   * Looks views up under the whole window, so setContentView must already have run; onCreate calls
   * ButterKnife.bind after it.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout. The
    // text names both the field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
    headBackView = view;
    // Each clicked view gets its own DebouncingOnClickListener, and all of them forward to the
    // single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step, and no reference to them is
    // kept here.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.addressEditName = Utils.findRequiredViewAsType(source, R.id.address_edit_name, "field 'addressEditName'", EditText.class);
    target.addressEditTel = Utils.findRequiredViewAsType(source, R.id.address_edit_tel, "field 'addressEditTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_select_city, "field 'addressSelectCity' and method 'onViewClicked'");
    target.addressSelectCity = Utils.castView(view, R.id.address_select_city, "field 'addressSelectCity'", TextView.class);
    addressSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEditStreet = Utils.findRequiredViewAsType(source, R.id.address_edit_street, "field 'addressEditStreet'", EditText.class);
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switchDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.address_btn_keep, "field 'addressBtnKeep' and method 'onViewClicked'");
    target.addressBtnKeep = Utils.castView(view, R.id.address_btn_keep, "field 'addressBtnKeep'", Button.class);
    addressBtnKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_delete, "field 'headDelete' and method 'onViewClicked'");
    target.headDelete = Utils.castView(view, R.id.head_delete, "field 'headDelete'", TextView.class);
    headDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_clear, "field 'addressClear' and method 'onViewClicked'");
    target.addressClear = Utils.castView(view, R.id.address_clear, "field 'addressClear'", ImageView.class);
    addressClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_line_street, "method 'onViewClicked'");
    addressLineStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the bound fields so the activity keeps no references to these views after unbinding.
    target.headBack = null;
    target.headTitle = null;
    target.addressEditName = null;
    target.addressEditTel = null;
    target.addressSelectCity = null;
    target.addressEditStreet = null;
    target.switchDefault = null;
    target.addressBtnKeep = null;
    target.headDelete = null;
    target.addressClear = null;

    // Each stored view has its listener cleared before being dropped, so it no longer calls back
    // into the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    addressSelectCityView.setOnClickListener(null);
    addressSelectCityView = null;
    addressBtnKeepView.setOnClickListener(null);
    addressBtnKeepView = null;
    headDeleteView.setOnClickListener(null);
    headDeleteView = null;
    addressClearView.setOnClickListener(null);
    addressClearView = null;
    addressLineStreetView.setOnClickListener(null);
    addressLineStreetView = null;
  }
}
