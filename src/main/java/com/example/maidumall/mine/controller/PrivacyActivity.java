/*
 * Shows two privacy switches and keeps them in step with the server. Their starting states come
 * from integer extras in the launching intent, where 1 means on. Each user toggle posts to that
 * switch's own endpoint. The response carries the new value, which is stored in the matching int
 * field and pushed back into the switch while settingFromServer is true, so the listener sends no
 * second request. The back row finishes the screen, and the contact-list row hands off to
 * PermissionUtil.gotoPermission.
 */
package com.example.maidumall.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.PermissionUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.mine.model.PrivacyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 隐私首页
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.privacy_get_mail_list)
    RelativeLayout privacyGetMailList;
    @BindView(R.id.privacy_switch_friend)
    Switch privacySwitchFriend;
    @BindView(R.id.privacy_switch_maybe_friend)
    Switch privacySwitchMaybeFriend;
    @BindView(R.id.privacy_details)
    TextView privacyDetails;

    /**
     * Mirror of each switch as the server last reported it, 1 for on and any other value for off;
     * read from extras in initDataView and replaced on each successful response.
     */
    int contacts_show_order_details,may_show_order_details;

    /**
     * True while a switch is being set from a server response, so the listener sends no request.
     */
    private boolean settingFromServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);

        // initDataView sets the switches before initEvent attaches the listeners, so the initial
        // setChecked calls send no requests.
        initDataView();

        initEvent();
    }

    private void initDataView() {
        // A missing extra defaults to 0, which leaves the switch off.
        may_show_order_details= getIntent().getIntExtra("may_show_order_details",0);
        contacts_show_order_details = getIntent().getIntExtra("contacts_show_order_details",0);

        privacySwitchFriend.setChecked(contacts_show_order_details == 1);
        privacySwitchMaybeFriend.setChecked(may_show_order_details == 1);
    }

    private void initEvent() {
        privacySwitchFriend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (settingFromServer) {
                    return;
                }
                // The request carries no parameters; the new state is taken from the response, not
                // from isChecked.
                OkGo.<String>post("https://api.mall.example/api/v1/user/contacts_show_order_details").execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("隐私设置", "好友可见" + response.body());
                        PrivacyBean privacyBean = JSON.parseObject(response.body(), PrivacyBean.class);
                        if (privacyBean.isStatus()) {
                            contacts_show_order_details = privacyBean.getData().getContacts_show_order_details();
                            // The flag must be raised before setChecked and dropped after it.
                            // setChecked calls this listener synchronously whenever the state
                            // changes, and without the flag that call would post again. If the
                            // server value equals the current state, setChecked fires nothing.
                            settingFromServer = true;
                            privacySwitchFriend.setChecked(contacts_show_order_details == 1);
                            settingFromServer = false;
                        } else {
                            // On a false status only the message is shown, and the switch stays
                            // where the user moved it.
                            ToastUtil.showShortToast(privacyBean.getMsg());
                        }
                    }
                });
            }
        });

        privacySwitchMaybeFriend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (settingFromServer) {
                    return;
                }
                // Same flow as the friend switch, but against the may_show_order_details endpoint
                // and field.
                OkGo.<String>post("https://api.mall.example/api/v1/user/may_show_order_details").execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("隐私设置", "可能认识的人" + response.body());
                        PrivacyBean privacyBean = JSON.parseObject(response.body(), PrivacyBean.class);
                        if (privacyBean.isStatus()) {
                            may_show_order_details = privacyBean.getData().getMay_show_order_details();
                            settingFromServer = true;
                            privacySwitchMaybeFriend.setChecked(may_show_order_details == 1);
                            settingFromServer = false;
                        } else {
                            ToastUtil.showShortToast(privacyBean.getMsg());
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.privacy_back, R.id.privacy_get_mail_list, R.id.privacy_details})
    public void onViewClicked(View view) {
        // Dropped when OnClickUtil.isTooFast reports true.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.privacy_back:
                finish();
                break;
            case R.id.privacy_get_mail_list:
                PermissionUtil.gotoPermission(this);
                break;
            case R.id.privacy_details:
                break;
            default:
                break;
        }
    }
}
