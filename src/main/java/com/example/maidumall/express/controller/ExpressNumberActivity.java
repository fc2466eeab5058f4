/*
 * Lets the user enter a tracking number and courier for an after-sales return shipment and submit
 * them. initData reads returnId, loads the return page data into expressNumberBean, and fills the
 * goods summary plus any waybill already on record. Choosing a courier opens
 * ExpressCompanyListActivity with request code 2, and onActivityResult brings back the picked name
 * and code. Submit checks that both fields are filled and posts them with returnId. The page
 * request is tagged with this activity so onDestroy can cancel it; the submit request carries no
 * tag.
 */
package com.example.maidumall.express.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.maidumall.express.model.ExpressNumberBean;
import com.google.common.base.Joiner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 填写物流单号
 */
public class ExpressNumberActivity extends BaseActivity {

    @BindView(R.id.express_number_back)
    ImageView expressNumberBack;

    @BindView(R.id.express_number_after_number)
    TextView expressNumberAfterNumber;
    @BindView(R.id.express_number_apply_time)
    TextView expressNumberApplyTime;
    @BindView(R.id.express_number_goods_img)
    ImageView expressNumberGoodsImg;
    @BindView(R.id.express_number_goods_name)
    TextView expressNumberGoodsName;
    @BindView(R.id.express_number_goods_attr)
    TextView expressNumberGoodsAttr;
    @BindView(R.id.express_number_goods_num)
    TextView expressNumberGoodsNum;
    @BindView(R.id.express_number_edit_number)
    EditText expressNumberEditNumber;
    @BindView(R.id.express_number_chose_company)
    TextView expressNumberChoseCompany;

    String TAG = "ExpressNumberActivity";

    /**
     * Defaults to 0 when the extra is absent, and is sent to both endpoints as-is.
     */
    int returnId;
    /**
     * Set only in onActivityResult from the list screen's "expressCompanyCode" extra. It stays
     * null until a pick comes back and is sent unchanged with the submit.
     */
    String expressCompanyCode;
    /**
     * Null until the page load returns. The choose-company click checks it so the list cannot open
     * before a supplier id is known.
     */
    ExpressNumberBean expressNumberBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_number);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page load still under way when the screen closes delivers no answer.
        OkGo.getInstance().cancelTag(this);
    }

    private void initData() {
        MyUtil.setTouchDelegate(expressNumberBack, 20);
        returnId = getIntent().getIntExtra("returnId",0);
        OkGo.<String>get("https://test.mall.example/api/v1/aftersale/set_return_goods_waybill_page")
                .params("return",returnId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(TAG,response.body()+returnId);
                        expressNumberBean = JSON.parseObject(response.body(),ExpressNumberBean.class);
                        if(expressNumberBean.isStatus()){
                            expressNumberAfterNumber.setText(expressNumberBean.getData().getReturn_code_number());
                            expressNumberApplyTime.setText(expressNumberBean.getData().getTime_returns());
                            Glide.with(ExpressNumberActivity.this).load(expressNumberBean.getData().getThumbnail()).into(expressNumberGoodsImg);
                            expressNumberGoodsName.setText(expressNumberBean.getData().getPname());
                            // Guava Joiner puts commas between attribute strings, for example
                            // ["Red","XL"] becomes "Red,XL".
                            expressNumberGoodsAttr.setText(Joiner.on(",").join(expressNumberBean.getData().getAttrs()));
                            // String.valueOf makes the count text; passing an int to setText would
                            // be read as a string resource id.
                            expressNumberGoodsNum.setText(String.valueOf(expressNumberBean.getData().getReturn_num()));
                            // Prefills the number and courier only when the server already holds
                            // them; a null leaves the layout's own text.
                            if(expressNumberBean.getData().getReturn_goods_waybill_code_number()!=null){
                                expressNumberEditNumber.setText(expressNumberBean.getData().getReturn_goods_waybill_code_number());
                            }
                            if(expressNumberBean.getData().getReturn_goods_waybill_logistics()!=null){
                                expressNumberChoseCompany.setText(expressNumberBean.getData().getReturn_goods_waybill_logistics());
                            }
                        }else{
                            ToastUtil.showShortToast(expressNumberBean.getMsg());
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.express_number_back, R.id.express_number_chose_company,R.id.express_number_btn_submit})
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()){
            case R.id.express_number_back:
                finish();
                break;
            case R.id.express_number_chose_company:
                if(expressNumberBean!=null&&expressNumberBean.isStatus()) {
                    Intent intent = new Intent();
                    // Request code 2 goes both as an extra, which selects the name-and-code reply
                    // shape, and as the startActivityForResult code matched in onActivityResult.
                    intent.putExtra("supplierId", expressNumberBean.getData().getSupplier_id());
                    intent.putExtra("requestCode", 2);
                    intent.setClass(ExpressNumberActivity.this, ExpressCompanyListActivity.class);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.express_number_btn_submit:
                // The number is checked before the courier, so an empty form prompts for the
                // number first.
                if(expressNumberEditNumber.getText().length()>0){
                    if(expressNumberChoseCompany.getText().length()>0){
                        OkGo.<String>post("https://test.mall.example/api/v1/aftersale/set_return_goods_waybill")
                                .params("return_id",returnId)
                                .params("waybill_code_number",expressNumberEditNumber.getText().toString())
                                .params("waybill_logistics",expressNumberChoseCompany.getText().toString())
                                .params("waybill_logistics_code",expressCompanyCode)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.d(TAG,response.body());
                                        // Any body containing the text "true" counts as success,
                                        // for example {"status":true}. Otherwise the response's
                                        // status message is toasted and the screen stays open.
                                        if(response.body().contains("true")){
                                            ToastUtil.showShortToast("提交成功");
                                            finish();
                                        }else{
                                            ToastUtil.showShortToast(response.message());
                                        }
                                    }
                                });
                    }else{
                        ToastUtil.showShortToast("请选择快递公司");
                    }
                }else{
                    ToastUtil.showShortToast("请输入快递单号");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 2. The list screen returns 2 on every tap, while a back press there
        // yields RESULT_CANCELED and is ignored here.
        if(requestCode==2&&resultCode==2){
            if(data!=null){
                Bundle bundle = data.getExtras();
                String expressCompany = bundle.getString("expressCompany");
                expressCompanyCode = bundle.getString("expressCompanyCode");
                // An empty or missing name keeps the previous courier text, but expressCompanyCode
                // has already been overwritten by whatever came back.
                if(expressCompany!=null&&!expressCompany.isEmpty()){
                    expressNumberChoseCompany.setText(expressCompany);
                }
            }
        }
    }
}
