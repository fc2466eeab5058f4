/*
 * Shows the user's balance records as a paged list with pull-to-refresh and pull-up loading, and
 * opens BalanceDetailsActivity for a tapped record. onCreate fires the first request, then
 * initView builds the adapter over the shared data list and initEvent wires the item tap and both
 * refresh listeners. netWork is the only loader: it asks for the page held in currentPage, and its
 * callback clears or appends to data, toggles the empty view, gates further loading against
 * last_page and advances currentPage. The data list and currentPage are the state every callback
 * shares.
 */
package com.example.maidumall.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.example.maidumall.mine.model.BalanceDetailsBean;
import com.example.maidumall.mine.model.BalanceListAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BalanceListActivity extends BaseActivity {


    @BindView(R.id.balance_details_back)
    ImageView balanceDetailsBack;
    @BindView(R.id.balance_rec)
    RecyclerView balanceRec;
    @BindView(R.id.balance_refresh)
    SmartRefreshLayout balanceRefresh;
    @BindView(R.id.balance_blank)
    LinearLayout balanceBlank;
    /**
     * Backing list owned by this activity and handed to the adapter in initView; the loader
     * changes it in place and the item click reads from it by position, so both must see this same
     * instance.
     */
    List<BalanceDetailsBean.DataBeanX.DataBean> data = new ArrayList<>();
    BalanceListAdapter balanceDetailsAdapter;
    BalanceDetailsBean balanceDetailsBean;
    /**
     * Next page to request, starting at 1; a pull-down resets it to 1 and each successful load
     * increments it, so a load-more asks for the page after the last one received.
     */
    private int currentPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_list);
        ButterKnife.bind(this);
        // The request starts before initView, but its result arrives through an asynchronous
        // callback, so the adapter exists by the time onSuccess calls replaceData.
        netWork();
        initView();
        initEvent();
    }
    private void netWork() {
        GetRequest<String> tGetRequest = OkGo.<String>get("https://test.shop.example/api/v1/user/get_user_money")
                .params("page", currentPage);
        tGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("balance", response.body());
                balanceDetailsBean = JSON.parseObject(response.body(), BalanceDetailsBean.class);
                // Both finish calls run because the response may answer either a pull-down or a
                // pull-up; the status flag tells the layout whether the load succeeded.
                balanceRefresh.finishLoadMore(balanceDetailsBean.isStatus());
                balanceRefresh.finishRefresh(balanceDetailsBean.isStatus());
                if (balanceDetailsBean.isStatus()) {
                    //如果是第一页数据最新数据刷新，需要先清空集合
                    if (currentPage == 1) {
                        data.clear();
                    }

                    //如果联网请求成功，只需要传递进来请求到的集合即可
                    data.addAll(balanceDetailsBean.getData().getData());
                    balanceBlank.setVisibility(data.size()>0?View.GONE:View.VISIBLE);
                    //如果当前页码大于总的页码，上拉加载更多就设置为false不能继续上拉加载更多
                    balanceRefresh.setEnableLoadMore(currentPage < balanceDetailsBean.getData().getLast_page());
                    balanceDetailsAdapter.replaceData(data);
                    //当前页码加一
                    ++currentPage;
                } else {
                    // On a false status the list is untouched and currentPage stays put, so the
                    // next pull asks for the same page again.
                    ToastUtil.showShortToast(balanceDetailsBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only ends the spinner with a failure flag; data and
                // currentPage are left as they were.
                balanceRefresh.finishLoadMore(false);
                balanceRefresh.finishRefresh(false);
            }
        });
    }

    private void initView() {
        MyUtil.setTouchDelegate(balanceDetailsBack, 20);

        balanceDetailsAdapter=new BalanceListAdapter(this,data);
        balanceRec.setAdapter(balanceDetailsAdapter);
        balanceRec.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

    }
    private void initEvent(){
        balanceDetailsAdapter.setOnItemClickListener(new BalanceListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(BalanceListActivity.this, BalanceDetailsActivity.class);
                // Position indexes the same list the adapter shows, so the record sent under
                // balanceData is the tapped one.
                intent.putExtra("balanceData", data.get(position));
                startActivity(intent);
            }

        });
        //下拉刷新
        balanceRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before loading makes the callback clear the list instead of
                // appending to it.
                currentPage = 1;
                netWork();
            }
        });
        //上拉加载
        balanceRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                netWork();
            }
        });

    }

    @OnClick(R.id.balance_details_back)
    public void onViewClicked() {
        // Returns early when OnClickUtil.isTooFast() reports true, ignoring the tap.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        finish();
    }
}
