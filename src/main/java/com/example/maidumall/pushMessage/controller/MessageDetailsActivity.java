/*
 * Shows one category of push notice (account, red bag or after-sale, picked by the "MessageType"
 * intent extra) as a paged list, fetched with OkGo and parsed with fastjson into
 * MessageDetailsBean. onCreate binds the views, builds three adapters over one shared list, loads
 * the first page, then wires pull-to-refresh and load-more, both of which call netWork.
 * currentPage and dataBeanList are the shared state: a successful response clears the list when it
 * is page 1, appends its rows and advances the page. Tapping a red-bag or after-sale row opens its
 * detail screen using the row at that position in the same list.
 */
package com.example.maidumall.pushMessage.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSaleDetailsActivity;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.pushMessage.model.AccountMessageAdapter;
import com.example.maidumall.pushMessage.model.AfterSaleMessageAdapter;
import com.example.maidumall.pushMessage.model.MessageDetailsBean;
import com.example.maidumall.pushMessage.model.RedBagMessageAdapter;
import com.example.maidumall.redBag.controller.RedBagDetailsActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.message_details_title)
    TextView messageDetailsTitle;
    @BindView(R.id.message_details_rec)
    RecyclerView messageDetailsRec;
    @BindView(R.id.message_details_blank)
    LinearLayout messageDetailsBlank;
    @BindView(R.id.message_details_blank_img)
    ImageView messageDetailsBlankImg;
    @BindView(R.id.message_details_blank_data)
    TextView messageDetailsBlankData;
    @BindView(R.id.message_details_refresh)
    SmartRefreshLayout messageDetailsRefresh;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh, and only advances after a
     * successful response, so a failed request leaves it unchanged and the next load-more asks for
     * the same page.
     */
    private int currentPage = 1;
    /**
     * Single list backing all three adapters and read by the click listeners, so a position
     * reported by the attached adapter indexes straight into it.
     */
    private List<MessageDetailsBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    AccountMessageAdapter accountMessageAdapter;
    RedBagMessageAdapter redBagMessageAdapter;
    AfterSaleMessageAdapter afterSaleMessageAdapter;
    /**
     * Holds the most recently parsed response; each onSuccess overwrites it before reading status,
     * rows and last_page.
     */
    MessageDetailsBean messageDetailsBean;
    /**
     * -1 means no type was given, and initData then finishes the activity. Values 1, 2 and 3 pick
     * account, red bag and after-sale in netWork; any other value matches no case there, so no
     * request is sent.
     */
    int messageType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // Binding must come first because initView and initData both touch the bound views.
        ButterKnife.bind(this);
        // initView must run before initEvent, which registers click listeners on the adapters it
        // creates, and before initData, whose netWork attaches one of them.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        //上拉加载，下拉刷新
        messageDetailsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so the success handler clears the list instead of
                // appending to it.
                currentPage = 1;
                netWork();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends currentPage as it stands, because each successful load has
                // already advanced it past the page it received.
                netWork();
                LogUtils.d("当前页数", currentPage + "");
            }
        });
        //红包点击事件
        redBagMessageAdapter.setOnItemClickListener(new RedBagMessageAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes dataBeanList directly, which holds because the red-bag
                // adapter shows that same list; the row's group code is passed under the key
                // "AllRedBags".
                IntentUtil.get().goActivityPut(MessageDetailsActivity.this
                        , RedBagDetailsActivity.class
                        , "AllRedBags"
                        , dataBeanList.get(position).getRedbag_group_code());
            }
        });
        //售后通知点击事件
        afterSaleMessageAdapter.setOnItemClickListener(new AfterSaleMessageAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Same shared-list lookup as the red-bag listener; the row's code number is passed
                // under the key "returnId".
                IntentUtil.get().goActivityPut(MessageDetailsActivity.this
                        , AfterSaleDetailsActivity.class
                        , "returnId"
                        , dataBeanList.get(position).getCode_number());
            }
        });
    }

    private void initView() {
        messageDetailsRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // All three adapters are built up front over the same list; netWork attaches only the one
        // matching messageType.
        accountMessageAdapter = new AccountMessageAdapter(this, dataBeanList);
        redBagMessageAdapter = new RedBagMessageAdapter(this, dataBeanList);
        afterSaleMessageAdapter = new AfterSaleMessageAdapter(this, dataBeanList);
    }

    private void initData() {
        // A missing extra yields -1, the value that makes this method close the screen.
        messageType = getIntent().getIntExtra("MessageType", -1);
        if (messageType != -1) {
            netWork();
        } else {
            // No request is made on this path; the screen closes and the toast tells the user to
            // retry.
            finish();
            ToastUtil.showShortToast("获取消息失败，请重试");
        }

    }

    private void netWork() {
        // The three cases run the same steps and differ only in title, endpoint, adapter, log tag,
        // and the empty-state image and text.
        switch (messageType) {
            case 1:
                //账户消息
                messageDetailsTitle.setText("账户通知");
                // The adapter is set only when not already attached, so refresh and load-more keep the rows.
                if (messageDetailsRec.getAdapter() != accountMessageAdapter) {
                    messageDetailsRec.setAdapter(accountMessageAdapter);
                }
                // The page parameter is read when the request is built, so it is the page this
                // response belongs to even though currentPage changes in onSuccess.
                OkGo.<String>get("https://test.api.example/api/v1/notices/account")
                        .params("page", currentPage)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // One callback serves both the refresh and the load-more gesture,
                                // so both indicators are stopped as failed; currentPage is not
                                // advanced.
                                messageDetailsRefresh.finishLoadMore(false);
                                messageDetailsRefresh.finishRefresh(false);
                                ToastUtil.showShortToast("网络异常，请稍后重试");
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("消息中心账户", response.body());
                                messageDetailsBean = JSON.parseObject(response.body(), MessageDetailsBean.class);
                                // Both finish calls take the response's status, so a false status
                                // ends the spinner as failed and the nested check below leaves the
                                // list and page untouched.
                                messageDetailsRefresh.finishLoadMore(messageDetailsBean.isStatus());
                                messageDetailsRefresh.finishRefresh(messageDetailsBean.isStatus());
                                if (messageDetailsBean.isStatus()) {
                                    // Page 1 means a first load or a refresh, so old rows are
                                    // dropped before the new ones are appended.
                                    if (currentPage == 1) {
                                        dataBeanList.clear();
                                    }
                                    dataBeanList.addAll(messageDetailsBean.getData().getData());
                                    accountMessageAdapter.replaceData(dataBeanList);
                                    // The check runs before the increment: with last_page 3,
                                    // loading page 1 gives 1 < 3 and keeps load-more on, while
                                    // loading page 3 gives 3 < 3 and turns it off, leaving
                                    // currentPage at 4.
                                    messageDetailsRefresh.setEnableLoadMore(currentPage < messageDetailsBean.getData().getLast_page());
                                    currentPage = currentPage + 1;
                                    // The empty state appears only when the whole list is empty
                                    // after a successful load, for example page 1 returning no
                                    // rows; a later empty page leaves it hidden.
                                    if (dataBeanList.size() > 0) {
                                        messageDetailsBlank.setVisibility(View.GONE);
                                    } else {
                                        messageDetailsBlank.setVisibility(View.VISIBLE);
                                        messageDetailsBlankImg.setImageResource(R.mipmap.ic_blank_money);
                                        messageDetailsBlankData.setText("～暂时还未向您转账哦");
                                    }
                                }

                            }
                        });

                break;
            case 2:
                //红包消息
                messageDetailsTitle.setText("红包动态");
                if (messageDetailsRec.getAdapter() != redBagMessageAdapter) {
                    messageDetailsRec.setAdapter(redBagMessageAdapter);
                }
                OkGo.<String>get("https://test.api.example/api/v1/notices/redbag")
                        .params("page", currentPage)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                messageDetailsRefresh.finishLoadMore(false);
                                messageDetailsRefresh.finishRefresh(false);
                                ToastUtil.showShortToast("网络异常，请稍后重试");
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("消息中心红包", response.body());
                                messageDetailsBean = JSON.parseObject(response.body(), MessageDetailsBean.class);
                                messageDetailsRefresh.finishLoadMore(messageDetailsBean.isStatus());
                                messageDetailsRefresh.finishRefresh(messageDetailsBean.isStatus());
                                // A failed status leaves the list and currentPage as they were.
                                if (!messageDetailsBean.isStatus()) {
                                    return;
                                }
                                // Same page-1 reset as the account case, so a refresh never mixes
                                // old and new red-bag rows.
                                if (currentPage == 1) {
                                    dataBeanList.clear();
                                }
                                dataBeanList.addAll(messageDetailsBean.getData().getData());
                                redBagMessageAdapter.replaceData(dataBeanList);
                                // Load-more stays enabled only while the page just loaded is below
                                // last_page, as in the account case.
                                messageDetailsRefresh.setEnableLoadMore(currentPage < messageDetailsBean.getData().getLast_page());
                                currentPage = currentPage + 1;
                                if (dataBeanList.size() > 0) {
                                    messageDetailsBlank.setVisibility(View.GONE);
                                } else {
                                    messageDetailsBlank.setVisibility(View.VISIBLE);
                                    // Each case sets its own empty-state image and text, since the
                                    // blank view is shared by all three types.
                                    messageDetailsBlankImg.setImageResource(R.mipmap.ic_blank_redbag);
                                    messageDetailsBlankData.setText("～您暂时没有红包动态");
                                }
                            }
                        });
                break;
            case 3:
                //售后消息
                messageDetailsTitle.setText("售后进度");
                // Attaching only when the adapter differs keeps the after-sale list from being
                // reset on each later page.
                if (messageDetailsRec.getAdapter() != afterSaleMessageAdapter) {
                    messageDetailsRec.setAdapter(afterSaleMessageAdapter);
                }
                OkGo.<String>get("https://test.api.example/api/v1/notices/after_sale")
                        .params("page", currentPage)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                messageDetailsRefresh.finishLoadMore(false);
                                messageDetailsRefresh.finishRefresh(false);
                                ToastUtil.showShortToast("网络异常，请稍后重试");
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("消息中心售后", response.body());
                                messageDetailsBean = JSON.parseObject(response.body(), MessageDetailsBean.class);
                                messageDetailsRefresh.finishLoadMore(messageDetailsBean.isStatus());
                                messageDetailsRefresh.finishRefresh(messageDetailsBean.isStatus());
                                if (!messageDetailsBean.isStatus()) {
                                    return;
                                }
                                if (currentPage == 1) {
                                    dataBeanList.clear();
                                }
                                dataBeanList.addAll(messageDetailsBean.getData().getData());
                                afterSaleMessageAdapter.replaceData(dataBeanList);
                                // Same last-page rule as the other cases; a last_page of 1
                                // disables load-more after the first load.
                                messageDetailsRefresh.setEnableLoadMore(currentPage < messageDetailsBean.getData().getLast_page());
                                currentPage = currentPage + 1;
                                if (dataBeanList.size() > 0) {
                                    messageDetailsBlank.setVisibility(View.GONE);
                                } else {
                                    messageDetailsBlank.setVisibility(View.VISIBLE);
                                    messageDetailsBlankImg.setImageResource(R.mipmap.ic_blank_page);
                                    messageDetailsBlankData.setText("～您暂时没有售后信息");
                                }
                            }
                        });
                break;
        }
    }

    @OnClick(R.id.message_details_back)
    public void onViewClicked() {
        // A click that OnClickUtil reports as too fast is ignored, so quick repeated taps do not
        // call finish() again.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        finish();
    }
}
