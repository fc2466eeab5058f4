/*
 * Lists after-sale service messages in a RecyclerView. Each row shows a time, a short state, a
 * description, an order line and an image. Rows are inflated in onCreateViewHolder, and the
 * ViewHolder binds their views. onBindViewHolder fills them from the list entry at that position
 * and starts the image load. If a listener has been set by that point, it also hooks the row click
 * to that listener. replaceData replaces the list, turning null into an empty one, and redraws
 * everything.
 */
package com.example.maidumall.pushMessage.model;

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

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleMessageAdapter extends RecyclerView.Adapter<AfterSaleMessageAdapter.ViewHolder> {
    /**
     * Must not be null when passed to the constructor, because getItemCount calls size() on it
     * directly.
     */
    private List<MessageDetailsBean.DataBeanX.DataBean> data;
    private Context context;

    public AfterSaleMessageAdapter(Context context, List<MessageDetailsBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_after_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Seconds are turned into milliseconds in long arithmetic (for example, 3 becomes 3000).
        // Taking the first 16 characters of the library's default "yyyy-MM-dd HH:mm:ss" output
        // removes the seconds.
        holder.time.setText(TimeUtils.millis2String(data.get(position).getCreated_at() * 1000L).substring(0, 16));
        holder.state.setText(data.get(position).getShort_describes());
        holder.data.setText(data.get(position).getDescribes());
        // The label reads "Your after-sale service order " followed by the order's code number.
        holder.order.setText("您的售后服务单 " + data.get(position).getCode_number());
        // Glide loads the entry's image into img, tied to this adapter's context.
        Glide.with(context).load(data.get(position).getImage()).into(holder.img);
        if (listener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // The listener gets the holder's current adapter position at click time, which
                    // may be -1 if the holder no longer has one.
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
        @BindView(R.id.after_sales_message_time)
        TextView time;
        @BindView(R.id.after_sales_message_state)
        TextView state;
        @BindView(R.id.after_sales_message_data)
        TextView data;
        @BindView(R.id.after_sales_message_order)
        TextView order;
        @BindView(R.id.after_sales_message_img)
        ImageView img;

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
