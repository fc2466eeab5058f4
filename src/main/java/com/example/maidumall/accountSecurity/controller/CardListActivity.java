/*
 * Lists the user's bank cards and routes to card binding or real-name verification. Each onResume
 * re-reads the cached user profile and fetches the card list. A non-empty list fills a
 * RecyclerView with a new adapter and a count label, while an empty one shows only the add-card
 * row. Tapping an item opens CardDetailsActivity with that card as a Serializable extra.
 * showRealNameDialog is static and public, and CardDetailsActivity calls it from its own add-card
 * row.
 */
package com.example.maidumall.accountSecurity.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.maidumall.R;
import com.example.maidumall.accountSecurity.model.BankCardListAdapter;
import com.example.maidumall.accountSecurity.model.BankCardListBean;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.CustomDialogBuilder;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.mine.model.UserInfoBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;

public class CardListActivity extends BaseActivity {

    @BindView(R.id.bank_card_rec)
    RecyclerView bankCardRec;
    @BindView(R.id.card_num)
    TextView cardNum;
    @BindView(R.id.add_bank_card)
    TextView addBankCard;
    @BindView(R.id.no_card_add_line)
    LinearLayout noCardAddLine;
    /**
     * The last parsed list response. The item click reads from it by position, so it holds the
     * same list that was given to the adapter.
     */
    BankCardListBean bankCardListBean;
    /**
     * Refreshed from SPUtils under the key "UserInfo" on each resume and read by the empty-list
     * add row.
     */
    UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list when returning to this screen.
        initData();
    }

    private void initData() {
        userInfo = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
        OkGo.<String>get("https://test.shop.example/api/v1/bank/cards")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("银行卡列表", response.body());
                        bankCardListBean = JSON.parseObject(response.body(), BankCardListBean.class);
                        // When status is false the views keep their previous visibility.
                        if (bankCardListBean.isStatus()) {
                            if (bankCardListBean.getData().size() > 0) {
                                noCardAddLine.setVisibility(View.GONE);
                                bankCardRec.setVisibility(View.VISIBLE);
                                addBankCard.setVisibility(View.VISIBLE);
                                cardNum.setVisibility(View.VISIBLE);
                                // The count label joins the list size between two fixed
                                // characters; for example, two cards give 共2张.
                                cardNum.setText("共" + bankCardListBean.getData().size() + "张");
                                // A new adapter and click listener are built on each reload rather
                                // than updating the previous adapter.
                                BankCardListAdapter bankCardListAdapter = new BankCardListAdapter(R.layout.item_bank_card_list, bankCardListBean.getData());
                                bankCardRec.setAdapter(bankCardListAdapter);
                                bankCardRec.setLayoutManager(new LinearLayoutManager(CardListActivity.this, LinearLayoutManager.VERTICAL, false));
                                bankCardListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        Intent intent = new Intent(CardListActivity.this, CardDetailsActivity.class);
                                        // position indexes the same list that was passed to the
                                        // adapter, so item n opens card n.
                                        intent.putExtra("BankCardInfo", (Serializable) bankCardListBean.getData().get(position));
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                noCardAddLine.setVisibility(View.VISIBLE);
                                bankCardRec.setVisibility(View.GONE);
                                addBankCard.setVisibility(View.GONE);
                                cardNum.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 绑卡前实名认证提示弹框
     *
     * @param context
     */
    public static void showRealNameDialog(Context context) {
        // The dialog only navigates on confirm; both callers check is_auth themselves before
        // showing it.
        new CustomDialogBuilder(context)
                .message("为保障您的账户安全，绑卡前请先进行实名认证")
                .cancelText("取消")
                .sureText("去认证")
                .setCancelable(true)
                .setSureOnClickListener(new CustomDialogBuilder.CustomDialogClickListener() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        dialog.dismiss();
                        IntentUtil.get().goActivity(context, RealNameAuthenticationActivity.class);
                    }
                })
                .build()
                .show();
    }

    @OnClick({R.id.card_list_back, R.id.add_bank_card, R.id.no_card_add_line})
    public void onViewClicked(View view) {
        // isTooFast makes this method return early, so a rejected click does nothing.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.card_list_back:
                finish();
                break;
            case R.id.add_bank_card:
                // The header add button opens binding directly, without the is_auth check done for
                // the empty-list row.
                IntentUtil.get().goActivity(this, BankCardAuthenticationActivity.class);
                break;
            case R.id.no_card_add_line:
                // An is_auth of 0 shows the real-name prompt; any other value opens binding.
                if (userInfo.getData().getIs_auth() == 0) {
                    showRealNameDialog(this);
                } else {
                    IntentUtil.get().goActivity(this, BankCardAuthenticationActivity.class);
                }
                break;
        }
    }
}
