/*
 * Shows a grid of red envelopes after payment, asks the server how much the order's reward is
 * multiplied, and on a tap draws one envelope through either the new-user or the order lottery
 * endpoint. The draw runs as a network request while the tapped item animates. The request's
 * callbacks fill turnId, redBagCode or lotteryFailed, and the animation's end handler reads those
 * fields to choose the next step. The animation loops until a result or failure is recorded, then
 * opens the details screen, goes to login, or re-enables tapping. A successful order lottery also
 * posts the won bounty to the payment confirmation endpoint.
 */
package com.example.maidumall.redBag.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.redBag.model.MultipleOrderBean;
import com.example.maidumall.redBag.model.NewRedBagBean;
import com.example.maidumall.redBag.model.RedBagLotteryBean;
import com.example.maidumall.redBag.model.RedEnvelopesAdapter;
import com.example.maidumall.redBag.view.MyAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class RedBagActivity extends Activity {

    /**
     * One animation instance is shared by all items; the listener attached on each draw replaces
     * the previous one.
     */
    MyAnimation myAnimation=new MyAnimation();
    @BindView(R.id.rec_red)
    RecyclerView recRed;
    @BindView(R.id.red_close)
    ImageView redClose;
    @BindView(R.id.red_bag_tip)
    TextView redTip;
    @BindView(R.id.red_text)
    TextView redText;
    @BindView(R.id.red_check)
    CheckBox redCheck;
    @BindView(R.id.new_red)
    TextView newRed;

    /**
     * Order ids passed in by the caller, also used through toString, such as "[12, 34]", as the
     * preference key written on close and on a successful draw.
     */
    ArrayList<Integer> orderIds;
    RedBagLotteryBean redBagLotteryBean;

    /**
     * Cleared when a draw starts and set again only by the animation end handler, so taps during a
     * running draw are ignored.
     */
    boolean redFlag = true;
    /**
     * Set by a failed lottery request, then read and cleared when the animation ends.
     */
    boolean lotteryFailed = false;

    RedEnvelopesAdapter redEnvelopesAdapter;
    MultipleOrderBean multipleOrderBean;
    NewRedBagBean newRedBagBean;
    String redBagCode;
    /**
     * A value of 0 together with a null redBagCode means no draw result has arrived yet; both are
     * checked before opening the details screen.
     */
    int turnId = 0;
    String order_no;
    /**
     * A value of 1 selects the new-user flow; any other value, including the default 0 when the
     * extra is absent, uses the order lottery.
     */
    int newPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag);
        ButterKnife.bind(this);
        // Read before initView and initData because both branch on it.
        newPeople = getIntent().getIntExtra("newPeople", 0);
        initView();
        // initData must follow initView, since it registers the click listener on the adapter
        // created there.
        initData();

    }
    private void initView() {
        // In the new-user flow the agreement box is pre-checked and hidden, so the check in the
        // click listener always passes.
        if (newPeople == 1) {
            newRed.setVisibility(View.VISIBLE);
            redText.setVisibility(View.GONE);
            redTip.setText("红包将存入您的奖金，可累计提现");
            redCheck.setChecked(true);
            redCheck.setVisibility(View.GONE);
        }
        // Touches outside the window do not finish the activity.
        this.setFinishOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        redEnvelopesAdapter = new RedEnvelopesAdapter(this);
        recRed.setAdapter(redEnvelopesAdapter);
        // Three columns of envelopes, with nested scrolling turned off for the grid.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recRed.setLayoutManager(manager);
        recRed.setNestedScrollingEnabled(false);
    }
    private void initData() {
        // Either extra may be absent; getIntegerArrayListExtra then gives null.
        orderIds = getIntent().getIntegerArrayListExtra("orderIds");
        order_no = getIntent().getStringExtra("order_no");
        // Order ids are sent as a JSON array string, so ids 12 and 34 become "[12,34]". Only the
        // label text and a toast depend on this reply; tapping is not blocked while it is pending.
        OkGo.<String>post("https://test.mall.example/api/v1/redbags/multiple_from_order")
                .params("order_id", JSON.toJSONString(orderIds))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("red", response.body());
                        multipleOrderBean = JSON.parseObject(response.body(), MultipleOrderBean.class);
                        if (multipleOrderBean.isStatus()) {
                            if (multipleOrderBean.getData().isRedbag()) {
                                // With a multiple of 2 the label reads 红包×2倍=奖金.
                                redText.setText("红包×" + multipleOrderBean.getData().getMultiple() + "倍=奖金");
                            } else {
                                ToastUtil.showShortToast("该订单无法参与红包活动");
                            }
                        }
                    }
                });

        redEnvelopesAdapter.setOnItemClickListener((parent, itemView, position) -> {
            // A draw starts only once the agreement box is checked; otherwise a toast asks for it.
            if (redCheck.isChecked()) {
                if (redFlag) {
                    redFlag = false;
                    if (newPeople == 1) {
                        // The new-user draw sends no order ids and, unlike the order lottery, does
                        // not trigger the payment confirmation.
                        OkGo.<String>post("https://test.mall.example/api/v1/redbags/new_people_red_bag")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.d("抽新人红包", response.body());
                                        newRedBagBean = JSON.parseObject(response.body(), NewRedBagBean.class);

                                        // A false status sets neither field nor lotteryFailed; the
                                        // animation end handler detects that case from
                                        // newRedBagBean instead.
                                        if (newRedBagBean.isStatus()) {
                                            turnId = newRedBagBean.getData().getId();
                                            redBagCode = newRedBagBean.getData().getCode();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        lotteryFailed = true;
                                        ToastUtil.showLongToastCenter("抽红包失败，请重试");
                                    }
                                });
                    } else {
                        OkGo.<String>post("https://test.mall.example/api/v1/redbags/lottery")
                                .params("order_id", JSON.toJSONString(orderIds))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.d("抽支付红包", response.body());
                                        redBagLotteryBean = JSON.parseObject(response.body(), RedBagLotteryBean.class);
                                        if (redBagLotteryBean.isStatus()) {
                                            // Marks this set of orders as drawn under its toString
                                            // key; closing without drawing stores true instead.
                                            SPUtils.setValue(RedBagActivity.this, orderIds.toString(), false);
                                            turnId = redBagLotteryBean.getData().getId();
                                            redBagCode = redBagLotteryBean.getData().getCode();
                                            // The bounty is converted with Float.valueOf before
                                            // hfRedBag posts it.
                                            hfRedBag(order_no, Float.valueOf(redBagLotteryBean.getData().getBounty()));
                                        } else {
                                            lotteryFailed = true;
                                            ToastUtil.showShortToast(redBagLotteryBean.getMsg());
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        lotteryFailed = true;
                                        ToastUtil.showLongToastCenter("抽红包失败，请重试");
                                    }
                                });
                    }

                    // The animation starts at once, usually before the request answers; the end
                    // handler below restarts it until a result or failure arrives.
                    itemView.startAnimation(myAnimation);
                    myAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                            LogUtils.d("动画", "执行");
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // A nonzero id together with a code means a callback stored a draw
                            // result; redFlag is reset before leaving.
                            if (turnId != 0 && redBagCode != null) {
                                //重置动画标记
                                redFlag = true;
                                Intent intent = new Intent(RedBagActivity.this, RedBagDetailsActivity.class);
                                intent.putExtra("RedBagCode", redBagCode);
                                intent.putExtra("TurnId", turnId);
                                startActivity(intent);
                                finish();
                            } else if (newPeople == 1 && newRedBagBean != null && !newRedBagBean.isStatus()) {
                                //请求失败
                                IntentUtil.get().goActivity(RedBagActivity.this, LoginActivity.class);
                                finish();
                            } else if (lotteryFailed) {
                                //抽取失败，停止动画并允许重新抽取
                                lotteryFailed = false;
                                redFlag = true;
                            } else {
                                //进行下一次的动画，这里将属性集合都重置初始化一下
                                myAnimation.reset();
                                // While neither a result nor a failure is known, the animation
                                // runs again and tapping stays blocked.
                                myAnimation.start();
                            }
                        }
                    });

                }
            } else {
                ToastUtil.showShortToast("请先同意代金券使用协议");
            }
        });

    }

    /**
     * Posts the order number and the won amount, formatted by MyUtil.getFloat, to the payment
     * confirmation endpoint. Only the reply is logged; the draw flow continues without waiting for
     * it.
     */
    final void hfRedBag(String order_no, float money) {
        //回付红包分账
        OkGo.<String>post("https://test.mall.example/api/v1/pay/payment_confirm")
                .params("order_no", order_no)
                .params("money", MyUtil.getFloat(money))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("汇付分账", response.body());

                        LogUtils.d("汇付分账", response.body() + order_no + "MONEY" + money);
                    }
                });
    }

    @OnClick(R.id.red_close)
    public void onViewClicked() {
        // Rapid repeated taps on the close icon are dropped.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        // orderIds is null when the caller passed no ids, and the preference write is skipped
        // then.
        if (orderIds != null) {
            // Stores true under the same key that a successful draw sets to false.
            SPUtils.setValue(this, orderIds.toString(), true);
        }
        finish();
    }
}
