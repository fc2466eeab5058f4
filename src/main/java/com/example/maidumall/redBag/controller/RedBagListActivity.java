/*
 * Shows the signed-in user's red-bag summary above a paged list of their red bags. onCreate binds
 * the views, builds an adapter over the shared data list, starts the first load, and then wires
 * the events. newWork sends two GETs: a statistics request that fills the header and the
 * empty-state placeholder, and a list request for page currentPage whose items go into data.
 * currentPage is shared state: pull-to-refresh resets it to 1 so the next list response replaces
 * data, and each successful list response advances it. Tapping a row opens RedBagDetailsActivity
 * with that row's code and id.
 */
package com.example.maidumall.redBag.controller;

import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.redBag.model.RedBagListAdapter;
import com.example.maidumall.redBag.model.RedBagListBean;
import com.example.maidumall.redBag.model.RedBagMyStatisticsBean;
import com.example.maidumall.redBag.model.RedBagsMyListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RedBagListActivity extends BaseActivity {

    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.red_bag_all)
    TextView redBagAll;
    @BindView(R.id.red_bag_best)
    TextView redBagBest;
    @BindView(R.id.red_bag_count)
    TextView redBagCount;
    @BindView(R.id.red_bag_list_rec)
    RecyclerView redBagListRec;
    @BindView(R.id.red_bag_list_refresh)
    SmartRefreshLayout redBagListRefresh;
    @BindView(R.id.red_bag_list_back)
    ImageView redBagListBack;
    @BindView(R.id.red_bag_list_blank)
    LinearLayout redBagListBlank;
    private RedBagListAdapter redBagListAdapter;
    private RedBagsMyListBean redBagsMyListBean;
    /**
     * The same list instance is held by the adapter, so item clicks read positions from it
     * directly and refills only need to mutate it.
     */
    private List<RedBagsMyListBean.DataBeanX.DataBean> data;
    /**
     * The next page to request; it starts at 1 and only moves forward after a successful list
     * response.
     */
    private int currentPage=1;
    /**
     * Index of the matching entry found by lookRedBag; it is -1 until a match is found and keeps
     * its previous value when a later search matches nothing.
     */
    private int lookRedPosition=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag_list);
        ButterKnife.bind(this);
        MyUtil.setTouchDelegate(redBagListBack,20);
        // initView must run before newWork and initEvent, because the response callbacks write
        // into data and the adapter, and initEvent attaches a listener to that adapter.
        initView();
        newWork();
        initEvent();
    }
    private void initView() {
        data = new ArrayList<>();
        redBagListAdapter = new RedBagListAdapter(this,data);
        redBagListRec.setAdapter(redBagListAdapter);
        redBagListRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        redBagListRec.setNestedScrollingEnabled(false);
    }

    private void initEvent() {
        redBagListAdapter.setOnItemClickListener(new RedBagListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                    Intent intent = new Intent(RedBagListActivity.this,RedBagDetailsActivity.class);
                    // The details screen receives the row's code under "RedBagCode" and its id
                    // under "TurnId".
                    intent.putExtra("RedBagCode",data.get(position).getCode());
                  intent.putExtra("TurnId",data.get(position).getId());
                    startActivity(intent);
            }
        });
        redBagListRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage is not changed here because the last successful response already
                // advanced it to the next page; the statistics request is sent again as well.
                newWork();
            }
        });
        redBagListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the list callback clear data before adding, so a refresh
                // replaces the list instead of appending a duplicate first page.
                currentPage=1;
                newWork();
            }
        });
    }

    private void newWork() {
        // Refetches the header figures on every load; a false status shows the server message as a
        // toast and leaves the header unchanged.
        OkGo.<String>get("https://test.shop.example/api/v1/redbags/mystatistics").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RedBagMyStatisticsBean redBagMyStatisticsBean = JSON.parseObject(response.body(), RedBagMyStatisticsBean.class);
                if (redBagMyStatisticsBean.isStatus()){
                    Glide.with(RedBagListActivity.this).load(redBagMyStatisticsBean.getData().getUser_img()).into(imgUser);
                    redBagAll.setText("¥"+redBagMyStatisticsBean.getData().getBounty());
                    redBagBest.setText(redBagMyStatisticsBean.getData().getBest()+"");
                    redBagCount.setText(redBagMyStatisticsBean.getData().getCount()+"");
                    // The blank placeholder appears only when the server reports a count of 0,
                    // whatever the list request returns.
                    redBagListBlank.setVisibility(redBagMyStatisticsBean.getData().getCount()==0?View.VISIBLE:View.GONE);
                }else {
                    ToastUtil.showShortToast(redBagMyStatisticsBean.getMsg());
                }

            }
        });
        OkGo.<String>get("https://test.shop.example/api/v1/redbags/mylist")
                .params("page",currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("我的红包",response.body());
                        redBagsMyListBean = JSON.parseObject(response.body(), RedBagsMyListBean.class);
                        // Both indicators are finished with the status flag, because this one
                        // callback serves both refresh and load-more.
                        redBagListRefresh.finishLoadMore(redBagsMyListBean.isStatus());
                        redBagListRefresh.finishRefresh(redBagsMyListBean.isStatus());
                        if (redBagsMyListBean.isStatus()){

                            if (currentPage==1){
                                data.clear();
                            }
                            // Appends the page's items; after a page-1 clear this gives the fresh
                            // first page, and otherwise it extends the list.
                            data.addAll(redBagsMyListBean.getData().getData());
                            redBagListAdapter.replaceData(data);
                            // Load-more turns off once the page just loaded is the last; for
                            // example, with last_page 3, after page 1 it stays on and currentPage
                            // becomes 2, and after page 3 it turns off and currentPage becomes 4.
                            redBagListRefresh.setEnableLoadMore(currentPage>=redBagsMyListBean.getData().getLast_page()?false:true);
                            // This runs only on success, so a failed page is requested again on
                            // the next load-more.
                            currentPage++;
                        }else {
                            ToastUtil.showShortToast(redBagsMyListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error both indicators stop as failed, while data and
                        // currentPage stay as they were.
                        redBagListRefresh.finishRefresh(false);
                        redBagListRefresh.finishLoadMore(false);
                    }
                });
    }


    @OnClick(R.id.red_bag_list_back)
    public void onViewClicked() {
        // Rapid repeat taps return early without closing the screen.
        if (OnClickUtil.isTooFast())return;

        finish();
    }

    /**
     * Posts the selected bag's code, searches the returned list for the entry with the same order
     * id, and opens the details screen with the whole response and that index. The loop does not
     * break, so the last matching entry wins. A bag with no order id matches the last entry that
     * also has none. Otherwise, an entry matches when its order id contains the selected one as a
     * substring; for example, for "12" against ["123", "512"], both match and the result is 1.
     */
    private void lookRedBag( final int position) {
        OkGo.<String>post("https://test.shop.example/api/v1/redbags/list").params("code",data.get(position).getCode()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RedBagListBean redBagListBean = JSON.parseObject(response.body(), RedBagListBean.class);
                LogUtils.d("hongbao",response.body());
                if (redBagListBean.isStatus()){
                    List<RedBagListBean.DataBean.ListBean> list = redBagListBean.getData().getList();
                    // Find the entry whose order id matches the selected red bag's order
                    for (int i = 0; i < list.size(); i++) {
                        if (data.get(position).getOrder_id()==null||data.get(position).getOrder_id().isEmpty()){
                            if (list.get(i).getOrder_id()==null||list.get(i).getOrder_id().isEmpty()){
                                lookRedPosition=i;
                            }
                        }else {
                            if (list.get(i).getOrder_id().contains(String.valueOf(data.get(position).getOrder_id()))){
                                lookRedPosition=i;
                            }
                        }
                    }
                    LogUtils.d("lookRedPosition",lookRedPosition+"----"+position);
                    LogUtils.d("lookRedPosition",list.get(position).getOrder_id()+"-------");
                    Intent intent = new Intent(RedBagListActivity.this,RedBagDetailsActivity.class);
                    intent.putExtra("OrderLookRedBag",redBagListBean);
                    intent.putExtra("LookRedPosition",lookRedPosition);
                    startActivity(intent);
                }else {
                    ToastUtil.showShortToast(redBagListBean.getMsg());
                }
            }

        });
    }

}
