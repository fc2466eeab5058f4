/*
 * Lists hot-selling goods in a two-column grid with paged loading. getHotGoodsList fetches the
 * page in currentPage, replaces or extends dataBeans, and advances the page only when the server
 * reports success. Pull-to-refresh resets to page 1, and load-more simply requests the next page.
 * Tapping an item opens the goods detail screen for that entry.
 */
package com.example.maidumall.home.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.home.model.HomeHotBean;
import com.example.maidumall.shopcar.model.ShopHotAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 热销商品列表
 **/
public class TopSellingActivity extends BaseActivity {

    @BindView(R.id.top_selling_rec)
    RecyclerView topSellingRec;
    @BindView(R.id.top_selling_refresh)
    SmartRefreshLayout topSellingRefresh;
    @BindView(R.id.top_selling_blank)
    LinearLayout topSellingBlank;

    /**
     * One list is shared by the adapter and the click handler, so a tapped position indexes the
     * same data that is shown.
     */
    private List<HomeHotBean.DataBeanX.DataBean> dataBeans;
    private ShopHotAdapter shopHotAdapter;
    /**
     * Holds the next page to request; it starts at 1 and moves forward only after a successful
     * response.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_selling);
        ButterKnife.bind(this);
        // The request is sent before initView. This works because the response is delivered on the
        // main thread after onCreate returns, and by then dataBeans and the adapter exist.
        getHotGoodsList();
        initView();
        initEvent();
    }

    private void initView() {
        dataBeans = new ArrayList<>();
        shopHotAdapter = new ShopHotAdapter(this, dataBeans);
        topSellingRec.setAdapter(shopHotAdapter);
        topSellingRec.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void initEvent() {
        shopHotAdapter.setOnItemClickListener(new ShopHotAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(TopSellingActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("shopCode", dataBeans.get(position).getShopcode());
                intent.putExtra("extendId", dataBeans.get(position).getExtendid());
                startActivity(intent);
            }
        });

        //上拉加载、下拉刷新
        topSellingRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success clear the list before adding the fresh
                // first page.
                currentPage = 1;
                getHotGoodsList();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page change is needed here, because currentPage already points at the next
                // page after the last success.
                getHotGoodsList();
            }
        });
    }

    private void getHotGoodsList() {
        OkGo.<String>get("https://test.shop.example/api/v1/home/get_hot")
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取热销", response.body());
                        HomeHotBean hotBean = JSON.parseObject(response.body(), HomeHotBean.class);
                        // Both end calls run on every response, since nothing records whether a
                        // refresh or a load-more started it; a false status marks both as failed.
                        topSellingRefresh.finishLoadMore(hotBean.isStatus());
                        topSellingRefresh.finishRefresh(hotBean.isStatus());
                        if (hotBean.isStatus()) {
                            //第一页时清空旧数据
                            if (currentPage == 1) {
                                dataBeans.clear();
                            }
                            // The nested data is serialized and parsed again to get a typed
                            // DataBean list.
                            dataBeans.addAll(JSON.parseArray(JSON.toJSONString(hotBean.getData().getData()), HomeHotBean.DataBeanX.DataBean.class));
                            shopHotAdapter.replaceData(dataBeans);
                            // Example: with last_page 3 and currentPage 3, 3 < 3 is false, so
                            // load-more turns off before the counter moves to 4.
                            topSellingRefresh.setEnableLoadMore(currentPage < hotBean.getData().getLast_page());
                            // The blank view shows only when the list is still empty after this
                            // page.
                            topSellingBlank.setVisibility(dataBeans.size() > 0 ? View.GONE : View.VISIBLE);
                            currentPage++;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // currentPage is left unchanged, so the next load-more requests the same
                        // page again.
                        topSellingRefresh.finishLoadMore(false);
                        topSellingRefresh.finishRefresh(false);
                    }
                });
    }

    @OnClick(R.id.top_selling_finish)
    public void onClick() {
        finish();
    }
}
