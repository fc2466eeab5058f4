/*
 * Fills the ten view fields of FriendRedBagAdapter.ViewHolder from the row layout by id, and sets
 * all ten to null on unbind. The fields cover the avatar, name, common-contacts label, date,
 * payment, best badge, base and total bounty, arrow and the nested product list. Every lookup is
 * required: a missing id or a view of another class fails at bind time with an error naming the
 * field. The binding keeps its target until unbind, which may run only once.
 */
package com.example.maidumall.redBag.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class FriendRedBagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendRedBagAdapter.ViewHolder target;

  public FriendRedBagAdapter$ViewHolder_ViewBinding(FriendRedBagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.redUserImg = Utils.findRequiredViewAsType(source, R.id.red_user_img, "field 'redUserImg'", ImageView.class);
    target.redUserName = Utils.findRequiredViewAsType(source, R.id.red_user_name, "field 'redUserName'", TextView.class);
    target.redUserLabel = Utils.findRequiredViewAsType(source, R.id.red_user_label, "field 'redUserLabel'", TextView.class);
    target.redUserDate = Utils.findRequiredViewAsType(source, R.id.red_user_date, "field 'redUserDate'", TextView.class);
    target.redUserPrice = Utils.findRequiredViewAsType(source, R.id.red_user_price, "field 'redUserPrice'", TextView.class);
    target.redUserBest = Utils.findRequiredViewAsType(source, R.id.red_user_best, "field 'redUserBest'", ImageView.class);
    target.redUserMoney = Utils.findRequiredViewAsType(source, R.id.red_user_money, "field 'redUserMoney'", TextView.class);
    target.redUserAllMoney = Utils.findRequiredViewAsType(source, R.id.red_user_all_money, "field 'redUserAllMoney'", TextView.class);
    target.itemArrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'itemArrow'", ImageView.class);
    target.redItemRec = Utils.findRequiredViewAsType(source, R.id.red_item_rec, "field 'redItemRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendRedBagAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redUserImg = null;
    target.redUserName = null;
    target.redUserLabel = null;
    target.redUserDate = null;
    target.redUserPrice = null;
    target.redUserBest = null;
    target.redUserMoney = null;
    target.redUserAllMoney = null;
    target.itemArrow = null;
    target.redItemRec = null;
  }
}
