/*
 * Shows label beans as selectable chips in the item_screen_service layout, styled from each bean's
 * isCheck flag. The adapter only reflects the flags; it never changes them. A row tap goes through
 * OnNoDoubleClickUtil's onOverClick to OnItemClickListener with the chip view and its layout
 * position. The caller then updates the beans and refreshes.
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
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.List;

public class GoodsScreenLabelAdapter extends RecyclerView.Adapter<GoodsScreenLabelAdapter.ViewHolder> {
    Context context;
    List<GoodsLabelBean.DataBean> data;
    private OnItemClickListener onItemClickListener;

    public GoodsScreenLabelAdapter(Context context, List<GoodsLabelBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The label ends up as the view with id screen_service_name, because the second lookup
     * replaces the first one.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.label_check);
            label = view.findViewById(R.id.screen_service_name);

        }
    }

    @Override
    public GoodsScreenLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_service, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final GoodsScreenLabelAdapter.ViewHolder holder, final int position) {
        holder.label.setText(data.get(position).getLabel_name());
        // Both branches set the background and the text color, so a recycled chip is restyled
        // fully on every bind.
        if (data.get(position).isCheck()) {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.label_check_select));
            holder.label.setTextColor(Color.parseColor("#EF240F"));
        } else {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.label_check_unselect));
            holder.label.setTextColor(Color.parseColor("#262626"));
        }


        // The listener is attached during binding, so rows bound before setOnItemClickListener is
        // called stay without a click handler until they are rebound.
        if (onItemClickListener!=null){
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    onItemClickListener.onClick(holder.label,holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The position is the layout position at click time. The caller maps it back into its data
     * list.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
