/*
 * Shows the state of the refund request for the order whose id arrives as the orderId extra.
 * netWork fetches the details into serviceDetailsBean, then initView fills the amount, method,
 * order and service numbers and a header. The header comes first from the callback flag and then
 * from status_supplier. A pending request runs a countdown that marks it complete locally when it
 * ends. Buttons ask for customer service intervention, cancel, copy the numbers, or reopen
 * ApplyRefundActivity to edit. Intervention, cancel and edit are refused while is_baihui is 1.
 * onPause cancels the countdown and onResume refetches when one existed.
 */
package com.example.maidumall.afterSale.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.model.ServiceDetailsBean;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.CountDownTimer;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.TimeUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.customerService.model.CustomerInterventionBean;
import com.example.maidumall.customerService.view.CustomerServiceInterventionPopWindow;
import com.example.maidumall.view.FadingScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 描述：退款详情
 */
public class RefundDetailsActivity extends BaseActivity {
    @BindView(R.id.refund_details_back)
    ImageView refundDetailsBack;
    @BindView(R.id.refund_details_text)
    TextView refundDetailsText;
    @BindView(R.id.refund_details_maidu)
    Button refundDetailsMaidu;
    @BindView(R.id.refund_details_money)
    TextView refundDetailsMoney;
    @BindView(R.id.refund_details_type)
    TextView refundDetailsType;
    @BindView(R.id.refund_details_data)
    TextView refundDetailsData;
    @BindView(R.id.refund_details_order)
    TextView refundDetailsOrder;
    @BindView(R.id.refund_details_service)
    TextView refundDetailsService;
    @BindView(R.id.refund_details_line_message)
    LinearLayout refundDetailsLineMessage;
    @BindView(R.id.refund_details_cancel)
    Button refundDetailsCancel;
    @BindView(R.id.line_refund_details_cancel)
    LinearLayout lineRefundDetailsCancel;
    @BindView(R.id.refund_top_ic)
    ImageView topIc;
    @BindView(R.id.refund_details_tip)
    TextView refundDetailsTip;
    @BindView(R.id.order_details_scroll)
    FadingScrollView orderDetailsScroll;
    @BindView(R.id.order_line_header)
    LinearLayout orderLineHeader;
    @BindView(R.id.refund_details_order_copy)
    TextView refundDetailsOrderCopy;
    @BindView(R.id.refund_details_service_copy)
    TextView refundDetailsServiceCopy;
    @BindView(R.id.refund_details_update)
    Button refundDetailsUpdate;


