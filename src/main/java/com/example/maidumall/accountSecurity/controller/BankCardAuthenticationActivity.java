/*
 * Runs a screen where the user enters a bank card number and phone number, and the server verifies
 * that identity and binds the card. When the card field loses focus, the card number is sent to a
 * lookup service. The bank name and card type that come back, together with an 11-character phone,
 * decide the `isNext` flag that gates the commit button. The mode is set in `initData`. With no
 * name or ID extras, the screen runs in bind mode and reads identity from the cached `UserInfo`;
 * otherwise it uses the intent values. Commit posts the card details and, on success, shows a
 * confirmation dialog and closes the screen after a short delay. An SMS code flow shares the
 * token, the countdown timer and the resend view through fields.
 */
package com.example.maidumall.accountSecurity.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.accountSecurity.model.BankCardTokenBean;
import com.example.maidumall.accountSecurity.model.CheckBankTypeBean;
import com.example.maidumall.accountSecurity.view.NumSpaceTextWatcher;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.CountDownTimer;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Holds the form state in fields. Both focus listeners, the phone watcher and the network
 * callbacks read and write these fields.
 */
public class BankCardAuthenticationActivity extends BaseActivity {

    @BindView(R.id.bank_card_back)
    ImageView bankCardBack;
    @BindView(R.id.bank_card_close)
    ImageView bankCardClose;
    @BindView(R.id.bank_card_btn_commit)
    Button bankCardBtnCommit;
    @BindView(R.id.bank_card_title)
    TextView bankCardTitle;
    @BindView(R.id.bank_card_edit_number)
    EditText bankCardEditNumber;
    @BindView(R.id.bank_card_tv_type)
    TextView bankCardTvType;
    @BindView(R.id.bank_card_edit_tel)
    EditText bankCardEditTel;
    @BindView(R.id.bank_card_logo)
    ImageView bankCardLogo;
    @BindView(R.id.bank_title)
    TextView title;
    @BindView(R.id.bank_card_error)
    TextView bankCardErrorTip;

    String name;  // 用户名
    String idCard;
    private UserInfoBean userInfoBean;

    /**
     * Read only by the commit click. It is set true only after a successful card lookup that is
     * not a credit card, with a phone of length 11.
     */
    boolean isNext;
    /**
     * Text shown when commit is blocked. It switches to the phone prompt once the phone length is
     * not 11, and it is never set back.
     */
    private String errorTip = "请填写正确的信息";

    /**
     * Set in initData to the bind endpoint or the authentication endpoint. Only the SMS dialog's
     * confirm request posts to it.
     */
    private String url;  // 绑卡或者认证

    /**
     * True only in bind mode. It picks the red rather than blue button background and allows the
     * cached bank count to be incremented.
     */
    private boolean isRealName;  // true 认证成功

    /**
     * Null until the first card lookup returns. The phone watcher checks it before enabling
     * commit.
     */
    private CheckBankTypeBean checkBankTypeBean;  // 检查银行卡类型

    private CountDownTimer timer;
    /**
     * Seconds. It is multiplied into the timer length once, in onCreate.
     */
    private long countDown = 60;   // 倒计时
    /**
     * Assigned when the SMS dialog is built. The timer tick skips updates while it is still null.
     */
    private TextView dialogSendMessage;   //重新发送按钮

    String bankType; // 储蓄卡类型(银行)
    String cardType; // 储蓄卡类型（借记卡,信用卡）
    /**
     * Token returned by the send-message request, echoed back with the typed code on confirm.
     */
    String bankToekn;

    /**
     * Card number with the display spaces removed, captured just before each request that sends
     * it.
     */
    String  bankAccountNumber;
    String phone;
    /**
     * Counts focus losses on the card field since the phone field last gained focus. A lookup is
     * issued only when it reaches 1.
     */
    private int bankTypeNum = 0;  // 点击焦点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView, initData and initEvent touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_authentication);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();

        // Runs for 60 × 1000 = 60000 ms and ticks every 1000 ms.
        timer = new CountDownTimer(countDown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (dialogSendMessage != null) {
                    // For example, 59000 ms remaining displays "59秒后重新发送".
                    dialogSendMessage.setText(millisUntilFinished / 1000 + "秒后重新发送");
                }
            }

