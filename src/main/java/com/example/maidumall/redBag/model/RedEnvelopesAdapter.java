/*
 * Shows nine red envelope items labeled by position, independent of any data. Taps are passed to a
 * listener together with the row's envelope ImageView and the row's current layout position, so
 * the caller can work with that image.
 */
package com.example.maidumall.redBag.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

public class RedEnvelopesAdapter extends RecyclerView.Adapter<RedEnvelopesAdapter.ViewHolder> {
    Context context;

    public RedEnvelopesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_envelopes, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label is "0" plus the one-based position, e.g. position 0 → "01" and position 8 →
        // "09"; with the count fixed at nine, no label reaches two digits after the zero.
        holder.redCode.setText("0" + (position+1));
        //点击领取红包
        if (listener != null) {
            // A click handler is attached only when a listener was set before this bind, and the
            // position is read at the moment of the tap.
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    listener.onClick(holder.itemView, holder.imageView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is a constant and is not derived from any list.
        return 9;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;//单个红包
        TextView redCode;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_red_open);
            redCode = itemView.findViewById(R.id.item_red_code);
        }
    }

    private OnItemClickListener listener;

    //条目点击事件接口
    public interface OnItemClickListener {
        /**
         * Receives the whole row view, its envelope ImageView and its layout position.
         */
        void onClick(View view, View imageView, int position);
    }

    //条目点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {//将监听传过来
        this.listener = listener;
    }
}
