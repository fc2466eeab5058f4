/*
 * Binds the card list screen's views to fields of a CardListActivity and sends clicks on three
 * views to its onViewClicked method through ButterKnife's debouncing click listener. The
 * constructor looks up each view by id under a source view, and a required view that is absent
 * makes it throw. It keeps each clicked view in a field so that unbind can detach its listener.
 * unbind clears the activity's bound fields and the listeners, and a second call throws.
 */
package com.example.maidumall.accountSecurity.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  private View view2131230779;

  private View view2131230797;

  private View view2131230780;

  /**
   * The window's decor view is the root for every lookup, so the content view must be set before
   * this runs or the required lookups fail.
   */
  public CardListActivity_ViewBinding(CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    // The view is fetched once, cast to its field type, and then stored in view2131230797 so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.no_card_add_line, "field 'noCardAddLine' and method 'onViewClicked'");
    target.noCardAddLine = Utils.castView(view, R.id.no_card_add_line, "field 'noCardAddLine'", LinearLayout.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankCardRec = Utils.findRequiredViewAsType(source, R.id.bank_card_rec, "field 'bankCardRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card, "field 'addBankCard' and method 'onViewClicked'");
    target.addBankCard = Utils.castView(view, R.id.add_bank_card, "field 'addBankCard'", TextView.class);
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // card_list_back gets only the click route and no field, but it is still stored so that its
    // listener can be cleared.
    view = Utils.findRequiredView(source, R.id.card_list_back, "method 'onViewClicked'");
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and set to null before any teardown, so a repeated unbind throws instead of
    // clearing the views twice.
    CardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNum = null;
    target.noCardAddLine = null;
    target.bankCardRec = null;
    target.addBankCard = null;

    // Each anonymous listener refers to the activity, so clearing it stops the view from holding
    // on to the screen.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
  }
}
