/*
 * Binds the goods-details screen's views to fields on GoodsDetailsActivity and sends clicks on ten
 * views to its single onViewClicked handler, using Butter Knife's runtime helpers. The
 * two-argument constructor does every lookup against a root view. It casts each view to its
 * declared type and fails at once if an id is missing or the type is wrong. The one-argument form
 * uses the activity window's decor view as that root. Clickable views are also kept in private
 * fields so unbind can detach their listeners after clearing the activity's fields. The binding is
 * single-use: after unbind, target is null and a second unbind throws.
 */
package com.example.maidumall.goods.controller;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.view.ActivityLoadView;
import com.example.maidumall.view.FadingScrollView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.next.easynavigation.view.EasyNavigationBar;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set by the constructor and nulled by unbind,
     * which also uses the null as its already-unbound marker.
     */
    private GoodsDetailsActivity target;

    /**
     * Each ...ClickView field keeps the raw view that got a listener so unbind can remove it
     * later; detailsSelectAddressClickView is the only one with no matching field on the activity.
     */
    private View lineCommentsClickView;
    private View detailsBtnBackClickView;
    private View detailsBtnShareClickView;
    private View detailsBtnMoreClickView;
    private View detailsBtnStarClickView;
    private View detailsBtnCarClickView;
    private View detailsBtnPayClickView;
    private View lineSkuPopClickView;
    private View detailsBtnTopClickView;
    private View detailsSelectAddressClickView;

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set before this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the field description, when
        // the id is absent under source or the view is not of the given class, so a layout change
        // fails here at bind time rather than as a later NullPointerException.
        target.detailsCommentsRec = Utils.findRequiredViewAsType(source, R.id.details_comments_rec, "field 'detailsCommentsRec'", RecyclerView.class);
        target.detailsRecommendRec = Utils.findRequiredViewAsType(source, R.id.details_recommend_rec, "field 'detailsRecommendRec'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.detailsRedMoney = Utils.findRequiredViewAsType(source, R.id.details_red_money, "field 'detailsRedMoney'", TextView.class);
        target.detailsMultiple = Utils.findRequiredViewAsType(source, R.id.details_multiple, "field 'detailsMultiple'", TextView.class);
        target.detailsMultipleRight = Utils.findRequiredViewAsType(source, R.id.details_multiple_right, "field 'detailsMultipleRight'", TextView.class);
        target.detailsRealTotal = Utils.findRequiredViewAsType(source, R.id.details_real_total, "field 'detailsRealTotal'", TextView.class);
        target.detailsName = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'detailsName'", TextView.class);
        target.detailsLabel = Utils.findRequiredViewAsType(source, R.id.details_tv_label, "field 'detailsLabel'", TextView.class);
        target.detailsSaleNum = Utils.findRequiredViewAsType(source, R.id.details_sale_num, "field 'detailsSaleNum'", TextView.class);
        target.pageNum = Utils.findRequiredViewAsType(source, R.id.page_num, "field 'pageNum'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.details_pager, "field 'viewPager'", ViewPager.class);
        target.lineLabel = Utils.findRequiredViewAsType(source, R.id.line_label, "field 'lineLabel'", FlexboxLayout.class);
        target.anchorTagContainer = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'anchorTagContainer'", TabLayout.class);
        target.detailsScroll = Utils.findRequiredViewAsType(source, R.id.details_scroll, "field 'detailsScroll'", FadingScrollView.class);
        target.lineDetails = Utils.findRequiredViewAsType(source, R.id.line_details, "field 'lineDetails'", LinearLayout.class);
        target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", LinearLayout.class);

        // A view that is both a field and a click target is found once untyped and then cast, so
        // the same instance goes into the activity field and into lineCommentsClickView.
        view = Utils.findRequiredView(source, R.id.line_comments, "field 'lineComments' and method 'onViewClicked'");
        target.lineComments = Utils.castView(view, R.id.line_comments, "field 'lineComments'", LinearLayout.class);
        lineCommentsClickView = view;
        // Every listener in this constructor forwards to the same onViewClicked, so the activity
        // must tell the views apart by the View it receives; Butter Knife's debouncing wrapper
        // drops a second tap that arrives before clicks are re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.lineRecommend = Utils.findRequiredViewAsType(source, R.id.line_recommend, "field 'lineRecommend'", LinearLayout.class);
        target.lineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'lineBottom'", LinearLayout.class);
        target.relRed = Utils.findRequiredViewAsType(source, R.id.rel_red, "field 'relRed'", RelativeLayout.class);

        // Same pattern as line_comments: lookup, cast to Button, keep the view for unbind, attach
        // the forwarding listener.
        view = Utils.findRequiredView(source, R.id.details_btn_back, "field 'detailsBtnBack' and method 'onViewClicked'");
        target.detailsBtnBack = Utils.castView(view, R.id.details_btn_back, "field 'detailsBtnBack'", Button.class);
        detailsBtnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.details_btn_share, "field 'detailsBtnShare' and method 'onViewClicked'");
        target.detailsBtnShare = Utils.castView(view, R.id.details_btn_share, "field 'detailsBtnShare'", Button.class);
        detailsBtnShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.details_btn_more, "field 'detailsBtnMore' and method 'onViewClicked'");
        target.detailsBtnMore = Utils.castView(view, R.id.details_btn_more, "field 'detailsBtnMore'", Button.class);
        detailsBtnMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Binding stops at the first required id that is missing, so any fields after it in this
        // constructor stay null on the activity.
        target.linHeader = Utils.findRequiredViewAsType(source, R.id.lin_header, "field 'linHeader'", LinearLayout.class);

        // detailsBtnStar is cast to ImageView rather than Button; the type given to castView must
        // match the layout or binding throws.
        view = Utils.findRequiredView(source, R.id.details_btn_star, "field 'detailsBtnStar' and method 'onViewClicked'");
        target.detailsBtnStar = Utils.castView(view, R.id.details_btn_star, "field 'detailsBtnStar'", ImageView.class);
        detailsBtnStarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.detailsEasyBar = Utils.findRequiredViewAsType(source, R.id.details_easy_bar, "field 'detailsEasyBar'", EasyNavigationBar.class);

        view = Utils.findRequiredView(source, R.id.details_btn_car, "field 'detailsBtnCar' and method 'onViewClicked'");
        target.detailsBtnCar = Utils.castView(view, R.id.details_btn_car, "field 'detailsBtnCar'", Button.class);
        detailsBtnCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.details_btn_pay, "field 'detailsBtnPay' and method 'onViewClicked'");
        target.detailsBtnPay = Utils.castView(view, R.id.details_btn_pay, "field 'detailsBtnPay'", Button.class);
        detailsBtnPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.detailsTvAttr = Utils.findRequiredViewAsType(source, R.id.details_tv_attr, "field 'detailsTvAttr'", TextView.class);
        target.detailsAttrTip = Utils.findRequiredViewAsType(source, R.id.details_attr_tip, "field 'detailsAttrTip'", TextView.class);

        // A LinearLayout row can be a click target too; any View accepts setOnClickListener, and
        // the cast only decides the field's type.
        view = Utils.findRequiredView(source, R.id.line_sku_pop, "field 'lineSkuPop' and method 'onViewClicked'");
        target.lineSkuPop = Utils.castView(view, R.id.line_sku_pop, "field 'lineSkuPop'", LinearLayout.class);
        lineSkuPopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
        target.detailsTvStar = Utils.findRequiredViewAsType(source, R.id.details_tv_star, "field 'detailsTvStar'", TextView.class);
        target.carriageAddress = Utils.findRequiredViewAsType(source, R.id.carriage_address, "field 'carriageAddress'", TextView.class);
        target.carriagePrice = Utils.findRequiredViewAsType(source, R.id.carriage_price, "field 'carriagePrice'", TextView.class);

        // The top button's click goes through the same onViewClicked as the others.
        view = Utils.findRequiredView(source, R.id.details_btn_top, "field 'detailsBtnTop' and method 'onViewClicked'");
        target.detailsBtnTop = Utils.castView(view, R.id.details_btn_top, "field 'detailsBtnTop'", ImageView.class);
        detailsBtnTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.goodsCommentsNum = Utils.findRequiredViewAsType(source, R.id.goods_comments_num, "field 'goodsCommentsNum'", TextView.class);
        target.detailsRedBagLine = Utils.findRequiredViewAsType(source, R.id.details_red_bag_line, "field 'detailsRedBagLine'", LinearLayout.class);
        target.detailsRedBagImg = Utils.findRequiredViewAsType(source, R.id.details_red_bag_img, "field 'detailsRedBagImg'", ImageView.class);
        target.detailsRedBagMsg = Utils.findRequiredViewAsType(source, R.id.details_red_bag_msg, "field 'detailsRedBagMsg'", TextView.class);
        target.goodsCommentsRate = Utils.findRequiredViewAsType(source, R.id.goods_comments_rate, "field 'goodsCommentsRate'", TextView.class);
        target.lineDetailsBottom = Utils.findRequiredViewAsType(source, R.id.line_details_bottom, "field 'lineDetailsBottom'", LinearLayout.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.goods_details_indicator, "field 'indicatorView'", ActivityLoadView.class);
        target.lineIndicatorView = Utils.findRequiredViewAsType(source, R.id.goods_details_indicator_line, "field 'lineIndicatorView'", RelativeLayout.class);
        // details_select_address is bound only for its click; the activity has no field for it, so
        // unbind only has to detach the listener held in detailsSelectAddressClickView.
        view = Utils.findRequiredView(source, R.id.details_select_address, "method 'onViewClicked'");
        detailsSelectAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Clears every view reference on the activity and then every listener, so the activity no
     * longer holds the views and the views no longer hold the activity through the anonymous
     * listeners; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before touching any field marks the binding as used, so a repeated unbind
        // fails at the check above instead of half-running again.
        this.target = null;

        target.detailsCommentsRec = null;
        target.detailsRecommendRec = null;
        target.webView = null;
        target.detailsRedMoney = null;
        target.detailsMultiple = null;
        target.detailsMultipleRight = null;
        target.detailsRealTotal = null;
        target.detailsName = null;
        target.detailsLabel = null;
        target.detailsSaleNum = null;
        target.pageNum = null;
        target.viewPager = null;
        target.lineLabel = null;
        target.anchorTagContainer = null;
        target.detailsScroll = null;
        target.lineDetails = null;
        target.lineTop = null;
        target.lineComments = null;
        target.lineRecommend = null;
        target.lineBottom = null;
        target.relRed = null;
        target.detailsBtnBack = null;
        target.detailsBtnShare = null;
        target.detailsBtnMore = null;
        target.linHeader = null;
        target.detailsBtnStar = null;
        target.detailsEasyBar = null;
        target.detailsBtnCar = null;
        target.detailsBtnPay = null;
        target.detailsTvAttr = null;
        target.detailsAttrTip = null;
        target.lineSkuPop = null;
        target.detailsAddress = null;
        target.detailsTvStar = null;
        target.carriageAddress = null;
        target.carriagePrice = null;
        target.detailsBtnTop = null;
        target.goodsCommentsNum = null;
        target.detailsRedBagLine = null;
        target.detailsRedBagImg = null;
        target.detailsRedBagMsg = null;
        target.goodsCommentsRate = null;
        target.lineDetailsBottom = null;
        target.indicatorView = null;
        target.lineIndicatorView = null;

        // Listeners are removed through the stored views, not the activity fields that were just
        // nulled; this is also the only way to reach the address view, which has no activity
        // field.
        lineCommentsClickView.setOnClickListener(null);
        lineCommentsClickView = null;
        detailsBtnBackClickView.setOnClickListener(null);
        detailsBtnBackClickView = null;
        detailsBtnShareClickView.setOnClickListener(null);
        detailsBtnShareClickView = null;
        detailsBtnMoreClickView.setOnClickListener(null);
        detailsBtnMoreClickView = null;
        detailsBtnStarClickView.setOnClickListener(null);
        detailsBtnStarClickView = null;
        detailsBtnCarClickView.setOnClickListener(null);
        detailsBtnCarClickView = null;
        detailsBtnPayClickView.setOnClickListener(null);
        detailsBtnPayClickView = null;
        lineSkuPopClickView.setOnClickListener(null);
        lineSkuPopClickView = null;
        detailsBtnTopClickView.setOnClickListener(null);
        detailsBtnTopClickView = null;
        detailsSelectAddressClickView.setOnClickListener(null);
        detailsSelectAddressClickView = null;
    }
}
