/*
 * Runs phone-number plus SMS-code login. onCreate skips straight to MainActivity when a "token"
 * key is already saved. Otherwise clicks reach onViewClicked, which requests a code, posts the
 * login, or opens an agreement page. Both network actions need isAgree, which is set by tapping
 * the agree radio button. A successful login chains two requests: the login response supplies the
 * token, which is saved and added as a common OkGo header before user info is fetched with it, and
 * MainActivity opens only after that second call succeeds.
 */
package com.example.maidumall.login.controller;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.Md5Util;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.login.model.LoginBean;
import com.example.maidumall.login.view.VerifyCodeButton;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.pushMessage.model.MyPreferences;
import com.example.maidumall.umeng.helper.UMHelper;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_tel)
    EditText etLoginTel;
    @BindView(R.id.et_login_sms)
    EditText etLoginSms;
    @BindView(R.id.btn_get_code)
    VerifyCodeButton btnGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_user_privacy)
    TextView tvUserPrivacy;
    @BindView(R.id.login_close)
    ImageView loginClose;
    @BindView(R.id.user_is_agree_rb)
    RadioButton agreeRb;

    /**
     * Gates both network actions. Only the agree radio click sets it, and nothing here sets it
     * back to false, so one tap unlocks sending codes and logging in for the life of this
     * instance.
     */
    private boolean isAgree = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        MyUtil.setTouchDelegate(loginClose,30);

        // Only the presence of the key is checked, not its value, so any stored token sends the
        // user straight to MainActivity and this screen finishes.
        boolean isKey = SPUtils.contains(this, "token");
        if (isKey == true) {
            IntentUtil.get().goActivity(this, MainActivity.class);
            finish();
        }
    }

    @OnClick({R.id.login_close, R.id.btn_get_code, R.id.btn_login, R.id.tv_user_agreement, R.id.tv_user_privacy, R.id.user_is_agree_rb})
    public void onViewClicked(View view) {

        // Returns before any case runs whenever OnClickUtil.isTooFast() reports true, so rapid
        // repeat taps reach none of the branches below.
        if (OnClickUtil.isTooFast()){
            return;
        }
        switch (view.getId()) {
            case R.id.login_close:
                IntentUtil.get().goActivity(this, MainActivity.class);
                finish();
                break;
            case R.id.btn_get_code:
                // Agreement is checked first, then the number format; the SMS request is posted
                // with the raw phone text only when both pass.
                if (isAgree) {
                    if (isCellphone(etLoginTel.getText().toString())) {
                        OkGo.<String>post("https://test.shop.example/api/v1/send_sms")
                                .params("mobile", etLoginTel.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.d("登录验证码", response.body());
                                        CurrencyBean qrBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                        // The countdown on btnGetCode starts only after the server
                                        // reports success; on a rejection the server's msg is
                                        // shown and the button is not started.
                                        if (qrBean.isStatus()) {
                                            btnGetCode.start();
                                            ToastUtil.showShortToast("验证码已发送");
                                        } else {
                                            ToastUtil.showShortToast(qrBean.getMsg());
                                        }
                                    }
                                });
                    } else {
                        Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "请同意用户隐私协议", Toast.LENGTH_SHORT).show();

                }

                break;
            case R.id.btn_login:
                if (isAgree) {
                    // Unlike the code request, login does not call isCellphone first, and both
                    // fields are posted exactly as typed.
                    OkGo.<String>post("https://test.shop.example/api/v1/login")
                            .params("mobile", etLoginTel.getText().toString())
                            .params("verify_code", etLoginSms.getText().toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    LoginBean loginBean = JSON.parseObject(response.body(), LoginBean.class);
                                    if (loginBean.isStatus()) {
                                        // The token is saved and registered as a common header
                                        // before the user-info call. Later OkGo requests therefore
                                        // carry it, even though this call also sets the header
                                        // itself.
                                        SPUtils.setValue(LoginActivity.this, "token", loginBean.getData());
                                        HttpHeaders headers = new HttpHeaders("token", loginBean.getData());
                                        OkGo.getInstance().addCommonHeaders(headers);
                                        OkGo.<String>get("https://test.shop.example/api/v1/user/get_userinfo")
                                                .headers("token", loginBean.getData())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        UserInfoBean userInfoBean = JSON.parseObject(response.body(), UserInfoBean.class);
                                                        LogUtils.d("登录PushHelper", response.body());

                                                        if (userInfoBean.isStatus()){
                                                            // Stores the parsed user info under "UserInfo" and
                                                            // marks the privacy agreement as accepted. UMHelper
                                                            // is then initialised with the Md5Util digest of the
                                                            // user id as text, so id 42 is hashed as "42".
                                                            SPUtils.setObject(LoginActivity.this, "UserInfo", userInfoBean);
                                                            MyPreferences.getInstance(LoginActivity.this).setAgreePrivacyAgreement(true);
                                                            UMHelper.init(LoginActivity.this,
                                                                    Md5Util.getStringMd5(String.valueOf(userInfoBean.getData().getId())));

                                                            // finish() takes the login screen out of the back
                                                            // stack once MainActivity is launched with request
                                                            // code 1001.
                                                            IntentUtil.get().goActivityResultKill(LoginActivity.this, MainActivity.class, 1001);
                                                            finish();
                                                        }else {
                                                            // In this branch the token stays saved and in the
                                                            // common headers, and only a toast is shown.
                                                            ToastUtil.showShortToast("登录超时，请重试");
                                                        }

                                                    }
                                                });
                                    } else {
                                        ToastUtil.showShortToast(loginBean.getMsg());
                                    }
                                }
                            });
                }else {
                    ToastUtil.showShortToast("请同意用户隐私协议");
                }
                break;
            case R.id.tv_user_agreement: //用户协议
                // The user agreement comes from a bundled asset file and the privacy agreement
                // from the network. Both go to UserAgreementActivity under the "Url" extra, which
                // it reads.
                IntentUtil.get().goActivityPut(this, UserAgreementActivity.class,"Url","file:///android_asset/user_agreement.html");
                break;
            case R.id.tv_user_privacy:
                //用户隐私协议
                IntentUtil.get().goActivityPut(this, UserAgreementActivity.class,"Url","http://test.shop.example/api/agreement");

                break;

            case R.id.user_is_agree_rb:


                isAgree = true;
                break;

        }

    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only the back key's down event: the user goes to MainActivity, and returning
        // without calling super skips the default back handling for that event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            IntentUtil.get().goActivity(this, MainActivity.class);
            finish();
            return false;

        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (btnGetCode != null) {
            btnGetCode.cancle();
        }
    }


    /**
     * Accepts exactly 11 digits: an allowed three-digit prefix followed by eight more.
     * "13812345678" matches through 13[0-9]. "12012345678" fails because no branch starts with 12,
     * and "1381234567" fails with only seven trailing digits.
     */
    public static boolean isCellphone(String str) {
        Pattern pattern = Pattern.compile("^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }


}
