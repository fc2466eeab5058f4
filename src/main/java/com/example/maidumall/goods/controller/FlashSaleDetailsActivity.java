/*
 * Detail page for one flash-sale item. onCreate reads the screening id and shop code, sets up
 * views, then fires three independent requests: details, recommendations and the default address.
 * A successful details reply fills the page, starts the screening countdown, builds the SKU popup
 * and loads two comments. Address arrival and SKU popup changes both lead to getCarriage, which
 * needs product and addressBean, so carriage shows once both have arrived. Buying goes through the
 * login check, then the attribute switch request, then the popup's pay callback, which opens
 * SubmitOrderActivity. product, extendId, goodsNum, addressBean and the three SKU arrays are the
 * state these steps share.
 */
package com.example.maidumall.goods.controller;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.R;
import com.example.maidumall.address.controller.SelectAddressActivity;
import com.example.maidumall.address.model.SelectAddressBean;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.constant.Constants;
import com.example.maidumall.common.util.CountDownTimer;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.goods.model.DetailsPagerAdapter;
import com.example.maidumall.goods.model.DetailsSkuBean;
import com.example.maidumall.goods.model.GoodsDetailsBean;
import com.example.maidumall.goods.view.SkuPop;
import com.example.maidumall.home.model.HomeHotBean;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.order.controller.SubmitOrderActivity;
import com.example.maidumall.order.model.CarriageBean;
import com.example.maidumall.order.model.SupplierInfo;
import com.example.maidumall.remark.controller.GoodsRemarkActivity;
import com.example.maidumall.remark.model.GoodsRemarkBean;
import com.example.maidumall.remark.model.RemarkDetailsAdapter;
import com.example.maidumall.shopcar.model.ShopHotAdapter;
import com.example.maidumall.view.ActivityLoadView;
import com.example.maidumall.view.FadingScrollView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 秒杀商品详情页：秒杀价、场次倒计时、规格（SkuPop "seckill"）、运费、评价、图文详情、推荐，抢购进入结算页。
 */
public class FlashSaleDetailsActivity extends BaseActivity {

    ViewPager flashSaleDetailsPager;
    TextView flashSalePageNum;
    TextView flashSaleDetailsPrice;
    TextView flashSaleDetailsRealTotal;
    TextView flashSaleTimeHour;
    TextView flashSaleTimeMinter;
    TextView flashSaleTimeSecond;
    RelativeLayout flashSaleRelRed;
    TextView flashSaleDetailsName;
    TextView flashSaleDetailsTvLabel;
    LinearLayout flashSaleLineTop;
    TextView flashSaleDetailsCarriageAddress;
    TextView flashSaleDetailsCarriagePrice;
    TextView flashSaleDetailsSaleNum;
    TextView flashSaleDetailsTvAttr;
    TextView flashSaleDetailsAttrTip;
    LinearLayout flashSaleLineSkuPop;
    TextView flashSaleDetailsAddress;
    LinearLayout flashSaleDetailsSelectAddress;
    FlexboxLayout flashSaleLineLabel;
    TextView flashSaleDetailsGoodsCommentsNum;
    TextView flashSaleDetailsGoodsCommentsRate;
    RecyclerView flashSaleDetailsCommentsRec;
    LinearLayout flashSaleLineComments;
    WebView flashSaleDetailsWebview;
    LinearLayout flashSaleLineDetails;
    LinearLayout flashSaleLineRecommend;
    RecyclerView flashSaleDetailsRecommendRec;
    LinearLayout flashSaleLineBottom;
    FadingScrollView flashSaleDetailsScroll;
    TabLayout flashSaleAnchorTagContainer;
    EasyNavigationBar detailsEasyBar;
    Button flashSaleDetailsBtnPay;
    LinearLayout flashSaleLineDetailsBottom;
    ImageView flashSaleDetailsBtnTop;
    Button flashSaleDetailsBtnBack;
    Button flashSaleDetailsBtnMore;
    LinearLayout flashSaleLinHeader;
    ActivityLoadView indicatorView;
    RelativeLayout lineIndicatorView;

