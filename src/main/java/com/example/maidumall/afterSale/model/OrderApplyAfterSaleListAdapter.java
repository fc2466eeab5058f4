/*
 * Fills a RecyclerView with after-sale service orders, deriving each row's status label, message
 * and visible action buttons from the order's return info. onBindViewHolder first hides every
 * button and stops any countdown left on a recycled row, then renders by the closed flag and the
 * supplier status code. For states with a deadline, timerStart runs a countdown; when it ends, a
 * timeout request is posted and the reply is written back into the item, which is then rebound.
 * Button handlers either open other screens with the order's ids or send requests that change the
 * item and rebind it. Running countdowns stay in timers until timerCancel is called, so the owner
 * must call it when the list is torn down.
 */
package com.example.maidumall.afterSale.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSalesManagerActivity;
import com.example.maidumall.afterSale.controller.AfterSalesReturnRefundActivity;
import com.example.maidumall.common.util.CountDownTimer;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.TimeUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.customerService.model.CustomerInterventionBean;
import com.example.maidumall.customerService.view.CustomerServiceInterventionPopWindow;
import com.example.maidumall.express.controller.ExpressDetailsActivity;
import com.example.maidumall.express.controller.ExpressNumberActivity;
import com.google.common.base.Joiner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class OrderApplyAfterSaleListAdapter extends RecyclerView.Adapter<OrderApplyAfterSaleListAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load images with Glide, start activities and anchor the intervention
     * popup.
     */
    private Context context;
    /**
     * Holds only the countdown started most recently by timerStart. Each bind that starts a
     * countdown replaces it, and timerCancel stops it along with every other running countdown.
     */
    private CountDownTimer timer;
    /**
     * Every countdown started by timerStart and not yet cancelled by a later bind of the same
     * view; timerCancel empties it.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();
    /**
     * Package-visible list shared with the caller; bind positions index straight into it, and
     * replaceData swaps it out.
     */
    List<AfterSaleOrderGoodsListBean.DataBean.ReturnsBean> data;
    /**
     * When null at bind time, rows get no item click handler, so it must be set before rows bind
     * to take effect on them.
     */
    private OnItemClickListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row the parent's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_apply_after_sales, parent, false));
    }

    public OrderApplyAfterSaleListAdapter(Context context, List<AfterSaleOrderGoodsListBean.DataBean.ReturnsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Renders one row. Because holders are reused, every button and countdown is reset first, and
     * then only the buttons matching the current state are shown. Click handlers are reattached on
     * every bind, so each one reads the item at the position of the holder's latest bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // All eight action buttons start hidden; each status branch below makes visible only the
        // ones it needs.
        holder.orderApplyAfterSalesCancel.setVisibility(View.GONE);
        holder.orderApplyAfterSalesIntervention.setVisibility(View.GONE);
        holder.orderApplyAfterSalesOdd.setVisibility(View.GONE);
        holder.orderApplyAfterSalesUpdateNumber.setVisibility(View.GONE);
        holder.orderApplyAfterSalesApply.setVisibility(View.GONE);
        holder.orderApplyAfterSalesUpdate.setVisibility(View.GONE);
        holder.orderApplyAfterSalesExpress.setVisibility(View.GONE);
        holder.orderApplyAfterSalesRemind.setVisibility(View.GONE);
        // A countdown is stored on the message view as a tag keyed by that view's id. A recycled
        // holder may still carry a countdown from another order that would keep writing into this
        // view, so it is cancelled, dropped from timers and the tag is cleared.
        Object oldTimer = holder.orderApplyAfterSalesData.getTag(R.id.order_apply_after_sales_data);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            timers.remove(oldTimer);
            holder.orderApplyAfterSalesData.setTag(R.id.order_apply_after_sales_data, null);
        }
        //加载商品图片
        Glide.with(context).load(data.get(position).getThumbnail()).into(holder.orderApplyAfterSalesImg);

        holder.orderApplyAfterSalesNumber.setText("服务单号：" + data.get(position).getReturn_info().getReturn_code_number());
        holder.orderApplyAfterSalesName.setText(data.get(position).getPname());
        // Guava's Joiner joins the attribute list with commas, e.g. ["red", "XL"] becomes
        // "red,XL"; it throws on a null element.
        holder.orderApplyAfterSalesAttr.setText(Joiner.on(",").join(data.get(position).getAttr()));
        holder.orderApplyAfterSalesNum.setText("申请数量：" + data.get(position).getReturn_info().getReturn_num());
        //渲染售后申请类型
        switch (data.get(position).getReturn_info().getReturn_type()) {
            case 1:
                holder.orderApplyAfterSalesTypeName.setText("退货退款");
                holder.orderApplyAfterSalesTypeImg.setImageResource(R.mipmap.ic_return_goods);
                break;
            case 2:
                holder.orderApplyAfterSalesTypeName.setText("换货");
                holder.orderApplyAfterSalesTypeImg.setImageResource(R.mipmap.ic_exchange_goods);
                break;
            case 3:
                holder.orderApplyAfterSalesTypeName.setText("未收货退款");
                holder.orderApplyAfterSalesTypeImg.setImageResource(R.mipmap.ic_refund);
                break;
            case 4:
                holder.orderApplyAfterSalesTypeName.setText("退款");
                holder.orderApplyAfterSalesTypeImg.setImageResource(R.mipmap.ic_refund);
                break;
        }
        //判断服务单是否已被取消
        if (data.get(position).getReturn_info().getReturn_callback() == 1) {
            holder.orderApplyAfterSalesText.setText("已关闭");
            holder.orderApplyAfterSalesData.setText("服务已关闭，如有需要请重新申请");
            holder.orderApplyAfterSalesApply.setVisibility(View.VISIBLE);
        } else {
            // Supplier status codes: the states that carry a deadline hand their message to
            // timerStart, which shows either the plain text or a live countdown. The other states
            // set fixed text.
            switch (data.get(position).getReturn_info().getReturn_status_supplier()) {
                //待供应商审核
                case 1:
                    LogUtils.d("数据", data.get(position).getPname() + data.get(position).getReturn_info().getResidue_time());
                    holder.orderApplyAfterSalesText.setText("待审核");
                    timerStart(holder.orderApplyAfterSalesData, position, "您的服务单已申请成功，等待审核中\n");
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    break;
                //未通过退货退款售后完善信息
                case 10:
                    holder.orderApplyAfterSalesText.setText("未通过");
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesUpdate.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesIntervention.setVisibility(View.VISIBLE);
                    // When is_baihui is 1, customer service is already involved: the intervention
                    // label changes and the message is static, with no countdown.
                    if (data.get(position).getReturn_info().getIs_baihui() == 1) {
                        holder.orderApplyAfterSalesIntervention.setText("客服介入中");
                        holder.orderApplyAfterSalesData.setText("您的服务申请未通过，请完善凭证或联系客服");
                    } else
                        timerStart(holder.orderApplyAfterSalesData, position, "您的服务申请未通过，请完善凭证或联系客服，超时未处理将关闭服务。");
                    break;
                //请退回
                case 11:
                    holder.orderApplyAfterSalesText.setText("请退回");
                    timerStart(holder.orderApplyAfterSalesData, position, "请您尽快将商品退回并填写运单号，超时将关闭服务单。");
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesOdd.setVisibility(View.VISIBLE);
                    break;
                //待仓库确认
                case 12:
                // Codes 12 and 32 render the same way: awaiting warehouse confirmation, with
                // cancel and waybill-edit buttons and a countdown.
                case 32:
                    holder.orderApplyAfterSalesText.setText("待仓库确认");
                    timerStart(holder.orderApplyAfterSalesData, position, "您的退货运单已提交，等待仓库收货并确认处理，");
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesUpdateNumber.setVisibility(View.VISIBLE);
                    break;
                //仓库未通过
                case 13:
                    holder.orderApplyAfterSalesText.setText("仓库未通过");
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesUpdateNumber.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesIntervention.setVisibility(View.VISIBLE);
                    if (data.get(position).getReturn_info().getIs_baihui() == 1) {
                        holder.orderApplyAfterSalesIntervention.setText("客服介入中");
                        holder.orderApplyAfterSalesData.setText("您退回的商品或信息有误，请重新寄回或修改运单信息");
                    } else
                        timerStart(holder.orderApplyAfterSalesData, position, "您退回的商品或信息有误，请重新寄回或修改运单信息");
                    break;
                case 33:
                    holder.orderApplyAfterSalesText.setText("仓库未通过");
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesUpdateNumber.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesUpdate.setVisibility(View.VISIBLE);
                    if (data.get(position).getReturn_info().getIs_baihui() == 1) {
                        holder.orderApplyAfterSalesIntervention.setText("客服介入中");
                        holder.orderApplyAfterSalesData.setText("您的服务申请未通过，请完善凭证或联系客服");
                    } else
                        timerStart(holder.orderApplyAfterSalesData, position, "您退回的商品或信息有误，请重新寄回或修改运单信息");
                    break;
                //待重新出库
                case 34:
                    holder.orderApplyAfterSalesText.setText("待重新出库");
                    holder.orderApplyAfterSalesData.setText("您退回的商品仓库已确认收货，正在安排重新出库");
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesRemind.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesUpdate.setVisibility(View.VISIBLE);
                    if (data.get(position).getReturn_info().getIs_baihui() == 1) {
                        holder.orderApplyAfterSalesIntervention.setText("客服介入中");
                        holder.orderApplyAfterSalesData.setText("您退回的商品仓库已确认收货，正在安排重新出库");
                    }
                    break;
                case 30:
                    holder.orderApplyAfterSalesText.setText("未通过");
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesIntervention.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesUpdate.setVisibility(View.VISIBLE);
                    if (data.get(position).getReturn_info().getIs_baihui() == 1) {
                        holder.orderApplyAfterSalesIntervention.setText("客服介入中");
                        holder.orderApplyAfterSalesData.setText("您的服务申请未通过，请完善凭证或联系客服");
                    } else
                        timerStart(holder.orderApplyAfterSalesData, position, "您的服务申请未通过，请完善凭证或联系客服，超时未处理将关闭服务。");
                    break;
                case 20:
                    holder.orderApplyAfterSalesText.setText("未通过");
                    holder.orderApplyAfterSalesUpdate.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesIntervention.setVisibility(View.VISIBLE);
                    if (data.get(position).getReturn_info().getIs_baihui() == 1) {
                        holder.orderApplyAfterSalesIntervention.setText("客服介入中");
                        holder.orderApplyAfterSalesData.setText("您的服务申请未通过，请完善凭证或联系客服");
                    } else
                        timerStart(holder.orderApplyAfterSalesData, position, "您的服务申请未通过，请完善凭证或联系客服，超时未处理将关闭服务。");
                    break;
                //请退回
                case 31:
                    holder.orderApplyAfterSalesText.setText("请退回");
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    timerStart(holder.orderApplyAfterSalesData, position, "请您尽快将商品退回并填写运单号，超时将关闭服务单。");
                    holder.orderApplyAfterSalesOdd.setVisibility(View.VISIBLE);
                    break;
                //已关闭
                case 3:
                    holder.orderApplyAfterSalesText.setText("已关闭");
                    holder.orderApplyAfterSalesData.setText("服务已关闭，如有需要请重新申请");
                    holder.orderApplyAfterSalesApply.setVisibility(View.VISIBLE);
                    break;
                //已重新出库
                case 35:
                    holder.orderApplyAfterSalesText.setText("已重新出库");
                    // The message is built from the resend carrier name and waybill number, e.g.
                    // "carrier:123456" on the line after the fixed text.
                    holder.orderApplyAfterSalesData.setText("您更换的商品已重新出库\n" + data.get(position).getReturn_info().getReplace_goods_resend_logistics() + ":" + data.get(position).getReturn_info().getReplace_goods_resend_waybill_code_number());
                    holder.orderApplyAfterSalesExpress.setVisibility(View.VISIBLE);
                    break;
                //未通过退货退款售后完善信息
                case 40:
                    holder.orderApplyAfterSalesText.setText("未通过");
                    holder.orderApplyAfterSalesIntervention.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesUpdate.setVisibility(View.VISIBLE);
                    holder.orderApplyAfterSalesCancel.setVisibility(View.VISIBLE);
                    if (data.get(position).getReturn_info().getIs_baihui() == 1) {
                        holder.orderApplyAfterSalesIntervention.setText("客服介入中");
                        holder.orderApplyAfterSalesData.setText("您的服务申请未通过，请完善凭证或联系客服");
                    } else
                        timerStart(holder.orderApplyAfterSalesData, position, "您的服务申请未通过，请完善凭证或联系客服，超时未处理将关闭服务。");
                    break;
                //已退款
                case 4:
                    holder.orderApplyAfterSalesText.setText("已退款");
                    holder.orderApplyAfterSalesData.setText("由于未能及时更换商品，系统已为您退款，带来不便敬请谅解。");
                    break;
                //已完成
                case 2:
                    // For status 2 the label depends on the return type: type 2 shows the exchange
                    // wording with the resend waybill, types 1, 3 and 4 show the plain completed
                    // wording, and any other type sets neither text.
                    if (data.get(position).getReturn_info().getReturn_type() == 2) {
                        holder.orderApplyAfterSalesText.setText("已完成更换");
                        holder.orderApplyAfterSalesData.setText("您更换的商品已完成更换\n" + data.get(position).getReturn_info().getReplace_goods_resend_logistics() + ":" + data.get(position).getReturn_info().getReplace_goods_resend_waybill_code_number());
                    } else if (data.get(position).getReturn_info().getReturn_type() == 1
                            || data.get(position).getReturn_info().getReturn_type() == 3
                            || data.get(position).getReturn_info().getReturn_type() == 4) {
                        holder.orderApplyAfterSalesText.setText("已完成");
                        holder.orderApplyAfterSalesData.setText("服务已完成，感谢您对优品汇的支持");
                    }
                    break;

                default:
                    // Codes 200 to 206 inclusive show the refund-in-progress text. Any other
                    // unlisted code sets no status or message, so those text views keep what the
                    // recycled view last showed.
                    if (200 <= data.get(position).getReturn_info().getReturn_status_supplier() && data.get(position).getReturn_info().getReturn_status_supplier() <= 206) {
                        holder.orderApplyAfterSalesText.setText("退款中");
                        holder.orderApplyAfterSalesData.setText("系统审核已通过，等待银行处理中");
                    }
                    break;
            }
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    // Uses getLayoutPosition at click time rather than the bind position, so the
                    // callback gets the row's current place in the layout.
                    listener.onClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        holder.orderApplyAfterSalesOdd.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                // Opens the waybill entry screen with the order's return id under the key
                // "returnId".
                IntentUtil.get().goActivityPut(context, ExpressNumberActivity.class, "returnId", data.get(position).getReturn_info().getReturn_id());
            }
        });
        holder.orderApplyAfterSalesApply.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                Intent intent = new Intent(context, AfterSalesManagerActivity.class);
                // The whole item is passed as an extra, so ReturnsBean must be Serializable or
                // Parcelable for this to compile.
                intent.putExtra("returnsBean", data.get(position));
                context.startActivity(intent);
            }
        });
        //取消售后
        holder.orderApplyAfterSalesCancel.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                // Sends a cancel request for this return id. Success is judged only by the reply
                // body containing "true" anywhere. On success, the item is marked closed locally
                // and rebound, so it shows the closed branch without reloading the list.
                OkGo.<String>post("https://test.shop.example/api/v1/aftersale/reverse_back")
                        .params("return_id", data.get(position).getReturn_info().getReturn_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.body().contains("true")) {
                                    ToastUtil.showShortToast("取消售后成功");
                                    data.get(position).getReturn_info().setReturn_callback(1);
                                    notifyItemChanged(position);
                                } else {
                                    ToastUtil.showShortToast("取消售后失败，请重试");
                                }
                            }
                        });
            }
        });
        //修改售后申请
        holder.orderApplyAfterSalesUpdate.setOnClickListener(new OnNoDoubleClickUtil() {
                                                                 @Override
                                                                 public void onOverClick(View v) {
                                                                     // The edit screen gets both the return id and the
                                                                     // return type, so it can open the right form for
                                                                     // this order.
                                                                     Intent intent = new Intent(context, AfterSalesReturnRefundActivity.class);
                                                                     intent.putExtra("returnId", data.get(position).getReturn_info().getReturn_id());
                                                                     intent.putExtra("returnType", data.get(position).getReturn_info().getReturn_type());
                                                                     context.startActivity(intent);
                                                                 }
                                                             }
        );
        holder.orderApplyAfterSalesUpdateNumber.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                // A return id of 0 is treated as no order, and the click does nothing.
                if (data.get(position).getReturn_info().getReturn_id() != 0) {
                    IntentUtil.get().goActivityPut(context, ExpressNumberActivity.class, "returnId", data.get(position).getReturn_info().getReturn_id());
                }
            }
        });
        holder.orderApplyAfterSalesExpress.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                // Passes the carrier code, waybill number, delivery address and carrier name of
                // the resent goods to the tracking screen.
                Intent intent = new Intent(context, ExpressDetailsActivity.class);
                intent.putExtra("com", data.get(position).getReturn_info().getReplace_goods_resend_waybill_logistics_code());
                intent.putExtra("num", data.get(position).getReturn_info().getReplace_goods_resend_waybill_code_number());
                intent.putExtra("receiveAddress", data.get(position).getReturn_info().getReplace_goods_address_details());
                intent.putExtra("expressCompany", data.get(position).getReturn_info().getReplace_goods_resend_logistics());
                context.startActivity(intent);
            }
        });
        holder.orderApplyAfterSalesRemind.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                // Only shows a confirmation toast; no request is sent.
                ToastUtil.showShortToast("优品汇已收到您的发货提醒。");
            }
        });
        holder.orderApplyAfterSalesIntervention.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                // If customer service is already involved (is_baihui 1), only a wait toast is
                // shown. Otherwise the intervention record is fetched and a popup anchored on this
                // button opens, but only when the reply's status is true.
                if (data.get(position).getReturn_info().getIs_baihui() == 1) {
                    ToastUtil.showShortToast("客服处理中,请耐心等待");
                } else {
                    OkGo.<String>get("https://test.shop.example/api/v1/customer_service/get_intervenes")
                            .params("returns_id", data.get(position).getReturn_info().getReturn_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    LogUtils.d("服务单信息", response.body());
                                    // fastjson maps the reply body onto CustomerInterventionBean;
                                    // the popup receives this bean together with the return id.
                                    CustomerInterventionBean bean = JSON.parseObject(response.body(), CustomerInterventionBean.class);
                                    if (bean.isStatus()) {
                                        CustomerServiceInterventionPopWindow customerServiceInterventionPopWindow = new CustomerServiceInterventionPopWindow();
                                        customerServiceInterventionPopWindow.popBrand(context, holder.orderApplyAfterSalesIntervention, data.get(position).getReturn_info().getReturn_id(), bean);
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Shows str for the deadline states. residue_time is read as seconds; at 0 or below, the plain
     * message is set and no countdown starts. Otherwise a countdown of residue_time × 1000 ms with
     * a 1000 ms step is created: e.g. 90 gives 90000 ms. The countdown is then tagged on the view
     * and added to timers, and the timer field is replaced with it.
     */
    private void timerStart(TextView orderApplyAfterSalesData, int position, String str) {
        if (data.get(position).getReturn_info().getResidue_time() <= 0)
            orderApplyAfterSalesData.setText(str);
        else {
            timer = new CountDownTimer(1000L * data.get(position).getReturn_info().getResidue_time(), 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Appends a line with the formatted remaining time wrapped in a red font tag;
                    // Html.fromHtml turns the tag into colour, and the "\n" in str becomes a space
                    // in the rendered HTML.
                    String timeData = str + "\n剩余<font color = \"#EF240F\">" + TimeUtil.formatTime(millisUntilFinished) + "</font>";
                    orderApplyAfterSalesData.setText(Html.fromHtml(timeData));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the server is told that this return timed out, and
                    // the row waits for the new state from the reply.
                    OkGo.<String>post("https://test.shop.example/api/v1/aftersale/timeout")
                            .params("return_id", data.get(position).getReturn_info().getReturn_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    AfterSaleTimeOutBean bean = JSON.parseObject(response.body(), AfterSaleTimeOutBean.class);
                                    if (bean.isStatus()) {
                                        // Copies the closed flag, supplier status, is_baihui flag,
                                        // return type and remaining time from the reply into the
                                        // item, so the rebind chooses the branch for the new
                                        // state; e.g. a callback of 1 in the reply makes the row
                                        // show closed.
                                        data.get(position).getReturn_info().setReturn_callback(bean.getData().getCallback());
                                        data.get(position).getReturn_info().setReturn_status_supplier(bean.getData().getStatus_supplier());
                                        data.get(position).getReturn_info().setIs_baihui(bean.getData().getIs_baihui());
                                        data.get(position).getReturn_info().setReturn_type(bean.getData().getReturn_type());
                                        data.get(position).getReturn_info().setResidue_time(bean.getData().getResidue_time());
                                        notifyItemChanged(position);
                                    }
                                }
                            });
                }
            };
            timer.start();
            // Tagging the countdown on the message view lets the next bind of this view find it
            // and cancel it before rendering another order.
            orderApplyAfterSalesData.setTag(R.id.order_apply_after_sales_data, timer);
            timers.add(timer);
        }
    }

    @Override
    public int getItemCount() {
        // Never null after replaceData, which turns null into an empty list; the constructor
        // stores its list as given.
        return data.size();
    }

    /**
     * Stops the latest countdown and every tracked one, then empties the tracking list, so nothing
     * keeps writing into rows or posting timeouts after the list is gone.
     */
    public void timerCancel() {
        if (timer != null) timer.cancel();
        for (CountDownTimer t : timers) t.cancel();
        timers.clear();
    }

    /**
     * Row views, filled by ButterKnife.bind in the constructor through the generated binding
     * class; a field's name and type must match what that class assigns.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_apply_after_sales_number)
        TextView orderApplyAfterSalesNumber;
        @BindView(R.id.order_apply_after_sales_img)
        ImageView orderApplyAfterSalesImg;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.order_apply_after_sales_name)
        TextView orderApplyAfterSalesName;
        @BindView(R.id.order_apply_after_sales_attr)
        TextView orderApplyAfterSalesAttr;
        @BindView(R.id.order_apply_after_sales_num)
        TextView orderApplyAfterSalesNum;
        @BindView(R.id.order_apply_after_sales_text)
        TextView orderApplyAfterSalesText;
        @BindView(R.id.order_apply_after_sales_data)
        TextView orderApplyAfterSalesData;
        @BindView(R.id.order_apply_after_sales_type_name)
        TextView orderApplyAfterSalesTypeName;
        @BindView(R.id.order_apply_after_sales_type_img)
        ImageView orderApplyAfterSalesTypeImg;
        @BindView(R.id.line_tip)
        LinearLayout lineTip;
        @BindView(R.id.order_apply_after_sales_cancel)
        Button orderApplyAfterSalesCancel;
        @BindView(R.id.order_apply_after_sales_odd)
        Button orderApplyAfterSalesOdd;
        @BindView(R.id.order_apply_after_sales_update_number)
        Button orderApplyAfterSalesUpdateNumber;
        @BindView(R.id.order_apply_after_sales_apply)
        Button orderApplyAfterSalesApply;
        @BindView(R.id.order_apply_after_sales_update)
        Button orderApplyAfterSalesUpdate;
        @BindView(R.id.order_apply_after_sales_express)
        Button orderApplyAfterSalesExpress;
        @BindView(R.id.order_apply_after_sales_remind)
        Button orderApplyAfterSalesRemind;
        @BindView(R.id.order_apply_after_sales_intervention)
        Button orderApplyAfterSalesIntervention;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The Unbinder returned here is not kept, so the fields stay bound for as long as the
            // holder lives.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 替换显示数据
     */
    public void replaceData(List<AfterSaleOrderGoodsListBean.DataBean.ReturnsBean> liveList) {
        // A null list becomes a new empty list. Otherwise the given list is used itself rather
        // than a copy, so later changes the caller makes to it show up after the next refresh.
        if (liveList == null) {
            data = new ArrayList<>();
        } else {
            data = liveList;
        }
        // Redraws every row; each bind then cancels the countdown tagged on its reused view.
        notifyDataSetChanged();
    }

    /**
     * 条目点击回调
     */
    public interface OnItemClickListener {
        /**
         * Receives the row's item view and its layout position at the moment of the click.
         */
        void onClick(View view, int position);
    }

    //Item点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only rows bound after this call get the click handler, because the listener is checked
        // during onBindViewHolder.
        this.listener = listener;
    }
}
