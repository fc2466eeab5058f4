/*
 * Shows one balance-lock record passed in by intent and lists the orders tied to its trade number.
 * onCreate binds views and reads the record, and only when it is present does it fill the header
 * fields in initView and request the related order numbers in initData. initView derives the sign
 * shown before the amount from the pay mode. initData's callback builds an OrderIdAdapter whose
 * taps open OrderDetailsActivity with that order's number. With no record in the intent, the
 * screen keeps its layout defaults and makes no request.
 */
package com.example.maidumall.mine.controller;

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
import com.example.maidumall.mine.model.GetOrderIdBean;
import com.example.maidumall.mine.model.LockMoneyBean;
import com.example.maidumall.mine.model.OrderIdAdapter;
import com.example.maidumall.order.controller.OrderDetailsActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

public class LockMoneyDetailsActivity extends BaseActivity {
    @BindView(R.id.lock_money_details_back)
    ImageView lockMoneyDetailsBack;
    @BindView(R.id.lock_money_name_details)
    TextView lockMoneyNameDetails;
    @BindView(R.id.lock_money_details_price)
    TextView lockMoneyDetailsPrice;
    @BindView(R.id.lock_money_name)
    TextView lockMoneyName;
    @BindView(R.id.lock_money_time)
    TextView lockMoneyTime;
    @BindView(R.id.lock_money_money)
    TextView lockMoneyMoney;
    @BindView(R.id.transaction_number)
    TextView transactionNumber;
    @BindView(R.id.order_lock_rec)
    RecyclerView orderLockRec;
    @BindView(R.id.order_lock_name)
    TextView orderLockName;
    @BindView(R.id.line_lock_order)
    LinearLayout lineLockOrder;



    /**
     * Record read from the intent extra lockMoneyData; both initView and initData read it, so they
     * run only after the null check.
     */
    LockMoneyBean.DataBeanX.DataBean lockMoneyData;
    /**
     * Pay modes whose amount is shown with a plus sign; any other mode gets a minus.
     */
    private int[] type = {2, 3, 4, 5, 6,7,8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_money_details);
        ButterKnife.bind(this);
        lockMoneyData = (LockMoneyBean.DataBeanX.DataBean) getIntent().getSerializableExtra("lockMoneyData");
        if (lockMoneyData!=null){
            initView();
            initData();
        }

    }

    private void initData() {
        GetRequest<String> trade_no = OkGo.<String>get("https://test.shop.example/api/v1/order/get_order_number")
                .params("trade_no", lockMoneyData.getTrade_no());

        trade_no.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("trade", response.body());
                LogUtils.d("getTrade_no",""+lockMoneyData.getTrade_no());
                GetOrderIdBean getOrderIdBean = JSON.parseObject(response.body(), GetOrderIdBean.class);
                if (getOrderIdBean.isStatus()) {
                    List<GetOrderIdBean.DataBean> data = getOrderIdBean.getData();
                    // An empty result hides the whole order section; the adapter is still
                    // attached, just over an empty list.
                    if (data.size()==0){
                        lineLockOrder.setVisibility(View.GONE);
                    }else{
                        LogUtils.d("hongbao", data.get(0).toString()+data.size());
                    }
                    OrderIdAdapter orderIdAdapter = new OrderIdAdapter(LockMoneyDetailsActivity.this, data);
                    orderLockRec.setAdapter(orderIdAdapter);
                    orderLockRec.setLayoutManager(new LinearLayoutManager(LockMoneyDetailsActivity.this,LinearLayoutManager.VERTICAL,false));
                    orderIdAdapter.setOnItemClickListener(new OrderIdAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            // The handler reads from the same list the adapter was built with, so
                            // position maps to the tapped order.
                            IntentUtil.get().goActivityPut(LockMoneyDetailsActivity.this, OrderDetailsActivity.class,
                                    "order_number",data.get(position).getOrder_number());
                        }
                    });
                }
            }
        });
    }


    /**
     * Set while initView scans type; it starts false and is only ever set to true.
     */
    boolean isAdd = false;

    private void initView() {
        MyUtil.setTouchDelegate(lockMoneyDetailsBack, 20);
        lockMoneyName.setText(lockMoneyData.getPayName(lockMoneyData.getPay_mode()));
        lockMoneyNameDetails.setText(lockMoneyData.getPayName(lockMoneyData.getPay_mode()));
        // addtime is in seconds and millis2String expects milliseconds; the L suffix makes the
        // product long, so a value such as 3000000 becomes 3000000000 instead of wrapping past the
        // int limit of 2147483647.
        lockMoneyTime.setText(TimeUtils.millis2String(lockMoneyData.getAddtime()*1000L));
        lockMoneyMoney.setText("¥" + lockMoneyData.getMoney_now());
        transactionNumber.setText(lockMoneyData.getTrade_no());
        // Pay mode 3 swaps the order heading text before the list loads.
        if (lockMoneyData.getPay_mode()==3) {
            orderLockName.setText("服务单号");
        }
        // Example: pay_mode 5 matches an entry, so the price shows as +price; pay_mode 1 matches
        // none and shows -price.
        for (int i : type) {
            if (i == lockMoneyData.getPay_mode()){
                isAdd = true;
            }
        }
        if (isAdd) {
            lockMoneyDetailsPrice.setText("+"+lockMoneyData.getPrice());
        }else{
            lockMoneyDetailsPrice.setText("-"+lockMoneyData.getPrice());
        }




    }

    @OnClick({R.id.lock_money_details_back, R.id.lock_money_name_details})
    public void onViewClicked(View view) {
        // Returns early when OnClickUtil.isTooFast() reports true, ignoring the tap.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        // Both bound ids land here; only the back icon has a case, so a tap on the name row does
        // nothing further.
        switch (view.getId()) {
            case R.id.lock_money_details_back:
                finish();
                break;
        }
    }
}
