/*
 * Checks the user's current phone number with an SMS code before a new one can be bound. On
 * creation it reads the cached user info, shows the number, and clicks the code button itself so a
 * code is requested without a tap; if the user info is missing or its status is false, the screen
 * closes. A text watcher sets isCodeFinish only at exactly six characters. The next button posts
 * the number and code and opens ChangeBinding3Activity only when the parsed status is true. The
 * code button's cancle runs when a code request fails and on destroy.
 */
package com.example.maidumall.accountSecurity.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.login.view.VerifyCodeButton;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ChangeBinding2Activity extends BaseActivity {

    @BindView(R.id.change_binding_tel)
    TextView changeBindingTel;
    @BindView(R.id.change_binding_next_edit)
    EditText changeBindingNextEdit;
    @BindView(R.id.change_binding_tel_next_code)
    VerifyCodeButton changeBindingTelNextCode;
    @BindView(R.id.change_binding_tel_text)
    TextView changeBindingTelText;
    @BindView(R.id.change_binding_tel_next)
    RelativeLayout changeBindingTelNext;
    /**
     * tel is set only from valid cached user info, and both requests send it as "mobile".
     */
    String tel;
    /*验证码是否输入完毕*/
    boolean isCodeFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_binding2);
        ButterKnife.bind(this);
        // The object cached under "UserInfo" must be present and report a true status before its
        // phone is read.
        UserInfoBean userInfo = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
        if (userInfo != null && userInfo.isStatus()) {
            tel = userInfo.getData().getPhone();
            changeBindingTel.setText("请输入" + tel + "收到的短信验证码");
            initEvent();
            // performClick goes through the bound listener, so onClick runs its code-button case
            // exactly as a tap would: start, then the code request for tel.
            changeBindingTelNextCode.performClick();
        } else {
            // The screen closes because without a number there is nothing to send a code to.
            finish();
            ToastUtil.showShortToast("获取用户信息失败，请重试");
        }


    }

    private void initEvent() {
        changeBindingNextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact length counts: 6 characters sets the label to full alpha and
                // isCodeFinish to true, while 5 or 7 characters keep it at 0.5 and false.
                if (s.toString().length() == 6) {
                    changeBindingTelText.setAlpha(1);
                    isCodeFinish = true;
                } else {
                    isCodeFinish = false;
                    changeBindingTelText.setAlpha(0.5f);
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code button's cancle is also called on a failed request, so leaving the screen ends
        // it the same way.
        if (changeBindingTelNextCode != null) {
            changeBindingTelNextCode.cancle();
        }
    }


    @OnClick({R.id.change_binding_tel_next_code, R.id.change_binding_tel_next, R.id.change_binding_tel_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_binding_tel_next_code:
                // start runs before the request is sent, and onError undoes it with cancle so the
                // user can ask again.
                changeBindingTelNextCode.start();
                OkGo.<String>post("https://test.shop.example/api/v1/user/bind_mobile_note_vcode")
                        .params("mobile", tel)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("获取验证码", response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ToastUtil.showShortToast("获取验证码失败，请重试");
                                if (changeBindingTelNextCode != null) {
                                    changeBindingTelNextCode.cancle();
                                }
                            }
                        });
                break;
            case R.id.change_binding_tel_next:
                // This is a length check only, and whether the code matches is left to the server.
                if (isCodeFinish) {

                    OkGo.<String>post("https://test.shop.example/api/v1/user/check_mobile_verify")
                            .params("mobile", tel)
                            .params("verify", changeBindingNextEdit.getText().toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The body is parsed into CurrencyBean, whose status decides
                                    // whether to advance; otherwise its msg is shown.
                                    CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                    if (currencyBean.isStatus()) {
                                        IntentUtil.get().goActivity(ChangeBinding2Activity.this, ChangeBinding3Activity.class);
                                        // finish after opening the next step keeps this screen off
                                        // the back stack.
                                        finish();

                                    } else {
                                        ToastUtil.showShortToast(currencyBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    ToastUtil.showShortToast("请求失败，请检查网络设置");
                                }
                            });
                } else {
                    ToastUtil.showShortToast("填写验证码");
                }
                break;
            case R.id.change_binding_tel_close:
                finish();
                break;
        }
    }
}
