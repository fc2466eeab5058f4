/*
 * Connects RedBagListAdapter.ViewHolder fields to the views of an inflated row, and later releases
 * them. The constructor looks up each required view by id in source, casts it to the field's type
 * and assigns it. unbind then clears the same seven fields, and it works only once per binding.
 */
package com.example.maidumall.redBag.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class RedBagListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedBagListAdapter.ViewHolder target;

  public RedBagListAdapter$ViewHolder_ViewBinding(RedBagListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails, quoting the field description, when the id is
    // missing or the view has the wrong type.
    target.redCircular = Utils.findRequiredViewAsType(source, R.id.red_circular, "field 'redCircular'", TextView.class);
    target.redBagCode = Utils.findRequiredViewAsType(source, R.id.red_bag_code, "field 'redBagCode'", TextView.class);
    target.imgBest = Utils.findRequiredViewAsType(source, R.id.img_best, "field 'imgBest'", ImageView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.redBagTime = Utils.findRequiredViewAsType(source, R.id.red_bag_time, "field 'redBagTime'", TextView.class);
    target.redBagMoney = Utils.findRequiredViewAsType(source, R.id.red_bag_money, "field 'redBagMoney'", TextView.class);
    target.redBagShare = Utils.findRequiredViewAsType(source, R.id.red_bag_share, "field 'redBagShare'", TextView.class);
  }

  @Override
  public void unbind() {
    RedBagListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redCircular = null;
    target.redBagCode = null;
    target.imgBest = null;
    target.goodsPrice = null;
    target.redBagTime = null;
    target.redBagMoney = null;
    target.redBagShare = null;
  }
}
