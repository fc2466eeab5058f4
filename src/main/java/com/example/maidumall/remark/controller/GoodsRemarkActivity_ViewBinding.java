/*
 * Connects GoodsRemarkActivity's annotated fields to views found under a source view and sends
 * clicks on its three buttons to onViewClicked. The single-argument constructor uses the window's
 * decor view as the source. Each button is also kept in its own field so unbind can remove its
 * listener. unbind nulls every bound field and throws if it is called a second time.
 */
package com.example.maidumall.remark.controller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsRemarkActivity_ViewBinding implements Unbinder {
  private GoodsRemarkActivity target;

  /**
   * These three fields hold the button views only so that unbind can detach their click listeners.
   */
  private View view7f0801fa;

  private View view7f0801fc;

  private View view7f0801fb;

  public GoodsRemarkActivity_ViewBinding(GoodsRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRemarkActivity_ViewBinding(final GoodsRemarkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the source has no view with this id; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.remark_details_btn_back, "field 'remarkDetailsBtnBack' and method 'onViewClicked'");
    target.remarkDetailsBtnBack = Utils.castView(view, R.id.remark_details_btn_back, "field 'remarkDetailsBtnBack'", Button.class);
    view7f0801fa = view;
    // A DebouncingOnClickListener drops a click that arrives right after another one before it
    // reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_details_btn_share, "field 'remarkDetailsBtnShare' and method 'onViewClicked'");
    target.remarkDetailsBtnShare = Utils.castView(view, R.id.remark_details_btn_share, "field 'remarkDetailsBtnShare'", Button.class);
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_details_btn_more, "field 'remarkDetailsBtnMore' and method 'onViewClicked'");
    target.remarkDetailsBtnMore = Utils.castView(view, R.id.remark_details_btn_more, "field 'remarkDetailsBtnMore'", Button.class);
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept locally.
    target.remarkLabel = Utils.findRequiredViewAsType(source, R.id.remark_label, "field 'remarkLabel'", LabelsView.class);
    target.remarkDetailsRec = Utils.findRequiredViewAsType(source, R.id.remark_details_rec, "field 'remarkDetailsRec'", RecyclerView.class);
    target.remarkDetailsNoMore = Utils.findRequiredViewAsType(source, R.id.remark_details_no_more, "field 'remarkDetailsNoMore'", TextView.class);
    target.goodsGoodRemark = Utils.findRequiredViewAsType(source, R.id.goods_good_remark, "field 'goodsGoodRemark'", TextView.class);
    target.remarkDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.remark_details_refresh, "field 'remarkDetailsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsRemarkActivity target = this.target;
    // target is cleared below, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkDetailsBtnBack = null;
    target.remarkDetailsBtnShare = null;
    target.remarkDetailsBtnMore = null;
    target.remarkLabel = null;
    target.remarkDetailsRec = null;
    target.remarkDetailsNoMore = null;
    target.goodsGoodRemark = null;
    target.remarkDetailsRefresh = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity after
    // unbinding.
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
  }
}
