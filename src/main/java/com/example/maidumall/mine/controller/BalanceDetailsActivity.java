/*
 * Shows one balance record, passed in through the intent, with its name, time, signed amount and
 * transaction number. onCreate reads the record, fills the views from it, and then asks the server
 * for the order numbers tied to its trade number. When that list is not empty, it is shown and
 * each row opens the order details screen. For pay modes 2 and 4, tapping the transaction number
 * fetches red bag details and opens the red bag screen.
 */
package com.example.maidumall.mine.controller;

import android.content.Intent;
import android.graphics.Color;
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
import com.blankj.utilcode.util.TimeUtils;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.mine.model.BalanceDetailsBean;
import com.example.maidumall.mine.model.GetOrderIdBean;
import com.example.maidumall.mine.model.OrderIdAdapter;
import com.example.maidumall.order.controller.OrderDetailsActivity;
import com.example.maidumall.redBag.controller.RedBagDetailsActivity;
import com.example.maidumall.redBag.model.RedBagDetailsBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BalanceDetailsActivity extends BaseActivity {

    /**
     * Null when the intent has no "balanceData" extra; in that case no view is filled and no
     * request is made.
     */
    BalanceDetailsBean.DataBeanX.DataBean balanceData;
    @BindView(R.id.balance_details_back)
    ImageView balanceDetailsBack;
    @BindView(R.id.tv_name_details)
    TextView tvNameDetails;
    @BindView(R.id.tv_price_details)
    TextView tvPriceDetails;
    @BindView(R.id.balance_name)
    TextView balanceName;
    @BindView(R.id.balance_details_time)
    TextView balanceDetailsTime;
    @BindView(R.id.balance_money)
    TextView balanceMoney;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_rec)
    RecyclerView orderRec;
    @BindView(R.id.transaction_number)
    TextView transactionNumber;

    /**
     * Pay modes treated as income: a record with one of these modes gets a plus sign, and every
     * other mode gets a minus.
     */
    private int[] type = {2, 3, 5, 6, 7};
    @BindView(R.id.line_order)
    LinearLayout lineOrder;
    /**
     * Only initView's loop sets this; it is never reset, and it picks the sign of the price.
     */
    boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_details);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the extra is missing; an object of another type
        // would make this cast throw.
        balanceData = (BalanceDetailsBean.DataBeanX.DataBean) getIntent().getSerializableExtra("balanceData");
        if (balanceData!=null){
            initView();
        }
        // initData repeats the null check and also needs a non-null trade_no, so calling it
        // unconditionally sends no request when either is missing.
        initData();
    }

    private void initData() {
        if (balanceData!=null && balanceData.getTrade_no()!=null){
            // 奖金详情订单号
            OkGo.<String>get("https://test.shop.example/api/v1/order/get_order_number")
                    .params("trade_no", balanceData.getTrade_no())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.d("trade",response.body());
                            LogUtils.d("getTrade_no",""+balanceData.getTrade_no());
                            GetOrderIdBean getOrderIdBean = JSON.parseObject(response.body(), GetOrderIdBean.class);
                            // lineOrder becomes visible only on a true status with at least one
                            // entry; otherwise it keeps the visibility set in the layout.
                            if (getOrderIdBean.isStatus()){
                                final List<GetOrderIdBean.DataBean> data = getOrderIdBean.getData();
                                if (data.size()>0){
                                    lineOrder.setVisibility(View.VISIBLE);
                                    LogUtils.d("hongbao",data.get(0).toString()+data.size());
                                    OrderIdAdapter orderIdAdapter = new OrderIdAdapter(BalanceDetailsActivity.this,data);
                                    orderRec.setAdapter(orderIdAdapter);
                                    orderRec.setLayoutManager(new LinearLayoutManager(BalanceDetailsActivity.this,LinearLayoutManager.VERTICAL,false));
                                    orderIdAdapter.setOnItemClickListener(new OrderIdAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(View view, int position) {
                                            // data is final so the listener can read it, and
                                            // position indexes the same list the adapter displays.
                                            IntentUtil.get().goActivityPut(BalanceDetailsActivity.this,
                                                    OrderDetailsActivity.class,"order_number",
                                                    data.get(position).getOrder_number());
                                        }

                                    });
                                }
                            }

                        }
                    });
        }

    }

    private void initView() {
        MyUtil.setTouchDelegate(balanceDetailsBack, 20);
        // Both labels show the same name, which getPayName derives from pay_mode.
        tvNameDetails.setText(balanceData.getPayName(balanceData.getPay_mode()));
        balanceName.setText(balanceData.getPayName(balanceData.getPay_mode()));
        // addtime is in seconds; for example 1000 becomes 1,000,000 ms. The long literal makes the
        // product a long even if getAddtime() returns an int.
        balanceDetailsTime.setText(TimeUtils.millis2String(balanceData.getAddtime() * 1000L));
        balanceMoney.setText("¥" + balanceData.getMoney_now());
        transactionNumber.setText(balanceData.getTrade_no());
        // Modes 2 and 4 relabel the number as a red bag number and recolour it; these are also the
        // only modes for which a tap in onViewClicked opens red bag details.
        if (balanceData.getPay_mode() == 2 | balanceData.getPay_mode() == 4) {
            orderName.setText("红包单号");
            transactionNumber.setTextColor(Color.parseColor("#5B6A91"));
        }
        if (balanceData.getPay_mode() == 3) {
            orderName.setText("服务单号");
        }
        // For example, pay_mode 5 matches an entry and the price shows as "+" plus the price,
        // while pay_mode 4 matches none and shows "-".
        for (int i : type) {
            if (i == balanceData.getPay_mode()) {
                isAdd = true;
            }
        }
        if (isAdd) {
            tvPriceDetails.setText("+" + balanceData.getPrice());
        } else {
            tvPriceDetails.setText("-" + balanceData.getPrice());
        }
    }

    @OnClick({R.id.balance_details_back, R.id.transaction_number})
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.balance_details_back:
                finish();
                break;
            case R.id.transaction_number:
                // balanceData is checked because the click is bound even when the extra was
                // missing.
                if (balanceData != null && (balanceData.getPay_mode() == 2 || balanceData.getPay_mode() == 4)) {
                    // trade_no is sent as the red bag code; on a true status, the returned code
                    // and id are passed to RedBagDetailsActivity.
                    OkGo.<String>post("https://test.shop.example/api/v1/redbags/detail")
                            .params("red_bag_code", balanceData.getTrade_no())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    RedBagDetailsBean redBagDetailsBean = JSON.parseObject(response.body(), RedBagDetailsBean.class);
                                    if (redBagDetailsBean.isStatus()) {
                                        Intent intent = new Intent(BalanceDetailsActivity.this, RedBagDetailsActivity.class);
                                        intent.putExtra("RedBagCode", redBagDetailsBean.getData().getCode());
                                        intent.putExtra("TurnId", redBagDetailsBean.getData().getId());
                                        BalanceDetailsActivity.this.startActivity(intent);
                                    }
                                }
                            });
                }
                break;
        }
    }
}
