/*
 * Shows the shopping cart. It loads the cart from the server into a list with a check box per row,
 * keeps a running total and count for the checked rows, and lets the user change quantities,
 * switch a row's SKU, delete rows, move them to the collection or go to checkout with the selected
 * cart ids. Loading starts when the page becomes visible or resumes while visible, and runs
 * network, then init, then loadAndrefresh. The row check callback rebuilds the selection fields
 * (goodsId, goodsList, carID, jsonCarId and the isHaveStock and isOnSale flag lists), and delete,
 * collect and checkout read them. Below the cart, getHotGoodsList fills a paged hot-goods grid
 * that grows on pull-to-load-more, and a banner image is loaded for the empty-cart state.
 */
package com.example.maidumall.shopcar.controller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.constant.Constants;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MeasureUtil;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.goods.controller.CollectedListActivity;
import com.example.maidumall.goods.controller.FlashSaleListActivity;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.goods.model.DetailsSkuBean;
import com.example.maidumall.goods.model.GoodsDetailsBean;
import com.example.maidumall.goods.view.SkuPop;
import com.example.maidumall.home.model.HomeBannerBean;
import com.example.maidumall.home.model.HomeHotBean;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.order.controller.SubmitOrderActivity;
import com.example.maidumall.shopcar.model.ShopGoodsAdapter;
import com.example.maidumall.shopcar.model.ShopGoodsBean;
import com.example.maidumall.shopcar.model.ShopHotAdapter;
import com.example.maidumall.view.DeletePopwindowView;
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
import java.util.Objects;

/**
 * 购物车
 */
public class ShoppingCartFragment extends Fragment implements ShopGoodsAdapter.OnItemClickListener {

    /**
     * Banner image that EmptyShoppingCart shows only while the cart has no rows; network loads the
     * first banner picture into it.
     */
    @BindView(R.id.shop_img_bill)
    ImageView shopImgBill;
    @BindView(R.id.shop_tv_price)
    TextView shopTvPrice;
    @BindView(R.id.shop_btn_commit)
    Button shopBtnCommit;
    @BindView(R.id.shop_check_all)
    CheckBox shopCheckAll;
    @BindView(R.id.shop_rec_goods)
    RecyclerView shopRecGoods;
    @BindView(R.id.shop_rec_hot)
    RecyclerView shopRecHot;
    @BindView(R.id.shop_refreshLayout)
    SmartRefreshLayout shopRefreshLayout;
    /**
     * Back-to-top button; the scroll listener in init sets it visible or invisible, and a click
     * scrolls the page to the top.
     */
    @BindView(R.id.shop_car_btn_top)
    ImageView shopCarBtnTop;
    @BindView(R.id.shop_car_scroll)
    NestedScrollView shopCarScroll;
    @BindView(R.id.shop_btn_collect)
    Button shopBtnCollect;
    @BindView(R.id.shop_btn_favorite)
    Button shopBtnFavorite;
    @BindView(R.id.shop_btn_seckill)
    Button shopBtnSeckill;
    @BindView(R.id.shop_btn_delete)
    Button shopBtnDelete;
    /**
     * Bottom panel shown in edit mode (btnEditFlag true); the edit toggle swaps it with
     * shopLinEdit.
     */
    @BindView(R.id.shop_lin_complete)
    LinearLayout shopLinComplete;
    @BindView(R.id.shop_line_bottom)
    LinearLayout shopLineBottom;
    /**
     * Empty-cart panel, shown together with shopImgBill by EmptyShoppingCart(true).
     */
    @BindView(R.id.shop_lin_empty)
    LinearLayout shopLinEmpty;
    @BindView(R.id.shop_lin_edit)
    LinearLayout shopLinEdit;
    @BindView(R.id.shop_line_hot)
    LinearLayout shopLineHot;
    @BindView(R.id.shop_btn_edit)
    TextView shopBtnEdit;
    /**
     * Backing list for the hot-goods grid, handed to ShopHotAdapter in initView; getHotGoodsList
     * clears it on page 1 and appends later pages.
     */
    private List<HomeHotBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    /**
     * Next hot-goods page to request. It is incremented after each successful page and reset to 1
     * on pull-to-refresh.
     */
    private int currentPage = 1;
    /**
     * Latest hot-goods response; the load-more listener reads its status and last page to decide
     * whether to fetch again.
     */
    private HomeHotBean homeHotBean;
    private ShopGoodsAdapter shopGoodsAdapter;
    private ShopHotAdapter shopHotAdapter;
    /**
     * False in normal mode and true in edit mode; the edit button flips it and swaps the two
     * bottom panels.
     */
    private boolean btnEditFlag = false;
    /**
     * Current cart data. init sets an empty instance, and each cart fetch replaces it; the row
     * listeners index into it by adapter position.
     */
    private ShopGoodsBean shopGoodsBean;
    /**
     * True when the last row toggle left all rows checked or none checked. The check-all listener
     * clears the rows on uncheck only when this is true, so unchecking one row, which also
     * unchecks the check-all box, keeps the other selections.
     */
    private boolean isCheckedAll;
    /**
     * Cart ids of the selected rows as strings. These are sent as repeated cart_id[] params by
     * delete and collect, and checkout needs at least one.
     */
    private List<String> goodsId = new ArrayList<>();
    private List<String> goodsPosition = new ArrayList<>();
    /**
     * Holds at most one key, "cart_id", mapped to the comma-joined ids of the checked rows; it is
     * serialized into jsonCarId for checkout.
     */
    private Map<String, String> carID = new HashMap<>();
    /**
     * Row objects to drop from shopGoodsBean once a delete or collect request succeeds.
     */
    private List<ShopGoodsBean.DataBean> goodsList = new ArrayList<>();
    private String jsonCarId = "";
    /**
     * One entry per checked on-sale row: true when its cart quantity exceeds stock, false
     * otherwise. Unchecking removes one matching entry, so any true left means some checked row is
     * short of stock.
     */
    private List<Boolean> isHaveStock = new ArrayList<>();
    /**
     * Holds a true for each checked row whose onsale value is 0. Any entry here blocks checkout
     * and collect, and makes the commit button gray.
     */
    private List<Boolean> isOnSale = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before initView, because initView configures the bound hot-goods
        // list.
        View view = inflater.inflate(R.layout.fragment_shop_car, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only if the last visibility hint said the page is shown, so a hidden
        // page does no requests. The network request is only queued when init runs, so init's
        // empty placeholder bean is replaced once the cart response arrives.
        if (isVisibleToUser) {
            Log.e("ceshi", "购物车");
            network();
            init();
            loadAndrefresh();
        }

    }

