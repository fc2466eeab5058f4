/*
 * Shows after-sale goods either for one order, when the launching Intent carries a non-zero
 * "orderId", or across all orders page by page when it does not. onCreate binds the views,
 * configures both lists and attaches a single adapter over the shared allGoodsListData list. Loads
 * run from onResume and from the refresh and load-more listeners. In the all-orders mode, each
 * entry from the paged response is converted by getReturnBean into the per-order entry type, so
 * one adapter can display both modes. currentPage, index and the isRefresh/isLoadMore flags are
 * shared between these callbacks, and the adapter's timers are cancelled on refresh, pause and
 * destroy.
 */
package com.example.maidumall.afterSale.controller;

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
import com.example.maidumall.R;
import com.example.maidumall.afterSale.model.AfterSaleOrderGoodsListBean;
import com.example.maidumall.afterSale.model.AllAfterSaleGoodsBean;
import com.example.maidumall.afterSale.model.OrderApplyAfterSaleListAdapter;
import com.example.maidumall.afterSale.model.OrderNoApplyAfterSaleAdapter;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesGoodsListActivity extends BaseActivity {

    @BindView(R.id.order_after_sales_back)
    ImageView orderAfterSalesBack;
    @BindView(R.id.order_apply_after_rec)
    RecyclerView orderApplyAfterRec;
    @BindView(R.id.order_after_sales_brand_name)
    TextView orderAfterSalesBrandName;
    @BindView(R.id.order_no_apply_after_rec)
    RecyclerView orderNoApplyAfterRec;
    @BindView(R.id.line_unreturn_title)
    LinearLayout lineUnreturnTitle;
    @BindView(R.id.line_unreturn_all)
    LinearLayout lineUnreturnAll;
    @BindView(R.id.line_brand)
    LinearLayout lineBrand;
    @BindView(R.id.after_sales_goods_more)
    TextView afterSalesGoodsMore;
    @BindView(R.id.after_sales_goods_refresh)
    SmartRefreshLayout afterSalesGoodsRefresh;

    OrderApplyAfterSaleListAdapter orderApplyAfterSaleAdapter;
    OrderNoApplyAfterSaleAdapter orderNoApplyAfterSaleAdapter;
    AfterSaleOrderGoodsListBean afterSaleOrderGoodsListBean;
    AllAfterSaleGoodsBean allAfterSaleGoodsBean;
    /**
     * 0 selects the all-orders mode; any other value is sent as "order_id" to the per-order
     * request.
     */
    int orderId;

    /**
     * Backing list of the returns adapter; the all-orders loads change it in place, while the
     * per-order load replaces it with the list from the response.
     */
    List<AfterSaleOrderGoodsListBean.DataBean.ReturnsBean> allGoodsListData=new ArrayList<>();
    /**
     * Number of the next page to request in the all-orders mode; it is reset to 1 on
     * pull-to-refresh and set to one past the last page loaded.
     */
    private int currentPage = 1;
    /**
     * Set by a successful all-orders load and consumed by the refresh listener, which then
     * finishes the refresh indicator and clears it; isLoadMore does the same for load-more.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    AfterSaleOrderGoodsListBean.DataBean.ReturnsBean returnsBean;

    /**
     * Position of the entry last opened in the details screen, or -1 if none; onResume uses it to
     * reload just that entry.
     */
    private int index=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_goods_list);
        ButterKnife.bind(this);

        // initData creates the adapter that initEvent attaches a click listener to, so initEvent
        // must run after initData.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        loadAndRefresh();
        orderApplyAfterSaleAdapter.setOnItemClickListener(new OrderApplyAfterSaleListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int layoutPosition) {
                // The position is remembered so that onResume can refresh this one row after the
                // details screen closes.
                index=layoutPosition;
                Intent intent = new Intent(AfterSalesGoodsListActivity.this, AfterSaleDetailsActivity.class);
                intent.putExtra("returnId", allGoodsListData.get(layoutPosition).getReturn_info().getReturn_id());
                startActivityForResult(intent,1);
            }
        });
    }

    private void initData() {
        // A missing extra yields 0, which means the all-orders mode.
        orderId=getIntent().getIntExtra("orderId", 0);
        orderApplyAfterSaleAdapter = new OrderApplyAfterSaleListAdapter(this, allGoodsListData);
        orderApplyAfterRec.setAdapter(orderApplyAfterSaleAdapter);
        // Only the all-orders mode starts loading here; the per-order list is requested in
        // onResume, which runs after onCreate.
        if(orderId==0){
            getAllGoodsListData();
        }
    }

    private void initView() {
        // Passes 20 to MyUtil.setTouchDelegate for the back button, which is the only view with a
        // click handler.
        MyUtil.setTouchDelegate(orderAfterSalesBack,20);
        orderApplyAfterRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderNoApplyAfterRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling and touch-mode focus turned off, neither list scrolls or takes
        // focus on its own.
        orderApplyAfterRec.setNestedScrollingEnabled(false);
        orderNoApplyAfterRec.setNestedScrollingEnabled(false);
        orderApplyAfterRec.setFocusableInTouchMode(false);
        orderNoApplyAfterRec.setFocusableInTouchMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding the rows starts again the countdowns that onPause cancelled.
        orderApplyAfterSaleAdapter.notifyDataSetChanged();
        if(orderId==0){
            // After returning from the details screen, only the page that holds the opened entry
            // is requested, not the whole list.
            if(index!=-1){
                // Reload only the page (20 items) holding the item opened in the details screen
                int page=(int)Math.ceil(((index+1)/20.0));
                OkGo.<String>get("https://test.mall.example/api/v1/aftersale/products")
                        .params("page",page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                allAfterSaleGoodsBean=JSON.parseObject(response.body(), AllAfterSaleGoodsBean.class);
                                if(allAfterSaleGoodsBean.isStatus()){
                                    // The old entry is swapped for a fresh one at the same
                                    // position. For example, with index 45 the page is
                                    // ceil(46/20.0) = 3, and index%20 = 5 selects the sixth entry
                                    // of that page, which is position 45 of the combined list.
                                    // index is not reset, so every later resume repeats this
                                    // reload.
                                    allGoodsListData.remove(index);
                                    AllAfterSaleGoodsBean.DataBeanX.DataBean dataBean = allAfterSaleGoodsBean.getData().getData().get(index%20);
                                    AfterSaleOrderGoodsListBean.DataBean.ReturnsBean returns = getReturnBean(dataBean);
                                    allGoodsListData.add(index,returns);
                                    orderApplyAfterSaleAdapter.notifyItemChanged(index);
                                }else {
                                    ToastUtil.showShortToast(allAfterSaleGoodsBean.getMsg());
                                }
                            }
                        });
            }else {
                // No entry was opened, so page 1 is reloaded and replaces the list, and
                // currentPage becomes 2 so that the next load-more asks for page 2.
                currentPage=1;
                OkGo.<String>get("https://test.mall.example/api/v1/aftersale/products")
                        .params("page",currentPage)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                allAfterSaleGoodsBean=JSON.parseObject(response.body(), AllAfterSaleGoodsBean.class);
                                if(allAfterSaleGoodsBean.isStatus()){
                                    allGoodsListData.clear();
                                    for (AllAfterSaleGoodsBean.DataBeanX.DataBean dataBean : allAfterSaleGoodsBean.getData().getData()) {
                                        AfterSaleOrderGoodsListBean.DataBean.ReturnsBean returns = getReturnBean(dataBean);
                                        allGoodsListData.add(returns);
                                    }
                                    orderApplyAfterSaleAdapter.notifyDataSetChanged();
                                    currentPage=2;
                                }else {
                                    ToastUtil.showShortToast(allAfterSaleGoodsBean.getMsg());
                                }
                            }
                        });
            }
        }else {
            getOrderGoodsList();
        }
    }

    private void getOrderGoodsList() {
        // Per-order mode receives returned and unreturned goods in one response, with no page
        // parameter.
        OkGo.<String>get("https://test.mall.example/api/v1/aftersale/order_products")
                .params("order_id",orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("afterSale",response.body());
                        afterSaleOrderGoodsListBean=JSON.parseObject(response.body(), AfterSaleOrderGoodsListBean.class);
                        // Both indicators are finished with the response status, because this
                        // request serves both pull-to-refresh and load-more.
                        afterSalesGoodsRefresh.finishRefresh(afterSaleOrderGoodsListBean.isStatus());
                        afterSalesGoodsRefresh.finishLoadMore(afterSaleOrderGoodsListBean.isStatus());
                        if(afterSaleOrderGoodsListBean.isStatus()){
                            currentPage++;
                            // The field now points at the response's list, so item clicks read
                            // positions from this new list.
                            allGoodsListData=afterSaleOrderGoodsListBean.getData().getReturns();
                            orderApplyAfterSaleAdapter.replaceData(allGoodsListData);
                            orderNoApplyAfterSaleAdapter = new OrderNoApplyAfterSaleAdapter(AfterSalesGoodsListActivity.this, afterSaleOrderGoodsListBean.getData().getUnreturns());
                            // When there are no returned goods, the returns list and the
                            // unreturned-goods title are both hidden.
                            if(afterSaleOrderGoodsListBean.getData().getReturns().size()==0){
                                lineUnreturnTitle.setVisibility(View.GONE);
                                orderApplyAfterRec.setVisibility(View.GONE);
                            }else {
                                orderApplyAfterRec.setVisibility(View.VISIBLE);
                                lineUnreturnTitle.setVisibility(View.VISIBLE);
                                orderApplyAfterRec.setAdapter(orderApplyAfterSaleAdapter);
                            }
                            // When there are no unreturned goods, their whole block and its title
                            // are hidden, even if the returns branch made the title visible.
                            if(afterSaleOrderGoodsListBean.getData().getUnreturns().size()==0){
                                lineUnreturnAll.setVisibility(View.GONE);
                                lineUnreturnTitle.setVisibility(View.GONE);
                            }
                            orderNoApplyAfterRec.setAdapter(orderNoApplyAfterSaleAdapter);
                        }else {
                            ToastUtil.showShortToast(afterSaleOrderGoodsListBean.getMsg());
                        }
                    }
                });
    }

    private void getAllGoodsListData() {
        // The all-orders mode shows only the returns list and hides the unreturned-goods block,
        // its title and the no-more text.
        orderApplyAfterRec.setVisibility(View.VISIBLE);
        lineUnreturnAll.setVisibility(View.GONE);
        lineUnreturnTitle.setVisibility(View.GONE);
        afterSalesGoodsMore.setVisibility(View.GONE);
        // The page number is captured when the request starts, so the callback clears and advances
        // based on the page actually requested.
        final int page=currentPage;
        OkGo.<String>get("https://test.mall.example/api/v1/aftersale/products")
                .params("page",currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("AllGoodsListData",response.body());
                        allAfterSaleGoodsBean=JSON.parseObject(response.body(), AllAfterSaleGoodsBean.class);
                        afterSalesGoodsRefresh.finishRefresh(allAfterSaleGoodsBean.isStatus());
                        afterSalesGoodsRefresh.finishLoadMore(allAfterSaleGoodsBean.isStatus());
                        if(allAfterSaleGoodsBean.isStatus()){
                            // A response for page 1 replaces the list, while later pages are
                            // appended.
                            if(page==1){
                                allGoodsListData.clear();
                            }
                            for (AllAfterSaleGoodsBean.DataBeanX.DataBean dataBean : allAfterSaleGoodsBean.getData().getData()) {
                                AfterSaleOrderGoodsListBean.DataBean.ReturnsBean returnBean = getReturnBean(dataBean);
                                allGoodsListData.add(returnBean);
                            }
                            orderApplyAfterSaleAdapter.replaceData(allGoodsListData);
                            // For example, after page 2 loads, currentPage becomes 3.
                            currentPage=page+1;
                            // Marks that a load has succeeded, so the next refresh or load-more
                            // trigger finishes its indicator at once.
                            isRefresh = true;
                            isLoadMore = true;
                        }else {
                            ToastUtil.showShortToast(allAfterSaleGoodsBean.getMsg());
                        }

                    }
                });
    }

    /**
     * 适配方法,将AllAfterSaleGoodsBean中的returnInfo转成 AfterSaleOrderGoodsListBean的returnInfo
     * 方法体中有所缺省参数
     */
    private AfterSaleOrderGoodsListBean.DataBean.ReturnsBean getReturnBean(AllAfterSaleGoodsBean.DataBeanX.DataBean dataBean) {
        // Arguments are positional and must follow the constructor's parameter order; the fourth
        // argument is fixed at 0 and the tenth at "" because the list-wide response does not
        // provide them.
        AllAfterSaleGoodsBean.DataBeanX.DataBean.ReturnInfoBean return_info = dataBean.getReturn_info();
        AfterSaleOrderGoodsListBean.DataBean.ReturnsBean.ReturnInfoBean returnInfo = new AfterSaleOrderGoodsListBean.DataBean.ReturnsBean.ReturnInfoBean(
                return_info.getReturn_id(),
                return_info.getDetails_id(),
                return_info.getReturn_type(),
                Integer.valueOf(0),
                return_info.getReturn_status_supplier(),
                return_info.getReturn_code_number(),
                return_info.getReturn_num(),
                return_info.getIs_baihui(),
                return_info.getReturn_callback(),
                "",
                return_info.getReturn_update_time(),
                return_info.getResidue_time(),
                return_info.getTime_returns(),
                return_info.getReplace_goods_resend_logistics(),
                return_info.getReplace_goods_resend_waybill_code_number(),
                return_info.getReplace_goods_resend_waybill_logistics_code(),
                return_info.getReplace_goods_address(),
                return_info.getReplace_goods_province_name(),
                return_info.getReplace_goods_city_name(),
                return_info.getReplace_goods_area_name(),
                return_info.getReturn_goods_waybill_logistics(),
                return_info.getReturn_goods_waybill_code_number(),
                return_info.getReturn_goods_waybill_logistics_code());
        // The fourth product-level argument is likewise fixed at 0.
        return new AfterSaleOrderGoodsListBean.DataBean.ReturnsBean(
                dataBean.getDetails_id(),
                dataBean.getProduct_id(),
                dataBean.getExtendid(),
                0,
                dataBean.getPname(),
                dataBean.getThumbnail(),
                dataBean.getBrand_name(),
                dataBean.getPrice_real(),
                returnInfo,
                dataBean.getAttr());
    }

    /**
     * Both listeners choose the request by mode: in the all-orders mode they page through the
     * list, and in the per-order mode they reload the whole order.
     */
    private void loadAndRefresh() {
        afterSalesGoodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // The countdown timers of the rows on screen are stopped before the list is
                // rebuilt.
                orderApplyAfterSaleAdapter.timerCancel();
                if(orderId==0){
                    getAllGoodsListData();
                }else {
                    getOrderGoodsList();
                }
                // The request just sent has not been answered yet, so this flag shows an earlier
                // successful load, not the current one.
                if (isRefresh){
                    refreshlayout.finishRefresh();
                    isRefresh=false;
                }

            }
        });

        afterSalesGoodsRefresh.setOnLoadMoreListener(refreshlayout -> {
            if(orderId==0){
                // This relies on allAfterSaleGoodsBean having been set by an earlier response. For
                // example, with last_page 3, once page 3 has loaded currentPage is 4, so loading
                // stops and the no-more text is shown.
                if(currentPage>allAfterSaleGoodsBean.getData().getLast_page()){
                    refreshlayout.finishLoadMore();
                    afterSalesGoodsMore.setVisibility(View.VISIBLE);
                }else {
                    getAllGoodsListData();
                }
            }else {
                getOrderGoodsList();
            }
            if(isLoadMore){
                refreshlayout.finishLoadMore();
                isLoadMore=false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The row countdowns are stopped while the screen is hidden, and onResume rebinds the
        // rows.
        orderApplyAfterSaleAdapter.timerCancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderApplyAfterSaleAdapter.timerCancel();
    }

    @OnClick(R.id.order_after_sales_back)
    public void onViewClicked() {
        // Taps that come too quickly after the previous one are ignored.
        if(OnClickUtil.isTooFast())
            return;
        finish();
    }
}
