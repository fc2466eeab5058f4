/*
 * Shows one after-sale service order, identified by the "returnId" intent extra. Each onResume
 * fetches the order's details into afterSaleDetailsBean, and initView maps the close flag,
 * supplier status and service type onto texts, a progress-bar image and which sections and buttons
 * are visible. States with a deadline start a countdown through timerStart. When it runs out, the
 * timeout endpoint is called and a successful reply triggers a fresh fetch that redraws the page.
 * getExpressInfo adds the newest tracking line for the return waybill, and onViewClicked routes
 * taps to cancellation, customer-service intervention, waybill entry, re-application and copying;
 * most of these read the bean, so a successful fetch must come first.
 */
package com.example.maidumall.afterSale.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.model.AfterSaleDetailsBean;
import com.example.maidumall.afterSale.model.AfterSaleTimeOutBean;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.CountDownTimer;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.TimeUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.customerService.model.CustomerInterventionBean;
import com.example.maidumall.customerService.view.CustomerServiceInterventionPopWindow;
import com.example.maidumall.express.controller.ExpressDetailsActivity;
import com.example.maidumall.express.controller.ExpressNumberActivity;
import com.example.maidumall.express.model.ExpressDataBean;
import com.google.common.base.Joiner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class AfterSaleDetailsActivity extends BaseActivity {

    /**
     * Parsed response of the latest details fetch, replaced on each successful one. initView,
     * timerStart, getExpressInfo and most click branches read getData() from it, so they need a
     * fetch to have completed and data to be present.
     */
    AfterSaleDetailsBean afterSaleDetailsBean;
    /**
     * Service order id from the launching intent, or 0 when the extra is absent. It is sent to the
     * details, timeout, cancel and intervention endpoints and passed to the waybill and
     * re-application screens, which the click handler does not open while it is 0.
     */
    int returnId = 0;
    /**
     * Only the latest countdown is kept here; timerStart cancels it before building a new one.
     */
    CountDownTimer timer;
    /**
     * Last tracking response from getExpressInfo; only its first entry is shown on screen.
     */
    ExpressDataBean expressDataBean;

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.order_after_sales_back)
    ImageView orderAfterSalesBack;
    @BindView(R.id.service_details_goods_img)
    ImageView serviceDetailsGoodsImg;
    @BindView(R.id.service_details_goods_name)
    TextView serviceDetailsGoodsName;
    @BindView(R.id.service_details_goods_attr)
    TextView serviceDetailsGoodsAttr;
    @BindView(R.id.service_details_goods_num)
    TextView serviceDetailsGoodsNum;
    @BindView(R.id.service_details_goods_price)
    TextView serviceDetailsGoodsPrice;
    @BindView(R.id.service_details_service_type)
    TextView serviceDetailsServiceType;
    @BindView(R.id.service_details_apply_time)
    TextView serviceDetailsApplyTime;
    @BindView(R.id.service_details_service_number)
    TextView serviceDetailsServiceNumber;
    @BindView(R.id.service_details_express_company)
    TextView serviceDetailsExpressCompany;
    @BindView(R.id.service_details_express_number)
    TextView serviceDetailsExpressNumber;
    @BindView(R.id.service_details_type_tip)
    TextView serviceDetailsTypeTip;
    @BindView(R.id.service_details_refund_type)
    TextView serviceDetailsRefundType;
    @BindView(R.id.service_details_person_name)
    TextView serviceDetailsPersonName;
    @BindView(R.id.service_details_person_number)
    TextView serviceDetailsPersonNumber;
    @BindView(R.id.service_details_address)
    TextView serviceDetailsAddress;
    @BindView(R.id.service_details_reason)
    TextView serviceDetailsReason;
    @BindView(R.id.service_details_number)
    TextView serviceDetailsNumber;
    @BindView(R.id.service_details_data)
    TextView serviceDetailsData;
    @BindView(R.id.service_details_exchange_express_company)
    TextView serviceDetailsExchangeExpressCompany;
    @BindView(R.id.service_details_exchange_express_number)
    TextView serviceDetailsExchangeExpressNumber;
    @BindView(R.id.service_details_exchange_express_info)
    TextView serviceDetailsExchangeExpressInfo;
    @BindView(R.id.service_details_state_text)
    TextView serviceDetailsStateText;
    @BindView(R.id.service_details_tip)
    TextView serviceDetailsTip;
    @BindView(R.id.service_details_refund_money)
    TextView serviceDetailsRefundMoney;
    @BindView(R.id.service_details_refund_top_type)
    TextView serviceDetailsRefundTopType;
    @BindView(R.id.service_details_express_info)
    TextView serviceDetailsExpressInfo;
    @BindView(R.id.service_details_state_img)
    ImageView serviceDetailsStateImg;
    @BindView(R.id.service_details_remind_delivery)
    Button serviceDetailsRemindDelivery;
    @BindView(R.id.service_details_intervention)
    Button serviceDetailsBtnIntervention;
    @BindView(R.id.service_details_update_express_number)
    Button serviceDetailsBtnUpdateExpressNumber;
    @BindView(R.id.service_details_update_apply)
    Button serviceDetailsBtnUpdateApply;
    @BindView(R.id.service_details_cancel)
    Button serviceDetailsBtnCancel;
    @BindView(R.id.service_details_return_address)
    LinearLayout serviceDetailsReturnLineAddress;
    @BindView(R.id.service_details_rel_refund)
    RelativeLayout serviceDetailsRelRefund;
    @BindView(R.id.service_details_exchange_line_express)
    LinearLayout serviceDetailsExchangeLineExpress;
    @BindView(R.id.service_details_line_express)
    LinearLayout serviceDetailsLineExpress;
    /**
     * Holds the action buttons. Closed, completed and refund-in-progress states hide this row as a
     * whole instead of hiding each button.
     */
    @BindView(R.id.after_sale_line_bottom_btn)
    LinearLayout lineBottomBtn;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.order_apply_after_sales_odd)
    Button orderApplyAfterBtnSalesOdd;
    @BindView(R.id.line_express_info)
    LinearLayout lineExpressInfo;
    /**
     * Step labels of the progress bar. States dim a pending step with alpha 0.5, rename step 3 or
     * 4 (for example to closed, not passed or warehouse confirmation), and show step 5 in the
     * 31–35 statuses and in completed type 2 orders.
     */
    @BindView(R.id.service_details_state_bar_1)
    TextView serviceDetailsStateBar1;
    @BindView(R.id.service_details_state_bar_2)
    TextView serviceDetailsStateBar2;
    @BindView(R.id.service_details_state_bar_3)
    TextView serviceDetailsStateBar3;
    @BindView(R.id.service_details_state_bar_4)
    TextView serviceDetailsStateBar4;
    @BindView(R.id.service_details_state_bar_5)
    TextView serviceDetailsStateBar5;
    @BindView(R.id.service_details_update_express)
    TextView serviceDetailsUpdateExpress;
    @BindView(R.id.exchange_line_express_info)
    LinearLayout exchangeLineExpressInfo;
    @BindView(R.id.service_details_copy_address)
    TextView serviceDetailsCopyAddress;
    @BindView(R.id.service_details_copy_number)
    TextView serviceDetailsCopyNumber;
    @BindView(R.id.service_details_message)
    TextView serviceDetailsMessage;

    /**
     * Only the id is read here; loading happens in onResume, so the page also refreshes when the
     * user comes back from the waybill or re-application screens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_details);
        ButterKnife.bind(this);
        returnId = getIntent().getIntExtra("returnId", 0);
    }

    /**
     * Refetches on each resume, which also restarts any countdown with the server's current
     * remaining time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        netWork();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while hidden. The next onResume fetches again and starts a fresh
        // timer.
        timerCancel();
    }

    /**
     * Cancels the countdown along with the page so its finish callback does not post the timeout
     * request later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerCancel();
    }

    /**
     * GETs the details for returnId. When status is true, it sets the intervention button label
     * and redraws through initView. When status is false, it closes the page and toasts the server
     * message. Only onSuccess is overridden, so on a failed request the previous bean and views
     * stay as they were.
     */
    private void netWork() {
        OkGo.<String>get("https://test.mall.example/api/v1/aftersale/details")
                .params("return", returnId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("AfterSaleDetails", response.body());
                        LogUtils.d("AfterSaleDetails", returnId + "");
                        afterSaleDetailsBean = JSON.parseObject(response.body(), AfterSaleDetailsBean.class);
                        if (afterSaleDetailsBean.isStatus()) {
                            // is_baihui == 1 selects the "intervention in progress" label. It is
                            // set here rather than in initView, so the redraw after a local cancel
                            // keeps the current label.
                            serviceDetailsBtnIntervention.setText(afterSaleDetailsBean.getData().getIs_baihui() == 1 ? "客服介入中" : "客服介入");
                            initView();
                            //快递
                            if (afterSaleDetailsBean.getData().getReturn_goods_waybill_logistics_code() != null) {
                                // Fires whenever a logistics code is present. Statuses 12, 32, 13
                                // and 33 also call getExpressInfo from initView, so those states
                                // can request tracking twice.
                                getExpressInfo();
                            }
                        } else {
                            finish();
                            ToastUtil.showShortToast(afterSaleDetailsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fills the fields shared by all states, then picks one state layout. callback == 1 takes
     * precedence over status_supplier; otherwise the supplier status, and for some statuses the
     * type, choose texts, progress image, countdown and visible buttons. Views that a branch does
     * not touch keep their current state, so a second call after a local cancel draws the closed
     * layout over what the earlier state had shown.
     */
    private void initView() {
// Widens the back button's touch area by 20 through MyUtil.
MyUtil.setTouchDelegate(orderAfterSalesBack,20);
        Glide.with(this).load(afterSaleDetailsBean.getData().getThumbnail()).into(serviceDetailsGoodsImg);
        serviceDetailsGoodsName.setText(afterSaleDetailsBean.getData().getPname());
        // Attribute values are joined with commas; for example a list of "red" and "XL" shows as
        // "red,XL".
        serviceDetailsGoodsAttr.setText(Joiner.on(",").join(afterSaleDetailsBean.getData().getAttrs()));
        serviceDetailsGoodsNum.setText(String.valueOf(afterSaleDetailsBean.getData().getReturn_num()));
        serviceDetailsGoodsPrice.setText(afterSaleDetailsBean.getData().getPrice_real());

        serviceDetailsServiceNumber.setText(afterSaleDetailsBean.getData().getReturn_code_number());
        serviceDetailsApplyTime.setText(afterSaleDetailsBean.getData().getTime_returns());
        serviceDetailsServiceType.setText(afterSaleDetailsBean.getData().getType_name(afterSaleDetailsBean.getData().getType()));
        serviceDetailsExpressNumber.setText(afterSaleDetailsBean.getData().getReturn_goods_waybill_code_number());
        serviceDetailsExpressCompany.setText(afterSaleDetailsBean.getData().getReturn_goods_waybill_logistics());
        serviceDetailsReason.setText(afterSaleDetailsBean.getData().getReason());
        // Type 2 shows the exchange label with a fixed "replace original item" value. Any other
        // type shows the refund method: refund_type 0 means back to the original payment, and any
        // other value means to a voucher.
        if (afterSaleDetailsBean.getData().getType() == 2) {
            serviceDetailsTypeTip.setText("换货类型");
            serviceDetailsRefundType.setText("更换原商品");
        } else {
            serviceDetailsTypeTip.setText("退款方式");
            serviceDetailsRefundType.setText(afterSaleDetailsBean.getData().getRefund_type() == 0 ? "原支付返还" : "退至代金券");
        }
        serviceDetailsPersonName.setText(afterSaleDetailsBean.getData().getPerson());
        serviceDetailsPersonNumber.setText(afterSaleDetailsBean.getData().getPhone());
        // The four address parts are concatenated without separators, in province, city, area,
        // detail order; the copy-address action reads this same text back.
        serviceDetailsAddress.setText(afterSaleDetailsBean.getData().getReturn_province()
                + afterSaleDetailsBean.getData().getReturn_city()
                + afterSaleDetailsBean.getData().getReturn_area()
                + afterSaleDetailsBean.getData().getReturn_address_info());
        serviceDetailsNumber.setText(afterSaleDetailsBean.getData().getReturn_supplier_phone());
        // Assigned only in the completed (status 2) branch, where it is built from the order's pay
        // forms.
        String payType;

        //服务单是否关闭 1是关闭了
        if (afterSaleDetailsBean.getData().getCallback() == 1) {
            // Same layout as status 3. It is also reached right after a successful cancel, which
            // sets callback to 1 locally and redraws without a refetch.
            serviceDetailsStateText.setText("服务单关闭");
            serviceDetailsStateBar3.setText("已关闭");
            serviceDetailsStateBar3.setAlpha(1f);
            serviceDetailsStateBar4.setVisibility(View.GONE);
            serviceDetailsReturnLineAddress.setVisibility(View.GONE);
            serviceDetailsStateImg.setImageResource(R.mipmap.three_full_bar);
            lineBottomBtn.setVisibility(View.GONE);
            serviceDetailsData.setVisibility(View.GONE);
            serviceDetailsTip.setText("您的服务单已取消，如有需要可重新申请");
            timerCancel();
        } else {
            // Values 1, 2, 3, 10–13, 20, 30–35 and 40 have explicit branches, and 200–206 is
            // handled under default. Any other value leaves only the shared fields filled.
            switch (afterSaleDetailsBean.getData().getStatus_supplier()) {
                case 1://待审核

                    serviceDetailsStateText.setText("待审核");
                    serviceDetailsStateBar2.setAlpha(0.5f);
                    serviceDetailsStateImg.setImageResource(R.mipmap.to_be_reviewed_bar);
                    serviceDetailsStateImg.setPadding(0, 0, 100, 0);
                    timerStart("您的服务单已申请成功，等待审核中");
                    serviceDetailsData.setText("问题描述：" + afterSaleDetailsBean.getData().getNote_returns());

                    serviceDetailsStateBar3.setVisibility(View.GONE);
                    serviceDetailsStateBar4.setVisibility(View.GONE);
                    serviceDetailsReturnLineAddress.setVisibility(View.GONE);
                    serviceDetailsBtnCancel.setVisibility(View.VISIBLE);
                    break;
                case 2://已完成
                    // Pay-form codes are joined with commas, and each known code is replaced by
                    // its display label. For example "wxpay,couponpay" becomes the wallet label
                    // followed by the voucher label, with the comma kept. Unknown codes stay as
                    // they are.
                    payType = Joiner.on(",").join(afterSaleDetailsBean.getData().getPay_form()).
                            replace("balancepay", "余额支付").
                            replace("couponpay", "代金券支付").
                            replace("wxpay", "微信支付").
                            replace("alipay", "支付宝支付");
                    // Within completed orders, type 1 shows the refund panel on a four-step bar,
                    // type 2 shows both the return and the reshipment express sections on a
                    // five-step bar, and type 3 shows the refund panel on a three-step bar without
                    // the return address. Any other type gets only the shared lines after this
                    // switch.
                    switch (afterSaleDetailsBean.getData().getType()) {
                        case 1:
                            serviceDetailsRefundMoney.setText("¥" + afterSaleDetailsBean.getData().getMoney());
                            // The refund method label is followed by the pay forms in parentheses;
                            // for example refund_type 0 and payType "X" give the original-payment
                            // label followed by "(X)".
                            serviceDetailsRefundTopType.setText((afterSaleDetailsBean.getData().getRefund_type() == 0 ? "原支付返还" : "退至代金券") + "(" + payType + ")");
                            serviceDetailsTip.setText("服务已完成，感谢您对星禾的支持。");
                            serviceDetailsRelRefund.setVisibility(View.VISIBLE);
                            serviceDetailsStateImg.setImageResource(R.mipmap.four_full_bar);
                            serviceDetailsLineExpress.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            serviceDetailsLineExpress.setVisibility(View.VISIBLE);
                            serviceDetailsExchangeLineExpress.setVisibility(View.VISIBLE);
                            serviceDetailsTip.setText("商品已重新出库，如有问题可再次申请售后服务");
                            serviceDetailsStateImg.setImageResource(R.mipmap.service_five_five_bar);

                            serviceDetailsStateBar4.setText("仓库确认");
                            serviceDetailsStateBar5.setVisibility(View.VISIBLE);
                            serviceDetailsStateBar5.setText("重新发出");
                            break;
                        case 3:
                            serviceDetailsTip.setText("服务已完成，感谢您对星禾的支持。");
                            serviceDetailsStateImg.setImageResource(R.mipmap.three_full_bar);
                            serviceDetailsStateBar3.setText("处理完成");
                            serviceDetailsStateBar4.setVisibility(View.GONE);
                            serviceDetailsRelRefund.setVisibility(View.VISIBLE);
                            serviceDetailsRefundMoney.setText("¥" + afterSaleDetailsBean.getData().getMoney());
                            serviceDetailsRefundTopType.setText((afterSaleDetailsBean.getData().getRefund_type() == 0 ? "原支付返还" : "退至代金券") + "(" + payType + ")");
                            serviceDetailsReturnLineAddress.setVisibility(View.GONE);
                            break;

                    }
                    // Set after the inner switch, so every completed type shares the title, the
                    // review note and the hidden button row.
                    serviceDetailsStateText.setText("已完成");
                    serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());

                    lineBottomBtn.setVisibility(View.GONE);
                    break;
                // Closed by the supplier: three-step bar ending in closed, no address, no buttons,
                // no details text, and any running countdown stopped.
                case 3://服务单关闭
                    serviceDetailsStateText.setText("服务单关闭");
                    serviceDetailsStateBar3.setText("已关闭");
                    serviceDetailsStateBar3.setAlpha(1f);
                    serviceDetailsStateBar4.setVisibility(View.GONE);
                    serviceDetailsReturnLineAddress.setVisibility(View.GONE);
                    serviceDetailsStateImg.setImageResource(R.mipmap.three_full_bar);
                    lineBottomBtn.setVisibility(View.GONE);
                    serviceDetailsData.setVisibility(View.GONE);
                    serviceDetailsTip.setText("您的服务单已取消，如有需要可重新申请");
                    timerCancel();
                    break;
                // 10, 20, 30 and 40 share the review-rejected layout. It offers intervention,
                // cancel and re-application, and a countdown runs unless customer service is
                // already involved.
                case 10://审核未通过
                case 20:
                case 30://审核未通过
                case 40:
                    serviceDetailsStateText.setText("审核未通过");
                    serviceDetailsStateBar3.setText("未通过");
                    serviceDetailsStateBar4.setVisibility(View.GONE);
                    serviceDetailsStateImg.setImageResource(R.mipmap.three_unpass_bar);
                    serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());

                    serviceDetailsReturnLineAddress.setVisibility(View.GONE);
                    // Shown at half alpha; setAlpha does not disable the view, so taps still reach
                    // onViewClicked.
                    serviceDetailsBtnIntervention.setVisibility(View.VISIBLE);
                    serviceDetailsBtnIntervention.setAlpha(0.5f);
                    serviceDetailsBtnCancel.setVisibility(View.VISIBLE);
                    serviceDetailsBtnUpdateApply.setVisibility(View.VISIBLE);
                    // With is_baihui == 1 the deadline no longer applies, so the static tip
                    // replaces the countdown.
                    if (afterSaleDetailsBean.getData().getIs_baihui() == 1) {
                        serviceDetailsTip.setText("您的服务申请未通过，请完善凭证或联系客服");
                        timerCancel();
                    } else {
                        timerStart("您的服务申请未通过，请完善凭证或联系客服，超时未处理将关闭服务。");
                    }
                    break;
                // Approved and waiting for the goods: steps 3 and 4 are dimmed, a countdown runs
                // to close the order, and the button for entering a waybill number is shown.
                case 11://退回商品,
                    serviceDetailsStateText.setText("请退回商品");
                    serviceDetailsStateBar3.setAlpha(0.5f);
                    serviceDetailsStateBar4.setAlpha(0.5f);
                    serviceDetailsStateImg.setImageResource(R.mipmap.return_goods_bar);
                    serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());
                    timerStart("请您尽快将商品退回并填写运单号，超时将关闭服务单。");

                    serviceDetailsBtnCancel.setVisibility(View.VISIBLE);
                    orderApplyAfterBtnSalesOdd.setVisibility(View.VISIBLE);
                    break;
                // Same as status 11 but on the five-step bar with warehouse confirmation and
                // reshipment as steps 4 and 5.
                case 31:
                    serviceDetailsStateText.setText("请退回商品");
                    serviceDetailsStateBar5.setVisibility(View.VISIBLE);
                    serviceDetailsStateBar3.setAlpha(0.5f);
                    serviceDetailsStateBar4.setAlpha(0.5f);
                    serviceDetailsStateBar5.setAlpha(0.5f);
                    serviceDetailsStateBar4.setText("仓库确认");
                    serviceDetailsStateBar5.setText("重新发出");
                    serviceDetailsStateImg.setImageResource(R.mipmap.service_five_two_bar);
                    serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());
                    timerStart("请您尽快将商品退回并填写运单号，超时将关闭服务单。");

                    serviceDetailsBtnCancel.setVisibility(View.VISIBLE);
                    orderApplyAfterBtnSalesOdd.setVisibility(View.VISIBLE);
                    break;
                // A waybill has been submitted, so tracking is loaded, the express section is
                // shown, the enter-waybill button is hidden and the update-waybill button is shown
                // instead.
                case 12://待仓库确认
                    serviceDetailsStateText.setText("待仓库确认");
                    serviceDetailsStateBar4.setAlpha(0.5f);
                    serviceDetailsStateImg.setImageResource(R.mipmap.wait_confirm_bar);
                    timerStart("您的退货运单已提交，等待仓库收货并确认处理。");
                    serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());
                    // Reads the logistics code and number from the bean and requests tracking,
                    // independent of the check done in netWork.
                    getExpressInfo();
                    serviceDetailsLineExpress.setVisibility(View.VISIBLE);
                    orderApplyAfterBtnSalesOdd.setVisibility(View.GONE);
                    serviceDetailsBtnCancel.setVisibility(View.VISIBLE);
                    serviceDetailsBtnUpdateExpressNumber.setVisibility(View.VISIBLE);
                    break;
                // Five-step counterpart of status 12, with the same tracking request and buttons.
                case 32:
                    serviceDetailsStateText.setText("待仓库确认");
                    serviceDetailsStateBar5.setVisibility(View.VISIBLE);
                    serviceDetailsStateBar4.setAlpha(0.5f);
                    serviceDetailsStateBar5.setAlpha(0.5f);
                    serviceDetailsStateBar4.setText("仓库确认");
                    serviceDetailsStateBar5.setText("重新发出");
                    serviceDetailsStateImg.setImageResource(R.mipmap.service_five_three_bar);
                    timerStart("您的退货运单已提交，等待仓库收货并确认处理。");
                    serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());
                    getExpressInfo();
                    serviceDetailsLineExpress.setVisibility(View.VISIBLE);
                    serviceDetailsBtnCancel.setVisibility(View.VISIBLE);
                    serviceDetailsBtnUpdateExpressNumber.setVisibility(View.VISIBLE);

                    orderApplyAfterBtnSalesOdd.setVisibility(View.GONE);
                    break;
                // The warehouse rejected the returned goods. The user may cancel, ask for
                // intervention or change the waybill, and the countdown depends on is_baihui as in
                // the review-rejected branch.
                case 13://仓库未通过
                case 33:
                    serviceDetailsStateText.setText("仓库未通过");
                    serviceDetailsStateBar4.setText("未通过");
                    serviceDetailsStateImg.setImageResource(R.mipmap.four_full_bar);
                    serviceDetailsBtnCancel.setVisibility(View.VISIBLE);
                    serviceDetailsBtnIntervention.setVisibility(View.VISIBLE);
                    serviceDetailsBtnUpdateExpressNumber.setVisibility(View.VISIBLE);
                    serviceDetailsBtnIntervention.setAlpha(0.5f);
                    getExpressInfo();
                    serviceDetailsLineExpress.setVisibility(View.VISIBLE);
                    serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());

                    if (afterSaleDetailsBean.getData().getIs_baihui() == 1) {
                        serviceDetailsTip.setText("您的服务申请未通过，请完善凭证或联系客服");
                        timerCancel();
                    } else {
                        timerStart("您退回的商品或信息有误，请重新寄回或修改运单信息。");
                    }
                    break;
                // Warehouse confirmed and reshipment pending: no countdown is started, and the tip
                // depends on is_baihui.
                case 34:
                    serviceDetailsStateText.setText("待重新出库");
                    serviceDetailsTip.setText("仓库已确认收货，等待重新出库");
                    serviceDetailsStateBar4.setText("仓库确认");
                    serviceDetailsStateBar5.setVisibility(View.VISIBLE);
                    serviceDetailsStateBar5.setText("重新发出");
                    serviceDetailsStateBar5.setAlpha(0.5f);
                    serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());
                    serviceDetailsStateImg.setImageResource(R.mipmap.service_five_four_bar);
                    serviceDetailsLineExpress.setVisibility(View.VISIBLE);
                    // The only place that makes the button row visible, re-showing it for this
                    // state together with intervention, cancel and the remind button.
                    lineBottomBtn.setVisibility(View.VISIBLE);
                    serviceDetailsBtnIntervention.setVisibility(View.VISIBLE);
                    serviceDetailsBtnCancel.setVisibility(View.VISIBLE);
                    serviceDetailsRemindDelivery.setVisibility(View.VISIBLE);

                    if (afterSaleDetailsBean.getData().getIs_baihui() == 1) {
                        serviceDetailsTip.setText("您的服务申请未通过，请完善凭证或联系客服");
                        timerCancel();
                    } else {
                        serviceDetailsTip.setText("仓库已确认收货，等待重新出库");
                    }
                    break;

                // Reshipped: all five steps are full, both express sections are shown and the
                // button row is hidden.
                case 35://已重新出库
                    serviceDetailsStateText.setText("已重新出库");
                    serviceDetailsTip.setText("商品已重新出库，如有问题可再次申请售后服务");
                    serviceDetailsStateBar4.setText("仓库确认");
                    serviceDetailsStateBar5.setVisibility(View.VISIBLE);
                    serviceDetailsStateBar5.setText("重新发出");
                    serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());

                    serviceDetailsStateImg.setImageResource(R.mipmap.service_five_five_bar);
                    serviceDetailsLineExpress.setVisibility(View.VISIBLE);
                    lineBottomBtn.setVisibility(View.GONE);

                    serviceDetailsExchangeLineExpress.setVisibility(View.VISIBLE);
                    break;
                // Statuses 200 to 206 inclusive mean a refund in progress. For example 203 is
                // drawn by the inner switch, while 207 or 199 fall through with only the shared
                // fields.
                default:


                    // Inside that range only types 1, 3 and 5 get a layout. Type 1 keeps the
                    // express area and hides its text, while types 3 and 5 draw the same
                    // three-step layout.
                    if (200 <= afterSaleDetailsBean.getData().getStatus_supplier() && afterSaleDetailsBean.getData().getStatus_supplier() <= 206) {
                        switch (afterSaleDetailsBean.getData().getType()) {
                            case 1:
                                serviceDetailsStateText.setText("退款中");
                                serviceDetailsStateBar3.setText("商品退回");
                                serviceDetailsStateBar4.setAlpha(0.5f);
                                serviceDetailsStateImg.setImageResource(R.mipmap.wait_confirm_bar);
                                serviceDetailsTip.setText("系统审核已通过，等待银行处理中");
                                serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());
                                serviceDetailsReturnLineAddress.setVisibility(View.GONE);
                                serviceDetailsRelRefund.setVisibility(View.VISIBLE);
                                lineExpressInfo.setVisibility(View.VISIBLE);
                                serviceDetailsExpressInfo.setVisibility(View.GONE);
                                lineBottomBtn.setVisibility(View.GONE);
                                break;
                            case 3:
                                serviceDetailsStateText.setText("退款中");
                                serviceDetailsStateBar3.setText("处理完成");
                                serviceDetailsStateImg.setImageResource(R.mipmap.three_unpass_bar);
                                serviceDetailsTip.setText("系统审核已通过，等待银行处理中");
                                serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());
                                serviceDetailsStateBar4.setVisibility(View.GONE);
                                serviceDetailsReturnLineAddress.setVisibility(View.GONE);
                                serviceDetailsRelRefund.setVisibility(View.VISIBLE);
                                lineBottomBtn.setVisibility(View.GONE);
                                break;
                            case 5:
                                serviceDetailsStateText.setText("退款中");
                                serviceDetailsStateBar3.setText("处理完成");
                                serviceDetailsStateImg.setImageResource(R.mipmap.three_unpass_bar);
                                serviceDetailsTip.setText("系统审核已通过，等待银行处理中");
                                serviceDetailsData.setText("审核意见：" + afterSaleDetailsBean.getData().getNote_supplier());
                                serviceDetailsStateBar4.setVisibility(View.GONE);
                                serviceDetailsReturnLineAddress.setVisibility(View.GONE);
                                serviceDetailsRelRefund.setVisibility(View.VISIBLE);
                                lineBottomBtn.setVisibility(View.GONE);
                                break;
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Shows a deadline tip for the current state. Any earlier countdown is cancelled first, so
     * rapid redraws do not leave two timers writing into the same tip view.
     */
    public void timerStart(String tipData) {
        timerCancel();
        // A residue_time of zero or less means no countdown, so the tip is shown without a
        // remaining-time part.
        if (afterSaleDetailsBean.getData().getResidue_time() <= 0) {
            serviceDetailsTip.setText(tipData);
        } else {
            // residue_time is taken as seconds, so 90 becomes 90,000 ms counted down in 1,000 ms
            // steps.
            timer = new CountDownTimer(afterSaleDetailsBean.getData().getResidue_time() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick appends the remaining time, formatted by TimeUtil, inside a red
                    // font tag; Html.fromHtml turns that tag into a colored span before it is set.
                    String tip = tipData + "剩余<font color = \"#EF240F\">" + TimeUtil.formatTime(millisUntilFinished) + "</font>";
                    serviceDetailsTip.setText(Html.fromHtml(tip));
                }

                @Override
                public void onFinish() {
                    // At zero the server is asked to apply the timeout for this order. On success
                    // netWork refetches, and the new status redraws the page, usually into a
                    // closed state; otherwise the server message is toasted and the page stays as
                    // it is.
                    OkGo.<String>post("https://test.mall.example/api/v1/aftersale/timeout")
                            .params("return_id", returnId)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    AfterSaleTimeOutBean afterSaleTimeOutBean = JSON.parseObject(response.body(), AfterSaleTimeOutBean.class);
                                    if (afterSaleTimeOutBean.isStatus()) {
                                        netWork();
                                    } else {
                                        ToastUtil.showShortToast(afterSaleTimeOutBean.getMsg());
                                    }
                                }
                            });
                }
            };
            timer.start();
        }
    }

    /**
     * Does nothing when no timer has been created. The field keeps the cancelled instance until
     * timerStart replaces it.
     */
    public void timerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * POSTs the return carrier code and waybill number from the bean. When the reply has status
     * true and a non-empty list, the first entry is shown as a bracketed status followed by its
     * text; otherwise the express info text is left unchanged.
     */
    private void getExpressInfo() {
        OkGo.<String>post("https://test.mall.example/api/v1/express_delivery_check")
                .params("com", afterSaleDetailsBean.getData().getReturn_goods_waybill_logistics_code())
                .params("num", afterSaleDetailsBean.getData().getReturn_goods_waybill_code_number())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("wuliu", response.body());
                        expressDataBean = JSON.parseObject(response.body(), ExpressDataBean.class);
                        // isEmpty on getData() expects the list to be present whenever a reply is
                        // parsed.
                        if (expressDataBean.isStatus() && !expressDataBean.getData().isEmpty()) {
                            serviceDetailsExpressInfo.setText("【" + expressDataBean.getData().get(0).getStatus() + "】" + expressDataBean.getData().get(0).getContext());
                        }
                    }
                });
    }

    /**
     * One handler for all listed views, dispatched by view id below.
     */
    @OnClick({2131231687, 2131232129, 2131231545, 2131232146, 2131232130, 2131232128, 2131232170, 2131231700,
            2131232144, 2131232169, 2131232171, 2131231128, 2131232156})
    public void onViewClicked(View view) {
        // OnClickUtil.isTooFast decides whether the tap comes too soon after the previous one; if
        // so, it is ignored, which also stops duplicate requests from double taps.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            // Back closes the page and stops the countdown at once, before onPause would.
            case R.id.order_after_sales_back:
                finish();
                timerCancel();
                break;

            // Cancel is refused while customer service is involved or when status_supplier is
            // above 200. For example, 201 shows the waiting toast, while 200 or 12 sends the
            // cancel request.
            case R.id.service_details_cancel:
                if (afterSaleDetailsBean.getData().getIs_baihui() == 1) {
                    ToastUtil.showShortToast("客服处理中,请耐心等待");
                } else {
                    // The check is strictly greater than 200, so 200 itself still sends the
                    // request, even though the refund-in-progress range in initView starts at 200.
                    if (afterSaleDetailsBean.getData().getStatus_supplier() > 200) {
                        ToastUtil.showShortToast("客服处理中,请耐心等待");
                    } else {
                        OkGo.<String>post("https://test.mall.example/api/v1/aftersale/reverse_back")
                                .params("return_id", returnId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.d("CancelRefund", response.body() + returnId);
                                        // Success is detected by the body containing the text
                                        // "true" rather than by parsing it.
                                        if (response.body().contains("true")) {
                                            ToastUtil.showShortToast("取消售后成功");
                                            // The bean is marked closed locally and initView
                                            // redraws the closed layout without another fetch.
                                            afterSaleDetailsBean.getData().setCallback(1);
                                            timerCancel();
                                            initView();
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.line_express_info://跳转到物流详情
                // Passes the carrier code, waybill number, the displayed return address and the
                // carrier name to the tracking details screen.
                Intent intent = new Intent(this, ExpressDetailsActivity.class);
                intent.putExtra("com", afterSaleDetailsBean.getData().getReturn_goods_waybill_logistics_code());
                intent.putExtra("num", afterSaleDetailsBean.getData().getReturn_goods_waybill_code_number());
                intent.putExtra("receiveAddress", serviceDetailsAddress.getText().toString());
                intent.putExtra("expressCompany", afterSaleDetailsBean.getData().getReturn_goods_waybill_logistics());
                startActivity(intent);
                break;
            // While customer service is involved only a toast appears. Otherwise the intervention
            // data for this order is fetched, and on status true a popup anchored to the
            // intervention button shows it.
            case R.id.service_details_intervention:

                if (afterSaleDetailsBean.getData().getIs_baihui() == 1) {
                    ToastUtil.showShortToast("客服处理中,请耐心等待");
                } else {
                    OkGo.<String>get("https://test.mall.example/api/v1/customer_service/get_intervenes")
                            .params("returns_id", returnId)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    LogUtils.d("服务单信息", response.body());

                                    // The popup gets this activity, the button as anchor, the
                                    // order id and the parsed bean, and is created fresh for each
                                    // successful request.
                                    CustomerInterventionBean bean = JSON.parseObject(response.body(), CustomerInterventionBean.class);
                                    if (bean.isStatus()) {
                                        CustomerServiceInterventionPopWindow popWindow = new CustomerServiceInterventionPopWindow();
                                        popWindow.popBrand(AfterSaleDetailsActivity.this, serviceDetailsBtnIntervention, returnId, bean);
                                    }
                                }
                            });
                }
                break;
            // Opens the waybill entry screen for this order. The enter-waybill and update-express
            // actions below do the same; with id 0 they toast the bean's message instead.
            case R.id.service_details_update_express_number:
                if (returnId != 0) {
                    IntentUtil.get().goActivityPut(this, ExpressNumberActivity.class, "returnId", returnId);
                } else {
                    ToastUtil.showShortToast(afterSaleDetailsBean.getMsg());
                }
                break;

            // Re-application opens the return/refund form with the order id and its type. It is
            // refused while customer service is involved, like cancel and intervention.
            case R.id.service_details_update_apply:
                if (afterSaleDetailsBean.getData().getIs_baihui() == 1) {
                    ToastUtil.showShortToast("客服处理中,请耐心等待");
                } else {
                    if (returnId != 0) {

                        Intent intent1 = new Intent(this, AfterSalesReturnRefundActivity.class);
                        intent1.putExtra("returnId", returnId);
                        intent1.putExtra("returnType", afterSaleDetailsBean.getData().getType());
                        startActivity(intent1);
                        // Stops the countdown on leaving; the next onResume refetches and starts a
                        // fresh one if the state still has a deadline.
                        timerCancel();
                    } else {
                        ToastUtil.showShortToast(afterSaleDetailsBean.getMsg());
                    }
                }
                break;
            // Shows a confirmation toast only; no request is sent from here.
            case R.id.service_details_remind_delivery:
                ToastUtil.showShortToast("星禾已收到您的发货提醒");
                break;
            // Same target and id check as the update-waybill button.
            case R.id.service_details_update_express:
                if (returnId != 0) {
                    IntentUtil.get().goActivityPut(this, ExpressNumberActivity.class, "returnId", returnId);
                } else {
                    ToastUtil.showShortToast(afterSaleDetailsBean.getMsg());
                }
                break;
            case R.id.order_apply_after_sales_odd:
                if (returnId != 0) {
                    IntentUtil.get().goActivityPut(this, ExpressNumberActivity.class, "returnId", returnId);
                } else {
                    ToastUtil.showShortToast(afterSaleDetailsBean.getMsg());
                }
                break;
            // Copies the displayed address, person name and phone joined without separators.
            case R.id.service_details_copy_address:
                MyUtil.copy(this, serviceDetailsAddress.getText().toString() + serviceDetailsPersonName.getText().toString() + serviceDetailsPersonNumber.getText().toString());
                break;
            case R.id.service_details_copy_number:

                // Copies the service order number straight from the bean rather than from the text
                // view.
                MyUtil.copy(this, afterSaleDetailsBean.getData().getReturn_code_number());
                break;
        }
    }
}
