/*
 * Shows the user's withdrawable, total and frozen amounts and lets them request a withdrawal.
 * initDataView loads the cached user info from SPUtils and then fires two independent requests.
 * The first fetches the bank card list. The second fetches the member amounts, fills three text
 * views, and stores the parsed withdrawable amount in balance. onViewClicked reads that field to
 * decide whether the cash-out button opens the confirmation dialog built in cashOut, whose confirm
 * button posts the withdrawal.
 */
package com.example.maidumall.mine.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.accountSecurity.model.BankCardListBean;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.CustomDialogBuilder;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.mine.model.SeleceMeberBean;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class BalanceActivity extends BaseActivity {

    UserInfoBean userInfoBean;
    @BindView(R.id.balance_back)
    ImageView balanceBack;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.balance_details)
    TextView balanceDetails;
    @BindView(R.id.cash_out)
    Button cashOut;
    @BindView(R.id.tv_faq)
    TextView tvFaq;
    @BindView(R.id.tv_balance_all)
    TextView tvBalanceAll;
    @BindView(R.id.tv_balance_freeze)
    TextView tvBalanceFreeze;
    @BindView(R.id.tv_bind_card_tip)
    TextView tvBindCardTip;
    /**
     * Stays 0 until the member query succeeds, because that callback is the only place it is
     * assigned.
     */
    float balance;
    /**
     * Text for the confirmation dialog that cashOut shows.
     */
    String cashMessage = "您的奖金将提现至银行卡，36小时之内到账。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Binding has to follow setContentView so the annotated views exist, and come before
        // initDataView because its callbacks write into those views.
        ButterKnife.bind(this);
        initDataView();
    }

    private void initDataView() {
        userInfoBean = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
        // 检测当前是否绑定银行卡
        OkGo.<String>get("https://test.shop.example/api/v1/bank/cards")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("银行卡列表", response.body());
                        BankCardListBean bankCardListBean = JSON.parseObject(response.body(), BankCardListBean.class);
                        bankCardListBean.isStatus();
                    }
                });
        // 总资产信息
        OkGo.<String>post("https://test.shop.example/api/v1/pay/select_member")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("奖金详情", response.body());
                        SeleceMeberBean seleceMeberBean = JSON.parseObject(response.body(), SeleceMeberBean.class);
                        // If the body did not parse (null bean) or the server reports a false
                        // status, a toast shows the server's msg, or a generic text when there is
                        // no bean, and the screen closes.
                        if (seleceMeberBean != null && seleceMeberBean.isStatus()) {
                            // Each amount is shown exactly as the server sent it, with a yuan sign
                            // in front; no number formatting is applied.
                            tvBalance.setText("¥" + seleceMeberBean.getData().getHf_money());
                            tvBalanceAll.setText("¥" + seleceMeberBean.getData().getAll_money());
                            tvBalanceFreeze.setText("¥" + seleceMeberBean.getData().getMd_money());
                            // Parsed from hf_money, the balance shown in tvBalance and withdrawn.
                            // Float.valueOf throws on null or non-numeric text. For example,
                            // "12.50" gives 12.5f and shows the tip, while "0" gives 0.0f and
                            // hides it.
                            balance = Float.valueOf(seleceMeberBean.getData().getHf_money());
                            tvBindCardTip.setVisibility(balance > 0 ? View.VISIBLE : View.GONE);
                        } else {
                            ToastUtil.showShortToast(seleceMeberBean == null ? "获取数据失败，请重试" : seleceMeberBean.getMsg());
                            finish();
                        }
                    }
                });

    }


    private void cashOut() {
        // Only the sure button sends a request; closing the dialog any other way sends nothing.
        new CustomDialogBuilder(this)
                .message(cashMessage)
                .cancelText("取消")
                .sureText("确认")
                .setCancelable(true)
                .setSureOnClickListener(new CustomDialogBuilder.CustomDialogClickListener() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        // The dialog is dismissed on every outcome: a true status, a false status
                        // (which shows the server's msg), and a network error.
                        OkGo.<String>post("https://test.shop.example/api/v1/pay/hf_withdraw")
                                .params("money", tvBalance.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                        if (currencyBean.isStatus()) {
                                            ToastUtil.showShortToast("申请提现成功，36小时内到账");
                                            dialog.dismiss();
                                        }else {
                                            dialog.dismiss();
                                            ToastUtil.showShortToast(currencyBean.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        ToastUtil.showShortToast("申请提现失败，请重试");
                                        dialog.dismiss();
                                    }
                                });
                    }
                })
                .build()
                .show();
    }

    @OnClick({R.id.balance_back, R.id.balance_details, R.id.tv_faq, R.id.cash_out})
    public void onViewClicked(View view) {
        // The click is dropped when OnClickUtil.isTooFast() returns true; this check runs in
        // addition to the debouncing listener that the binding class installs.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.balance_back:
                finish();
                break;
            case R.id.balance_details:
                IntentUtil.get().goActivity(this, BalanceListActivity.class);
                break;
            case R.id.cash_out:
                // Uses the balance parsed from hf_money, so it is 0 before the member query
                // returns or if it failed.
                if (balance > 0) {
                    cashOut();
                } else {
                    ToastUtil.showShortToast("当前暂无余额，去购物抢红包吧！");
                }
                break;
        }
    }
}
