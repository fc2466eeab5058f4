/*
 * Handles WeChat SDK responses for the share callback screen. A mini-program launch result is
 * logged and closes the screen. A share result posts a notice to the red-bag share endpoint,
 * carrying an id taken from a sticky EventBus event. That id lives in turnId. It is filled either
 * by reading the sticky event directly in onResp or by EventBus delivering it once onStart
 * registers, and onStop unregisters. Both handled response types are passed on to the base class
 * afterwards.
 */
package com.example.maidumall.wxapi;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.common.constant.MessageEvent;
import com.example.maidumall.common.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXEntryActivity extends WXCallbackActivity{
    /**
     * Red-bag id sent with the share notice; it stays 0 until a red-bag MessageEvent with Integer
     * data arrives.
     */
    int  turnId;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("微信分享回调", JSON.toJSONString(resp));
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp resp1 = (WXLaunchMiniProgram.Resp) resp;
            // extMsg carries the string handed back by the mini program; the activity is finished
            // before the base handler receives the response.
            String respFromH5 = resp1.extMsg;
            LogUtils.d("微信支付回调", "onResp: " + respFromH5);

            finish();
            if ("cancel".equals(respFromH5)) {
            } else if ("fail".equals(respFromH5)) {
            } else {
            }

            super.onResp(resp);
        }
///分享接口
        if (resp.getType()==2){
            // onResp runs from onCreate, before onStart registers for the sticky red-bag event
            MessageEvent event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
            // Reuses onMessage so the same code and Integer checks decide whether turnId changes.
            if (event != null) onMessage(event);
            // turnId is read when params is built, so the value sent is the one set just above;
            // only a successful reply is logged.
            OkGo.<String>post("https://api.example/api/v1/redbags/share_notice")
                    .params("id",turnId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.d("分享通知",response.body() + "turnId==" + turnId);
                        }
                    });
            super.onResp(resp);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessage(MessageEvent messageEvent) {
        // Events with another code, or red-bag events whose data is not an Integer, leave turnId
        // unchanged.
        if (messageEvent.getCode() == MessageEvent.EVENT_MESSAGE_RED_BAG) {
            if (messageEvent.getData() instanceof Integer) {
                turnId = (int) messageEvent.getData();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registering a sticky subscriber makes EventBus deliver the latest sticky MessageEvent at
        // once, so onMessage may run again with the same value.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        // Paired with onStart so EventBus no longer holds this activity once it stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
