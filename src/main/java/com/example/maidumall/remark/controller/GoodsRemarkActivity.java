/*
 * Shows a product's remarks as a paged list, filtered by one of three labels and fetched from a
 * remote endpoint. onCreate binds the views, sets up the labels and the list, reads product_id
 * from the intent, wires the refresh and load-more listeners, and then requests the first page.
 * network() appends page currentPage to data and advances currentPage. A label click resets type
 * and page, fetches page 1 itself, and replaces the adapter's contents. The paths share
 * product_id, type, currentPage, data, goodsRemarkBean and the adapter, and the last response to
 * arrive overwrites goodsRemarkBean.
 */
package com.example.maidumall.remark.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.labels.LabelsView;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.remark.model.GoodsRemarkBean;
import com.example.maidumall.remark.model.RemarkDetailsAdapter;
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
 * 商品评价页
 */
public class GoodsRemarkActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.remark_details_btn_back)
    Button remarkDetailsBtnBack;
    @BindView(R.id.remark_details_btn_share)
    Button remarkDetailsBtnShare;
    @BindView(R.id.remark_details_btn_more)
    Button remarkDetailsBtnMore;
    @BindView(R.id.remark_label)
    LabelsView remarkLabel;
    @BindView(R.id.remark_details_rec)
    RecyclerView remarkDetailsRec;
    @BindView(R.id.remark_details_no_more)
    TextView remarkDetailsNoMore;
    @BindView(R.id.goods_good_remark)
    TextView goodsGoodRemark;
    @BindView(R.id.remark_details_refresh)
    SmartRefreshLayout remarkDetailsRefresh;
    /**
     * Tag under which network() logs the raw response body.
     */
    String TAG = "GoodsRemarkActivity";
    /**
     * The most recently parsed response from either request path; the refresh listener reads it.
     */
    GoodsRemarkBean goodsRemarkBean;
    RemarkDetailsAdapter remarkDetailsAdapter;
    /**
     * Backing list for the adapter; network() appends to it, while a label click swaps it for the
     * response's own list.
     */
    List<GoodsRemarkBean.DataBeanX.RemarkBean.DataBean> data = new ArrayList<>();
    /**
     * Taken from the "product_id" intent extra and defaulting to 0, in which case network() sends
     * nothing.
     */
    private int product_id;
    /**
     * Filter sent as "type": label position plus one, so position 0 gives 1 and position 2 gives
     * 3.
     */
    private int type = 1;
    /**
     * The next page to request, counted from 1.
     */
    private int currentPage = 1;
    ArrayList<String> label = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_remark);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);

        initView();
        // initData must run before network(), which returns early while product_id is still 0.
        initData();
        initEvent();
        network();
    }

    private void initView() {
        MyUtil.setTouchDelegate(remarkDetailsBtnBack, 20);

        label.add("全部");
        label.add("最新");
        label.add("有图");
        remarkLabel.setLabels(label);
        // Preselecting position 0 matches the initial type of 1.
        remarkLabel.setSelects(0);
        remarkDetailsRec.setNestedScrollingEnabled(false);
        remarkDetailsRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is switched off; only load-more at the bottom of the list stays enabled.
        remarkDetailsRefresh.setEnableRefresh(false);
    }

    private void initData() {
        product_id = getIntent().getIntExtra("product_id", 0);

        // Fetches page 1 of the chosen filter directly instead of through network(), so results
        // replace the list rather than append to it.
        remarkLabel.setOnLabelClickListener((labelView, labelData, position) -> {

            type = position + 1;
            currentPage = 1;
            OkGo.<String>get("https://test.shop.example/api/v1/goods/detail_evaluate_list")
                    .params("product_id", product_id)
                    .params("type", type)
                    .params("page", currentPage)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            goodsRemarkBean = JSON.parseObject(response.body(), GoodsRemarkBean.class);
                            if (goodsRemarkBean.isStatus()) {
                                // Reassigning the field means later load-more calls append to this
                                // new list.
                                data = goodsRemarkBean.getData().getRemark().getData();
                                // The adapter is still null if the first network() call has not
                                // yet succeeded.
                                if (remarkDetailsAdapter == null) {
                                    remarkDetailsAdapter = new RemarkDetailsAdapter(GoodsRemarkActivity.this, data);
                                    remarkDetailsRec.setAdapter(remarkDetailsAdapter);
                                } else remarkDetailsAdapter.replaceData(data);
                                // Page 1 of the new filter is in: load-more goes on from page 2.
                                currentPage = 2;
                                // For example, with last_page 3, 2 <= 3 keeps load-more on; with
                                // last_page 1 it turns off and the no-more note shows.
                                boolean more = currentPage <= goodsRemarkBean.getData().getRemark().getLast_page();
                                remarkDetailsRefresh.setEnableLoadMore(more);
                                remarkDetailsNoMore.setVisibility(more ? View.GONE : View.VISIBLE);
                            } else ToastUtil.showShortToast(goodsRemarkBean.getMsg());
                        }
                    });
        });
    }

    private void initEvent() {
        remarkDetailsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and empties the list before fetching page 1 again.
                currentPage = 1;
                data.clear();
                refreshLayout.setEnableLoadMore(true);
                remarkDetailsNoMore.setVisibility(View.GONE);
                network();
                if (goodsRemarkBean != null && goodsRemarkBean.isStatus())refreshLayout.finishRefresh();
                else {ToastUtil.showShortToast("刷新失败"); refreshLayout.finishRefresh();}
            }
        });
        remarkDetailsRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests currentPage, which the previous successful load already advanced.
                network();
            }
        });
    }

    private void network() {
        if (product_id == 0) return;
        OkGo.<String>get("https://test.shop.example/api/v1/goods/detail_evaluate_list")
                .params("product_id", product_id)
                .params("type", type)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(TAG, response.body());
                        goodsRemarkBean = JSON.parseObject(response.body(), GoodsRemarkBean.class);
                        // Stops the load-more indicator, marking it successful only when the body
                        // parsed and its status is true.
                        remarkDetailsRefresh.finishLoadMore(goodsRemarkBean != null && goodsRemarkBean.isStatus());

                        if (goodsRemarkBean != null && goodsRemarkBean.isStatus()) {

                            // Appends only while the requested page is within range. With
                            // last_page 2: page 1 is appended and currentPage becomes 2; page 2 is
                            // appended and it becomes 3, which the next check treats as the end.
                            if (goodsRemarkBean.getData().getRemark().getLast_page() >= currentPage) {
                                currentPage++;
                                data.addAll(goodsRemarkBean.getData().getRemark().getData());
                                // A new adapter is built over the whole list on each page instead
                                // of notifying the existing one.
                                remarkDetailsAdapter = new RemarkDetailsAdapter(GoodsRemarkActivity.this, data);
                                remarkDetailsRec.setAdapter(remarkDetailsAdapter);
                                // Shows good_remark with a percent sign appended.
                                goodsGoodRemark.setText(goodsRemarkBean.getData().getGood_remark() + "%");
                            }
                            // Checked after the increment: once currentPage is past last_page
                            // (with last_page 1, after the first page) load-more turns off and the
                            // no-more note shows.
                            if (currentPage > goodsRemarkBean.getData().getRemark().getLast_page()) {
                                remarkDetailsRefresh.setEnableLoadMore(false);
                                remarkDetailsNoMore.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // currentPage stays unchanged here, so the next load-more asks for the
                        // same page again.
                        remarkDetailsRefresh.finishLoadMore(false);
                    }
                });
    }

    @OnClick({R.id.remark_details_btn_back, R.id.remark_details_btn_share, R.id.remark_details_btn_more})
    public void onViewClicked(View view) {
        // Ignores a tap that follows the previous one too quickly, as judged by OnClickUtil.
        if (OnClickUtil.isTooFast()) return;
        switch (view.getId()) {
            case R.id.remark_details_btn_back:
                finish();
                break;
            // The share and more buttons have no action yet; they only pass through the fast-tap
            // check.
            case R.id.remark_details_btn_share:
                break;
            case R.id.remark_details_btn_more:
                break;
        }
    }
}
