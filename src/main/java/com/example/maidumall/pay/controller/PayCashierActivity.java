/*
 * Runs the checkout screen for one or more orders. It reads the amount and voucher balance, loads
 * the available payment methods from the server and lets the user pair the voucher with one
 * method. It then posts the choice to the pay endpoint and routes the reply by type code: A2 opens
 * a URI with ACTION_VIEW, W2 launches a WeChat mini program, C2 opens an SMS-code dialog that
 * finishes a quick bank-card payment, and U2 alone goes straight to the finish screen. The fields
 * payType, arrears, currentPayName and isActive carry the selection between the listeners and the
 * pay request. onResume uses the saved order_no to query A2 and W2 results after the user returns
 * from the external app.
 */
package com.example.maidumall.pay.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.accountSecurity.controller.BankCardAuthenticationActivity;
import com.example.maidumall.accountSecurity.controller.RealNameAuthenticationActivity;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.order.controller.OrderListActivity;
import com.example.maidumall.order.model.SubmitOrderBean;
import com.example.maidumall.pay.model.AliPayBean;
import com.example.maidumall.pay.model.BankCardPayBean;
import com.example.maidumall.pay.model.PayCashierAdapter;
import com.example.maidumall.pay.model.PayQueryBean;
import com.example.maidumall.pay.model.PaymentListBean;
import com.example.maidumall.pay.model.WxPayBean;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class PayCashierActivity extends BaseActivity {

    @BindView(R.id.cashier_head_back)
    ImageView cashierHeadBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_delete)
    TextView headDelete;
    @BindView(R.id.cashier_price)
    TextView cashierPrice;
    @BindView(R.id.cash_lock_money)
    TextView cashLockMoney;
    @BindView(R.id.check_lock_money)
    CheckBox checkLockMoney;
    @BindView(R.id.cash_pay_locke_money)
    TextView cashPayLockeMoney;
    @BindView(R.id.maidu_pay)
    LinearLayout maiduPay;
    @BindView(R.id.cash_rec)
    RecyclerView cashRec;
    @BindView(R.id.cash_btn_pay)
    Button cashBtnPay;
    @BindView(R.id.cash_pay_money)
    TextView cashPayMoney;
    @BindView(R.id.cash_tv)
    TextView cashTv;

    /**
     * Created only after the payment list loads; initEvent registers a listener on it, so
     * initEvent must run after that load succeeds.
     */
    PayCashierAdapter cashierAdapter;
    SubmitOrderBean submitOrderBean;
    PaymentListBean paymentListBean;
    /**
     * Sent as a JSON array in the pay request and cast to ArrayList for the finish screen. It is
     * replaced by the submitted order's id list, or holds the single order_id extra.
     */
    List<Integer> orderId = new ArrayList<>();
    /**
     * Type codes of the current selection: U2 for the voucher, C2 for a bank card, otherwise the
     * chosen method's name. goToPay tests A2, W2, C2, then U2, so the first code found decides how
     * the reply is handled.
     */
    List<String> payType = new ArrayList<>();
    /**
     * Display names kept alongside payType; the two lists are added to and removed from together.
     */
    List<String> payName = new ArrayList<>();
    /**
     * cardId and tel come from the chosen bank card. order_no comes from an A2 or W2 pay reply and
     * is what payResult queries with.
     */
    String cardId,tel,order_no,alipayNotifyUrl;
    /**
     * Order total; arrears is reset to it whenever the voucher is unchecked or the amounts are
     * redrawn.
     */
    float price;
    /**
     * Voucher balance. At zero or below, initDataView disables the voucher checkbox.
     */
    float userLockMoney;
    /**
     * Amount still owed after the voucher; setPayMoney shows it on the pay button.
     */
    float arrears;
    /**
     * Label prefix for the pay button. While it reads 待支付金额, onViewClicked finds 待支付 in the button
     * text and refuses to pay.
     */
    private String currentPayName = "待支付金额";
    /**
     * Adapter position of the last checked row; unchecking that same row resets the label to the
     * placeholder.
     */
    int lastPosition = -1;
    boolean isActive = false;
    /**
     * True until the first list load preselects the W2 row; the reloads after a payment then keep
     * the server's check flags.
     */
    boolean isWxpay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        // Views must be bound before initView and the callbacks touch them.
        ButterKnife.bind(this);
        initView();
        // initData fills price and userLockMoney first, because the list callback reads them
        // through initDataView.
        initData();
        getPayTypeList();
    }

    private void initData() {
        // There are two entry paths: a SubmitOrderBean extra, or order_id and order_money extras
        // plus the voucher balance stored under UserInfo.
        submitOrderBean = (SubmitOrderBean) getIntent().getSerializableExtra("SubmitOrderBean");
        if (submitOrderBean != null) {
            price = submitOrderBean.getData().getPrice();
            orderId = submitOrderBean.getData().getOrder_ids();
            userLockMoney = (float) submitOrderBean.getData().getUser_lock_money();
        } else {
            UserInfoBean userInfoBean = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
            if (userInfoBean != null) {
                userLockMoney = Float.parseFloat(userInfoBean.getData().getLock_money());
            }
            int order_id = getIntent().getIntExtra("order_id",0);
            String order_money = getIntent().getStringExtra("order_money");
            // A missing order_id arrives as its default of 0, so both extras are required;
            // otherwise the screen closes.
            if(order_money != null && order_id != 0){
                price = Float.parseFloat(order_money);
                orderId.add(order_id);
            }else {
                // finish only schedules the close, so onCreate still goes on to request the
                // payment list.
                finish();
                ToastUtil.showShortToast("获取订单支付信息失败，请重试");
            }
        }
    }

    private void initDataView(){
        cashierPrice.setText(StringUtils.changTVsize("¥"+ MyUtil.getFloat(price)));
        cashLockMoney.setText("代金券：" + MyUtil.getFloat(userLockMoney) + "元");
        // Starts the owed amount at the full price, with no voucher applied. This also runs after
        // each list reload.
        arrears = price;
        setPayMoney(arrears,currentPayName);
        if (userLockMoney <=0 ){
            checkLockMoney.setEnabled(false);
        }
    }
    private void goToPay(){

        // Logs the order ids, is_active, the type codes and the card id that are about to be sent.
        LogUtils.d("支付参数",JSON.toJSONString(orderId) + isActive + JSON.toJSONString(payType) + "-----" + cardId);

        // Posts the orders as a JSON list, is_active from the voucher checkbox, the type codes as
        // a JSON list such as ["U2","W2"], and card_id, which is null unless a bank card was
        // picked.
        OkGo.<String>post("https://test.mall.example/api/v1/pay/pay_hf")//去支付
                .params("order", JSON.toJSONString(orderId))
                .params("is_active", isActive)
                .params("type",JSON.toJSONString(payType))
                .params("card_id", cardId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("新支付接口",response.body());
                        // The reply is parsed once as CurrencyBean just to read status, then again
                        // as the bean that matches the chosen type.
                        CurrencyBean bean = JSON.parseObject(response.body(), CurrencyBean.class);
                        if (bean.isStatus()) {//跳转成功以后的回调,支付宝支付、微信小程序支付、代金券支付返回实体
                            if (payType.contains("A2")) {//支付宝支付
                                AliPayBean aliPayBean = JSON.parseObject(response.body(), AliPayBean.class);

                                // notify_url and order_no are saved before leaving the app, so
                                // onResume can query the result on return.
                                alipayNotifyUrl = aliPayBean.getData().getNotify_url();
                                order_no = aliPayBean.getData().getOrder_no();
                                aliPayH5(aliPayBean);
                            } else if (payType.contains("W2")) {
                                WxPayBean wxPayBean = JSON.parseObject(response.body(), WxPayBean.class);

                                // Launches the release build of the mini program, using the id and
                                // path that the pay reply supplies.
                                IWXAPI api = WXAPIFactory.createWXAPI(PayCashierActivity.this, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = wxPayBean.getData().getExpend().getG_id(); // 填小程序原始id
                                req.path = wxPayBean.getData().getExpend().getPath();////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);

                                // order_no is set after sendReq; onResume runs the W2 query once
                                // the user comes back.
                                order_no = wxPayBean.getData().getOrder_no();

                            } else if (payType.contains("C2")) {
                                BankCardPayBean bankCardPayBean = JSON.parseObject(response.body(), BankCardPayBean.class);
                                // The bank-card charge is completed only after the SMS code is
                                // entered in this dialog.
                                shortMessageDialog(bankCardPayBean);
                            }else if (payType.contains("U2")){
                                // Reached only when no other method code is in payType, so the
                                // voucher alone settles the order.
                                PayQueryBean priceQueryBean = JSON.parseObject(response.body(), PayQueryBean.class);
                                if (priceQueryBean.isStatus()) {
                                    Intent intent = new Intent(PayCashierActivity.this, PayFinishActivity.class);
                                    intent.putExtra("PayQueryBean", priceQueryBean.getData());
                                    intent.putIntegerArrayListExtra("orderIds", (ArrayList<Integer>) orderId);
                                    intent.putExtra("order_no", priceQueryBean.getData().getOrder_no());
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            // After any successful reply the screen is rebuilt: the list is
                            // fetched again, a new adapter is made and arrears goes back to price.
                            // payType is kept until payResult clears it on the next resume.
                            payName.clear();
                            initView();
                            initDataView();
                            getPayTypeList();

                        } else {
                            // On success the loading indicator is hidden by onPause when the
                            // external app takes over; here it is hidden directly.
                            hideLoading();
                            ToastUtil.showShortToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        ToastUtil.showShortToast("支付失败，请重试");
                    }
                });
    }

    /**
     * 更新支付金额显示
     */
    private void setPayMoney(float money,String name){
        // When nothing is owed the button shows only 立即支付. Otherwise it shows the label and the
        // amount: with currentPayName 待支付金额 and 70 owed, the text contains 待支付, so tapping it only
        // shows a toast.
        if (money <= 0){
            cashBtnPay.setText("立即支付");
        }else {
            cashBtnPay.setText(name + StringUtils.changTVsize("¥"+MyUtil.getFloat(money)));
        }
    }

    /***
     * 支付宝支付
     */
    public void aliPayH5(AliPayBean aliPayBean) {
        try {
            // jump_id from the pay reply is opened as a view intent. If no app can handle it,
            // startActivity throws and the catch asks the user to check that Alipay is installed.
            Uri uri = Uri.parse(aliPayBean.getData().getExpend().getJump_id());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            ToastUtil.showShortToast("请检查是否安装支付宝APP");
            e.printStackTrace();
        }
    }
    private void payResult(){
        // onResume also runs on first display; with no order_no yet from an A2 or W2 reply,
        // nothing is queried.
        if (StringUtils.isEmpty(order_no)) return;
        if (payType.contains("A2")){
            aliPayQuery();
        }else if (payType.contains("W2")){
            WXPayQuery();
        }
        // Clearing the codes means a later resume with the same order_no matches neither branch
        // and sends no new query.
        payType.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading indicator as the user leaves for the payment app.
        hideLoading();
    }

    /**
     *  微信支付结果，查询内部订单系统
     */
    private void WXPayQuery() {//微信支付订单查询
        // Asks the server whether the order with this order_no was paid by WeChat.
        OkGo.<String>post("https://test.mall.example/api/v1/pay/wechat_query")
                .params("out_trade_no", order_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("微信支付查询BB",response.body());
                        PayQueryBean priceQueryBean = JSON.parseObject(response.body(), PayQueryBean.class);
                        // On a paid status the finish screen gets the query data, order ids and
                        // order_no, and the cashier closes. Otherwise the user stays here to pick
                        // another method.
                        if (priceQueryBean.isStatus()) {
                            Intent intent = new Intent(PayCashierActivity.this, PayFinishActivity.class);
                            intent.putExtra("PayQueryBean", priceQueryBean.getData());
                            intent.putIntegerArrayListExtra("orderIds", (ArrayList<Integer>) orderId);
                            // Passes order_no to the finish screen, as the Alipay path does.
                            intent.putExtra("order_no",order_no);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showShortToast("微信支付失败，请选择其他支付方式");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("微信支付查询失败",response.body() + response.message());
                        ToastUtil.showShortToast("微信支付查询失败，请前往订单查看结果");
                        // If the query request fails, the cashier closes and the user is told to
                        // check the order list.
                        finish();
                    }
                });
    }
    /**
     *  支付宝支付结果，查询内部订单系统
     */
    public void aliPayQuery() {//支付宝订单查询
        // Asks the server whether the order with this order_no was paid by Alipay; the outcomes
        // match the WeChat query.
        OkGo.<String>post("https://test.mall.example/api/v1/pay/alipay_query")
                .params("out_trade_no",order_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("支付宝支付查询接口",response.body());
                        PayQueryBean priceQueryBean = JSON.parseObject(response.body(), PayQueryBean.class);
                        if (priceQueryBean.isStatus()) {
                            Intent intent = new Intent(PayCashierActivity.this, PayFinishActivity.class);
                            intent.putExtra("PayQueryBean", priceQueryBean.getData());
                            intent.putIntegerArrayListExtra("orderIds", (ArrayList<Integer>) orderId);
                            intent.putExtra("order_no", order_no);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showShortToast("支付宝支付失败，请选择其他支付方式");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("支付宝查询失败", response.body() + response.message());
                        ToastUtil.showShortToast("支付结果查询失败，请前往订单查看结果");
                        finish();
                    }
                });
    }

    private void initView() {
        MyUtil.setTouchDelegate(cashierHeadBack, 20);//扩大返回按钮点击范围
        headTitle.setText("商城收银台");
        // The header's right-hand text is reused as a link to the order list, handled in
        // onViewClicked.
        headDelete.setVisibility(View.VISIBLE);
        headDelete.setText("订单中心");
        headDelete.setTextSize(17);
        headDelete.setTextColor(getResources().getColor(R.color.text_gray));
        cashRec.setNestedScrollingEnabled(false);
    }

    private void getPayTypeList() {//获取可用支付列表
        // Each call replaces paymentListBean and the adapter. Check state lives in the beans, so a
        // reload shows only the flags the server returns, plus the one-time W2 preselect.
        OkGo.<String>get("https://test.mall.example/api/v1/pay/payment_list")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("可用支付方式列表", response.body());
                        paymentListBean = JSON.parseObject(response.body(), PaymentListBean.class);
                        if (paymentListBean.isStatus()) {
                            // On the first load only, the W2 row is marked checked and its paytype
                            // becomes the button label.
                            if (isWxpay){
                                for (PaymentListBean.DataBean.PolymerizationBean polymerizationBean : paymentListBean.getData().getPolymerization()) {
                                    if (polymerizationBean.getName().equals("W2")){
                                        polymerizationBean.setCheck(true);
                                        currentPayName = polymerizationBean.getPaytype();
                                        isWxpay = false;
                                    }
                                }
                            }


                            cashierAdapter = new PayCashierAdapter(PayCashierActivity.this, paymentListBean);
                            cashRec.setAdapter(cashierAdapter);
                            cashRec.setLayoutManager(new LinearLayoutManager(PayCashierActivity.this, LinearLayoutManager.VERTICAL, false));
                            // Amounts are drawn and listeners attached only after the adapter
                            // exists, since initEvent needs cashierAdapter.
                            initDataView();
                            initEvent();
                        } else {
                            // A failed list status closes the cashier; without payment methods it
                            // cannot proceed.
                            ToastUtil.showShortToast("提交订单失败，请重试");
                            finish();
                        }
                    }
                });
    }

    private void initEvent() {//事件加载
        // This is reassigned on every list load, replacing the previous listener.
        checkLockMoney.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // is_active follows the voucher checkbox: true while the voucher is used, false as at
            // the start when it is not.
            isActive = isChecked;
            if (isChecked) {//使用代金卷
                // A non-empty payType means a method was picked before the voucher.
                if (payType.size() > 0){//先使用其他支付方式，再使用 代金卷支付
                    // When the voucher exceeds the price, every method row is unchecked and
                    // nothing is owed. For example, price 50 and balance 80 show -50, and the
                    // button reads 立即支付.
                    if (userLockMoney > price){
                        for (PaymentListBean.DataBean.PolymerizationBean polymerizationBean : paymentListBean.getData().getPolymerization()) {
                            polymerizationBean.setCheck(false);
                        }
                        for (PaymentListBean.DataBean.QuickBean quickBean : paymentListBean.getData().getQuick()) {
                            quickBean.setCheck(false);
                        }
                        cashierAdapter.replaceData(paymentListBean);
                        cashPayLockeMoney.setText("-" + MyUtil.getFloat(price));
                        arrears = 0;
                    }else {
                        // A partial voucher: with 100 owed and a balance of 30, the line shows -30
                        // and 70 remains for the chosen method.
                        cashPayLockeMoney.setText("-" + MyUtil.getFloat(userLockMoney));
                        arrears = arrears - userLockMoney;
                    }
                }else {
                    // With no method picked, a voucher that covers the amount keeps the amount
                    // owed and relabels the button 代金券支付. That text lacks 待支付, so paying is
                    // allowed.
                    if (userLockMoney > arrears){//代金卷足够支付
                        cashPayLockeMoney.setText("-" + MyUtil.getFloat(price));
                        currentPayName = "代金券支付";
                    }else {
                        // A partial voucher with no method leaves the placeholder label: 100 owed
                        // and 30 applied gives 待支付金额¥70, which blocks paying until a method is
                        // chosen.
                        cashPayLockeMoney.setText("-" + MyUtil.getFloat(userLockMoney));
                        currentPayName = "待支付金额";
                        arrears = arrears - userLockMoney;
                    }
                }
                cashierAdapter.replaceData(paymentListBean);
                cashPayLockeMoney.setVisibility(View.VISIBLE);
                // U2 is added in every checked branch; unchecking removes its first occurrence.
                payType.add("U2");
                payName.add("代金券支付");
            } else {//不使用代金卷
                cashPayLockeMoney.setVisibility(View.GONE);
                // Unchecking restores the full price as the amount owed.
                arrears = price;
                payType.remove("U2");
                payName.remove("代金券支付");
            }
            setPayMoney(arrears,currentPayName);
        });

                // Positions run over the aggregated methods first, then the bank cards. With 3
                // aggregated rows, position 4 is bank card index 1.
                cashierAdapter.setCheckedChangeListener(new PayCashierAdapter.OnCheckedChangeListener() {//选择不同的支付方式
                    @Override
                    public void onClick(CompoundButton buttonView, boolean isChecked, int position) {
                        if (isChecked) {
                            // When the voucher already exceeds the price, any method selection is
                            // refused, its box is unchecked and a toast names the method.
                            if (checkLockMoney.isChecked() && userLockMoney > price){
                                if (position < paymentListBean.getData().getPolymerization().size()){
                                    ToastUtil.showShortToast("当前无需使用" + paymentListBean.getData().getPolymerization().get(position).getPaytype());
                                }else {
                                    ToastUtil.showShortToast("当前无需使用" + paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).getBank_type() + "支付");
                                }
                                buttonView.setChecked(false);
                            }else {
                                // One method at a time: all check flags are cleared before the new
                                // row is marked.
                                for (PaymentListBean.DataBean.PolymerizationBean polymerizationBean : paymentListBean.getData().getPolymerization()) {
                                    polymerizationBean.setCheck(false);
                                }
                                for (PaymentListBean.DataBean.QuickBean quickBean : paymentListBean.getData().getQuick()) {
                                    quickBean.setCheck(false);
                                }
                                if (position < paymentListBean.getData().getPolymerization().size()) {
                                    currentPayName = paymentListBean.getData().getPolymerization().get(position).getPaytype();
                                    paymentListBean.getData().getPolymerization().get(position).setCheck(true);
                                    payType.add(paymentListBean.getData().getPolymerization().get(position).getName());
                                    payName.add(paymentListBean.getData().getPolymerization().get(position).getPaytype());
                                } else {
                                    // Card number and phone are kept for the pay request and the
                                    // SMS dialog; the request is sent as type C2.
                                    cardId = paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).getBank_account();
                                    tel = paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).getPhone();
                                    currentPayName = paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).getBank_type() + "支付";
                                    paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).setCheck(true);
                                    payType.add("C2");
                                    payName.add("银行卡支付");
                                }
                                // Remembered so that unchecking this row later can reset the
                                // label.
                                lastPosition = position;
                            }
                        } else {

                            // Unchecking removes that row's code and name from the selection
                            // lists.
                            if (position < paymentListBean.getData().getPolymerization().size()) {
                                paymentListBean.getData().getPolymerization().get(position).setCheck(false);
                                payType.remove(paymentListBean.getData().getPolymerization().get(position).getName());
                                payName.remove(paymentListBean.getData().getPolymerization().get(position).getPaytype());
                            } else {
                                paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).setCheck(false);
                                payType.remove("C2");
                                payName.remove("银行卡支付");
                            }
                            // Only unchecking the most recently chosen row restores the
                            // placeholder label, which blocks the pay button.
                            if (lastPosition == position){
                                currentPayName = "待支付金额";
                            }
                        }

                        setPayMoney(arrears,currentPayName);

                        // The rows are rebound after the current check callback returns, not while
                        // the checkbox is still dispatching it.
                        buttonView.post(new Runnable() {
                            @Override
                            public void run() {
                                cashierAdapter.replaceData(paymentListBean);
                            }
                        });
                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user returns from Alipay or WeChat, which starts the result query.
        payResult();
    }

    /**
     * 实名认证 对话框
     */
    private void showRealNameDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("为保障您的账户安全，绑卡前请先进行实名认证")
                .setPositiveButton("去认证", (di, i) -> IntentUtil.get().goActivity(this, RealNameAuthenticationActivity.class))
                .setNegativeButton("取消", (di, i) -> di.dismiss())
                .create();
        dialog.show();
        // The negative button is only available from the dialog after show(), so it is recoloured
        // afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#878787"));
    }

    /**
     * 银行卡 验证码对话框
     */
    private void shortMessageDialog(BankCardPayBean bankCardPayBean) {
        View dialog_view = View.inflate(this, R.layout.dialog_bank_message_code, null);
        // The amount is captured now because goToPay's rebuild resets arrears to price right after
        // this dialog opens.
        final float amount = arrears;
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this, R.style.dialog).create();
        alertDialog.show();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        Window windowManager = alertDialog.getWindow();
        windowManager.setGravity(Gravity.CENTER);
        windowManager.setContentView(dialog_view);
        // Clearing this flag lets the soft keyboard open for the code field inside the dialog.
        windowManager.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView tv_send = dialog_view.findViewById(R.id.message_code_send);
        TextView tv_cancel = dialog_view.findViewById(R.id.message_code_cancel);
        TextView tv_phone = dialog_view.findViewById(R.id.message_code_tel);
        TextView tv_confirm = dialog_view.findViewById(R.id.message_code_confirm);
        TextView dialogEditCode = dialog_view.findViewById(R.id.message_code_edit_number);

        // The pay request has already sent the code, so the send button is hidden and the target
        // phone number is shown.
        tv_send.setVisibility(View.GONE);
        tv_phone.setText("验证码已发送至" + tel);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completes the card charge with the trade number and tokens from the pay reply,
                // the captured amount, the card and the entered code.
                OkGo.<String>post("https://test.mall.example/api/v1/pay/kq_quick_pay")//去支付
                        .params("externalRefNumber", bankCardPayBean.getData().getTrade_no())
                        .params("payToken", bankCardPayBean.getData().getPayToken())
                        .params("amount", amount)
                        .params("card_id", cardId)
                        .params("validCode",dialogEditCode.getText().toString())//验证码
                        .params("token", bankCardPayBean.getData().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("快捷支付",response.body());
                                PayQueryBean priceQueryBean = JSON.parseObject(response.body(), PayQueryBean.class);
                                if (priceQueryBean.isStatus()) {
                                    ToastUtil.showShortToast("支付成功");
                                    alertDialog.dismiss();
                                    Intent intent = new Intent(PayCashierActivity.this, PayFinishActivity.class);
                                    intent.putExtra("PayQueryBean", priceQueryBean.getData());
                                    intent.putIntegerArrayListExtra("orderIds", (ArrayList<Integer>) orderId);
                                    // The trade number from the pay reply serves as order_no on
                                    // the finish screen.
                                    intent.putExtra("order_no", bankCardPayBean.getData().getTrade_no());
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // On a failed status the dialog stays open, so the code can be
                                    // entered again.
                                    ToastUtil.showShortToast(priceQueryBean.getMsg());
                                }
                            }
                        });
            }
        });

    }

    @OnClick({R.id.cashier_head_back, R.id.head_delete, R.id.check_lock_money_line, R.id.cash_btn_pay, R.id.cashier_add_bank_card})
    public void onViewClicked(View view) {
        // Taps that come too soon after the last one are ignored.
        if (OnClickUtil.isTooFast()){
            return;
        }
        switch (view.getId()) {
            case R.id.cashier_head_back:
                finish();
                break;
            case R.id.head_delete:
                IntentUtil.get().goActivity(this, OrderListActivity.class);
                finish();
                break;
            case R.id.check_lock_money_line://选择代金券支付
                // Tapping the voucher row toggles the checkbox, which runs its change listener in
                // initEvent.
                checkLockMoney.performClick();
                break;
            case R.id.cash_btn_pay:
                // The button text holds 待支付 while a method is still required; see setPayMoney.
                if (cashBtnPay.getText().toString().contains("待支付")){
                    ToastUtil.showShortToast("请先选择支付方式");
                }else {
                    showLoading("正在支付");
                    goToPay();
                }
                break;
            case R.id.cashier_add_bank_card:
                UserInfoBean userInfoBean = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
                if (userInfoBean != null) {
                    // is_auth 0 means the user has no real-name verification yet, which adding a
                    // card requires. With no stored UserInfo, the tap does nothing.
                    if (userInfoBean.getData().getIs_auth() == 0) {//去认证
                        showRealNameDialog();
                    } else {
                        IntentUtil.get().goActivity(this, BankCardAuthenticationActivity.class);
                    }
                }
                break;
        }
    }
}
