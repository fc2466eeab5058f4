/*
 * Edits the nickname passed in the nickName extra and saves it through set_userinfo. On a true
 * status it returns result code 101 with the saved text in the nickName extra and finishes.
 * PersonDataActivity, which started it with request code 1, reads that pair to update its label. A
 * false status shows the server message and keeps the screen open.
 */
package com.example.maidumall.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 修改名字
 */
public class ReviseNameActivity extends BaseActivity {

    @BindView(R.id.revise_name_edit)
    EditText reviseNameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_name);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // A missing extra gives null, and setText then shows an empty box.
        String nickName = getIntent().getStringExtra("nickName");
        reviseNameEdit.setText(nickName);
    }

    @OnClick({R.id.revise_name_back, R.id.revise_name_clear, R.id.revise_name_commit})
    public void onViewClicked(View view) {
        // Dropped when OnClickUtil.isTooFast reports true.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.revise_name_back:
                finish();
                break;
            case R.id.revise_name_clear:
                // Clear only empties the box; nothing is sent until commit.
                reviseNameEdit.setText("");
                break;
            case R.id.revise_name_commit:
                // The text is sent as typed, with no trimming and no empty check, so an empty box
                // is posted as well.
                OkGo.<String>post("https://api.mall.example/api/v1/user/set_userinfo")
                        .params("nickname", reviseNameEdit.getText().toString()).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                        if (currencyBean.isStatus()) {
                            LogUtils.d("修改名字回传", reviseNameEdit.getText().toString());
                            ToastUtil.showShortToast("修改成功");
                            Intent intent = new Intent();
                            // The saved name goes back under the nickName key that
                            // PersonDataActivity reads in onActivityResult, and 101 is the result
                            // code it checks for.
                            intent.putExtra("nickName",reviseNameEdit.getText().toString());
                            setResult(101,intent);
                            finish();
                        } else {
                            ToastUtil.showShortToast(currencyBean.getMsg());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
