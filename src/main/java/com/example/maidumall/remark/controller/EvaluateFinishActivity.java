/*
 * Shows a paged list of remark entries fetched with type 2, with pull-to-refresh and load-more on
 * a SmartRefreshLayout. onCreate binds the views, loads page 1 and then wires the listeners. Every
 * load goes through newWork, which reads the shared currentPage field and, on success, writes the
 * server's page back into it and fills the data list the adapter shows. Refresh resets currentPage
 * to 1 so the next success clears data. Load-more raises the page first, and onError rolls it
 * back. Tapping an item's submit button opens SubmitEvaluationActivity for that entry and closes
 * this screen.
 */
package com.example.maidumall.remark.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.remark.model.EvaluationCenterAdapter;
import com.example.maidumall.remark.model.EvaluationCenterListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//评价完成页
public class EvaluateFinishActivity extends BaseActivity {
    @BindView(R.id.evaluate_finish_back)
    ImageView evaluateFinishBack;
    @BindView(R.id.btn_all_remark)
    Button btnAllRemark;
    @BindView(R.id.remark_rec)
    RecyclerView remarkRec;
    @BindView(R.id.no_more)
    TextView noMore;
    @BindView(R.id.remark_continue)
    TextView remarkContinue;
    @BindView(R.id.remark_finish_refresh)
    SmartRefreshLayout remarkFinishRefresh;
    /**
     * Stays null until the first successful load creates it; after that the same instance is only
     * notified.
     */
    EvaluationCenterAdapter evaluationCenterAdapter;
    //当前页
    private int currentPage = 1;
    EvaluationCenterListBean evaluationCenterListBean;
    /**
     * This list is shared with the adapter by reference. It is changed in place with clear and
     * addAll and never replaced, which is why a later notifyDataSetChanged shows the new rows.
     */
    List<EvaluationCenterListBean.DataBeanX.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_finish);
        ButterKnife.bind(this);
        MyUtil.setTouchDelegate(evaluateFinishBack, 20);
        // The first load starts while currentPage is still 1, so its success takes the clearing
        // branch.
        newWork();
        initEvent();
    }

    private void initEvent() {
        remarkFinishRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes the success path clear data, so a
                // refresh replaces the list rather than appending to it.
                currentPage = 1;
                newWork();
            }
        });
        remarkFinishRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //请求下一页
                currentPage++;
                // The page is advanced before the request. If the request fails, onError steps it
                // back, for example from 3 to 2, so the next load-more asks for the same page
                // again.
                newWork();
            }
        });
    }

    /**
     * Loads one page of the remark list with type 2 and merges it into data. On a network error
     * the spinners close and a load-more page is rolled back.
     */
    private void newWork() {
        OkGo.<String>get("https://api.shop.example/api/v1/order/remark_list")
                .params("page",currentPage)
                .params("type",2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EvaluationCenterListBean evaluationCenterListBean = JSON.parseObject(response.body(), EvaluationCenterListBean.class);
                        // Both indicators are finished with the parsed status, because this
                        // callback does not know whether a refresh or a load-more started the
                        // request.
                        remarkFinishRefresh.finishLoadMore(evaluationCenterListBean.isStatus());
                        remarkFinishRefresh.finishRefresh(evaluationCenterListBean.isStatus());
                        // When status is false, data, the adapter and the no-more text are left as
                        // they were.
                        if (evaluationCenterListBean.isStatus()){
                            //第一页时清空list集合数据
                            if (currentPage==1){
                                // This runs before the addAll below. Example: with 10 items shown,
                                // a refresh that returns 10 items leaves 10 rows, not 20; later
                                // pages skip it and append.
                                data.clear();
                            }
                            //如果已是最后一页，显示没有更多内容，设置加载更多不可用
                            if (evaluationCenterListBean.getData().getCurrent_page() >= evaluationCenterListBean.getData().getLast_page()){
                                // Reaching last_page shows the no-more text and turns load-more off.
                                // Any other value hides the text and turns load-more back on.
                                noMore.setVisibility(View.VISIBLE);
                                // Example: current_page 3 with last_page 3 shows the text and
                                // disables load-more; current_page 2 of 3 takes the else branch.
                                remarkFinishRefresh.setEnableLoadMore(false);
                            }else {
                                noMore.setVisibility(View.GONE);
                                remarkFinishRefresh.setEnableLoadMore(true);
                            }
                            //将数据放在list集合中
                            data.addAll(evaluationCenterListBean.getData().getData());
                            //获取当前页
                            currentPage = evaluationCenterListBean.getData().getCurrent_page();

                            // The adapter and layout manager are set on the first successful
                            // page; later pages only notify the adapter over the same data list.
                            if (evaluationCenterAdapter == null) {
                            // The adapter receives the data list itself, so later clear and addAll
                            // calls reach it without a new adapter.
                            evaluationCenterAdapter = new EvaluationCenterAdapter(EvaluateFinishActivity.this, data);
                            remarkRec.setAdapter(evaluationCenterAdapter);
                            remarkRec.setLayoutManager(new LinearLayoutManager(EvaluateFinishActivity.this, LinearLayoutManager.VERTICAL, false));
                            //监听按钮点击事件，实现跳转
                            evaluationCenterAdapter.setOnSubmitClickListener(new EvaluationCenterAdapter.OnSubmitClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    // position indexes the shared data list, so the extras come
                                    // from the row the user tapped.
                                    Intent intent = new Intent(EvaluateFinishActivity.this, SubmitEvaluationActivity.class);
                                    //传递评价id
                                    intent.putExtra("details_id", data.get(position).getDetails_id());
                                    //传递商品图
                                    intent.putExtra("goods_img", data.get(position).getImage());
                                    startActivity(intent);
                                    // This screen finishes right after starting the submit screen,
                                    // so going back from there does not return here.
                                    finish();
                                }
                            });
                            } else {
                                // This also runs after a refresh, where data was cleared and
                                // refilled, so the whole list redraws.
                                evaluationCenterAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both indicators are finished as failed, whichever action was running.
                        remarkFinishRefresh.finishLoadMore(false);
                        remarkFinishRefresh.finishRefresh(false);
                        // The guard keeps the page at 1 or above. A failed refresh at page 1 is
                        // left alone, while a failed load-more at page 4 drops back to 3.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }

    @OnClick({R.id.btn_all_remark, R.id.evaluate_finish_back})
    public void onViewClicked(View view) {
        // Clicks that OnClickUtil reports as too fast are dropped before any dispatch.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_all_remark:
                // Opens EvaluationCenterActivity without finishing this screen, so back returns
                // here.
                IntentUtil.get().goActivity(EvaluateFinishActivity.this,EvaluationCenterActivity.class);
                break;
            case R.id.evaluate_finish_back:
                finish();
                break;
        }
    }
}
