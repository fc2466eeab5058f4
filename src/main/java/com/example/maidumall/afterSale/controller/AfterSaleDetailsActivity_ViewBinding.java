/*
 * Binds the after-sale details screen's views to fields of an AfterSaleDetailsActivity with
 * ButterKnife and routes clicks from thirteen of them to the activity's single onViewClicked
 * method. The constructor looks up every view by resource id and casts it to its declared type.
 * For each clickable view it installs a debouncing listener and keeps the raw View in a private
 * field of this class. unbind() reverses this: it nulls every activity field it set, then detaches
 * and forgets each stored listener view. One binding instance must be unbound at most once and
 * only after the constructor has completed.
 */
package com.example.maidumall.afterSale.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

/**
 * Each instance ties one activity to one view hierarchy; the reference to the activity and the
 * clickable views is held until unbind() releases them.
 */
public class AfterSaleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  private AfterSaleDetailsActivity target;

  /**
   * The thirteen View fields hold the clickable views separately from the activity's typed fields,
   * so unbind() can still remove their listeners after it has nulled the activity fields.
   */
  private View viewOrderAfterSalesBack;

  private View viewServiceDetailsCopyAddress;

  private View viewServiceDetailsMessage;

  private View viewServiceDetailsCopyNumber;

  private View viewServiceDetailsCancel;

  private View viewServiceDetailsRemindDelivery;

  private View viewServiceDetailsIntervention;

  private View viewServiceDetailsUpdateApply;

  private View viewOrderApplyAfterSalesOdd;

  private View viewServiceDetailsUpdateExpressNumber;

  private View viewServiceDetailsUpdateExpress;

  private View viewExchangeLineExpressInfo;

  private View viewLineExpressInfo;

  /**
   * Searches the window's decor view, the root of the whole window, so ids anywhere in the
   * activity's content are found; this only works once the activity's layout has been set,
   * otherwise each required lookup fails.
   */
  public AfterSaleDetailsActivity_ViewBinding(AfterSaleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source and match the cast type; the first one that does not
   * stops binding with an exception, so the binding is never returned half built.
   */
  public AfterSaleDetailsActivity_ViewBinding(final AfterSaleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message raised when the id is absent; it
    // names both the field and the click method so the failure points at what to fix.
    view = Utils.findRequiredView(source, R.id.order_after_sales_back, "field 'orderAfterSalesBack' and method 'onViewClicked'");
    // castView checks the view against ImageView here; if the layout declares another type,
    // binding fails at this line rather than later in the activity.
    target.orderAfterSalesBack = Utils.castView(view, R.id.order_after_sales_back, "field 'orderAfterSalesBack'", ImageView.class);
    // Kept so unbind() can clear this view's listener; the typed activity field alone would be
    // gone by then.
    viewOrderAfterSalesBack = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this class calls the same method with itself, so onViewClicked
        // must tell the views apart by clickedView.getId(); a new clickable id needs a matching
        // case there.
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra View reference in this class.
    target.serviceDetailsStateText = Utils.findRequiredViewAsType(source, R.id.service_details_state_text, "field 'serviceDetailsStateText'", TextView.class);
    target.serviceDetailsStateImg = Utils.findRequiredViewAsType(source, R.id.service_details_state_img, "field 'serviceDetailsStateImg'", ImageView.class);
    // The five state bar text views are bound in order to ids ending 1 to 5; each must be a
    // TextView in the layout.
    target.serviceDetailsStateBar1 = Utils.findRequiredViewAsType(source, R.id.service_details_state_bar_1, "field 'serviceDetailsStateBar1'", TextView.class);
    target.serviceDetailsStateBar2 = Utils.findRequiredViewAsType(source, R.id.service_details_state_bar_2, "field 'serviceDetailsStateBar2'", TextView.class);
    target.serviceDetailsStateBar3 = Utils.findRequiredViewAsType(source, R.id.service_details_state_bar_3, "field 'serviceDetailsStateBar3'", TextView.class);
    target.serviceDetailsStateBar4 = Utils.findRequiredViewAsType(source, R.id.service_details_state_bar_4, "field 'serviceDetailsStateBar4'", TextView.class);
    target.serviceDetailsStateBar5 = Utils.findRequiredViewAsType(source, R.id.service_details_state_bar_5, "field 'serviceDetailsStateBar5'", TextView.class);
    target.serviceDetailsTip = Utils.findRequiredViewAsType(source, R.id.service_details_tip, "field 'serviceDetailsTip'", TextView.class);
    target.serviceDetailsData = Utils.findRequiredViewAsType(source, R.id.service_details_data, "field 'serviceDetailsData'", TextView.class);
    // Same pattern as the back button: find, cast to TextView, store for unbind(), then attach the
    // shared click route.
    view = Utils.findRequiredView(source, R.id.service_details_copy_address, "field 'serviceDetailsCopyAddress' and method 'onViewClicked'");
    target.serviceDetailsCopyAddress = Utils.castView(view, R.id.service_details_copy_address, "field 'serviceDetailsCopyAddress'", TextView.class);
    viewServiceDetailsCopyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.serviceDetailsAddress = Utils.findRequiredViewAsType(source, R.id.service_details_address, "field 'serviceDetailsAddress'", TextView.class);
    target.serviceDetailsNumber = Utils.findRequiredViewAsType(source, R.id.service_details_number, "field 'serviceDetailsNumber'", TextView.class);
    target.serviceDetailsGoodsImg = Utils.findRequiredViewAsType(source, R.id.service_details_goods_img, "field 'serviceDetailsGoodsImg'", ImageView.class);
    // Bound as androidx CardView, so the layout must use that class and not the platform or a
    // different card type.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.serviceDetailsGoodsName = Utils.findRequiredViewAsType(source, R.id.service_details_goods_name, "field 'serviceDetailsGoodsName'", TextView.class);
    target.serviceDetailsGoodsAttr = Utils.findRequiredViewAsType(source, R.id.service_details_goods_attr, "field 'serviceDetailsGoodsAttr'", TextView.class);
    target.serviceDetailsGoodsPrice = Utils.findRequiredViewAsType(source, R.id.service_details_goods_price, "field 'serviceDetailsGoodsPrice'", TextView.class);
    target.serviceDetailsGoodsNum = Utils.findRequiredViewAsType(source, R.id.service_details_goods_num, "field 'serviceDetailsGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_details_message, "field 'serviceDetailsMessage' and method 'onViewClicked'");
    target.serviceDetailsMessage = Utils.castView(view, R.id.service_details_message, "field 'serviceDetailsMessage'", TextView.class);
    viewServiceDetailsMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.serviceDetailsServiceNumber = Utils.findRequiredViewAsType(source, R.id.service_details_service_number, "field 'serviceDetailsServiceNumber'", TextView.class);
    // The copy-number view is clickable, while the service number it sits next to is bound as
    // plain text above.
    view = Utils.findRequiredView(source, R.id.service_details_copy_number, "field 'serviceDetailsCopyNumber' and method 'onViewClicked'");
    target.serviceDetailsCopyNumber = Utils.castView(view, R.id.service_details_copy_number, "field 'serviceDetailsCopyNumber'", TextView.class);
    viewServiceDetailsCopyNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.serviceDetailsApplyTime = Utils.findRequiredViewAsType(source, R.id.service_details_apply_time, "field 'serviceDetailsApplyTime'", TextView.class);
    target.serviceDetailsServiceType = Utils.findRequiredViewAsType(source, R.id.service_details_service_type, "field 'serviceDetailsServiceType'", TextView.class);
    target.serviceDetailsReason = Utils.findRequiredViewAsType(source, R.id.service_details_reason, "field 'serviceDetailsReason'", TextView.class);
    target.serviceDetailsTypeTip = Utils.findRequiredViewAsType(source, R.id.service_details_type_tip, "field 'serviceDetailsTypeTip'", TextView.class);
    target.serviceDetailsRefundType = Utils.findRequiredViewAsType(source, R.id.service_details_refund_type, "field 'serviceDetailsRefundType'", TextView.class);
    target.serviceDetailsPersonName = Utils.findRequiredViewAsType(source, R.id.service_details_person_name, "field 'serviceDetailsPersonName'", TextView.class);
    target.serviceDetailsPersonNumber = Utils.findRequiredViewAsType(source, R.id.service_details_person_number, "field 'serviceDetailsPersonNumber'", TextView.class);
    // The field name serviceDetailsBtnCancel differs from the id service_details_cancel; the id
    // decides which view is found, and the quoted name only appears in error messages.
    view = Utils.findRequiredView(source, R.id.service_details_cancel, "field 'serviceDetailsBtnCancel' and method 'onViewClicked'");
    target.serviceDetailsBtnCancel = Utils.castView(view, R.id.service_details_cancel, "field 'serviceDetailsBtnCancel'", Button.class);
    viewServiceDetailsCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remind-delivery, intervention, update-apply and update-express-number buttons that
    // follow use the same find, cast to Button, store, listen sequence; each must be a Button in
    // the layout or binding fails.
    view = Utils.findRequiredView(source, R.id.service_details_remind_delivery, "field 'serviceDetailsRemindDelivery' and method 'onViewClicked'");
    target.serviceDetailsRemindDelivery = Utils.castView(view, R.id.service_details_remind_delivery, "field 'serviceDetailsRemindDelivery'", Button.class);
    viewServiceDetailsRemindDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_intervention, "field 'serviceDetailsBtnIntervention' and method 'onViewClicked'");
    target.serviceDetailsBtnIntervention = Utils.castView(view, R.id.service_details_intervention, "field 'serviceDetailsBtnIntervention'", Button.class);
    viewServiceDetailsIntervention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_update_apply, "field 'serviceDetailsBtnUpdateApply' and method 'onViewClicked'");
    target.serviceDetailsBtnUpdateApply = Utils.castView(view, R.id.service_details_update_apply, "field 'serviceDetailsBtnUpdateApply'", Button.class);
    viewServiceDetailsUpdateApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound from id order_apply_after_sales_odd, whose name does not follow the service_details
    // prefix the other ids use; both the id and the field must be renamed together.
    view = Utils.findRequiredView(source, R.id.order_apply_after_sales_odd, "field 'orderApplyAfterBtnSalesOdd' and method 'onViewClicked'");
    target.orderApplyAfterBtnSalesOdd = Utils.castView(view, R.id.order_apply_after_sales_odd, "field 'orderApplyAfterBtnSalesOdd'", Button.class);
    viewOrderApplyAfterSalesOdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_update_express_number, "field 'serviceDetailsBtnUpdateExpressNumber' and method 'onViewClicked'");
    target.serviceDetailsBtnUpdateExpressNumber = Utils.castView(view, R.id.service_details_update_express_number, "field 'serviceDetailsBtnUpdateExpressNumber'", Button.class);
    viewServiceDetailsUpdateExpressNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Container fields are bound as LinearLayout or RelativeLayout; replacing a container with
    // another layout class in XML breaks this cast at bind time.
    target.serviceDetailsReturnLineAddress = Utils.findRequiredViewAsType(source, R.id.service_details_return_address, "field 'serviceDetailsReturnLineAddress'", LinearLayout.class);
    target.lineBottomBtn = Utils.findRequiredViewAsType(source, R.id.after_sale_line_bottom_btn, "field 'lineBottomBtn'", LinearLayout.class);
    target.serviceDetailsRefundMoney = Utils.findRequiredViewAsType(source, R.id.service_details_refund_money, "field 'serviceDetailsRefundMoney'", TextView.class);
    target.serviceDetailsRefundTopType = Utils.findRequiredViewAsType(source, R.id.service_details_refund_top_type, "field 'serviceDetailsRefundTopType'", TextView.class);
    target.serviceDetailsRelRefund = Utils.findRequiredViewAsType(source, R.id.service_details_rel_refund, "field 'serviceDetailsRelRefund'", RelativeLayout.class);
    target.serviceDetailsExpressNumber = Utils.findRequiredViewAsType(source, R.id.service_details_express_number, "field 'serviceDetailsExpressNumber'", TextView.class);
    target.serviceDetailsExpressCompany = Utils.findRequiredViewAsType(source, R.id.service_details_express_company, "field 'serviceDetailsExpressCompany'", TextView.class);
    target.serviceDetailsLineExpress = Utils.findRequiredViewAsType(source, R.id.service_details_line_express, "field 'serviceDetailsLineExpress'", LinearLayout.class);
    // A TextView that is clickable, wired the same way as the buttons so it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.service_details_update_express, "field 'serviceDetailsUpdateExpress' and method 'onViewClicked'");
    target.serviceDetailsUpdateExpress = Utils.castView(view, R.id.service_details_update_express, "field 'serviceDetailsUpdateExpress'", TextView.class);
    viewServiceDetailsUpdateExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.serviceDetailsExpressInfo = Utils.findRequiredViewAsType(source, R.id.service_details_express_info, "field 'serviceDetailsExpressInfo'", TextView.class);
    target.serviceDetailsExchangeExpressCompany = Utils.findRequiredViewAsType(source, R.id.service_details_exchange_express_company, "field 'serviceDetailsExchangeExpressCompany'", TextView.class);
    target.serviceDetailsExchangeExpressNumber = Utils.findRequiredViewAsType(source, R.id.service_details_exchange_express_number, "field 'serviceDetailsExchangeExpressNumber'", TextView.class);
    target.serviceDetailsExchangeExpressInfo = Utils.findRequiredViewAsType(source, R.id.service_details_exchange_express_info, "field 'serviceDetailsExchangeExpressInfo'", TextView.class);
    // A whole LinearLayout row is clickable here, so a tap anywhere inside it that is not consumed
    // by a child is reported with this row's id.
    view = Utils.findRequiredView(source, R.id.exchange_line_express_info, "field 'exchangeLineExpressInfo' and method 'onViewClicked'");
    target.exchangeLineExpressInfo = Utils.castView(view, R.id.exchange_line_express_info, "field 'exchangeLineExpressInfo'", LinearLayout.class);
    viewExchangeLineExpressInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.serviceDetailsExchangeLineExpress = Utils.findRequiredViewAsType(source, R.id.service_details_exchange_line_express, "field 'serviceDetailsExchangeLineExpress'", LinearLayout.class);
    // Last clickable row; its View field is the final one that unbind() detaches.
    view = Utils.findRequiredView(source, R.id.line_express_info, "field 'lineExpressInfo' and method 'onViewClicked'");
    target.lineExpressInfo = Utils.castView(view, R.id.line_express_info, "field 'lineExpressInfo'", LinearLayout.class);
    viewLineExpressInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must run at most once and only on a fully built binding; typically called when the activity is
   * destroyed.
   */
  @Override
  public void unbind() {
    AfterSaleDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that a repeated call is caught by the check above.
    this.target = null;

    // After this block every bound field in the activity is null, so any later code in the
    // activity that touches these views, such as a delayed network callback, will hit a
    // NullPointerException unless it checks first.
    target.orderAfterSalesBack = null;
    target.serviceDetailsStateText = null;
    target.serviceDetailsStateImg = null;
    target.serviceDetailsStateBar1 = null;
    target.serviceDetailsStateBar2 = null;
    target.serviceDetailsStateBar3 = null;
    target.serviceDetailsStateBar4 = null;
    target.serviceDetailsStateBar5 = null;
    target.serviceDetailsTip = null;
    target.serviceDetailsData = null;
    target.serviceDetailsCopyAddress = null;
    target.serviceDetailsAddress = null;
    target.serviceDetailsNumber = null;
    target.serviceDetailsGoodsImg = null;
    target.cardView = null;
    target.serviceDetailsGoodsName = null;
    target.serviceDetailsGoodsAttr = null;
    target.serviceDetailsGoodsPrice = null;
    target.serviceDetailsGoodsNum = null;
    target.serviceDetailsMessage = null;
    target.serviceDetailsServiceNumber = null;
    target.serviceDetailsCopyNumber = null;
    target.serviceDetailsApplyTime = null;
    target.serviceDetailsServiceType = null;
    target.serviceDetailsReason = null;
    target.serviceDetailsTypeTip = null;
    target.serviceDetailsRefundType = null;
    target.serviceDetailsPersonName = null;
    target.serviceDetailsPersonNumber = null;
    target.serviceDetailsBtnCancel = null;
    target.serviceDetailsRemindDelivery = null;
    target.serviceDetailsBtnIntervention = null;
    target.serviceDetailsBtnUpdateApply = null;
    target.orderApplyAfterBtnSalesOdd = null;
    target.serviceDetailsBtnUpdateExpressNumber = null;
    target.serviceDetailsReturnLineAddress = null;
    target.lineBottomBtn = null;
    target.serviceDetailsRefundMoney = null;
    target.serviceDetailsRefundTopType = null;
    target.serviceDetailsRelRefund = null;
    target.serviceDetailsExpressNumber = null;
    target.serviceDetailsExpressCompany = null;
    target.serviceDetailsLineExpress = null;
    target.serviceDetailsUpdateExpress = null;
    target.serviceDetailsExpressInfo = null;
    target.serviceDetailsExchangeExpressCompany = null;
    target.serviceDetailsExchangeExpressNumber = null;
    target.serviceDetailsExchangeExpressInfo = null;
    target.exchangeLineExpressInfo = null;
    target.serviceDetailsExchangeLineExpress = null;
    target.lineExpressInfo = null;

    // Each listener refers to the activity through target, so removing them drops that path from
    // the views back to the activity; these fields are always non-null here because the
    // constructor assigned all thirteen before returning.
    viewOrderAfterSalesBack.setOnClickListener(null);
    viewOrderAfterSalesBack = null;
    viewServiceDetailsCopyAddress.setOnClickListener(null);
    viewServiceDetailsCopyAddress = null;
    viewServiceDetailsMessage.setOnClickListener(null);
    viewServiceDetailsMessage = null;
    viewServiceDetailsCopyNumber.setOnClickListener(null);
    viewServiceDetailsCopyNumber = null;
    viewServiceDetailsCancel.setOnClickListener(null);
    viewServiceDetailsCancel = null;
    viewServiceDetailsRemindDelivery.setOnClickListener(null);
    viewServiceDetailsRemindDelivery = null;
    viewServiceDetailsIntervention.setOnClickListener(null);
    viewServiceDetailsIntervention = null;
    viewServiceDetailsUpdateApply.setOnClickListener(null);
    viewServiceDetailsUpdateApply = null;
    viewOrderApplyAfterSalesOdd.setOnClickListener(null);
    viewOrderApplyAfterSalesOdd = null;
    viewServiceDetailsUpdateExpressNumber.setOnClickListener(null);
    viewServiceDetailsUpdateExpressNumber = null;
    viewServiceDetailsUpdateExpress.setOnClickListener(null);
    viewServiceDetailsUpdateExpress = null;
    viewExchangeLineExpressInfo.setOnClickListener(null);
    viewExchangeLineExpressInfo = null;
    // After this no field of this binding refers to the activity or its views.
    viewLineExpressInfo.setOnClickListener(null);
    viewLineExpressInfo = null;
  }
}