    ServiceDetailsBean serviceDetailsBean; //退款详情实体类
    /**
     * Seconds from the server's current time to the auto-confirm time; for auto 1000 and current
     * 400 it is 600, giving a 600000 ms countdown.
     */
    private long defferenttime;
    /**
     * Stays null until a pending status is rendered; timerCancel checks for null, and onResume
     * treats non-null as the cue to refetch.
     */
    CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rufund_details);
        ButterKnife.bind(this);
        // The views are filled only after the fetch reports status true; on false nothing on
        // screen changes.
        netWork();
    }

    private void initView() {
        MyUtil.setTouchDelegate(refundDetailsBack, 20);
        // The intervention button is always shown dimmed, whatever state follows.
        refundDetailsMaidu.setAlpha(0.5f);
        refundDetailsMoney.setText("¥" + serviceDetailsBean.getData().getMoney());
        // is_baihui 1 means intervention is already under way, and the tap handlers refuse further
        // actions then.
        refundDetailsMaidu.setText(serviceDetailsBean.getData().getIs_baihui() == 1 ? "客服介入中" : "客服介入");
        //退款方式
        if (serviceDetailsBean.getData().getRefund_type() == 1) {
            refundDetailsType.setText("退至代金券");
        } else {
            refundDetailsType.setText("原支付返还");
        }
        //退款状态
        if (serviceDetailsBean.getData().getCallback() == 1) {
            //已经取消退款申请
            topIc.setImageResource(R.mipmap.ic_order_cancel);
            // A callback of 1 overrides status_supplier: amount and method become "/" and "已取消",
            // and the countdown and cancel row are hidden.
            refundDetailsText.setText("退款已取消");
            refundDetailsTip.setText("您已取消退款申请");
            refundDetailsMoney.setText("/");
            refundDetailsType.setText("已取消");
            refundDetailsData.setVisibility(View.GONE);
            lineRefundDetailsCancel.setVisibility(View.GONE);
        } else {
            // Only 1, 2 and 40 are handled; any other value leaves these views as the layout set
            // them, though the order and service numbers are still filled below.
            switch (serviceDetailsBean.getData().getStatus_supplier()) {
                case 1:
                    //待审核
                    defferenttime = serviceDetailsBean.getData().getAuto_confirm_Time() - serviceDetailsBean.getData().getCurrent_time();
                    // Total length is defferenttime × 1000 ms with a tick each second; each tick
                    // shows the remaining time as formatted by TimeUtil.
                    timer = new CountDownTimer(defferenttime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            refundDetailsData.setText("待审核，剩余：" + TimeUtil.formatTime(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // On expiry the request is treated as approved locally, with no
                            // refetch; re-rendering takes the status 2 branch, which hides the
                            // countdown.
                            serviceDetailsBean.getData().setStatus_supplier(2);
                            initView();
                        }
                    };
                    // timerStart does no null check, so it is only called right after the timer is
                    // created here.
                    timerStart();
                    topIc.setImageResource(R.mipmap.order_time);
                    refundDetailsText.setText("退款中");
                    refundDetailsTip.setText("系统已收到您的退款申请，正在审核中。");
                    // The cancel row is visible only while the request awaits review.
                    lineRefundDetailsCancel.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    //退款完成
                    topIc.setImageResource(R.mipmap.ic_order_cancel);
                    refundDetailsData.setVisibility(View.GONE);
                    refundDetailsText.setText("退款完成");
                    refundDetailsTip.setText("系统已通过您的退款申请。");
                    lineRefundDetailsCancel.setVisibility(View.GONE);
                    break;
                case 40:
                    //退款未通过
                    topIc.setImageResource(R.mipmap.ic_order_cancel);
                    refundDetailsText.setText("退款未通过");
                    refundDetailsTip.setText("您的退款申请未通过，如果包裹已在运输途中，请在拒收商品后联系客服处理");
                    refundDetailsMoney.setText("/");
                    refundDetailsType.setText("未通过");
                    refundDetailsData.setVisibility(View.GONE);
                    // A rejected request loses its cancel button but shows the intervention and
                    // edit buttons.
                    refundDetailsCancel.setVisibility(View.GONE);
                    refundDetailsMaidu.setVisibility(View.VISIBLE);
                    refundDetailsUpdate.setVisibility(View.VISIBLE);
                    break;
            }
        }
        //订单编号
        refundDetailsOrder.setText(serviceDetailsBean.getData().getOrder_number());
        //服务单号
        refundDetailsService.setText(serviceDetailsBean.getData().getCode_number());
    }


    /**
     * 请求退款详情
     */
    private void netWork() {
        // A missing extra is sent as order_id 0.
        int orderId = getIntent().getIntExtra("orderId", 0);
        String url = "https://test.mall.example/api/v1/aftersale/detail_to_order";
        OkGo.<String>get(url)
                .params("order_id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("RefundDetail", response.body());
                        serviceDetailsBean = JSON.parseObject(response.body(), ServiceDetailsBean.class);
                        if (serviceDetailsBean.isStatus()) {
                            initView();
                        }
                    }
                });
    }


    public void timerCancel() {
        // The timer exists only once a pending status has been rendered, so screens in other
        // states skip the cancel.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void timerStart() {
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so no tick or finish re-renders views after destruction.
        timerCancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the background, a countdown that onPause stopped starts again from a fresh
        // fetch, so the time left counts the time away.
        if (timer != null) {
            // The refetch re-renders every view, not only the countdown, and builds a new timer if
            // the request is still pending.
            netWork();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticks from updating views once the screen leaves the foreground; onResume fetches
        // again and starts a fresh timer.
        timerCancel();
    }


    @OnClick({R.id.refund_details_back, R.id.refund_details_maidu, R.id.refund_details_cancel, R.id.refund_details_order_copy, R.id.refund_details_service_copy, R.id.refund_details_update})
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.refund_details_back:
                finish();
                break;
            case R.id.refund_details_maidu:
                // The same is_baihui guard appears on cancel and edit, so no action is sent while
                // intervention is open.
                if (serviceDetailsBean.getData().getIs_baihui() == 1) {
                    ToastUtil.showShortToast("客服处理中,请耐心等待");
                    break;
                }
                String url = "https://test.mall.example/api/v1/customer_service/get_intervenes";
                // Loads intervention data for this return; on status true it opens the pop-up
                // anchored to this button and stops the countdown.
                OkGo.<String>get(url)
                        .params("returns_id", serviceDetailsBean.getData().getReturn_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("服务单信息", response.body());
                                CustomerInterventionBean customerInterventionBean=JSON.parseObject(response.body(), CustomerInterventionBean.class);
                                if (customerInterventionBean.isStatus()){
                                    CustomerServiceInterventionPopWindow interventionPopWindow = new CustomerServiceInterventionPopWindow();
                                    interventionPopWindow.popBrand(RefundDetailsActivity.this, refundDetailsMaidu, serviceDetailsBean.getData().getReturn_id(),customerInterventionBean);
                                    timerCancel();
                                }
                            }
                        });
                break;
            case R.id.refund_details_cancel:
                if(serviceDetailsBean.getData().getIs_baihui()==1){
                    ToastUtil.showShortToast("客服处理中,请耐心等待");
                    break;
                }
                String refundUrl = "https://test.mall.example/api/v1/aftersale/reverse_back";
                // On a body containing "true", the callback is set to 1 locally and the screen
                // re-renders as cancelled, with no refetch, then the countdown is stopped.
                OkGo.<String>post(refundUrl)
                        .params("return_id", serviceDetailsBean.getData().getReturn_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("CancelRefund", response.body());
                                if (response.body().contains("true")) {
                                    ToastUtil.showShortToast("取消退款成功");
                                    serviceDetailsBean.getData().setCallback(1);
                                    initView();
                                    timerCancel();
                                }
                            }
                        });
                break;
            case R.id.refund_details_order_copy:
                // Copies the number as currently shown, which is empty until the fetch succeeds.
                MyUtil.copy(this, refundDetailsOrder.getText().toString());
                break;
            case R.id.refund_details_service_copy:
                MyUtil.copy(this, refundDetailsService.getText().toString());
                break;
            case R.id.refund_details_update:
                if(serviceDetailsBean.getData().getIs_baihui()==1){
                    ToastUtil.showShortToast("客服处理中,请耐心等待");
                    break;
                }
                // reasonType 6 is not 5, so with a nonzero return id ApplyRefundActivity submits
                // to the shipped-request edit endpoint; finishing here keeps this stale screen out
                // of the back stack.
                Intent intent = new Intent(this, ApplyRefundActivity.class);
                intent.putExtra("reasonType", 6);
                intent.putExtra("orderId", serviceDetailsBean.getData().getOrder_id());
                intent.putExtra("returnId", serviceDetailsBean.getData().getReturn_id());
                startActivity(intent);
                finish();
                break;
        }
    }
}