    /**
     * Request code for the photo viewer. A result code of 101 from it carries the image page to
     * return to.
     */
    private static final int REQUEST_PHOTO = 100;
    /**
     * Request code for address selection. A result code of 1 carries the chosen address.
     */
    private static final int REQUEST_ADDRESS = 1;

    /**
     * Defaults to 0 when the extra is missing. It is sent with the details request, the attribute
     * switch and the order intent.
     */
    private int screeningsId;
    private String shopCode;
    /**
     * Starts as the product's extendid and is replaced by the SKU popup's check-finish callback.
     * getCarriage quotes for this value.
     */
    private int extendId;
    private GoodsDetailsBean goodsDetailsBean;
    private GoodsDetailsBean.DataBean.ProductBean product;
    /**
     * Parallel arrays with one slot per attribute group. A non-empty type slot marks a group still
     * unselected, while the name and openId slots hold the chosen option.
     */
    private String[] skuTypeArray, skuNameArray, skuOpenIdArray;
    private SkuPop skuPop;
    /**
     * Quantity shown in the attribute text and used for carriage. It starts at 1 and is updated by
     * the popup callbacks.
     */
    private int goodsNum = 1;
    private SelectAddressBean.DataBean addressBean;
    /**
     * Image URLs in pager order after the optional video page. The list is sent to the photo
     * viewer, and its indexes are shifted by one when hasVideo is true.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * True when page 0 of the pager is a video. Tap positions and returned positions are offset by
     * one then.
     */
    private boolean hasVideo;
    private final List<HomeHotBean.DataBeanX.DataBean> recommendList = new ArrayList<>();
    /**
     * Set while the scroll listener selects a tab, so onTabSelected does not start a competing
     * smooth scroll.
     */
    private boolean isScrollSelect;
    /**
     * Held so that a new countdown and onDestroy can cancel the running one.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sale_details);
        ButterKnife.bind(this);
        screeningsId = getIntent().getIntExtra("screeningsId", 0);
        shopCode = getIntent().getStringExtra("shopCode");
        // initView runs before any request, so that adapters and listeners exist before callbacks
        // arrive. getRecommend calls getAdapter() on the recommend list without a null check.
        initView();
        getGoodsDetails();
        getRecommend();
        getDefaultAddress();
    }

    private void initView() {
        flashSaleDetailsScroll.setFadingView(flashSaleLinHeader);
        flashSaleDetailsScroll.setFadingHeightView(flashSaleDetailsPager);
        // Draws the original price struck through next to the flash-sale price.
        flashSaleDetailsRealTotal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Nested scrolling is turned off on both lists, so they move with the outer scroll view
        // instead of scrolling on their own.
        flashSaleDetailsCommentsRec.setNestedScrollingEnabled(false);
        flashSaleDetailsCommentsRec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        flashSaleDetailsRecommendRec.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        flashSaleDetailsRecommendRec.setNestedScrollingEnabled(false);
        ShopHotAdapter shopHotAdapter = new ShopHotAdapter(this, recommendList);
        // Recommended items open the regular goods detail page, not this flash-sale page.
        shopHotAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, GoodsDetailsActivity.class);
            intent.putExtra("shopCode", recommendList.get(position).getShopcode());
            intent.putExtra("extendId", recommendList.get(position).getExtendid());
            startActivity(intent);
        });
        flashSaleDetailsRecommendRec.setAdapter(shopHotAdapter);

        String[] tabs = {"商品", "评价", "详情", "推荐"};
        for (String tab : tabs) {
            flashSaleAnchorTagContainer.addTab(flashSaleAnchorTagContainer.newTab().setText(tab));
        }
        flashSaleAnchorTagContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only taps on a tab scroll the page. Selections made by the scroll listener are
                // skipped through isScrollSelect.
                if (!isScrollSelect) scrollToAnchor(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already-selected tab scrolls back to its section, since
                // onTabSelected does not fire then.
                scrollToAnchor(tab.getPosition());
            }
        });
        flashSaleDetailsScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button appears once the page has scrolled past the image pager's
            // height.
            flashSaleDetailsBtnTop.setVisibility(scrollY > flashSaleDetailsPager.getHeight() ? View.VISIBLE : View.GONE);
            View[] anchors = getAnchors();
            // index becomes the last anchor whose top is at or above the scroll position plus the
            // header height. With a 100 px header, scrollY 900 and the comments section at 950,
            // 1000 >= 950 gives index 1, as long as the details section starts lower.
            int index = 0;
            for (int i = 0; i < anchors.length; i++) {
                if (scrollY + flashSaleLinHeader.getHeight() >= anchors[i].getTop()) index = i;
            }
            if (flashSaleAnchorTagContainer.getSelectedTabPosition() != index) {
                // The flag is raised only around selectTab, so the listener it triggers sees it
                // and does not scroll.
                isScrollSelect = true;
                flashSaleAnchorTagContainer.selectTab(flashSaleAnchorTagContainer.getTabAt(index));
                isScrollSelect = false;
            }
        });

        // 点图片打开大图；视频页的点击由播放器自己处理
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Turns the pager page into an image index. With a video, page 2 is image 1, and
                // page 0 gives -1, so nothing opens.
                int position = flashSaleDetailsPager.getCurrentItem() - (hasVideo ? 1 : 0);
                if (position >= 0 && position < imgList.size()) {
                    Intent intent = new Intent(FlashSaleDetailsActivity.this, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("detailsImgList", imgList);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, REQUEST_PHOTO);
                }
                // Returns false so the tap is not claimed and normal handling goes on.
                return false;
            }
        });
        flashSaleDetailsPager.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            // The detector only watches events. Returning false leaves swiping and the page
            // fragments' own touches to the pager.
            return false;
        });
        flashSaleDetailsPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based page number over the adapter's page count, such as "2/5".
                flashSalePageNum.setText((position + 1) + "/" + flashSaleDetailsPager.getAdapter().getCount());
                // Stops playback when the user leaves the video page.
                if (hasVideo && position != 0) Jzvd.releaseAllVideos();
            }
        });
    }

    private View[] getAnchors() {
        // Same order as the four tabs, so a tab position indexes this array directly.
        return new View[]{flashSaleLineTop, flashSaleLineComments, flashSaleLineDetails, flashSaleLineRecommend};
    }

    private void scrollToAnchor(int position) {
        // Subtracts the header height so the section starts just below the fixed header rather
        // than under it.
        flashSaleDetailsScroll.smoothScrollTo(0, getAnchors()[position].getTop() - flashSaleLinHeader.getHeight());
    }

    private void getGoodsDetails() {
        // Shows the loading overlay. Both success and error hide it again.
        lineIndicatorView.setVisibility(View.VISIBLE);
        indicatorView.start();
        OkGo.<String>get(Constants.SECKILL_GOODS_DETAILS)
                .params("shopcode", shopCode)
                .params("screenings_id", screeningsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("秒杀商品详情", response.body());
                        indicatorView.stop();
                        lineIndicatorView.setVisibility(View.GONE);
                        goodsDetailsBean = JSON.parseObject(response.body(), GoodsDetailsBean.class);
                        // A false status leaves product null, so the buttons routed through
                        // onProductClicked stay inert and only the server message is shown.
                        if (goodsDetailsBean.isStatus()) {
                            setDetailsView();
                            // Comments are requested only now, because the request needs product's
                            // id.
                            getComments();
                        } else {
                            ToastUtil.showShortToast(goodsDetailsBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        indicatorView.stop();
                        lineIndicatorView.setVisibility(View.GONE);
                        ToastUtil.showShortToast("获取商品详情失败");
                    }
                });
    }

    private void setDetailsView() {
        GoodsDetailsBean.DataBean data = goodsDetailsBean.getData();
        product = data.getProduct();
        // Seeds extendId from the product until the SKU popup reports a choice.
        extendId = product.getExtendid();
        setPager(product);
        // The price runs through changTVsize, so "¥" and the decimal part are drawn smaller, such
        // as "¥" and ".90" in "¥19.90".
        flashSaleDetailsPrice.setText(StringUtils.changTVsize("¥" + product.getSeckill_price()));
        flashSaleDetailsRealTotal.setText("¥" + product.getReal_total());
        flashSaleDetailsName.setText(product.getName());
        flashSaleDetailsTvLabel.setText(product.getLabel());
        flashSaleDetailsTvLabel.setVisibility(StringUtils.isEmpty(product.getLabel()) ? View.GONE : View.VISIBLE);
        flashSaleDetailsSaleNum.setText("已抢" + product.getSalenum() + "件");
        // Uses the label builder of the regular detail page, so both pages render attribute labels
        // the same way.
        GoodsDetailsActivity.setLabels(flashSaleLineLabel, product.getShowattr());
        flashSaleDetailsGoodsCommentsNum.setText("评价(" + data.getRemark_count() + ")");
        flashSaleDetailsGoodsCommentsRate.setText(data.getGood_remark() + "%");
        // The inline style caps images at the WebView's width and keeps their aspect ratio. A null
        // base URL means relative links in the content are not resolved against a site.
        flashSaleDetailsWebview.loadDataWithBaseURL(null, "<style>img{max-width:100%;height:auto;}</style>" + product.getContent(), "text/html", "utf-8", null);
        if (data.getScreening() != null) {
            // The remaining time is end minus the server's now, in seconds. For example, 1000 -
            // 400 gives 600, which shows 00:10:00, independent of the device clock.
            startCountDown(data.getScreening().getTime_end() - data.getScreening().getNow_time());
        }
        // initSku comes last, because it reads the product fields set above.
        initSku();
    }

    private void setPager(GoodsDetailsBean.DataBean.ProductBean product) {
        List<Fragment> fragments = new ArrayList<>();
        // The video, when present, takes page 0, and the images follow in list order.
        hasVideo = !StringUtils.isEmpty(product.getVideo());
        if (hasVideo) fragments.add(VideoFragment.newInstance(product.getVideo(), false));
        imgList.clear();
        if (product.getImages() != null) imgList.addAll(product.getImages());
        for (int i = 0; i < imgList.size(); i++) {
            fragments.add(ImageFragment.newInstance(imgList.get(i), i));
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page fragment reaches the
        // resumed state.
        flashSaleDetailsPager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // Gives "0/0" with no pages, otherwise "1/n" for the first page.
        flashSalePageNum.setText((fragments.isEmpty() ? 0 : 1) + "/" + fragments.size());
    }

    /** 本场剩余时间（秒），时分秒各两位 */
    private void startCountDown(long seconds) {
        // Cancels any running countdown, so two timers never write to the same TextViews.
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Floors to whole seconds. 59500 ms remaining shows as 59 s.
                setTime(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Forces 00:00:00 at the end, since the last tick may not land on zero.
                setTime(0);
            }
        }.start();
    }

    private void setTime(long time) {
        // Hours are capped at 99 to fit two digits. 3725 s shows 01:02:05, while 400000 s would be
        // 111 hours and shows as 99.
        long hour = Math.min(time / 3600, 99);
        flashSaleTimeHour.setText(String.format(Locale.CHINA, "%02d", hour));
        flashSaleTimeMinter.setText(String.format(Locale.CHINA, "%02d", time % 3600 / 60));
        flashSaleTimeSecond.setText(String.format(Locale.CHINA, "%02d", time % 60));
    }

    /** 按 attrmin 选中默认规格，建好秒杀规格弹窗 */
    private void initSku() {
        // A null attribute list becomes empty arrays, so setAttrText and SkuPop still get arrays.
        List<GoodsDetailsBean.DataBean.ProductBean.AttrBean> attr = product.getAttr() == null ? new ArrayList<>() : product.getAttr();
        skuTypeArray = new String[attr.size()];
        skuNameArray = new String[attr.size()];
        skuOpenIdArray = new String[attr.size()];
        for (int i = 0; i < attr.size(); i++) {
            skuTypeArray[i] = attr.get(i).getName();
            // Each group starts unselected: its type slot holds the group name, and its name and
            // openId slots are empty.
            skuNameArray[i] = "";
            skuOpenIdArray[i] = "";
            for (GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean type : attr.get(i).getType()) {
                // Without attrmin there is no default to match, so every group stays unselected.
                if (product.getAttrmin() == null) break;
                for (GoodsDetailsBean.DataBean.ProductBean.AttrminBean min : product.getAttrmin()) {
                    // A match marks the option selected, clears the group's type slot and records
                    // the option. If the groups are 颜色 and 尺码 and only 红 matches, the arrays
                    // become {"", "尺码"}, {"红", ""} and {red's openid, ""}.
                    if (type.getOpenid().equals(min.getOpenid())) {
                        type.setState(1);
                        skuTypeArray[i] = "";
                        skuNameArray[i] = type.getName();
                        skuOpenIdArray[i] = type.getOpenid();
                    }
                }
            }
        }
        setAttrText();
        // The popup gets the three arrays with their defaults filled in, together with the whole
        // details reply and shop code.
        skuPop = new SkuPop(skuTypeArray, skuOpenIdArray, skuNameArray, this, goodsDetailsBean, shopCode, 0);
        // On dismiss only the quantity is taken over, and the text is rebuilt from this activity's
        // arrays. extendId is left as the last check-finish set it, and carriage is quoted again.
        skuPop.setOnDismissListener((typeArray, nameArray, openIdArray, num) -> {
            goodsNum = num;
            setAttrText();
            getCarriage();
        });
        // A completed selection gives a new extendId, so carriage is quoted for the chosen variant
        // and quantity.
        skuPop.setOnCheckFinishListener((typeArray, nameArray, openIdArray, num, extendId) -> {
            this.extendId = extendId;
            goodsNum = num;
            getCarriage();
        });
        // The popup closes first, and the login check runs again at the moment of paying. The
        // order page gets the "details" tag, the quantity, the extend id, the screening and, when
        // one is known, the address.
        skuPop.setOnClickPayListener((extendId, num) -> {
            skuPop.cancelPop();
            if (!isLogin()) return;
            Intent intent = new Intent(this, SubmitOrderActivity.class);
            intent.putExtra("tag", "details");
            intent.putExtra("goodsNum", num);
            intent.putExtra("extendId", extendId);
            intent.putExtra("screenings_id", screeningsId);
            if (addressBean != null) intent.putExtra("address", addressBean);
            startActivity(intent);
        });
    }

    private void setAttrText() {
        // No unselected group left means the selection is complete. Names {"红", "XL"} with 2 items
        // show "已选" with "红,XL，2件". Otherwise {"", "尺码"} shows "请选择" with "尺码". With no groups at
        // all the text is "，1件".
        if (StringUtils.arrayUnEmptyLength(skuTypeArray) == 0) {
            flashSaleDetailsAttrTip.setText("已选");
            flashSaleDetailsTvAttr.setText(StringUtils.arrayUnEmptyString(skuNameArray) + "，" + goodsNum + "件");
        } else {
            flashSaleDetailsAttrTip.setText("请选择");
            flashSaleDetailsTvAttr.setText(StringUtils.arrayUnEmptyString(skuTypeArray));
        }
    }

    /** 先按当前选择取本场规格详情，再弹出秒杀规格弹窗 */
    private void showSkuPop(View view) {
        // skuPop exists only after a successful details load, so earlier taps do nothing.
        if (skuPop == null) return;
        OkGo.<String>post(Constants.SECKILL_SWITCH_ATTR)
                .params("shopcode", shopCode)
                .params("screenings_id", screeningsId)
                .params("attrcur", JSON.toJSONString(skuOpenIdArray))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DetailsSkuBean detailsSkuBean = JSON.parseObject(response.body(), DetailsSkuBean.class);
                        // The popup opens anchored to the tapped view in "seckill" mode, with this
                        // screening's id.
                        skuPop.setSkuPopup(view, "seckill", detailsSkuBean, screeningsId);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showShortToast("获取商品属性失败");
                    }
                });
    }

    /** 全部评价中排在最前的两条 */
    private void getComments() {
        // Requests page 1 with type 1. A failed request leaves the comments list empty.
        OkGo.<String>get(Constants.DETAILS_EVALUATE)
                .params("product_id", product.getId())
                .params("type", 1)
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsRemarkBean remarkBean = JSON.parseObject(response.body(), GoodsRemarkBean.class);
                        if (remarkBean.isStatus() && remarkBean.getData().getRemark() != null) {
                            List<GoodsRemarkBean.DataBeanX.RemarkBean.DataBean> data = remarkBean.getData().getRemark().getData();
                            // Keeps at most the first two entries, copied out of the sublist so
                            // the adapter does not hold a view of the full list.
                            data = data.size() > 2 ? new ArrayList<>(data.subList(0, 2)) : data;
                            flashSaleDetailsCommentsRec.setAdapter(new RemarkDetailsAdapter(FlashSaleDetailsActivity.this, data));
                        }
                    }
                });
    }

    private void getRecommend() {
        OkGo.<String>get(Constants.GET_RECOMMEND)
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HomeHotBean homeHotBean = JSON.parseObject(response.body(), HomeHotBean.class);
                        if (homeHotBean.isStatus()) {
                            recommendList.clear();
                            // Replaces the list in place, because the adapter built in initView
                            // holds this same list object.
                            recommendList.addAll(homeHotBean.getData().getData());
                            flashSaleDetailsRecommendRec.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /** 已登录时取默认收货地址（没有默认就取第一条） */
    private void getDefaultAddress() {
        // Guests get no address request, so addressBean stays null and carriage is not quoted
        // until they pick one.
        if (!hasUserInfo()) return;
        OkGo.<String>get(Constants.GET_ADDRESS)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SelectAddressBean selectAddressBean = JSON.parseObject(response.body(), SelectAddressBean.class);
                        if (selectAddressBean.isStatus() && selectAddressBean.getData() != null && selectAddressBean.getData().size() > 0) {
                            // Starts with the first address, and then any entry with isdefault ==
                            // 1 replaces it. If several are marked default, the last one wins.
                            addressBean = selectAddressBean.getData().get(0);
                            for (SelectAddressBean.DataBean dataBean : selectAddressBean.getData()) {
                                if (dataBean.getIsdefault() == 1) addressBean = dataBean;
                            }
                            setAddress();
                        }
                    }
                });
    }

    private void setAddress() {
        // The full address is the plain concatenation of province, city, area and street, with no
        // separators.
        flashSaleDetailsAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
        flashSaleDetailsCarriageAddress.setText("至 " + addressBean.getCity());
        getCarriage();
    }

    /** 当前规格、数量送到所选地址的运费 */
    private void getCarriage() {
        // Whichever of details or address arrives first returns here, so nothing is quoted until
        // both are known.
        if (addressBean == null || product == null) return;
        int supplierId = product.getSupplierid();
        SupplierInfo supplierInfo = new SupplierInfo();
        // The quote covers one line: the current extendId with goodsNum.
        supplierInfo.setArr(Collections.singletonList(new SupplierInfo.ArrBean(extendId, goodsNum)));
        JSONObject json = new JSONObject();
        // The body is a JSON object keyed by the supplier id as a string, holding that supplier's
        // line list.
        json.put(String.valueOf(supplierId), JSONArray.toJSON(supplierInfo));
        OkGo.<String>post(Constants.GET_CARRIAGE)
                .params("json", json.toJSONString())
                .params("address", addressBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CarriageBean carriageBean = JSON.parseObject(response.body(), CarriageBean.class);
                        if (carriageBean.isStatus() && carriageBean.getData() != null) {
                            int free = 0;
                            for (CarriageBean.DataBean dataBean : carriageBean.getData()) {
                                // Adds up only the entries for this product's supplier, such as 6
                                // + 4 giving 10.
                                if (dataBean.getSupplier() == supplierId) free += dataBean.getFree();
                            }
                            // A total of 0 shows as free shipping, and any other total is shown as
                            // an integer yuan amount.
                            flashSaleDetailsCarriagePrice.setText(free == 0 ? "免运费" : "运费 ¥" + free);
                        }
                    }
                });
    }

    private boolean hasUserInfo() {
        // Logged in means SPUtils holds a "UserInfo" object whose status is true.
        UserInfoBean userInfoBean = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
        return userInfoBean != null && userInfoBean.isStatus();
    }

    /** 未登录时打开登录页 */
    private boolean isLogin() {
        if (hasUserInfo()) return true;
        // Opens the login page and returns false, so the caller stops its action.
        IntentUtil.get().goActivity(this, LoginActivity.class);
        return false;
    }

    public void onViewClicked(View view) {
        // Clicks that OnClickUtil.isTooFast() flags are dropped, so fast repeated taps do not
        // start screens twice.
        if (OnClickUtil.isTooFast()) return;
        switch (view.getId()) {
            case R.id.flash_sale_details_btn_back:
                finish();
                break;
            case R.id.flash_sale_details_btn_top:
                flashSaleDetailsScroll.smoothScrollTo(0, 0);
                break;
            case R.id.flash_sale_details_btn_more:
                // The more button has no action.
                break;
            default:
                // 其余操作都要等详情加载完
                if (product == null) return;
                onProductClicked(view);
                break;
        }
    }

    private void onProductClicked(View view) {
        switch (view.getId()) {
            case R.id.flash_sale_line_sku_pop:
                showSkuPop(view);
                break;
            case R.id.flash_sale_details_btn_pay:
                // Buying needs a login, then goes through the same SKU popup as the attribute row.
                // The order itself is opened by the popup's pay callback.
                if (isLogin()) showSkuPop(view);
                break;
            case R.id.flash_sale_line_comments:
                // Opens the full review list for this product's id.
                IntentUtil.get().goActivityPut(this, GoodsRemarkActivity.class, "product_id", product.getId());
                break;
            case R.id.flash_sale_details_select_address:
                if (isLogin()) {
                    Intent intent = new Intent(this, SelectAddressActivity.class);
                    // Passes addressCode 1 and, when one is set, the current address id, so the
                    // picker can mark it.
                    intent.putExtra("addressCode", 1);
                    if (addressBean != null) intent.putExtra("currentId", addressBean.getId());
                    startActivityForResult(intent, REQUEST_ADDRESS);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen usually returns no data, and then nothing changes.
        if (data == null) return;
        // 大图页点按返回：停在看到的那一张
        if (requestCode == REQUEST_PHOTO && resultCode == 101) {
            // The viewer reports an image index. It is shifted past the video page and applied
            // without animation, so page 2 of 3 images lands on page 3 when there is a video.
            flashSaleDetailsPager.setCurrentItem(data.getIntExtra("pagePosition", 0) + (hasVideo ? 1 : 0), false);
        } else if (requestCode == REQUEST_ADDRESS && resultCode == 1) {
            // The picked address replaces the current one, and setAddress refreshes the text and
            // the carriage quote.
            addressBean = (SelectAddressBean.DataBean) data.getSerializableExtra("addressBean");
            setAddress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the player consumed the back press, for example to
        // leave full screen, and the page stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown, so it stops updating the page's TextViews after destruction.
        if (timer != null) timer.cancel();
    }
}
