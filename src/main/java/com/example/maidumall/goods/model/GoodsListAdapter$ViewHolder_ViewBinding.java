/*
 * Fills the eight view fields of a goods-list row holder by looking each one up by resource ID in
 * the row view, and nulls them again on unbind. GoodsListAdapter can inflate either of two row
 * layouts, so every ID here must exist in both. The label view must be a LabelsView in both
 * layouts, or the lookup fails.
 */
package com.example.maidumall.goods.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.example.maidumall.R;

public class GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsListAdapter.ViewHolder target;

  public GoodsListAdapter$ViewHolder_ViewBinding(GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemGoodsListImg = Utils.findRequiredViewAsType(source, R.id.item_goods_list_img, "field 'itemGoodsListImg'", ImageView.class);
    target.itemGoodsListName = Utils.findRequiredViewAsType(source, R.id.item_goods_list_name, "field 'itemGoodsListName'", TextView.class);
    target.itemGoodsListLabel = Utils.findRequiredViewAsType(source, R.id.goods_list_label, "field 'itemGoodsListLabel'", LabelsView.class);
    target.itemGoodsListPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_list_price, "field 'itemGoodsListPrice'", TextView.class);
    target.itemGoodsListMoney = Utils.findRequiredViewAsType(source, R.id.item_goods_list_money, "field 'itemGoodsListMoney'", TextView.class);
    target.itemGoodsListRed = Utils.findRequiredViewAsType(source, R.id.item_goods_list_red, "field 'itemGoodsListRed'", LinearLayout.class);
    target.evaluateNum = Utils.findRequiredViewAsType(source, R.id.evaluate_num, "field 'evaluateNum'", TextView.class);
    target.goodEvaluate = Utils.findRequiredViewAsType(source, R.id.good_evaluate, "field 'goodEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the null check above and throw.
    this.target = null;

    target.itemGoodsListImg = null;
    target.itemGoodsListName = null;
    target.itemGoodsListLabel = null;
    target.itemGoodsListPrice = null;
    target.itemGoodsListMoney = null;
    target.itemGoodsListRed = null;
    target.evaluateNum = null;
    target.goodEvaluate = null;
  }
}
