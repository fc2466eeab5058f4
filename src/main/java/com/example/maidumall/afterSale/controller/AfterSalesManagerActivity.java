/*
 * Shows one after-sale order item passed in through the intent and lets the user choose return,
 * exchange or refund for it. onCreate inflates the layout, binds the views with ButterKnife, then
 * initData reads either a ReturnsBean or an UnreturnsBean extra and fills the goods views, closing
 * the screen when neither is present. A click on one of the options goes through onViewClicked to
 * intentApply, which forwards the item's details id and a numeric return type to
 * AfterSalesReturnRefundActivity and then closes this screen.
 */
package com.example.maidumall.afterSale.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.model.AfterSaleOrderGoodsListBean;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.google.common.base.Joiner;

public class AfterSalesManagerActivity extends BaseActivity {

    @BindView(R.id.after_sales_back)
    ImageView applyAfterSalesBack;
    @BindView(R.id.after_sales_goods_img)
    ImageView applyAfterSalesGoodsImg;
    @BindView(R.id.after_sales_goods_name)
    TextView applyAfterSalesGoodsName;
    @BindView(R.id.after_sales_goods_attr)
    TextView applyAfterSalesGoodsAttr;
    @BindView(R.id.after_sales_goods_price)
    TextView applyAfterSalesGoodsPrice;
    @BindView(R.id.after_sales_goods_num)
    TextView applyAfterSalesGoodsNum;
    @BindView(R.id.after_sales_return)
    LinearLayout afterSalesReturn;
    @BindView(R.id.after_sales_exchange)
    LinearLayout afterSalesExchange;
    @BindView(R.id.after_sales_refund)
    LinearLayout afterSalesRefund;
    @BindView(R.id.after_sales_line_message)
    LinearLayout afterSalesLineMessage;
    @BindView(R.id.after_sales_tips)
    TextView afterSalesTips;

    /**
     * Each is filled from its own serializable extra and stays null when that extra is missing;
     * initData and intentApply branch on which one is non-null.
     */
    AfterSaleOrderGoodsListBean.DataBean.UnreturnsBean unreturnsBean;
    AfterSaleOrderGoodsListBean.DataBean.ReturnsBean returnsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_manager);
        // Binding must follow setContentView so the views exist, and must come before initData,
        // which writes into the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){
        //扩大点击区域
        MyUtil.setTouchDelegate(applyAfterSalesBack, 20);

        // The cast throws ClassCastException if the extra holds another type, while a missing
        // extra simply yields null.
        unreturnsBean = (AfterSaleOrderGoodsListBean.DataBean.UnreturnsBean) getIntent().getSerializableExtra("unReturnsBean");
        returnsBean = (AfterSaleOrderGoodsListBean.DataBean.ReturnsBean) getIntent().getSerializableExtra("returnsBean");

        // A ReturnsBean takes precedence for display when both extras are present; both branches
        // fill the same views, and attributes are joined with commas, so a list of Red and XL
        // shows as Red,XL.
        if (returnsBean != null) {

            Glide.with(this).load(returnsBean.getThumbnail()).into(applyAfterSalesGoodsImg);
            applyAfterSalesGoodsName.setText(returnsBean.getPname());
            applyAfterSalesGoodsPrice.setText("¥" + returnsBean.getPrice_real());
            applyAfterSalesGoodsNum.setText(String.valueOf(returnsBean.getNum()));
            applyAfterSalesGoodsAttr.setText(Joiner.on(",").join(returnsBean.getAttr()));

        } else if (unreturnsBean != null) {

            Glide.with(this).load(unreturnsBean.getThumbnail()).into(applyAfterSalesGoodsImg);
            applyAfterSalesGoodsName.setText(unreturnsBean.getPname());
            applyAfterSalesGoodsPrice.setText("¥" + unreturnsBean.getPrice_real());
            applyAfterSalesGoodsNum.setText(String.valueOf(unreturnsBean.getNum()));
            applyAfterSalesGoodsAttr.setText(Joiner.on(",").join(unreturnsBean.getAttr()));

        } else {
            // With neither item there is nothing to show or apply for, so the screen closes.
            ToastUtil.showShortToast("获取商品信息失败，请重试");
            finish();
        }
    }

    //点击售后申请选择，进入售后申请界面
    private void intentApply(int returnType){
        //传输数据
        Intent intent = new Intent(this, AfterSalesReturnRefundActivity.class);

        // Here the UnreturnsBean is checked first, the reverse of initData, so if both extras were
        // passed the details id would come from the UnreturnsBean.
        if (unreturnsBean != null) {
            intent.putExtra("detailsId", unreturnsBean.getDetails_id());
        } else if (returnsBean != null) {
            intent.putExtra("detailsId", returnsBean.getDetails_id());
        } else {
            ToastUtil.showShortToast("获取商品信息失败，请退出重试");
        }

        // onViewClicked passes 1 from the return option, 2 from exchange and 3 from refund.
        intent.putExtra("returnType", returnType);
        startActivity(intent);
        // Closing this chooser means pressing back on the apply screen does not return here.
        finish();
    }

    @OnClick({R.id.after_sales_back, R.id.after_sales_return, R.id.after_sales_refund, R.id.after_sales_exchange, R.id.after_sales_line_message, R.id.after_sales_tips})
    public void onViewClicked(View view) {

        // When OnClickUtil.isTooFast() reports true the click is dropped before any branch runs.
        if (OnClickUtil.isTooFast()){return;}

        switch (view.getId()) {
            case R.id.after_sales_back:

                finish();
                break;
            case R.id.after_sales_tips:

                break;
            case R.id.after_sales_return:

                intentApply(1);
                break;
            case R.id.after_sales_refund:

                intentApply(3);
                break;
            case R.id.after_sales_exchange:

                intentApply(2);
                break;
            case R.id.after_sales_line_message:

                break;
        }
    }


}
