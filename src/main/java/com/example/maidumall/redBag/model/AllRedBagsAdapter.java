/*
 * Renders the paged group red bags as rows showing code, bounty and last time, and reports row
 * clicks through a single OnItemClickListener. The list it shows is the caller's own list object,
 * so new rows appear once the owner adds to that list and calls replaceData.
 */
package com.example.maidumall.redBag.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.ArrayList;
import java.util.List;

public class AllRedBagsAdapter extends RecyclerView.Adapter<AllRedBagsAdapter.ViewHolder> {

    private Context context;
    List<AllRedBagBean.DataBeanX.DataBean> data;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public AllRedBagsAdapter(Context context, List<AllRedBagBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public AllRedBagsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_redbag, parent, false));
    }

    @Override
    public void onBindViewHolder(AllRedBagsAdapter.ViewHolder holder, int position) {
        holder.itemAllRedbagCode.setText("红包："+data.get(position).getCode());
        holder.itemAllRedbagMoney.setText("¥"+data.get(position).getBounty());
        // last_time is in seconds, and multiplying by 1000L gives milliseconds in long arithmetic.
        // With the library's default year-month-day hour:minute:second pattern, substring(5,16)
        // keeps the month, day, hour and minute and drops the year and seconds.
        holder.itemAllRedbagTime.setText(TimeUtils.millis2String(data.get(position).getLast_time()*1000L).substring(5,16));

        // A listener set after rows are bound takes effect only when those rows bind again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // The position is read at click time, so it is current even if rows have moved
                    // since binding.
                    listener.onClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void replaceData(List<AllRedBagBean.DataBeanX.DataBean> data) {
        // A null list becomes an empty one, so getItemCount has a list to measure.
        if (data==null) {
            this.data = new ArrayList<>();
        }else {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_all_redbag_code)
        TextView itemAllRedbagCode;
        @BindView(R.id.item_all_redbag_time)
        TextView itemAllRedbagTime;
        @BindView(R.id.item_all_redbag_money)
        TextView itemAllRedbagMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
