/*
 * Shows a paged goods list that the user can narrow by search term, category, brand, label, price
 * range and sort order. onCreate reads category, brand and search term from the intent, builds the
 * list and tabs, fetches the label and brand lists, then requests page 1. Each filter control
 * writes to shared fields (sortMap, labelId, brandIdList, moneyMin, moneyMax), sets currentPage
 * back to 1 and calls getGoodsList, which turns those fields into JSON query parameters. Brand and
 * label choices live as check flags on the server-returned beans, which the label strip and both
 * popups share. The success handler replaces or appends rows and picks a linear or grid layout.
 */
package com.example.maidumall.goods.controller;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.goods.model.GoodsBrandBean;
import com.example.maidumall.goods.model.GoodsLabelBean;
import com.example.maidumall.goods.model.GoodsListAdapter;
import com.example.maidumall.goods.model.GoodsListBean;
import com.example.maidumall.goods.model.GoodsListLabelAdapter;
import com.example.maidumall.goods.model.GoodsPopBrandAdapter;
import com.example.maidumall.goods.model.GoodsScreenBrandAdapter;
import com.example.maidumall.goods.model.GoodsScreenLabelAdapter;
import com.example.maidumall.order.view.SlidingTabLayout;
import com.example.maidumall.search.controller.SearchActivity;
import com.example.maidumall.view.ActivityLoadView;
import com.example.maidumall.view.CommonPopWindow;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Joiner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.goods_list_back)
    ImageView      goodsListBack;
    @BindView(R.id.goods_list_blank)
    LinearLayout   goodsListBlank;
    @BindView(R.id.goods_list_load)
    ActivityLoadView goodsListLoadView;

    /**
     * Brand from the intent; when non-zero it is sent as brand_id and any brands picked in a popup
     * are ignored.
     */
    int brandId;

    GoodsListLabelAdapter goodsListLabelAdapter;

    CommonPopWindow.Builder builder;

    @BindView(R.id.goods_list_refresh)
    SmartRefreshLayout goodsListRefresh;
    @BindView(R.id.goods_list_rec)
    RecyclerView       goodsListRec;
    @BindView(R.id.goods_list_tab)
    SlidingTabLayout   goodsListTab;
    /**
     * Category from the intent, 0 meaning none; with 0 the brand checkbox and the popup brand
     * section are hidden, but the brand list request is still sent with category 0.
     */
    int categoryId;
    @BindView(R.id.goods_list_brand)
    CheckBox           goodsListBrand;
    @BindView(R.id.goods_list_rec_mode)
    ImageView          goodsListRecMode;
    @BindView(R.id.goods_list_screen)
    TextView           goodsListScreen;
    @BindView(R.id.goods_list_search)
    TextView           goodsListSearch;
    private GoodsListAdapter goodsListAdapter;

    /**
     * Tab order matters: onTabSelected maps positions 0 to 4 onto sort keys, and index 2 is the
     * price tab that carries the arrow drawable.
     */
    private String[]      tabName = {"综合", "销量", "价格 ", "新品", "奖金"};
    String TAG = "GoodsListActivity";

    @BindView(R.id.goods_list_label_rec)
    RecyclerView goodsListLabelRec;
    @BindView(R.id.line_brand)
    LinearLayout lineBrand;
    /**
     * Brand ids last confirmed in a popup; sent as a brand_id array only while brandId is 0.
     */
    ArrayList<Integer> brandIdList   = new ArrayList<>();
    ArrayList<String> brandNameList  = new ArrayList<>();
    /**
     * Indexes into goodsBrandBean.getData() for the brands toggled in whichever popup is open;
     * each popup rebuilds it on opening and it is cleared on closing.
     */
    ArrayList<Integer> testPosition = new ArrayList<>();
    /**
     * True while the screen popup shows every brand rather than the first 9.
     */
    boolean brandOpen = false;
    /**
     * One list is given to both label adapters, so a check flag set through either one shows in
     * both.
     */
    List<GoodsLabelBean.DataBean> labelData;
    GoodsBrandBean                goodsBrandBean;
    GoodsScreenLabelAdapter       goodsScreenLabelAdapter;
    /**
     * Names of the brands selected in the screen popup, joined with commas for its brand text.
     */
    ArrayList<String>             brandName              = new ArrayList<>();
    GoodsScreenBrandAdapter  goodsScreenBrandAdapter;
    GoodsPopBrandAdapter     goodsPopBrandAdapter;
    /**
     * Holds at most the keys name and type; an empty map asks for the default order. It is wrapped
     * in sortList so the sort parameter is a one-element JSON array.
     */
    Map<String, String> sortMap = new HashMap<>();
    List<Map>           sortList  = new ArrayList<>();

    String labelName;
    /**
     * 0 means no label filter.
     */
    int    labelId  = 0;
    /**
     * -1 means the bound is unset, and getGoodsList then leaves it out of the request.
     */
    int    moneyMin = -1;
    int    moneyMax = -1;
    /**
     * This is the next page to request. It is reset to 1 on pull-to-refresh, a new sort and a new
     * filter, and advanced after each successful load.
     */
    private int                      currentPage  = 1;
    private GoodsListBean            goodsListBean;
    /**
     * 1 is a vertical list and 2 is a two-column grid.
     */
    int goodsType  = 1;
    private List<GoodsListBean.DataBeanX.DataBean> goodDataList = new ArrayList<>();
    private String                                 searchName = "";
    /**
     * Becomes true after the first successful page load; tab selections before that change nothing
     * and start no request.
     */
    private boolean isFinish;
    /**
     * Set once the user taps the layout button, after which the server's default layout no longer
     * replaces the user's choice.
     */
    boolean isMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        brandId = getIntent().getIntExtra("brandId", 0);
        // May be null when the extra is missing; getGoodsList then leaves product_name out.
        searchName = getIntent().getStringExtra("SearchName");

        if (!StringUtils.isEmpty(searchName)) {
            goodsListSearch.setText(searchName);
        }
        if (categoryId != 0) {
            LogUtils.d(TAG, "类目ID" + categoryId);
        } else {
            // Brand filtering from the top bar is offered only inside a category.
            goodsListBrand.setVisibility(View.GONE);
        }
        if (brandId != 0) {
            LogUtils.d(TAG, "品牌ID" + brandId);
        }
        // initView creates goodsListAdapter, which the first getGoodsList callback uses, so it has
        // to run first.
        initView();
        netWork();
        getGoodsList();
        refreshAndLoad();
    }

    private void refreshAndLoad() {
        //刷新加载
        goodsListRefresh.setEnableOverScrollDrag(true);
        goodsListRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getGoodsList();
            }
        });
        goodsListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getGoodsList();
            }
        });
    }

    private void initView() {
        // Widens the back button's touch area by 20 through MyUtil.
        MyUtil.setTouchDelegate(goodsListBack, 20);
        goodsListAdapter = new GoodsListAdapter(this, goodDataList);
        goodsListRec.setAdapter(goodsListAdapter);
        for (String s : tabName) {
            goodsListTab.addTab(goodsListTab.newTab().setText(s));
        }


        // Walks the tab layout's view tree: its first child is the strip, the strip's child at the
        // price tab position is that tab's view, and child 1 of that view is taken as its
        // TextView.
        TextView priceSort = (TextView) ((LinearLayout) ((LinearLayout) goodsListTab.getChildAt(0)).getChildAt(goodsListTab.getTabAt(2).getPosition())).getChildAt(1);
        Drawable drawable = getResources().getDrawable(R.mipmap.brand_all_arrow);
        // setCompoundDrawables draws nothing unless bounds are set, so each arrow drawable is
        // given its own minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        priceSort.setCompoundDrawables(null, null, drawable, null);

        goodsListTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isFinish) {
                    goodsListLoadView.start();
                    goodsListTab.redrawIndicator(tab.getPosition(), 0);
                    // Picking the price tab always starts at ascending (type 1, up arrow); any
                    // other tab puts the neutral arrow back.
                    if (tab.getPosition() == 2) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.brand_up_arrow);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        priceSort.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.brand_all_arrow);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        priceSort.setCompoundDrawables(null, null, drawable, null);
                    }
                    // Every case writes both keys, so an earlier choice never leaves a stale
                    // value. For example, tab 1 sends a sort array whose single object has name
                    // salenum and type 2, while tab 0 sends an array with one empty object.
                    switch (tab.getPosition()) {
                        case 0:
                            sortMap.clear();
                            break;
                        case 1:
                            sortMap.put("name", "salenum");
                            sortMap.put("type", "2");
                            break;
                        case 2:
                            sortMap.put("name", "saleprice");
                            sortMap.put("type", "1");
                            break;
                        case 3:
                            sortMap.put("name", "time");
                            sortMap.put("type", "2");
                            break;
                        case 4:
                            sortMap.put("name", "bounty");
                            sortMap.put("type", "2");
                            break;
                        default:
                    }
                    currentPage = 1;
                    getGoodsList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Re-tapping the price tab switches between ascending and descending: type 1 (up
                // arrow) becomes type 2 (down arrow), and back again on the next tap.
                // containsValue("1") can match only the type value, because the name values are
                // words. Unlike onTabSelected, this path does not check isFinish.
                if (tab.getPosition() == 2) {
                    if (sortMap.containsValue("1")) {
                        sortMap.put("name", "saleprice");
                        sortMap.put("type", "2");
                        Drawable drawable = getResources().getDrawable(R.mipmap.brand_down_arrow);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        priceSort.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        sortMap.put("name", "saleprice");
                        sortMap.put("type", "1");
                        Drawable drawable = getResources().getDrawable(R.mipmap.brand_up_arrow);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        priceSort.setCompoundDrawables(null, null, drawable, null);
                    }
                    currentPage = 1;
                    getGoodsList();
                }
            }
        });

    }

    private void getGoodsList() {
        // sortList is emptied and filled again on every call, so it always holds exactly the one
        // current sortMap.
        sortList.clear();
        // A raw Map is used so that values can be strings, ints or a list of ids.
        Map map = new HashMap<>();
        // The search term is sent even when it is empty and is left out only when it is null.
        if (searchName != null){
            map.put("product_name", searchName);
        }
        if (categoryId != 0) {
            map.put("class_id", categoryId);
        }
        // A brand from the intent takes priority over brands picked in the popups.
        if (brandId != 0) {
            map.put("brand_id", brandId);
        } else if (brandIdList.size() != 0) {
            map.put("brand_id", brandIdList);
        }
        if (moneyMax != -1) {
            map.put("money_max", moneyMax);
        }
        if (moneyMin != -1) {
            map.put("money_min", moneyMin);
        }

        if (labelId != 0) {
            map.put("label", labelId);
        }
        sortList.add(sortMap);
        LogUtils.d(TAG, "上传的数据" + JSON.toJSONString(map));
        LogUtils.d(TAG, "上传的数据" + JSONArray.toJSON(sortList).toString());
        // Three query parameters: search as a JSON object of filters, sort as a JSON array, and
        // page as the page number.
        OkGo.<String>get("https://test.shop.example/api/v1/goods/list").params("search", JSON.toJSONString(map)).params("sort", JSONArray.toJSON(sortList).toString()).params("page", currentPage).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d(TAG, response.body());
                goodsListBean = JSON.parseObject(response.body(), GoodsListBean.class);
                // Refresh and load-more are both finished on every response, whichever one started
                // the request, with the server status as the success flag.
                goodsListRefresh.finishRefresh(goodsListBean.isStatus());
                goodsListRefresh.finishLoadMore(goodsListBean.isStatus());
                if (goodsListBean.isStatus()) {
                    isFinish = true;
                    goodsListLoadView.stop();
                    goodsListLoadView.setVisibility(View.GONE);
                    // Page 1 replaces the rows and later pages are appended, so a filter change
                    // that resets currentPage to 1 clears the old results.
                    if (currentPage == 1) {
                        goodDataList.clear();
                    }
                    goodDataList.addAll(goodsListBean.getData().getData());
                    goodsListAdapter.replaceData(goodDataList);
                    // The blank view appears only when no rows have been loaded at all.
                    goodsListBlank.setVisibility(goodDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    // This check runs before currentPage is advanced, so it compares against the
                    // page just loaded. With last_page 3, loading page 3 disables load-more
                    // and currentPage becomes 4.
                    goodsListRefresh.setEnableLoadMore(currentPage < goodsListBean.getData().getLast_page());
                    currentPage = currentPage + 1;
                    // The listener is set again on each success. It looks up the tapped row in
                    // goodDataList and passes that row's shopcode and extend_id to the details
                    // screen.
                    goodsListAdapter.setOnItemClickListener((itemView, position) -> {
                        if (goodsListBean.isStatus()) {
                            Intent intent = new Intent(GoodsListActivity.this, GoodsDetailsActivity.class);
                            intent.putExtra("shopCode", goodDataList.get(position).getShopcode());
                            intent.putExtra("extendId",goodDataList.get(position).getExtend_id());
                            startActivity(intent);
                        }
                    });
                    // Until the user toggles the layout, each page applies the server's
                    // show_type_default.
                    if (!isMode) {
                        goodsType = goodsListBean.getData().getShow_type_default();
                    }
                    // A type other than 1 or 2 leaves the current layout manager and icon as they
                    // are.
                    switch (goodsType) {
                        case 1:
                            goodsListRecMode.setImageResource(R.mipmap.good_type_grid);
                            goodsListAdapter.setType(1);
                            goodsListRec.setLayoutManager(new LinearLayoutManager(GoodsListActivity.this, LinearLayoutManager.VERTICAL, false));
                            goodsListAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            goodsListRecMode.setImageResource(R.mipmap.good_type_linear);
                            goodsListAdapter.setType(2);
                            goodsListRec.setLayoutManager(new GridLayoutManager(GoodsListActivity.this, 2));
                            goodsListAdapter.notifyDataSetChanged();
                            break;
                    }
                } else {
                    // On a server-side failure the rows stay as they are and currentPage does not
                    // advance, so the next load-more asks for the same page again.
                    ToastUtil.showShortToast(goodsListBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the indicators stop and currentPage is unchanged, so the next
                // attempt repeats the same page.
                goodsListRefresh.finishRefresh(false);
                goodsListRefresh.finishLoadMore(false);
                goodsListLoadView.stop();
                goodsListLoadView.setVisibility(View.GONE);
            }
        });

    }

    private void netWork() {
        OkGo.<String>get("https://test.shop.example/api/v1/goods/get_promise_label").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d(TAG, "获取标签" + response.body());
                GoodsLabelBean goodsLabelBean = JSON.parseObject(response.body(), GoodsLabelBean.class);
                if (goodsLabelBean.isStatus()) {
                    // The label list is stored so that the screen popup can reuse the same objects
                    // and their check flags.
                    labelData = goodsLabelBean.getData();
                    goodsListLabelAdapter = new GoodsListLabelAdapter(GoodsListActivity.this, labelData, 0);
                    goodsListLabelRec.setAdapter(goodsListLabelAdapter);
                    goodsListLabelRec.setLayoutManager(new LinearLayoutManager(GoodsListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    goodsListLabelAdapter.setOnItemClickListener((itemView, position) -> {
                        // Labels are single-choice. Tapping the checked label clears the label
                        // filter; tapping another one unchecks all, then checks it. For example,
                        // tapping label 2 while label 0 is checked leaves only label 2 checked and
                        // sets labelId to its id.
                        if (labelData.get(position).isCheck()) {
                            labelData.get(position).setCheck(false);
                            labelId = 0;
                            labelName = "";
                        } else {
                            for (int i = 0; i < labelData.size(); i++) {
                                labelData.get(i).setCheck(false);
                            }
                            labelData.get(position).setCheck(true);
                            labelId = labelData.get(position).getLabel_id();
                            labelName = labelData.get(position).getLabel_name();

                        }
                        // The adapter refresh is posted to the main-thread queue, so it runs after
                        // this click handler returns.
                        new Handler().post(() -> {
                            goodsListLabelAdapter.notifyDataSetChanged();
                        });
                        // Choosing a label here reloads right away, unlike a label chosen in the
                        // screen popup, which waits for its confirm button.
                        currentPage = 1;
                        getGoodsList();

                    });


                } else {
                    ToastUtil.showShortToast(goodsLabelBean.getMsg());
                }

            }
        });

        // The brand list is stored without checking its status. Both popups need it, and the brand
        // button does nothing until this response has arrived.
        OkGo.<String>get("https://test.shop.example/api/v1/category/get_brand_list").params("category", categoryId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d(TAG, "获取品牌" + response.body());
                goodsBrandBean = JSON.parseObject(response.body(), GoodsBrandBean.class);
            }
        });
    }

    private void popBrand() {
        //获取到悬浮窗试图区域
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The popup is 77% of the screen height tall and opens below the brand bar.
        int height = displayMetrics.heightPixels;
        builder = CommonPopWindow.newBuilder();
        builder.setView(R.layout.pop_brand_select)
                .setBackgroundDrawable(new BitmapDrawable())
                .setBackgroundAlpha(0.7f)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height * 0.77f))
                .setViewOnClickListener((popupWindow, v, layoutId) -> {
                    // Closing the popup in any way unchecks the brand checkbox in the top bar.
                    popupWindow.setOnDismissListener(() -> {
                        goodsListBrand.setChecked(false);
                    });
                    checkBrand(v);


                }).setBackgroundDrawable(new ColorDrawable(999999))
                .build(GoodsListActivity.this)
                .showAsDown(lineBrand);

    }

    private void checkBrand(View v) {
        // testPosition starts out as the brands already checked.
        testPosition.clear();
        for (int i = 0; i < goodsBrandBean.getData().size(); i++) {
            if (goodsBrandBean.getData().get(i).isCheck()) {
                testPosition.add(i);
            }
        }
        // Copy of the selection the popup opened with, used by the close button to undo changes.
        final ArrayList<Integer> checkedOnOpen = new ArrayList<>(testPosition);
        RecyclerView brand_rec   = v.findViewById(R.id.pop_brand_rec);
        Button       clear_btn   = v.findViewById(R.id.pop_brand_clear);
        Button       yes_btn     = v.findViewById(R.id.pop_brand_yes);
        TextView     closeView   = v.findViewById(R.id.pop_close);
        // The adapter gets the bean list itself, so taps flip check flags on the shared beans
        // right away. Confirm reads those flags, and close restores them from checkedOnOpen.
        goodsPopBrandAdapter = new GoodsPopBrandAdapter(this, goodsBrandBean.getData());
        brand_rec.setAdapter(goodsPopBrandAdapter);
        brand_rec.setLayoutManager(new GridLayoutManager(this, 2));
        goodsPopBrandAdapter.setOnItemClickListener(new GoodsPopBrandAdapter.OnItemClickListener() {
            @Override
            public void onClick(TextView it, int position) {

                // The (Integer) cast makes remove take out the matching value rather than the
                // element at that index.
                if (testPosition.contains(position)) {
                    it.setTextColor(Color.parseColor("#262626"));
                    testPosition.remove((Integer) position);
                    goodsBrandBean.getData().get(position).setCheck(false);
                } else {
                    testPosition.add(position);
                    it.setTextColor(Color.parseColor("#EF240F"));
                    goodsBrandBean.getData().get(position).setCheck(true);
                }

            }
        });

        // Clear unchecks every brand and also empties the applied brandIdList at once, but no
        // request is sent; the list reloads only after confirm.
        clear_btn.setOnClickListener(v1 -> {
            testPosition.clear();
            for (int i = 0; i < goodsBrandBean.getData().size(); i++) {
                goodsBrandBean.getData().get(i).setCheck(false);
                goodsPopBrandAdapter.notifyDataSetChanged();
                brandIdList.clear();
                brandNameList.clear();
            }
            LogUtils.d(TAG, "重置" + brandNameList.toString() + brandIdList.toString() + testPosition.toString());
        });

        yes_btn.setOnClickListener(v1 -> {
            // brandIdList is emptied here and rebuilt from the current check flags only.
            brandIdList.clear();
            brandNameList.clear();
            for (int i = 0; i < goodsBrandBean.getData().size(); i++) {
                if (goodsBrandBean.getData().get(i).isCheck()) {
                    brandIdList.add(goodsBrandBean.getData().get(i).getBrand_id());
                    brandNameList.add(goodsBrandBean.getData().get(i).getBrand_name());
                }
            }
            // The popup is dismissed before reloading; the dismiss listener unchecks the top-bar
            // brand checkbox.
            builder.onDismiss();
            currentPage = 1;
            getGoodsList();
            LogUtils.d(TAG, "确定" + brandNameList.toString() + brandIdList.toString() + testPosition.toString());
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG, "当前" + brandNameList.toString() + brandIdList.toString() + testPosition.toString());
                // The check flags are put back to the selection the popup opened with, then
                // testPosition is emptied for the next popup.
                for (GoodsBrandBean.DataBean dataBean : goodsBrandBean.getData()) {
                    dataBean.setCheck(false);
                }
                for (int i = 0; i < checkedOnOpen.size(); i++) {
                    goodsBrandBean.getData().get((checkedOnOpen.get(i))).setCheck(true);
                }
                testPosition.clear();
                builder.onDismiss();
                //复原列表选中状态
            }
        });
    }

    private void popScreen() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The panel is 90% of the screen width and placed at x equal to 10% of the width, so it
        // meets the right edge. For example, a width of 1080 gives a 972-wide panel at x 108.
        int            width          = displayMetrics.widthPixels;
        builder = CommonPopWindow.newBuilder();
        builder.setView(R.layout.pop_screen)
                .setAnimationStyle(R.style.AnimRight)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(Math.round(width * 0.9f), ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View v, int layoutId) {
                        screenDataView(v);
                        // Closing the panel always empties testPosition, so a selection that was
                        // not confirmed does not carry over.
                        popupWindow.setOnDismissListener(() -> {
                            testPosition.clear();
                            builder.onDismiss();
                        });
                    }
                })
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.5f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(GoodsListActivity.this)
                .showAtLocation(goodsListScreen, Gravity.NO_GRAVITY, Math.round((width) * 0.1f), 0);

    }

    private void screenDataView(View v) {
        // brandName is rebuilt from the beans' check flags, so the text shows the last confirmed
        // brands.
        brandName.clear();
        ImageView    brand_open     = v.findViewById(R.id.screen_ic_open);
        TextView     labelTv        = v.findViewById(R.id.screen_label);
        TextView     brandTv        = v.findViewById(R.id.screen_brand);
        LinearLayout lineBrand      = v.findViewById(R.id.screen_line_brand);
        RecyclerView brand_rec      = v.findViewById(R.id.screen_brand_rec);
        RecyclerView label_rec      = v.findViewById(R.id.screen_service_rec);
        EditText     startPriceEdit = v.findViewById(R.id.screen_min_price);
        EditText     endPriceEdit   = v.findViewById(R.id.screen_max_price);
        Button       clear_btn      = v.findViewById(R.id.pop_screen_clear);
        Button       yes_btn        = v.findViewById(R.id.pop_screen_yes);

        if (goodsBrandBean != null) {
            if (goodsBrandBean.getData().size() > 0) {
                for (int i = 0; i < goodsBrandBean.getData().size(); i++) {
                    if (goodsBrandBean.getData().get(i).isCheck()) {
                        brandName.add(goodsBrandBean.getData().get(i).getBrand_name());
                    }
                }
            }
        }

        // Joiner puts commas between the names; an empty list gives an empty string.
        brandTv.setText(Joiner.on(",").join(brandName));

        LogUtils.d("品牌ID", categoryId + "");
        if (categoryId == 0){
            lineBrand.setVisibility(View.GONE);
        }

        // The price fields are filled in only when both bounds are set.
        if (moneyMax != -1 && moneyMin != -1) {
            endPriceEdit.setText(String.valueOf(moneyMax));
            startPriceEdit.setText(String.valueOf(moneyMin));
        }
        labelTv.setText(labelName);
        if (goodsBrandBean != null) {
            if (goodsBrandBean.isStatus()) {
                brandOpen = false;
                // With more than 9 brands only the first 9 are shown at first; the open arrow
                // switches to the full list.
                if (goodsBrandBean.getData().size() > 9) {
                    goodsScreenBrandAdapter = new GoodsScreenBrandAdapter(this, goodsBrandBean.getData().subList(0, 9));
                } else {
                    goodsScreenBrandAdapter = new GoodsScreenBrandAdapter(this, goodsBrandBean.getData());
                }
                brand_rec.setAdapter(goodsScreenBrandAdapter);
                brand_rec.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                // Here testPosition and brandName hold a pending selection: the beans' check flags
                // stay as they are until confirm, unlike in the brand popup.
                testPosition.clear();
                brandName.clear();
                for (int i = 0; i < goodsBrandBean.getData().size(); i++) {
                    if (goodsBrandBean.getData().get(i).isCheck()) {
                        testPosition.add(i);
                        brandName.add(goodsBrandBean.getData().get(i).getBrand_name());
                    }
                }
                goodsScreenBrandAdapter.setOnItemClickListener(new GoodsScreenBrandAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(TextView it, int position) {
                        // A tap changes only the pending lists and the item's colour and
                        // background; the shown brand text is rebuilt from brandName after each
                        // tap.
                        if (testPosition.contains(position)) {
                            it.setTextColor(Color.parseColor("#262626"));
                            it.setBackground(getResources().getDrawable(R.drawable.label_check_unselect));
                            brandName.remove(goodsBrandBean.getData().get(position).getBrand_name());
                            testPosition.remove((Integer) position);
                        } else {
                            brandName.add(goodsBrandBean.getData().get(position).getBrand_name());
                            testPosition.add(position);
                            it.setBackground(getResources().getDrawable(R.drawable.label_check_select));
                            it.setTextColor(Color.parseColor("#EF240F"));
                        }
                        brandTv.setText(Joiner.on(",").join(brandName));
                    }
                });

            }
        }


        if (labelData != null) {
            goodsScreenLabelAdapter = new GoodsScreenLabelAdapter(this, labelData);
            label_rec.setAdapter(goodsScreenLabelAdapter);
            label_rec.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            // A label tap changes labelId and labelName at once but starts no request; the main
            // strip is refreshed as well because it shares labelData.
            goodsScreenLabelAdapter.setOnItemClickListener(new GoodsScreenLabelAdapter.OnItemClickListener() {
                @Override
                public void onClick(View it, int position) {
                    if (labelData.get(position).isCheck()) {
                        labelData.get(position).setCheck(false);
                        labelName = "";
                        labelId = 0;
                    } else {
                        for (int i = 0; i < labelData.size(); i++) {
                            labelData.get(i).setCheck(false);
                        }
                        labelData.get(position).setCheck(true);
                        labelId = labelData.get(position).getLabel_id();
                        labelName = labelData.get(position).getLabel_name();
                    }
                    new Handler().post(() -> {
                        goodsScreenLabelAdapter.notifyDataSetChanged();
                        goodsListLabelAdapter.notifyDataSetChanged();
                    });
                    labelTv.setText(labelName);

                }
            });

        }

        brand_open.setOnClickListener(v12 -> {
            if (goodsBrandBean != null) {
                if (goodsBrandBean.isStatus()) {
                    // Expanding only applies when there are more than 9 brands; with 9 or fewer
                    // every brand is already shown.
                    if (goodsBrandBean.getData().size() > 9) {
                        // brandOpen is reset when the popup opens, so each opening starts
                        // collapsed.
                        if (!brandOpen) {
                            goodsScreenBrandAdapter.replaceData(goodsBrandBean.getData());
                            brand_open.setImageResource(R.mipmap.brand_up_arrow);
                            brandOpen = true;
                        } else {
                            goodsScreenBrandAdapter.replaceData(goodsBrandBean.getData().subList(0, 9));
                            brand_open.setImageResource(R.mipmap.brand_down_arrow);
                            brandOpen = false;
                        }
                    }
                }
            }
        });

        // Clear resets every filter field, brand and label flag, and the text shown, but sends no
        // request; the list changes only after confirm or another filter action.
        clear_btn.setOnClickListener(v1 -> {
            startPriceEdit.getText().clear();
            endPriceEdit.getText().clear();
            if (goodsBrandBean != null) {
                for (int i = 0; i < goodsBrandBean.getData().size(); i++) {
                    goodsBrandBean.getData().get(i).setCheck(false);
                }
            }
            if (labelData != null) {
                for (int i = 0; i < labelData.size(); i++) {
                    labelData.get(i).setCheck(false);
                }
            }
            brandNameList.clear();
            brandIdList.clear();
            brandName.clear();
            testPosition.clear();
            labelId = 0;
            labelName = "";
            moneyMin = -1;
            moneyMax = -1;
            brandTv.setText("");
            labelTv.setText("");
            if (goodsScreenLabelAdapter != null) {
                goodsScreenLabelAdapter.notifyDataSetChanged();
            }
            if (goodsListLabelAdapter != null) {
                goodsListLabelAdapter.notifyDataSetChanged();
            }
            if (goodsScreenBrandAdapter != null) {
                goodsScreenBrandAdapter.notifyDataSetChanged();
            }
        });

        yes_btn.setOnClickListener(v1 -> {
            brandIdList.clear();
            brandNameList.clear();
            // A blank field leaves that bound at its current value, so blanking a field without
            // pressing clear keeps the earlier bound.
            if (!startPriceEdit.getText().toString().isEmpty()) {
                moneyMin = Integer.parseInt(startPriceEdit.getText().toString());
            }
            if (!endPriceEdit.getText().toString().isEmpty()) {
                moneyMax = Integer.parseInt(endPriceEdit.getText().toString());
            }

            // swap the bounds when the minimum is above a set maximum
            if (moneyMax != -1 && moneyMin > moneyMax) {
                // For example, min 50 and max 20 become min 20 and max 50. With min -1 the
                // condition is false, so only a maximum is sent.
                int minPrice = moneyMin;
                moneyMin = moneyMax;
                moneyMax = minPrice;
            }

            // Check flags are rewritten from the pending testPosition, and brandIdList is built
            // from the same indexes, which makes the confirmed selection the only one flagged.
            if (goodsBrandBean != null) {
                for (GoodsBrandBean.DataBean dataBean : goodsBrandBean.getData()) {
                    dataBean.setCheck(false);
                }
                for (int i = 0; i < testPosition.size(); i++) {
                    goodsBrandBean.getData().get(testPosition.get(i)).setCheck(true);
                    brandIdList.add(goodsBrandBean.getData().get(testPosition.get(i)).getBrand_id());
                    brandNameList.add(goodsBrandBean.getData().get(testPosition.get(i)).getBrand_name());
                }
            }
            // The request is sent before dismissing, because the dismiss listener empties
            // testPosition.
            currentPage = 1;
            getGoodsList();
            builder.onDismiss();
        });


    }

    @OnClick({R.id.goods_list_back, R.id.goods_list_brand, R.id.goods_list_rec_mode, R.id.goods_list_screen, R.id.goods_list_search})
    public void onViewClicked(View view) {
        // The click is dropped when OnClickUtil.isTooFast() reports true.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.goods_list_back:
                finish();
                break;
            case R.id.goods_list_brand:
                // The brand popup opens only once the brand list response has been stored.
                if (goodsBrandBean != null) {
                    popBrand();
                }
                break;
            case R.id.goods_list_rec_mode:
                // Switches between list and grid and sets isMode, so that later pages keep this
                // choice instead of the server default.
                if (goodsType == 1) {
                    goodsListRecMode.setImageResource(R.mipmap.good_type_linear);
                    goodsListAdapter.setType(2);
                    goodsListRec.setLayoutManager(new GridLayoutManager(GoodsListActivity.this, 2));
                    goodsListAdapter.notifyDataSetChanged();
                    goodsType = 2;
                    isMode = true;
                } else {
                    goodsListRecMode.setImageResource(R.mipmap.good_type_grid);
                    goodsListAdapter.setType(1);
                    goodsListRec.setLayoutManager(new LinearLayoutManager(GoodsListActivity.this, LinearLayoutManager.VERTICAL, false));
                    goodsListAdapter.notifyDataSetChanged();
                    goodsType = 1;
                    isMode = true;
                }
                break;
            case R.id.goods_list_screen:
                popScreen();
                break;
            case R.id.goods_list_search:
                IntentUtil.get().goActivity(GoodsListActivity.this, SearchActivity.class);
                break;
            default:
        }
    }
}
