/*
 * Shows the user's lock-money records as a paged list with pull-to-refresh and load-more, and
 * opens a details screen when a row is tapped. onCreate binds the views, creates the adapter over
 * the shared data list, requests the first page, and then installs the refresh and click
 * listeners. Every request goes through netWork, which sends currentPage. A successful response
 * replaces the rows when it is page 1 and appends them otherwise, then advances currentPage.
 * Refresh resets the page to 1, while load-more keeps it.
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
import com.example.maidumall.mine.model.LockMoneyBean;
import com.example.maidumall.mine.model.LockMoneyListAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LockMoneyListActivity extends BaseActivity {

    @BindView(R.id.lock_money_back)
    ImageView lockMoneyBack;
    @BindView(R.id.lock_money_rec)
    RecyclerView lockMoneyRec;
    @BindView(R.id.lock_money_refresh)
    SmartRefreshLayout lockMoneyRefresh;
    @BindView(R.id.lock_money_blank)
    LinearLayout lockMoneyBlank;

    /**
     * Page sent with the next request. It is advanced only after a successful response, so a
     * failed load-more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Rows from all loaded pages. The adapter is built over this same list, and the click handler
     * indexes it by adapter position.
     */
    private List<LockMoneyBean.DataBeanX.DataBean> data = new ArrayList<>();
    private LockMoneyListAdapter lockMoneyAdapter;
    private LockMoneyBean lockMoneyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_money_list);
        ButterKnife.bind(this);

        MyUtil.setTouchDelegate(lockMoneyBack, 20);

        // initView must run before initEvent, because initEvent registers on lockMoneyAdapter,
        // which stays null until initView creates it.
        initView();
        netWork();
        initRefresh();
        initEvent();
    }

    private void initView() {
        lockMoneyRec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lockMoneyAdapter = new LockMoneyListAdapter(this, data);
        lockMoneyRec.setAdapter(lockMoneyAdapter);
    }

    private void initEvent() {
        lockMoneyAdapter.setOnItemClickListener(new LockMoneyListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(LockMoneyListActivity.this, LockMoneyDetailsActivity.class);
                // The position indexes data directly, so this relies on the adapter showing the
                // rows in the same order as data.
                intent.putExtra("lockMoneyData", (Serializable) data.get(position));
                startActivity(intent);
            }
        });
    }

    private void netWork() {
        OkGo.<String>get("https://test.shop.example/api/v1/user/get_lock_money")
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("lock",response.body());
                        lockMoneyBean = JSON.parseObject(response.body(),LockMoneyBean.class);
                        // Both indicators are finished whichever gesture started the request, and
                        // the response status decides whether each is marked successful.
                        lockMoneyRefresh.finishLoadMore(lockMoneyBean.isStatus());
                        lockMoneyRefresh.finishRefresh(lockMoneyBean.isStatus());
                        if (lockMoneyBean.isStatus()) {
                            // Page 1 means the first load or a refresh, so old rows are dropped
                            // before the new ones are added; later pages are appended.
                            if (currentPage == 1)
                                data.clear();
                            data.addAll(lockMoneyBean.getData().getData());
                            lockMoneyAdapter.replaceData(data);
                            // The blank view is shown only when no rows have been loaded at all.
                            lockMoneyBlank.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                            // Checked before the increment, so currentPage is still the page just
                            // loaded. For example, with last_page 3, loading page 3 turns
                            // load-more off.
                            lockMoneyRefresh.setEnableLoadMore(currentPage >= lockMoneyBean.getData().getLast_page() ? false : true);
                            currentPage++;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The page is not advanced here, so the next load-more or refresh requests
                        // the same page again.
                        lockMoneyRefresh.finishLoadMore(false);
                        lockMoneyRefresh.finishRefresh(false);
                    }
                });
    }

    private void initRefresh() {
        lockMoneyRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                netWork();
            }
        });

        lockMoneyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess clear the old rows before it adds the fresh
                // ones.
                currentPage = 1;
                netWork();
            }
        });
    }

    @OnClick(R.id.lock_money_back)
    public void onViewClicked() {
        // Taps that OnClickUtil reports as too quick are ignored, so repeated taps do not call
        // finish again.
        if (OnClickUtil.isTooFast()){
            return;
        }
        finish();
    }
}
