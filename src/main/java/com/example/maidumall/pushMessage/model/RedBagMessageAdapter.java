/*
 * Shows red-bag messages in a RecyclerView, one row per entry of the held list. onCreateViewHolder
 * inflates the row, and the ViewHolder binds three text views. onBindViewHolder fills them with
 * the entry's time, short description and full description. If a listener exists at bind time, it
 * also wires the row click to that listener. replaceData swaps the list and redraws all rows.
 */
package com.example.maidumall.pushMessage.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.ArrayList;
import java.util.List;

public class RedBagMessageAdapter extends RecyclerView.Adapter<RedBagMessageAdapter.ViewHolder> {
    /**
     * The constructor stores this without a null check, and getItemCount calls size() on it, so
     * the initial list must not be null.
     */
    private List<MessageDetailsBean.DataBeanX.DataBean> data;
    private Context context;

    public RedBagMessageAdapter(Context context, List<MessageDetailsBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_redbag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 60 seconds becomes 60000 ms via the long multiply. Cutting the formatted text at 16
        // characters keeps the date plus hours and minutes.
        holder.time.setText(TimeUtils.millis2String(data.get(position).getCreated_at() * 1000L).substring(0, 16));
        // The message view gets the short description, while shortData below gets the longer
        // describes text.
        holder.message.setText(data.get(position).getShort_describes());
        holder.shortData.setText(data.get(position).getDescribes());
        if (listener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // Reports the holder's position at click time, so rows that have moved still
                    // report their current index, or -1 if there is none.
                    listener.onClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void replaceData(List<MessageDetailsBean.DataBeanX.DataBean> data) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_red_bag_time)
        TextView time;
        @BindView(R.id.message_red_bag_data)
        TextView message;
        @BindView(R.id.message_red_bag_short)
        TextView shortData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
