/*
 * Opens the phone-change flow: tapping the phone row opens ChangeBinding2Activity and closes this
 * screen, and the close button only finishes.
 */
package com.example.maidumall.accountSecurity.controller;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;

public class ChangeBinding1Activity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_binding1);
        // Without this bind, neither click id reaches onClick.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.line_change_binding_tel, R.id.change_binding_tel_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_change_binding_tel:
                // finish follows the navigation, so pressing back from the next step does not
                // return here.
                IntentUtil.get().goActivity(this, ChangeBinding2Activity.class);
                finish();
                break;
            case R.id.change_binding_tel_close:
                finish();
                break;
        }
    }
}
