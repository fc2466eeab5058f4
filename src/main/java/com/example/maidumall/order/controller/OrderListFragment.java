/*
 * Shows one category of orders in a pull-to-refresh list fed by a paged server query. The category
 * comes from the fragment arguments; netWork fetches page currentPage, replacing the list on page
 * 1 and appending otherwise, and both the refresh and load-more gestures drive it. Tapping a row
 * opens the order's details and remembers its position; when the fragment resumes, the page
 * holding that row is fetched again and the row is replaced or removed. A row's delete button
 * posts a delete request and drops the row on success.
 */
package com.example.maidumall.order.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseFragment;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.order.model.OrderListAdapter;
import com.example.maidumall.order.model.OrderListBean;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.order_list_rec)
    RecyclerView orderListRec;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout orderRefresh;
    @BindView(R.id.order_list_blank)
    LinearLayout orderListBlank;
    @BindView(R.id.order_list_blank_data)
    TextView orderListBlankData;

    private OrderListAdapter orderListAdapter;
    /**
     * Order category sent to the server; also picks the empty-list message in isBlank.
     */
    private int type = 0;
    /**
     * Next page to fetch, counting from 1; raised only after a successful load.
     */
    private int currentPage = 1;
    private List<OrderListBean.DataBeanX.DataBean> dataBeanList;
    private OrderListBean orderListBean;
    /**
     * Adapter position of the order last opened for details, or -1 when no reload is pending in
     * onResume.
     */
    private int index = -1;
    /**
     * Set from the details screen's result; read and cleared by the reload in onResume.
     */
    private boolean isDelete = false;

    /**
     * The type travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment; initData reads it back.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        orderListFragment.setArguments(bundle);
        return orderListFragment;

    }

    @Override
    protected void initData() {
        super.initData();
        type = getArguments().getInt("type");
        netWork();

    }

    private void netWork() {
        OkGo.<String>get("https://test.shop.example/api/v1/order/list")
                .params("type", type)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("orderList", response.body());
                        orderListBean = JSON.parseObject(response.body(), OrderListBean.class);
                        if (orderListBean.isStatus()) {
                            // Page 1 means a first load or a pull-to-refresh, so old rows are
                            // dropped before the new ones are added.
                            if (currentPage == 1) {
                                dataBeanList.clear();
                            }
                            dataBeanList.addAll(orderListBean.getData().getData());
                            if (dataBeanList.size() > 0) {
                                orderListBlank.setVisibility(View.GONE);
                            } else {
                                isBlank();
                            }
                            orderListAdapter.replaceData(dataBeanList);
                            // Advanced only on a successful status, so a failed page is asked for
                            // again on the next load.
                            currentPage++;
                        }
                        // Both are finished because either gesture could have started this
                        // request; a false status ends them as failed.
                        orderRefresh.finishRefresh(orderListBean.isStatus());
                        orderRefresh.finishLoadMore(orderListBean.isStatus());


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        orderRefresh.finishRefresh(false);
                        orderRefresh.finishLoadMore(false);
                    }
                });
    }

    private void isBlank() {
        orderListBlank.setVisibility(View.VISIBLE);
        // Type 0 shows a no-purchases message and 1 to 4 pending-payment, pending-receipt,
        // pending-review and after-sale wording; other values leave the previous text.
        switch (type) {
            case 0:
                orderListBlankData.setText("～您还没有购物哦");
                break;
            case 1:
                orderListBlankData.setText("～暂无待付款订单");
                break;
            case 2:
                orderListBlankData.setText("～暂无待收货订单");

                break;
            case 3:
                orderListBlankData.setText("～暂无待评价订单");

                break;
            case 4:
                orderListBlankData.setText("～暂无售后订单");

                break;
            default:

                break;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        loadAndRefresh();
        orderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int pos) {

                // Remembered so onResume can reload this row after the details screen closes.
                index = pos;
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("order_id", String.valueOf(dataBeanList.get(pos).getOrder_id()));
                // Request code 0 is the one onActivityResult checks for the delete flag.
                startActivityForResult(intent, 0);
            }
        });
        orderListAdapter.setOnItemDeleteClickListener(new OrderListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onClick(View v, int pos) {
                // The row is removed only after the server reports success; otherwise the server's
                // message is shown and the list is unchanged.
                OkGo.<String>post("https://test.shop.example/api/v1/order/delete")
                        .params("order_id", dataBeanList.get(pos).getOrder_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                if (currencyBean.isStatus()) {
                                    dataBeanList.remove(pos);
                                    orderListAdapter.notifyItemRemoved(pos);
                                    // the rows below move up: bind them again to their new positions
                                    orderListAdapter.notifyItemRangeChanged(pos, dataBeanList.size() - pos);
                                    ToastUtil.showShortToast("删除成功");
                                } else {
                                    ToastUtil.showShortToast(currencyBean.getMsg());
                                }
                            }
                        });
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // netWork and initEvent rely on the views, list and adapter set up in this method; the
        // unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        orderListRec.setFocusableInTouchMode(false);
        orderListRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataBeanList = new ArrayList<>();

        orderListAdapter = new OrderListAdapter(getContext(), dataBeanList);
        orderListRec.setAdapter(orderListAdapter);

    }

    private void loadAndRefresh() {
        orderRefresh.setEnableOverScrollDrag(true);
        orderRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and re-enables load-more, which may have been
                // turned off after the last page.
                currentPage = 1;
                refreshlayout.setEnableLoadMore(true);
                netWork();
            }
        });
        orderRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (orderListBean != null && orderListBean.getData() != null) {
                // currentPage already points past the last loaded page: with last_page 3, after
                // pages 1 to 3 it is 4, so loading stops and load-more is disabled until the next
                // refresh.
                if (currentPage > orderListBean.getData().getLast_page()) {
                    ToastUtil.showShortToast("已加载全部订单");

                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(false);

                } else {
                    netWork();

                }
            } else {
                // No parsed response with page data yet, so there is no last page to compare
                // against; the gesture ends as failed.
                refreshLayout.finishLoadMore(false);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView has bound the views.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // index is reset to -1 once the reload succeeds, so this runs once for each opened item.
        if (index != -1) {
            // reload the page (20 items each) that holds the order opened last; paging goes on
            // from where it was
            int page = (int) Math.ceil((index + 1) / 20.0);
            // Example: index 45 gives page ceil(46 / 20) = 3, which holds positions 40 to 59, and
            // the row sits at offset 45 % 20 = 5 in it; currentPage is left alone.
            OkGo.<String>get("https://test.shop.example/api/v1/order/list")
                    .params("type", type)
                    .params("page", page)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            orderListBean = JSON.parseObject(response.body(), OrderListBean.class);
                            if (orderListBean.isStatus()) {
                                // The old row is always taken out first and put back only if the
                                // fresh page still has the same order at the same offset.
                                OrderListBean.DataBeanX.DataBean old = dataBeanList.remove(index);
                                if (isDelete) {
                                    // Deleted on the details screen: the row stays removed and the
                                    // rows below are rebound to their new positions.
                                    orderListAdapter.notifyItemRemoved(index);
                                    orderListAdapter.notifyItemRangeChanged(index, dataBeanList.size() - index);
                                    isDelete = false;
                                } else {
                                    List<OrderListBean.DataBeanX.DataBean> pageData = orderListBean.getData().getData();
                                    // A short page or a different order id at that offset means
                                    // the order is no longer at that place in this category, so
                                    // the row is dropped rather than replaced with another order.
                                    if (index % 20 < pageData.size() && pageData.get(index % 20).getOrder_id() == old.getOrder_id()) {
                                        dataBeanList.add(index, pageData.get(index % 20));
                                        orderListAdapter.notifyItemChanged(index);
                                    } else {
                                        orderListAdapter.notifyItemRemoved(index);
                                        orderListAdapter.notifyItemRangeChanged(index, dataBeanList.size() - index);
                                    }
                                }
                                // Cleared only on a successful status, so a failed reload is tried
                                // again at the next resume.
                                index = -1;
                                if (dataBeanList.size() > 0) {
                                    orderListBlank.setVisibility(View.GONE);
                                } else {
                                    isBlank();
                                }

                            }

                        }
                    });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 1 carries the isDelete extra read here; any other result
        // leaves the flag as it was.
        if (requestCode == 0 && resultCode == 1) {
            isDelete = data.getExtras().getBoolean("isDelete", false);
        }
    }
}
