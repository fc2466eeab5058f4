/*
 * Finishes the phone change: the user types a new number and an SMS code and submits both. Two
 * text watchers keep isTelFinish (exactly 11 characters) and isCodeFinish (exactly 6) current,
 * recolor the code button and fade or show the submit label. The code button sends a request only
 * when the number has the right length. Submit posts the number and code and, when the parsed
 * status is true, opens AccountSafeActivity with the new number. The code button's cancle runs
 * when a code request fails and on destroy.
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
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.login.view.VerifyCodeButton;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ChangeBinding3Activity extends BaseActivity {
    @BindView(R.id.change_binding_tel_edit)
    EditText changeBindingTelEdit;
    @BindView(R.id.change_binding_tel_submit_code)
    VerifyCodeButton changeBindingTelSubmitCode;
    @BindView(R.id.change_binding_submit_edit)
    EditText changeBindingSubmitEdit;
    @BindView(R.id.change_binding_tel_submit)
    RelativeLayout changeBindingTelSubmit;
    @BindView(R.id.change_binding_submit_text)
    TextView changeBindingSubmitText;
    /*新手机号是否输入完成*/
    boolean isTelFinish;
    /*验证码是否输入完成*/
    boolean isCodeFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_binding3);
        ButterKnife.bind(this);
        initEvent();

    }

    private void initEvent() {
        changeBindingTelEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked: 11 characters gives the code button the red
                // background, and 10 or 12 give it the gray one.
                if (s.toString().length() == 11) {
                    changeBindingTelSubmitCode.setBackgroundResource(R.drawable.bg_red_btn_eight_radius);
                } else {
                    changeBindingTelSubmitCode.setBackgroundResource(R.drawable.bg_get_code_gray_eight_radius);
                }
                isTelFinish = s.toString().length() == 11;
                // Submit's alpha is worked out here as well, so deleting a digit from a complete
                // number fades submit even when the code is complete.
                changeBindingSubmitText.setAlpha(isTelFinish && isCodeFinish ? 1 : 0.5f);
            }
        });
        changeBindingSubmitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit looks active only with a 6-character code and an 11-character number.
                // This alpha is recomputed when either field changes.
                if (s.toString().length() == 6 && isTelFinish) {
                    changeBindingSubmitText.setAlpha(1);
                } else {
                    changeBindingSubmitText.setAlpha(0.5f);
                }
                // The alpha above uses the current length directly, so setting the flag afterwards
                // does not change its result.
                isCodeFinish = s.toString().length() == 6;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen calls the same cancle used after a failed code request.
        if (changeBindingTelSubmitCode != null) {
            changeBindingTelSubmitCode.cancle();
        }
    }

    @OnClick({R.id.change_binding_submit_close, R.id.change_binding_tel_submit, R.id.change_binding_tel_submit_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_binding_submit_close:
                finish();
                break;
            case R.id.change_binding_tel_submit:
                // Both flags come from the watchers, and whether the code matches is decided by
                // the server.
                if (isTelFinish && isCodeFinish) {
                    OkGo.<String>post("https://test.shop.example/api/v1/user/change_bind_phone")
                            .params("mobile", changeBindingTelEdit.getText().toString())
                            .params("verify_code", changeBindingSubmitEdit.getText().toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                    if (currencyBean.isStatus()) {
                                        ToastUtil.showShortToast("修改成功");
                                        // The new number is read from the edit text when the
                                        // response arrives and passed under "PhoneNumber", so the
                                        // value sent on is whatever the field holds at that
                                        // moment.
                                        IntentUtil.get().goActivityPut(ChangeBinding3Activity.this, AccountSafeActivity.class, "PhoneNumber", changeBindingTelEdit.getText().toString());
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
                    // Asks for the first missing part, the number before the code: for example, a
                    // complete number with a 4-character code asks for the code.
                    ToastUtil.showShortToast(isTelFinish ? "请输入验证码" : "请输入手机号");
                }

                break;
            case R.id.change_binding_tel_submit_code:
                // Without an 11-character number, no request is sent and start is not called.
                if (isTelFinish) {
                    // start runs before sending, and onError undoes it with cancle.
                    changeBindingTelSubmitCode.start();
                    OkGo.<String>post("https://test.shop.example/api/v1/user/bind_mobile_note_vcode")
                            .params("mobile", changeBindingTelEdit.getText().toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The body is only logged, and the toast confirms that the
                                    // request returned.
                                    LogUtils.d("获取验证码", response.body());
                                    ToastUtil.showShortToast("已发送验证码");
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    ToastUtil.showShortToast("获取验证码失败，请重试");
                                    if (changeBindingTelSubmitCode != null) {
                                        changeBindingTelSubmitCode.cancle();
                                    }
                                }
                            });
                } else {
                    ToastUtil.showShortToast("输入正确的手机号");
                }
                break;
        }
    }
}
