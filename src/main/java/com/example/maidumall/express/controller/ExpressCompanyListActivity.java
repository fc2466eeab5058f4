/*
 * Shows the logistics companies a supplier offers and hands the tapped one back to the screen that
 * opened it. onCreate binds the views and sets up a vertical list. initData then reads supplierId
 * and requestCode from the launching Intent. A nonzero supplierId starts the server fetch, while
 * zero closes the screen with a toast. The fetch callback parses the JSON into a LogisticsBean,
 * fills the adapter and installs a click listener whose extras depend on requestCode; a tap
 * returns result code 2 and finishes.
 */
package com.example.maidumall.express.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.express.model.ExpressCompanyAdapter;
import com.example.maidumall.express.model.LogisticsBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExpressCompanyListActivity extends BaseActivity {

    @BindView(R.id.express_company_back)
    ImageView expressCompanyBack;
    @BindView(R.id.express_company_rec)
    RecyclerView expressCompanyRec;
    /**
     * Created only after a fetch whose status is true, so it stays null until then or when the
     * fetch fails.
     */
    ExpressCompanyAdapter expressCompanyAdapter;
    int supplierId;
    /**
     * Sets the shape of the returned extras: 1 returns a numeric company id, 2 returns the name
     * and code, and any other value returns an Intent with an empty bundle.
     */
    int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_company);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Widens the back icon's tap area through MyUtil by a margin of 20, so a small icon is
        // easier to hit.
        MyUtil.setTouchDelegate(expressCompanyBack, 20);
        expressCompanyRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        supplierId = getIntent().getIntExtra("supplierId",0);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        // 0 is the getIntExtra default, so a missing extra and an explicit 0 both take the finish
        // branch.
        if(supplierId!=0){
            getLogistics();
        }else{
            finish();
            ToastUtil.showShortToast("获取快递页面失败，请重试");
        }
    }

    private void getLogistics() {
        // The request runs asynchronously and the callback overrides only onSuccess, so a failed
        // request leaves the list empty and the screen open.
        OkGo.<String>get("https://test.mall.example/api/v1/get_logistics")
                .params("supplierid",supplierId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("Express获取快递列表",response.body());
                        LogisticsBean logisticsBean = JSON.parseObject(response.body(),LogisticsBean.class);
                        // When the status is false the server's msg is toasted and the screen
                        // closes without setResult, so the caller sees Android's default
                        // RESULT_CANCELED.
                        if(logisticsBean.isStatus()){
                            List<LogisticsBean.DataBean> dataBeans = logisticsBean.getData();
                            expressCompanyAdapter = new ExpressCompanyAdapter(ExpressCompanyListActivity.this,dataBeans);
                            expressCompanyRec.setAdapter(expressCompanyAdapter);
                            expressCompanyAdapter.setOnItemClickListener(new ExpressCompanyAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    switch (requestCode){
                                        case 1:
                                            // position indexes the same list that was handed to
                                            // the adapter, so re-reading getData() picks the
                                            // tapped row; for example, position 0 returns the
                                            // first company's logid.
                                            bundle.putInt("expressCompanyId", logisticsBean.getData().get(position).getLogid());
                                            LogUtils.d("kuaidi", "订单");
                                            break;
                                        case 2:
                                            bundle.putString("expressCompany", logisticsBean.getData().get(position).getName());
                                            bundle.putString("expressCompanyCode", logisticsBean.getData().get(position).getCode());
                                            LogUtils.d("kuaidi", "填写");
                                            break;
                                    }
                                    intent.putExtras(bundle);
                                    // The result code is always 2, whatever requestCode was, and
                                    // ExpressNumberActivity checks for exactly that value.
                                    setResult(2, intent);
                                    finish();
                                }
                            });
                        }else{
                            ToastUtil.showShortToast(logisticsBean.getMsg());
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.express_company_back)
    public void onViewClicked() {
        // Returns early when OnClickUtil judges the tap too soon after the previous one, so a
        // double tap cannot finish twice.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        finish();
    }
}
