/*
 * Shows a bottom popup with a customer's service-intervention request and lets them submit it.
 * popBrand builds the popup through CommonPopWindow's builder. Once the layout is inflated, the
 * callback binds the views, fills them from dataBean, lays out any images in a three-column grid
 * that opens a preview on tap, and hooks up the commit and close buttons. Commit posts the return
 * id, the supplier status and the edited phone and name, and closes the popup only when the
 * reply's status is true. The builder is kept in a field so those later click handlers can dismiss
 * it.
 */
package com.example.maidumall.customerService.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.maidumall.R;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.customerService.model.CustomerInterventionBean;
import com.example.maidumall.customerService.model.PopCustomerInterventionAdapter;
import com.example.maidumall.remark.controller.RemarkVideoPhotoActivity;
import com.example.maidumall.view.CommonPopWindow;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomerServiceInterventionPopWindow {

    @BindView(R.id.pop_customer_close)
    ImageView popCustomerClose;
    @BindView(R.id.pop_customer_type)
    TextView popCustomerType;
    @BindView(R.id.pop_customer_reson)
    TextView popCustomerReson;
    @BindView(R.id.pop_customer_data)
    TextView popCustomerData;
    @BindView(R.id.pop_customer_img_rec)
    RecyclerView popCustomerImgRec;
    @BindView(R.id.pop_customer_edit_tel)
    EditText popCustomerEditTel;
    @BindView(R.id.pop_customer_edit_name)
    EditText popCustomerEditName;
    @BindView(R.id.pop_customer_btn_commit)
    Button popCustomerBtnCommit;
    /**
     * Replaced on every popBrand call; the commit and close handlers dismiss through whichever
     * builder is held here when they fire.
     */
    CommonPopWindow.Builder builder;

    /**
     * id is sent as returns_id on commit; dataBean supplies the shown text, the images, the video
     * and the supplier status.
     */
    public void popBrand(Context context, View rootView, int id, CustomerInterventionBean dataBean) {
        builder = CommonPopWindow.newBuilder();
        builder.setView(R.layout.pop_customer_intervention) //设置PopupWindow布局
                .setBackgroundDrawable(new BitmapDrawable())
                .setBackgroundAlpha(0.7f)//背景透明度
                .setAnimationStyle(R.style.AnimUp) //设置动画
                .setBackgroundDarkEnable(true) //开启背景的透明度变化
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //设置PopupWindow的宽和高
                .setViewOnClickListener((popupWindow, layoutView, layoutResId) -> {
                    // The views exist only after the layout is inflated, so binding has to happen
                    // inside this callback rather than before build.
                    ButterKnife.bind(this, layoutView);
                    popCustomerType.setText(dataBean.getData().getType_reason());
                    popCustomerReson.setText(dataBean.getData().getReason());
                    popCustomerData.setText(dataBean.getData().getNote_returns());
                    // Phone and name are prefilled but editable; the commit reads whatever the
                    // fields hold at the moment of the tap.
                    popCustomerEditTel.setText(dataBean.getData().getPhone());
                    popCustomerEditName.setText(dataBean.getData().getPerson());
                    //数据展示
                    if (dataBean.getData().getImages() != null) {
                        ArrayList<String> imgColl = new ArrayList<>();
                        //要展示的图片集合
                        imgColl.addAll(Arrays.asList(dataBean.getData().getImages().split(",")));
                        PopCustomerInterventionAdapter adapter = new PopCustomerInterventionAdapter(R.layout.item_pop_intervention_img, imgColl);
                        popCustomerImgRec.setAdapter(adapter);
                        // Three columns, so five images fill one full row and two cells of the
                        // next.
                        popCustomerImgRec.setLayoutManager(new GridLayoutManager(context, 3));
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                //跳转到预览图
                                Intent intent = new Intent(context, RemarkVideoPhotoActivity.class);
                                // The preview puts the video, if any, before the images, so the
                                // tapped image's page is one further on then.
                                intent.putStringArrayListExtra("remarkImgList", imgColl);
                                intent.putExtra("remarkVideo", dataBean.getData().getVideo() == null ? "" : dataBean.getData().getVideo());
                                // With a non-empty video, tapping the first image (position 0)
                                // sends page 1; with a null or empty video it sends 0.
                                intent.putExtra("remarkImgPosition", dataBean.getData().getVideo() == null || dataBean.getData().getVideo().isEmpty() ? position : position + 1);
                                ActivityUtils.startActivity(intent);
                            }
                        });
                    }
                    //提交
                    popCustomerBtnCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap sends one asynchronous form post carrying the return id,
                            // the supplier status and the current phone and name text.
                            OkGo.<String>post("https://test.shop.example/api/v1/customer_service/service_intervenes")
                                    .params("returns_id", id)
                                    .params("status_supplier", dataBean.getData().getStatus_supplier())
                                    .params("phone", popCustomerEditTel.getText().toString())
                                    .params("person", popCustomerEditName.getText().toString())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            LogUtils.d("客服介入提交", response.body());
                                            // The reply body is parsed as a CurrencyBean. A true
                                            // status shows a success toast and dismisses the
                                            // popup; otherwise the server's msg is shown and the
                                            // popup stays open for another try.
                                            CurrencyBean bean = JSON.parseObject(response.body(), CurrencyBean.class);
                                            if (bean.isStatus()) {
                                                ToastUtil.showShortToast("提交成功");
                                                builder.onDismiss();
                                            } else {
                                                ToastUtil.showShortToast(bean.getMsg());
                                            }
                                        }
                                    });

                        }
                    });
                    //关闭窗口
                    popCustomerClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing discards any edits without sending anything.
                            builder.onDismiss();
                        }
                    });

                })
                .build(context)
                .showAsBottom(rootView);
    }
}
