/*
 * Connects HomePageFragment to its layout. The constructor looks up each view by ID in the given
 * root and assigns it to a fragment field. Taps on selected views are routed to the fragment's
 * single onViewClicked handler, and those views are also kept in private fields so unbind can
 * detach them. unbind then clears the fragment fields and those listeners, and may run only once
 * per binding.
 */
package com.example.maidumall.home.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.view.ActivityLoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Acts as the Unbinder for the fragment; calling unbind drops the fragment's references to its
 * views.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private HomePageFragment target;

  /**
   * Each view field holds the clicked view itself, so unbind can remove its listener even after
   * the fragment's own field has been nulled.
   */
  private View viewHomeImg;

  private View viewHomeImgSale;

  private View viewHomeImgSale2;

  private View viewHomeImgLive;

  private View viewHomeImgLive2;

  private View viewHomeTvHot;

  private View viewHomeEditSearch;

  private View viewHomeRedBag;

  private View viewHomeRedClose;

  private View viewHomeBtnTop;

  private View viewHomeLineFlashSale;

  private View viewBtnRedBagCenter;

  private View viewHomeSaoyisao;

  /**
   * Every lookup is required: a missing ID or a view of the wrong type throws at once, and the
   * quoted text names the field or method in the error. Lookups run in the order listed, so the
   * first missing view stops the rest from binding.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", XBanner.class);
    // Click-bound views are fetched as a plain View first, because the same object is needed both
    // for the cast into the fragment field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.home_img, "field 'homeImg' and method 'onViewClicked'");
    target.homeImg = Utils.castView(view, R.id.home_img, "field 'homeImg'", ImageView.class);
    viewHomeImg = view;
    // DebouncingOnClickListener filters out rapid repeat taps, then passes the tapped view to
    // onViewClicked, which has to tell the buttons apart by the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerViews are bound by type only; adapters and layout managers are left for the fragment
    // to set.
    target.homeRecMenu = Utils.findRequiredViewAsType(source, R.id.home_rec_menu, "field 'homeRecMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_img_sale, "field 'homeImgSale' and method 'onViewClicked'");
    target.homeImgSale = Utils.castView(view, R.id.home_img_sale, "field 'homeImgSale'", ImageView.class);
    viewHomeImgSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_img_sale2, "field 'homeImgSale2' and method 'onViewClicked'");
    target.homeImgSale2 = Utils.castView(view, R.id.home_img_sale2, "field 'homeImgSale2'", ImageView.class);
    viewHomeImgSale2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields; they get no click listener and need no cleanup
    // beyond the field reset.
    target.homeImgSale3 = Utils.findRequiredViewAsType(source, R.id.home_img_sale3, "field 'homeImgSale3'", ImageView.class);
    target.homeImgSale4 = Utils.findRequiredViewAsType(source, R.id.home_img_sale4, "field 'homeImgSale4'", ImageView.class);
    target.tvMdZhibo = Utils.findRequiredViewAsType(source, R.id.tv_md_zhibo, "field 'tvMdZhibo'", TextView.class);
    target.tvZhongcao = Utils.findRequiredViewAsType(source, R.id.tv_zhongcao, "field 'tvZhongcao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_img_live, "field 'homeImgLive' and method 'onViewClicked'");
    target.homeImgLive = Utils.castView(view, R.id.home_img_live, "field 'homeImgLive'", ImageView.class);
    viewHomeImgLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_img_live2, "field 'homeImgLive2' and method 'onViewClicked'");
    target.homeImgLive2 = Utils.castView(view, R.id.home_img_live2, "field 'homeImgLive2'", ImageView.class);
    viewHomeImgLive2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView can carry the shared click handler too; the cast type here decides what the
    // fragment field receives.
    view = Utils.findRequiredView(source, R.id.home_tv_hot, "field 'homeTvHot' and method 'onViewClicked'");
    target.homeTvHot = Utils.castView(view, R.id.home_tv_hot, "field 'homeTvHot'", TextView.class);
    viewHomeTvHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeRecHot = Utils.findRequiredViewAsType(source, R.id.home_rec_hot, "field 'homeRecHot'", RecyclerView.class);
    target.homeRecNew = Utils.findRequiredViewAsType(source, R.id.home_rec_new, "field 'homeRecNew'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.home_edit_search, "field 'homeEditSearch' and method 'onViewClicked'");
    target.homeEditSearch = Utils.castView(view, R.id.home_edit_search, "field 'homeEditSearch'", LinearLayout.class);
    viewHomeEditSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four new and old price pairs are bound by their numeric suffix; this class only assigns
    // them, and the fragment fills them.
    target.homeTvNewPrice = Utils.findRequiredViewAsType(source, R.id.home_tv_new_price, "field 'homeTvNewPrice'", TextView.class);
    target.homeTvOldPrice = Utils.findRequiredViewAsType(source, R.id.home_tv_old_price, "field 'homeTvOldPrice'", TextView.class);
    target.homeRedBagMsg = Utils.findRequiredViewAsType(source, R.id.home_red_bag_msg, "field 'homeRedBagMsg'", TextView.class);
    // The three time text views are bound one by one; no formatting happens here.
    target.homeTvTimeHour = Utils.findRequiredViewAsType(source, R.id.home_tv_time_hour, "field 'homeTvTimeHour'", TextView.class);
    target.homeTvTimeMinter = Utils.findRequiredViewAsType(source, R.id.home_tv_time_minter, "field 'homeTvTimeMinter'", TextView.class);
    target.homeTvTimeSecond = Utils.findRequiredViewAsType(source, R.id.home_tv_time_second, "field 'homeTvTimeSecond'", TextView.class);
    target.homeTvNewPrice2 = Utils.findRequiredViewAsType(source, R.id.home_tv_new_price2, "field 'homeTvNewPrice2'", TextView.class);
    target.homeTvOldPrice2 = Utils.findRequiredViewAsType(source, R.id.home_tv_old_price2, "field 'homeTvOldPrice2'", TextView.class);
    target.homeTvNewPrice3 = Utils.findRequiredViewAsType(source, R.id.home_tv_new_price3, "field 'homeTvNewPrice3'", TextView.class);
    target.homeTvOldPrice3 = Utils.findRequiredViewAsType(source, R.id.home_tv_old_price3, "field 'homeTvOldPrice3'", TextView.class);
    target.homeTvNewPrice4 = Utils.findRequiredViewAsType(source, R.id.home_tv_new_price4, "field 'homeTvNewPrice4'", TextView.class);
    target.homeTvOldPrice4 = Utils.findRequiredViewAsType(source, R.id.home_tv_old_price4, "field 'homeTvOldPrice4'", TextView.class);
    target.homeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'homeRefreshLayout'", SmartRefreshLayout.class);
    // The red-bag image and its close icon share one handler, so which action runs depends on the
    // ID the fragment checks.
    view = Utils.findRequiredView(source, R.id.home_red_bag, "field 'homeRedBag' and method 'onViewClicked'");
    target.homeRedBag = Utils.castView(view, R.id.home_red_bag, "field 'homeRedBag'", ImageView.class);
    viewHomeRedBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_red_close, "field 'homeRedClose' and method 'onViewClicked'");
    target.homeRedClose = Utils.castView(view, R.id.home_red_close, "field 'homeRedClose'", ImageView.class);
    viewHomeRedClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeLineRed = Utils.findRequiredViewAsType(source, R.id.home_line_red, "field 'homeLineRed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_btn_top, "field 'homeBtnTop' and method 'onViewClicked'");
    target.homeBtnTop = Utils.castView(view, R.id.home_btn_top, "field 'homeBtnTop'", ImageView.class);
    viewHomeBtnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityIndicatorView = Utils.findRequiredViewAsType(source, R.id.activity_indicator, "field 'activityIndicatorView'", ActivityLoadView.class);
    // These three views only trigger onViewClicked; the fragment has no field for them, so they
    // are reachable only through the private view fields.
    view = Utils.findRequiredView(source, R.id.home_line_flash_sale, "method 'onViewClicked'");
    viewHomeLineFlashSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_red_bag_center, "method 'onViewClicked'");
    viewBtnRedBagCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_saoyisao, "method 'onViewClicked'");
    viewHomeSaoyisao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A binding can be cleared once: target is copied to a local and the field is nulled before any
   * cleanup, so a second call finds null and throws.
   */
  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every bound field means the fragment no longer refers to those views; fragment
    // code must not use these fields after unbind.
    target.homeBanner = null;
    target.homeImg = null;
    target.homeRecMenu = null;
    target.homeImgSale = null;
    target.homeImgSale2 = null;
    target.homeImgSale3 = null;
    target.homeImgSale4 = null;
    target.tvMdZhibo = null;
    target.tvZhongcao = null;
    target.homeImgLive = null;
    target.homeImgLive2 = null;
    target.homeTvHot = null;
    target.homeRecHot = null;
    target.homeRecNew = null;
    target.scrollView = null;
    target.homeEditSearch = null;
    target.homeTvNewPrice = null;
    target.homeTvOldPrice = null;
    target.homeRedBagMsg = null;
    target.homeTvTimeHour = null;
    target.homeTvTimeMinter = null;
    target.homeTvTimeSecond = null;
    target.homeTvNewPrice2 = null;
    target.homeTvOldPrice2 = null;
    target.homeTvNewPrice3 = null;
    target.homeTvOldPrice3 = null;
    target.homeTvNewPrice4 = null;
    target.homeTvOldPrice4 = null;
    target.homeRefreshLayout = null;
    target.homeRedBag = null;
    target.homeRedClose = null;
    target.homeLineRed = null;
    target.homeBtnTop = null;
    target.activityIndicatorView = null;

    // Listeners are removed before the private references are dropped, because each listener
    // captures the fragment and would otherwise keep it reachable from the old views.
    viewHomeImg.setOnClickListener(null);
    viewHomeImg = null;
    viewHomeImgSale.setOnClickListener(null);
    viewHomeImgSale = null;
    viewHomeImgSale2.setOnClickListener(null);
    viewHomeImgSale2 = null;
    viewHomeImgLive.setOnClickListener(null);
    viewHomeImgLive = null;
    viewHomeImgLive2.setOnClickListener(null);
    viewHomeImgLive2 = null;
    viewHomeTvHot.setOnClickListener(null);
    viewHomeTvHot = null;
    viewHomeEditSearch.setOnClickListener(null);
    viewHomeEditSearch = null;
    viewHomeRedBag.setOnClickListener(null);
    viewHomeRedBag = null;
    viewHomeRedClose.setOnClickListener(null);
    viewHomeRedClose = null;
    viewHomeBtnTop.setOnClickListener(null);
    viewHomeBtnTop = null;
    viewHomeLineFlashSale.setOnClickListener(null);
    viewHomeLineFlashSale = null;
    viewBtnRedBagCenter.setOnClickListener(null);
    viewBtnRedBagCenter = null;
    viewHomeSaoyisao.setOnClickListener(null);
    // After this point every private view field is null, so no further method here may use them.
    viewHomeSaoyisao = null;
  }
}
