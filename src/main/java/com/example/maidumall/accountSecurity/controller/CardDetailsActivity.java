/*
 * Shows one bank card of the user and offers change, unbind, set-default and add actions. Each
 * onResume re-reads the cached profile and fetches the card list, keeps the first card in dataBean
 * and fills the detail views from it; an empty list shows the add-card row instead. Unbind and
 * change-binding both post the card's account_id after a confirm dialog. After success, change
 * opens the binding screen with a flag, while plain unbind reloads by calling onResume again.
 * setDefaultCard and the dialog requests read dataBean, which is assigned only inside a successful
 * load with a non-empty list.
 */
package com.example.maidumall.accountSecurity.controller;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.maidumall.R;
import com.example.maidumall.accountSecurity.model.BankCardListBean;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.CustomDialogBuilder;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CardDetailsActivity extends BaseActivity {

    @BindView(R.id.bank_card_bg)
    LinearLayout bankCardBg;
    @BindView(R.id.bank_card_default)
    ImageView bankCardDefault;
    @BindView(R.id.bank_card_name)
    TextView bankCardName;
    @BindView(R.id.bank_card_number)
    TextView bankCardNumber;
    @BindView(R.id.bank_card_type)
    TextView bankCardType;
    @BindView(R.id.bank_card_tel)
    TextView bankCardTel;
    @BindView(R.id.no_card_add_line)
    LinearLayout noCardAddLine;
    @BindView(R.id.line_card_detail)
    LinearLayout lineCardDetail;
    /**
     * The card currently shown. It is set from the first list entry on each successful non-empty
     * load and read by the unbind and set-default requests.
     */
    BankCardListBean.DataBean dataBean;
    /**
     * Cached user profile, refreshed from SPUtils under the key "UserInfo" on every load. It may
     * be null, and the add-row click checks for that.
     */
    UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the card when returning from another
        // screen. It is also how a successful unbind triggers a reload.
        initNetWorkData();
    }

    private void initNetWorkData() {
        userInfo = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
        OkGo.<String>get("https://test.shop.example/api/v1/bank/cards")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("银行卡列表", response.body());
                        BankCardListBean bankCardListBean = JSON.parseObject(response.body(), BankCardListBean.class);
                        // When status is false nothing changes on screen, and the views keep their
                        // previous visibility.
                        if (bankCardListBean.isStatus()) {
                            // Only the first card is used; for example, a list of three shows the
                            // card at index 0. A null or empty list switches to the add-card row.
                            if (bankCardListBean.getData() != null && bankCardListBean.getData().size() > 0) {
                                dataBean = bankCardListBean.getData().get(0);
                                lineCardDetail.setVisibility(View.VISIBLE);
                                noCardAddLine.setVisibility(View.GONE);
                                initDataView(bankCardListBean.getData().get(0));
                            } else {
                                lineCardDetail.setVisibility(View.GONE);
                                noCardAddLine.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A request failure closes the screen and shows a toast instead of leaving
                        // the card views unfilled.
                        finish();
                        ToastUtil.showShortToast("网络请求失败，请检查网络");
                    }
                });
    }

    /**
     * 展示数据
     *
     * @param dataBean
     */
    private void initDataView(BankCardListBean.DataBean dataBean) {
        if (dataBean != null) {
            // The default badge shows only when is_default is 1; it is set on each reload.
            bankCardDefault.setVisibility(dataBean.getIs_default() == 1 ? View.VISIBLE : View.INVISIBLE);
            // The bank image is loaded as a bitmap and set as the card row background when ready,
            // which can be after the text fields below are filled.
            Glide.with(this).asBitmap().load(dataBean.getBank_image()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                    bankCardBg.setBackground(bitmapDrawable);
                }
            });
            bankCardName.setText(dataBean.getBank_type());
            // Card type code "1" is shown as a fixed debit-card label; any other value is shown as
            // the raw string.
            if (dataBean.getCard_type().equals("1")) {
                bankCardType.setText("借记卡");
            } else {
                bankCardType.setText(dataBean.getCard_type());
            }
            bankCardNumber.setText(dataBean.getBank_account());
            // Shows only the last four characters of the reserved phone; for example, an 11-digit
            // number ending 5678 gives the fixed prefix followed by 5678.
            bankCardTel.setText("手机尾号" + dataBean.getBank_phone().substring(dataBean.getBank_phone().length() - 4));
        } else {
            // A null card shows a toast and closes the screen.
            ToastUtil.showShortToast("获取卡片信息失败，请重试");
            finish();
        }
    }

    /**
     * 是否替换银行卡弹框
     *
     * @param isChange
     */
    private void showUnbindDialog(boolean isChange) {
        // isChange selects only the message text and what happens after a successful unbind.
        new CustomDialogBuilder(this)
                .message(isChange ? "确定换绑将解除当前银行卡绑定" : "是否确定解除当前银行卡绑定")
                .cancelText("取消")
                .sureText("确定")
                .setCancelable(true)
                .setSureOnClickListener(new CustomDialogBuilder.CustomDialogClickListener() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        // The request runs only after the user confirms. The dialog stays open
                        // until a response or error arrives, and it is dismissed on each of the
                        // three outcomes.
                        OkGo.<String>post("https://test.shop.example/api/v1/pay/account_remove")
                                .params("account_id", dataBean.getAccount_id())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        CurrencyBean bean = JSON.parseObject(response.body(), CurrencyBean.class);
                                        if (bean.isStatus()) {
                                            ToastUtil.showShortToast("解绑成功");
                                            dialog.dismiss();
                                            // Change-binding opens BankCardAuthenticationActivity
                                            // with isChangeBind set to true. Plain unbind calls
                                            // onResume directly to refetch, and if the list is now
                                            // empty the add row appears.
                                            if (isChange) {
                                                IntentUtil.get().goActivityPut(CardDetailsActivity.this, BankCardAuthenticationActivity.class, "isChangeBind", true);
                                            } else {
                                                onResume();
                                            }
                                        } else {
                                            dialog.dismiss();
                                            ToastUtil.showShortToast(bean.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dialog.dismiss();
                                        ToastUtil.showShortToast("解绑失败，请重试");
                                    }
                                });
                    }
                })
                .build()
                .show();
    }

    /**
     * Marks dataBean as default by its id. On success it shows a toast naming the bank and closes
     * this screen; a false status leaves the screen as it is.
     */
    private void setDefaultCard() {
        OkGo.<String>post("https://test.shop.example/api/v1/bank/default")
                .params("id", dataBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CurrencyBean bean = JSON.parseObject(response.body(), CurrencyBean.class);
                        if (bean.isStatus()) {
                            ToastUtil.showShortToast("已将" + dataBean.getBank_type() + "设为默认");
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.card_details_back, R.id.line_change_card, R.id.line_update_tel, R.id.line_set_default_card, R.id.line_delete_card, R.id.no_card_add_line})
    public void onViewClicked(View view) {
        // OnClickUtil.isTooFast makes this method return early, so a click that it rejects has no
        // effect.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.card_details_back:
                finish();
                break;
            case R.id.line_change_card:
                //解除绑定重新绑定
                showUnbindDialog(true);
                break;
            case R.id.line_update_tel:
                //如银行预留手机号已变更，请解绑后重新绑定
                ToastUtil.showShortToast("如银行预留手机号已变更请解绑后重新绑定");
                break;
            case R.id.line_set_default_card:
                //设为默认
                setDefaultCard();
                break;
            case R.id.line_delete_card:
                //解除绑定
                showUnbindDialog(false);
                break;
            // Without a loaded profile the add row only shows a toast. With is_auth 0 it shows the
            // real-name prompt; any other value opens card binding.
            case R.id.no_card_add_line:
                if (userInfo == null) {
                    ToastUtil.showShortToast("获取用户信息失败，请稍后重试");
                    return;
                }
                if (userInfo.getData().getIs_auth() == 0) {
                    CardListActivity.showRealNameDialog(this);
                } else {
                    IntentUtil.get().goActivity(this, BankCardAuthenticationActivity.class);
                }
                break;
        }
    }
}
