/*
 * Binds a list of favourite products to RecyclerView rows, loading each image with Glide and
 * showing the name and a ¥-prefixed price. onCreateViewHolder inflates item_collected_list and
 * onBindViewHolder fills the row. Each bind also sets a long-click handler that passes the row's
 * current layout position to the listener given through setOnItemLongClickListener. The list is
 * shared by reference with the caller, so a removal made there must be followed by a notify call,
 * while replaceData swaps in a whole list and redraws every row.
 */
package com.example.maidumall.goods.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite product rows (image, name, price); a long-press reports the row so it can be removed.
 */
public class CollectedListAdapter extends RecyclerView.Adapter<CollectedListAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as the Glide context for image loads.
     */
    private Context context;
    /**
     * Held by reference: the activity removes rows from the same list and notifies the removal.
     */
    private List<CollectedListBean.DataBeanX.DataBean> data;
    /**
     * While this is null a long press returns false, so the press is not consumed and the view's
     * default handling goes on.
     */
    private OnItemLongClickListener longClickListener;

    public CollectedListAdapter(Context context, List<CollectedListBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView price;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.item_collected_list_img);
            name = view.findViewById(R.id.item_collected_list_name);
            price = view.findViewById(R.id.item_collected_list_price);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collected_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        CollectedListBean.DataBeanX.DataBean item = data.get(position);
        Glide.with(context).load(item.getImage()).into(holder.img);
        holder.name.setText(item.getName());
        holder.price.setText(StringUtils.changTVsize("¥" + item.getTotal()));
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener == null) {
                return false;
            }
            // 长按时取当前位置，删除过的行之后的位置会前移
            longClickListener.onLongClick(holder.itemView, holder.getLayoutPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 刷新数据；null 视为空列表
     */
    public void replaceData(List<CollectedListBean.DataBeanX.DataBean> data) {
        // The given list is stored, not copied, so later changes the caller makes to it show up
        // after the next notify call.
        this.data = data == null ? new ArrayList<>() : data;
        // No diff is computed, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnItemLongClickListener {
        void onLongClick(View view, int position);
    }
}
