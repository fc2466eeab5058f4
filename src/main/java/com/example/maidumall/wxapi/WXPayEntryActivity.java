/*
 * Receives WeChat Pay results: the SDK callback intent goes through api.handleIntent into onResp,
 * both at creation and when a new intent arrives. For a pay response, code 0 shows a success
 * toast. It then queries the server for the order stored under the key WeChatOrderModel, opens the
 * pay-finished screen with the query data and order ids, and closes the cashier. Codes -1 and -2
 * only show a toast. The activity finishes after any pay response, and onDestroy deletes the
 * stored order so it is not queried again.
 */
package com.example.maidumall.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.pay.controller.PayCashierActivity;
import com.example.maidumall.pay.controller.PayFinishActivity;
import com.example.maidumall.pay.model.PayQueryBean;
import com.example.maidumall.pay.model.WeChatOrderModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 此文件用于接收微信回调结果
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        LogUtils.d("微信支付AA", "微信支付结果 回调");
        // The handle is created here and reused by onNewIntent, so that path relies on onCreate
        // having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d("微信支付AA", "微信支付结果 回调AAA");
        // Keeps getIntent in step with the latest callback intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d("微信支付AA", JSON.toJSONString(baseReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // The cast runs before the type check; extData is only logged, and the query uses the
        // stored order instead.
        PayResp resp = ((PayResp) baseResp);
        String out_trade_no = resp.extData;

        LogUtils.d("微信支付BB", JSON.toJSONString(baseResp) + "order_id" + out_trade_no);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // Codes other than 0, -1 and -2 show nothing but still reach finish below.
            switch (baseResp.errCode) {
                case 0:
                    ToastUtil.showShortToast("支付成功");
                    paySuccess();
                    break;
                case -1:
                    Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(this, "用户取消了订单", Toast.LENGTH_SHORT).show();
                    break;
            }
            finish();
        }
    }

    /**
     * 支付成功请求接口
     */
    private void paySuccess() {
        // Read synchronously before finish and onDestroy remove the entry, so the async callback
        // still holds the model; if nothing is stored, no query is sent and no screen opens after
        // the toast.
        WeChatOrderModel weChatOrderModel = (WeChatOrderModel) SPUtils.getObject( this,"WeChatOrderModel");
        if (weChatOrderModel != null) {

            OkGo.<String>post("https://api.example/api/v1/pay/wechat_query")
                    .params("out_trade_no", weChatOrderModel.getOut_trade_no())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.d("微信支付查询", response.body());
                            // The parsed data becomes the extra; the orderIds cast needs
                            // getOrderId to return an ArrayList at runtime.
                            PayQueryBean payQueryBean = JSON.parseObject(response.body(), PayQueryBean.class);

                            //跳转到支付 订单详情
                            Intent intent = new Intent(WXPayEntryActivity.this, PayFinishActivity.class);
                            intent.putExtra("PayQueryBean", payQueryBean.getData());
                            intent.putIntegerArrayListExtra("orderIds", (ArrayList<Integer>) weChatOrderModel.getOrderId());
                            startActivity(intent);
                            // Closes the cashier so back navigation from the finished page does
                            // not return to it.
                            ActivityUtils.finishActivity(PayCashierActivity.class);

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Failure is only logged; no result screen is opened.
                            LogUtils.d("微信支付查询失败", response.body() + response.message());

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every close, whatever the pay result was.
        SPUtils.remove(this,"WeChatOrderModel");
    }
}
