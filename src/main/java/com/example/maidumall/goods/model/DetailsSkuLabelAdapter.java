/*
 * Shows the option chips of one attribute group as RecyclerView items, styling each TextView from
 * its TypeBean's state. State 1 gets the selected background and red text, 2 the unselected
 * background and grey text, and any other value the unselected background and dark text. A click
 * passes the row's current layout position to the listener, which decides what it changes. The
 * adapter never alters a state itself, so the listener must update the beans and notify before a
 * chip looks different.
 */
package com.example.maidumall.goods.model;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;

import java.util.List;

/**
 * Option chips of one attribute group in the SKU popup, drawn by state: 0 selectable, 1 selected,
 * 2 out of stock.
 */
public class DetailsSkuLabelAdapter extends RecyclerView.Adapter<DetailsSkuLabelAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so state changes made on these beans by the listener appear once the
     * adapter is notified.
     */
    private List<GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean> data;
    private OnItemClickListener onItemClickListener;

    public DetailsSkuLabelAdapter(Context context, List<GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean> data) {
        this.context = context;
        this.data = data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.sku_label_name);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_details_sku_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean item = data.get(position);
        holder.label.setText(item.getName());
        switch (item.getState()) {
            case 1://选中
                holder.label.setBackgroundResource(R.drawable.label_check_select);
                holder.label.setTextColor(Color.parseColor("#EF240F"));
                break;
            case 2://无库存，置灰
                holder.label.setBackgroundResource(R.drawable.label_check_unselect);
                holder.label.setTextColor(Color.parseColor("#C8C8C8"));
                break;
            default://可选
                holder.label.setBackgroundResource(R.drawable.label_check_unselect);
                holder.label.setTextColor(Color.parseColor("#262626"));
                break;
        }
        // 状态的判断交给监听方（SkuPop），置灰的选项点击后不变
        if (onItemClickListener != null) {
            // The listener is checked at bind time, so it must be set before rows are bound; a row
            // bound while it is null gets no new handler until it is bound again.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onClick(holder.label, holder.getLayoutPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero chips instead of throwing.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int childPosition);
    }
}
