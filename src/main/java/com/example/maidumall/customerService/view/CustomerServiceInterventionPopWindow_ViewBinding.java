/*
 * Connects the eight view fields of CustomerServiceInterventionPopWindow to views found in an
 * inflated popup layout, and releases them again. The constructor looks up each id in source and
 * assigns the view to the target; unbind nulls the same fields. Both lists must stay in step with
 * the @BindView fields, or a field is left set after unbind or never filled.
 */
package com.example.maidumall.customerService.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class CustomerServiceInterventionPopWindow_ViewBinding implements Unbinder {
  private CustomerServiceInterventionPopWindow target;

  public CustomerServiceInterventionPopWindow_ViewBinding(
      CustomerServiceInterventionPopWindow target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so a layout change that drops one of these views makes binding
    // fail here.
    target.popCustomerClose = Utils.findRequiredViewAsType(source, R.id.pop_customer_close, "field 'popCustomerClose'", ImageView.class);
    target.popCustomerType = Utils.findRequiredViewAsType(source, R.id.pop_customer_type, "field 'popCustomerType'", TextView.class);
    target.popCustomerReson = Utils.findRequiredViewAsType(source, R.id.pop_customer_reson, "field 'popCustomerReson'", TextView.class);
    target.popCustomerData = Utils.findRequiredViewAsType(source, R.id.pop_customer_data, "field 'popCustomerData'", TextView.class);
    target.popCustomerImgRec = Utils.findRequiredViewAsType(source, R.id.pop_customer_img_rec, "field 'popCustomerImgRec'", RecyclerView.class);
    target.popCustomerEditTel = Utils.findRequiredViewAsType(source, R.id.pop_customer_edit_tel, "field 'popCustomerEditTel'", EditText.class);
    target.popCustomerEditName = Utils.findRequiredViewAsType(source, R.id.pop_customer_edit_name, "field 'popCustomerEditName'", EditText.class);
    target.popCustomerBtnCommit = Utils.findRequiredViewAsType(source, R.id.pop_customer_btn_commit, "field 'popCustomerBtnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    CustomerServiceInterventionPopWindow target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popCustomerClose = null;
    target.popCustomerType = null;
    target.popCustomerReson = null;
    target.popCustomerData = null;
    target.popCustomerImgRec = null;
    target.popCustomerEditTel = null;
    target.popCustomerEditName = null;
    target.popCustomerBtnCommit = null;
  }
}
