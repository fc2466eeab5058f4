/*
 * Shows a paged list of collected products fetched from the server, with pull-to-refresh,
 * load-more and long-press removal. onCreate binds the views, starts the first request and sets up
 * the adapter and listeners. netWork asks for the page held in currentPage and, on a good reply,
 * merges it into data, the one list the adapter also holds. Refresh resets currentPage to 1 and
 * each successful load advances it. Removal sends its own request and edits data in place, so the
 * adapter and the empty-state view stay in step.
 */
package com.example.maidumall.goods.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.example.maidumall.goods.model.CollectedListAdapter;
import com.example.maidumall.goods.model.CollectedListBean;
import com.example.maidumall.view.DeletePopwindowView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectedListActivity extends BaseActivity {

    @BindView(R.id.collected_back)
    ImageView collectedBack;
    @BindView(R.id.collected_rec)
    RecyclerView collectedRec;
    @BindView(R.id.collected_refresh)
    SmartRefreshLayout collectedRefresh;
    @BindView(R.id.collected_blank)
    LinearLayout collectedBlank;
    /**
     * The page the next request will ask for; it moves forward only after a reply whose status is
     * true, so a failed page is requested again on the next load.
     */
    private int currentPage = 1;
    CollectedListBean collectedListBean;
    CollectedListAdapter collectedListAdapter;
    /**
     * Handed to the adapter in initView and only cleared, appended to or shrunk afterwards, never
     * reassigned, so the adapter and this class share one list.
     */
    List<CollectedListBean.DataBeanX.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_list);
        ButterKnife.bind(this);
        //获取数据
        netWork();
        //初始化视图
        initView();
        //设置监听
        initEvent();
        //刷新监听
        refreshAndLoad();
    }

    /**
     * Load-more sends currentPage unchanged, because it already points one past the last loaded
     * page; refresh first rewinds it to 1 so the reply replaces the list instead of extending it.
     */
    private void refreshAndLoad() {
        collectedRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                netWork();
            }
        });
        collectedRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                netWork();
            }
        });
    }

    private void netWork() {
        OkGo.<String>get("https://test.shop.example/api/v1/user/collected_products").params("page", currentPage).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("收藏列表", response.body());
                collectedListBean = JSON.parseObject(response.body(), CollectedListBean.class);
                // Both indicators are closed whichever one started the request, and each is marked
                // successful only when status is true.
                collectedRefresh.finishLoadMore(collectedListBean.isStatus());
                collectedRefresh.finishRefresh(collectedListBean.isStatus());
                if (collectedListBean.isStatus()) {
                    // Page 1 means a first load or a refresh, so the old rows are dropped before
                    // the new ones are added.
                    if (currentPage == 1) {
                        data.clear();
                    }
                    data.addAll(collectedListBean.getData().getData());
                    collectedListAdapter.replaceData(data);
                    // The empty-state layout shows only when no rows remain, for example when page
                    // 1 comes back with no items.
                    collectedBlank.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    // Checked against the page just loaded, before the increment below. With
                    // last_page 3, loading page 2 compares 2 < 3 and leaves load-more on.
                    collectedRefresh.setEnableLoadMore(currentPage < collectedListBean.getData().getLast_page());
                    currentPage++;
                } else {
                    // A false status leaves currentPage and data unchanged and shows the server's
                    // message.
                    ToastUtil.showShortToast(collectedListBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure ends both indicators as failed and leaves data and
                // currentPage as they were.
                super.onError(response);
                collectedRefresh.finishLoadMore(false);
                collectedRefresh.finishRefresh(false);
            }
        });
    }

    private void initView() {
        //增大有效区域(返回键)
        MyUtil.setTouchDelegate(collectedBack, 20);
        //适配器
        collectedListAdapter = new CollectedListAdapter(this, data);
        collectedRec.setAdapter(collectedListAdapter);
        collectedRec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * The bean is taken from data at long-press time, so the later reply acts on that exact item
     * rather than on whatever then sits at position.
     */
    private void initEvent() {
        collectedListAdapter.setOnItemLongClickListener(new CollectedListAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                CollectedListBean.DataBeanX.DataBean item = data.get(position);
                DeletePopwindowView popwindowView = new DeletePopwindowView(CollectedListActivity.this);
                popwindowView.pop(view, position);
                popwindowView.setText("", "删除");
                // Only the right-hand button is used, so the left one is hidden and given empty
                // text.
                popwindowView.getLeftBtn().setVisibility(View.GONE);
                popwindowView.setOnRightClickListener(v -> {
                    // type 2 is sent with the product_id of the item captured when the long-press
                    // happened.
                    OkGo.<String>get("https://test.shop.example/api/v1/goods/set_collection").params("product_id", item.getProduct_id()).params("type", 2).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Success is judged by the status field of the reply.
                            if (JSON.parseObject(response.body()).getBooleanValue("status")) {
                                ToastUtil.showShortToast("取消收藏成功");
                                // The item is looked up again because a refresh may have cleared
                                // or reloaded data while the request was in flight. If it is gone,
                                // index is -1 and no row is removed.
                                int index = data.indexOf(item);
                                if (index >= 0) {
                                    data.remove(index);
                                    collectedListAdapter.notifyItemRemoved(index);
                                }
                                collectedBlank.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                            } else {
                                ToastUtil.showShortToast("取消收藏失败,请重试");
                            }
                        }
                    });
                    // The popup closes as soon as the request is sent, without waiting for its
                    // reply.
                    popwindowView.dismiss();
                });
            }
        });
    }

    @OnClick(R.id.collected_back)
    public void onViewClicked() {
        // When OnClickUtil.isTooFast() is true the click is ignored; otherwise the screen closes.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        finish();
    }
}
