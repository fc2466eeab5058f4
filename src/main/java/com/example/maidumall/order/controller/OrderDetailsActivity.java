/*
 * Shows one order's details. onResume calls initData, which reads an order id or order number from
 * the Intent, fetches the order and parses it into orderDetailsBean. It then starts a tracking
 * lookup (getExpressInfo), redraws the page through initView and rebuilds a countdown timer.
 * initView chooses titles, icons and visible buttons from order_state and calls isRedBag, isPay
 * and isReturn for the optional sections. onViewClicked sends button presses to other activities
 * or to server calls, and several of these change orderDetailsBean in place and call initView
 * again. Every handler except back, copy, message and remind-delivery reads orderDetailsBean and
 * order_id from the last successful load.
 */
package com.example.maidumall.order.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSalesGoodsListActivity;
import com.example.maidumall.afterSale.controller.ApplyRefundActivity;
import com.example.maidumall.afterSale.controller.RefundDetailsActivity;
import com.example.maidumall.afterSale.view.GetServiceListPopWindow;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.CountDownTimer;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.TimeUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.customerService.controller.CommonProblemActivity;
import com.example.maidumall.express.controller.ExpressDetailsActivity;
import com.example.maidumall.express.model.ExpressDataBean;
import com.example.maidumall.order.model.OrderDetailsBean;
import com.example.maidumall.order.model.OrderDetailsGoodsAdapter;
import com.example.maidumall.pay.controller.PayCashierActivity;
import com.example.maidumall.redBag.controller.RedBagDetailsActivity;
import com.example.maidumall.remark.controller.EvaluateOrderActivity;
import com.example.maidumall.remark.controller.SubmitEvaluationActivity;
import com.example.maidumall.view.FadingScrollView;
import com.google.common.base.Joiner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Each screen refresh reads from orderDetailsBean. Local changes such as a cancel or an expired
 * timer write into that bean, and initView then draws it again.
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.order_details_back)
    ImageView orderDetailsBack;
    @BindView(R.id.top_ic)
    ImageView topIc;
    @BindView(R.id.top_text)
    TextView topText;
    @BindView(R.id.order_details_rec)
    RecyclerView orderDetailsRec;
    @BindView(R.id.order_express_info)
    TextView orderExpressInfo;
    @BindView(R.id.order_details_red_data)
    TextView orderDetailsRedData;
    @BindView(R.id.order_details_red_look)
    TextView orderDetailsRedLook;
    @BindView(R.id.order_details_red_receive)
    TextView orderDetailsRedReceive;
    @BindView(R.id.order_details_all_money)
    TextView orderDetailsAllMoney;
    @BindView(R.id.order_btn_logistics_info)
    Button orderBtnLogisticsInfo;
    @BindView(R.id.order_btn_remind_delivery)
    Button orderBtnRemindDelivery;
    @BindView(R.id.order_btn_yes_receive)
    Button orderBtnYesReceive;
    @BindView(R.id.order_btn_after_finish)
    Button orderBtnAfterFinish;
    @BindView(R.id.order_btn_after)
    Button orderBtnAfter;
    @BindView(R.id.order_btn_service)
    Button orderBtnService;
    @BindView(R.id.order_btn_refund)
    Button orderBtnRefund;
    @BindView(R.id.order_btn_evaluate)
    Button orderBtnEvaluate;
    @BindView(R.id.order_btn_close)
    Button orderBtnClose;
    @BindView(R.id.order_btn_delete)
    Button orderBtnDelete;
    @BindView(R.id.order_btn_go_pay)
    Button orderBtnGoPay;
    @BindView(R.id.order_btn_look_red)
    Button orderBtnLookRed;
    @BindView(R.id.order_btn_money_go)
    Button orderBtnMoneyGo;
    //未支付
    @BindView(R.id.order_details_btn_go_pay)
    Button orderDetailsBtnGoPay;
    @BindView(R.id.order_btn_red_bag)
    Button orderBtnRedBag;
    @BindView(R.id.order_address_name)
    TextView orderAddressName;
    @BindView(R.id.order_address_number)
    TextView orderAddressNumber;
    @BindView(R.id.order_address_info)
    TextView orderAddressInfo;
    @BindView(R.id.order_details_data)
    TextView orderDetailsData;
    @BindView(R.id.order_details_goods_money)
    TextView orderDetailsGoodsMoney;
    @BindView(R.id.order_details_carriage_money)
    TextView orderDetailsCarriageMoney;
    @BindView(R.id.order_details_carriage)
    TextView orderDetailsCarriage;
    @BindView(R.id.order_express_name)
    TextView orderExpressName;
    @BindView(R.id.order_express_number)
    TextView orderExpressNumber;
    @BindView(R.id.order_details_brand_name)
    TextView orderDetailsBrandName;
    @BindView(R.id.order_pay_time)
    TextView orderPayTime;
    @BindView(R.id.order_pay_type)
    TextView orderPayType;
    @BindView(R.id.order_details_id)
    TextView orderDetailsId;
    @BindView(R.id.order_details_time)
    TextView orderDetailsTime;
    @BindView(R.id.order_details_refund_type)
    TextView orderRefundType;
    @BindView(R.id.order_line_carriage)
    LinearLayout lineCarriage;
    @BindView(R.id.line_refund_order)
    LinearLayout lineRefund;
    @BindView(R.id.order_line_pay)
    LinearLayout orderLinePay;
    @BindView(R.id.order_line_express)
    LinearLayout orderLineExpress;
    @BindView(R.id.order_details_line_red)
    LinearLayout orderDetailsLineRed;
    @BindView(R.id.order_details_line_message)
    LinearLayout orderDetailsLineMessage;
    @BindView(R.id.order_details_scroll)
    FadingScrollView orderDetailsScroll;
    @BindView(R.id.order_details_header)
    RelativeLayout orderDetailsHeader;
    @BindView(R.id.line_top)
    LinearLayout lineTop;
    @BindView(R.id.order_details_title)
    TextView orderDetailsTitle;
    @BindView(R.id.order_details_header_back)
    ImageView orderDetailsHeaderBack;
    @BindView(R.id.order_details_pay_tip)
    TextView orderDetailsPayTip;
    @BindView(R.id.order_line_header)
    LinearLayout orderLineHeader;
    /**
     * Countdown for an unpaid order. A new one is built after every successful load. It is
     * cancelled in onPause, in onDestroy, before it is replaced, and after a confirmed receipt.
     */
    CountDownTimer timer;
    /**
     * Seconds left before an unpaid order expires. It is set only when the loaded order_state is
     * 1, so for other states it keeps its earlier value, which starts at 0.
     */
    private long defferenttime;
    /**
     * Stays 0 until a load succeeds. The confirm, delete, cancel, refund and after-sales actions
     * send it, and redBag treats 0 as a failed load.
     */
    private int order_id = 0;
    ExpressDataBean expressDataBean;
    /**
     * Null until the first successful response. The refund, red-bag and pay handlers dereference
     * it without a null check, unlike the logistics and evaluate handlers.
     */
    OrderDetailsBean orderDetailsBean;
    private int lookRedPosition;
