/*
 * Shows a parcel's tracking history together with the receiving address, company name and tracking
 * number passed in the launching Intent. initDataView fills the header from those extras, then
 * posts com and num to the tracking endpoint. When the status is true, the returned entries go
 * into an ExpressDeatilsAdapter. The tip view appears when the status is false or the returned
 * list is empty. Clicks on back close the screen, and clicks on copy pass num to MyUtil.copy.
 */
package com.example.maidumall.express.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.maidumall.express.model.ExpressDataBean;
import com.example.maidumall.express.model.ExpressDeatilsAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 物流详情
 */
public class ExpressDetailsActivity extends BaseActivity {

    @BindView(R.id.express_details_back)
    ImageView expressDetailsBack;
    @BindView(R.id.express_details_name)
    TextView expressDetailsPersonName;
    @BindView(R.id.express_details_number)
    TextView expressDetailsPersonNumber;
    @BindView(R.id.express_details_receive_address)
    TextView expressDetailsReceiveAddress;
    @BindView(R.id.express_details_tip)
    TextView expressDetailsTip;
    @BindView(R.id.express_details_copy)
    TextView expressDetailsCopy;
    @BindView(R.id.express_details_rec)
    RecyclerView expressDetailsRec;
    /**
     * Courier code read from the "com" extra and sent as the "com" request parameter.
     */
    String com_2;
    /**
     * Tracking number: shown in the header, sent as the "num" parameter and used by the copy
     * action.
     */
    String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_details);
        ButterKnife.bind(this);
        initDataView();
    }

    private void initDataView() {
        MyUtil.setTouchDelegate(expressDetailsBack,20);
        expressDetailsRec.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // With nested scrolling off the list dispatches no nested-scroll events, and the next line
        // stops it from taking focus in touch mode.
        expressDetailsRec.setNestedScrollingEnabled(false);
        expressDetailsRec.setFocusableInTouchMode(false);
        com_2 = getIntent().getStringExtra("com");
        num = getIntent().getStringExtra("num");
        String expressAddress = getIntent().getStringExtra("receiveAddress");
        //物流公司
        String expressCompany = getIntent().getStringExtra("expressCompany");
        // A missing extra shows the text "null" after the label, because string concatenation
        // turns a null reference into "null".
        expressDetailsReceiveAddress.setText("收货地址："+expressAddress);
        expressDetailsPersonName.setText(expressCompany);
        expressDetailsPersonNumber.setText(num);
        // A null num leaves the number view empty, so its length is 0 and the copy button is
        // hidden.
        expressDetailsCopy.setVisibility(expressDetailsPersonNumber.length()>0?View.VISIBLE:View.GONE);

        OkGo.<String>post("https://test.mall.example/api/v1/express_delivery_check")
                .params("com",com_2)
                .params("num",num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("kuaidi",response.body());
                        ExpressDataBean expressDataBean = JSON.parseObject(response.body(),ExpressDataBean.class);
                        if (expressDataBean.isStatus()){
                            ExpressDeatilsAdapter expressDeatilsAdapter = new ExpressDeatilsAdapter(ExpressDetailsActivity.this,expressDataBean.getData());
                            expressDetailsRec.setAdapter(expressDeatilsAdapter);
                            // A successful but empty list still gets an adapter, and the tip is
                            // shown as well to cover the no-records case.
                            if(expressDataBean.getData().size()==0){
                                expressDetailsTip.setVisibility(View.VISIBLE);
                            }
                        }else{
                            expressDetailsTip.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick({R.id.express_details_back,R.id.express_details_copy})
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast()) {
            return;
        }
        // Both bound ids arrive here, so the view id decides between closing and copying.
        switch (view.getId()){
            case R.id.express_details_back:
                finish();
                break;
            case R.id.express_details_copy:
                MyUtil.copy(this,num);
                break;
        }
    }
}
