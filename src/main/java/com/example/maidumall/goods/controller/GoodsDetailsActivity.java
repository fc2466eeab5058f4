/*
 * Shows one product. It fetches the details by shop code and extend id, then fills the media pager
 * (an optional video plus images), price, red-bag rows, labels, favourite state, HTML content and
 * a spec popup. It also loads the first two reviews, a recommendation grid and, for stored users,
 * a default address. The anchor tabs and the scroll view follow each other, and a flag stops the
 * two from re-triggering each other. The quantity and extend id from the popup feed the freight
 * request, together with the address; freight is sent only when both the product and the address
 * are present. Product actions wait until the details load, and the cart, pay, favourite and
 * address actions first check for stored user info.
 */
package com.example.maidumall.goods.controller;

import android.content.Intent;
import android.graphics.Color;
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
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.daoManager.LookHistoryDaoUtil;
import com.example.maidumall.goods.model.DetailsPagerAdapter;
import com.example.maidumall.goods.model.DetailsSkuBean;
import com.example.maidumall.goods.model.GoodsDetailsBean;
import com.example.maidumall.goods.model.LookHistoryModel;
import com.example.maidumall.goods.view.SharePop;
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
import com.example.maidumall.view.CurrencyBean;
import com.example.maidumall.view.FadingScrollView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.next.easynavigation.view.EasyNavigationBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品详情页：图片/视频、价格、红包、规格、运费、评价、图文详情、推荐，收藏、分享、加入购物车和立即购买。
 */
public class GoodsDetailsActivity extends BaseActivity {

    /**
     * View references; initView and the response handlers use them without null checks, so each
     * must be set before initView runs in onCreate.
     */
    RecyclerView detailsCommentsRec;
    RecyclerView detailsRecommendRec;
    WebView webView;
    TextView detailsRedMoney;
    TextView detailsMultiple;
    TextView detailsMultipleRight;
    TextView detailsRealTotal;
    TextView detailsName;
    TextView detailsLabel;
    TextView detailsSaleNum;
    TextView pageNum;
    ViewPager viewPager;
    FlexboxLayout lineLabel;
    TabLayout anchorTagContainer;
    FadingScrollView detailsScroll;
    LinearLayout lineDetails;
    LinearLayout lineTop;
    LinearLayout lineComments;
    LinearLayout lineRecommend;
    LinearLayout lineBottom;
    RelativeLayout relRed;
    Button detailsBtnBack;
    Button detailsBtnShare;
    Button detailsBtnMore;
    LinearLayout linHeader;
    ImageView detailsBtnStar;
    EasyNavigationBar detailsEasyBar;
    Button detailsBtnCar;
    Button detailsBtnPay;
    TextView detailsTvAttr;
    TextView detailsAttrTip;
    LinearLayout lineSkuPop;
    TextView detailsAddress;
    TextView detailsTvStar;
    TextView carriageAddress;
    TextView carriagePrice;
    ImageView detailsBtnTop;
    TextView goodsCommentsNum;
    LinearLayout detailsRedBagLine;
    ImageView detailsRedBagImg;
    TextView detailsRedBagMsg;
    TextView goodsCommentsRate;
    LinearLayout lineDetailsBottom;
    ActivityLoadView indicatorView;
    RelativeLayout lineIndicatorView;

    /** 商品分享页 + shopcode */
    private static final String SHARE_URL = "https://test.shop.example/items/details?shopcode=";
    /**
     * Request code for the full-size photo page; onActivityResult pairs it with result code 101 to
     * restore the pager position.
     */
    private static final int REQUEST_PHOTO = 100;
    /**
     * Request code for address selection; result code 1 with an addressBean extra replaces the
     * current address.
     */
    private static final int REQUEST_ADDRESS = 1;

