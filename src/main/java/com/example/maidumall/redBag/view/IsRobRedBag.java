/*
 * Two static helpers for the red-packet flow. The first asks the server whether the user passes
 * the payment auth check and hands the boolean result to an IRedBag callback. The second shows a
 * dialog asking the user to bind a bank card. On confirm, that dialog checks the cached UserInfo
 * profile: a user whose is_auth flag is 0 goes to the real-name dialog first, and anyone else goes
 * straight to the bank card screen.
 */
package com.example.maidumall.redBag.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.accountSecurity.controller.BankCardAuthenticationActivity;
import com.example.maidumall.accountSecurity.controller.CardListActivity;
import com.example.maidumall.common.util.CustomDialogBuilder;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.redBag.IRedBag;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class IsRobRedBag {

    public static void isGetRedBag(Context context, IRedBag iRedBag) {
        // The post carries no parameters, and only onSuccess is overridden, so the callback runs
        // only when a response body arrives.
        OkGo.<String>post("https://api.shop.example/api/v1/pay/check_auth").execute(new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                // The parsed status flag is passed to getRedBagSuccess unchanged, so the caller
                // decides what true or false means for grabbing a red packet.
                iRedBag.getRedBagSuccess(currencyBean.isStatus());
            }
        });
    }


    /**
     * 提示绑定银行卡，未实名认证时先弹出实名认证
     */
    public static void bindCardDiglog(final Context context) {
        // The profile is read once, when the dialog is built, and the click listener below
        // captures it, so a profile change made while the dialog is open is not seen.
        final UserInfoBean userInfoBean = (UserInfoBean) SPUtils.getObject(context,"UserInfo");
        new CustomDialogBuilder(context)
                .title("提示")
                .message("您还未绑定银行卡、待绑卡后可继续抢红包！")
                .cancelText("关闭")
                .sureText("去绑卡")
                .setCancelable(true)
                .setSureOnClickListener(new CustomDialogBuilder.CustomDialogClickListener() {
                    @Override
                    public void onClick(View v, Dialog customDialog) {
                        // An is_auth of 0 closes this dialog and opens the real-name dialog. Any
                        // other value opens BankCardAuthenticationActivity and leaves this dialog
                        // as it is.
                        if (userInfoBean.getData().getIs_auth() == 0){
                            customDialog.dismiss();
                            CardListActivity.showRealNameDialog(context);
                        }else {
                            IntentUtil.get().goActivity(context, BankCardAuthenticationActivity.class);

                        }
                    }
                })
                .build()
                .show();
    }
}
