/*
 * Lists order numbers in a RecyclerView. Each row inflates item_order_id, and its holder finds the
 * order_id TextView once. Binding then sets that text from the bean at the position. Taps go to an
 * optional listener with the row's layout position.
 */
package com.example.maidumall.mine.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.List;

public class OrderIdAdapter extends RecyclerView.Adapter<OrderIdAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    Context context;
    List<GetOrderIdBean.DataBean> data;

    public OrderIdAdapter(Context context, List<GetOrderIdBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_id, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.orderId.setText(data.get(position).getOrder_number());
        // The listener is read at bind time, so setting it later affects only rows bound
        // afterward.
        if (onItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // The position is read when tapped, so it reflects the row's current place.
                    onItemClickListener.onClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, because size() is called on it directly.
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderId;

        public ViewHolder(View itemView) {
            super(itemView);
            // Done once per holder, since holders are reused across binds.
            orderId = itemView.findViewById(R.id.order_id);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
