/*
 * Binds CardDetailsActivity's eight view fields by id and sends clicks from six views to its
 * onViewClicked. Only no_card_add_line is both a field and a click source. The back, update-phone,
 * set-default, delete and change rows are looked up just to attach a listener and are not stored
 * on the activity. The six clicked views are kept in private fields so unbind can detach their
 * listeners. unbind also clears the activity's fields, and a second call throws.
 */
package com.example.maidumall.accountSecurity.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class CardDetailsActivity_ViewBinding implements Unbinder {
  private CardDetailsActivity target;

  /**
   * Holds the add-card row for listener removal. The next five fields do the same for the back,
   * update-phone, set-default, delete and change views, in that order.
   */
  private View view7f0803b1;

  private View view7f0800e7;

  private View view7f08034d;

  private View view7f080344;

  private View view7f080335;

  private View view7f080333;

  /**
   * Searches the window's decor view, so each id may sit anywhere in the activity's view tree.
   */
  public CardDetailsActivity_ViewBinding(CardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardDetailsActivity_ViewBinding(final CardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The add-card row is both a field and a click source, so its lookup message names both, and
    // castView checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.no_card_add_line, "field 'noCardAddLine' and method 'onViewClicked'");
    target.noCardAddLine = Utils.castView(view, R.id.no_card_add_line, "field 'noCardAddLine'", LinearLayout.class);
    view7f0803b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineCardDetail = Utils.findRequiredViewAsType(source, R.id.line_card_detail, "field 'lineCardDetail'", LinearLayout.class);
    target.bankCardBg = Utils.findRequiredViewAsType(source, R.id.bank_card_bg, "field 'bankCardBg'", LinearLayout.class);
    target.bankCardName = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'bankCardName'", TextView.class);
    target.bankCardDefault = Utils.findRequiredViewAsType(source, R.id.bank_card_default, "field 'bankCardDefault'", ImageView.class);
    target.bankCardNumber = Utils.findRequiredViewAsType(source, R.id.bank_card_number, "field 'bankCardNumber'", TextView.class);
    target.bankCardType = Utils.findRequiredViewAsType(source, R.id.bank_card_type, "field 'bankCardType'", TextView.class);
    target.bankCardTel = Utils.findRequiredViewAsType(source, R.id.bank_card_tel, "field 'bankCardTel'", TextView.class);
    // The lookup message names only the method because this view has no field on the activity.
    view = Utils.findRequiredView(source, R.id.card_details_back, "method 'onViewClicked'");
    view7f0800e7 = view;
    // All six listeners forward to the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_update_tel, "method 'onViewClicked'");
    view7f08034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_set_default_card, "method 'onViewClicked'");
    view7f080344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_delete_card, "method 'onViewClicked'");
    view7f080335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_change_card, "method 'onViewClicked'");
    view7f080333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.noCardAddLine = null;
    target.lineCardDetail = null;
    target.bankCardBg = null;
    target.bankCardName = null;
    target.bankCardDefault = null;
    target.bankCardNumber = null;
    target.bankCardType = null;
    target.bankCardTel = null;

    // Detaching listeners stops the views from calling back into the activity once unbound.
    view7f0803b1.setOnClickListener(null);
    view7f0803b1 = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f08034d.setOnClickListener(null);
    view7f08034d = null;
    view7f080344.setOnClickListener(null);
    view7f080344 = null;
    view7f080335.setOnClickListener(null);
    view7f080335 = null;
    view7f080333.setOnClickListener(null);
    view7f080333 = null;
  }
}
