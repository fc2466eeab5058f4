/*
 * Connects AfterSalesReturnRefundActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each bound id under a source view and writes the result into
 * the activity. The back button, the reason selector and the submit button also get a debouncing
 * click listener that calls onViewClicked and are remembered in their own fields. The goods
 * summary, reason text, photo list, amount and contact fields and the loading indicator are plain
 * lookups. unbind nulls all twenty activity fields, detaches the three listeners, and throws if
 * called twice.
 */
package com.example.maidumall.afterSale.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.view.ActivityLoadView;

public class AfterSalesReturnRefundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a repeat call.
   */
  private AfterSalesReturnRefundActivity target;

  /**
   * These three fields exist only so unbind can detach the listeners it installed.
   */
  private View view2131232035;

  private View view2131232049;

  private View view2131232042;

  public AfterSalesReturnRefundActivity_ViewBinding(AfterSalesReturnRefundActivity target) {
    // The decor view covers the whole window, so each id is found wherever the layout placed it,
    // provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSalesReturnRefundActivity_ViewBinding(
      final AfterSalesReturnRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view takes two steps: findRequiredView fails with the quoted description if
    // the id is missing, then castView checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.return_refund_back, "field 'returnRefundBack' and method 'onViewClicked'");
    target.returnRefundBack = Utils.castView(view, R.id.return_refund_back, "field 'returnRefundBack'", ImageView.class);
    view2131232035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType throws if its id is missing or the view has another type, so a
    // layout change that drops or retypes any of these views fails at bind time rather than at
    // first use.
    target.returnRefundGoodsImg = Utils.findRequiredViewAsType(source, R.id.return_refund_goods_img, "field 'returnRefundGoodsImg'", ImageView.class);
    target.returnRefundGoodsName = Utils.findRequiredViewAsType(source, R.id.return_refund_goods_name, "field 'returnRefundGoodsName'", TextView.class);
    target.returnRefundTitle = Utils.findRequiredViewAsType(source, R.id.return_refund_title, "field 'returnRefundTitle'", TextView.class);
    target.returnRefundGoodsAttr = Utils.findRequiredViewAsType(source, R.id.return_refund_goods_attr, "field 'returnRefundGoodsAttr'", TextView.class);
    target.returnRefundGoodsPrice = Utils.findRequiredViewAsType(source, R.id.return_refund_goods_price, "field 'returnRefundGoodsPrice'", TextView.class);
    target.returnRefundGoodsNum = Utils.findRequiredViewAsType(source, R.id.return_refund_goods_num, "field 'returnRefundGoodsNum'", TextView.class);
    target.returnRefundNum = Utils.findRequiredViewAsType(source, R.id.return_refund_num, "field 'returnRefundNum'", TextView.class);
    // The reason view is a TextView bound as clickable, and its click goes to the same
    // onViewClicked as back and submit, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.return_refund_reason, "field 'returnRefundReason' and method 'onViewClicked'");
    target.returnRefundReason = Utils.castView(view, R.id.return_refund_reason, "field 'returnRefundReason'", TextView.class);
    view2131232049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText fields here and below only receive references; the binding sets no listeners on
    // them.
    target.returnRefundReasonData = Utils.findRequiredViewAsType(source, R.id.return_refund_reason_data, "field 'returnRefundReasonData'", EditText.class);
    target.lineReturnRefund = Utils.findRequiredViewAsType(source, R.id.line_return_refund, "field 'lineReturnRefund'", LinearLayout.class);
    target.returnRefundPhotoRec = Utils.findRequiredViewAsType(source, R.id.return_refund_photo_rec, "field 'returnRefundPhotoRec'", RecyclerView.class);
    target.returnRefundMoney = Utils.findRequiredViewAsType(source, R.id.return_refund_money, "field 'returnRefundMoney'", TextView.class);
    target.returnRefundMoneyData = Utils.findRequiredViewAsType(source, R.id.return_refund_money_data, "field 'returnRefundMoneyData'", TextView.class);
    target.returnRefundRedData = Utils.findRequiredViewAsType(source, R.id.return_refund_red_data, "field 'returnRefundRedData'", TextView.class);
    target.returnRefundMoneyType = Utils.findRequiredViewAsType(source, R.id.return_refund_money_type, "field 'returnRefundMoneyType'", TextView.class);
    target.returnRefundPersonName = Utils.findRequiredViewAsType(source, R.id.return_refund_person_name, "field 'returnRefundPersonName'", EditText.class);
    target.returnRefundPersonTel = Utils.findRequiredViewAsType(source, R.id.return_refund_person_tel, "field 'returnRefundPersonTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.return_refund_money_btn_submit, "field 'returnRefundMoneyBtnSubmit' and method 'onViewClicked'");
    target.returnRefundMoneyBtnSubmit = Utils.castView(view, R.id.return_refund_money_btn_submit, "field 'returnRefundMoneyBtnSubmit'", Button.class);
    view2131232042 = view;
    // Like the others, the submit listener only forwards the clicked view, so what a submit does
    // is decided in the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loadView is the last lookup and is typed as the app's own ActivityLoadView rather than a
    // platform widget.
    target.loadView = Utils.findRequiredViewAsType(source, R.id.submit_aftersale_indicator, "field 'loadView'", ActivityLoadView.class);
  }

  @Override
  public void unbind() {
    AfterSalesReturnRefundActivity target = this.target;
    // A second call fails at once instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnRefundBack = null;
    target.returnRefundGoodsImg = null;
    target.returnRefundGoodsName = null;
    target.returnRefundTitle = null;
    target.returnRefundGoodsAttr = null;
    target.returnRefundGoodsPrice = null;
    target.returnRefundGoodsNum = null;
    target.returnRefundNum = null;
    target.returnRefundReason = null;
    target.returnRefundReasonData = null;
    target.lineReturnRefund = null;
    target.returnRefundPhotoRec = null;
    target.returnRefundMoney = null;
    target.returnRefundMoneyData = null;
    target.returnRefundRedData = null;
    target.returnRefundMoneyType = null;
    target.returnRefundPersonName = null;
    target.returnRefundPersonTel = null;
    target.returnRefundMoneyBtnSubmit = null;
    target.loadView = null;

    // The view fields are read here after the activity's fields are nulled, and each is cleared
    // right after its listener is removed.
    view2131232035.setOnClickListener(null);
    view2131232035 = null;
    view2131232049.setOnClickListener(null);
    view2131232049 = null;
    view2131232042.setOnClickListener(null);
    view2131232042 = null;
  }
}
