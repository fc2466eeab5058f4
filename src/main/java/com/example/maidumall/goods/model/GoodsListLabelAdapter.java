/*
 * Shows a list of label beans as selectable chips, with the constructor's type choosing one of two
 * item layouts and the matching text view. onCreateViewHolder inflates the layout for that type,
 * and the inner ViewHolder reads the same type field to pick the view id, so the two stay in step.
 * Each chip is styled from its bean's isCheck flag. The adapter never changes that flag: after a
 * click is reported through OnItemClickListener, the caller must update the beans and refresh the
 * list.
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

import java.util.HashMap;
import java.util.List;

public class GoodsListLabelAdapter extends RecyclerView.Adapter<GoodsListLabelAdapter.ViewHolder> {
    private int index = -1;
    Context context;

    /**
     * Layout switch fixed for the adapter's life: 0 selects item_goods_list_label, any other value
     * selects item_screen_service.
     */
    private int type;
    List<GoodsLabelBean.DataBean> data;
    private GoodsListLabelAdapter.OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(GoodsListLabelAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inner rather than static so it can read the outer type: type 0 keeps label_check, and any
     * other type replaces it with screen_service_name, matching the layout inflated for that type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.label_check);
            if (type != 0) {
                label = view.findViewById(R.id.screen_service_name);
            }

        }
    }

    private HashMap<Integer, Boolean> positionMap = new HashMap<>();


    public GoodsListLabelAdapter(Context context, List<GoodsLabelBean.DataBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public GoodsListLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 0) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_list_label, parent, false));

        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GoodsListLabelAdapter.ViewHolder holder, final int position) {
        // Both branches set the background and the text color, so a recycled holder that last
        // showed a selected chip is fully reset when it is bound to an unselected bean.
        holder.label.setText(data.get(position).getLabel_name());
        if (data.get(position).isCheck()) {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.label_check_select));
            holder.label.setTextColor(Color.parseColor("#EF240F"));
        } else {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.label_check_unselect));
            holder.label.setTextColor(Color.parseColor("#262626"));
        }


        // The click listener is attached only while binding, so rows bound before
        // setOnItemClickListener stay without one until they are rebound. getLayoutPosition is
        // read at click time, not the bound position.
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


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
