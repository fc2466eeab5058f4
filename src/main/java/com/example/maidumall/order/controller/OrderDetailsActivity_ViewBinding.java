/*
 * Looks up the order details screen's views under a root view and stores each one in the matching
 * field of an OrderDetailsActivity. It also attaches a click listener to 22 of those views, and
 * every listener forwards to the activity's single onViewClicked(View) method. A reference to each
 * clickable view is kept in a view7f… field, so that unbind() can later detach its listener.
 * unbind() then clears every bound field and the target reference. The constructor must run after
 * the activity's content view exists. unbind() may be called only once per instance.
 */
package com.example.maidumall.order.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.view.FadingScrollView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views, held until unbind() runs; a null value marks this binding as
   * already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Each view7f… field holds one clickable view only so that unbind() can remove its listener;
   * there are 22, one per setOnClickListener call in the constructor.
   */
  private View view7f0803ef;

  private View view7f0803f1;

  private View view7f080400;

  private View view7f0803fe;

  private View view7f0803df;

  private View view7f0803e2;

  private View view7f080406;

  private View view7f080405;

  private View view7f080419;

  private View view7f0803e0;

  private View view7f0803ea;

  private View view7f0803dd;

  private View view7f0803e3;

  private View view7f0803e7;

  private View view7f0803e9;

  private View view7f0803e5;

  private View view7f0803e6;

  private View view7f0803e4;

  private View view7f0803e1;

  private View view7f0803eb;

  private View view7f0803e8;

  private View view7f0803f4;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise the first required lookup fails and the constructor throws.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views in one pass over the source tree, and the first missing or wrongly typed view
   * aborts with an exception. Fields bound before that point stay set, and the listeners already
   * attached stay attached.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // quoted description names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.order_details_back, "field 'orderDetailsBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout holds a different
    // type, so the field is never left with a mismatched view.
    target.orderDetailsBack = Utils.castView(view, R.id.order_details_back, "field 'orderDetailsBack'", ImageView.class);
    view7f0803ef = view;
    // A ButterKnife debouncing listener drops a click that arrives before it has re-enabled itself
    // on the main thread, so a fast double tap reaches the activity once; the handler passes the
    // clicked view on, and the activity tells buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; it is used for the
    // views that need a field but no click handler.
    target.topIc = Utils.findRequiredViewAsType(source, R.id.top_ic, "field 'topIc'", ImageView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    target.orderLineHeader = Utils.findRequiredViewAsType(source, R.id.order_line_header, "field 'orderLineHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_details_btn_go_pay, "field 'orderDetailsBtnGoPay' and method 'onViewClicked'");
    target.orderDetailsBtnGoPay = Utils.castView(view, R.id.order_details_btn_go_pay, "field 'orderDetailsBtnGoPay'", Button.class);
    view7f0803f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'orderAddressName'", TextView.class);
    target.orderAddressNumber = Utils.findRequiredViewAsType(source, R.id.order_address_number, "field 'orderAddressNumber'", TextView.class);
    target.orderAddressInfo = Utils.findRequiredViewAsType(source, R.id.order_address_info, "field 'orderAddressInfo'", TextView.class);
    target.orderDetailsBrandName = Utils.findRequiredViewAsType(source, R.id.order_details_brand_name, "field 'orderDetailsBrandName'", TextView.class);
    target.orderDetailsRec = Utils.findRequiredViewAsType(source, R.id.order_details_rec, "field 'orderDetailsRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_details_line_message, "field 'orderDetailsLineMessage' and method 'onViewClicked'");
    target.orderDetailsLineMessage = Utils.castView(view, R.id.order_details_line_message, "field 'orderDetailsLineMessage'", LinearLayout.class);
    view7f080400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailsId = Utils.findRequiredViewAsType(source, R.id.order_details_id, "field 'orderDetailsId'", TextView.class);
    target.orderDetailsTime = Utils.findRequiredViewAsType(source, R.id.order_details_time, "field 'orderDetailsTime'", TextView.class);
    target.orderDetailsCarriage = Utils.findRequiredViewAsType(source, R.id.order_details_carriage, "field 'orderDetailsCarriage'", TextView.class);
    target.orderDetailsAllMoney = Utils.findRequiredViewAsType(source, R.id.order_details_all_money, "field 'orderDetailsAllMoney'", TextView.class);
    target.orderDetailsCarriageMoney = Utils.findRequiredViewAsType(source, R.id.order_details_carriage_money, "field 'orderDetailsCarriageMoney'", TextView.class);
    target.orderDetailsData = Utils.findRequiredViewAsType(source, R.id.order_details_data, "field 'orderDetailsData'", TextView.class);
    // The view must be the custom FadingScrollView type, so a plain ScrollView under this id makes
    // binding throw.
    target.orderDetailsScroll = Utils.findRequiredViewAsType(source, R.id.order_details_scroll, "field 'orderDetailsScroll'", FadingScrollView.class);
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_details_header_back, "field 'orderDetailsHeaderBack' and method 'onViewClicked'");
    target.orderDetailsHeaderBack = Utils.castView(view, R.id.order_details_header_back, "field 'orderDetailsHeaderBack'", ImageView.class);
    view7f0803fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailsTitle = Utils.findRequiredViewAsType(source, R.id.order_details_title, "field 'orderDetailsTitle'", TextView.class);
    target.orderDetailsPayTip = Utils.findRequiredViewAsType(source, R.id.order_details_pay_tip, "field 'orderDetailsPayTip'", TextView.class);
    target.orderDetailsHeader = Utils.findRequiredViewAsType(source, R.id.order_details_header, "field 'orderDetailsHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.order_btn_close, "field 'orderBtnClose' and method 'onViewClicked'");
    target.orderBtnClose = Utils.castView(view, R.id.order_btn_close, "field 'orderBtnClose'", Button.class);
    view7f0803df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_go_pay, "field 'orderBtnGoPay' and method 'onViewClicked'");
    target.orderBtnGoPay = Utils.castView(view, R.id.order_btn_go_pay, "field 'orderBtnGoPay'", Button.class);
    view7f0803e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailsLineRed = Utils.findRequiredViewAsType(source, R.id.order_details_line_red, "field 'orderDetailsLineRed'", LinearLayout.class);
    target.orderDetailsRedData = Utils.findRequiredViewAsType(source, R.id.order_details_red_data, "field 'orderDetailsRedData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_red_receive, "field 'orderDetailsRedReceive' and method 'onViewClicked'");
    target.orderDetailsRedReceive = Utils.castView(view, R.id.order_details_red_receive, "field 'orderDetailsRedReceive'", TextView.class);
    view7f080406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_red_look, "field 'orderDetailsRedLook' and method 'onViewClicked'");
    target.orderDetailsRedLook = Utils.castView(view, R.id.order_details_red_look, "field 'orderDetailsRedLook'", TextView.class);
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'orderPayType'", TextView.class);
    // The field name and the id differ here, and the id is what decides which view is bound:
    // order_details_refund_type fills orderRefundType.
    target.orderRefundType = Utils.findRequiredViewAsType(source, R.id.order_details_refund_type, "field 'orderRefundType'", TextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", TextView.class);
    target.orderLinePay = Utils.findRequiredViewAsType(source, R.id.order_line_pay, "field 'orderLinePay'", LinearLayout.class);
    target.orderExpressName = Utils.findRequiredViewAsType(source, R.id.order_express_name, "field 'orderExpressName'", TextView.class);
    target.orderExpressNumber = Utils.findRequiredViewAsType(source, R.id.order_express_number, "field 'orderExpressNumber'", TextView.class);
    target.orderExpressInfo = Utils.findRequiredViewAsType(source, R.id.order_express_info, "field 'orderExpressInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_line_express, "field 'orderLineExpress' and method 'onViewClicked'");
    target.orderLineExpress = Utils.castView(view, R.id.order_line_express, "field 'orderLineExpress'", LinearLayout.class);
    view7f080419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailsGoodsMoney = Utils.findRequiredViewAsType(source, R.id.order_details_goods_money, "field 'orderDetailsGoodsMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_btn_delete, "field 'orderBtnDelete' and method 'onViewClicked'");
    target.orderBtnDelete = Utils.castView(view, R.id.order_btn_delete, "field 'orderBtnDelete'", Button.class);
    view7f0803e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_service, "field 'orderBtnService' and method 'onViewClicked'");
    target.orderBtnService = Utils.castView(view, R.id.order_btn_service, "field 'orderBtnService'", Button.class);
    view7f0803ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_after, "field 'orderBtnAfter' and method 'onViewClicked'");
    target.orderBtnAfter = Utils.castView(view, R.id.order_btn_after, "field 'orderBtnAfter'", Button.class);
    view7f0803dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_logistics_info, "field 'orderBtnLogisticsInfo' and method 'onViewClicked'");
    target.orderBtnLogisticsInfo = Utils.castView(view, R.id.order_btn_logistics_info, "field 'orderBtnLogisticsInfo'", Button.class);
    view7f0803e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_refund, "field 'orderBtnRefund' and method 'onViewClicked'");
    target.orderBtnRefund = Utils.castView(view, R.id.order_btn_refund, "field 'orderBtnRefund'", Button.class);
    view7f0803e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_remind_delivery, "field 'orderBtnRemindDelivery' and method 'onViewClicked'");
    target.orderBtnRemindDelivery = Utils.castView(view, R.id.order_btn_remind_delivery, "field 'orderBtnRemindDelivery'", Button.class);
    view7f0803e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button gets a field but no listener, so clicks on it never reach onViewClicked through
    // this binding.
    target.orderBtnAfterFinish = Utils.findRequiredViewAsType(source, R.id.order_btn_after_finish, "field 'orderBtnAfterFinish'", Button.class);
    view = Utils.findRequiredView(source, R.id.order_btn_money_go, "field 'orderBtnMoneyGo' and method 'onViewClicked'");
    target.orderBtnMoneyGo = Utils.castView(view, R.id.order_btn_money_go, "field 'orderBtnMoneyGo'", Button.class);
    view7f0803e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_red_bag, "field 'orderBtnRedBag' and method 'onViewClicked'");
    target.orderBtnRedBag = Utils.castView(view, R.id.order_btn_red_bag, "field 'orderBtnRedBag'", Button.class);
    view7f0803e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_look_red, "field 'orderBtnLookRed' and method 'onViewClicked'");
    target.orderBtnLookRed = Utils.castView(view, R.id.order_btn_look_red, "field 'orderBtnLookRed'", Button.class);
    view7f0803e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_evaluate, "field 'orderBtnEvaluate' and method 'onViewClicked'");
    target.orderBtnEvaluate = Utils.castView(view, R.id.order_btn_evaluate, "field 'orderBtnEvaluate'", Button.class);
    view7f0803e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn_yes_receive, "field 'orderBtnYesReceive' and method 'onViewClicked'");
    target.orderBtnYesReceive = Utils.castView(view, R.id.order_btn_yes_receive, "field 'orderBtnYesReceive'", Button.class);
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound from line_refund_order, whose name differs from the field lineRefund; renaming either
    // side means changing this lookup.
    target.lineRefund = Utils.findRequiredViewAsType(source, R.id.line_refund_order, "field 'lineRefund'", LinearLayout.class);
    target.lineCarriage = Utils.findRequiredViewAsType(source, R.id.order_line_carriage, "field 'lineCarriage'", LinearLayout.class);
    // This view and the copy view below have no field on the activity and are bound only for
    // clicks, so the view7f… reference kept here is the only handle unbind() has to remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.order_btn_refund_finish, "method 'onViewClicked'");
    view7f0803e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_copy, "method 'onViewClicked'");
    view7f0803f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads the target and checks it before clearing it, so a second call finds null and throws
   * instead of nulling fields on an activity that is already unbound.
   */
  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field this binding set, so the activity stops referencing the detached views; any
    // code that reads these fields after unbind() gets null.
    target.orderDetailsBack = null;
    target.topIc = null;
    target.topText = null;
    target.orderLineHeader = null;
    target.orderDetailsBtnGoPay = null;
    target.orderAddressName = null;
    target.orderAddressNumber = null;
    target.orderAddressInfo = null;
    target.orderDetailsBrandName = null;
    target.orderDetailsRec = null;
    target.orderDetailsLineMessage = null;
    target.orderDetailsId = null;
    target.orderDetailsTime = null;
    target.orderDetailsCarriage = null;
    target.orderDetailsAllMoney = null;
    target.orderDetailsCarriageMoney = null;
    target.orderDetailsData = null;
    target.orderDetailsScroll = null;
    target.lineTop = null;
    target.orderDetailsHeaderBack = null;
    target.orderDetailsTitle = null;
    target.orderDetailsPayTip = null;
    target.orderDetailsHeader = null;
    target.orderBtnClose = null;
    target.orderBtnGoPay = null;
    target.orderDetailsLineRed = null;
    target.orderDetailsRedData = null;
    target.orderDetailsRedReceive = null;
    target.orderDetailsRedLook = null;
    target.orderPayType = null;
    target.orderRefundType = null;
    target.orderPayTime = null;
    target.orderLinePay = null;
    target.orderExpressName = null;
    target.orderExpressNumber = null;
    target.orderExpressInfo = null;
    target.orderLineExpress = null;
    target.orderDetailsGoodsMoney = null;
    target.orderBtnDelete = null;
    target.orderBtnService = null;
    target.orderBtnAfter = null;
    target.orderBtnLogisticsInfo = null;
    target.orderBtnRefund = null;
    target.orderBtnRemindDelivery = null;
    target.orderBtnAfterFinish = null;
    target.orderBtnMoneyGo = null;
    target.orderBtnRedBag = null;
    target.orderBtnLookRed = null;
    target.orderBtnEvaluate = null;
    target.orderBtnYesReceive = null;
    target.lineRefund = null;
    target.lineCarriage = null;

    // Each listener's anonymous class holds the final target captured in the constructor, so
    // removing it breaks the view-to-activity link. Nulling the field afterwards lets the view
    // itself be released; a view whose field is already null here would throw a
    // NullPointerException.
    view7f0803ef.setOnClickListener(null);
    view7f0803ef = null;
    view7f0803f1.setOnClickListener(null);
    view7f0803f1 = null;
    view7f080400.setOnClickListener(null);
    view7f080400 = null;
    view7f0803fe.setOnClickListener(null);
    view7f0803fe = null;
    view7f0803df.setOnClickListener(null);
    view7f0803df = null;
    view7f0803e2.setOnClickListener(null);
    view7f0803e2 = null;
    view7f080406.setOnClickListener(null);
    view7f080406 = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
    view7f0803e0.setOnClickListener(null);
    view7f0803e0 = null;
    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
    view7f0803dd.setOnClickListener(null);
    view7f0803dd = null;
    view7f0803e3.setOnClickListener(null);
    view7f0803e3 = null;
    view7f0803e7.setOnClickListener(null);
    view7f0803e7 = null;
    view7f0803e9.setOnClickListener(null);
    view7f0803e9 = null;
    view7f0803e5.setOnClickListener(null);
    view7f0803e5 = null;
    view7f0803e6.setOnClickListener(null);
    view7f0803e6 = null;
    view7f0803e4.setOnClickListener(null);
    view7f0803e4 = null;
    view7f0803e1.setOnClickListener(null);
    view7f0803e1 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0803e8.setOnClickListener(null);
    view7f0803e8 = null;
    view7f0803f4.setOnClickListener(null);
    view7f0803f4 = null;
  }
}
