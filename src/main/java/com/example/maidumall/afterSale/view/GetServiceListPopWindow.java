/*
 * Shows a bottom popup, 80% of the screen tall, that lists reasons fetched from the server for the
 * given type and reports the reason the user submits. popShow builds the window and, once the
 * layout is inflated, sets the header texts for the type and requests the reason list. When the
 * reply arrives the list is filled and check events drive the submit button. A submit reports the
 * reason's id and name to the registered OnClickListener and dismisses the popup. The listener is
 * read when a reason is checked, so it must be set before the user picks one.
 */
package com.example.maidumall.afterSale.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.model.OrderCancelReasonBean;
import com.example.maidumall.afterSale.model.PopOrderCancelAdapter;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.view.CommonPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class GetServiceListPopWindow {
    Context context;
    /**
     * Sent as the request's type parameter and used to choose the header texts; only 1, 4 and 5
     * have texts here, so other values keep the layout's defaults.
     */
    private int type = 1;
    /**
     * Position of the most recently checked reason, -1 until one is checked; shared by all check
     * events of the list.
     */
    private int lastPosition = -1;
    /**
     * Stays null until setCheckedChangeListener is called; while it is null, checking a reason
     * attaches no submit handler.
     */
    private OnClickListener onClickListener;


    /**
     * A type of 0 keeps the default 1; any other value, negative ones included, is used unchanged.
     */
    public GetServiceListPopWindow(Context context, int type) {
        this.context = context;
        if (type != 0) {
            this.type = type;
        }
    }

    //开启PopWindow
    public void popShow(View view) {
        // The popup height is derived from this: for 2000 pixels, Math.round(2000 * 0.8f) gives a
        // 1600-pixel window.
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        //创建并显示popWindow
        CommonPopWindow.Builder builder = CommonPopWindow.newBuilder();
        builder.setView(R.layout.pop_cancel_order)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(heightPixels * 0.8f))
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                        RecyclerView rec = view.findViewById(R.id.pop_cancel_rec);
                        Button submit = view.findViewById(R.id.pop_cancel_btn);
                        TextView tv_because = view.findViewById(R.id.tv_because);
                        TextView tv_title = view.findViewById(R.id.pop_cancel_title);
                        TextView tv_tips = view.findViewById(R.id.pop_cancel_tips);
                        // Type 1 sets title, tips and prompt; types 4 and 5 set only the prompt
                        // line.
                        switch (type) {
                            case 1:
                                tv_title.setText("选择原因");
                                tv_tips.setText("温馨提示：请根据实际情况选择最符合条件的选项");
                                tv_because.setText("请选择退款原因：");
                                break;
                            case 4:
                                tv_because.setText("请选择取消订单的原因：");
                                break;
                            case 5:
                                tv_because.setText("请选择退款的原因：");
                                break;
                        }
                        //getServiceList获取获取售后的原因
                        OkGo.<String>get("https://test.shop.example/api/v1/service/get_service_list")
                                .params("type", type)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.d("getServiceList", response.body());
                                        // The body is parsed into the bean, and its status flag
                                        // picks between filling the list and closing the popup.
                                        OrderCancelReasonBean orderCancelReasonBean = JSON.parseObject(response.body(), OrderCancelReasonBean.class);
                                        if (orderCancelReasonBean.isStatus()) {
                                            PopOrderCancelAdapter adapter = new PopOrderCancelAdapter(orderCancelReasonBean, context);
                                            rec.setAdapter(adapter);
                                            rec.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                                            adapter.setCheckedChangeListener(new PopOrderCancelAdapter.OnCheckedChangeListener() {
                                                @Override
                                                public void onClick(CompoundButton buttonView, boolean isChecked, int position) {
                                                    // A check turns submit red, makes it clickable,
                                                    // records the position and, if a listener exists,
                                                    // replaces submit's click handler, so submit always
                                                    // reports the most recently checked reason.
                                                    if (isChecked) {
                                                        submit.setBackgroundResource(R.drawable.pop_cancel_btn_red);
                                                        submit.setClickable(true);
                                                        lastPosition = position;
                                                        if (submit.isClickable() && onClickListener != null) {
                                                            submit.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    // The position is captured when the handler is made,
                                                                    // so the id and name come from the reason checked at
                                                                    // that moment.
                                                                    onClickListener.onClick(orderCancelReasonBean.getData().get(position).getId(), orderCancelReasonBean.getData().get(position).getName());
                                                                    builder.onDismiss();
                                                                }
                                                            });
                                                        }

                                                    } else {
                                                        // An uncheck greys submit only for the item that
                                                        // enabled it: after checking 2 then 3, an uncheck
                                                        // event for 2 finds lastPosition 3 and leaves submit
                                                        // red.
                                                        if (lastPosition == position) {
                                                            submit.setBackgroundResource(R.drawable.pop_cancel_btn_gray);
                                                            submit.setClickable(false);
                                                        }

                                                    }

                                                }
                                            });
                                        } else {
                                            // With a false status the server's message is shown
                                            // and the popup closes, so no list is offered.
                                            ToastUtil.showShortToast(orderCancelReasonBean.getMsg());
                                            builder.onDismiss();

                                        }

                                    }
                                });
                    }

                })
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(context)
                .showAsBottom(view);

    }

    //接口回调
    public void setCheckedChangeListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {
        /**
         * Receives the chosen reason's id and name from the server data.
         */
        void onClick(int id, String name);
    }
}