    /**
     * Last value passed to setUserVisibleHint; onResume reads it.
     */
    private boolean isVisibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Each time the page becomes visible, the cart, banner and first hot-goods page are
        // refetched and the listeners are set again.
        if (isVisibleToUser) {
            network();
            init();
            loadAndrefresh();
        }
    }

    /**
     * Sets up the hot-goods grid once per view: two staggered columns, nested scrolling off so the
     * outer NestedScrollView scrolls it, and not focusable.
     */
    private void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        shopRecHot.setNestedScrollingEnabled(false);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        shopRecHot.setLayoutManager(layoutManager);
        shopHotAdapter = new ShopHotAdapter(getContext(), dataBeans);
        shopRecHot.setAdapter(shopHotAdapter);
        shopRecHot.setFocusable(false);
    }

    /**
     * Runs each time the page is shown. It resets shopGoodsBean and registers the check-all and
     * scroll listeners again, replacing the earlier ones.
     */
    private void init() {
        shopGoodsBean = new ShopGoodsBean();
        shopCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (shopGoodsBean != null) {
                // Checking all marks every row that has a product as checked, then pushes the
                // whole bean to the adapter.
                if (isChecked) {
                    // Assumes the loaded cart has a non-null data list. Rows without a product are
                    // skipped.
                    for (int i = 0; i < shopGoodsBean.getData().size(); i++) {
                        if (shopGoodsBean.getData().get(i).getProduct() != null) {
                            shopGoodsBean.getData().get(i).getProduct().setChecked(true);
                        }
                    }
                    shopGoodsAdapter.replaceData(shopGoodsBean);
                } else {
                    // An uncheck is treated as "clear all" only when isCheckedAll is true; if the
                    // uncheck came from the row callback after a single row was deselected, the
                    // other rows stay checked.
                    if (isCheckedAll) {
                        for (int i = 0; i < shopGoodsBean.getData().size(); i++) {
                            if (shopGoodsBean.getData().get(i).getProduct() != null) {
                                shopGoodsBean.getData().get(i).getProduct().setChecked(false);
                            }
                        }
                        // RecyclerView rejects adapter change notifications while it is computing
                        // a layout, so the refresh is skipped in that case.
                        if (!shopRecGoods.isComputingLayout()) {
                            shopGoodsAdapter.replaceData(shopGoodsBean);
                        }
                    }
                }
            }
        });
        shopCarScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The top button appears once the scroll offset reaches the screen height minus
                // 400 pixels; on a 1920-pixel screen that is a scroll of 1520.
                if (scrollY >= MeasureUtil.getScreenHeight(getActivity()) - 400) {
                    shopCarBtnTop.setVisibility(View.VISIBLE);
                } else {
                    shopCarBtnTop.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 本地删除商品
     */
    private void localDelete() {
        // Runs after the server has accepted a delete or collect. It removes the rows in goodsList
        // by equality, clears all selection state, resets the total and the count label, and
        // switches to the empty view if no rows are left.
        if (shopGoodsBean.getData() != null) {
            shopGoodsBean.getData().removeAll(goodsList);
            goodsId.clear();
            goodsList.clear();
            carID.clear();
            isHaveStock.clear();
            isOnSale.clear();
            shopTvPrice.setText("0.00");
            shopBtnCommit.setText("去结算" + "(" + 0 + ")");
            shopBtnCommit.setBackgroundResource(R.drawable.shop_bg_btn_red);
            shopGoodsAdapter.replaceData(shopGoodsBean);
            EmptyShoppingCart(shopGoodsBean.getData().size() == 0);
        }
    }

    /**
     * True hides the edit button, the list and the bottom bar and shows the banner and empty
     * panel; false does the reverse.
     */
    private void EmptyShoppingCart(boolean isEmpty) {
        if (isEmpty) {
            shopBtnEdit.setVisibility(View.GONE);
            shopRecGoods.setVisibility(View.GONE);
            shopLineBottom.setVisibility(View.GONE);
            shopImgBill.setVisibility(View.VISIBLE);
            shopLinEmpty.setVisibility(View.VISIBLE);
        } else {
            shopBtnEdit.setVisibility(View.VISIBLE);
            shopRecGoods.setVisibility(View.VISIBLE);
            shopLineBottom.setVisibility(View.VISIBLE);
            shopImgBill.setVisibility(View.GONE);
            shopLinEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 删除购物车中的商品
     */
    private void deleteGoods() {
        // Each id in goodsId becomes a separate cart_id[] param. The local list changes only when
        // the response status is true; on failure or a false status the selection is left as it
        // was.
        OkGo.<String>post("https://shop-api.example/api/v1/shopping/del_cart")
                .addUrlParams("cart_id[]", goodsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (JSON.parseObject(response.body()).getBooleanValue("status")) {
                            localDelete();
                        }
                    }
                });
    }

    /**
     * 加入收藏
     */
    private void joinLike() {

        // Same request shape as deleteGoods with type 1; on success the rows also leave the local
        // cart through localDelete.
        OkGo.<String>post("https://shop-api.example/api/v1/shopping/edit_collection")
                .addUrlParams("cart_id[]", goodsId)
                .params("type", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (JSON.parseObject(response.body()).getBooleanValue("status")) {
                            localDelete();
                        }
                    }
                });
    }

    /**
     * Fetches the cart, the banner and the first hot-goods page, with three independent requests.
     * The flag lists are cleared first because the row callbacks that fill them are attached to a
     * new adapter below.
     */
    private void network() {
        isHaveStock.clear();
        isOnSale.clear();
        OkGo.<String>get("https://shop-api.example/api/v1/shopping/get_cart")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("购物车", response.body());
                        shopGoodsBean = JSON.parseObject(response.body(), ShopGoodsBean.class);
                        // Ends the pull-to-refresh spinner whether or not the cart data is usable.
                        shopRefreshLayout.finishRefresh();
                        if (shopGoodsBean.isStatus() && shopGoodsBean.getData() != null) {
                            EmptyShoppingCart(shopGoodsBean.getData().size() == 0);
                            // A new adapter is built on every cart load, so all row listeners are
                            // attached again here; the add, minus and SKU flows later reuse this
                            // adapter through replaceData.
                            shopGoodsAdapter = new ShopGoodsAdapter(getContext(), shopGoodsBean);
                            shopRecGoods.setAdapter(shopGoodsAdapter);
                            shopRecGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            shopRecGoods.setNestedScrollingEnabled(false);
                            shopGoodsAdapter.setCheckedListener((checkBox, position, isChecked) -> {
                                // Every row must have a non-null product in this callback. After
                                // storing the toggled state, the loop rebuilds the selection from
                                // all rows instead of adjusting it.
                                shopGoodsBean.getData().get(position).getProduct().setChecked(isChecked);
                                goodsId.clear();
                                goodsPosition.clear();
                                goodsList.clear();
                                carID.clear();
                                List<Integer> arrayList = new ArrayList<>();
                                int num = 0;
                                float totalPrice = 0;
                                for (int i = 0; i < shopGoodsBean.getData().size(); i++) {
                                    if (shopGoodsBean.getData().get(i).getProduct().getChecked()) {
                                        // The price string is parsed and multiplied by the
                                        // quantity; for checked rows with totals "12.50" x2 and
                                        // "3.00" x1, totalPrice is 28.0 and num is 2.
                                        totalPrice += (Float.parseFloat(shopGoodsBean.getData().get(i).getProduct().getTotal()) * shopGoodsBean.getData().get(i).getNum());
                                        goodsId.add(String.valueOf(shopGoodsBean.getData().get(i).getId()));
                                        if (!goodsPosition.contains(i)) {
                                            goodsList.add(shopGoodsBean.getData().get(i));
                                        }
                                        arrayList.add(shopGoodsBean.getData().get(i).getId());
                                        num++;
                                    }
                                }
                                // Only the toggled row updates the flag lists. Rows with onsale 0
                                // feed isOnSale; the others feed isHaveStock with whether the
                                // quantity exceeds stock, for example num 5 and stock 3 adds true.
                                int onSale = shopGoodsBean.getData().get(position).getProduct().getOnsale();
                                int cartNum = shopGoodsBean.getData().get(position).getNum();
                                if (onSale == 0) {
                                    if (isChecked) {
                                        ShoppingCartFragment.this.isOnSale.add(true);
                                    } else {
                                        ShoppingCartFragment.this.isOnSale.remove(true);
                                    }
                                } else {
                                    if (cartNum > shopGoodsBean.getData().get(position).getProduct().getStock()) {
                                        if (isChecked) {
                                            ShoppingCartFragment.this.isHaveStock.add(true);
                                        } else {
                                            ShoppingCartFragment.this.isHaveStock.remove(true);
                                        }
                                    } else {
                                        if (isChecked) {
                                            ShoppingCartFragment.this.isHaveStock.add(false);
                                        } else {
                                            ShoppingCartFragment.this.isHaveStock.remove(false);
                                        }
                                    }
                                }
                                // Any flagged row among the checked ones turns the commit button
                                // gray; with none it is red.
                                if (ShoppingCartFragment.this.isHaveStock.contains(true) || ShoppingCartFragment.this.isOnSale.contains(true)) {
                                    shopBtnCommit.setBackgroundResource(R.drawable.shop_bg_btn_gray);
                                } else {
                                    shopBtnCommit.setBackgroundResource(R.drawable.shop_bg_btn_red);
                                }
                                // isCheckedAll is set after setChecked(true) but before
                                // setChecked(false). The uncheck listener then sees the new value,
                                // and clears all rows only when nothing is checked.
                                if (num == shopGoodsBean.getData().size()) {
                                    shopCheckAll.setChecked(true);
                                    isCheckedAll = true;
                                } else {
                                    isCheckedAll = num == 0;
                                    shopCheckAll.setChecked(false);
                                }

                                // For checked ids 7 and 9 this stores "7,9", and jsonCarId becomes
                                // {"cart_id":"7,9"}; with nothing checked the map stays empty and
                                // serializes to {}.
                                if (!arrayList.isEmpty()) {
                                    carID.put("cart_id", Joiner.on(",").join(arrayList));
                                }
                                jsonCarId = JSON.toJSONString(carID);
                                LogUtils.d("jsonCarId", JSON.toJSONString(ShoppingCartFragment.this.isHaveStock)+"-----"+JSON.toJSONString(ShoppingCartFragment.this.isOnSale));

                                shopTvPrice.setText(MyUtil.getFloat(totalPrice) + "");
                                shopBtnCommit.setText("去结算" + "(" + num + ")");
                            });
                            shopGoodsAdapter.setOnAddNumListener(new ShopGoodsAdapter.OnAddNumListener() {
                                @Override
                                public void OnAdd(View view, int position) {
                                    // Type 1 asks the server to raise this row's quantity. Success
                                    // is detected by the body containing "true", after which the
                                    // cart is fetched again and pushed into the existing adapter.
                                    OkGo.<String>post("https://shop-api.example/api/v1/shopping/edit_cart")
                                            .params("cart_id", shopGoodsBean.getData().get(position).getId())
                                            .params("type", 1)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    String body = response.body();
                                                    if (body.contains("true")) {
                                                        OkGo.<String>get("https://shop-api.example/api/v1/shopping/get_cart")
                                                                .execute(new StringCallback() {
                                                                    @Override
                                                                    public void onSuccess(Response<String> response) {
                                                                        shopGoodsBean = JSON.parseObject(response.body(), ShopGoodsBean.class);
                                                                        LogUtils.d("gouwuche", shopGoodsBean.getData().get(position).getProduct().toString());
                                                                        if (shopGoodsBean.isStatus()) {
                                                                            shopGoodsAdapter.replaceData(shopGoodsBean);
                                                                        }
                                                                    }
                                                                });
                                                    }
                                                }
                                            });
                                }
                            });
                            shopGoodsAdapter.setOnMinusNumListener(new ShopGoodsAdapter.OnMinusNumListener() {
                                @Override
                                public void onMinus(View view, int position) {

                                    // Type 2 lowers the quantity, with the same "true" check and
                                    // cart reload as the add listener.
                                    OkGo.<String>post("https://shop-api.example/api/v1/shopping/edit_cart")
                                            .params("cart_id", shopGoodsBean.getData().get(position).getId())
                                            .params("type", 2)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    LogUtils.d("gouwuche", response.body());
                                                    String body = response.body();
                                                    if (body.contains("true")) {
                                                        OkGo.<String>get("https://shop-api.example/api/v1/shopping/get_cart")
                                                                .execute(new StringCallback() {
                                                                    @Override
                                                                    public void onSuccess(Response<String> response) {
                                                                        shopGoodsBean = JSON.parseObject(response.body(), ShopGoodsBean.class);
                                                                        if (shopGoodsBean.isStatus()) shopGoodsAdapter.replaceData(shopGoodsBean);
                                                                    }
                                                                });
                                                    }
                                                }
                                            });
                                }
                            });
                            shopGoodsAdapter.setOnItemClickListener(ShoppingCartFragment.this);
                            // A long press opens a popup with move-to-collection and delete
                            // actions; the collection button is hidden for rows whose onsale is 0.
                            shopGoodsAdapter.setOnItemLongClickListener((view, position) -> {
                                DeletePopwindowView deletePopwindowView = new DeletePopwindowView(getActivity());
                                deletePopwindowView.pop(view, position);
                                deletePopwindowView.setText("移入收藏", "删除");
                                if (shopGoodsBean.getData().get(position).getProduct().getOnsale() == 0) {
                                    deletePopwindowView.getLeftBtn().setVisibility(View.GONE);
                                }
                                deletePopwindowView.setOnLeftClickListener(index -> {
                                    // The pressed row is appended to the current selection, so any
                                    // rows already checked go into the same collect request and
                                    // are removed with it.
                                    goodsList.add(shopGoodsBean.getData().get(index));
                                    goodsId.add(String.valueOf(shopGoodsBean.getData().get(index).getId()));
                                    joinLike();
                                    deletePopwindowView.dismiss();
                                });

                                deletePopwindowView.setOnRightClickListener(index -> {
                                    // Also appends to the current selection, so checked rows are
                                    // deleted along with the pressed row.
                                    goodsList.add(shopGoodsBean.getData().get(index));
                                    goodsId.add(String.valueOf(shopGoodsBean.getData().get(index).getId()));
                                    deleteGoods();
                                    deletePopwindowView.dismiss();
                                });
                            });
                            shopGoodsAdapter.setOnSkuPopWindow(new ShopGoodsAdapter.onSkuPopListener() {
                                @Override
                                public void setSkuPop(TextView v, int position) {
                                    // The product details for this row, looked up by its shopcode
                                    // and extendid, supply the attribute groups that setSkuPopup
                                    // needs before the SKU picker can open.
                                    OkGo.<String>get("https://shop-api.example/api/v1/goods/details")
                                            .params("shopcode", shopGoodsBean.getData().get(position).getProduct().getShopcode())
                                            .params("extendid", shopGoodsBean.getData().get(position).getExtendid())
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    LogUtils.d("购物车商品详情", response.body());
                                                    GoodsDetailsBean goodsDetailsBean = JSON.parseObject(response.body(), GoodsDetailsBean.class);
                                                    if (goodsDetailsBean.isStatus()) {
                                                        setSkuPopup(v, goodsDetailsBean, position);
                                                    }
                                                }
                                            });
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        shopRefreshLayout.finishRefresh(false);
                    }
                });

        // Loads the cart page banner (type 3, position 0) into shopImgBill. It is skipped when the
        // fragment has no context or the banner list is empty.
        OkGo.<String>get("https://shop-api.example/api/v1/home/get_banner")
                .params("type", 3)
                .params("position", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HomeBannerBean homeBannerBean = JSON.parseObject(response.body(), HomeBannerBean.class);
                        if (getContext() != null && homeBannerBean.isStatus() && homeBannerBean.getData().size() > 0) {
                            Glide.with(Objects.requireNonNull(getContext())).load(homeBannerBean.getData().get(0).getImgpath()).into(shopImgBill);
                        }
                    }
                });
        // getHotGoodsList uses the current currentPage, which is 1 after a refresh.
        getHotGoodsList();
    }

    /**
     * 分页获取热销商品列表
     */
    private void getHotGoodsList() {
        // On success the result of this page is appended and currentPage advances. finishLoadMore
        // gets the response status, so a false status ends the load as failed.
        OkGo.<String>get("https://shop-api.example/api/v1/home/get_hot").params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取热销", response.body());
                        homeHotBean = JSON.parseObject(response.body(), HomeHotBean.class);
                        shopRefreshLayout.finishLoadMore(homeHotBean.isStatus());
                        if (homeHotBean.isStatus()) {
                            // Page 1 replaces the old items, so a refresh doesn't append to the
                            // grid from before.
                            if (currentPage == 1) {
                                dataBeans.clear();
                            }
                            // The nested data is serialized and parsed back to get a typed list of
                            // items.
                            dataBeans.addAll(JSON.parseArray(JSON.toJSONString(homeHotBean.getData().getData()), HomeHotBean.DataBeanX.DataBean.class));
                            currentPage++;
                            shopHotAdapter.replaceData(dataBeans);
                            // The click listener reads dataBeans by position at click time, so it
                            // opens the item now shown at that index.
                            shopHotAdapter.setOnItemClickListener(new ShopHotAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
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
                        shopRefreshLayout.finishLoadMore(false);
                    }
                });


    }

    /**
     * SKU picker state carried between opens: attribute type slots, attribute names taken from the
     * cart row, and the selected option openids, one slot per name.
     */
    private String[] skuTypeArray, skuNameArray, skuOpenIdArray;
    /**
     * Cart row whose SKU picker was opened last; -1 before any open.
     */
    private int lastPosition = -1;

    /**
     * The arrays are rebuilt when a different row is opened or when arrayUnEmptyLength reports 0
     * for skuOpenIdArray. For example, attr "Red,XL" gives two slots. Reopening the same row after
     * a confirmed choice reuses the arrays stored by the OK handler.
     */
    private void setSkuPopup(View view, GoodsDetailsBean goodsDetailsBean, int position) {
        if (position != lastPosition || StringUtils.arrayUnEmptyLength(skuOpenIdArray) == 0) {
            skuNameArray = shopGoodsBean.getData().get(position).getProduct().getAttr().split(",");
            skuTypeArray = new String[skuNameArray.length];
            skuOpenIdArray = new String[skuNameArray.length];
        }
        // For each attribute group i and each option j, an option whose openid appears in attrmin
        // is recorded as the selection for slot i and marked with state 1. The number of groups
        // must not exceed the number of comma-separated names, or slot i is out of range. A later
        // match in the same group overwrites an earlier one.
        for (int i = 0; i < goodsDetailsBean.getData().getProduct().getAttr().size(); i++) {
            for (int j = 0; j < goodsDetailsBean.getData().getProduct().getAttr().get(i).getType().size(); j++) {
                for (int k = 0; k < goodsDetailsBean.getData().getProduct().getAttrmin().size(); k++) {
                    if (goodsDetailsBean.getData().getProduct().getAttr().get(i).getType().get(j).getOpenid().equals(goodsDetailsBean.getData().getProduct().getAttrmin().get(k).getOpenid())) {
                        skuOpenIdArray[i] = goodsDetailsBean.getData().getProduct().getAttr().get(i).getType().get(j).getOpenid();
                        goodsDetailsBean.getData().getProduct().getAttr().get(i).getType().get(j).setState(1);
                    }
                }
            }
        }
        // The popup is built before the request, so the failure paths can cancel it.
        SkuPop skuPop = new SkuPop(skuTypeArray, skuOpenIdArray, skuNameArray, getContext(), goodsDetailsBean, shopGoodsBean.getData().get(position).getProduct().getShopcode(), shopGoodsBean.getData().get(position).getId());
        // Sends the preselected openids as a JSON array in attrcur. The popup opens only when the
        // response status is true; a false status or a network error cancels it and shows a
        // failure toast.
        OkGo.<String>post("https://shop-api.example/api/v1/goods/product_details")
                .params("shopcode", shopGoodsBean.getData().get(position).getProduct().getShopcode())
                .params("attrcur", JSON.toJSONString(skuOpenIdArray))
                .params("cart_id", shopGoodsBean.getData().get(position).getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DetailsSkuBean detailsSkuBean = JSON.parseObject(response.body(), DetailsSkuBean.class);
                        if (detailsSkuBean.isStatus()) {
                            skuPop.setSkuPopup(view, "shopCar", detailsSkuBean, 0);
                        } else {
                            skuPop.cancelPop();
                            ToastUtil.showShortToast("获取商品属性失败");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        skuPop.cancelPop();
                        ToastUtil.showShortToast("获取商品属性失败");
                    }
                });

        // On confirm, the user's chosen arrays are sent for the same cart row. When the server
        // accepts, they become the stored picker state, the cart is reloaded into the existing
        // adapter and the popup is dismissed; on rejection the popup stays open.
        skuPop.setOnOkClickListener((builder, skuTypeArray, skuNameArray, skuOpenIdArray) -> OkGo.<String>post("https://shop-api.example/api/v1/goods/product_details")
                .params("shopcode", shopGoodsBean.getData().get(position).getProduct().getShopcode())
                .params("attrcur", JSON.toJSONString(skuOpenIdArray))
                .params("cart_id", shopGoodsBean.getData().get(position).getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DetailsSkuBean skuBean = JSON.parseObject(response.body(), DetailsSkuBean.class);
                        if (skuBean.isStatus()) {
                            ShoppingCartFragment.this.skuTypeArray = skuTypeArray;
                            ShoppingCartFragment.this.skuNameArray = skuNameArray;
                            ShoppingCartFragment.this.skuOpenIdArray = skuOpenIdArray;
                            OkGo.<String>get("https://shop-api.example/api/v1/shopping/get_cart")
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            LogUtils.d("购物车数据", response.body());
                                            shopGoodsBean = JSON.parseObject(response.body(), ShopGoodsBean.class);
                                            if (shopGoodsBean.isStatus()) {
                                                shopGoodsAdapter.replaceData(shopGoodsBean);
                                            }
                                        }
                                    });
                            builder.onDismiss();
                        }
                    }
                }));
        // This is set right away, before either request returns, so the next call compares against
        // this row.
        lastPosition = position;
    }

    /**
     * Registers the load-more and refresh handlers again each time the page is shown, replacing
     * the earlier ones.
     */
    private void loadAndrefresh() {
        shopRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first hot-goods response there is nothing to page, so the spinner
                // just stops.
                if (homeHotBean == null) {
                    shopRefreshLayout.finishLoadMore();
                } else if (homeHotBean.isStatus() && currentPage > homeHotBean.getData().getLast_page()) {
                    // 数据加载完成
                    shopRefreshLayout.setEnableLoadMore(false);
                } else {
                    // This also runs when the last response had a false status, which retries the
                    // same page.
                    getHotGoodsList();
                }
            }
        });

        shopRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets paging and load-more, unchecks check-all, clears the
                // selection and labels, then reloads everything through network. network also
                // clears the flag lists.
                currentPage = 1;
                shopRefreshLayout.setEnableLoadMore(true);
                shopCheckAll.setChecked(false);
                goodsId.clear();
                goodsPosition.clear();
                goodsList.clear();
                carID.clear();
                shopTvPrice.setText("0.00");
                shopBtnCommit.setText("去结算" + "(" + 0 + ")");
                shopBtnCommit.setBackgroundResource(R.drawable.shop_bg_btn_red);
                network();
            }
        });
    }

    @OnClick({R.id.shop_btn_collect, R.id.shop_btn_favorite, R.id.shop_btn_seckill, R.id.shop_btn_delete, R.id.shop_btn_commit, R.id.shop_car_btn_top, R.id.shop_btn_edit, R.id.shop_line_bottom})
    public void onViewClicked(View view) {
        // Clicks that come too soon after the previous one are dropped.
        if (OnClickUtil.isTooFast()) return;
        switch (view.getId()) {
            case R.id.shop_btn_collect:
                // The saved user info decides whether the collection list or the login screen
                // opens.
                UserInfoBean userInfoBean = (UserInfoBean) SPUtils.getObject(getContext(), "UserInfo");
                if (userInfoBean != null && userInfoBean.isStatus()) {
                    IntentUtil.get().goActivity(getContext(), CollectedListActivity.class);
                } else {
                    IntentUtil.get().goActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.shop_btn_favorite:
                // Collect is blocked while any checked row is flagged. The toast names the
                // off-sale case first, when both kinds of flag are present.
                if (isHaveStock.contains(true) || isOnSale.contains(true)) {
                    ToastUtil.showLongToastCenter(isOnSale.contains(true) ? "当前商品已下架" : "当前商品库存不足");
                } else {
                    joinLike();
                }
                break;
            case R.id.shop_btn_seckill:
                IntentUtil.get().goActivity(getContext(), FlashSaleListActivity.class);
                break;
            case R.id.shop_btn_delete:
                deleteGoods();
                break;
            case R.id.shop_btn_commit:
                // Checkout passes jsonCarId, with tag "shopCar", to the order screen, then resets
                // the total and the count. Unchecking check-all clears the rows only when
                // isCheckedAll is true.
                if (isHaveStock.contains(true) || isOnSale.contains(true)) {
                    ToastUtil.showLongToastCenter(isOnSale.contains(true) ? "当前商品已下架" : "当前商品库存不足");
                } else {
                    if (goodsId.size() > 0) {
                        Intent intent2 = new Intent(getActivity(), SubmitOrderActivity.class);
                        intent2.putExtra("tag", "shopCar");
                        intent2.putExtra("cart_id", jsonCarId);
                        startActivity(intent2);
                        shopTvPrice.setText("0.00");
                        shopBtnCommit.setText("去结算" + "(" + 0 + ")");
                        shopCheckAll.setChecked(false);
                    } else {
                        ToastUtil.showShortToast("请选择要结算的商品");
                    }


                }
                break;
            case R.id.shop_btn_edit:
                // A true flag means edit mode is on; this click returns to normal mode, showing
                // shopLinEdit and hiding the completion panel.
                if (btnEditFlag) {
                    shopLinEdit.setVisibility(View.VISIBLE);
                    shopLinComplete.setVisibility(View.GONE);
                    shopBtnEdit.setText("编辑");
                    btnEditFlag=  false;
                } else {
                    shopLinEdit.setVisibility(View.GONE);
                    shopLinComplete.setVisibility(View.VISIBLE);
                    shopBtnEdit.setText("完成");
                    btnEditFlag=  true;
                }
                break;
            case R.id.shop_car_btn_top:
                shopCarScroll.smoothScrollTo(0, 0);
                break;
            case R.id.shop_line_bottom:
                // A tap anywhere on the bottom bar toggles check-all as if the box itself were
                // tapped.
                shopCheckAll.performClick();
                break;
        }
    }

    @Override
    public void itemOnClick(View view, int position) {

        // Opens the product details for the tapped row, with an empty shopCode when the row has no
        // product.
        if (shopGoodsBean.getData() != null && shopGoodsBean.getData().size() > 0) {
            IntentUtil.get().goActivityPut(getActivity(), GoodsDetailsActivity.class, "shopCode", shopGoodsBean.getData().get(position).getProduct() == null ? "" : shopGoodsBean.getData().get(position).getProduct().getShopcode());

        }
    }
}
