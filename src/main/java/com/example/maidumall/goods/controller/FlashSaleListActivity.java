/*
 * Shows a flash-sale screen with a grid of date labels above a vertical goods list, wrapped in a
 * pull-to-refresh layout. On creation it fetches the screenings, selects the entry at index 1 and
 * loads page 1 of that date's goods. Tapping another label resets paging and reloads for that
 * label's date. Paging state lives in currentPage, currentDate and currentIndex, which the label
 * taps, refresh and load-more handlers share with getFlashSaleGoods. The refresh, load-more and
 * goods-click listeners are attached only after a goods request succeeds, and tapping a goods row
 * opens the details screen for its screening and shop.
 */
package com.example.maidumall.goods.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.goods.model.FlashSaleGoodsAdapter;
import com.example.maidumall.goods.model.FlashSaleGoodsBean;
import com.example.maidumall.goods.model.FlashSaleLabelAdapter;
import com.example.maidumall.goods.model.FlashSaleLabelBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleListActivity extends BaseActivity {

    @BindView(R.id.after_sales_back)
    ImageView afterSalesBack;
    @BindView(R.id.flash_sale_label_rec)
    RecyclerView flashSaleLabelRec;
    @BindView(R.id.flash_sale_goods_rec)
    RecyclerView flashSaleGoodsRec;
    @BindView(R.id.flash_sale_blank)
    LinearLayout flashSaleBlank;
    @BindView(R.id.flash_sale_refresh)
    SmartRefreshLayout flashSaleRefresh;

    FlashSaleLabelAdapter flashSaleLabelAdapter;
    FlashSaleGoodsAdapter flashSaleGoodsAdapter;
    /**
     * Backing list given to the goods adapter; each page is appended to it, and it is cleared only
     * when page 1 comes back.
     */
    List<FlashSaleGoodsBean.DataBeanX.DataBean> seckillGoodsList = new ArrayList<>();
    FlashSaleGoodsBean flashSaleGoodsBean;

    /**
     * Date of the selected screening, reused by refresh and load-more so they reload the same
     * label.
     */
    private String currentDate;

    /**
     * Next page to request; set back to 1 on refresh or on a label tap, and advanced only after a
     * successful response.
     */
    private int currentPage = 1;
    /**
     * Position of the selected label, passed to the goods adapter with each data update; it starts
     * at 1 to match the default selection made in getFlashSaleDate.
     */
    int currentIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_salel_list);
        // Binding must follow setContentView so the annotated views exist; initView and initData
        // then use these fields.
        ButterKnife.bind(this);
        initView();
        initData();
        // Only the labels are requested here; the first goods request starts from that callback.
        getFlashSaleDate();
    }

    private void initView() {
        MyUtil.setTouchDelegate(afterSalesBack, 20);

        // Five labels per row, with horizontal scrolling reported as off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        flashSaleLabelRec.setLayoutManager(gridLayoutManager);
        flashSaleGoodsRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        flashSaleGoodsRec.setNestedScrollingEnabled(false);
    }

    private void initData() {
        // The adapter starts with the empty shared list; rows arrive later through replaceData.
        flashSaleGoodsAdapter = new FlashSaleGoodsAdapter(this, seckillGoodsList, 1);
        flashSaleGoodsRec.setAdapter(flashSaleGoodsAdapter);
    }

    private void initEvent() {
        // Runs after every successful goods response, not once at startup, so refresh and
        // load-more do nothing until the first page has loaded.
        loadAndRefresh();
        flashSaleGoodsAdapter.setOnItemClickListener(new FlashSaleGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(FlashSaleListActivity.this, FlashSaleDetailsActivity.class);
                // The position indexes seckillGoodsList, the same list the adapter shows, so both
                // stay in step.
                intent.putExtra("screeningsId", seckillGoodsList.get(position).getScreenings_id());
                intent.putExtra("shopCode", seckillGoodsList.get(position).getShopcode());
                startActivity(intent);
            }
        });
    }

    private void getFlashSaleDate() {
        OkGo.<String>get("https://test.mall.example/api/v1/seckill/screenings")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("miaosha", response.body());
                        FlashSaleLabelBean flashSaleLabelBean = JSON.parseObject(response.body(), FlashSaleLabelBean.class);
                        if (flashSaleLabelBean.isStatus()) {
                            // Index 1 is the default screening, so the response needs at least two
                            // entries; its date is passed directly and also stored as currentDate.
                            getFlashSaleGoods(flashSaleLabelBean.getData().get(1).getDate());
                            currentDate = flashSaleLabelBean.getData().get(1).getDate();
                            flashSaleLabelAdapter = new FlashSaleLabelAdapter(FlashSaleListActivity.this, flashSaleLabelBean.getData());
                            flashSaleLabelRec.setAdapter(flashSaleLabelAdapter);
                            flashSaleLabelAdapter.setOnItemClickListener(new FlashSaleLabelAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    // Every tap resets paging, even on position 0, which otherwise
                                    // changes nothing.
                                    currentPage = 1;
                                    if (position != 0) {
                                        currentDate = flashSaleLabelBean.getData().get(position).getDate();
                                        currentIndex = position;
                                        // If the entry has no goods, the list is hidden and
                                        // nothing is requested, but currentDate and currentIndex
                                        // still move to it, so a later refresh asks for that date.
                                        if (flashSaleLabelBean.getData().get(position).isIs_has()) {
                                            flashSaleGoodsRec.setVisibility(View.VISIBLE);
                                            getFlashSaleGoods(flashSaleLabelBean.getData().get(position).getDate());
                                        } else {
                                            flashSaleGoodsRec.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        } else {
                            // On a false status no goods are loaded, so the refresh, load-more and
                            // item listeners are never attached.
                            ToastUtil.showShortToast(flashSaleLabelBean.getMsg());
                        }
                    }

                });

    }

    private void getFlashSaleGoods(String date) {

        // The date argument, not currentDate, chooses which screening's goods are fetched for
        // currentPage.
        OkGo.<String>get("https://test.mall.example/api/v1/seckill/goods")
                .params("page", currentPage)
                .params("date", date)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("秒杀", response.body());
                        flashSaleGoodsBean = JSON.parseObject(response.body(), FlashSaleGoodsBean.class);
                        // Both finish calls run on every parsed response because either a refresh
                        // or a load-more may have started this request; the status decides whether
                        // each is reported as a success.
                        flashSaleRefresh.finishLoadMore(flashSaleGoodsBean.isStatus());
                        flashSaleRefresh.finishRefresh(flashSaleGoodsBean.isStatus());
                        if (flashSaleGoodsBean.isStatus()) {
                            initEvent();
                            // Page 1 replaces the list, later pages append. For example, a refresh
                            // sets currentPage to 1, so the old rows are cleared before the fresh
                            // page is added.
                            if (currentPage == 1) {
                                seckillGoodsList.clear();
                            }

                            // The check uses the page just loaded, before the increment. With
                            // last_page 3, load-more turns off when the response for page 3
                            // arrives.
                            flashSaleRefresh.setEnableLoadMore(currentPage >= flashSaleGoodsBean.getData().
                                    getLast_page() ? false : true);
                            seckillGoodsList.addAll(flashSaleGoodsBean.getData().getData());
                            flashSaleGoodsAdapter.replaceData(seckillGoodsList, currentIndex);
                            // The blank placeholder depends on the combined list after this page,
                            // not only on the page just received.
                            if (seckillGoodsList.size() > 0) {
                                flashSaleBlank.setVisibility(View.GONE);
                            } else {
                                flashSaleBlank.setVisibility(View.VISIBLE);
                            }
                            // The increment comes after the load-more check, so the next load-more
                            // requests the following page.
                            currentPage++;
                        } else {
                            // currentPage is left unchanged, so a retry asks for the same page
                            // again.
                            ToastUtil.showShortToast(flashSaleGoodsBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a request error both indicators stop as failed, and the paging state
                        // stays as it was.
                        super.onError(response);
                        flashSaleRefresh.finishLoadMore(false);
                        flashSaleRefresh.finishRefresh(false);
                    }

                });

    }


    private void loadAndRefresh() {
        flashSaleRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 of the current date, while load-more keeps
                // currentPage, which already points one past the last page loaded.
                currentPage = 1;
                getFlashSaleGoods(currentDate);
            }
        });
        flashSaleRefresh.setOnLoadMoreListener(refreshLayout -> getFlashSaleGoods(currentDate));
    }

    @OnClick(R.id.after_sales_back)
    public void onViewClicked() {
        // Rapid repeat taps are ignored, so only the first one closes the screen.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        finish();
    }
}
