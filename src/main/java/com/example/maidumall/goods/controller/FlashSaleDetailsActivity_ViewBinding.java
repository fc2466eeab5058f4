/*
 * Wires forty view fields of FlashSaleDetailsActivity to its layout and sends clicks on seven of
 * them to one onViewClicked(View) handler. The handler receives the clicked view, so it can tell
 * the sources apart. The two-argument constructor looks up each id under source, casts the view to
 * the field's declared type and assigns it. unbind sets those fields back to null and removes the
 * listeners. Apart from target, the only state is the seven saved views, which exist so unbind can
 * reach those listeners.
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

public class FlashSaleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    private FlashSaleDetailsActivity target;

    /**
     * Each of these seven holds a clickable view found in the constructor, so unbind can clear its
     * listener after the matching field on target has been set to null.
     */
    private View flashSaleLineSkuPopView;
    private View flashSaleDetailsSelectAddressView;
    private View flashSaleLineCommentsView;
    private View flashSaleDetailsBtnPayView;
    private View flashSaleDetailsBtnTopView;
    private View flashSaleDetailsBtnBackView;
    private View flashSaleDetailsBtnMoreView;

    /**
     * Uses the activity's decor view as the lookup root, so every id below must exist somewhere in
     * the activity's window hierarchy.
     */
    public FlashSaleDetailsActivity_ViewBinding(FlashSaleDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener reads it when a click arrives, long
     * after this constructor has returned.
     */
    public FlashSaleDetailsActivity_ViewBinding(final FlashSaleDetailsActivity target, View source) {
        this.target = target;

        // Reused holder for each view that is both assigned to a field and given a click listener.
        View view;
        // findRequiredViewAsType finds the id under source and casts it, throwing with the quoted
        // field description when the view is absent or of another type. A layout change that drops
        // or retypes a view therefore fails here, at bind time.
        target.flashSaleDetailsPager = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_pager, "field 'flashSaleDetailsPager'", ViewPager.class);
        target.flashSalePageNum = Utils.findRequiredViewAsType(source, R.id.flash_sale_page_num, "field 'flashSalePageNum'", TextView.class);
        target.flashSaleDetailsPrice = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_price, "field 'flashSaleDetailsPrice'", TextView.class);
        target.flashSaleDetailsRealTotal = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_real_total, "field 'flashSaleDetailsRealTotal'", TextView.class);
        // Hour, minter and second are bound as three separate TextView fields.
        target.flashSaleTimeHour = Utils.findRequiredViewAsType(source, R.id.flash_sale_time_hour, "field 'flashSaleTimeHour'", TextView.class);
        target.flashSaleTimeMinter = Utils.findRequiredViewAsType(source, R.id.flash_sale_time_minter, "field 'flashSaleTimeMinter'", TextView.class);
        target.flashSaleTimeSecond = Utils.findRequiredViewAsType(source, R.id.flash_sale_time_second, "field 'flashSaleTimeSecond'", TextView.class);
        target.flashSaleRelRed = Utils.findRequiredViewAsType(source, R.id.flash_sale_rel_red, "field 'flashSaleRelRed'", RelativeLayout.class);
        target.flashSaleDetailsName = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_name, "field 'flashSaleDetailsName'", TextView.class);
        target.flashSaleDetailsTvLabel = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_tv_label, "field 'flashSaleDetailsTvLabel'", TextView.class);
        target.flashSaleLineTop = Utils.findRequiredViewAsType(source, R.id.flash_sale_line_top, "field 'flashSaleLineTop'", LinearLayout.class);
        target.flashSaleDetailsCarriageAddress = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_carriage_address, "field 'flashSaleDetailsCarriageAddress'", TextView.class);
        target.flashSaleDetailsCarriagePrice = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_carriage_price, "field 'flashSaleDetailsCarriagePrice'", TextView.class);
        target.flashSaleDetailsSaleNum = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_sale_num, "field 'flashSaleDetailsSaleNum'", TextView.class);
        target.flashSaleDetailsTvAttr = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_tv_attr, "field 'flashSaleDetailsTvAttr'", TextView.class);
        target.flashSaleDetailsAttrTip = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_attr_tip, "field 'flashSaleDetailsAttrTip'", TextView.class);
        // For clickable views, finding and casting are separate steps: findRequiredView returns a
        // plain View, castView types it for the field, and the view is then saved and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.flash_sale_line_sku_pop, "field 'flashSaleLineSkuPop' and method 'onViewClicked'");
        target.flashSaleLineSkuPop = Utils.castView(view, R.id.flash_sale_line_sku_pop, "field 'flashSaleLineSkuPop'", LinearLayout.class);
        flashSaleLineSkuPopView = view;
        // Every listener passes the tapped view on as p0, so onViewClicked learns which of the
        // seven views was clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flashSaleDetailsAddress = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_address, "field 'flashSaleDetailsAddress'", TextView.class);
        // Same pattern: find the view, cast it into the field, remember it for unbind, then attach
        // the forwarding listener.
        view = Utils.findRequiredView(source, R.id.flash_sale_details_select_address, "field 'flashSaleDetailsSelectAddress' and method 'onViewClicked'");
        target.flashSaleDetailsSelectAddress = Utils.castView(view, R.id.flash_sale_details_select_address, "field 'flashSaleDetailsSelectAddress'", LinearLayout.class);
        flashSaleDetailsSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Declared as a FlexboxLayout, so the element with this id must be that class or a
        // subclass of it for the cast to succeed.
        target.flashSaleLineLabel = Utils.findRequiredViewAsType(source, R.id.flash_sale_line_label, "field 'flashSaleLineLabel'", FlexboxLayout.class);
        target.flashSaleDetailsGoodsCommentsNum = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_goods_comments_num, "field 'flashSaleDetailsGoodsCommentsNum'", TextView.class);
        target.flashSaleDetailsGoodsCommentsRate = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_goods_comments_rate, "field 'flashSaleDetailsGoodsCommentsRate'", TextView.class);
        // Both RecyclerViews, this one for comments and the recommend one below, are only assigned
        // here; no adapter or layout manager is set.
        target.flashSaleDetailsCommentsRec = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_comments_rec, "field 'flashSaleDetailsCommentsRec'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.flash_sale_line_comments, "field 'flashSaleLineComments' and method 'onViewClicked'");
        target.flashSaleLineComments = Utils.castView(view, R.id.flash_sale_line_comments, "field 'flashSaleLineComments'", LinearLayout.class);
        flashSaleLineCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The WebView is only assigned; no settings or content are applied in this class.
        target.flashSaleDetailsWebview = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_webview, "field 'flashSaleDetailsWebview'", WebView.class);
        target.flashSaleLineDetails = Utils.findRequiredViewAsType(source, R.id.flash_sale_line_details, "field 'flashSaleLineDetails'", LinearLayout.class);
        target.flashSaleLineRecommend = Utils.findRequiredViewAsType(source, R.id.flash_sale_line_recommend, "field 'flashSaleLineRecommend'", LinearLayout.class);
        target.flashSaleDetailsRecommendRec = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_recommend_rec, "field 'flashSaleDetailsRecommendRec'", RecyclerView.class);
        target.flashSaleLineBottom = Utils.findRequiredViewAsType(source, R.id.flash_sale_line_bottom, "field 'flashSaleLineBottom'", LinearLayout.class);
        // FadingScrollView and the ActivityLoadView further down are the app's own view classes;
        // this class only casts to them.
        target.flashSaleDetailsScroll = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_scroll, "field 'flashSaleDetailsScroll'", FadingScrollView.class);
        target.flashSaleAnchorTagContainer = Utils.findRequiredViewAsType(source, R.id.flash_sale_anchor_tagContainer, "field 'flashSaleAnchorTagContainer'", TabLayout.class);
        target.detailsEasyBar = Utils.findRequiredViewAsType(source, R.id.details_easy_bar, "field 'detailsEasyBar'", EasyNavigationBar.class);
        // The pay, back and more views are cast to Button and btn_top to ImageView. The sku,
        // address and comments rows are LinearLayouts, and each cast must match the layout
        // element.
        view = Utils.findRequiredView(source, R.id.flash_sale_details_btn_pay, "field 'flashSaleDetailsBtnPay' and method 'onViewClicked'");
        target.flashSaleDetailsBtnPay = Utils.castView(view, R.id.flash_sale_details_btn_pay, "field 'flashSaleDetailsBtnPay'", Button.class);
        flashSaleDetailsBtnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flashSaleLineDetailsBottom = Utils.findRequiredViewAsType(source, R.id.flash_sale_line_details_bottom, "field 'flashSaleLineDetailsBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.flash_sale_details_btn_top, "field 'flashSaleDetailsBtnTop' and method 'onViewClicked'");
        target.flashSaleDetailsBtnTop = Utils.castView(view, R.id.flash_sale_details_btn_top, "field 'flashSaleDetailsBtnTop'", ImageView.class);
        flashSaleDetailsBtnTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and more route to the same handler as the other clickable views.
        view = Utils.findRequiredView(source, R.id.flash_sale_details_btn_back, "field 'flashSaleDetailsBtnBack' and method 'onViewClicked'");
        target.flashSaleDetailsBtnBack = Utils.castView(view, R.id.flash_sale_details_btn_back, "field 'flashSaleDetailsBtnBack'", Button.class);
        flashSaleDetailsBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flash_sale_details_btn_more, "field 'flashSaleDetailsBtnMore' and method 'onViewClicked'");
        target.flashSaleDetailsBtnMore = Utils.castView(view, R.id.flash_sale_details_btn_more, "field 'flashSaleDetailsBtnMore'", Button.class);
        flashSaleDetailsBtnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three bindings take no listener. indicatorView comes from
        // flash_sales_details_indicator, while its neighbour uses
        // flash_sale_details_indicator_line.
        target.flashSaleLinHeader = Utils.findRequiredViewAsType(source, R.id.flash_sale_lin_header, "field 'flashSaleLinHeader'", LinearLayout.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.flash_sales_details_indicator, "field 'indicatorView'", ActivityLoadView.class);
        target.lineIndicatorView = Utils.findRequiredViewAsType(source, R.id.flash_sale_details_indicator_line, "field 'lineIndicatorView'", RelativeLayout.class);
    }

    /**
     * Drops every reference this binding placed on the activity and every listener it set.
     */
    @Override
    public void unbind() {
        FlashSaleDetailsActivity target = this.target;
        // Copying target into a local lets the fields be cleared after this.target is set to null,
        // and the check makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All forty fields are set to null, so code running after unbind sees null instead of
        // views from the old layout.
        target.flashSaleDetailsPager = null;
        target.flashSalePageNum = null;
        target.flashSaleDetailsPrice = null;
        target.flashSaleDetailsRealTotal = null;
        target.flashSaleTimeHour = null;
        target.flashSaleTimeMinter = null;
        target.flashSaleTimeSecond = null;
        target.flashSaleRelRed = null;
        target.flashSaleDetailsName = null;
        target.flashSaleDetailsTvLabel = null;
        target.flashSaleLineTop = null;
        target.flashSaleDetailsCarriageAddress = null;
        target.flashSaleDetailsCarriagePrice = null;
        target.flashSaleDetailsSaleNum = null;
        target.flashSaleDetailsTvAttr = null;
        target.flashSaleDetailsAttrTip = null;
        target.flashSaleLineSkuPop = null;
        target.flashSaleDetailsAddress = null;
        target.flashSaleDetailsSelectAddress = null;
        target.flashSaleLineLabel = null;
        target.flashSaleDetailsGoodsCommentsNum = null;
        target.flashSaleDetailsGoodsCommentsRate = null;
        target.flashSaleDetailsCommentsRec = null;
        target.flashSaleLineComments = null;
        target.flashSaleDetailsWebview = null;
        target.flashSaleLineDetails = null;
        target.flashSaleLineRecommend = null;
        target.flashSaleDetailsRecommendRec = null;
        target.flashSaleLineBottom = null;
        target.flashSaleDetailsScroll = null;
        target.flashSaleAnchorTagContainer = null;
        target.detailsEasyBar = null;
        target.flashSaleDetailsBtnPay = null;
        target.flashSaleLineDetailsBottom = null;
        target.flashSaleDetailsBtnTop = null;
        target.flashSaleDetailsBtnBack = null;
        target.flashSaleDetailsBtnMore = null;
        target.flashSaleLinHeader = null;
        target.indicatorView = null;
        target.lineIndicatorView = null;

        // Listeners are removed through the saved views, because the activity's fields were
        // cleared above; each saved view is then dropped.
        flashSaleLineSkuPopView.setOnClickListener(null);
        flashSaleLineSkuPopView = null;
        flashSaleDetailsSelectAddressView.setOnClickListener(null);
        flashSaleDetailsSelectAddressView = null;
        flashSaleLineCommentsView.setOnClickListener(null);
        flashSaleLineCommentsView = null;
        flashSaleDetailsBtnPayView.setOnClickListener(null);
        flashSaleDetailsBtnPayView = null;
        flashSaleDetailsBtnTopView.setOnClickListener(null);
        flashSaleDetailsBtnTopView = null;
        flashSaleDetailsBtnBackView.setOnClickListener(null);
        flashSaleDetailsBtnBackView = null;
        flashSaleDetailsBtnMoreView.setOnClickListener(null);
        flashSaleDetailsBtnMoreView = null;
    }
}
