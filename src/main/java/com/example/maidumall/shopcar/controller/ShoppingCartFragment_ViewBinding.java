/*
 * Connects ShoppingCartFragment's view fields to views under a given root. Clicks on eight of them
 * (seckill, collect, edit, commit, favorite, delete, bottom bar and back-to-top) go to the single
 * onViewClicked method. Each clickable view is also kept in its own field so unbind() can remove
 * its listener; the other views are only assigned. unbind() nulls every fragment field, then
 * detaches the listeners, and throws if called again.
 */
package com.example.maidumall.shopcar.controller;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * unbind() clears this field, and a null value marks the bindings as already released.
   */
  private ShoppingCartFragment target;

  /**
   * view322 through view354 each hold one clickable view, in binding order: seckill, collect,
   * edit, commit, favorite, delete, bottom bar and back-to-top.
   */
  private View view322;

  private View view317;

  private View view338;

  private View view334;

  private View view337;

  private View view339;

  private View view349;

  private View view354;

  /**
   * There is only a source-view constructor, so the caller supplies the root, and every listed id
   * must be present under it.
   */
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, so the error message names the
    // method too when the id is absent. The cast check fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.shop_btn_seckill, "field 'shopBtnSeckill' and method 'onViewClicked'");
    target.shopBtnSeckill = Utils.castView(view, R.id.shop_btn_seckill, "field 'shopBtnSeckill'", Button.class);
    view322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn_collect, "field 'shopBtnCollect' and method 'onViewClicked'");
    target.shopBtnCollect = Utils.castView(view, R.id.shop_btn_collect, "field 'shopBtnCollect'", Button.class);
    view317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and are not stored in this
    // class.
    target.shopRecHot = Utils.findRequiredViewAsType(source, R.id.shop_rec_hot, "field 'shopRecHot'", RecyclerView.class);
    target.shopRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_refreshLayout, "field 'shopRefreshLayout'", SmartRefreshLayout.class);
    target.shopRecGoods = Utils.findRequiredViewAsType(source, R.id.shop_rec_goods, "field 'shopRecGoods'", RecyclerView.class);
    target.shopLinEmpty = Utils.findRequiredViewAsType(source, R.id.shop_lin_empty, "field 'shopLinEmpty'", LinearLayout.class);
    target.shopImgBill = Utils.findRequiredViewAsType(source, R.id.shop_img_bill, "field 'shopImgBill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_btn_edit, "field 'shopBtnEdit' and method 'onViewClicked'");
    target.shopBtnEdit = Utils.castView(view, R.id.shop_btn_edit, "field 'shopBtnEdit'", TextView.class);
    view338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is assigned here. Clicks on the check box are not routed to onViewClicked.
    target.shopCheckAll = Utils.findRequiredViewAsType(source, R.id.shop_check_all, "field 'shopCheckAll'", CheckBox.class);
    target.shopTvPrice = Utils.findRequiredViewAsType(source, R.id.shop_tv_price, "field 'shopTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_btn_commit, "field 'shopBtnCommit' and method 'onViewClicked'");
    target.shopBtnCommit = Utils.castView(view, R.id.shop_btn_commit, "field 'shopBtnCommit'", Button.class);
    view334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopLinEdit = Utils.findRequiredViewAsType(source, R.id.shop_lin_edit, "field 'shopLinEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_btn_favorite, "field 'shopBtnFavorite' and method 'onViewClicked'");
    target.shopBtnFavorite = Utils.castView(view, R.id.shop_btn_favorite, "field 'shopBtnFavorite'", Button.class);
    view337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn_delete, "field 'shopBtnDelete' and method 'onViewClicked'");
    target.shopBtnDelete = Utils.castView(view, R.id.shop_btn_delete, "field 'shopBtnDelete'", Button.class);
    view339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopLinComplete = Utils.findRequiredViewAsType(source, R.id.shop_lin_complete, "field 'shopLinComplete'", LinearLayout.class);
    // The bottom bar LinearLayout itself is clickable, so any tap on it that no child consumes
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.shop_line_bottom, "field 'shopLineBottom' and method 'onViewClicked'");
    target.shopLineBottom = Utils.castView(view, R.id.shop_line_bottom, "field 'shopLineBottom'", LinearLayout.class);
    view349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopCarScroll = Utils.findRequiredViewAsType(source, R.id.shop_car_scroll, "field 'shopCarScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_btn_top, "field 'shopCarBtnTop' and method 'onViewClicked'");
    // The back-to-top ImageView is stored as view354, the last listener detached in unbind().
    target.shopCarBtnTop = Utils.castView(view, R.id.shop_car_btn_top, "field 'shopCarBtnTop'", ImageView.class);
    view354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopLineHot = Utils.findRequiredViewAsType(source, R.id.shop_line_hot, "field 'shopLineHot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A repeat call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, 19 in all, so the fragment keeps no
    // reference to these views after unbinding.
    target.shopBtnSeckill = null;
    target.shopBtnCollect = null;
    target.shopRecHot = null;
    target.shopRefreshLayout = null;
    target.shopRecGoods = null;
    target.shopLinEmpty = null;
    target.shopImgBill = null;
    target.shopBtnEdit = null;
    target.shopCheckAll = null;
    target.shopTvPrice = null;
    target.shopBtnCommit = null;
    target.shopLinEdit = null;
    target.shopBtnFavorite = null;
    target.shopBtnDelete = null;
    target.shopLinComplete = null;
    target.shopLineBottom = null;
    target.shopCarScroll = null;
    target.shopCarBtnTop = null;
    target.shopLineHot = null;

    // Detaching uses this class's stored references, because the fragment's fields are already
    // null at this point.
    view322.setOnClickListener(null);
    view322 = null;
    view317.setOnClickListener(null);
    view317 = null;
    view338.setOnClickListener(null);
    view338 = null;
    view334.setOnClickListener(null);
    view334 = null;
    view337.setOnClickListener(null);
    view337 = null;
    view339.setOnClickListener(null);
    view339 = null;
    view349.setOnClickListener(null);
    view349 = null;
    view354.setOnClickListener(null);
    view354 = null;
  }
}
