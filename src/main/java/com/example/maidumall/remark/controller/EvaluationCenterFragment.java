/*
 * Shows one pageable list of the user's items for a given remark_list type and keeps it in step
 * with the server. newInstance puts the type into the arguments. initView binds the views, reads
 * the type back and picks the adapter. initData and the two refresh gestures all call netWork,
 * with page 1 or with currentPage + 1. netWork's callback clears or appends to the shared data
 * list, records the page the server reports, turns load-more off on the last page and shows or
 * hides the blank view.
 */
package com.example.maidumall.remark.controller;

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
import com.example.maidumall.common.constant.Constants;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.remark.model.EvaluationCenterAdapter;
import com.example.maidumall.remark.model.EvaluationCenterListBean;
import com.example.maidumall.remark.model.EvalutaionListAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the evaluation centre: the user's items of one remark_list type (2 待评价, 1 已评价),
 * paged with pull-to-refresh and load-more.
 */
public class EvaluationCenterFragment extends BaseFragment {

    /**
     * Set in initView. It stays null if the view was never created, hence the check in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.evaluation_center_refresh)
    SmartRefreshLayout evaluationCenterRefresh;
    @BindView(R.id.evaluation_center_rec)
    RecyclerView evaluationCenterRec;
    @BindView(R.id.evaluation_center_blank)
    LinearLayout evaluationCenterBlank;
    @BindView(R.id.evaluation_center_blank_data)
    TextView evaluationCenterBlankData;

    /**
     * 2：待评价 1：已评价, read from the arguments in initView.
     */
    private int type = 2;
    /**
     * The last page loaded, as the server reports it.
     */
    private int currentPage = 1;
    /**
     * Rows of every loaded page; both adapters are built over this list.
     */
    private List<EvaluationCenterListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Typed as the common base, so notifyDataSetChanged in netWork reaches whichever adapter
     * initView picked.
     */
    private RecyclerView.Adapter<?> adapter;

    /**
     * Stores the type under "type", the same key initView reads back.
     */
    public static EvaluationCenterFragment newInstance(int type) {
        EvaluationCenterFragment fragment = new EvaluationCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_evaluation_center;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        unbinder = ButterKnife.bind(this, view);
        // Replaces the default of 2. Bundle.getInt returns 0 for a missing key, and any value but
        // 2 takes the else branch below.
        type = getArguments().getInt("type");
        evaluationCenterRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Only type 2 gets the adapter with a submit callback. Every other type gets
        // EvalutaionListAdapter, which is given no click handler here.
        if (type == 2) {
            EvaluationCenterAdapter evaluationCenterAdapter = new EvaluationCenterAdapter(getContext(), data);
            // 去评价：与评价完成页一样，传评价id和商品图，打开后关闭评价中心
            evaluationCenterAdapter.setOnSubmitClickListener((v, position) -> {
                Intent intent = new Intent(getContext(), SubmitEvaluationActivity.class);
                // The row is looked up when the tap happens, so it reflects data as of the latest
                // load.
                intent.putExtra("details_id", data.get(position).getDetails_id());
                intent.putExtra("goods_img", data.get(position).getImage());
                startActivity(intent);
                getActivity().finish();
            });
            adapter = evaluationCenterAdapter;
        } else {
            adapter = new EvalutaionListAdapter(getContext(), data);
        }
        evaluationCenterRec.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts at page 1, so netWork clears any rows left in data before adding new ones.
        netWork(1);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh restarts from page 1, which empties the list before the fresh rows
        // arrive.
        evaluationCenterRefresh.setOnRefreshListener(refreshLayout -> netWork(1));
        // Asks for the page after the one the server last reported, e.g. page 3 after current_page
        // 2.
        evaluationCenterRefresh.setOnLoadMoreListener(refreshLayout -> netWork(currentPage + 1));
    }

    /**
     * Loads one page; page 1 replaces the list, later pages append to it.
     */
    private void netWork(int page) {
        // tag(this) ties the request to this fragment, so onDestroy can cancel it.
        OkGo.<String>get(Constants.REMARK_LIST)
                .params("type", type)
                .params("page", page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("评价中心", response.body());
                        // fastjson fills EvaluationCenterListBean by matching its property names
                        // to the reply's keys.
                        EvaluationCenterListBean bean = JSON.parseObject(response.body(), EvaluationCenterListBean.class);
                        // One callback serves both gestures and cannot tell which one started it,
                        // so it finishes both with the same result.
                        evaluationCenterRefresh.finishRefresh(bean.isStatus());
                        evaluationCenterRefresh.finishLoadMore(bean.isStatus());
                        // On failure the message is toasted, and the rows, currentPage and
                        // load-more state stay as they were.
                        if (!bean.isStatus()) {
                            ToastUtil.showShortToast(bean.getMsg());
                            return;
                        }
                        // Page 1 is a fresh start, so old rows go first. Later pages keep them and
                        // append.
                        if (page == 1) {
                            data.clear();
                        }
                        data.addAll(bean.getData().getData());
                        // Taken from the reply rather than from page, so the next load-more
                        // follows the server's numbering.
                        currentPage = bean.getData().getCurrent_page();
                        // 最后一页时不再加载更多
                        evaluationCenterRefresh.setEnableLoadMore(currentPage < bean.getData().getLast_page());
                        // The whole list is redrawn, since rows may have been removed as well as
                        // added.
                        adapter.notifyDataSetChanged();
                        // The blank view depends on every loaded row, not on this page alone. An
                        // empty later page leaves earlier rows on screen, while an empty page 1
                        // shows the blank view.
                        if (data.size() > 0) {
                            evaluationCenterBlank.setVisibility(View.GONE);
                        } else {
                            evaluationCenterBlank.setVisibility(View.VISIBLE);
                            // The blank text follows the tab's type, so each tab says what it
                            // lacks.
                            evaluationCenterBlankData.setText(type == 2 ? "～暂无待评价商品" : "～暂无评价");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // After a failed request both indicators stop with failure, and the loaded
                        // rows and currentPage are kept.
                        evaluationCenterRefresh.finishRefresh(false);
                        evaluationCenterRefresh.finishLoadMore(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelled before unbind, so no late callback reaches view fields that unbind has set to
        // null.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }
}
