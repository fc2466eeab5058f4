/*
 * Shows brand beans as selectable chips on a screening view, styled with background and text color
 * from each bean's isCheck flag. replaceData can swap the list reference and triggers a full
 * rebind. Clicks go back through OnItemClickListener with the chip TextView and its current layout
 * position. The caller can then update the matching bean and refresh.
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

import java.util.ArrayList;
import java.util.List;

public class GoodsScreenBrandAdapter extends RecyclerView.Adapter<GoodsScreenBrandAdapter.ViewHolder> {
    private List<GoodsBrandBean.DataBean> data;
    private OnItemClickListener onItemClickListener;
    Context context;

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView brand;

        public ViewHolder(View view) {
            super(view);
            brand = view.findViewById(R.id.screen_brand_name);
        }
    }

    public GoodsScreenBrandAdapter(Context context, List<GoodsBrandBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.brand.setText(data.get(position).getBrand_name());
        // Selected chips get the label_check_select background and the highlight color. The else
        // branch restores both, so reused holders carry no old styling.
        if (data.get(position).isCheck()) {
            holder.brand.setBackground(context.getResources().getDrawable(R.drawable.label_check_select));
            holder.brand.setTextColor(Color.parseColor("#EF240F"));
        } else {
            holder.brand.setBackground(context.getResources().getDrawable(R.drawable.label_check_unselect));
            holder.brand.setTextColor(Color.parseColor("#262626"));
        }

        // Only holders bound after setOnItemClickListener receive the click listener, so set it
        // before the first layout.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(holder.brand, holder.getLayoutPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * A null argument becomes an empty ArrayList, so getItemCount returns 0 instead of failing. A
     * non-null list is kept by reference, so later edits by the caller appear after the next
     * notify.
     */
    public void replaceData( List<GoodsBrandBean.DataBean> tasks) {
        if (tasks==null){
            data=new ArrayList<>();
        }else {
            this.data = tasks;
        }
        // Rebinds every visible row, because the new list can differ from the old one in size and
        // order.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onClick(TextView view, int position);
    }
}