//是用订单id请求还是订单号请求的
    int type = 0;
    /**
     * 0为通过订单id获取订单信息
     * 1为通过订单号获取订单信息
     */

    String key;

    /**
     * key is "order_id" or "order_number" and value is the matching Intent extra. initData sends
     * them as one request parameter.
     */
    String value;
    /**
     * Set to true only after a successful delete. It is sent back to the caller in the result
     * Intent.
     */
    private boolean isDelete = false;
    String TAG = "OrderDetails";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Binding must happen before onResume, because initData and its callbacks write to the
        // bound views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again each time this screen returns to the front. After pay, refund
        // or evaluation pages close, the state shown comes from the server rather than from the
        // old bean.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown stops while the page is hidden. The next onResume loads the order again
        // and builds a new timer from the server's current times.
        timerCancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerCancel();
    }

    /**
     * Fills every section from orderDetailsBean. It expects a loaded bean with at least one
     * product, because the brand comes from get(0). Each case only sets the views it touches, so a
     * view made visible by an earlier call stays visible unless a later case sets it GONE.
     */
    private void initView() {
        MyUtil.setTouchDelegate(orderDetailsHeaderBack, 20);
        // The floating header starts fully transparent. It is handed to the scroll view together
        // with lineTop, which the scroll view uses to fade the header.
        orderDetailsHeader.setAlpha(0);
        orderDetailsScroll.setFadingView(orderDetailsHeader);
        orderDetailsScroll.setFadingHeightView(lineTop);

        // The address line joins province, city, area and street with no separators.
        orderAddressName.setText(orderDetailsBean.getData().getPerson());
        orderAddressInfo.setText("地址：" + orderDetailsBean.getData().getProvince_name() +
                orderDetailsBean.getData().getCity_name() +
                orderDetailsBean.getData().getArea_name() +
                orderDetailsBean.getData().getAddress());
        orderAddressNumber.setText(orderDetailsBean.getData().getPhone());
        // The shop name shown comes from the first product only.
        orderDetailsBrandName.setText(orderDetailsBean.getData().getProducts().get(0).getBrand_name());
        orderDetailsId.setText(orderDetailsBean.getData().getOrder_number());
        // The server time is in seconds. Multiplying by 1000L gives milliseconds in long
        // arithmetic, for example 1000 becomes 1000000.
        orderDetailsTime.setText("下单时间：" + TimeUtils.millis2String(orderDetailsBean.getData().getAddtime() * 1000L));
        orderDetailsCarriage.setText(orderDetailsBean.getData().getSend_logname());
        orderExpressNumber.setText(orderDetailsBean.getData().getSend_lognumber());
        orderDetailsGoodsMoney.setText(StringUtils.changTVsize("¥" + orderDetailsBean.getData().getTotal_price()));
        orderDetailsCarriageMoney.setText(StringUtils.changTVsize("¥" + orderDetailsBean.getData().getTotal_freight()));
        orderDetailsAllMoney.setText(StringUtils.changTVsize("¥" + orderDetailsBean.getData().getTotal()));

        List<OrderDetailsBean.DataBean.ProductsBean> products = orderDetailsBean.getData().getProducts();

        // A new adapter is created on every initView call, so the product list is rebuilt after
        // local state changes.
        orderDetailsRec.setAdapter(new OrderDetailsGoodsAdapter(this, products));

        orderDetailsRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list does no nested scrolling, so the outer FadingScrollView scrolls the products
        // together with the rest of the page.
        orderDetailsRec.setNestedScrollingEnabled(false);
        // The refund button label depends on return_info. It shows the supplier's refund progress
        // only when return_info exists and its callback is 2. In every other case it reads "申请退款".
        if (orderDetailsBean.getData().getReturn_info() != null) {
            if (orderDetailsBean.getData().getReturn_info().getCallback() == 2) {
                int status_supplier = orderDetailsBean.getData().getReturn_info().getStatus_supplier();
                // For example, status_supplier 40 gives "退款失败". A value outside 1, 2, 3 and 40
                // leaves whatever label the button had before.
                switch (status_supplier) {
                    case 1:
                        orderBtnRefund.setText("退款中");
                        break;
                    case 2:
                        orderBtnRefund.setText("退款完成");
                        break;
                    case 3:
                        orderBtnRefund.setText("申请退款");
                        break;
                    case 40:
                        orderBtnRefund.setText("退款失败");
                        break;
                    default:
                        break;
                }
            } else {
                orderBtnRefund.setText("申请退款");
            }
        } else {
            orderBtnRefund.setText("申请退款");
        }
        // order_state picks the layout: 0 cancelled, 1 unpaid, 2 leaving the warehouse, 3 shipped,
        // 4 completed with evaluation, 5 completed without evaluation, 6 closed. Any other value
        // closes the page.
        switch (orderDetailsBean.getData().getOrder_state()) {
            //已取消
            case 0:
                topIc.setImageResource(R.mipmap.ic_order_cancel);
                topText.setText("已取消");
                orderDetailsData.setText("取消原因：" + orderDetailsBean.getData().getBecause());
                orderBtnDelete.setVisibility(View.VISIBLE);

                // The cancel and pay buttons that state 1 showed are hidden here. This matters
                // when a cancel or expiry redraws the page without loading it again.
                orderBtnClose.setVisibility(View.GONE);
                orderBtnGoPay.setVisibility(View.GONE);
                orderDetailsBtnGoPay.setVisibility(View.GONE);
                orderDetailsPayTip.setText("需付款：");
                break;
            //未支付
            case 1:
                orderDetailsPayTip.setText("需付款：");
                topIc.setImageResource(R.mipmap.order_time);
                topText.setText("等待付款");
                orderDetailsBtnGoPay.setVisibility(View.VISIBLE);
                // Gives the starting "remaining" text from expiry time minus server time, with
                // precision 3. For example, 1700 and 1000 seconds give a 700000 ms span, shown in
                // at most three units. The timer's ticks later replace this text.
                String fitTimeSpan = TimeUtils.getFitTimeSpan(orderDetailsBean.getData().getInvalid_order() * 1000L
                        , orderDetailsBean.getData().getCurrent_time() * 1000L, 3);
                orderDetailsData.setText("未支付：" + StringUtils.changTVsize("¥" + orderDetailsBean.getData().getRalemoney()) + "   剩余：" + fitTimeSpan);
                orderBtnClose.setVisibility(View.VISIBLE);
                orderBtnGoPay.setVisibility(View.VISIBLE);
                break;
            //出库
            case 2:
                topIc.setImageResource(R.mipmap.ic_order_box);
                // When is_return is 1, the shipment is locked by an after-sales request, so the
                // title notes the lock and the remind-delivery button is hidden.
                if (orderDetailsBean.getData().getIs_return() == 1) {
                    topText.setText("正在出库(锁定)");
                    orderBtnRemindDelivery.setVisibility(View.GONE);
                } else {
                    topText.setText("正在出库");
                    orderBtnRemindDelivery.setVisibility(View.VISIBLE);
                }

                orderDetailsData.setText(orderDetailsBean.getData().getSend_logname());
                //判断是否有红包活动
                orderBtnRefund.setVisibility(View.VISIBLE);
                // The red-bag section and the payment section are only filled for orders that have
                // been paid, that is states 2 to 6.
                isRedBag();
                isPay();
                break;
            //发货
            case 3:
                topIc.setImageResource(R.mipmap.ic_order_truck);
                //发货就可以点击快递信息查询
                orderLineExpress.setVisibility(View.VISIBLE);
                orderDetailsData.setVisibility(View.VISIBLE);
                orderDetailsData.setText(orderDetailsBean.getData().getSend_logname());
                orderExpressName.setText(orderDetailsBean.getData().getSend_logname());
                // When refund_status is 1, the parcel is being intercepted and the confirm-receipt
                // button is not offered.
                if (orderDetailsBean.getData().getRefund_status() == 1) {
                    topText.setText("已发货(正在拦截)");
                } else {
                    topText.setText("已发货");
                    orderBtnYesReceive.setVisibility(View.VISIBLE);
                }
                // Once shipped, the logistics button is styled red as the main action, and the
                // red-bag button is styled gray.
                orderBtnLogisticsInfo.setBackgroundResource(R.drawable.order_details_btn_red);
                orderBtnLogisticsInfo.setTextColor(getResources().getColor(R.color.white));
                orderBtnLookRed.setBackgroundResource(R.drawable.order_details_btn_gray);
                orderBtnLookRed.setTextColor(Color.parseColor("#262626"));
                orderBtnLogisticsInfo.setVisibility(View.VISIBLE);
                orderBtnRefund.setVisibility(View.VISIBLE);
                isRedBag();
                isPay();
                break;
            //交易成功
            case 4:
                topIc.setImageResource(R.mipmap.ic_order_finished);
                topText.setText("交易成功");
                orderBtnEvaluate.setVisibility(View.VISIBLE);
                orderBtnLogisticsInfo.setVisibility(View.VISIBLE);
//                售后或售后完成
                orderBtnService.setVisibility(View.VISIBLE);
                orderDetailsData.setVisibility(View.GONE);
                orderBtnLookRed.setBackgroundResource(R.drawable.order_details_btn_gray);
                orderBtnLookRed.setTextColor(Color.parseColor("#262626"));
                // isReturn runs after the service button was made visible. It may hide that button
                // again and show the after-sales button instead.
                isReturn();
                isRedBag();
                isPay();
                break;
            //交易成功，不显示评价
            case 5:
                topIc.setImageResource(R.mipmap.ic_order_finished);
                topText.setText("交易成功");
                orderBtnLogisticsInfo.setVisibility(View.VISIBLE);
                orderBtnDelete.setVisibility(View.VISIBLE);
                orderDetailsData.setVisibility(View.GONE);
                orderBtnEvaluate.setVisibility(View.GONE);
                isReturn();
                isRedBag();
                isPay();
                break;
            //交易关闭
            case 6:
                topIc.setImageResource(R.mipmap.ic_order_close);
                topText.setText("交易关闭");
                orderBtnMoneyGo.setVisibility(View.VISIBLE);
                // The after-sales-finished button appears only when close_type is 2. Its click
                // handler checks the same condition.
                if (orderDetailsBean.getData().getClose_type() == 2) {
                    orderBtnAfterFinish.setVisibility(View.VISIBLE);
                }
                orderBtnRefund.setVisibility(View.VISIBLE);
                orderBtnDelete.setVisibility(View.VISIBLE);
                lineRefund.setVisibility(View.VISIBLE);
                orderDetailsData.setVisibility(View.GONE);
                lineCarriage.setVisibility(View.GONE);
                orderBtnRemindDelivery.setVisibility(View.GONE);
                // A non-zero turn_id means the refund went to a voucher. Zero means it went back
                // the original way it was paid.
                if (orderDetailsBean.getData().getTurn_id() != 0) {
                    orderRefundType.setText("退至代金券");
                } else {
                    orderRefundType.setText("原支付返还");
                }

                isRedBag();
                isPay();
                break;
            //查询不到当前订单就关闭当前界面，返回上一层
            default:
                // An unknown state shows a toast and closes the page.
                ToastUtil.showShortToast("该订单不存在");
                finish();
                break;
        }
    }

    /**
     * Uses the "order_id" extra when it is present, with type 0. Otherwise it uses "order_number"
     * with type 1. If neither extra exists, value is null, no request is made and the views stay
     * empty.
     */
    private void initData() {
        //根据传进来是订单号还是订单id使用不同的请求参数
        if (getIntent().getStringExtra("order_id") != null) {
//            传的是订单id
            value = getIntent().getStringExtra("order_id");
            key = "order_id";
            type = 0;
        } else {
//            传的是订单号
            value = getIntent().getStringExtra("order_number");
            key = "order_number";
            type = 1;
        }
//      判空再请求网络
        if (value != null) {
            // One GET carries both type and the chosen key. The server uses type to tell which
            // field identifies the order.
            OkGo.<String>get("https://test.mall.example/api/v1/order/detail").params("type", type)
                    .params(key, value)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.d(TAG, response.body());

                            orderDetailsBean = JSON.parseObject(response.body(), OrderDetailsBean.class);
                            if (orderDetailsBean.isStatus()) {
                                //根据快递公司编码和运单号请求物流信息
                                getExpressInfo();

                                // getExpressInfo has been started with this bean, and its answer
                                // arrives separately. order_id must be set before initView and
                                // before any click handler sends it.
                                order_id = orderDetailsBean.getData().getOrder_id();
                                //获取数据后刷新界面
                                initView();

                                //当订单状态为待支付的时候计算剩余支付时间
                                if (orderDetailsBean.getData().getOrder_state() == 1) {
                                    // For example, invalid_order 1700 and current_time 1000 give
                                    // 700 seconds, so the timer below runs for 700000 ms. Both
                                    // times come from the server, so the phone's clock does not
                                    // affect the result.
                                    defferenttime = orderDetailsBean.getData().getInvalid_order() - orderDetailsBean.getData().getCurrent_time();
                                }
                                // A timer is built for every loaded order. onTick and onFinish
                                // check order_state again, so the timer only shows or does
                                // anything for unpaid orders. It replaces the previous timer, which
                                // is cancelled here first.
                                timerCancel();
                                // The timer counts down defferenttime seconds in 1000 ms steps.
                                // For an order that is not unpaid, that is the leftover value,
                                // often 0, and the callbacks below then do nothing.
                                timer = new CountDownTimer(defferenttime * 1000L, 1000L) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                        LogUtils.d(TAG, millisUntilFinished + "");
                                        // State is checked on every tick. After a manual cancel
                                        // sets order_state to 0, the timer keeps running but stops
                                        // writing the text.
                                        if (orderDetailsBean.getData().getOrder_state() == 1) {
                                            String sfen = TimeUtil.formatTime(millisUntilFinished);
                                            orderDetailsData.setText("未支付：" + StringUtils.changTVsize("¥" + orderDetailsBean.getData().getRalemoney()) + "   剩余：" + sfen);
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // When time runs out on an order that is still unpaid, the
                                        // server is asked to cancel it. The local bean is changed
                                        // only if that call succeeds.
                                        if (orderDetailsBean.getData().getOrder_state() == 1) {
                                            OkGo.<String>get("https://test.mall.example/api/v1/order/cancel_order_callback").params("order_id", order_id).execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    // The call counts as successful when the response
                                                    // body contains "true". The page is then redrawn as
                                                    // cancelled with the reason "超时未支付".
                                                    if (response.body().contains("true")) {
                                                        orderDetailsBean.getData().setOrder_state(0);
                                                        orderDetailsBean.getData().setBecause("超时未支付");
                                                        initView();
                                                        LogUtils.d(TAG, "自动取消订单" + response.body());
                                                    }
                                                }
                                            });
                                            // This text is written at once, before the cancel
                                            // request answers. A successful answer then replaces
                                            // it through initView.
                                            orderDetailsData.setText("订单已取消");
                                        }
                                    }
                                };

                                timerStart();

                            } else {
                                ToastUtil.showShortToast(orderDetailsBean.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Sends the carrier code and waybill number from the order to the tracking service. This runs
     * on every load, whatever the order state, and only the first entry returned is written.
     */
    private void getExpressInfo() {
        OkGo.<String>post("https://test.mall.example/api/v1/express_delivery_check").params("com", orderDetailsBean.getData().getSend_logcode())
                .params("num", orderDetailsBean.getData().getSend_lognumber())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("wuliu", response.body());
                        expressDataBean = JSON.parseObject(response.body(), ExpressDataBean.class);
                        if (expressDataBean.isStatus() && !expressDataBean.getData().isEmpty()) {
                            // Only the first tracking entry is shown; a new waybill may have none yet.
                            orderExpressInfo.setText("【" + expressDataBean.getData().get(0).getStatus() + "】" + expressDataBean.getData().get(0).getContext());
                        }
                    }
                });
    }

    /**
     * Safe to call before any timer exists. onPause can run before the first load finishes.
     */
    public void timerCancel() {
        if (null != timer) {
            timer.cancel();
        }
    }

    /**
     * Must only be called after a timer has been assigned. initData calls it right after building
     * one.
     */
    public void timerStart() {
        timer.start();
    }

    /**
     * A single handler for every clickable view. Clicks arriving too quickly are dropped first,
     * and the rest are routed by view id.
     */
    @OnClick({R.id.order_details_back
            , R.id.order_details_header_back
            , R.id.order_btn_logistics_info, R.id.order_btn_remind_delivery
            , R.id.order_btn_yes_receive, R.id.order_details_btn_go_pay
            , R.id.order_btn_after, R.id.order_btn_after_finish
            , R.id.order_btn_service, R.id.order_btn_refund
            , R.id.order_btn_close, R.id.order_btn_delete
            , R.id.order_btn_evaluate, R.id.order_btn_go_pay
            , R.id.order_btn_red_bag
            , R.id.order_btn_money_go
            , R.id.order_btn_look_red, R.id.order_details_red_look
            , R.id.order_line_express
            , R.id.order_details_line_message
            , R.id.order_details_copy
            , R.id.order_details_red_receive})
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            // Opens the help page with this order's id and type 2.
            case R.id.order_details_line_message:
                Intent intent = new Intent(this, CommonProblemActivity.class);
                intent.putExtra("id", order_id);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.order_details_back:
                finish();
                break;
            case R.id.order_details_header_back:
                finish();
                break;
            case R.id.order_details_red_receive:
                redBag();
                break;

            // Copies the order number currently shown, so the copy is empty until the first load
            // fills it.
            case R.id.order_details_copy:
                MyUtil.copy(this, orderDetailsId.getText().toString());
                break;
            //查看物流信息
            case R.id.order_line_express:

            // The express row falls through to this case, so both open the tracking page. Nothing
            // happens when the order has not loaded or its status is false.
            case R.id.order_btn_logistics_info:
                if (orderDetailsBean != null) {
                    if (orderDetailsBean.isStatus()) {
                        Intent intent1 = new Intent(this, ExpressDetailsActivity.class);
                        intent1.putExtra("com", orderDetailsBean.getData().getSend_logcode());
                        intent1.putExtra("num", orderDetailsBean.getData().getSend_lognumber());
                        intent1.putExtra("expressCompany", orderDetailsBean.getData().getSend_logname());
                        intent1.putExtra("receiveAddress", orderDetailsBean.getData().getProvince_name() + orderDetailsBean.getData().getCity_name()
                                + orderDetailsBean.getData().getArea_name() + orderDetailsBean.getData().getAddress());
                        startActivity(intent1);
                    }
                }


                break;
            //提醒发货
            case R.id.order_btn_remind_delivery:

                // Shows only a toast. No request is sent.
                ToastUtil.showShortToast("商城已收到您的发货提醒");

                break;
            //确认收货
            case R.id.order_btn_yes_receive:
                // Confirms receipt with type 2. On success the timer is stopped and the local
                // state is set to 4. initData then loads the order again, and that response calls
                // initView. The two buttons below are hidden at once, without waiting for it.
                OkGo.<String>get("https://test.mall.example/api/v1/order/receipt_order_callback").params("type", 2).params("order_id", order_id).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(TAG, "手动收货" + response.body());
                        if (response.body().contains("true")) {
                            timerCancel();
                            ToastUtil.showShortToast("确认收货成功");
                            orderDetailsBean.getData().setOrder_state(4);
                            initData();
                            //隐藏申请售后
                            orderBtnRefund.setVisibility(View.GONE);
                            //隐藏确认收货
                            orderBtnYesReceive.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showShortToast(response.message());
                        }
                    }
                });


                break;

            //申请退款或查看退款详情
            case R.id.order_btn_refund:

                // When a refund is already recorded (callback 2), this opens the refund details
                // and leaves the case early.
                if (orderDetailsBean.getData().getReturn_info() != null) {
                    if (orderDetailsBean.getData().getReturn_info().getCallback() == 2) {
                        IntentUtil.get().goActivityPut(OrderDetailsActivity.this, RefundDetailsActivity.class, "orderId", order_id);
                        break;
                    }
                }

                // A new refund can only be requested when is_return is 0. Reason type 5 is used
                // while the order is leaving the warehouse and 6 for any other state. This page is
                // closed, and nothing happens when is_return is not 0.
                if (orderDetailsBean.getData().getIs_return() == 0) {
                    Intent intent1 = new Intent(this, ApplyRefundActivity.class);
                    if (orderDetailsBean.getData().getOrder_state() == 2) {
                        intent1.putExtra("reasonType", 5);
                    } else {
                        intent1.putExtra("reasonType", 6);
                    }

                    intent1.putExtra("orderId", order_id);

                    startActivity(intent1);
                    finish();
                }
                break;

            //售后服务
            case R.id.order_btn_service:
                // The service, after-sales and after-sales-finished buttons all open the same
                // after-sales list for this order.
                IntentUtil.get().goActivityPut(OrderDetailsActivity.this, AfterSalesGoodsListActivity.class, "orderId", order_id);
                break;
            //售后申请
            case R.id.order_btn_after:
                IntentUtil.get().goActivityPut(OrderDetailsActivity.this, AfterSalesGoodsListActivity.class, "orderId", order_id);
                break;
            //售后完成
            case R.id.order_btn_after_finish:
                if (orderDetailsBean.getData().getClose_type() == 2) {
                    IntentUtil.get().goActivityPut(OrderDetailsActivity.this, AfterSalesGoodsListActivity.class, "orderId", order_id);
                }
                break;
            //删除当前订单
            case R.id.order_btn_delete:
                // On success the caller gets result code 1 with isDelete true in the extras, and
                // this page closes. If the response does not contain "true", nothing is shown.
                OkGo.<String>post("https://test.mall.example/api/v1/order/delete").params("order_id", order_id).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("order", "delete" + response.body());
                        LogUtils.d("order", "delete" + order_id);
                        if (response.body().contains("true")) {
                            isDelete = true;
                            Intent intent1 = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isDelete", isDelete);
                            intent1.putExtras(bundle); //回传数据给上一个界面
                            // setResult runs before finish, so the result reaches the activity
                            // that started this page.
                            setResult(1, intent1);
                            finish();
                            ToastUtil.showShortToast("删除成功");
                        }
                    }
                });
                break;
            //取消当前订单
            case R.id.order_btn_close:
                // The popup is created with 4 and anchored to the cancel button. The index of the
                // chosen reason is sent as because_id, and its text becomes the cancel reason
                // shown.
                GetServiceListPopWindow window = new GetServiceListPopWindow(this, 4);
                window.popShow(orderBtnClose);
                window.setCheckedChangeListener(new GetServiceListPopWindow.OnClickListener() {
                    @Override
                    public void onClick(int position, String name) {

                        OkGo.<String>post("https://test.mall.example/api/v1/order/clean").params("order_id", order_id).params("because_id", position).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("ORDER_CLEAN", "clean" + response.body());
//                    取消订单成功后刷新界面
                                if (response.body().contains("true")) {
                                    ToastUtil.showShortToast("订单已取消");
                                    // After a successful cancel, the page is redrawn from the
                                    // changed bean without loading it again. The running timer
                                    // stops updating because order_state is no longer 1.
                                    orderDetailsBean.getData().setOrder_state(0);
                                    orderDetailsBean.getData().setBecause(name);
                                    initView();
                                } else {
                                    ToastUtil.showShortToast(response.message());
                                }

                            }
                        });
                    }
                });
                break;
            //评价
            case R.id.order_btn_evaluate:
                if (orderDetailsBean != null) {
                    if (orderDetailsBean.isStatus()) {
                        // An order with several products opens the per-order evaluation list.
                        // Otherwise the first product's details_id and image go straight to the
                        // submit page.
                        if (orderDetailsBean.getData().getProducts().size() > 1) {
                            IntentUtil.get().goActivityPut(this, EvaluateOrderActivity.class, "order_id", order_id);
                        } else {
                            Intent intent1 = new Intent(this, SubmitEvaluationActivity.class);
                            intent1.putExtra("details_id", orderDetailsBean.getData().getProducts().get(0).getDetails_id());
                            intent1.putExtra("goods_img", orderDetailsBean.getData().getProducts().get(0).getImage());
                            startActivity(intent1);
                        }
                    }
                }


                break;

            // Both pay buttons lead to the same goToPay flow.
            case R.id.order_details_btn_go_pay:
                goToPay();

                break;
            case R.id.order_btn_go_pay:
                //去付款
                goToPay();
                break;
            case R.id.order_btn_money_go:
                break;

            case R.id.order_btn_look_red:
                // Both red-bag "look" views open the red-bag details with the same turn_id and
                // red-bag code.
                if (orderDetailsBean.isStatus()) {
                    Intent intent1 = new Intent(OrderDetailsActivity.this, RedBagDetailsActivity.class);
                    intent1.putExtra("TurnId", orderDetailsBean.getData().getTurn_id());
                    intent1.putExtra("RedBagCode", orderDetailsBean.getData().getRedbag_code());
                    startActivity(intent1);
                }
                break;
            case R.id.order_details_red_look:
                if (orderDetailsBean.isStatus()) {
                    Intent intent1 = new Intent(OrderDetailsActivity.this, RedBagDetailsActivity.class);
                    intent1.putExtra("RedBagCode", orderDetailsBean.getData().getRedbag_code());
                    intent1.putExtra("TurnId", orderDetailsBean.getData().getTurn_id());
                    startActivity(intent1);
                }
                break;
            case R.id.order_btn_red_bag:
                redBag();
                break;

        }
    }

    /**
     * Passes the order id and total to the cashier and closes this page. Returning after payment
     * therefore means opening the order again from elsewhere.
     */
    private void goToPay() {
        Intent intent1 = new Intent(this, PayCashierActivity.class);
        intent1.putExtra("order_id", orderDetailsBean.getData().getOrder_id());
        intent1.putExtra("order_money", orderDetailsBean.getData().getTotal());
        startActivity(intent1);
        finish();
    }

    //领取红包
    private void redBag() {
        // This page closes only when an order id has been loaded. With order_id 0 it shows a
        // failure toast instead.
        List<Integer> list = new ArrayList();
        list.add(order_id);
        if (order_id != 0) {
            finish();
        } else {
            ToastUtil.showShortToast("网络请求失败");
        }
    }

    //判断是否有红包
    private void isRedBag() {

        // The red-bag section appears only for orders in the activity. With turn_id 0 (no
        // withdrawal yet), the receive buttons show only for state 2 with is_return 0, and every
        // other state hides the section. A non-zero turn_id shows the earned bonus, which is
        // base_bounty times multiple, so 2 and 3 give 6.
        if (orderDetailsBean.getData().isRed_bag_activity()) {
            orderDetailsLineRed.setVisibility(View.VISIBLE);
            //有参加红包活动
            if (orderDetailsBean.getData().getTurn_id() == 0) {
//                未进行红包提现
                orderBtnLookRed.setVisibility(View.GONE);
//                判断订单是否正在出库且未申请售后
                if (orderDetailsBean.getData().getOrder_state() == 2 && orderDetailsBean.getData().getIs_return() == 0) {
                    orderBtnRedBag.setVisibility(View.VISIBLE);
                    orderDetailsRedReceive.setVisibility(View.VISIBLE);

                } else {
                    orderDetailsLineRed.setVisibility(View.GONE);
                    orderBtnRedBag.setVisibility(View.GONE);
                }
                // Before withdrawal, the text shows only the multiplier, for example "红包x3=奖金".
                orderDetailsRedData.setText("红包x" + orderDetailsBean.getData().getMultiple() + "=" + "奖金");
            } else {
                //                已进行红包提现
                orderDetailsRedData.setText("已获得" + orderDetailsBean.getData().getRedbag().getBase_bounty() * orderDetailsBean.getData().getMultiple() + "元奖金");
                orderDetailsRedLook.setVisibility(View.VISIBLE);
                orderBtnLookRed.setVisibility(View.VISIBLE);
            }

        } else {
//            无红包活动 不显示红包模块
            orderDetailsLineRed.setVisibility(View.GONE);
        }
    }

    //判断支付方式显示模块
    private void isPay() {
        // The payment section is always made visible, then filled from pay_form.
        orderLinePay.setVisibility(View.VISIBLE);
        List<String> payList = new ArrayList<>();
        // Each known code adds one payment name, and unknown codes are skipped. For example,
        // ["A2","U2"] gives "支付宝" and "代金券".
        for (String p : orderDetailsBean.getData().getPay_form()) {
            switch (p) {
                case "A2":
                    payList.add("支付宝");
                    break;
                case "U2":
                    payList.add("代金券");
                    break;
                case "W2":
                    payList.add("微信");
                    break;
                case "C2":
                    payList.add("银行卡");
                    break;
            }
        }
        // Names are joined with "+", so the example gives "支付方式：支付宝+代金券支付". An empty list gives
        // "支付方式：支付".
        orderPayType.setText("支付方式：" + Joiner.on("+").join(payList) + "支付");
        // paytime is in seconds and is converted to milliseconds like the order time.
        orderPayTime.setText("支付时间：" + TimeUtils.millis2String(orderDetailsBean.getData().getPaytime() * 1000L));
    }

    //判断有没有售后
    private void isReturn() {
        // is_return 1 shows the after-sales button and hides the service button, and 0 does the
        // opposite. Exactly one of the two is visible after this call.
        if (orderDetailsBean.getData().getIs_return() == 1) {
            orderBtnAfter.setVisibility(View.VISIBLE);
            orderBtnService.setVisibility(View.GONE);
        } else {
            orderBtnService.setVisibility(View.VISIBLE);
            orderBtnAfter.setVisibility(View.GONE);
        }
    }
}
