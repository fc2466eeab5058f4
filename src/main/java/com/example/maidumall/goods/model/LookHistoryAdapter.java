/*
 * Shows LookHistoryModel entries as rows with an image, a name and a price, in reverse of the
 * order the list is given. Each row reports two separate actions: a tap on the delete icon through
 * OnDeleteClickListener, and a tap on the whole row through OnItemClickListener. Both pass the row
 * view and its current layout position. Both listeners are attached while binding, so they must be
 * set before rows are bound for every row to respond.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;

import java.util.Collections;
import java.util.List;

public class LookHistoryAdapter extends RecyclerView.Adapter<LookHistoryAdapter.ViewHolder> {

    private OnDeleteClickListener detelteListener;
    private OnItemClickListener listener;
    Context context;
    private List<LookHistoryModel> data;

    public LookHistoryAdapter(Context context, List<LookHistoryModel> data) {
        this.context = context;
        this.data = data;
        // Reverses the caller's list in place, because the same reference is stored. The caller
        // sees its own list reversed too, and the last element passed in becomes row 0.
        Collections.reverse(this.data);
    }

    public interface OnDeleteClickListener {
        void onClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_collected_list_img)
        ImageView itemCollectedListImg;
        @BindView(R.id.item_look_history_name)
        TextView itemLookHistoryName;
        @BindView(R.id.item_look_history_price)
        TextView itemLookHistoryPrice;
        @BindView(R.id.item_look_history_delete)
        ImageView itemLookHistoryDelete;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields through
            // LookHistoryAdapter$ViewHolder_ViewBinding. The Unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public LookHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LookHistoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_looke_history, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull final LookHistoryAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(data.get(position).getImage()).into(holder.itemCollectedListImg);
        holder.itemLookHistoryName.setText(data.get(position).getName());
        // Prefixes real_total with the yen sign before passing it to StringUtils.changTVsize. A
        // null real_total would produce the text "¥null".
        holder.itemLookHistoryPrice.setText(StringUtils.changTVsize("¥" + data.get(position).getReal_total()));
        if (detelteListener != null) {
            holder.itemLookHistoryDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the whole row view rather than the delete icon, along with the
                    // position at tap time. The index matches the current list as long as the
                    // caller notifies the adapter of each removal.
                    detelteListener.onClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    listener.onClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener detelteListener) {
        this.detelteListener = detelteListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
