/*
 * Runs an Alipay app payment and, once the SDK reports success, confirms it with the server before
 * moving on. pay calls the blocking payV2 on a new thread, then posts the result map to mHandler.
 * When resultStatus is 9000, the handler reads out_trade_no and total_amount and calls
 * aliPayQuery. Its POST either opens PayFinishActivity with the paid amount and the order ids and
 * finishes the activity, or shows a failure toast. The held Activity serves for the SDK call, the
 * dialogs and the navigation.
 */
package com.example.maidumall.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.pay.controller.PayFinishActivity;
import com.example.maidumall.pay.model.PayQueryBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 支付宝支付工具
 */

public class AliPayUtil {
    /**
     * The what codes that mHandler switches on. pay sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private Activity activity;
    /**
     * Order ids forwarded to PayFinishActivity. The constructor replaces this empty list with the
     * caller's list, which must be an ArrayList because aliPayQuery casts it for
     * putIntegerArrayListExtra.
     */
    private List<Integer> orderIds = new ArrayList<>();

    public AliPayUtil(Activity activity, List<Integer> orderIds) {
        this.activity = activity;
        this.orderIds = orderIds;
    }

    public void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // true asks the SDK to show its loading UI. payV2 blocks this background thread
                // until the payment flow ends.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler belongs to the Looper of the thread that constructed this object, so
                // the toasts and startActivity run there rather than on the payment thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付结果查询接口
     */
    public void aliPayQuery(String out_trade_no, String money) {
        OkGo.<String>post("https://api.shop.example/api/v1/pay/alipay_query")
                .params("out_trade_no", out_trade_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("支付宝支付查询接口", response.body());
                        PayQueryBean payQueryBean = JSON.parseObject(response.body(), PayQueryBean.class);
                        if (payQueryBean.isStatus()) {
                            // A true status means the server confirmed the payment. The amount
                            // reported by the SDK is copied into the data so PayFinishActivity can
                            // show it.
                            payQueryBean.getData().setMoney(money);
                            Intent intent = new Intent(activity, PayFinishActivity.class);
                            intent.putExtra("PayQueryBean", payQueryBean.getData());
                            intent.putIntegerArrayListExtra("orderIds", (ArrayList) orderIds);
                            activity.startActivity(intent);
                            // Finishing removes the payment screen, so pressing Back from
                            // PayFinishActivity does not return to it.
                            activity.finish();
                        } else {
                            ToastUtil.showShortToast("支付宝支付失败，请选择其他支付方式");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("微信支付查询失败", response.body() + response.message());
                        // On a network or HTTP error the outcome is unknown, so the user is
                        // pointed to the orders and the screen closes.
                        ToastUtil.showShortToast("支付结果查询失败，请前往订单查看结果");
                        activity.finish();
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Example: a result of
                        // {"alipay_trade_app_pay_response":{"out_trade_no":"A1","total_amount":"9.90"}}
                        // leads to aliPayQuery("A1", "9.90").
                        JSONObject response = JSONObject.parseObject(resultInfo);
                        JSONObject rr = response.getJSONObject("alipay_trade_app_pay_response");
                        // out_trade_no就是订单号
                        String out_trade_no = rr.getString("out_trade_no");
                        // trade_no是支付宝交易号
                        rr.getString("trade_no");
                        // total_amount是支付金额
                        String total_amount = rr.getString("total_amount");

                        aliPayQuery(out_trade_no, total_amount);
                    } else {
                        // resultStatus 非"9000"均按支付失败处理
                        ToastUtil.showShortToastCenter("支付失败，请重新选择支付");
                        LogUtils.d("授权失败AAA", "" + payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(activity, "授权成功" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(activity, "授权失败:" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * onDismiss may be null, which is what the two-argument overload passes. The dialog then has
     * no dismiss callback, and its confirm button only closes it.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确认", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

}