            @Override
            public void onFinish() {
                // Makes the resend view clickable again and restores its active colours once the
                // countdown ends.
                dialogSendMessage.setClickable(true);
                dialogSendMessage.setBackgroundColor(Color.parseColor("#577AF5"));
                dialogSendMessage.setTextColor(getResources().getColor(R.color.white));
                dialogSendMessage.setText("重新发送");
            }
        };
    }

    private void initView() {
        // Widens the tap area of the small back and close icons by 20, in the way
        // MyUtil.setTouchDelegate applies it.
        MyUtil.setTouchDelegate( bankCardBack,20);
        MyUtil.setTouchDelegate( bankCardClose,20);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 解决 Activity 销毁了倒计时还会调用
         */
        timerCancel();
    }

    /**
     * Chooses between bind and authentication mode and fills the identity fields used by every
     * request.
     */
    private void initData() {
        // 用户名来自认证时的输入框，或者个人中心的获取，卡号电话需要输入框填写
        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");

        userInfoBean = (UserInfoBean) SPUtils.getObject(this,"UserInfo");

        // Both extras missing means bind mode. Name and ID then come from the cached UserInfo,
        // which must have been stored earlier.
        if (name == null && idCard==null ){
            url = "https://test.mall.example/api/v1/bank/bind"; // 绑卡
            isRealName = true;
            name = userInfoBean.getData().getReal_name();
            idCard = userInfoBean.getData().getIdcode();
            if ( getIntent().getBooleanExtra("isChangeBind",false)){
                title.setText("换绑银行卡");
            }
            // substring(1) drops the first character, so a two-character name "张三" shows as "*三".
            bankCardTitle.setText("您好，*"+userInfoBean.getData().getReal_name().substring(1));
        }else {
            // If at least one extra is present, the screen runs in authentication mode, and the
            // other field may still be null.
            url = "https://test.mall.example/api/v1/bank/real_name_authentication"; // 认证
        }
    }

    /**
     * Wires the card lookup, the lookup reset, card number spacing and the phone-length check that
     * together drive isNext.
     */
    private void initEvent() {
        bankCardEditNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // 当前 EditText是否获得焦点
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A lookup is sent only on blur, when the number is complete, not on every
                // keystroke.
                if (!hasFocus) {
                    bankTypeNum++;
                    if (bankTypeNum == 1) {
                        // 失去焦点后只查询一次卡类型，电话输入框获得焦点时重置
                        OkGo.<String>get("https://test.mall.example/api/v1/pay/check_bank_type")
                                .params("card_number", bankCardEditNumber.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.d("银行卡信息", response.body());
                                        checkBankTypeBean = JSON.parseObject(response.body(), CheckBankTypeBean.class);
                                        // Bank and card type are stored here; bindCardAndAuth and
                                        // the SMS confirm request later send them.
                                        if (checkBankTypeBean.isStatus()) {

                                            bankCardTvType.setText(checkBankTypeBean.getData().getBank() + checkBankTypeBean.getData().getCardtype());
                                            Glide.with(BankCardAuthenticationActivity.this).load(checkBankTypeBean.getData().getLogo()).into(bankCardLogo);
                                            bankType = checkBankTypeBean.getData().getBank();
                                            cardType = checkBankTypeBean.getData().getCardtype();
                                            // Credit cards return before the button logic. The
                                            // button keeps its previous background, but isNext is
                                            // forced false and the error stays visible.
                                            if (checkBankTypeBean.getData().getCardtype().equals("信用卡")){
                                                isNext = false;
                                                bankCardErrorTip.setText("请添加I类储蓄卡");
                                                bankCardErrorTip.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                            bankCardErrorTip.setVisibility(View.GONE);

                                            // Covers the case where the phone was typed before the
                                            // card lookup finished. The phone watcher covers the
                                            // opposite order.
                                            if (bankCardEditTel.length() == 11) {
                                                bankCardBtnCommit.setBackgroundResource(isRealName ? R.drawable.btn_four_radius_red : R.drawable.btn_four_radius_blue);
                                                isNext = true;
                                            } else {
                                                bankCardBtnCommit.setBackgroundResource(R.drawable.btn_four_radius_gray);
                                                isNext = false;
                                            }

                                        } else {
                                            // On lookup failure the server message is shown and
                                            // isNext is left as it was.
                                            bankCardErrorTip.setText(checkBankTypeBean.getMsg());
                                            bankCardErrorTip.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                    }
                }
            }
        });

        bankCardEditTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // Moving into the phone field resets the counter, so the next blur of the card
                    // field triggers a fresh lookup of an edited number.
                    bankTypeNum = 0;
                }
            }
        });

        /*
          每4位数显示一个空格
         */
        EditText etCardNum = bankCardEditNumber;
        // Groups the digits in fours. Every request therefore strips spaces before sending the
        // number.
        etCardNum.addTextChangedListener(new NumSpaceTextWatcher(etCardNum, 4));

        bankCardEditTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 确保输入 正确类型卡号 才会有 点击分支
                if (s.length() == 11  && checkBankTypeBean != null && checkBankTypeBean.isStatus() && !"信用卡".equals(cardType)) {
                    bankCardBtnCommit.setBackgroundResource(isRealName ? R.drawable.btn_four_radius_red : R.drawable.btn_four_radius_blue);
                    isNext = true;
                } else {
                    bankCardBtnCommit.setBackgroundResource(R.drawable.btn_four_radius_gray);
                    isNext = false;
                }
                // Only the length is checked. Eleven characters of any kind pass.
                if (s.length() != 11) {
                    errorTip = "请填写正确的手机号";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Opens the SMS code dialog and starts the countdown at once. The tick updates the resend view
     * only after it is looked up below.
     */
    private void shortMessageDialog() {

        View shortMessageDialogView = View.inflate(this, R.layout.dialog_bank_message_code, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        alertDialog.show();
        timerStart();
        // Requests wrap-content size and centre gravity for the dialog window before its content
        // view is set.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(shortMessageDialogView);
        /**
         * 此处一定要设置，否则输入框无法弹出输入法
         */
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView cancel = shortMessageDialogView.findViewById(R.id.message_code_cancel);
        TextView tel = shortMessageDialogView.findViewById(R.id.message_code_tel);
        TextView confirm = shortMessageDialogView.findViewById(R.id.message_code_confirm);
        TextView dialogEditCode = shortMessageDialogView.findViewById(R.id.message_code_edit_number);
      // Stored in a field so the timer callbacks and the resend click can update this dialog's
      // view.
      dialogSendMessage = shortMessageDialogView.findViewById(R.id.message_code_send);
        tel.setText("验证码已发送至" + bankCardEditTel.getText().toString());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends identity, card, bank and card type, phone, the typed code and the stored
                // token to the mode-specific url.
                OkGo.<String>post(url)
                        .params("real_name", name)
                        .params("idcode", idCard)
                        .params("bank_account", bankAccountNumber)
                        .params("bank_type", bankType)
                        .params("card_type", cardType)
                        .params("phone", phone)
                        .params("valid_code", dialogEditCode.getText().toString())
                        .params("token", bankToekn)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("银行卡绑定", response.body());
                                CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                if (currencyBean.isStatus()){
                                    // Closes the code dialog first. The local declared below
                                    // shadows it and refers to the new success dialog.
                                    alertDialog.dismiss();
                                    View shortMessageDialogView = View.inflate(BankCardAuthenticationActivity.this, R.layout.dialog_authentication_ok, null);
                                    TextView successTip = shortMessageDialogView.findViewById(R.id.bank_card_success_tip);
                                    AlertDialog alertDialog = new AlertDialog.Builder(BankCardAuthenticationActivity.this,R.style.dialog).create();
                                    alertDialog.show();
                                    alertDialog.setContentView(shortMessageDialogView);
                                    if (isRealName && successTip != null){
                                        successTip.setText("绑卡成功");
                                        // In bind mode, increments the cached bank count and saves
                                        // UserInfo back, so later reads of the cache see the new
                                        // card.
                                        userInfoBean.getData().setBank_count( userInfoBean.getData().getBank_count() + 1 );
                                        SPUtils.setObject(BankCardAuthenticationActivity.this,"UserInfo",userInfoBean);
                                    }
                                    // A background thread waits 1500 ms, then dismisses the dialog
                                    // and finishes the activity.
                                    new Thread(() -> {
                                            try {
                                                Thread.sleep(1500);
                                                alertDialog.dismiss();
                                                finish();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                    }).start();
                                }else {
                                    ToastUtil.showShortToast(currencyBean.getMsg());
                                }
                            }

                        });
            }
        });
        // Resend reads the fields again, asks for a new token, and on success greys out the view
        // and restarts the countdown.
        dialogSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankAccountNumber = bankCardEditNumber.getText().toString().replace(" ", "");
                phone = bankCardEditTel.getText().toString();
                OkGo.<String>post("https://test.mall.example/api/v1/bank/send_msg")
                        .params("real_name", name)
                        .params("bank_account", bankAccountNumber)
                        .params("idcode", idCard)
                        .params("phone", phone)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BankCardTokenBean toekn = JSON.parseObject(response.body(), BankCardTokenBean.class);
                                if (toekn.isStatus()){
                                    ToastUtil.showShortToast("发送成功");
                                    bankToekn = toekn.getData().getToken();
                                    dialogSendMessage.setTextColor(Color.parseColor("#878787"));
                                    dialogSendMessage.setBackgroundColor(Color.parseColor("#EBEBEB"));
                                    // The running timer was built with the original 60 seconds;
                                    // this assignment does not change its length.
                                    countDown = 60;
                                    timerStart();
                                    dialogSendMessage.setClickable(false);
                                }else {
                                    ToastUtil.showShortToast(toekn.getMsg());
                                }
                            }
                        });

            }
        });

    }

    /**
     * The null check lets onDestroy run even if the timer was never created.
     */
    public void timerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void timerStart() {
        // Requires onCreate to have built the timer first.
        timer.start();
    }

    /**
     * Requests an SMS code for the current card and phone. Only a successful response stores the
     * token and opens the code dialog.
     */
    private void sendMessageCode() {
        bankAccountNumber = bankCardEditNumber.getText().toString().replace(" ", "");
        phone = bankCardEditTel.getText().toString();
        OkGo.<String>post("https://test.mall.example/api/v1/bank/send_msg")
                .params("real_name", name)
                .params("bank_account", bankAccountNumber)
                .params("idcode", idCard)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("银行卡绑定", response.body());
                        BankCardTokenBean toekn = JSON.parseObject(response.body(), BankCardTokenBean.class);
                        if (toekn.isStatus()){
                            bankToekn = toekn.getData().getToken();
                            shortMessageDialog();
                        }else {
                            ToastUtil.showShortToast(toekn.getMsg());
                        }
                    }
                });
    }

    /**
     * 认证并绑卡
     */
    private void bindCardAndAuth() {
        // Reached from commit only when isNext is true, which needs a successful lookup, so
        // cardType is set there.
        if (cardType.equals("信用卡")) {
            ToastUtil.showShortToast("暂不支持绑定信用卡");
            // Clears the loading indicator that onViewClicked showed before calling this method.
            hideLoading();
            return;
        }
        bankAccountNumber = bankCardEditNumber.getText().toString().replace(" ", "");
        phone = bankCardEditTel.getText().toString();
        // Binds directly with name, ID, card number, bank name and phone. No SMS code or token is
        // sent here.
        OkGo.<String>post("https://test.mall.example/api/v1/pay/account_bind")
                .params("card_name", name)
                .params("cert_id", idCard)
                .params("card_id", bankAccountNumber)
                .params("bank_name", bankType)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("银行卡绑定", response.body());
                        CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                        // Hidden before branching, so success and server failure both clear the
                        // indicator.
                        hideLoading();
                        if (currencyBean.isStatus()) {
                            View shortMessageDialogView = View.inflate(BankCardAuthenticationActivity.this, R.layout.dialog_authentication_ok, null);
                            TextView successTip = shortMessageDialogView.findViewById(R.id.bank_card_success_tip);
                            AlertDialog alertDialog = new AlertDialog.Builder(BankCardAuthenticationActivity.this,R.style.dialog).create();
                            alertDialog.show();
                            alertDialog.setContentView(shortMessageDialogView);
                            if (isRealName && successTip != null){
                                successTip.setText("绑卡成功");
                                // Same cache update as the SMS confirm path: bank count + 1, saved
                                // back under "UserInfo".
                                userInfoBean.getData().setBank_count( userInfoBean.getData().getBank_count() + 1 );
                                SPUtils.setObject(BankCardAuthenticationActivity.this,"UserInfo",userInfoBean);
                            }

                            // Waits 1000 ms so the success dialog is visible before the activity
                            // closes.
                            Runnable runnable = () -> {
                                    try {
                                        Thread.sleep(1000);
                                        alertDialog.dismiss();
                                        finish();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                            };
                            new Thread(runnable).start();
                        } else {
                            ToastUtil.showShortToastTop(currencyBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure also clears loading and shows a generic network
                        // message.
                        super.onError(response);
                        hideLoading();
                        ToastUtil.showShortToast("网络异常，请检查网络");
                    }
                });

    }

    @OnClick({R.id.bank_card_back, R.id.bank_card_close, R.id.bank_card_btn_commit})
    public void onViewClicked(View view) {
        // Ignores clicks that come too close together, so a fast double tap cannot send two bind
        // requests.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bank_card_back:
                finish();
                break;
            case R.id.bank_card_close:
                Intent intent = new Intent(BankCardAuthenticationActivity.this,MainActivity.class);
                // Opens MainActivity with the "fragment" extra set to 4. Unlike back, this does
                // not call finish here.
                intent.putExtra("fragment",4);
                startActivity(intent);
                break;
            case R.id.bank_card_btn_commit:

                // The flag reflects the latest lookup and phone state. Otherwise the current
                // errorTip is shown.
                if (isNext) {
                    showLoading("正在认证");
                    bindCardAndAuth();
                } else {
                    ToastUtil.showLongToastCenter(errorTip);
                }

                break;
        }
    }
}
