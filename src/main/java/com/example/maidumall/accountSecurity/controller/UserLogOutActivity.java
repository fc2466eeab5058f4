/*
 * Confirms and carries out account cancellation. The cancel button opens a dialog, and only the
 * dialog's confirm action sends the POST. A reply with status true clears the stored sign-in,
 * closes the account-safety screen if it is open, opens login and finishes this screen. A reply
 * with status false shows the server's message and changes nothing, and a failed request shows a
 * fixed toast. The cleanup reaches other screens only through the static fields
 * MineFragment.mineFragment and AccountSafeActivity.intance, and each is null-checked.
 */
package com.example.maidumall.accountSecurity.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.constant.Constants;
import com.example.maidumall.common.util.CustomDialogBuilder;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.mine.controller.MineFragment;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Account cancellation: after a confirmation, posts to the cancel endpoint; on success clears the
 * stored sign-in as the mine tab's log-out does and opens LoginActivity.
 */
public class UserLogOutActivity extends BaseActivity {
    @BindView(R.id.user_log_out_back)
    ImageView userLogOutBack;
    @BindView(R.id.user_log_out_btn)
    Button userLogOutBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_log_out);
        ButterKnife.bind(this);
        MyUtil.setTouchDelegate(userLogOutBack, 20);
    }

    @OnClick({R.id.user_log_out_back, R.id.user_log_out_btn})
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast()) {
            return;
        }
        // Back only finishes the screen; nothing has been sent yet, so leaving here has no effect
        // on the account.
        switch (view.getId()) {
            case R.id.user_log_out_back:
                finish();
                break;
            case R.id.user_log_out_btn:
                // Only the sure listener calls userLogOut; closing the dialog any other way sends
                // nothing.
                new CustomDialogBuilder(this)
                        .title("提示")
                        .message("注销后账户信息将无法恢复，确定注销账户吗？")
                        .cancelText("取消")
                        .sureText("确定注销")
                        .setCancelable(true)
                        .setSureOnClickListener(new CustomDialogBuilder.CustomDialogClickListener() {
                            @Override
                            public void onClick(View v, Dialog dialog) {
                                // Dismissed first, so the dialog is gone while the request runs
                                // and its button cannot send a second request.
                                dialog.dismiss();
                                userLogOut();
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    private void userLogOut() {
        // Sends no parameters of its own; the reply is read as a CurrencyBean with a status flag
        // and a message.
        OkGo.<String>post(Constants.SET_USER_LOG_OUT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("用户注销", response.body());
                        // parseObject maps the body by field name, and the status flag alone
                        // decides between the success and failure branches.
                        CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                        if (currencyBean.isStatus()) {
                            ToastUtil.showShortToast("注销成功");
                            // 与"我的"页退出登录相同的清理：清空存储和浏览记录，关闭主页
                            if (MineFragment.mineFragment != null) {
                                MineFragment.mineFragment.UserLogOut();
                            } else {
                                // Without a live mine fragment, only SPUtils.clear runs, instead
                                // of the fragment's full UserLogOut.
                                SPUtils.clear(UserLogOutActivity.this);
                            }
                            // Finished so that going back from the login screen does not return to
                            // the account-safety screen of a cancelled account.
                            if (AccountSafeActivity.intance != null) {
                                AccountSafeActivity.intance.finish();
                            }
                            // Login is started first and then this screen finishes, so the user
                            // lands on login.
                            IntentUtil.get().goActivity(UserLogOutActivity.this, LoginActivity.class);
                            finish();
                        } else {
                            ToastUtil.showShortToast(currencyBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After a failed request the sign-in is left as it was and the screen
                        // stays open for another try.
                        super.onError(response);
                        ToastUtil.showShortToast("请求失败，请检查网络设置");
                    }
                });
    }
}
