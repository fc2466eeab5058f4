/*
 * Shows the remark entries of a single order, whose id comes from the launching intent as
 * order_id. initData runs once from onCreate. With a non-zero id it fetches that order's remark
 * data and, when the status is true, sets a new adapter and a vertical layout manager on the list.
 * With a missing or zero id no request is made and the list stays empty. The back icon closes the
 * screen.
 */
package com.example.maidumall.remark.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import com.example.maidumall.remark.model.EvaluateOrderAdapter;
import com.example.maidumall.remark.model.EvaluationOrderBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

//一个订单下的评论中心
public class EvaluateOrderActivity
        extends BaseActivity {
    @BindView(R.id.evaluate_order_back)
    ImageView evaluateOrderBack;
    @BindView(R.id.evaluate_order_rec)
    RecyclerView evaluateOrderRec;
    @BindView(R.id.all_evaluate)
    Button allEvaluate;


    /**
     * 0 stands for no order, and it is also the default that getIntExtra returns when the extra is
     * absent.
     */
    int order_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_order);
        ButterKnife.bind(this);
        MyUtil.setTouchDelegate(evaluateOrderBack, 20);
        initData();
    }

    private void initData() {
        order_id = getIntent().getIntExtra("order_id",0);
        if (order_id != 0){
            //请求网络
            OkGo.<String>get("https://api.shop.example/api/v1/order/remark_list_from_order")
                    .params("order_id",order_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The raw body is logged under the tag pingjia before parsing.
                            LogUtils.d("pingjia",response.body());
                            EvaluationOrderBean bean = JSON.parseObject(response.body(), EvaluationOrderBean.class);
                            // When status is false, no adapter is set and the list shows nothing.
                            if (bean.isStatus()){
                                EvaluationOrderBean.DataBean data = bean.getData();
                                // The adapter gets the whole DataBean of the response rather than
                                // a list, and a new adapter is built for each response.
                                EvaluateOrderAdapter adapter = new EvaluateOrderAdapter(EvaluateOrderActivity.this, data);
                                evaluateOrderRec.setAdapter(adapter);
                                evaluateOrderRec.setLayoutManager(new LinearLayoutManager(EvaluateOrderActivity.this,LinearLayoutManager.VERTICAL,false));
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.evaluate_order_back, R.id.all_evaluate})
    public void onViewClicked(View view) {
        // Clicks that OnClickUtil reports as too fast are ignored.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.evaluate_order_back:
                finish();
                break;
        }
    }
}
