/*
 * Shows the result screen after a payment: the amount, the payment methods used, a home button
 * whose action depends on the isRed flag, and a two-column list of hot goods. onCreate first binds
 * the views and sets up the fading header. It then reads the order ids, the order number and a
 * payment record from the launching Intent and fills the labels. Finally it fires two network
 * requests: one fills the goods list and the other caches user info. isRed is first derived from
 * the payment record's multiple. On each resume it is overridden by a stored boolean keyed by the
 * order id list, when one exists.
 */
package com.example.maidumall.pay.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.home.model.HomeHotBean;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.order.controller.OrderListActivity;
import com.example.maidumall.pay.model.PayQueryBean;
import com.example.maidumall.shopcar.model.ShopHotAdapter;
import com.example.maidumall.view.FadingScrollView;
import com.google.common.base.Joiner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PayFinishActivity extends BaseActivity {


    @BindView(R.id.pay_success)
    TextView paySuccess;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.pay_btn_home)
    Button payBtnHome;
    @BindView(R.id.pay_btn_order)
    Button payBtnOrder;
    @BindView(R.id.pay_hot_rec)
    RecyclerView payHotRec;
    @BindView(R.id.pay_finish_title)
    RelativeLayout finishTitle;
    @BindView(R.id.finish_scroll)
    FadingScrollView finishScroll;
    ShopHotAdapter shopHotAdapter;
    /**
     * When true, a tap on the home button calls popUpRed. When false, the tap opens MainActivity
     * and closes this screen.
     */
    private boolean isRed;

    /**
     * initData replaces this with the Intent's list. Its toString, for example "[12, 34]" for ids
     * 12 and 34, is the preference key onResume reads.
     */
    private ArrayList<Integer> orderIds = new ArrayList<>();
    List<String> payTypeList = new ArrayList<>();
    String price, redMoney, order_no;
    /**
     * Copied from the payment record's active multiple. It stays 0 when no record was passed,
     * which makes isRed false.
     */
    private int redMultiple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_finish);
        // Views must be bound before initView and initDataView write to them.
        ButterKnife.bind(this);
        initView();
        initData();
        netWork();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so a stored value for this order list replaces the isRed
        // computed in initDataView, and the label is refreshed to match. With no stored key, the
        // earlier value stays.
        if (SPUtils.contains(this, orderIds.toString())) {
            isRed = SPUtils.getValue(this, orderIds.toString(), Boolean.class);
            payBtnHome.setText(isRed ? "继续抢红包" : "返回首页");
        }
    }

    private void initView() {
        // The header starts fully transparent; FadingScrollView then changes its visibility as the
        // page scrolls.
        finishTitle.setAlpha(0);
        finishScroll.setFadingView(finishTitle);//头部会动态显示和隐藏
        finishScroll.setFadingHeightView(payPrice);//修改渐变的控件高度
    }

    private void initData() {
        orderIds = getIntent().getIntegerArrayListExtra("orderIds");
        order_no = getIntent().getStringExtra("order_no");
        PayQueryBean.DataBean dataBean = (PayQueryBean.DataBean) getIntent().getSerializableExtra("PayQueryBean");
        // Each known payment code adds one display label and any other code adds nothing. For
        // codes A2 then W2, payTypeList ends with two labels in that order.
        if (dataBean != null && dataBean.getPay_type() != null)
            for (String payType : dataBean.getPay_type()) {
                switch (payType) {
                    case "A2":
                        payTypeList.add("支付宝支付");
                        break;
                    case "C2":
                        payTypeList.add("银行卡支付");
                        break;
                    case "U2":
                        payTypeList.add("代金券支付");
                        break;
                    case "W2":
                        payTypeList.add("微信支付");
                        break;
                }
            }
        // Without a payment record, price stays null and redMultiple stays 0.
        if (dataBean != null) {
            price = dataBean.getMoney();
            redMultiple = dataBean.getActive().getMultiple();
            redMoney = dataBean.getActive().getRed_money();
        }
        initDataView();
    }

    private void initDataView() {
        // A multiple of 1 or more sets isRed and calls popUpRed with 500 as its first argument; 0
        // or a negative value clears it. For example, multiple 2 gives true and 0 gives false.
        if (redMultiple < 1) {
            isRed = false;
        } else {
            isRed = true;
            IntentUtil.get().popUpRed(500, this, orderIds, order_no);//弹出红包
        }
        payBtnHome.setText(isRed ? "继续抢红包" : "返回首页");
        // Joiner puts a comma between labels, so two labels become "first,second" and an empty
        // list gives an empty string.
        payWay.setText(Joiner.on(",").join(payTypeList));
        payPrice.setText(StringUtils.changTVsize("¥" + price));
    }

    private void netWork() {
        // The two requests are independent and their callbacks may finish in either order. Only
        // onSuccess is handled, so a failed request leaves the list unset or the cache unchanged.
        OkGo.<String>get("https://test.shop.example/api/v1/home/get_hot")
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HomeHotBean homeHotBean = JSON.parseObject(response.body(), HomeHotBean.class);
                        // The nested data is serialized and parsed again to get a typed list of
                        // items for the adapter.
                        List<HomeHotBean.DataBeanX.DataBean> dataBeans = JSON.parseArray(JSON.toJSONString(homeHotBean.getData().getData()), HomeHotBean.DataBeanX.DataBean.class);
                        setPayHot(dataBeans);
                    }
                });

        OkGo.<String>get("https://test.shop.example/api/v1/user/get_userinfo")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfoBean info = JSON.parseObject(response.body(), UserInfoBean.class);
                        // The parsed response is saved in preferences under the key UserInfo.
                        SPUtils.setObject(PayFinishActivity.this, "UserInfo", info);
                    }
                });
    }

    private void setPayHot(final List<HomeHotBean.DataBeanX.DataBean> dataBeans) {
        shopHotAdapter = new ShopHotAdapter(this, dataBeans);
        payHotRec.setAdapter(shopHotAdapter);
        // Together with nested scrolling turned off, this leaves scrolling to the enclosing
        // FadingScrollView rather than the list.
        payHotRec.setFocusable(false);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        payHotRec.setNestedScrollingEnabled(false);
        // Lets the staggered layout move items between its two columns to close gaps left by items
        // of different heights.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        payHotRec.setLayoutManager(manager);
        shopHotAdapter.setOnItemClickListener(new ShopHotAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(PayFinishActivity.this, GoodsDetailsActivity.class);
                // position indexes the same list the adapter was built with, so the clicked item's
                // shop code and extend id are passed to the details screen.
                intent.putExtra("shopCode", dataBeans.get(position).getShopcode());
                intent.putExtra("extendId", dataBeans.get(position).getExtendid());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.pay_btn_home, R.id.pay_btn_order, R.id.pay_finish_back_top})
    public void onViewClicked(View view) {
        // For pay_btn_home, the same flag chosen in initDataView or onResume decides the action:
        // popUpRed again with 0 instead of 500, or MainActivity followed by finish.
        switch (view.getId()) {
            case R.id.pay_btn_home:
                if (isRed) {
                    IntentUtil.get().popUpRed(0, this, orderIds, order_no);//弹出红包
                } else {
                    IntentUtil.get().goActivity(this, MainActivity.class);
                    finish();
                }
                break;
            case R.id.pay_btn_order:
                IntentUtil.get().goActivity(this, OrderListActivity.class);
                break;
            case R.id.pay_finish_back:
                finish();
                break;
            case R.id.pay_finish_back_top:
                finish();
                break;
        }
    }
}
