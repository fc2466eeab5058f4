/*
 * Shows one red-bag reward, or a whole group of red bags, using codes passed in the launching
 * Intent and data fetched over HTTP with OkGo. onCreate binds the views and calls initData, which
 * reads the extras and picks a path. With "RedBagCode" set, netWork fetches one reward's detail
 * and its group's list at the same time. With only "AllRedBags" set, it loads that group's list
 * alone. A sharing flow through SharePop and the Umeng share listener asks the server to mark the
 * reward on success, then reruns initData to refresh the screen.
 */
package com.example.maidumall.redBag.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.constant.MessageEvent;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.goods.view.SharePop;
import com.example.maidumall.mine.controller.BalanceActivity;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.redBag.model.RedBagDetailsBean;
import com.example.maidumall.redBag.model.RedBagListBean;
import com.example.maidumall.redBag.model.RedBagsDetailsAdapter;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class RedBagDetailsActivity extends BaseActivity {


    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null before that call, so
     * initData and everything it reaches must run after binding.
     */
    @BindView(R.id.red_details_btn_back)
    ImageButton detailsBtnBack;
    @BindView(R.id.red_details_btn_share)
    ImageButton detailsBtnShare;
    @BindView(R.id.red_money_multiple)
    TextView redMoneyMultiple;
    @BindView(R.id.red_details_code)
    TextView redBagTvCode;
    @BindView(R.id.red_bag_money)
    TextView redBagMoney;
    @BindView(R.id.red_details_tip)
    TextView redDetailsTip;
    @BindView(R.id.red_details_tip_link)
    TextView redDetailsTipLink;
    @BindView(R.id.red_all_money)
    TextView redBagAllMoney;
    @BindView(R.id.red_details_rec)
    RecyclerView redDetailsRec;
    @BindView(R.id.red_details_bounty)
    TextView redDetailsBounty;
    @BindView(R.id.red_bag_max)
    TextView redBagMax;
    @BindView(R.id.red_details_more)
    ImageButton redDetailsMore;
    @BindView(R.id.red_bag_top_line)
    View line;
    @BindView(R.id.red_bag_details_line_money)
    LinearLayout redDetailsLineMoney;
    @BindView(R.id.red_line_tip)
    LinearLayout redDetailsLineTip;
    @BindView(R.id.red_all_line)
    LinearLayout redAllLine;
    @BindView(R.id.red_bg_color)
    LinearLayout redBgColor;
    @BindView(R.id.use_price)
    TextView usePrice;
    @BindView(R.id.use_num)
    TextView useNum;
    @BindView(R.id.red_bag_details_share)
    TextView redDetailsShare;
    @BindView(R.id.line_red)
    LinearLayout lineRed;
    @BindView(R.id.red_bg)
    RelativeLayout redBg;

    /**
     * Filled only by the detail callback in netWork, so it stays null on the group-only path and
     * until that response arrives; the share click checks for this.
     */
    RedBagDetailsBean redBagDetailsBean;
    String redBagCode;
    /**
     * Server-side id of the single reward, taken from the "TurnId" extra (0 when absent); used by
     * the detail, share URL and get_best calls and by the sticky event.
     */
    int turnId;
    SharePop sharePop;
    boolean isRedBagCode;
    String orderId;
    RedBagListBean bagListBean;

    /**
     * Share link prefix; turnId is appended directly, so id 42 gives "...shareprize?id=42".
     */
    private final String redBagShareUrl = "https://test.shop.example/items/shareprize?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag_details);
        ButterKnife.bind(this);
        initData();

    }

    UserInfoBean userInfoBean;
    /**
     * Passed unchanged to every RedBagsDetailsAdapter this screen creates.
     */
    int lookPosition = -1;
    /**
     * Sort parameter for the group-only list request; netWork sends a fixed 2 instead.
     */
    int sortMode = 1;
    int state = 0;
    boolean isBest;

    private void initData() {

        sharePop = new SharePop(this);
        // The RecyclerView needs its layout manager before either list callback sets an adapter,
        // so initView runs before any request is made.
        initView();
        String redBagCodes = getIntent().getStringExtra("AllRedBags");
        userInfoBean = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
        redBagCode = getIntent().getStringExtra("RedBagCode");
        turnId = getIntent().getIntExtra("TurnId", 0);
        isRedBagCode = getIntent().getBooleanExtra("IsRedBagCode", false);
        // A single reward code takes precedence: when both extras are present, "AllRedBags" is
        // ignored.
        if (redBagCode != null) {
            netWork();
        } else if (redBagCodes != null) {
            // In group mode no single reward is loaded, so the share button is hidden; a click
            // would find redBagDetailsBean null anyway.
            detailsBtnShare.setVisibility(View.GONE);
            OkGo.<String>post("https://test.shop.example/api/v1/redbags/list")
                    .params("code", redBagCodes)
                    .params("sort", sortMode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.d("所有红包组", response.body());
                            RedBagListBean redBagListBean =JSON.parseObject(response.body(), RedBagListBean.class);
                            if (redBagListBean.isStatus()) {
                                // Group mode hides the single-reward panel and shows the group
                                // total row instead.
                                redBgColor.setVisibility(View.GONE);
                                redAllLine.setVisibility(View.VISIBLE);
                                redBagTvCode.setText("红包号：" + redBagListBean.getData().getGroup_info().getCode());
                                redBagAllMoney.setText("奖金领取共计" + redBagListBean.getData().getGroup_info().getTotal_used_bounty() + "元");
                                useNum.setText("已领取" + redBagListBean.getData().getGroup_info().getUsed_num() + "/" + redBagListBean.getData().getGroup_info().getNum() + "个");
                                RedBagsDetailsAdapter adapter = new RedBagsDetailsAdapter(RedBagDetailsActivity.this, redBagListBean.getData().getList(), lookPosition);
                                redDetailsRec.setAdapter(adapter);
                            } else {
                                ToastUtil.showShortToast("获取红包详情失败，请重试");
                                finish();
                            }
                        }
                    });
        } else {
            // With neither code present there is nothing to load, so the screen closes at once.
            ToastUtil.showShortToast("获取红包信息失败请重试");
            finish();
        }
        // Runs on every path, including the one that has just called finish, and before any
        // request returns; it posts turnId, which is 0 when the extra was missing. Because it is
        // sticky, subscribers registered later still receive the last value.
        EventBus.getDefault().postSticky(new MessageEvent<Integer>(MessageEvent.EVENT_MESSAGE_RED_BAG, turnId));
    }

    /**
     * Starts two independent requests whose callbacks may finish in either order. The detail one
     * fills the reward header and stores redBagDetailsBean; the list one fills the claim counts
     * and the recycler. Each failure path shows a toast and closes the screen by itself.
     */
    private void netWork() {
        OkGo.<String>post("https://test.shop.example/api/v1/redbags/detail")
                .params("id", turnId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("红包详情个人", response.body());
                        LogUtils.d("红包详情个人", "" + turnId);
                        redBagDetailsBean = JSON.parseObject(response.body(), RedBagDetailsBean.class);
                        if (redBagDetailsBean.isStatus()) {
                            // orderId is kept for later use; initDataView reads the order id again
                            // from the bean to choose its layout.
                            orderId = redBagDetailsBean.getData().getOrder_id();
                            initDataView(redBagDetailsBean);
                        } else {
                            ToastUtil.showShortToast("获取红包详情失败，请重试");
                            finish();
                        }
                    }
                });
        OkGo.<String>post("https://test.shop.example/api/v1/redbags/list")
                .params("code", redBagCode)
                .params("sort", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("红包详情列表", response.body());
                        RedBagListBean redBagListBeans =JSON.parseObject(response.body(), RedBagListBean.class);
                        if (redBagListBeans.isStatus()) {
                            useNum.setText("已领取" + redBagListBeans.getData().getGroup_info().getUsed_num() + "/" +redBagListBeans.getData().getGroup_info().getNum()+"，");
                            // Used price is cut down to a whole number with intValue, which
                            // truncates, so 37.9 shows as "37/50 元" when the total is 50; the
                            // total is printed as received.
                            usePrice.setText(Double.valueOf(redBagListBeans.getData().getGroup_info().getUsed_price()).intValue() + "/" + redBagListBeans.getData().getGroup_info().getTotal_price() + " 元");
                            RedBagsDetailsAdapter adapter = new RedBagsDetailsAdapter(RedBagDetailsActivity.this, redBagListBeans.getData().getList(), lookPosition);
                            redDetailsRec.setAdapter(adapter);
                        } else {
                            ToastUtil.showShortToast("获取红包详情失败，请重试");
                            finish();
                        }
                    }
                });
    }


    /**
     * Builds a popup anchored just above the tip text. Its window position needs redDetailsTip's
     * measured top and height, so the placement is posted to run after layout, while show() is
     * called immediately.
     */
    private void shareDialog() {
        View shareView = View.inflate(this, R.layout.dialog_red_best, null);
        AlertDialog shareDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        WindowManager.LayoutParams shareLp = Objects.requireNonNull(shareDialog.getWindow()).getAttributes();
        shareLp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        shareLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final Window shareWindow = shareDialog.getWindow();
        shareWindow.setWindowAnimations(R.style.DialogOutAndInStyle);
        redDetailsTip.post(new Runnable() {
            @Override
            public void run() {
                shareWindow.setGravity(Gravity.TOP);
                // With top gravity, y is an offset from the top: for a tip at top 600px and height
                // 40px, with 20dp at 60px, the dialog sits at y = 500.
                shareLp.y = redDetailsTip.getTop() - redDetailsTip.getHeight() - ConvertUtils.dp2px(20);
                shareDialog.onWindowAttributesChanged(shareLp);
                shareWindow.setAttributes(shareLp);
                shareWindow.setContentView(shareView);
                shareWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        });
        shareDialog.show();
        TextView bestCancel = shareView.findViewById(R.id.dialog_cancel);
        TextView bestShare = shareView.findViewById(R.id.dialog_share);
        bestCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        bestShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShortToast("去分享");
                shareDialog.dismiss();
            }
        });
    }

    private void initView() {
        // Widens the back button's touch area through MyUtil.setTouchDelegate with 20 as its size
        // argument.
        MyUtil.setTouchDelegate(detailsBtnBack, 20);
        // Turned off so the list scrolls with its enclosing layout instead of on its own.
        redDetailsRec.setNestedScrollingEnabled(false);
        redDetailsRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Fills the single-reward panel. The amount line shows base bounty × multiple = bounty. An
     * empty order id means the reward was not tied to an order, and all order-related views are
     * hidden. Otherwise the share prompt and divider line are set up.
     */
    private void initDataView(final RedBagDetailsBean redBagDetailsBeans) {
        redBgColor.setVisibility(View.VISIBLE);
        redBagMoney.setText(MyUtil.getFloat(redBagDetailsBeans.getData().getBounty()));
        redMoneyMultiple.setText(redBagDetailsBeans.getData().getBase_bounty() + "×" + redBagDetailsBeans.getData().getMultiple() + "倍 = ");
        redDetailsBounty.setText(MyUtil.getFloat(redBagDetailsBeans.getData().getBounty()));
        redBagTvCode.setText("红包号：" + redBagDetailsBeans.getData().getCode());
        if (TextUtils.isEmpty(redBagDetailsBeans.getData().getOrder_id())) {
            // state is only ever set to 0 in the shown code.
            state = 0;
            redDetailsTip.setText("已存入您的奖金，可累计提现");
            detailsBtnShare.setVisibility(View.GONE);
            redDetailsTipLink.setVisibility(View.GONE);
            lineRed.setVisibility(View.GONE);
            redBagMax.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            // A share prompt replaces the tip row only when the server says sharing is needed
            // (is_need 1) and has not happened yet (is_share 0); any other pair shows the tip row.
            if (redBagDetailsBeans.getData().getIs_need() == 1 && redBagDetailsBeans.getData().getIs_share() == 0) {
                redDetailsShare.setVisibility(View.VISIBLE);
                redDetailsLineTip.setVisibility(View.GONE);
            } else {
                redDetailsShare.setVisibility(View.GONE);
                redDetailsLineTip.setVisibility(View.VISIBLE);
            }
            final ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
            // LayoutParams sizes are pixels, so this divider is 2px tall whatever the screen
            // density.
            layoutParams.height = 2;
            // When the bounty exceeds the order price, the large amount set earlier from the
            // bounty is overwritten with the order price. A note then explains that cap.
            if (redBagDetailsBeans.getData().getBounty() > redBagDetailsBeans.getData().getOrder_price()) {
                SpannableStringBuilder spText = new SpannableStringBuilder();
                spText.append("(因订单奖金限额为" + MyUtil.getFloat(redBagDetailsBeans.getData().getOrder_price()) + "元)");
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EF240F"));
                // The span starts at index 9, just past the nine-character prefix "(因订单奖金限额为", and
                // ends one before the closing ")". If getFloat returned "12.50", the text is 16
                // characters long and the span covers "12.50元".
                spText.setSpan(span, 9, spText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                redBagMoney.setText(MyUtil.getFloat(redBagDetailsBeans.getData().getOrder_price()));
                redBagMax.setText(spText);
                redBagMax.setVisibility(View.VISIBLE);
                // This branch reads redBagMax's width once the view has been laid out, so the
                // line matches its measured width.
                redBagMax.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutParams.width = redBagMax.getWidth();
                        line.setLayoutParams(layoutParams);
                    }
                });
            } else {
                redBagMax.setVisibility(View.GONE);
                redDetailsBounty.setTextColor(Color.parseColor("#EF240F"));
                // Unlike the branch above, this waits a fixed 50 ms rather than posting to the
                // view. The width is then read from lineRed; if that view has not been laid out by
                // then, the width read is 0.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutParams.width = lineRed.getWidth();
                        line.setLayoutParams(layoutParams);
                    }
                }, 50);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK. Some share targets report their
        // outcome back through this activity, and without this the listener below may not be
        // called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the outcome of the share started in onViewClicked. Every outcome except onStart
     * closes the share popup.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("分享红包", "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // After a successful share, asks the server to register it for this reward id.
            OkGo.<String>get("https://test.shop.example/api/v1/redbags/get_best")
                    .params("id", turnId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.d("分享红包", response.body());
                            sharePop.cancelPop();
                            if (JSON.parseObject(response.body(), CurrencyBean.class).isStatus()){
                                ToastUtil.showShortToast("分享成功");
                                // Reruns the whole setup: a new SharePop is created, both requests
                                // are sent again, and the sticky event is posted again.
                                initData(); //刷新一下详情
                            }
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.d("分享红包", "onStart");
            ToastUtil.showShortToast("分享失败");
            sharePop.cancelPop();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShortToast("取消分享");
            sharePop.cancelPop();
        }
    };

    @OnClick({R.id.red_details_btn_back, R.id.red_details_btn_share, R.id.red_bag_details_share, R.id.red_details_tip_link, R.id.red_details_more})
    public void onViewClicked(View view) {
        // Ignores rapid repeat taps as judged by OnClickUtil, so a double tap cannot open two
        // screens or start two shares.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.red_details_btn_back:
                finish();
                break;
            // The inline share text and the toolbar share button take the same action.
            case R.id.red_bag_details_share:
            case R.id.red_details_btn_share:
                // Does nothing until the detail response has arrived, and always in group mode,
                // since redBagDetailsBean is set only by netWork.
                if (redBagDetailsBean == null) {
                    break;
                }
                // Shares a link to this reward's page on the WEIXIN_CIRCLE target, with a title
                // built from the bounty and the order price.
                sharePop.shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, redBagShareUrl + turnId, "快来逛吧~我刚刚中奖" + redBagDetailsBean.getData().getBounty() + "元，购物实付" + redBagDetailsBean.getData().getOrder_price() + "元【麦都商城】", "", new UMImage(this, R.mipmap.maidu_logo), shareListener);
                break;
            case R.id.red_details_more:
                IntentUtil.get().goActivity(this, RedBagListActivity.class);
                break;
            case R.id.red_details_tip_link:
                IntentUtil.get().goActivity(this, BalanceActivity.class);
                break;
        }
    }

}
