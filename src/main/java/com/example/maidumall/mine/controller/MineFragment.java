/*
 * Runs the personal-center screen: it shows the user's profile, balances and order counts, and
 * sends taps to other screens, or to the login screen while no user info with a true status is
 * held. initData reads the local browsing-history count, then starts two independent GET requests.
 * The order-count reply fills the tab-bar badges and counters. The user-info reply is stored in
 * userInfoBean, saved to preferences, and switches the whole layout between a logged-in and a
 * logged-out look. initData runs from onResume while the fragment is marked visible, from
 * setUserVisibleHint once views are bound, and on pull-to-refresh.
 */
package com.example.maidumall.mine.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.accountSecurity.controller.AccountSafeActivity;
import com.example.maidumall.accountSecurity.controller.CardDetailsActivity;
import com.example.maidumall.address.controller.SelectAddressActivity;
import com.example.maidumall.afterSale.controller.AfterSalesGoodsListActivity;
import com.example.maidumall.common.base.BaseFragment;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.daoManager.LookHistoryDaoUtil;
import com.example.maidumall.goods.controller.CollectedListActivity;
import com.example.maidumall.goods.controller.LookHistoryActivity;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.mine.model.MineOrderBean;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.order.controller.OrderListActivity;
import com.example.maidumall.redBag.controller.RedBagListActivity;
import com.example.maidumall.remark.controller.EvaluationCenterActivity;
import com.example.maidumall.view.ActivityLoadView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.lin_setting)
    LinearLayout linSetting;

    @BindView(R.id.mine_user_edit)
    ImageView mineUserEdit;
    @BindView(R.id.mine_user_name)
    TextView mineUserName;
    @BindView(R.id.mine_user_id)
    TextView mineUserId;
    @BindView(R.id.mine_img_head)
    CircleImageView mineImgHead;
    @BindView(R.id.mine_rel_header)
    RelativeLayout mineRelHeader;
    /**
     * Tab bar holding the five order entries; its badges are set by index from the order-count
     * response.
     */
    @BindView(R.id.mine_easy_bars)
    EasyNavigationBar mineEasyBars;
    /**
     * Loading indicator, stopped and hidden in both branches once user info arrives.
     */
    @BindView(R.id.mine_indicator)
    ActivityLoadView mineIndicator;
    @BindView(R.id.lin_vertical)
    LinearLayout linVertical;
    @BindView(R.id.tv_mine_balance)
    TextView tvMineBalance;
    @BindView(R.id.mine_balance)
    LinearLayout mineBalance;
    @BindView(R.id.tv_mine_ticket)
    TextView tvMineTicket;
    @BindView(R.id.mine_ticket)
    LinearLayout mineTicket;
    @BindView(R.id.tv_mine_bank_card)
    TextView tvMineBankCard;
    @BindView(R.id.mine_bank_card)
    LinearLayout mineBankCard;
    @BindView(R.id.lin_ticket)
    LinearLayout linTicket;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.lin_like)
    LinearLayout linLike;
    @BindView(R.id.lin_look)
    LinearLayout linLook;
    @BindView(R.id.lin_red)
    LinearLayout linRed;
    @BindView(R.id.lin_coupon)
    LinearLayout linCoupon;
    @BindView(R.id.lin_personal)
    LinearLayout linPersonal;
    @BindView(R.id.lin_safe)
    LinearLayout linSafe;
    @BindView(R.id.lin_pay)
    LinearLayout linPay;
    @BindView(R.id.mine_like_num)
    TextView mineLikeNum;
    @BindView(R.id.mine_like_img)
    ImageView mineLikeImg;
    @BindView(R.id.mine_refresh)
    SmartRefreshLayout mineRefresh;
    @BindView(R.id.mine_look_num)
    TextView mineLookNum;
    @BindView(R.id.mine_look_img)
    ImageView mineLookImg;
    @BindView(R.id.mine_red_count)
    TextView mineRedCount;
    @BindView(R.id.mine_img_red)
    ImageView mineRedImg;
    @BindView(R.id.mine_coupon_num)
    TextView mineCouponNum;
    @BindView(R.id.mine_coupon_img)
    ImageView mineCouponImg;
    @BindView(R.id.mine_btn_business)
    Button mineBtnBusiness;
    @BindView(R.id.lin_business)
    LinearLayout linBusiness;
    @BindView(R.id.mine_btn_logout)
    Button mineBtnLogout;
    /**
     * Login prompt, visible only in the logged-out look.
     */
    @BindView(R.id.mine_login)
    TextView mineLogin;

    /**
     * Labels for the order tabs; each index must match the switch positions in onTabSelectEvent
     * and the badge indexes 0 to 3 set in initData.
     */
    private String[] strings = {"待付款", "待收货", "待评价", "退款/售后", "我的订单"};
    /**
     * Icons paired by index with strings, so both arrays must keep the same length and order.
     */
    private int[] unSelectList = {R.mipmap.mine_ic_tobepay, R.mipmap.mine_ic_receive,
            R.mipmap.mine_ic_tobe_evaluated, R.mipmap.mine_ic_refund, R.mipmap.mine_ic_order};
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static MineFragment mineFragment;
    /**
     * Real-name prompt, hidden when is_auth is 1 and shown otherwise in the logged-in look.
     */
    @BindView(R.id.mine_real_name)
    TextView mineRealName;
    /**
     * Last parsed user-info response. It is null until the first reply arrives and is replaced by
     * every later successful reply; the click handlers read it to decide between the target screen
     * and login.
     */
    private UserInfoBean userInfoBean;
    /**
     * Local browsing-history store: its size is shown as a count, and it is wiped on logout.
     */
    private LookHistoryDaoUtil lookHistoryDaoUtil;
    /**
     * Last value passed to setUserVisibleHint; onResume reloads only while it is true.
     */
    private boolean isVisibleToUser = false;

    /**
     * The history store must exist before initData can run, because initData reads its size first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lookHistoryDaoUtil=new LookHistoryDaoUtil();
        mineFragment=this;
    }

    /**
     * Skips the reload when the fragment is resumed but not marked visible, so a hidden page fires
     * no requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isVisibleToUser){
            initData();
        }

    }

    /**
     * This hint can arrive before initView has bound the views; a null mineRefresh means nothing
     * is bound yet, so the reload waits for a later onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && mineRefresh != null) {
            initData();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * Binding has to come first because every following line uses bound fields.
     */
    @Override
    protected void initView(View root) {
        super.initView(root);
        ButterKnife.bind(this, root);
        // Only pull-to-refresh is used; load-more is turned off.
        mineRefresh.setEnableLoadMore(false);
        // Zero placeholders in the same formats as the live values, shown until the responses
        // replace them.
        tvMineTicket.setText(StringUtils.changTVsize("¥0.00"));
        tvMineBankCard.setText(StringUtils.changeLastSize("0张"));
        tvMineBalance.setText(StringUtils.changTVsize("¥0.00"));
        // Badge offsets of -10 move each message point up and left from its default spot.
        // canScroll(false) keeps the bar fixed to the five items.
        mineEasyBars.defaultSetting()
                .titleItems(strings)
                .normalIconItems(unSelectList)
                .iconSize(26)
                .tabTextSize(11)
                .tabTextTop(3)
                .navigationHeight(70)
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .textSizeType(TypedValue.COMPLEX_UNIT_SP)
                .canScroll(false)
                .msgPointLeft(-10)
                .msgPointTop(-10)
                .msgPointTextSize(10)
                .msgPointSize(15)
                .mode(0)
                .normalTextColor(Color.parseColor("#1A1A1A"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    // Returns true in every branch. With valid user info, position 0 opens the
                    // order list with page 1 and position 1 with page 2. Position 2 opens
                    // evaluations and 3 after-sales. Position 4 falls to default and opens the
                    // order list with no page extra. Taps that come too fast return early without
                    // navigating, and missing or false-status user info leads to login.
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        if (userInfoBean != null && userInfoBean.isStatus()) {
                            if (OnClickUtil.isTooFast()) {
                                return true;
                            }
                            switch (position) {
                                case 0:
                                    IntentUtil.get().goActivityPut(getContext(), OrderListActivity.class, "page", 1);
                                    break;
                                case 1:
                                    IntentUtil.get().goActivityPut(getContext(), OrderListActivity.class, "page", 2);
                                    break;
                                case 2:
                                    IntentUtil.get().goActivity(getContext(), EvaluationCenterActivity.class);
                                    break;
                                case 3:
                                    IntentUtil.get().goActivity(getContext(), AfterSalesGoodsListActivity.class);
                                    break;
                                default:
                                    IntentUtil.get().goActivity(getContext(), OrderListActivity.class);
                                    break;
                            }
                        } else {
                            IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                        }
                        return true;
                    }

                    // Sends a repeated tap on the same tab through the same routing, so it still
                    // navigates.
                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        // The bar never changes its selection, so 待付款 (tab 0) is always a reselect.
                        return onTabSelectEvent(view, position);
                    }
                })
                .setOnTabLoadListener(() -> {
                })
                .build();

    }


    /**
     * The two requests run at the same time, and nothing orders their callbacks against each
     * other; only the user-info callbacks end the pull-to-refresh.
     */
    @Override
    protected void initData() {
        super.initData();
        // Counted locally with no network call, for example three stored records show "3".
        mineLookNum.setText(String.valueOf(lookHistoryDaoUtil.queryAllLookHistoryData().size()));
        //查询订单数量
        OkGo.get("https://test.mall.example/api/v1/user/get_order_number")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("Mine订单", response.body());
                        // Only code 200 updates the counters; any other code leaves the earlier
                        // values in place.
                        MineOrderBean mineOrderBean = JSON.parseObject(response.body(), MineOrderBean.class);
                        if (mineOrderBean.getCode() == 200) {
                            // Badges go on tabs 0 to 3 only; tab 4 has no matching count.
                            mineEasyBars.setMsgPointCount(0, mineOrderBean.getData().getPay());
                            mineEasyBars.setMsgPointCount(1, mineOrderBean.getData().getGet());
                            mineEasyBars.setMsgPointCount(2, mineOrderBean.getData().getRemark());
                            mineEasyBars.setMsgPointCount(3, mineOrderBean.getData().getService());
                            mineLikeNum.setText(String.valueOf(mineOrderBean.getData().getCollection()));
                            // A bank value of 2 becomes "2张" before restyling, the same format as
                            // the "0张" placeholder.
                            tvMineBankCard.setText(StringUtils.changeLastSize(mineOrderBean.getData().getBank() + "张"));
                        }

                    }
                });

        //获取用户信息
        OkGo.get("https://test.mall.example/api/v1/user/get_userinfo")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The field is assigned before the detached check, so click handlers see
                        // fresh data even when the UI update is skipped.
                        userInfoBean = JSON.parseObject(response.body(), UserInfoBean.class);
                        LogUtils.d("用户信息", response.body());
                        // Without a host activity, getContext would be null, so preference writes
                        // and view updates are skipped.
                        if (getActivity() == null) {
                            return;
                        }
                        // Stored under "UserInfo" for other screens; the logged-out branch below
                        // clears preferences again right after this write.
                        SPUtils.setObject(getContext(), "UserInfo", userInfoBean);
                        // A false status also reports the refresh as failed.
                        mineRefresh.finishRefresh(userInfoBean.isStatus());
                        // Logged-in look: fill in the profile and counters, show the account views
                        // and logout button, and hide the placeholder icons and the login prompt.
                        if (userInfoBean.isStatus()) {
                            mineUserName.setText(userInfoBean.getData().getNickname());
                            mineUserId.setText("账号:" + userInfoBean.getData().getPhone());
                            // A money value such as 12.50 becomes "¥12.50" before restyling; the
                            // balance tap later passes this displayed text on.
                            tvMineBalance.setText(StringUtils.changTVsize("¥" + userInfoBean.getData().getMoney()));
                            tvMineTicket.setText(StringUtils.changTVsize("¥" + userInfoBean.getData().getLock_money()));
                            mineRedCount.setText(String.valueOf(userInfoBean.getData().getRedbag_count()));
                            if (userInfoBean.getData().getIs_auth() == 1) {
                                mineRealName.setVisibility(View.GONE);
                            } else {
                                mineRealName.setVisibility(View.VISIBLE);
                            }
                            // The default head image shows until the avatar loads, and also when
                            // the load fails.
                            Glide.with(getContext())
                                    .load(userInfoBean.getData().getImgpath())
                                    .placeholder(R.mipmap.mine_img_head)
                                    .into(mineImgHead);
                            mineRelHeader.setBackgroundResource(R.mipmap.mine_bg_header);
                            linBusiness.setVisibility(View.VISIBLE);
                            mineUserId.setVisibility(View.VISIBLE);
                            mineUserEdit.setVisibility(View.VISIBLE);
                            mineBtnLogout.setVisibility(View.VISIBLE);
                            mineUserName.setVisibility(View.VISIBLE);
                            mineLikeNum.setVisibility(View.VISIBLE);
                            mineRedCount.setVisibility(View.VISIBLE);
                            mineLookNum.setVisibility(View.VISIBLE);
                            mineCouponNum.setVisibility(View.VISIBLE);
                            mineLikeImg.setVisibility(View.GONE);
                            mineLookImg.setVisibility(View.GONE);
                            mineCouponImg.setVisibility(View.GONE);
                            mineLogin.setVisibility(View.GONE);
                            mineRedImg.setVisibility(View.GONE);
                            mineIndicator.stop();
                            mineIndicator.setVisibility(View.GONE);
                        } else {
                            mineIndicator.stop();
                            mineIndicator.setVisibility(View.GONE);
                            mineRelHeader.setBackgroundResource(R.mipmap.mine_bg_gray_header);
                            mineRealName.setVisibility(View.GONE);
                            linBusiness.setVisibility(View.GONE);
                            mineUserId.setVisibility(View.GONE);
                            mineUserEdit.setVisibility(View.GONE);
                            mineBtnLogout.setVisibility(View.GONE);
                            mineUserName.setVisibility(View.GONE);
                            mineLikeNum.setVisibility(View.GONE);
                            mineLookNum.setVisibility(View.GONE);
                            mineRedCount.setVisibility(View.GONE);
                            mineCouponNum.setVisibility(View.GONE);
                            mineLikeImg.setVisibility(View.VISIBLE);
                            mineLookImg.setVisibility(View.VISIBLE);
                            mineCouponImg.setVisibility(View.VISIBLE);
                            mineLogin.setVisibility(View.VISIBLE);
                            mineRedImg.setVisibility(View.VISIBLE);
                            SPUtils.clear(getContext());
                        }
                    }

                    // A network failure shows a toast and ends the refresh as failed; the
                    // order-count request has no error override, so its failure changes nothing on
                    // screen.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showShortToast("获取数据失败，请检查网络后重试");
                        mineRefresh.finishRefresh(false);
                    }
                });

    }


    /**
     * A pull gesture reruns initData, whose user-info callbacks close the refresh.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        mineRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }


    /**
     * Debounced handler for every listed view. Most entries open their screen only with user info
     * whose status is true, and go to login otherwise; some rows only show a not-yet-open toast.
     */
    @OnClick({R.id.mine_img_head, R.id.mine_user_edit, R.id.mine_balance, R.id.mine_ticket,
            R.id.mine_bank_card, R.id.lin_pay, R.id.lin_vertical, R.id.lin_ticket,
            R.id.lin_address, R.id.lin_like, R.id.lin_look, R.id.lin_red, R.id.lin_coupon,
            R.id.lin_personal, R.id.lin_privacy, R.id.lin_setting, R.id.lin_safe,
            R.id.mine_btn_business, R.id.mine_btn_logout, R.id.mine_login})
    public void onViewClicked(View view) {
        // Drops repeated taps as a group, before any branch runs.
        if (OnClickUtil.isTooFast()) return;
        Intent intent01;
        switch (view.getId()) {
            case R.id.mine_img_head:
                intentAndUserInfo();
                break;
            case R.id.mine_login:
                intentAndUserInfo();
                break;
            case R.id.mine_user_edit:
                // The current nickname travels as "nickName" so the edit screen can start from it.
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    intent01 = new Intent(getContext(), ReviseNameActivity.class);
                    intent01.putExtra("nickName", userInfoBean.getData().getNickname());
                    startActivity(intent01);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }

                break;
            case R.id.mine_balance:
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    // Passes the displayed balance text, for example "¥12.50", not a raw number.
                    IntentUtil.get().goActivityPut(getContext(), BalanceActivity.class, "balance", tvMineBalance.getText().toString());
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.mine_ticket:
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), LockMoneyListActivity.class);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.mine_bank_card:
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), CardDetailsActivity.class);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            // Shows only a toast; no screen opens.
            case R.id.lin_pay:
                ToastUtil.showShortToast("此功能暂未开放");
                break;
            case R.id.lin_personal:
                intentAndUserInfo();
                break;
            //隐私设置
            case R.id.lin_privacy:
                // Passes the user's two order-detail visibility values to the privacy screen.
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    Intent intent = new Intent(getContext(), PrivacyActivity.class);
                    intent.putExtra("contacts_show_order_details", userInfoBean.getData().getContacts_show_order_details());
                    intent.putExtra("may_show_order_details", userInfoBean.getData().getMay_show_order_details());
                    startActivity(intent);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            //配置管理
            case R.id.lin_setting:
                ToastUtil.showShortToast("此功能暂未开放");
                break;
            //账户安全
            case R.id.lin_safe:
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), AccountSafeActivity.class);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.lin_like:
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), CollectedListActivity.class);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.lin_address:
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), SelectAddressActivity.class);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.lin_ticket:
                ToastUtil.showShortToast("此功能暂未开放");
                break;
            case R.id.lin_vertical:
                ToastUtil.showShortToast("此功能暂未开放");
                break;
            case R.id.lin_look:
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), LookHistoryActivity.class);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.lin_red:
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), RedBagListActivity.class);

                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.lin_coupon:
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), CouponActivity.class);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.mine_btn_business:
                // Opens without any user-info check, unlike most other entries.
                IntentUtil.get().goActivity(getContext(), BusinessActivity.class);
                break;
            //退出
            case R.id.mine_btn_logout:
                // Clears preferences and browsing history before opening login, then finishes the
                // host activity so going back does not return here.
                SPUtils.clear(getContext());
                lookHistoryDaoUtil.deleteAllLookHistoryData();
                IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Same clearing as the logout button but without opening login; throws NullPointerException
     * through requireNonNull when no activity is attached.
     */
    public void UserLogOut() {
        SPUtils.clear(getContext());
        lookHistoryDaoUtil.deleteAllLookHistoryData();
        Objects.requireNonNull(getActivity()).finish();
    }

    //用户信息
    private void intentAndUserInfo() {
        // Shared by the head image, the login prompt and the personal row. With valid info it
        // hands the whole bean over as the "UserInfoBean" extra; otherwise it clears the default
        // store of the blankj SPUtils, a different store from the app's own SPUtils used
        // elsewhere, and then opens login.
        if (userInfoBean != null && userInfoBean.isStatus()) {
            Intent intent = new Intent(getContext(), PersonDataActivity.class);
            intent.putExtra("UserInfoBean", userInfoBean);
            startActivity(intent);
        } else {
            com.blankj.utilcode.util.SPUtils.getInstance().clear();
            IntentUtil.get().goActivity(getContext(), LoginActivity.class);
        }
    }

    /**
     * Only request code 1001 is singled out; resultCode and data are passed to the superclass and
     * not read otherwise.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            getActivity();
        }
    }
}
