/*
 * Binds a list of order records to RecyclerView rows, one row per order, each with a nested
 * vertical list of its products and a bar of action buttons. onBindViewHolder first hides every
 * button and restores the default styles that the ViewHolder captured at creation. It then shows
 * the buttons that fit the order's state code, return flag and red-bag fields. Button taps open
 * another screen with order fields as extras, call back to listeners set by the host, or, for
 * cancelling, post to the server and on success rewrite the order's state and redraw the whole
 * list. replaceData swaps the backing list.
 */
package com.example.maidumall.order.model;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSalesGoodsListActivity;
import com.example.maidumall.afterSale.controller.RefundDetailsActivity;
import com.example.maidumall.afterSale.view.GetServiceListPopWindow;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.express.controller.ExpressDetailsActivity;
import com.example.maidumall.pay.controller.PayCashierActivity;
import com.example.maidumall.redBag.controller.RedBagDetailsActivity;
import com.example.maidumall.remark.controller.EvaluateOrderActivity;
import com.example.maidumall.remark.controller.SubmitEvaluationActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Used to inflate rows, build the nested goods adapters, show the cancel pop-up and start
     * every screen launched from a row.
     */
    private Context context;

    /**
     * Orders shown, one per row, held by reference. The cancel callback writes a new state
     * directly into these objects.
     */
    private List<OrderListBean.DataBeanX.DataBean> data;

    /**
     * Called when a row, or a tap that ends on its goods list, is clicked. When it is null, row
     * clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    private int redPosition = 0;

    /**
     * Checked when a row is bound, so a listener set later only reaches rows bound after that
     * point.
     */
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public OrderListAdapter() {

    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes appear after
     * a notify call.
     */
    public OrderListAdapter(Context context, List<OrderListBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the layout's own size parameters apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are reused, so every button is hidden here and the switch below turns on only the
        // ones this order needs. Without this step, a recycled row would keep buttons from the
        // order it showed before.
        holder.btnMoneyGo.setVisibility(View.GONE);
        holder.btnGoPay.setVisibility(View.GONE);
        holder.btnRedBag.setVisibility(View.GONE);
        holder.btnEvaluate.setVisibility(View.GONE);
        holder.btnRefund.setVisibility(View.GONE);
        holder.btnDeleteOrder.setVisibility(View.GONE);
        holder.btnCancelOrder.setVisibility(View.GONE);
        holder.btnRemindDelivery.setVisibility(View.GONE);
        holder.btnLogisticsInfo.setVisibility(View.GONE);
        holder.btnLookRed.setVisibility(View.GONE);
        holder.btnService.setVisibility(View.GONE);
        holder.btnAfter.setVisibility(View.GONE);
        // Restores the layout's refund text and look-red style captured in the ViewHolder, since
        // state 3 relabels the refund button and state 2 recolours look-red.
        holder.btnRefund.setText(holder.refundText);
        holder.btnLookRed.setTextColor(holder.lookRedTextColors);
        holder.btnLookRed.setBackground(holder.lookRedBackground);
        // With no products, the brand label keeps whatever visibility the reused row had. With two
        // or more products it is hidden. With exactly one, it is hidden when the brand name equals
        // 其它 and shown otherwise.
        if (data.get(position).getProducts().size() > 0) {
            if (data.get(position).getProducts().size() > 1) {
                holder.orderBrandName.setVisibility(View.INVISIBLE);
            } else {
                if (data.get(position).getProducts().get(0).getBrand_name() != null
                        && data.get(position).getProducts().get(0).getBrand_name().equals("其它")) {
                    holder.orderBrandName.setVisibility(View.INVISIBLE);
                } else {
                    holder.orderBrandName.setVisibility(View.VISIBLE);
                    // Example: a single product whose brand name is Acme gives the label 丨Acme专卖.
                    holder.orderBrandName.setText("丨" + data.get(position).getProducts().get(0).getBrand_name() + "专卖");
                }
            }
        }
        // The order bean works out the label text from the state code passed in.
        holder.orderType.setText(data.get(position).getOrderType(data.get(position).getOrder_state()));
        List<OrderListBean.DataBeanX.DataBean.ProductsBean> products = data.get(position).getProducts();
        // A new goods adapter and layout manager are built on every bind, so the nested list
        // always shows this order's products.
        holder.orderGoodsRec.setAdapter(new OrderListGoodsAdapter(context, products));
        holder.orderGoodsRec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.orderGoodsRec.setFocusableInTouchMode(false);
        // Look-red is shown for any order with a nonzero turn id, in every state. The switch below
        // only restyles it or adds other buttons next to it.
        holder.btnLookRed.setVisibility(data.get(position).getTurn_id() == 0 ? View.GONE : View.VISIBLE);
        switch (data.get(position).getOrder_state()) {
            case 0: //已取消
                holder.btnDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 1: //等待付款
                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                holder.btnGoPay.setVisibility(View.VISIBLE);
                break;
            case 2: //等待发货
                // When is_return is 1, the refund button takes the place of remind-delivery.
                if (data.get(position).getIs_return() == 1) {
                    holder.btnRefund.setVisibility(View.VISIBLE);
                } else {
                    holder.btnRefund.setVisibility(View.GONE);
                    holder.btnRemindDelivery.setVisibility(View.VISIBLE);
                }
                // With a red-bag activity and turn id 0, the send-red-bag button appears unless a
                // return is under way. With a nonzero turn id, look-red (already visible) gets the
                // red style instead. Example: is_return 0 and turn_id 0 show remind-delivery and
                // red-bag.
                if (data.get(position).isRed_bag_activity()) {
                    if (data.get(position).getTurn_id() == 0) {
                        holder.btnRedBag.setVisibility(data.get(position).getIs_return() == 1 ? View.GONE : View.VISIBLE);
                    } else {
                        holder.btnLookRed.setTextColor(Color.parseColor("#EF240F"));
                        holder.btnLookRed.setBackgroundResource(R.drawable.order_btn_red);
                        holder.btnRedBag.setVisibility(View.GONE);
                    }
                }
                break;
            case 3: //等待收货
                if (data.get(position).getIs_return() == 1) {
                    holder.btnRefund.setVisibility(View.VISIBLE);
                    // Status_supplier 40 labels the refund button 退款失败 and any other value labels
                    // it 退款中. The reset at the top restores the layout text when the row is
                    // reused.
                    if (data.get(position).getReturn_info().getStatus_supplier() == 40) {
                        holder.btnRefund.setText("退款失败");
                    } else {
                        holder.btnRefund.setText("退款中");
                    }
                } else {
                    holder.btnRefund.setVisibility(View.GONE);
                }
                holder.btnLogisticsInfo.setVisibility(View.VISIBLE);
                break;
            case 4: //已完成
                if (data.get(position).getIs_return() == 1) {
                    holder.btnAfter.setVisibility(View.VISIBLE);
                    holder.btnService.setVisibility(View.GONE);
                } else {
                    holder.btnService.setVisibility(View.VISIBLE);
                    holder.btnAfter.setVisibility(View.GONE);
                }
                // In the completed state, logistics and look-red get the black style. State 2
                // gives look-red the red style, and only the look-red style is reset at the top.
                holder.btnLogisticsInfo.setBackgroundResource(R.drawable.order_btn_black);
                holder.btnLogisticsInfo.setTextColor(Color.parseColor("#262626"));
                holder.btnEvaluate.setVisibility(View.VISIBLE);
                holder.btnLogisticsInfo.setVisibility(View.VISIBLE);
                holder.btnLookRed.setBackgroundResource(R.drawable.order_btn_black);
                holder.btnLookRed.setTextColor(Color.parseColor("#262626"));
                break;
            case 5:
                // State 5 makes the same after-sale or service choice as state 4. Only when there
                // is no return does it also offer delete, because the early break skips the lines
                // below.
                if (data.get(position).getIs_return() == 1) {
                    holder.btnAfter.setVisibility(View.VISIBLE);
                    holder.btnService.setVisibility(View.GONE);
                    break;
                }
                holder.btnService.setVisibility(View.VISIBLE);
                holder.btnAfter.setVisibility(View.GONE);
                holder.btnDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.btnMoneyGo.setVisibility(View.VISIBLE);
                holder.btnDeleteOrder.setVisibility(View.VISIBLE);
                break;
            default:
                // Unknown state codes leave every button hidden except look-red, and are only
                // logged with the row position.
                LogUtils.d("order", position + "--" + data.get(position).getOrder_state());
                break;
        }
        // Reports getLayoutPosition read at click time, so the index matches what is on screen
        // even after items have moved.
        holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        // The nested goods list would otherwise take taps on its products, so a lifted finger
        // there is turned into a click on the whole row.
        holder.orderGoodsRec.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                holder.itemView.performClick();
            }
            // Returning false leaves the event to the nested list, so its scrolling and its own
            // touch handling still run.
            return false;
        });
        if (onItemDeleteClickListener != null) {
            holder.btnDeleteOrder.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // Passes getAdapterPosition read at click time, not the position given to this
                    // bind.
                    onItemDeleteClickListener.onClick(view, holder.getAdapterPosition());
                }
            });
        }
        holder.btnCancelOrder.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                // Picking a reason in the pop-up sends the cancel request for this order together
                // with the chosen reason id.
                GetServiceListPopWindow popWindow = new GetServiceListPopWindow(context, 4);
                popWindow.popShow(holder.btnCancelOrder);
                popWindow.setCheckedChangeListener((reasonId, reason) -> OkGo.<String>post("https://test.shop.example/api/v1/order/clean")
                        .params("order_id", data.get(position).getOrder_id())
                        .params("because_id", reasonId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("qingge", response.body());
                                LogUtils.d("qingge", "qingge" + reasonId);
                                // Success is judged only by the body containing the text true
                                // anywhere. Any other reply shows response.message() as a toast.
                                if (response.body().contains("true")) {
                                    ToastUtil.showShortToast("订单已取消");
                                    // Setting state 0 and redrawing every row rebinds this row as
                                    // cancelled. That leaves only the delete button, plus look-red
                                    // when the turn id is nonzero.
                                    data.get(position).setOrder_state(0);
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtil.showShortToast(response.message());
                                }
                            }
                        }));
            }
        });
        holder.btnGoPay.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                Intent intent = new Intent(context, PayCashierActivity.class);
                intent.putExtra("order_id", data.get(position).getOrder_id());
                // The cashier screen receives the order id and the ralemoney field as order_money.
                intent.putExtra("order_money", data.get(position).getRalemoney());
                context.startActivity(intent);
            }
        });
        holder.btnLookRed.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                Intent intent = new Intent(context, RedBagDetailsActivity.class);
                // Red-bag details receive the order's red-bag code and its turn id. The turn id is
                // nonzero whenever this button is visible.
                intent.putExtra("RedBagCode", data.get(position).getRedbag_code());
                intent.putExtra("TurnId", data.get(position).getTurn_id());
                context.startActivity(intent);
            }
        });
        holder.btnRedBag.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                // popUpRed takes a list of order ids, so this single order is wrapped in a
                // one-element list and passed with its order number.
                ArrayList<Integer> orderIds = new ArrayList<>();
                orderIds.add(data.get(position).getOrder_id());
                IntentUtil.get().popUpRed(0L, context, orderIds, data.get(position).getOrder_no());
            }
        });
        // Remind-delivery only shows a toast; no request is sent.
        holder.btnRemindDelivery.setOnClickListener(v -> ToastUtil.showShortToast("麦都已收到您的发货提醒"));
        holder.btnEvaluate.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                // More than one product opens the order-level evaluation screen by order id.
                // Otherwise the single-item form opens with the first product's details id and
                // image.
                if (data.get(position).getProducts().size() > 1) {
                    IntentUtil.get().goActivityPut(context, EvaluateOrderActivity.class, "order_id", data.get(position).getOrder_id());
                } else {
                    Intent intent = new Intent(context, SubmitEvaluationActivity.class);
                    intent.putExtra("details_id", data.get(position).getProducts().get(0).getDetails_id());
                    intent.putExtra("goods_img", data.get(position).getProducts().get(0).getImage());
                    context.startActivity(intent);
                }
            }
        });
        // Refund, service and after-sale each open a screen keyed by orderId. Service and
        // after-sale open the same goods-list screen.
        holder.btnRefund.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                IntentUtil.get().goActivityPut(context, RefundDetailsActivity.class, "orderId", data.get(position).getOrder_id());
            }
        });
        holder.btnService.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                IntentUtil.get().goActivityPut(context, AfterSalesGoodsListActivity.class, "orderId", data.get(position).getOrder_id());
            }
        });
        holder.btnAfter.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                IntentUtil.get().goActivityPut(context, AfterSalesGoodsListActivity.class, "orderId", data.get(position).getOrder_id());
            }
        });
        holder.btnLogisticsInfo.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                // The express screen gets the carrier code, tracking number, carrier name and a
                // receiving address built from the order.
                Intent logisticsIntent = new Intent(context, ExpressDetailsActivity.class);
                logisticsIntent.putExtra("com", data.get(position).getSend_logcode());
                logisticsIntent.putExtra("num", data.get(position).getSend_lognumber());
                // Address parts are joined without separators. For example, province A, city B,
                // area C and street D give ABCD.
                String address = data.get(position).getProvince_name() + data.get(position).getCity_name() + data.get(position).getArea_name() + data.get(position).getAddress();
                logisticsIntent.putExtra("receiveAddress", address);
                logisticsIntent.putExtra("expressCompany", data.get(position).getSend_logname());
                context.startActivity(logisticsIntent);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list becomes an empty one, so this path never leaves the adapter holding null.
     */
    public void replaceData(List<OrderListBean.DataBeanX.DataBean> data) {
        if (null == data) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        // Redraws every row, since the new list may differ from the old one in size and in every
        // item.
        notifyDataSetChanged();
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    /**
     * Returns 0 while no list has been supplied.
     */
    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * Receives the row view and its layout position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Receives the tapped delete button and the adapter position of its row.
     */
    public interface OnItemDeleteClickListener {
        void onClick(View view, int position);
    }

    /**
     * Holds one row's views, bound by id, plus the layout's default refund text and look-red
     * style.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_brand_name)
        TextView orderBrandName;
        @BindView(R.id.order_goods_rec)
        RecyclerView orderGoodsRec;
        @BindView(R.id.btn_money_go)
        Button btnMoneyGo;
        @BindView(R.id.btn_go_pay)
        Button btnGoPay;
        @BindView(R.id.btn_red_bag)
        Button btnRedBag;
        @BindView(R.id.btn_evaluate)
        Button btnEvaluate;
        @BindView(R.id.btn_refund)
        Button btnRefund;
        @BindView(R.id.btn_delete_order)
        Button btnDeleteOrder;
        @BindView(R.id.btn_cancel_order)
        Button btnCancelOrder;
        @BindView(R.id.btn_remind_delivery)
        Button btnRemindDelivery;
        @BindView(R.id.btn_logistics_info)
        Button btnLogisticsInfo;
        @BindView(R.id.btn_look_red)
        Button btnLookRed;
        @BindView(R.id.btn_service)
        Button btnService;
        @BindView(R.id.order_type)
        TextView orderType;
        @BindView(R.id.btn_after)
        Button btnAfter;
        /**
         * Defaults read once from the freshly inflated layout, before any bind changes them.
         */
        CharSequence refundText;
        ColorStateList lookRedTextColors;
        Drawable lookRedBackground;

        public ViewHolder(View view) {
            super(view);
            // Must run before the reads below, which need the bound buttons.
            ButterKnife.bind(this, view);
            refundText = btnRefund.getText();
            lookRedTextColors = btnLookRed.getTextColors();
            lookRedBackground = btnLookRed.getBackground();
        }
    }
}
