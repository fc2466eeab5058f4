/*
 * Shows an order as a list of sub-orders, one row per entry of the order bean's detail list. Each
 * row holds a nested goods list built by OrderGoodsAdapter plus an optional shipping-fee name and
 * price. Fee data arrives later through setCarriageBean and is read by the same row position as
 * the detail list, so its data list needs at least as many entries as there are rows. Quantity
 * edits from a nested list reach the listener with the row position added as the group index, and
 * taps on a row's express area report that row position. Both listeners are read at bind time, so
 * they must be set before rows are bound or be followed by a refresh.
 */
package com.example.maidumall.order.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;

public class GetOrderAdapter extends RecyclerView.Adapter<GetOrderAdapter.ViewHolder> {
    private Context context;
    private GetOrderBean getOrderBean;
    private CarriageBean carriageBean;
    /**
     * Passed to every nested OrderGoodsAdapter; when true the goods rows show a fixed count
     * instead of editable quantity controls.
     */
    private boolean isCar;
    private onNumChangeListener listener;
    private onExpressSelectListener expressListener;

    public GetOrderAdapter(Context context, GetOrderBean getOrderBean,boolean isCar) {
        this.context = context;
        this.getOrderBean = getOrderBean;
        this.isCar = isCar;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order, parent, false));
        return viewHolder;
    }
    //设置运费信息
    public void setCarriageBean(CarriageBean carriageBean){
        if(carriageBean!=null){
            this.carriageBean =carriageBean;
            notifyDataSetChanged();
        }

    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new goods adapter is built on each bind from the detail list at this row's position.
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(context, getOrderBean.getData().getDetail().get(position),isCar);
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setAdapter(adapter);

       if(carriageBean !=null){
           holder.name.setText(carriageBean.getData().get(position).getName());
           // A fee of 0 shows the free-shipping label; any other value, e.g. 12, is shown as "¥12"
           // through StringUtils.changTVsize.
           if(carriageBean.getData().get(position).getFree()==0){
               holder.price.setText("包邮");
           }else{
               holder.price.setText(StringUtils.changTVsize("¥" + carriageBean.getData().get(position).getFree()));
           }
       }
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        if (listener != null) {
            adapter.setOnNumChangeListener(new OrderGoodsAdapter.OnNumChangeListener() {
                @Override
                public void OnChange(int num, int childPosition) {
                    // Adds this row's position, so the caller gets the quantity, the goods index
                    // and the sub-order index.
                    listener.onChange(num, childPosition,position);
                }
            });
        }
       if(expressListener!=null){
           holder.lineExpress.setOnClickListener(new OnNoDoubleClickUtil() {
               @Override
               public void onOverClick(View view) {
                   expressListener.onClick(position);
               }
           });
       }


    }

    public void setOnNumChangeListener(onNumChangeListener listener) {
        this.listener = listener;
    }
    public void setOnExpressSelectListener(onExpressSelectListener listener){
        this.expressListener= listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the detail list only; the fee data list does not limit it.
        return getOrderBean.getData().getDetail().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView name,price;
        LinearLayout lineExpress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.sub_order_rec);
            name = itemView.findViewById(R.id.carriage_name);
            price = itemView.findViewById(R.id.carriage_price);
            lineExpress= itemView.findViewById(R.id.sub_line_address);
        }
    }

    public interface onNumChangeListener {
        void onChange(int num, int childPosition, int groupPosition);
    }

    public interface  onExpressSelectListener{
        void onClick(int groupPosition);
    }
}
