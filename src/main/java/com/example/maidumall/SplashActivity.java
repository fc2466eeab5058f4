/*
 * Launch screen that gates entry on a privacy-agreement flag read through MyPreferences. When the
 * flag is set, it reports app start to the push agent and, after a 100 ms delay, opens
 * MainActivity and finishes. Otherwise it shows a non-cancelable two-state consent dialog; its
 * agree path stores the flag and then takes the same route. The class also holds a separate
 * AlertDialog consent flow and an SDK setup routine, which starts push init on a background thread
 * only in the main process.
 */
package com.example.maidumall;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.login.controller.UserAgreementActivity;
import com.example.maidumall.pushMessage.model.MyPreferences;
import com.example.maidumall.umeng.helper.UMHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity {
    /**
     * Delay in ms before switching to MainActivity.
     */
    private static final int SHOW_TIME_MIN = 100;
    private final String USER_IS_AGREE = "user_is_agree";
    private final String TAG = "SplashActivity";
    private TextView tv_user_protocol, tv_user_privacy, tv_text_title, tv_cancel, tv_is_agree, user_cancel_tv;
    private LinearLayout ll_user_agree;
    /**
     * Tracks which state of the consent dialog is showing. false is the first agreement page, and
     * true is the tips page shown after the first refusal.
     */
    private boolean isUserOnclick = false;
    private final int USER_IS_TRUE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (hasAgreedAgreement()) {
            // Push start is reported only once consent is stored, both here and in the dialog's
            // agree path.
            PushAgent.getInstance(this).onAppStart();
            intentMain();
        } else {
            //第一次登录本App.需要弹窗供用户确认提示等信息
            setUserAgreeDialog();
        }
    }

    private boolean hasAgreedAgreement() {
        return MyPreferences.getInstance(this).hasAgreePrivacyAgreement();
    }

    private void handleAgreement() {
        if (!hasAgreedAgreement()) {
            //隐私政策授权
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("隐私政策授权");
            alertDialog.setMessage("隐私政策说明");
            // Agree stores consent, initialises UMHelper, then goes to the main screen.
            alertDialog.setPositiveButton("同意", (dialogInterface, which) -> {
                //点击了同意按钮
                dialogInterface.dismiss();

                //记住用户已经同意隐私政策
                MyPreferences.getInstance(SplashActivity.this).setAgreePrivacyAgreement(true);
                //初始化
                UMHelper.init(SplashActivity.this, "");

                intentMain();
            });

            //用户不同意隐私政策,直接退出应用
            alertDialog.setNegativeButton("拒绝", (dialogInterface, which) -> {
                dialogInterface.dismiss();
                // Refusing closes the activity without storing the flag, so hasAgreedAgreement
                // stays false.
                finish();
            });
            AlertDialog dialog = alertDialog.create();
            dialog.show();
        }
    }

    private void initUM() {

        //设置LOG开关，默认为false
        UMConfigure.setLogEnabled(true);
        //预初始化
        UMHelper.preInit(this);
        initPushSDK();
        // installDefaultEventBus throws if a default bus already exists, so this routine may run
        // at most once per process.
        EventBus.builder().throwSubscriberException(false).installDefaultEventBus();//初始化事件总线，安装默认的事件总线
    }

    private void intentMain() {
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentUtil.get().goActivity(SplashActivity.this, MainActivity.class);
                finish();
            }
        }, SHOW_TIME_MIN);
    }

    private void setUserAgreeDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog);
        View dialogUserView = View.inflate(this, R.layout.dialog_user_first_into, null);
        setDialogView(dialogUserView);
        dialog.setContentView(dialogUserView);

        dialog.setCanceledOnTouchOutside(false);
        // With both settings off, back presses and outside taps cannot close the dialog, so only
        // its buttons can.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        tv_cancel.setOnClickListener((cancelV) -> {
            // Example: the first cancel tap switches to the tips state, changing the texts, hiding
            // the agreement row and showing the cancel notice. A second cancel tap in that state
            // dismisses the dialog and finishes the activity.
            if (isUserOnclick) {

                dialog.dismiss();
                finish();
            } else {
                isUserOnclick = true;
                tv_cancel.setText(R.string.exit_app);
                tv_is_agree.setText(R.string.user_continue);
                ll_user_agree.setVisibility(View.GONE);
                user_cancel_tv.setVisibility(View.VISIBLE);
                tv_text_title.setText(R.string.kind_tips);
            }

        });
        tv_is_agree.setOnClickListener((confirm) -> {
            // In the tips state this button restores the first page's texts. On the first page it
            // records consent and proceeds the same way as a returning user.
            if (isUserOnclick) {
                isUserOnclick = false;
                tv_cancel.setText(R.string.disagree);
                tv_is_agree.setText(R.string.agree_and_continue);
                user_cancel_tv.setVisibility(View.GONE);
                ll_user_agree.setVisibility(View.VISIBLE);
                tv_text_title.setText(R.string.welcome_to_maidu_mall);

            } else {

                dialog.dismiss();
                //记住用户已经同意隐私政策
                MyPreferences.getInstance(SplashActivity.this).setAgreePrivacyAgreement(true);
                PushAgent.getInstance(this).onAppStart();
                intentMain();
            }

        });

        tv_user_protocol.setOnClickListener((v) -> {
            //用户协议，连接跳转
            IntentUtil.get().goActivityPut(this, UserAgreementActivity.class, "Url", "file:///android_asset/user_agreement.html");
        });

        tv_user_privacy.setOnClickListener((v) -> {
            //隐私政策，连接协议跳转
            IntentUtil.get().goActivityPut(this, UserAgreementActivity.class, "Url", "http://test.shop.example/api/agreement");
        });

        dialog.show();
    }

    private void setDialogView(View dialogUserView) {
        // Must run before setUserAgreeDialog attaches its listeners, since those listeners read
        // these fields.
        tv_user_protocol = dialogUserView.findViewById(R.id.tv_user_protocol);
        tv_user_privacy = dialogUserView.findViewById(R.id.tv_user_privacy);
        tv_text_title = dialogUserView.findViewById(R.id.tv_text_title);
        tv_cancel = dialogUserView.findViewById(R.id.tv_cancel);
        tv_is_agree = dialogUserView.findViewById(R.id.tv_is_agree);
        user_cancel_tv = dialogUserView.findViewById(R.id.user_cancel_tv);
        ll_user_agree = dialogUserView.findViewById(R.id.ll_user_agree);
    }

    private void initPushSDK() {
        //仅在主进程中初始化
        if (UMHelper.isMainProcess(this)) {
            //优化初始化耗时
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UMHelper.init(SplashActivity.this.getApplicationContext(), "1");
                }
            }).start();


        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


}
