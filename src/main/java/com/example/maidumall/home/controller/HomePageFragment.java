/*
 * Builds the home tab of the shop. network() runs six loaders in parallel (banner, categories,
 * flash sale, hot goods, new goods and the winner ticker), and getBanner also fetches a second
 * poster image. Each loader fills only its own section when its reply lands. Every loader sets one
 * boolean flag on success or error, and isOkGoIsFinish() hides the loading view only once all six
 * are set, then clears them for the next round. Pull-to-refresh restarts the round from page 1,
 * while load-more pages through new goods alone. A Handler ticks the flash-sale countdown every
 * second, and two animation sets loop over winner messages; onDestroy cancels tagged requests,
 * unbinds views and drops pending ticks.
 */
package com.example.maidumall.home.controller;

import android.Manifest;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.classify.model.CategoryBean;
import com.example.maidumall.common.base.BaseFragment;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MeasureUtil;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.goods.controller.FlashSaleListActivity;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.goods.controller.GoodsListActivity;
import com.example.maidumall.home.model.CheckWelcomeBean;
import com.example.maidumall.home.model.HomeBannerBean;
import com.example.maidumall.home.model.HomeHotAdapter;
import com.example.maidumall.home.model.HomeHotBean;
import com.example.maidumall.home.model.HomeMenuAdapter;
import com.example.maidumall.home.model.HomeNewAdapter;
import com.example.maidumall.home.model.HomeNewBean;
import com.example.maidumall.home.model.HomeSeckillBean;
import com.example.maidumall.home.model.RedBagBillBean;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.redBag.controller.RedBagCenterActivity;
import com.example.maidumall.redBag.model.RedBagMsgBean;
import com.example.maidumall.search.controller.SearchActivity;
import com.example.maidumall.view.ActivityLoadView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Views bound by ButterKnife stay valid only between the bind in initView and the unbind in
 * onDestroy. Some reply callbacks null-check them because a reply can arrive after that window.
 */
public class HomePageFragment extends BaseFragment {

