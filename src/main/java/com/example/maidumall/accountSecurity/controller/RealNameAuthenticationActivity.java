/*
 * Collects a real name and an ID-card number and checks them locally before passing them on. The
 * next button reads both fields, refuses an empty name or an ID of any length other than 18, and
 * otherwise moves on to the bank-card step. The back icon only closes the screen.
 */
package com.example.maidumall.accountSecurity.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;

/**
 * Real-name authentication, step 1: takes the real name and ID-card number and hands them to
 * BankCardAuthenticationActivity (extras "name" and "idCard"), which verifies them with a bank
 * card.
 */
public class RealNameAuthenticationActivity extends BaseActivity {
    @BindView(R.id.real_name_back)
    ImageView realNameBack;
    @BindView(R.id.real_name_edit_name)
    EditText realNameEditName;
    @BindView(R.id.real_name_edit_id_card)
    EditText realNameEditIdCard;
    @BindView(R.id.real_name_btn_next)
    Button realNameBtnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        // Must follow setContentView, since the binding looks views up in the decor view; before
        // this call the four fields are null.
        ButterKnife.bind(this);
        MyUtil.setTouchDelegate(realNameBack, 20);
    }

    @OnClick({R.id.real_name_back, R.id.real_name_btn_next})
    public void onViewClicked(View view) {
        // When OnClickUtil.isTooFast() is true the click is dropped entirely, on top of the
        // binding's own debouncing.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.real_name_back:
                finish();
                break;
            case R.id.real_name_btn_next:
                // Both values are trimmed first, so a name of only spaces counts as empty and
                // spaces around the ID do not count toward the 18.
                String name = realNameEditName.getText().toString().trim();
                String idCard = realNameEditIdCard.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtil.showShortToast("请输入真实姓名");
                } else if (idCard.length() != 18) {
                    ToastUtil.showShortToast("请输入正确的身份证号");
                } else {
                    // 认证：姓名与身份证号交给绑卡页，在那里与银行卡一起校验
                    Intent intent = new Intent(this, BankCardAuthenticationActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("idCard", idCard);
                    startActivity(intent);
                    // Finishing removes this step from the back stack, so pressing back on the
                    // bank-card page does not return here.
                    finish();
                }
                break;
        }
    }
}
