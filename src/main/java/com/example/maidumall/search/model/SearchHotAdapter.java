/*
 * Shows hot keywords as rows, each showing its item's name, and reports taps through a single
 * OnItemClickListener. The list is stored as passed in, and getItemCount reads its size directly.
 */
package com.example.maidumall.search.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.ViewHolder> {
    Context context;
    List<SearchHotBean.DataBean> data;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }


    public SearchHotAdapter(Context context, List<SearchHotBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.hotName.setText(data.get(position).getName());
        // Only rows bound after a listener is set get a click handler. Setting one later affects
        // each row only when it is next bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // The position is read at click time, so it is the row's current layout
                    // position, not the one at bind time. The name TextView, not the whole row, is
                    // passed as the view.
                    listener.onClick(holder.hotName, holder.getLayoutPosition());
                }
            });
        }
    }

    /**
     * 监听RecyclerView的每项点击
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView hotName;

        public ViewHolder(View view) {
            super(view);
            hotName = (TextView) view.findViewById(R.id.search_hot_name);
        }
    }
}
