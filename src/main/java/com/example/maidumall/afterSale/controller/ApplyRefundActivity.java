/*
 * Screen for submitting a refund request on one order. It reads orderId, reasonType and returnId
 * from the launching Intent, fetches the refundable amount, freight and refund method, and shows
 * them in initView. The reason pop-up stores the chosen reason id and enables the submit button.
 * onViewClicked picks one of three submit endpoints from reasonType and returnId. A response
 * containing "true" opens RefundDetailsActivity for the same order and closes this screen.
 */
package com.example.maidumall.afterSale.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.model.ApplyRefundInfoBean;
import com.example.maidumall.afterSale.view.GetServiceListPopWindow;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 描述：申请退款
 */
public class ApplyRefundActivity extends BaseActivity {
    @BindView(R.id.refund_back)
    ImageView refundBack;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_amount)
    TextView refundAmount;
    @BindView(R.id.refund_details)
    TextView refundDetails;
    @BindView(R.id.refund_type)
    TextView refundType;
    @BindView(R.id.refund_tips)
    TextView refundTips;
    @BindView(R.id.btn_refund)
    Button btnRefund;

    /**
     * Set only by netWork's callback; initView reads it, so initView runs only after a fetch that
     * parsed and reported status true.
     */
    ApplyRefundInfoBean applyRefundInfoBean;
    GetServiceListPopWindow getServiceListPopWindow;
    /**
     * Zero means no reason chosen yet; the pop-up listener sets it, and submitRefund refuses to
     * send while it is still zero.
     */
    int refundReasonId;

    int orderId;
    int reasonType;
    /**
     * Zero, the Intent default, means no existing request, which sends submission to one of the
     * new-request endpoints.
     */
    int returnId;  //退货单id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        orderId = getIntent().getIntExtra("orderId", 0);
        reasonType = getIntent().getIntExtra("reasonType", 0);
        returnId = getIntent().getIntExtra("returnId", 0);
        // A missing extra reads as 0; in that case neither the reason pop-up nor the screen data
        // is set up.
        if (orderId != 0 && reasonType != 0) {
            getServiceListPopWindow = new GetServiceListPopWindow(this, reasonType);
            netWork();
        }
    }

    /**
     * 到库未发货订单申请退货信息
     */
    private void netWork() {
        String url = "https://test.mall.example/api/v1/aftersale/show_info_no_shiped";
        OkGo.<String>get(url)
                .params("order_id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("ApplyRefund", response.body());
                        applyRefundInfoBean = JSON.parseObject(response.body(), ApplyRefundInfoBean.class);
                        // On status false the server's message is toasted and the views keep their
                        // layout defaults.
                        if (applyRefundInfoBean.isStatus()) {
                            initView();
                        } else {
                            ToastUtil.showShortToast(applyRefundInfoBean.getMsg());
                        }
                    }
                });
    }

    private void initView() {
        MyUtil.setTouchDelegate(refundBack, 20);
        // No reason has been picked at first load, so the button starts unclickable; the pop-up
        // listener makes it clickable.
        btnRefund.setClickable(refundReasonId != 0);
        refundAmount.setText("¥" + applyRefundInfoBean.getData().getMoney());
        // With money 50 and freight 6 this reads "不可修改，最多¥50，含发货邮费¥6".
        refundDetails.setText("不可修改，最多¥" + applyRefundInfoBean.getData().getMoney() + "，含发货邮费¥" + applyRefundInfoBean.getData().getTotal_freight());
        // refund_type 1 means a voucher refund and keeps the tips visible; any other value means
        // return to the original payment and hides them.
        if (applyRefundInfoBean.getData().getRefund_type() == 1) {
            refundType.setText("退至代金券");
        } else {
            refundTips.setVisibility(View.GONE);
            refundType.setText("原支付返还");
        }
    }

    /**
     * 提交退款
     *
     * @param url   不同的url
     * @param ID    不同的ID
     * @param value 不同ID的值
     */
    private void submitRefund(String url, String ID, int value) {
        // Second guard beside the unclickable button, so no request goes out without because_id.
        if (refundReasonId == 0) {
            ToastUtil.showShortToast("请先选择退款原因");
            return;
        }
        // ID is the parameter name for the order or return id and value is its value; because_id
        // carries the chosen reason.
        OkGo.<String>post(url)
                .params(ID, value)
                .params("because_id", refundReasonId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("Refund", response.body());
                        LogUtils.d("Refund", "" + refundReasonId);
                        LogUtils.d("Refund", "申请的接口" + url);
                        // Success is judged by the raw body containing "true", not by a parsed
                        // field; finishing keeps back navigation from returning to this form.
                        if (response.body().contains("true")) {
                            IntentUtil.get().goActivityPut(ApplyRefundActivity.this, RefundDetailsActivity.class, "orderId", orderId);
                            finish();
                        } else {
                            ToastUtil.showShortToast("提交失败");
                        }
                    }
                });
    }


    @OnClick({R.id.refund_back, R.id.refund_reason, R.id.btn_refund})
    public void onViewClicked(View view) {
        // Taps that come too soon after the previous one are dropped.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.refund_back:
                finish();
                break;
            case R.id.refund_reason:
                getServiceListPopWindow.popShow(refundReason);
                // The listener is set again on each open; picking a reason stores its id, darkens
                // the text, and enables and restyles the submit button.
                getServiceListPopWindow.setCheckedChangeListener(new GetServiceListPopWindow.OnClickListener() {
                    @Override
                    public void onClick(int id, String name) {
                        refundReason.setText(name);
                        refundReason.setTextColor(Color.parseColor("#262626"));
                        refundReasonId = id;
                        btnRefund.setClickable(true);
                        btnRefund.setBackgroundResource(R.drawable.pop_cancel_btn_red);
                    }
                });
                break;
            case R.id.btn_refund:
                // reasonType 5 is a refund before shipping, keyed by order_id. Otherwise a nonzero
                // returnId edits an existing shipped request by return_id, and zero files a new
                // shipped request by order_id. RefundDetailsActivity opens this screen with
                // reasonType 6 and a return id, which takes the edit path.
                if(reasonType==5){
                    //提交到库未发货订单申请退货信息
                    LogUtils.d("Refund", "未发货仅退款");
                    submitRefund("https://test.mall.example/api/v1/aftersale/order_refund", "order_id", orderId);
                } else {
                    if (returnId != 0) {
                        //提交已发货修改接口
                        LogUtils.d("Refund", "已发货修改申请");
                        submitRefund("https://test.mall.example/api/v1/aftersale/update_order_sent_refund", "return_id", returnId);
                    } else {
                        //提交已发货申请退款
                        LogUtils.d("Refund", "已发货申请退款");
                        submitRefund("https://test.mall.example/api/v1/aftersale/order_sent_refund", "order_id", orderId);
                    }
                }
                break;
        }
    }
}
