/*
 * Shows the account-security screen: it displays a phone number and routes four tappable rows to
 * other screens based on login state. The cached user info is read under the "UserInfo" key
 * through SPUtils once in onCreate. The phone number comes from the "PhoneNumber" intent extra, or
 * from that cached data when the extra is empty. Each tap goes to LoginActivity when there is no
 * cached user or its status is false. Otherwise it opens the real-name, phone-rebinding or
 * UserLogOutActivity screen.
 */
package com.example.maidumall.accountSecurity.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.mine.model.UserInfoBean;

public class AccountSafeActivity extends BaseActivity {

    /**
     * Public static reference to the most recently created instance, assigned in onCreate and
     * never cleared in this class.
     */
    public static AccountSafeActivity intance = null;
    /**
     * Snapshot taken once in onCreate; the real-name and log-out branches read it, so they do not
     * see cache changes made after the screen was created.
     */
    private UserInfoBean userInfoBean;

    @BindView(R.id.account_safe_phone_number)
    TextView accountSafePhoneNumber;

    String phoneNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        // Binding must come after setContentView and before setText below, otherwise
        // accountSafePhoneNumber would still be null.
        ButterKnife.bind(this);
        intance = this;
        userInfoBean = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
        phoneNumber = getIntent().getStringExtra("PhoneNumber");
        // The intent extra wins; the cached phone is used only when the extra is null or empty and
        // a cached user exists, so with neither the view shows whatever the extra held.
        if(StringUtils.isEmpty(phoneNumber) && userInfoBean != null){
            phoneNumber = userInfoBean.getData().getPhone();
        }
        accountSafePhoneNumber.setText(phoneNumber);
    }


    @OnClick({R.id.account_safe_revise_tel, R.id.account_safe_real_name, R.id.account_safe_back,R.id.user_log_out_rl})
    public void onViewClicked(View view) {
        // Drops taps that OnClickUtil judges too close together, on top of the debouncing listener
        // the binding attaches.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.account_safe_back:
                finish();
                break;
            case R.id.account_safe_real_name:
                // A missing cache entry or a false status counts as logged out and sends the user
                // to LoginActivity instead.
                if (userInfoBean == null || !userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(AccountSafeActivity.this, LoginActivity.class);
                } else {
                    IntentUtil.get().goActivity(AccountSafeActivity.this, RealNameAuthenticationActivity.class);
                }
                break;
            case R.id.account_safe_revise_tel: {
                // Re-reads the cache at tap time and shadows the field, so only this branch
                // reflects a login or logout that happened after onCreate.
                UserInfoBean userInfoBean = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
                if (userInfoBean == null || !userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(AccountSafeActivity.this, LoginActivity.class);
                } else {
                    IntentUtil.get().goActivity(AccountSafeActivity.this, ChangeBinding1Activity.class);
                }
                break;
            }
            case R.id.user_log_out_rl:
                if (userInfoBean == null || !userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(AccountSafeActivity.this, LoginActivity.class);
                } else {
                    IntentUtil.get().goActivity(AccountSafeActivity.this, UserLogOutActivity.class);
                }
                break;
        }
    }
}