    /**
     * Sent with the details, spec and share requests; it comes from the launching intent and is
     * null if that extra is absent.
     */
    private String shopCode;
    /**
     * Starts as the intent extra (0 when absent). The loaded product's extend id then overwrites
     * it, and so does each finished spec choice, so freight uses the latest variant.
     */
    private int extendId;
    /**
     * Null until the details request succeeds; setStar writes the favourite flag back into it, so
     * setCollection always reads the state last shown.
     */
    private GoodsDetailsBean goodsDetailsBean;
    /**
     * Set in setDetailsView; while it is null, getCarriage returns early and onViewClicked ignores
     * product actions.
     */
    private GoodsDetailsBean.DataBean.ProductBean product;
    /**
     * Three arrays with one slot per spec attribute. While a slot is unselected, skuTypeArray
     * holds the attribute name. Once a value is chosen, that slot becomes empty and the other two
     * hold the value's name and open id.
     */
    private String[] skuTypeArray, skuNameArray, skuOpenIdArray;
    private SkuPop skuPop;
    private SharePop sharePop;
    /**
     * Quantity reported by the spec popup; shown in the selected-spec text and sent with the
     * freight request. It starts at 1.
     */
    private int goodsNum = 1;
    /** 收货地址，未选择时为 null */
    private SelectAddressBean.DataBean addressBean;
    /** 图片列表（不含视频），传给 PhotoViewActivity */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * True when the product has a video; the video then takes pager page 0 and shifts every image
     * index by one.
     */
    private boolean hasVideo;
    /**
     * The recommendation adapter holds this same list, so it is refilled in place rather than
     * replaced.
     */
    private final List<HomeHotBean.DataBeanX.DataBean> recommendList = new ArrayList<>();
    /** 滚动时同步选中锚点，不再回头滚动 */
    private boolean isScrollSelect;

