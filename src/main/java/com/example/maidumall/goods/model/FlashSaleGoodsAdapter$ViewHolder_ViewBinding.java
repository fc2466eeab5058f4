/*
 * Connects a flash-sale row holder to its item views. The constructor looks up each of the nine
 * views by resource ID inside the row view and stores it in the matching holder field. unbind
 * later clears those fields. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * fails with an error naming the field when a view is absent or of another type, so the row layout
 * and the holder fields must stay in step. The binder keeps the holder only until unbind, and
 * unbind may run just once.
 */
package com.example.maidumall.goods.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class FlashSaleGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a second unbind call can be detected.
   */
  private FlashSaleGoodsAdapter.ViewHolder target;

  public FlashSaleGoodsAdapter$ViewHolder_ViewBinding(FlashSaleGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.flashSaleGoodsImg = Utils.findRequiredViewAsType(source, R.id.flash_sale_goods_img, "field 'flashSaleGoodsImg'", ImageView.class);
    target.flashSaleGoodsName = Utils.findRequiredViewAsType(source, R.id.flash_sale_goods_name, "field 'flashSaleGoodsName'", TextView.class);
    target.flashSaleGoodsSeckillPrice = Utils.findRequiredViewAsType(source, R.id.flash_sale_goods_seckill_price, "field 'flashSaleGoodsSeckillPrice'", TextView.class);
    target.flashSaleGoodsOldPrice = Utils.findRequiredViewAsType(source, R.id.flash_sale_goods_old_price, "field 'flashSaleGoodsOldPrice'", TextView.class);
    target.flashSaleGoodsBtnText = Utils.findRequiredViewAsType(source, R.id.flash_sale_goods_btn_text, "field 'flashSaleGoodsBtnText'", TextView.class);
    target.flashSaleGoodsBtnProgressbar = Utils.findRequiredViewAsType(source, R.id.flash_sale_goods_btn_progressbar, "field 'flashSaleGoodsBtnProgressbar'", ProgressBar.class);
    target.flashSaleGoodsBtnProgressbarText = Utils.findRequiredViewAsType(source, R.id.flash_sale_goods_btn_progressbar_text, "field 'flashSaleGoodsBtnProgressbarText'", TextView.class);
    target.btnDeatils = Utils.findRequiredViewAsType(source, R.id.flash_sale_btn_details, "field 'btnDeatils'", LinearLayout.class);
    target.btnGoodsDeatils = Utils.findRequiredViewAsType(source, R.id.flash_sale_btn_goods_details, "field 'btnGoodsDeatils'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlashSaleGoodsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashSaleGoodsImg = null;
    target.flashSaleGoodsName = null;
    target.flashSaleGoodsSeckillPrice = null;
    target.flashSaleGoodsOldPrice = null;
    target.flashSaleGoodsBtnText = null;
    target.flashSaleGoodsBtnProgressbar = null;
    target.flashSaleGoodsBtnProgressbarText = null;
    target.btnDeatils = null;
    target.btnGoodsDeatils = null;
  }
}
