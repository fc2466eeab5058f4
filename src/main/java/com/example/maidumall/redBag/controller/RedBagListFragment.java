/*
 * Shows one red-bag list inside RedBagCenterActivity and picks its data source from the integer
 * "type" argument. Types 0 and 1 each load a whole friend list once into a FriendRedBagAdapter,
 * while type 2 pages through the user's group red bags into AllRedBagsAdapter. initData reads the
 * argument, hands the root view to the activity and sends the request for that type. initEvent
 * adds load-more and item-click handling only for type 2, and the load-more listener calls
 * initData again to fetch the next page. For type 2, currentPage, the shared data list and the
 * last parsed allRedBagBean carry state from one request to the next, and an empty result shows
 * the blank panel with a message instead of rows.
 */
package com.example.maidumall.redBag.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseFragment;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.redBag.model.AllRedBagBean;
import com.example.maidumall.redBag.model.AllRedBagsAdapter;
import com.example.maidumall.redBag.model.FriendRedBagAdapter;
import com.example.maidumall.redBag.model.FriendRedBagBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RedBagListFragment extends BaseFragment {

    @BindView(R.id.red_bag_center_refresh)
    SmartRefreshLayout redBagCenterRefresh;
    @BindView(R.id.red_bag_center_rec)
    RecyclerView redBagCenterRec;
    @BindView(R.id.red_bag_center_blank)
    LinearLayout redBagCenterBlank;
    @BindView(R.id.red_bag_center_blank_data)
    TextView redBagCenterBlankData;


    /**
     * Selects the data source. initData overwrites it from the arguments on every call, so this
     * default only matters before the first call.
     */
    private int type = 0;//0：通讯录 1：可能认识的人 2：所有红包

    /**
     * The 1-based page sent with the paged request. It advances only after a successful page with
     * a non-null list, so a failed page is requested again on the next pull.
     */
    private int currentPage = 1;
    private FriendRedBagBean friendRedBagBean;
    private FriendRedBagAdapter friendRedBagAdapter;
    private AllRedBagBean allRedBagBean;
    private AllRedBagsAdapter allRedBagsAdapter;
    /**
     * Backing list for type 2. This same instance is handed to AllRedBagsAdapter, and click
     * positions index into it.
     */
    private List<AllRedBagBean.DataBeanX.DataBean> data = new ArrayList<>();

    /**
     * Stores type in the arguments bundle so the value survives fragment recreation. initData
     * reads it back under the same "type" key.
     */
    public static RedBagListFragment newInstance(int type) {
        RedBagListFragment fragment = new RedBagListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // Both listeners are set only for type 2. This needs initData to have run already, so that
        // type holds 2 and allRedBagsAdapter exists.
        if (type == 2) {
            redBagCenterRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // While the first page is still loading nothing more is requested, and after a
                    // response with status false the same page is asked for again.
                    if (allRedBagBean == null) {
                        refreshlayout.finishLoadMore(false);
                    } else if (allRedBagBean.isStatus()) {
                        // Example: with last_page 3, the counter reaches 4 after the third page
                        // loads, so the next pull just finishes without sending a request.
                        if (currentPage > allRedBagBean.getData().getLast_page()) {
                            refreshlayout.finishLoadMore();
                        } else {
                            initData();
                        }
                    } else {
                        initData();
                    }
                }
            });
            allRedBagsAdapter.setOnItemClickListener(new AllRedBagsAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    //根据code查看红包详情
                    Intent intent = new Intent(getContext(),RedBagDetailsActivity.class);
                    // The clicked entry's code is passed under the "AllRedBags" extra for the
                    // details screen.
                    intent.putExtra("AllRedBags",data.get(position).getCode());
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Instances are expected to come from newInstance, so the arguments bundle is present
        // here.
        type = getArguments().getInt("type");
        RedBagCenterActivity activity = (RedBagCenterActivity) getActivity();
        if (activity != null) {
            // Passes the root view to the activity, with the type used as its position.
            activity.setChildObjectForPosition(getView(), (type));
        }
        switch (type) {
            case 0://0：通讯录
                OkGo.<String>get("https://test.shop.example/api/v1/redbags/friend_redbags").execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("红包中心通讯录", response.body());
                        friendRedBagBean = JSON.parseObject(response.body(), FriendRedBagBean.class);
                        if (friendRedBagBean.isStatus()) {
                            if (friendRedBagBean.getData() != null) {
                                // The list is shown only when it is non-empty and its first entry
                                // is non-null. A false status or a null data list leaves the view
                                // unchanged.
                                if (friendRedBagBean.getData().size()>0&&friendRedBagBean.getData().get(0) != null) {
                                    friendRedBagAdapter = new FriendRedBagAdapter(getContext(), friendRedBagBean.getData(),type);
                                    redBagCenterRec.setAdapter(friendRedBagAdapter);
                                    redBagCenterBlank.setVisibility(View.GONE);
                                } else {
                                    redBagCenterBlank.setVisibility(View.VISIBLE);
                                    redBagCenterBlankData.setText("～目前没有获取到您的好友信息");
                                }
                            }
                        }
                    }
                });
                break;
            case 1://1：可能认识的人
                OkGo.<String>get("https://test.shop.example/api/v1/redbags/might_know").execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("红包中心可能认识的人", response.body());
                        friendRedBagBean = JSON.parseObject(response.body(), FriendRedBagBean.class);
                        if (friendRedBagBean.isStatus()) {
                            if (friendRedBagBean.getData() != null) {
                                // Any non-empty list is shown. An empty list swaps in the blank
                                // panel with its own message.
                                if (friendRedBagBean.getData().size()>0) {
                                    friendRedBagAdapter = new FriendRedBagAdapter(getContext(), friendRedBagBean.getData(),type);
                                    redBagCenterRec.setAdapter(friendRedBagAdapter);
                                    redBagCenterBlank.setVisibility(View.GONE);
                                } else {
                                    redBagCenterBlank.setVisibility(View.VISIBLE);
                                    redBagCenterBlankData.setText("～目前没有获取到相关信息");
                                }
                            }
                        }
                    }
                });
                break;
            case 2://2：所有红包，分页加载
                // An adapter around the same data list is built only when the list has none yet.
                if (redBagCenterRec.getAdapter() == null) {
                    allRedBagsAdapter = new AllRedBagsAdapter(getContext(),data);
                    redBagCenterRec.setAdapter(allRedBagsAdapter);
                }

                // The page number is sent as the "page" query parameter. Only this type handles
                // onError, and it ends the load-more spinner as failed.
                OkGo.<String>get("https://test.shop.example/api/v1/redbags/mygrouplist").params("page", currentPage)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                redBagCenterRefresh.finishLoadMore(false);
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("红包中心所有红包", response.body());
                                allRedBagBean = JSON.parseObject(response.body(), AllRedBagBean.class);
                                if (allRedBagBean.getData() != null && allRedBagBean.getData().getData() != null) {
                                    LogUtils.d("红包中心所有红包",allRedBagBean.getData().getData().size()+"");
                                }
                                // The spinner is ended before the body is checked, with success
                                // equal to the server's status flag.
                                redBagCenterRefresh.finishLoadMore(allRedBagBean.isStatus());

                                if (allRedBagBean.isStatus()) {
                                    if (allRedBagBean.getData() != null && allRedBagBean.getData().getData()!= null) {
                                        // Page 1 clears earlier rows, so a fresh first load does
                                        // not append onto stale entries.
                                        if (currentPage == 1) {
                                            data.clear();
                                        }
                                        data.addAll(allRedBagBean.getData().getData());
                                        currentPage++;

                                        if (data.size() > 0) {
                                            // The adapter already holds this same list object, so
                                            // this call mainly triggers a full redraw.
                                            allRedBagsAdapter.replaceData(data);
                                            redBagCenterBlank.setVisibility(View.GONE);
                                        } else {
                                            redBagCenterBlank.setVisibility(View.VISIBLE);
                                            redBagCenterBlankData.setText("～目前没有获取到红包信息");
                                        }
                                    }
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        redBagCenterRec.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        // Pull-to-refresh is turned off. Only load-more is used, and it is wired up only for type
        // 2.
        redBagCenterRefresh.setEnableRefresh(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_redbag_list;
    }


}
