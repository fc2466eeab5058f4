/*
 * Binds MineFragment to the views of its inflated layout using ButterKnife: the constructor looks
 * up each view by resource id, casts it, stores it in a fragment field, and, for twenty views,
 * attaches a click listener that forwards to the fragment's single onViewClicked handler. unbind
 * reverses this by clearing the fragment's fields, detaching every listener and dropping its own
 * references. The two calls must come in order: construct once, after the layout exists, then
 * unbind at most once, because a second unbind throws. The private View fields are kept only so
 * that unbind can find the views it gave listeners.
 */
package com.example.maidumall.mine.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.view.ActivityLoadView;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ButterKnife's Unbinder lets whoever holds this object release every binding with
 * one unbind call, without knowing which views were bound.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. It is non-null from construction until unbind, and
     * null afterwards, which is how unbind detects that the bindings were already cleared.
     */
    private MineFragment target;

    /**
     * Each of these View fields holds a view that was given a click listener. They are typed as
     * plain View because unbind only needs setOnClickListener. They also cover views with no
     * fragment field, such as the privacy row.
     */
    private View viewMineImgHead;

    private View viewMineBalance;

    private View viewMineUserEdit;

    private View viewLinLike;

    private View viewLinLook;

    private View viewLinCoupon;

    private View viewLinRed;

    private View viewMineBtnBusiness;

    private View viewLinSetting;

    private View viewMineTicket;

    private View viewLinPersonal;

    private View viewLinAddress;

    private View viewLinSafe;

    private View viewLinPay;

    private View viewLinTicket;

    private View viewLinVertical;

    private View viewMineBankCard;

    private View viewMineBtnLogout;

    private View viewMineLogin;

    /**
     * The only reference to the privacy row. The fragment has no field for it, so unbind needs
     * this one to remove its listener.
     */
    private View viewLinPrivacy;

    /**
     * source is the root of the fragment's inflated layout. Every id looked up here is required:
     * ButterKnife's Utils throws IllegalStateException, with the quoted description in its
     * message, when an id is missing or the view is not the expected class. The target is stored
     * before any lookup, so fields assigned before a failing lookup stay set on the fragment.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Views that need only a field and no listener use findRequiredViewAsType, which does the
        // lookup and the type check in one step.
        target.mineRefresh = Utils.findRequiredViewAsType(source, R.id.mine_refresh, "field 'mineRefresh'", SmartRefreshLayout.class);
        target.mineEasyBars = Utils.findRequiredViewAsType(source, R.id.mine_easy_bars, "field 'mineEasyBars'", EasyNavigationBar.class);
        // One local is reused for each clickable view. It carries the found view from the lookup,
        // through the cast into the fragment field, to the private field and the listener.
        View view;
        // For clickable views the lookup and the cast are split. The uncast view is kept for
        // unbind, and the description names both the field and onViewClicked, so an error says
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.mine_balance, "field 'mineBalance' and method 'onViewClicked'");
        target.mineBalance = Utils.castView(view, R.id.mine_balance, "field 'mineBalance'", LinearLayout.class);
        viewMineBalance = view;
        // ButterKnife's DebouncingOnClickListener shares one enable flag across all its instances.
        // After a click, further clicks on any of these views are ignored until a posted task on
        // the main thread re-enables them, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All twenty listeners call the same handler with the clicked view, so
                // onViewClicked must tell the views apart, for example by their id. A new
                // clickable view needs a matching branch there.
                target.onViewClicked(clicked);
            }
        });
        // The balance text has no listener. A tap on it is handled only if it falls inside the
        // clickable mine_balance view.
        target.tvMineBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance, "field 'tvMineBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_img_head, "field 'mineImgHead' and method 'onViewClicked'");
        target.mineImgHead = Utils.castView(view, R.id.mine_img_head, "field 'mineImgHead'", CircleImageView.class);
        viewMineImgHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mineRealName = Utils.findRequiredViewAsType(source, R.id.mine_real_name, "field 'mineRealName'", TextView.class);
        target.mineUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mineUserName'", TextView.class);
        target.mineUserId = Utils.findRequiredViewAsType(source, R.id.mine_user_id, "field 'mineUserId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_user_edit, "field 'mineUserEdit' and method 'onViewClicked'");
        target.mineUserEdit = Utils.castView(view, R.id.mine_user_edit, "field 'mineUserEdit'", ImageView.class);
        viewMineUserEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mineLikeNum = Utils.findRequiredViewAsType(source, R.id.mine_like_num, "field 'mineLikeNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_like, "field 'linLike' and method 'onViewClicked'");
        target.linLike = Utils.castView(view, R.id.lin_like, "field 'linLike'", LinearLayout.class);
        viewLinLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mineLookNum = Utils.findRequiredViewAsType(source, R.id.mine_look_num, "field 'mineLookNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_look, "field 'linLook' and method 'onViewClicked'");
        target.linLook = Utils.castView(view, R.id.lin_look, "field 'linLook'", LinearLayout.class);
        viewLinLook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mineCouponNum = Utils.findRequiredViewAsType(source, R.id.mine_coupon_num, "field 'mineCouponNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_coupon, "field 'linCoupon' and method 'onViewClicked'");
        target.linCoupon = Utils.castView(view, R.id.lin_coupon, "field 'linCoupon'", LinearLayout.class);
        viewLinCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The lookup goes by the id mine_img_red, whose word order differs from the field name
        // mineRedImg. Renaming either side alone breaks the binding.
        target.mineRedImg = Utils.findRequiredViewAsType(source, R.id.mine_img_red, "field 'mineRedImg'", ImageView.class);
        target.mineRedCount = Utils.findRequiredViewAsType(source, R.id.mine_red_count, "field 'mineRedCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_red, "field 'linRed' and method 'onViewClicked'");
        target.linRed = Utils.castView(view, R.id.lin_red, "field 'linRed'", LinearLayout.class);
        viewLinRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The business button is clickable, while linBusiness further down is bound only as a
        // field, so a tap on that layout outside the button reaches no listener.
        view = Utils.findRequiredView(source, R.id.mine_btn_business, "field 'mineBtnBusiness' and method 'onViewClicked'");
        target.mineBtnBusiness = Utils.castView(view, R.id.mine_btn_business, "field 'mineBtnBusiness'", Button.class);
        viewMineBtnBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The header layout is bound for the fragment's own use and has no listener. Clicks on the
        // avatar inside it go through mine_img_head.
        target.mineRelHeader = Utils.findRequiredViewAsType(source, R.id.mine_rel_header, "field 'mineRelHeader'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_personal, "field 'linPersonal' and method 'onViewClicked'");
        target.linPersonal = Utils.castView(view, R.id.lin_personal, "field 'linPersonal'", LinearLayout.class);
        viewLinPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onViewClicked'");
        target.linAddress = Utils.castView(view, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
        viewLinAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_safe, "field 'linSafe' and method 'onViewClicked'");
        target.linSafe = Utils.castView(view, R.id.lin_safe, "field 'linSafe'", LinearLayout.class);
        viewLinSafe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_pay, "field 'linPay' and method 'onViewClicked'");
        target.linPay = Utils.castView(view, R.id.lin_pay, "field 'linPay'", LinearLayout.class);
        viewLinPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_ticket, "field 'linTicket' and method 'onViewClicked'");
        target.linTicket = Utils.castView(view, R.id.lin_ticket, "field 'linTicket'", LinearLayout.class);
        viewLinTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_vertical, "field 'linVertical' and method 'onViewClicked'");
        target.linVertical = Utils.castView(view, R.id.lin_vertical, "field 'linVertical'", LinearLayout.class);
        viewLinVertical = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_setting, "field 'linSetting' and method 'onViewClicked'");
        target.linSetting = Utils.castView(view, R.id.lin_setting, "field 'linSetting'", LinearLayout.class);
        viewLinSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ticket, "field 'mineTicket' and method 'onViewClicked'");
        target.mineTicket = Utils.castView(view, R.id.mine_ticket, "field 'mineTicket'", LinearLayout.class);
        viewMineTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMineTicket = Utils.findRequiredViewAsType(source, R.id.tv_mine_ticket, "field 'tvMineTicket'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_bank_card, "field 'mineBankCard' and method 'onViewClicked'");
        target.mineBankCard = Utils.castView(view, R.id.mine_bank_card, "field 'mineBankCard'", LinearLayout.class);
        viewMineBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMineBankCard = Utils.findRequiredViewAsType(source, R.id.tv_mine_bank_card, "field 'tvMineBankCard'", TextView.class);
        // linBusiness is looked up without a listener and has no private View field, so unbind
        // only clears its fragment field.
        target.linBusiness = Utils.findRequiredViewAsType(source, R.id.lin_business, "field 'linBusiness'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mine_btn_logout, "field 'mineBtnLogout' and method 'onViewClicked'");
        target.mineBtnLogout = Utils.castView(view, R.id.mine_btn_logout, "field 'mineBtnLogout'", Button.class);
        viewMineBtnLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_login, "field 'mineLogin' and method 'onViewClicked'");
        target.mineLogin = Utils.castView(view, R.id.mine_login, "field 'mineLogin'", TextView.class);
        viewMineLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mineLikeImg = Utils.findRequiredViewAsType(source, R.id.mine_like_img, "field 'mineLikeImg'", ImageView.class);
        target.mineLookImg = Utils.findRequiredViewAsType(source, R.id.mine_look_img, "field 'mineLookImg'", ImageView.class);
        target.mineCouponImg = Utils.findRequiredViewAsType(source, R.id.mine_coupon_img, "field 'mineCouponImg'", ImageView.class);
        // mineIndicator is the app's own ActivityLoadView. The type check fails at bind time if
        // the layout declares a different class under this id.
        target.mineIndicator = Utils.findRequiredViewAsType(source, R.id.mine_indicator, "field 'mineIndicator'", ActivityLoadView.class);
        // This row is bound only for its click. The description mentions only the method, because
        // no fragment field receives the view.
        view = Utils.findRequiredView(source, R.id.lin_privacy, "method 'onViewClicked'");
        viewLinPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local because it is nulled next, but the fragment is still
        // needed below to clear its view fields.
        MineFragment target = this.target;
        // A second call finds target null and throws, so every caller must ensure unbind runs only
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before anything else means a failure later in this method still
        // leaves the binding marked as cleared.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old layout. After this,
        // code in the fragment that touches these fields gets null until a new binding is made.
        target.mineRefresh = null;
        target.mineEasyBars = null;
        target.mineBalance = null;
        target.tvMineBalance = null;
        target.mineImgHead = null;
        target.mineRealName = null;
        target.mineUserName = null;
        target.mineUserId = null;
        target.mineUserEdit = null;
        target.mineLikeNum = null;
        target.linLike = null;
        target.mineLookNum = null;
        target.linLook = null;
        target.mineCouponNum = null;
        target.linCoupon = null;
        target.mineRedImg = null;
        target.mineRedCount = null;
        target.linRed = null;
        target.mineBtnBusiness = null;
        target.mineRelHeader = null;
        target.linPersonal = null;
        target.linAddress = null;
        target.linSafe = null;
        target.linPay = null;
        target.linTicket = null;
        target.linVertical = null;
        target.linSetting = null;
        target.mineTicket = null;
        target.tvMineTicket = null;
        target.mineBankCard = null;
        target.tvMineBankCard = null;
        target.linBusiness = null;
        target.mineBtnLogout = null;
        target.mineLogin = null;
        target.mineLikeImg = null;
        target.mineLookImg = null;
        target.mineCouponImg = null;
        target.mineIndicator = null;

        // Each anonymous listener captures target, so a view that outlives the binding would keep
        // the fragment reachable. Passing null to setOnClickListener breaks that link before the
        // reference is dropped. The constructor sets all twenty fields before it returns, so none
        // of these calls sees null.
        viewMineBalance.setOnClickListener(null);
        viewMineBalance = null;
        viewMineImgHead.setOnClickListener(null);
        viewMineImgHead = null;
        viewMineUserEdit.setOnClickListener(null);
        viewMineUserEdit = null;
        viewLinLike.setOnClickListener(null);
        viewLinLike = null;
        viewLinLook.setOnClickListener(null);
        viewLinLook = null;
        viewLinCoupon.setOnClickListener(null);
        viewLinCoupon = null;
        viewLinRed.setOnClickListener(null);
        viewLinRed = null;
        viewMineBtnBusiness.setOnClickListener(null);
        viewMineBtnBusiness = null;
        viewLinPersonal.setOnClickListener(null);
        viewLinPersonal = null;
        viewLinAddress.setOnClickListener(null);
        viewLinAddress = null;
        viewLinSafe.setOnClickListener(null);
        viewLinSafe = null;
        viewLinPay.setOnClickListener(null);
        viewLinPay = null;
        viewLinTicket.setOnClickListener(null);
        viewLinTicket = null;
        viewLinVertical.setOnClickListener(null);
        viewLinVertical = null;
        viewLinSetting.setOnClickListener(null);
        viewLinSetting = null;
        viewMineTicket.setOnClickListener(null);
        viewMineTicket = null;
        viewMineBankCard.setOnClickListener(null);
        viewMineBankCard = null;
        viewMineBtnLogout.setOnClickListener(null);
        viewMineBtnLogout = null;
        viewMineLogin.setOnClickListener(null);
        viewMineLogin = null;
        // The privacy row has no fragment field to clear, so this is the only place its listener
        // is removed.
        viewLinPrivacy.setOnClickListener(null);
        viewLinPrivacy = null;
    }
}
