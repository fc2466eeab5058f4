/*
 * Lists brand beans by name in a popup and marks selected ones only by text color, taken from each
 * bean's isCheck flag. The caller owns the list and its flags. Clicks come back through
 * OnItemClickListener with the name TextView and the holder's current layout position, and the
 * caller decides what changes and refreshes.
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
 * 品牌Adapter
 */
public class GoodsPopBrandAdapter extends RecyclerView.Adapter<GoodsPopBrandAdapter.ViewHolder> {
    private List<GoodsBrandBean.DataBean> data;
    private OnItemClickListener onItemClickListener;
    Context context;



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView brand;
        public ViewHolder(View view) {
            super(view);
            brand=view.findViewById(R.id.item_brand_name);
        }
    }

    public GoodsPopBrandAdapter(Context context, List<GoodsBrandBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.brand.setText(data.get(position).getBrand_name());
        // Only the text color changes here, not the background. Both branches set it, so a
        // recycled row does not keep an earlier highlight.
        if (data.get(position).isCheck()){
            holder.brand.setTextColor(Color.parseColor("#EF240F"));
        }else {
            holder.brand.setTextColor(Color.parseColor("#262626"));
        }
        // The listener is attached at bind time only. Set it before the list is shown, otherwise
        // rows bound earlier stay without a click handler until they are rebound.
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



    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * Passes the TextView itself, so the caller can restyle the tapped name without a cast.
     */
    public interface OnItemClickListener {
        void onClick(TextView view, int position);
    }
}