    /**
     * Reads the intent extras before initView and the requests, because the requests send shopCode
     * and extendId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        shopCode = getIntent().getStringExtra("shopCode");
        extendId = getIntent().getIntExtra("extendId", 0);
        sharePop = new SharePop(this);
        initView();
        // The three requests run at the same time. If the address arrives before the details,
        // getCarriage returns early, and freight is next requested only when the spec popup
        // reports back.
        getGoodsDetails();
        getRecommend();
        getDefaultAddress();
    }

    /**
     * Wires the lists, tabs, scroll syncing and pager handlers before any data exists. The
     * handlers read hasVideo and imgList when an event fires, so they see whatever setPager set
     * last.
     */
    private void initView() {
        detailsScroll.setFadingView(linHeader);
        detailsScroll.setFadingHeightView(viewPager);
        // With nested scrolling off, both lists move with the outer scroll view instead of
        // scrolling on their own.
        detailsCommentsRec.setNestedScrollingEnabled(false);
        detailsCommentsRec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        detailsRecommendRec.setLayoutManager(manager);
        detailsRecommendRec.setNestedScrollingEnabled(false);
        ShopHotAdapter shopHotAdapter = new ShopHotAdapter(this, recommendList);
        // Opens a new copy of this activity for the tapped item, passing the two extras that
        // onCreate reads.
        shopHotAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, GoodsDetailsActivity.class);
            intent.putExtra("shopCode", recommendList.get(position).getShopcode());
            intent.putExtra("extendId", recommendList.get(position).getExtendid());
            startActivity(intent);
        });
        detailsRecommendRec.setAdapter(shopHotAdapter);

        // The tab order must match getAnchors, because tab i scrolls to anchor i and the scroll
        // listener maps anchor i back to tab i.
        String[] tabs = {"商品", "评价", "详情", "推荐"};
        for (String tab : tabs) {
            anchorTagContainer.addTab(anchorTagContainer.newTab().setText(tab));
        }
        anchorTagContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // While the scroll listener is selecting the tab, isScrollSelect is true, so a tab
                // change caused by scrolling does not start a second smooth scroll.
                if (!isScrollSelect) scrollToAnchor(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab still scrolls, so tapping the current tab jumps back to the
                // start of its section.
                scrollToAnchor(tab.getPosition());
            }
        });
        detailsScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button shows only after the scroll passes the pager's height.
            detailsBtnTop.setVisibility(scrollY > viewPager.getHeight() ? View.VISIBLE : View.GONE);
            View[] anchors = getAnchors();
            int index = 0;
            // Keeps the last anchor whose top is at or above the bottom edge of the header. With
            // header height 120, scrollY 900 and anchor tops 0, 800, 1500 and 2600, the sum 1020
            // passes only 0 and 800, so index becomes 1.
            for (int i = 0; i < anchors.length; i++) {
                if (scrollY + linHeader.getHeight() >= anchors[i].getTop()) index = i;
            }
            // The tab changes only when it differs. The flag is raised just for the selectTab
            // call, during which onTabSelected fires and sees it set.
            if (anchorTagContainer.getSelectedTabPosition() != index) {
                isScrollSelect = true;
                anchorTagContainer.selectTab(anchorTagContainer.getTabAt(index));
                isScrollSelect = false;
            }
        });

        // 点图片打开大图；视频页的点击由播放器自己处理
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Turns the pager position into an image index by skipping the video page. With a
                // video, page 3 becomes index 2 and page 0 becomes -1, which the range check
                // rejects, so a tap on the video opens nothing.
                int position = viewPager.getCurrentItem() - (hasVideo ? 1 : 0);
                if (position >= 0 && position < imgList.size()) {
                    Intent intent = new Intent(GoodsDetailsActivity.this, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("detailsImgList", imgList);
                    intent.putExtra("position", position);
                    // The photo page can report the last image viewed; onActivityResult handles
                    // that with REQUEST_PHOTO.
                    startActivityForResult(intent, REQUEST_PHOTO);
                }
                return false;
            }
        });
        // Passes each event to the detector but returns false, so the ViewPager still gets the
        // touch and swiping keeps working.
        viewPager.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return false;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows the one-based page over the total page count, and the video page counts.
                pageNum.setText((position + 1) + "/" + viewPager.getAdapter().getCount());
                // 离开视频页时停止播放
                if (hasVideo && position != 0) Jzvd.releaseAllVideos();
            }
        });
    }

    /**
     * The four section views in tab order; both the scroll sync and scrollToAnchor index into this
     * array.
     */
    private View[] getAnchors() {
        return new View[]{lineTop, lineComments, lineDetails, lineRecommend};
    }

    private void scrollToAnchor(int position) {
        // Subtracts the header height so the section's top lands just below the header instead of
        // under it.
        detailsScroll.smoothScrollTo(0, getAnchors()[position].getTop() - linHeader.getHeight());
    }

    private void getGoodsDetails() {
        // The loading overlay stays up until the request ends; both callbacks stop and hide it
        // before doing anything else.
        lineIndicatorView.setVisibility(View.VISIBLE);
        indicatorView.start();
        OkGo.<String>get(Constants.GOODS_DETAILS)
                .params("shopcode", shopCode)
                .params("extendid", extendId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("商品详情", response.body());
                        indicatorView.stop();
                        lineIndicatorView.setVisibility(View.GONE);
                        // A false status leaves product null, so product clicks and freight stay
                        // disabled.
                        goodsDetailsBean = JSON.parseObject(response.body(), GoodsDetailsBean.class);
                        if (goodsDetailsBean.isStatus()) {
                            // The order matters: setDetailsView assigns product, and
                            // saveLookHistory and getComments both read it.
                            setDetailsView();
                            saveLookHistory();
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

    /**
     * Fills every view from the loaded details and then builds the spec state. Assigning product
     * here is what enables product clicks and freight requests.
     */
    private void setDetailsView() {
        GoodsDetailsBean.DataBean data = goodsDetailsBean.getData();
        product = data.getProduct();
        // Replaces the intent's extend id with the server's, so freight uses the resolved variant
        // even when the intent passed 0.
        extendId = product.getExtendid();
        setPager(product);
        detailsRealTotal.setText(StringUtils.changTVsize("¥" + product.getReal_total()));
        detailsName.setText(product.getName());
        detailsLabel.setText(product.getLabel());
        detailsLabel.setVisibility(StringUtils.isEmpty(product.getLabel()) ? View.GONE : View.VISIBLE);
        detailsSaleNum.setText("已售" + product.getSalenum());
        setLabels(lineLabel, product.getShowattr());
        // Both red-bag rows show only when the flag is set and active data exists; saveLookHistory
        // checks the same condition.
        if (product.isRedbag() && product.getActive() != null) {
            relRed.setVisibility(View.VISIBLE);
            detailsRedBagLine.setVisibility(View.VISIBLE);
            detailsRedMoney.setText(product.getActive().getRed_money());
            detailsMultiple.setText(product.getActive().getMultiple());
            detailsMultipleRight.setText(product.getActive().getMultiple());
        } else {
            relRed.setVisibility(View.GONE);
            detailsRedBagLine.setVisibility(View.GONE);
        }
        // Also stores the flag back into goodsDetailsBean, which setCollection reads later.
        setStar(data.isIs_collection());
        goodsCommentsNum.setText("评价(" + data.getRemark_count() + ")");
        goodsCommentsRate.setText(data.getGood_remark() + "%");
        // The prepended style caps images at the web view's width and keeps their aspect ratio;
        // the product content follows it as plain HTML.
        webView.loadDataWithBaseURL(null, "<style>img{max-width:100%;height:auto;}</style>" + product.getContent(), "text/html", "utf-8", null);
        // Runs last because initSku reads product and goodsDetailsBean, and both are set above.
        initSku();
    }

    /** 视频（若有）在前，然后是图片 */
    private void setPager(GoodsDetailsBean.DataBean.ProductBean product) {
        // Rebuilt on each call. hasVideo and imgList are reset here, so the tap handler and the
        // photo result always match the current pages.
        List<Fragment> fragments = new ArrayList<>();
        hasVideo = !StringUtils.isEmpty(product.getVideo());
        if (hasVideo) fragments.add(VideoFragment.newInstance(product.getVideo(), false));
        imgList.clear();
        if (product.getImages() != null) imgList.addAll(product.getImages());
        for (int i = 0; i < imgList.size(); i++) {
            fragments.add(ImageFragment.newInstance(imgList.get(i), i));
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other
        // pages stay started but not resumed.
        viewPager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // Reads 0/0 when there are no pages and 1/n otherwise; a video plus three images gives
        // 1/4.
        pageNum.setText((fragments.isEmpty() ? 0 : 1) + "/" + fragments.size());
    }

    /** 卖点标签，逐个加到流式布局 */
    static void setLabels(FlexboxLayout layout, String[] labels) {
        // Clears the old labels first so repeated calls do not stack them; a null array leaves the
        // layout empty. Text size 11 is in sp, while padding and margins are raw pixels.
        layout.removeAllViews();
        if (labels == null) return;
        for (String label : labels) {
            TextView tv = new TextView(layout.getContext());
            tv.setText(label);
            tv.setTextSize(11);
            tv.setTextColor(Color.parseColor("#EF240F"));
            tv.setPadding(10, 2, 10, 2);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 16, 8);
            layout.addView(tv, params);
        }
    }

    private void setStar(boolean isCollection) {
        // Keeps the bean and both star views in step. It expects goodsDetailsBean to be loaded
        // already.
        goodsDetailsBean.getData().setIs_collection(isCollection);
        detailsBtnStar.setImageResource(isCollection ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        detailsTvStar.setText(isCollection ? "已收藏" : "收藏");
    }

    /** 按 attrmin 选中默认规格，建好规格弹窗 */
    private void initSku() {
        // A null attribute list is treated as empty, which gives zero-length spec arrays.
        List<GoodsDetailsBean.DataBean.ProductBean.AttrBean> attr = product.getAttr() == null ? new ArrayList<>() : product.getAttr();
        skuTypeArray = new String[attr.size()];
        skuNameArray = new String[attr.size()];
        skuOpenIdArray = new String[attr.size()];
        // Each attribute starts unselected. A value whose open id appears in attrmin gets state 1
        // and moves the slot to selected. For a Color attribute with red and blue, where attrmin
        // holds blue's open id, skuTypeArray[i] becomes empty, skuNameArray[i] becomes blue and
        // skuOpenIdArray[i] becomes blue's id.
        for (int i = 0; i < attr.size(); i++) {
            skuTypeArray[i] = attr.get(i).getName();
            skuNameArray[i] = "";
            skuOpenIdArray[i] = "";
            for (GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean type : attr.get(i).getType()) {
                // Without attrmin no default is chosen, so every attribute stays unselected. If
                // several values of one attribute match, the last in type order wins.
                if (product.getAttrmin() == null) break;
                for (GoodsDetailsBean.DataBean.ProductBean.AttrminBean min : product.getAttrmin()) {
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
        // The listeners are attached right after construction; each keeps goodsNum and, where
        // given, extendId in step with the popup before asking for freight.
        skuPop = new SkuPop(skuTypeArray, skuOpenIdArray, skuNameArray, this, goodsDetailsBean, shopCode, 0);
        skuPop.setOnDismissListener((typeArray, nameArray, openIdArray, num) -> {
            // Stores the quantity before refreshing the text and requesting freight, so both use
            // the new count.
            goodsNum = num;
            setAttrText();
            getCarriage();
        });
        skuPop.setOnCheckFinishListener((typeArray, nameArray, openIdArray, num, extendId) -> {
            // A finished selection also supplies the variant's extend id, which getCarriage sends
            // with the quantity.
            this.extendId = extendId;
            goodsNum = num;
            getCarriage();
        });
        skuPop.setOnClickCarListener((extendId, supplierId, num) -> {
            // When no user info is stored, isLogin has already opened the login page; the popup
            // closes and no cart request is sent.
            if (!isLogin()) {
                skuPop.cancelPop();
                return;
            }
            addShopCar(extendId, supplierId, num);
        });
        skuPop.setOnClickPayListener((extendId, num) -> {
            // The popup closes before the login check, so it is gone whether the user goes on to
            // the order page or to login.
            skuPop.cancelPop();
            if (!isLogin()) return;
            Intent intent = new Intent(this, SubmitOrderActivity.class);
            intent.putExtra("tag", "details");
            intent.putExtra("goodsNum", num);
            intent.putExtra("extendId", extendId);
            // The address extra is added only once an address has been loaded or chosen.
            if (addressBean != null) intent.putExtra("address", addressBean);
            startActivity(intent);
        });
    }

    private void setAttrText() {
        // skuTypeArray slots are emptied as values are chosen. When none are left, the text lists
        // the chosen names and the quantity; otherwise it lists the attributes still to pick.
        if (StringUtils.arrayUnEmptyLength(skuTypeArray) == 0) {
            detailsAttrTip.setText("已选");
            detailsTvAttr.setText(StringUtils.arrayUnEmptyString(skuNameArray) + "，" + goodsNum + "件");
        } else {
            detailsAttrTip.setText("请选择");
            detailsTvAttr.setText(StringUtils.arrayUnEmptyString(skuTypeArray));
        }
    }

    /** 先按当前选择取规格详情，再弹出规格弹窗（flag: all / car / pay） */
    private void showSkuPop(View view, String flag) {
        // Ignored until initSku has built the popup, which happens only after the details load.
        if (skuPop == null) return;
        // Sends the current open id array as JSON so the reply matches the current selection; the
        // popup opens only after the response, in the mode given by flag.
        OkGo.<String>post(Constants.PRODUCT_DETAILS)
                .params("shopcode", shopCode)
                .params("attrcur", JSON.toJSONString(skuOpenIdArray))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DetailsSkuBean detailsSkuBean = JSON.parseObject(response.body(), DetailsSkuBean.class);
                        skuPop.setSkuPopup(view, flag, detailsSkuBean, 0);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the popup does not open; only a toast is shown.
                        ToastUtil.showShortToast("获取商品属性失败");
                    }
                });
    }

    private void addShopCar(int extendId, int supplierId, int num) {
        OkGo.<String>post(Constants.ADD_SHOP_CAR)
                .params("extendid", extendId)
                .params("supplierid", supplierId)
                .params("num", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("加入购物车", response.body());
                        CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                        // The popup closes only when the server reports success; otherwise the
                        // server message is shown and the popup stays open for another try.
                        if (currencyBean.isStatus()) {
                            ToastUtil.showShortToast("加入购物车成功");
                            skuPop.cancelPop();
                        } else {
                            ToastUtil.showShortToast(currencyBean.getMsg());
                        }
                    }
                });
    }

    /** type 1 收藏，2 取消收藏；返回内容含 "true" 即成功 */
    private void setCollection() {
        // Captures the current flag before the request, so the callback flips from that value:
        // type 2 removes an existing favourite and type 1 adds one.
        boolean isCollection = goodsDetailsBean.getData().isIs_collection();
        OkGo.<String>get(Constants.SET_COLLECTION)
                .params("product_id", product.getId())
                .params("type", isCollection ? 2 : 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success means the body contains the text true anywhere; the body is not
                        // parsed.
                        if (response.body().contains("true")) {
                            setStar(!isCollection);
                            ToastUtil.showShortToast(isCollection ? "取消收藏成功" : "收藏成功");
                        } else {
                            ToastUtil.showShortToast(isCollection ? "取消收藏失败,请重试" : "收藏失败,请重试");
                        }
                    }
                });
    }

    /** 全部评价中排在最前的两条 */
    private void getComments() {
        // Asks for page 1 of type 1 reviews for the loaded product; it is called only after
        // product is set.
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
                            // Keeps at most two entries: five reviews become the first two, while
                            // one or two are used as they are. The sublist is copied rather than
                            // passed as a view of the larger list.
                            data = data.size() > 2 ? new ArrayList<>(data.subList(0, 2)) : data;
                            detailsCommentsRec.setAdapter(new RemarkDetailsAdapter(GoodsDetailsActivity.this, data));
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
                            // Refills the list the adapter already holds and then notifies it,
                            // instead of setting a new adapter.
                            recommendList.clear();
                            recommendList.addAll(homeHotBean.getData().getData());
                            detailsRecommendRec.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /** 已登录时取默认收货地址（没有默认就取第一条） */
    private void getDefaultAddress() {
        // Skipped when no user info is stored; the address stays null, so no freight is requested
        // until the user picks an address.
        if (!hasUserInfo()) return;
        OkGo.<String>get(Constants.GET_ADDRESS)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SelectAddressBean selectAddressBean = JSON.parseObject(response.body(), SelectAddressBean.class);
                        if (selectAddressBean.isStatus() && selectAddressBean.getData() != null && selectAddressBean.getData().size() > 0) {
                            // Starts with the first address, and any entry with isdefault 1
                            // replaces it; if several are marked default, the last one wins.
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
        // Joins province, city, area and street without separators; it expects addressBean to be
        // set. It then asks for freight to the new address.
        detailsAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
        carriageAddress.setText("至 " + addressBean.getCity());
        getCarriage();
    }

    /** 当前规格、数量送到所选地址的运费 */
    private void getCarriage() {
        // Needs both an address and the loaded details; earlier calls return without a request.
        if (addressBean == null || product == null) return;
        int supplierId = product.getSupplierid();
        SupplierInfo supplierInfo = new SupplierInfo();
        // Builds a one-item body keyed by the supplier id as a string. Supplier 7, extend id 42
        // and quantity 2 give key "7", mapped to a SupplierInfo with one (42, 2) entry.
        supplierInfo.setArr(Collections.singletonList(new SupplierInfo.ArrBean(extendId, goodsNum)));
        JSONObject json = new JSONObject();
        json.put(String.valueOf(supplierId), JSONArray.toJSON(supplierInfo));
        OkGo.<String>post(Constants.GET_CARRIAGE)
                .params("json", json.toJSONString())
                .params("address", addressBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("运费", response.body());
                        CarriageBean carriageBean = JSON.parseObject(response.body(), CarriageBean.class);
                        if (carriageBean.isStatus() && carriageBean.getData() != null) {
                            // Adds up the free field over the entries for this supplier only; a
                            // total of 0 shows as free shipping, anything else as the amount.
                            // Entries for suppliers 7 and 9 with 5 and 3 give 5 when the supplier
                            // is 7.
                            int free = 0;
                            for (CarriageBean.DataBean dataBean : carriageBean.getData()) {
                                if (dataBean.getSupplier() == supplierId) free += dataBean.getFree();
                            }
                            carriagePrice.setText(free == 0 ? "免运费" : "运费 ¥" + free);
                        }
                    }
                });
    }

    /** 浏览记录 */
    private void saveLookHistory() {
        // multiple stays 0 and redMoney stays null unless a red bag is active; a multiple that is
        // not an integer string also leaves 0.
        int multiple = 0;
        String redMoney = null;
        if (product.isRedbag() && product.getActive() != null) {
            redMoney = product.getActive().getRed_money();
            try {
                multiple = Integer.parseInt(product.getActive().getMultiple());
            } catch (NumberFormatException ignored) {
            }
        }
        new LookHistoryDaoUtil().insertLookHistoryData(new LookHistoryModel(null, product.getId(), product.getExtendid(),
                product.getShopcode() == null ? shopCode : product.getShopcode(), product.getName(), product.getReal_total(),
                product.getThumbnail(), multiple, redMoney));
    }

    private boolean hasUserInfo() {
        // Treats the stored UserInfo object as the login state: it counts only when present and
        // its status is true.
        UserInfoBean userInfoBean = (UserInfoBean) SPUtils.getObject(this, "UserInfo");
        return userInfoBean != null && userInfoBean.isStatus();
    }

    /** 未登录时打开登录页 */
    private boolean isLogin() {
        // Has a side effect: when it returns false, it has already started the login page, so
        // callers only need to stop.
        if (hasUserInfo()) return true;
        IntentUtil.get().goActivity(this, LoginActivity.class);
        return false;
    }

    /**
     * Reports the share outcome with a toast; the start event needs no feedback.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShortToast("取消分享");
        }
    };

    public void onViewClicked(View view) {
        // Returns before dispatch when OnClickUtil.isTooFast reports true. Back and top work
        // before the details load; the more button has no action.
        if (OnClickUtil.isTooFast()) return;
        switch (view.getId()) {
            case R.id.details_btn_back:
                finish();
                break;
            case R.id.details_btn_top:
                detailsScroll.smoothScrollTo(0, 0);
                break;
            case R.id.details_btn_more:
                break;
            default:
                // 其余操作都要等详情加载完
                if (product == null) return;
                // onProductClicked can assume product is non-null.
                onProductClicked(view);
                break;
        }
    }

    /**
     * Handles actions that need the loaded details. Reviews, share and the spec row run directly,
     * while favourite, cart, pay and address first go through isLogin.
     */
    private void onProductClicked(View view) {
        switch (view.getId()) {
            case R.id.line_comments:
                IntentUtil.get().goActivityPut(this, GoodsRemarkActivity.class, "product_id", product.getId());
                break;
            case R.id.details_btn_share:
                // The share link is the fixed base URL with the product's own shop code appended.
                sharePop.setSharePop(view, SHARE_URL + product.getShopcode(), product.getName(), "【麦都商城】",
                        new UMImage(this, R.mipmap.maidu_logo), shareListener);
                break;
            case R.id.details_btn_star:
                if (isLogin()) setCollection();
                break;
            case R.id.line_sku_pop:
                // The spec row opens the popup in all mode without a login check; cart and pay use
                // their own modes, and only after login.
                showSkuPop(view, "all");
                break;
            case R.id.details_btn_car:
                if (isLogin()) showSkuPop(view, "car");
                break;
            case R.id.details_btn_pay:
                if (isLogin()) showSkuPop(view, "pay");
                break;
            case R.id.details_select_address:
                if (isLogin()) {
                    Intent intent = new Intent(this, SelectAddressActivity.class);
                    // Passes the current address id when one exists; the picked address comes back
                    // through REQUEST_ADDRESS.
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
        // Forwarded to the share SDK before the null check, so share results reach it even when
        // there is no data.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // 大图页点按返回：停在看到的那一张
        if (requestCode == REQUEST_PHOTO && resultCode == 101) {
            // Turns the image index back into a pager page by adding the video offset, so index 2
            // with a video returns to page 3; the jump is not animated.
            viewPager.setCurrentItem(data.getIntExtra("pagePosition", 0) + (hasVideo ? 1 : 0), false);
        } else if (requestCode == REQUEST_ADDRESS && resultCode == 1) {
            // The returned address replaces the current one, and setAddress then requests freight
            // again.
            addressBean = (SelectAddressBean.DataBean) data.getSerializableExtra("addressBean");
            setAddress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the page leaves the foreground, alongside the stop on
        // leaving the video page.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; the activity closes only if the player does
        // not consume it.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }
}