    @BindView(R.id.home_btn_top)
    ImageView homeBtnTop;
    @BindView(R.id.home_edit_search)
    LinearLayout homeEditSearch;
    @BindView(R.id.home_banner)
    XBanner homeBanner;
    @BindView(R.id.home_img)
    ImageView homeImg;
    @BindView(R.id.home_img_live)
    ImageView homeImgLive;
    @BindView(R.id.home_img_live2)
    ImageView homeImgLive2;
    @BindView(R.id.home_rec_menu)
    RecyclerView homeRecMenu;
    @BindView(R.id.home_img_sale)
    ImageView homeImgSale;
    @BindView(R.id.home_tv_new_price)
    TextView homeTvNewPrice;
    @BindView(R.id.home_tv_old_price)
    TextView homeTvOldPrice;
    @BindView(R.id.home_img_sale2)
    ImageView homeImgSale2;
    @BindView(R.id.home_tv_new_price2)
    TextView homeTvNewPrice2;
    @BindView(R.id.home_tv_old_price2)
    TextView homeTvOldPrice2;
    @BindView(R.id.home_img_sale3)
    ImageView homeImgSale3;
    @BindView(R.id.home_tv_new_price3)
    TextView homeTvNewPrice3;
    @BindView(R.id.home_tv_old_price3)
    TextView homeTvOldPrice3;
    @BindView(R.id.home_img_sale4)
    ImageView homeImgSale4;
    @BindView(R.id.home_tv_new_price4)
    TextView homeTvNewPrice4;
    @BindView(R.id.home_tv_old_price4)
    TextView homeTvOldPrice4;
    @BindView(R.id.home_tv_time_hour)
    TextView homeTvTimeHour;
    @BindView(R.id.home_tv_time_minter)
    TextView homeTvTimeMinter;
    @BindView(R.id.home_tv_time_second)
    TextView homeTvTimeSecond;
    @BindView(R.id.home_tv_hot)
    TextView homeTvHot;
    @BindView(R.id.home_rec_hot)
    RecyclerView homeRecHot;
    @BindView(R.id.home_rec_new)
    RecyclerView homeRecNew;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout homeRefreshLayout;
    @BindView(R.id.tv_zhongcao)
    TextView tvZhongcao;
    @BindView(R.id.tv_md_zhibo)
    TextView tvMdZhibo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.activity_indicator)
    ActivityLoadView activityIndicatorView;
    @BindView(R.id.home_red_bag)
    ImageView homeRedBag;
    @BindView(R.id.home_line_red)
    LinearLayout homeLineRed;
    @BindView(R.id.home_red_close)
    ImageView homeRedClose;
    @BindView(R.id.home_red_bag_msg)
    TextView homeRedBagMsg;

    /**
     * Set in initData. Category taps call into it to switch the main screen's fragment, so a cast
     * failure or a different host affects those taps.
     */
    private MainActivity mainActivity;

    /**
     * One completion flag per loader. Each reply sets its flag whether it succeeds or fails, and
     * isOkGoIsFinish resets all six together once every one is true.
     */
    private boolean isBanner = false;
    private boolean isCategory = false;
    private boolean isSecKill = false;
    private boolean isHotGoods = false;
    private boolean isNewGoods = false;
    private boolean isRedBagMsg = false;
    private HomeMenuAdapter homeMenuAdapter;
    /**
     * Backing list shared with homeNewAdapter. getNewGoods clears it on page 1 and appends
     * otherwise, so the adapter always sees this same instance.
     */
    private List<HomeNewBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    private HomeNewAdapter homeNewAdapter;
    /**
     * Next new-goods page to request. Refresh sets it back to 1, and each successful reply moves
     * it to the answered page plus one.
     */
    private int currentPage = 1;
    static String[] needPermissions = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * Last new-goods reply. Load-more reads its last_page to decide whether more pages exist, and
     * does nothing while this is still null.
     */
    private HomeNewBean homeNewBean;
    /**
     * Seconds left in the flash-sale screening. The seckill reply overwrites it, and the handler
     * decrements it once per tick.
     */
    private long defferenttime;
    /**
     * Stops a second tick loop from starting when the seckill reply arrives again after a refresh
     * or resume.
     */
    private boolean isTimer;

    private Unbinder unbinder;
    /**
     * Read from SPUtils with -1 when no value is stored; it appears only in the new-user log line.
     */
    private int redNum = 0;
    /**
     * Fade-in set of the winner ticker. It is kept as a field so refresh can cancel it and the
     * fade-out listener can restart it.
     */
    private AnimationSet animationSet;
    /**
     * Each message renders the remaining time, decrements it, and reposts itself one second later.
     * Once started, the loop keeps running until onDestroy removes its messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Post-decrement means the value shown is the one before the decrement. For example,
            // 60 renders 00:01:00 and leaves 59 for the next tick.
            countDown(defferenttime--);
            sendEmptyMessageDelayed(0, 1000);
        }
    };
    /**
     * True once the label entry has been inserted into dataBeans for the current first page.
     */
    private boolean isFixed;
    private AnimationSet animationSet1;
    /**
     * Resting y of the ticker view, captured from getY() on the first successful winner reply. A
     * value of 0 means it has not been captured yet.
     */
    private float animY = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        unbinder = ButterKnife.bind(this, view);

        // Nested scrolling is off so the grid lays out all items inside the NestedScrollView and
        // the outer view does the scrolling.
        homeRecNew.setNestedScrollingEnabled(false);
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the existing paint flags and draws the old prices
        // struck through. Only the first two slots get it; getSeckill hides the old price of slots
        // 3 and 4.
        homeTvOldPrice.getPaint().setFlags(homeTvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        homeTvOldPrice2.getPaint().setFlags(homeTvOldPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Two vertical columns. MOVE_ITEMS_BETWEEN_SPANS lets the manager re-balance items when
        // cells of different heights leave gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        homeRecNew.setLayoutManager(manager);
        // The adapter is given dataBeans itself, so later in-place changes to that list are what
        // it displays.
        homeNewAdapter = new HomeNewAdapter(getContext(), dataBeans);
        homeRecNew.setAdapter(homeNewAdapter);

        homeRecMenu.setNestedScrollingEnabled(false);
        // The category menu is a five-column grid; its adapter arrives later with the category
        // reply.
        homeRecMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
        homeRecHot.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Registers the refresh and load-more listeners; the data itself is requested from
        // onResume and setUserVisibleHint.
        loadAndRefresh();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button shows once scrolled to within 400 px of one screen
                // height. For example, a 1920 px screen makes it appear at scrollY 1520 and hide
                // again below that.
                if (scrollY >= MeasureUtil.getScreenHeight(getActivity()) - 400) {
                    homeBtnTop.setVisibility(View.VISIBLE);
                } else {
                    homeBtnTop.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible tab reloads on resume, and only this path shows the loading view first.
        // The completion flags hide it once all six loaders report.
        if (isVisibleToUser) {
            showLoading();
            network();
        }
    }

    /**
     * Mirrors the last setUserVisibleHint value; it stays false until the pager marks this page
     * visible.
     */
    private boolean isVisibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Each time the page becomes visible, all six loaders run again, without showing the
        // loading view.
        if (isVisibleToUser) {
            network();
        }
    }

    /**
     * Reads the stored new-user count (-1 when absent), then requests the welcome check. It parses
     * the reply and reads is_receive when the status is true.
     */
    private void newPeopleRedBag() {
        redNum = SPUtils.getInstance().getInt("newPeopleNum", -1);
        OkGo.<String>get("https://test.mall.example/api/v1/user/check_welcome").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("新人红包", response.body() + redNum);
                CheckWelcomeBean checkWelcomeBean = JSON.parseObject(response.body(), CheckWelcomeBean.class);
                if (checkWelcomeBean.isStatus()) {
                    checkWelcomeBean.getData().getIs_receive();
                }
            }
        });
    }

    /**
     * Starts an endless cycle. The view fades in while rising 20 px over one second, holds two
     * seconds, fades out while rising another 20 px, and then fades in again with the next winner.
     * Each call builds fresh sets and listeners and replaces both fields.
     */
    private void redBagMsgAnim(RedBagMsgBean redBagMsgBean) {
        // A one-element array lets the anonymous listener advance the index. The index wraps to 0
        // after the last entry; with 3 winners the texts run 0, 1, 2, 0.
        final int[] index = {0};
        homeRedBagMsg.setVisibility(View.VISIBLE);

        //渐显上移
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0f, 1f);
        // The four-float constructor uses absolute pixels, so the view moves from its place to 20
        // px above it.
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, -20);
        // Passing false lets each child keep its own interpolator. The set's setDuration applies
        // 1000 ms to both children.
        animationSet = new AnimationSet(false);
        animationSet.setDuration(1000);
        animationSet.addAnimation(alphaAnimation1);
        animationSet.addAnimation(translateAnimation1);
        homeRedBagMsg.startAnimation(animationSet);

        //渐隐上移
        animationSet1 = new AnimationSet(false);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1f, 0f);
        TranslateAnimation translateAnimation3 = new TranslateAnimation(0, 0, 0, -20);
        animationSet1.setDuration(1000);
        animationSet1.addAnimation(alphaAnimation2);
        animationSet1.addAnimation(translateAnimation3);

        // The view's margins are changed in place between phases, so its real position matches
        // where each animation ended.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) homeRedBagMsg.getLayoutParams();

        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (index[0] >= redBagMsgBean.getData().size()) {
                    index[0] = 0;
                }
                // The text is the current entry's nickname, phone and bounty. The index advances
                // afterwards so the next fade-in shows the next entry.
                homeRedBagMsg.setText(redBagMsgBean.getData().get(index[0]).getNickname() + " " +
                        redBagMsgBean.getData().get(index[0]).getPhone() + " 获得奖金"
                        + redBagMsgBean.getData().get(index[0]).getBounty() + "元");
                index[0]++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A zero-distance translate replaces the finished one, so the view stops drawing
                // at the animated offset. The margin change below then moves the view itself up 20
                // px.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);
                animation.setDuration(1);
                homeRedBagMsg.startAnimation(translateAnimation);

                // For example, animY 300 puts topMargin at 280, the spot where the fade-in ended.
                layoutParams.topMargin = (int) (animY - 20);
                homeRedBagMsg.setLayoutParams(layoutParams);

                // Waits 2000 ms on the main thread before fading out. The null check covers the
                // view having been unbound in the meantime.
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (homeRedBagMsg != null) {
                            homeRedBagMsg.startAnimation(animationSet1);
                        }
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Returns the margin to the resting position before the next fade-in, which again
                // rises 20 px from there.
                layoutParams.topMargin = (int) animY;
                homeRedBagMsg.setLayoutParams(layoutParams);
                // Restarting the fade-in set closes the loop, so the ticker keeps cycling until
                // its sets are cancelled.
                homeRedBagMsg.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The six loaders run in parallel. Their replies can arrive in any order, and each fills only
     * its own section and flag.
     */
    private void network() {
        getBanner();
        getCategory();
        getSeckill();
        getHotGoods();
        getNewGoods();
        getRedBagMsg();
    }

    private void startCountDown() {
        // The first tick runs at once; handleMessage then reschedules itself every second.
        handler.sendEmptyMessage(0);
    }

    /**
     * Splits seconds into two-digit hour, minute and second fields; zero or negative time leaves
     * the last shown values. For example, 3725 s gives hour 1 with 125 left, then minute 2 and
     * second 5, shown as 01:02:05. 360000 s gives hour 100, which is clamped to 99.
     */
    private void countDown(long time) {
        if (time > 0) {
            long hour = time / 3600;
            time -= (hour * 3600);
            long minter = time / 60;
            time -= (minter * 60);
            long second = time;
            // Only the hour view is null-checked; all three views are bound and unbound together.
            if (homeTvTimeHour != null) {
                if (hour >= 10 && hour <= 99) {
                    homeTvTimeHour.setText(hour + "");
                } else if (hour > 99) {
                    homeTvTimeHour.setText("99");
                } else {
                    homeTvTimeHour.setText("0" + hour);
                }

                if (minter >= 10) {
                    homeTvTimeMinter.setText(minter + "");
                } else {
                    homeTvTimeMinter.setText("0" + minter);
                }

                if (second >= 10) {
                    homeTvTimeSecond.setText(second + "");
                } else {
                    homeTvTimeSecond.setText("0" + second);
                }
            }
        }
    }

    private void loadAndRefresh() {
        homeRefreshLayout.setEnableOverScrollDrag(true);
        homeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh starts the new-goods list over: the page-1 reply clears the list. Load-more
            // is re-enabled because it may have been switched off after the last page.
            currentPage = 1;
            homeRefreshLayout.setEnableLoadMore(true);
            // Both ticker sets are cancelled only if both exist, that is, after a winner reply has
            // started the ticker.
            boolean isAni = animationSet != null & animationSet1 != null;
            if (isAni == true) {
                animationSet.cancel();
                animationSet1.cancel();
            }
            network();
        });
        homeRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (homeNewBean != null) {
                // currentPage already points past the last loaded page. With last_page 3 and three
                // pages loaded, 4 > 3, so load-more closes and stays disabled until the next
                // refresh.
                if (currentPage > homeNewBean.getData().getLast_page()) {
                    refreshLayout.finishLoadMore();
                    homeRefreshLayout.setEnableLoadMore(false);
                } else {
                    // Marking all six loaders finished and then clearing only isNewGoods means the
                    // new-goods reply alone decides when the loading view hides.
                    setOkGoFinish();
                    showLoading();
                    isNewGoods = false;
                    getNewGoods();
                }
            }
        });
    }

    /**
     * The parameter shadows the dataBeans field; only the banner entries' image paths are used.
     */
    private void setHomeBanner(List<HomeBannerBean.DataBean> dataBeans) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            strings.add(dataBeans.get(i).getImgpath());
        }
        // An empty path list leaves the banner's previous pages in place.
        if (strings.size() != 0) {
            homeBanner.setData(strings, null);
            // Glide loads the path at the page's position into that page's view.
            homeBanner.setmAdapter((xBanner, o, view, position) -> Glide.with(getContext()).load(strings.get(position)).into((ImageView) view));
            homeBanner.setPageTransformer(Transformer.Default);
            homeBanner.setPageChangeDuration(1000);
        }
        // Sets a rounded outline with a 15 dp radius, and setClipToOutline clips the banner pages
        // to it. This runs on every call, even when no images arrived.
        homeBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ConvertUtils.dp2px(15));
            }
        });
        homeBanner.setClipToOutline(true);
    }

    /**
     * 获取顶部轮播图
     */
    private void getBanner() {
        OkGo.<String>get("https://test.mall.example/api/v1/home/get_banner").params("type", 1).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取轮播图", response.body());
                // The flag is set before parsing, so the loading view can still hide if parsing
                // this body fails.
                isBanner = true;
                isOkGoIsFinish();
                HomeBannerBean homeBanner = JSON.parseObject(response.body(), HomeBannerBean.class);
                if (homeBanner.isStatus()) {
                    // Round-trips the data through JSON to get a typed list of DataBean.
                    List<HomeBannerBean.DataBean> dataBeans = JSON.parseArray(JSON.toJSONString(homeBanner.getData()), HomeBannerBean.DataBean.class);
                    if (dataBeans.size() != 0) {
                        setHomeBanner(dataBeans);
                    }
                    // The indicator stops only on a banner reply whose status is true.
                    activityIndicatorView.stop();
                    activityIndicatorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                isBanner = true;
                isOkGoIsFinish();
                Log.e(TAG, "获取轮播图ERROR : " + response.body());
                super.onError(response);
            }
        });

        //领取红包活动
        OkGo.<String>get("https://test.mall.example/api/v1/home/get_banner_redbag").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the first returned image is shown; the placeholder drawable covers both
                // loading and load errors.
                RedBagBillBean redBagBillBean = JSON.parseObject(response.body(), RedBagBillBean.class);
                if (redBagBillBean.isStatus() && redBagBillBean.getData().size() > 0) {
                    Glide.with(getContext()).load(redBagBillBean.getData().get(0).getImgpath())
                            .fitCenter().optionalFitCenter().placeholder(R.mipmap.home_haibao).error(R.mipmap.home_haibao).into(homeImg);
                }
            }
        });
    }

    /**
     * 获取分类
     */
    private void getCategory() {
        OkGo.<String>get("https://test.mall.example/api/v1/category/get_category").params("all", true).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isCategory = true;
                isOkGoIsFinish();
                CategoryBean categoryBean = JSON.parseObject(response.body(), CategoryBean.class);
                if (categoryBean.isStatus()) {
                    // Each reply creates a new adapter, replacing the previous menu with the
                    // server's list.
                    homeMenuAdapter = new HomeMenuAdapter(getContext(), categoryBean.getData());
                    homeRecMenu.setAdapter(homeMenuAdapter);

                    homeMenuAdapter.setOnItemClickListener(new HomeMenuAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            // Stores the tapped position on MainActivity, then switches it to
                            // fragment index 1, passing true.
                            mainActivity.setFlag(position);
                            mainActivity.setFragment(1, true);
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.e(TAG, "分类报错 = " + response.body());
                isCategory = true;
                isOkGoIsFinish();
                super.onError(response);
            }
        });
    }

    /**
     * 获取秒杀
     */
    private void getSeckill() {
        OkGo.<String>get("https://test.mall.example/api/v1/home/get_seckill").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("home", "获取秒杀" + response.body());
                isSecKill = true;
                isOkGoIsFinish();
                HomeSeckillBean homeSeckillBean = JSON.parseObject(response.body(), HomeSeckillBean.class);
                if (homeSeckillBean.isStatus()) {
                    List<HomeSeckillBean.DataBean> dataBeans = JSON.parseArray(JSON.toJSONString(homeSeckillBean.getData()), HomeSeckillBean.DataBean.class);
                    if (dataBeans != null && dataBeans.size() > 0) {
                        if (dataBeans.get(0).getSeckill_product() != null) {
                            // The second slot is filled only when at least two products came back;
                            // otherwise its earlier content stays.
                            if (dataBeans.get(0).getSeckill_product().size() > 1) {

                                homeTvNewPrice2.setText(StringUtils.changTVsize("¥" + dataBeans.get(0).getSeckill_product().get(1).getSeckill_xsj()));
                                homeTvOldPrice2.setText(StringUtils.changTVsize("¥" + dataBeans.get(0).getSeckill_product().get(1).getPrice()));
                                Glide.with(getContext()).load(dataBeans.get(0).getSeckill_product().get(1).getImage()).into(homeImgSale2);
                            }

                            // Slots 3 and 4 always show bundled images and have their old price
                            // hidden.
                            Glide.with(getContext()).load(R.mipmap.seckill1).into(homeImgSale3);
                            Glide.with(getContext()).load(R.mipmap.seckill2).into(homeImgSale4);

                            homeTvOldPrice3.setVisibility(View.GONE);
                            homeTvOldPrice4.setVisibility(View.GONE);

                            // The first slot uses product 0. Both prices get a ¥ prefix and pass
                            // through StringUtils.changTVsize.
                            homeTvNewPrice.setText(StringUtils.changTVsize("¥" + dataBeans.get(0).getSeckill_product().get(0).getSeckill_xsj()));
                            homeTvOldPrice.setText(StringUtils.changTVsize("¥" + dataBeans.get(0).getSeckill_product().get(0).getPrice()));
                            Glide.with(getContext()).load(dataBeans.get(0).getSeckill_product().get(0).getImage()).into(homeImgSale);

                            // Screening times arrive in seconds. The 1000L multiply is done in
                            // long, so large second values cannot overflow int. With unit 1000 the
                            // span (first minus second) comes back in seconds; for example,
                            // time_end 4600 and now_time 1000 give 3600.
                            defferenttime = TimeUtils.getTimeSpan(dataBeans.get(0).getScreening().getTime_end() * 1000L, dataBeans.get(0).getScreening().getNow_time() * 1000L, 1000);
                            // Later replies only update defferenttime; the tick loop already
                            // running picks up the new value.
                            if (isTimer == false) {
                                startCountDown();
                                isTimer = true;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "获取秒杀 ERROR ： " + response.body());
                isSecKill = true;
                isOkGoIsFinish();
            }
        });
    }

    /**
     * 获取热销商品
     */
    private void getHotGoods() {
        // Always requests page 1 of hot goods; this row does not page.
        OkGo.<String>get("https://test.mall.example/api/v1/home/get_hot").params("page", 1).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取热销", response.body());
                isHotGoods = true;
                isOkGoIsFinish();
                HomeHotBean homeHotBean = JSON.parseObject(response.body(), HomeHotBean.class);
                // Pull-to-refresh is finished by every hot-goods reply, as failed when the status is false.
                homeRefreshLayout.finishRefresh(homeHotBean.isStatus());
                if (homeHotBean.isStatus() == true) {
                    List<HomeHotBean.DataBeanX.DataBean> dataBeans = JSON.parseArray(JSON.toJSONString(homeHotBean.getData().getData()), HomeHotBean.DataBeanX.DataBean.class);
                    // Each reply creates a new adapter, and the click listener captures that
                    // reply's list.
                    HomeHotAdapter hotAdapter = new HomeHotAdapter(getContext(), dataBeans);
                    homeRecHot.setAdapter(hotAdapter);

                    hotAdapter.setOnItemClickListener(new HomeHotAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                            // The details screen receives the tapped item's shopCode and extendId.
                            intent.putExtra("shopCode", dataBeans.get(position).getShopcode());
                            intent.putExtra("extendId", dataBeans.get(position).getExtendid());
                            getContext().startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "获取热销 ERROR : " + response.body());
                // Null-checked because the reply may arrive after the views are unbound.
                if (homeRefreshLayout != null) {
                    homeRefreshLayout.finishRefresh(false);
                }
                isHotGoods = true;
                isOkGoIsFinish();
            }
        });
    }

    /**
     * 获取新品
     */
    private void getNewGoods() {
        // The reply is handled by the page it answers: the first show of the tab sends page 1
        // twice (setUserVisibleHint and onResume), and each reply must replace the list.
        int page = currentPage;
        OkGo.<String>get("https://test.mall.example/api/v1/home/get_new").params("page", page).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取新品", response.body());
                isNewGoods = true;
                homeNewBean = JSON.parseObject(response.body(), HomeNewBean.class);
                // Re-attaching the same adapter forces a full rebind. Layout runs after this
                // callback returns, so it sees the list changes made below.
                homeRecNew.setAdapter(homeNewAdapter);
                if (homeNewBean != null) {
                    if (homeMenuAdapter != null) homeMenuAdapter.notifyDataSetChanged();
                    if (homeRefreshLayout != null) {
                        // Load-more is closed as failed when the status is false.
                        homeRefreshLayout.finishLoadMore(homeNewBean.isStatus());
                    }
                    if (homeNewBean.isStatus()) {
                        if (page == 1) {
                            // Page 1 replaces the whole list and allows the label entry to be
                            // inserted again.
                            dataBeans.clear();
                            isFixed = false;
                        }
                        dataBeans.addAll(JSON.parseArray(JSON.toJSONString(homeNewBean.getData().getData()), HomeNewBean.DataBeanX.DataBean.class));
                        // The "搭配达人精选" entry is inserted at index 1 once per first page, and
                        // only when that page returned at least one item. The click handler below
                        // treats position 1 as that entry.
                        if (isFixed == false && dataBeans.size() > 0) {
                            isFixed = true;
                            HomeNewBean.DataBeanX.DataBean dataBean = new HomeNewBean.DataBeanX.DataBean();
                            dataBean.setName("搭配达人精选");
                            dataBeans.add(1, dataBean);
                        }
                        // For example, page 1 with 10 items leaves 11 entries (label at index 1)
                        // and currentPage 2. The page-2 reply then appends after them.
                        currentPage = page + 1;

                        // The listener is set again on every successful reply. Positions index
                        // dataBeans directly, so the label shifts the first page's second item to
                        // index 2.
                        homeNewAdapter.setOnItemClickListener((view, position) -> {
                            if (position == 1) {
                                IntentUtil.get().goActivityPut(getContext(), GoodsListActivity.class, "SearchName", "女装");
                            } else {
                                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                                intent.putExtra("shopCode", dataBeans.get(position).getShopcode());
                                intent.putExtra("extendId", dataBeans.get(position).getExtendid());
                                getContext().startActivity(intent);
                            }
                        });
                    }
                }
                // Unlike the other loaders, the flag check runs after the list update, so
                // hideLoading comes once the new items are in place.
                isOkGoIsFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "获取新品 ERROR : " + response.body());
                if (homeRefreshLayout != null) {
                    homeRefreshLayout.finishLoadMore(false);
                }
                isNewGoods = true;
                isOkGoIsFinish();
            }
        });
    }

    @OnClick({R.id.home_img, R.id.home_img_sale, R.id.home_img_sale2, R.id.home_img_live, R.id.home_img_live2,
            R.id.home_tv_hot, R.id.home_red_bag, R.id.home_edit_search, R.id.home_red_close,
            R.id.home_line_flash_sale, R.id.btn_red_bag_center, R.id.home_btn_top, R.id.home_saoyisao})

    public void onViewClicked(View view) {
        // Drops a tap that OnClickUtil judges too close to the previous one.
        if (OnClickUtil.isTooFast())return;
        switch (view.getId()) {
            case R.id.btn_red_bag_center:
                // Stored user info decides the route. A stored object with a true status opens the
                // red-bag center; a missing object or false status opens login.
                UserInfoBean object = (UserInfoBean) com.example.maidumall.common.util.SPUtils.getObject(getContext(), "UserInfo");
                if (object != null && object.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), RedBagCenterActivity.class);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.home_red_close:
                // Hides only the red-bag strip; nothing shown here brings it back while this view
                // exists.
                homeLineRed.setVisibility(View.GONE);
                break;
            case R.id.home_red_bag://点击弹出新人红包
                IntentUtil.get().popUpRed(0, getContext(), "newPeople", 1);
                break;
            case R.id.home_img:
                break;
            case R.id.home_img_live:
                break;
            case R.id.home_img_live2:
                break;
            case R.id.home_img_sale:
                IntentUtil.get().goActivity(getContext(), FlashSaleListActivity.class);
                break;
            case R.id.home_img_sale2:
                IntentUtil.get().goActivity(getContext(), FlashSaleListActivity.class);
                break;
            case R.id.home_tv_hot:
                IntentUtil.get().goActivity(getContext(), TopSellingActivity.class);
                break;
            case R.id.home_saoyisao:
                MyUtil.qrCode(getActivity());
                break;
            case R.id.home_edit_search:
                IntentUtil.get().goActivity(getContext(), SearchActivity.class);
                break;
            case R.id.home_btn_top:
                // Smooth-scrolls to the top; the scroll listener hides the button once scrollY
                // drops below its threshold.
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.home_line_flash_sale://进入秒杀
                IntentUtil.get().goActivity(getContext(), FlashSaleListActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ZXing's parser returns null for results that are not its own scan request, so other
        // requests fall through untouched.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            // Null contents means the scan was cancelled; any other result is logged and answered
            // with a toast.
            if (intentResult.getContents() == null) {
                ToastUtil.showShortToast("已取消");
            } else {
                LogUtils.d("扫码的信息", JSON.toJSONString(intentResult));
                ToastUtil.showShortToast("二维码信息有误，请重试");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Replies still on their way would reach views that unbind() clears.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Removes pending ticks, which would otherwise keep reposting every second after the
        // fragment is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * For example, if five flags are set and the hot-goods reply arrives last, its call sees all
     * six true, hides loading and clears them. Any earlier call returns without effect.
     */
    private void isOkGoIsFinish() {
        if (isBanner == true && isCategory == true &&
                isSecKill == true && isHotGoods == true &&
                isNewGoods == true && isRedBagMsg == true) {
            hideLoading();
            isBanner = false;
            isCategory = false;
            isSecKill = false;
            isHotGoods = false;
            isNewGoods = false;
            isRedBagMsg = false;
        }
    }

    /**
     * Marks every loader finished; load-more uses it before issuing its lone new-goods request.
     */
    private void setOkGoFinish() {
        isBanner = true;
        isCategory = true;
        isSecKill = true;
        isHotGoods = true;
        isNewGoods = true;
        isRedBagMsg = true;
    }

    private final String TAG = "HomePageFragment";

    /**
     * 获取滚动的中奖红包信息
     */
    private void getRedBagMsg() {
        // Fetches the winner list that feeds the ticker animation.
        OkGo.<String>get("https://test.mall.example/api/v1/redbags/winning").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("红包信息", response.body());
                isRedBagMsg = true;
                isOkGoIsFinish();
                RedBagMsgBean redBagMsgBean = JSON.parseObject(response.body(), RedBagMsgBean.class);
                if (redBagMsgBean.isStatus()) {
                    // Captured once, before the ticker changes any margin, so later replies keep
                    // the original rest position.
                    if (animY == 0) {
                        animY = homeRedBagMsg.getY();
                    }
                    // The ticker starts only with at least one entry, so the wrap in redBagMsgAnim
                    // never reads an empty list.
                    if (redBagMsgBean.getData() != null && redBagMsgBean.getData().size() > 0) {
                        redBagMsgAnim(redBagMsgBean);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("红包信息 ERROR :", response.body());
                isRedBagMsg = true;
                isOkGoIsFinish();
            }
        });
    }
}
