/*
 * Shows balance detail rows in a RecyclerView. Each row inflates item_balance_details, and its
 * holder binds four TextViews. onBindViewHolder fills the date, payment name, signed price and a
 * labelled current money value from the bean at that position. replaceData swaps the list and
 * redraws every row, and an optional listener receives taps with the row's layout position.
 */
package com.example.maidumall.mine.model;

import android.content.Context;
import android.graphics.Color;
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

public class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Modes counted as income: mode 3 shows "+3" style text in gold, while mode 4 is not listed
     * and shows "-" in dark grey.
     */
    private int[] type = {2, 3, 5};
    /**
     * Scratch value that each bind resets to -1, so it means something only inside one
     * onBindViewHolder call.
     */
    private int pos = -1;
    private boolean isRed;
    private List<BalanceDetailsBean.DataBeanX.DataBean> data;

    public BalanceListAdapter(Context context, List<BalanceDetailsBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_balance_details, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // addtime is in seconds, and the 1000L keeps the product long, so 1,700,000,000 seconds
        // becomes 1,700,000,000,000 ms without int overflow. Cutting the last three characters
        // removes ":ss" from the library's default pattern, so the date shows to the minute.
        holder.itemBalanceDate.setText(TimeUtils.millis2String(data.get(pos).getAddtime()*1000L).substring(0, TimeUtils.millis2String(data.get(pos).getAddtime()*1000L).length()-3));
        holder.itemBalanceName.setText(data.get(pos).getPayName(data.get(pos).getPay_mode()));
        // pay modes listed in type are shown as income
        this.pos = -1;
        for(int i:type){
            if(i==data.get(pos).getPay_mode()){
               this.pos=pos;
            }
        }
        // Only a match in the loop makes these equal, since -1 is never a valid position.
        if(this.pos == pos){
            holder.itemBalancePrice.setText("+"+data.get(pos).getPrice());
            holder.itemBalancePrice.setTextColor(Color.parseColor("#e4b247"));
        }else {
            holder.itemBalancePrice.setText("-"+data.get(pos).getPrice());
            holder.itemBalancePrice.setTextColor(Color.parseColor("#262626"));
        }
        holder.itemBalanceMoney.setText("奖金"+data.get(pos).getMoney_now());
        // The listener is read at bind time, so one set later reaches only rows bound afterward.
        if (onItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // The position is read at tap time, so it follows the row's current place
                    // rather than the pos it was bound at.
                    onItemClickListener.onClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void replaceData(List<BalanceDetailsBean.DataBeanX.DataBean> data) {
        // A null list becomes an empty one, so getItemCount keeps working. The constructor's list
        // has no such guard and must be non-null.
        if (data == null) {
            this.data = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        this.data = data;
        notifyDataSetChanged();
    }


    public void  setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_balance_name)
        TextView itemBalanceName;
        @BindView(R.id.item_balance_price)
        TextView itemBalancePrice;
        @BindView(R.id.item_balance_date)
        TextView itemBalanceDate;
        @BindView(R.id.item_balance_money)
        TextView itemBalanceMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
