/*
 * Fills locked-money rows. onCreateViewHolder inflates the shared balance row layout, and the
 * holder binds its views. onBindViewHolder then writes the minute-precision date, payment name,
 * signed price and a labelled current value from the bean at that position. replaceData swaps the
 * list and redraws all rows, and taps reach an optional listener with the row's current position.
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

/**
 * Lists locked money rows on the item_balance_details layout. Pay modes 3, 4 and 8 show with "+" in
 * gold, and every other mode shows with "-" in dark grey.
 */
public class LockMoneyListAdapter extends RecyclerView.Adapter<LockMoneyListAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    Context context;
    /**
     * Mode 8 is listed, so it gets "+", while a mode such as 2 falls through to "-".
     */
    private int[] type = {3, 4, 8};
    /**
     * Reset to -1 at the start of every bind and used only within that call to record a match.
     */
    private int pos = -1;
    private List<LockMoneyBean.DataBeanX.DataBean> data;

    public LockMoneyListAdapter(Context context, List<LockMoneyBean.DataBeanX.DataBean> data) {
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
        // addtime is in seconds, and the 1000L forces long math, so 1,700,000,000 becomes
        // 1,700,000,000,000 ms without int overflow. Dropping the final three characters strips
        // ":ss" from the library's default pattern.
        holder.itemBalanceDate.setText(TimeUtils.millis2String(data.get(pos).getAddtime()*1000L).substring(0, TimeUtils.millis2String(data.get(pos).getAddtime()*1000L).length()-3));
        holder.itemBalanceName.setText(data.get(pos).getPayName(data.get(pos).getPay_mode()));
        // pay modes listed in type are shown as income
        this.pos = -1;
        for(int i:type){
            if(i==data.get(pos).getPay_mode()){
                this.pos=pos;
            }
        }
        // Equal only when the loop found the pay mode in type, because -1 is never a valid
        // position.
        if(this.pos == pos){
            holder.itemBalancePrice.setText("+"+data.get(pos).getPrice());
            holder.itemBalancePrice.setTextColor(Color.parseColor("#e4b247"));
        }else {
            holder.itemBalancePrice.setText("-"+data.get(pos).getPrice());
            holder.itemBalancePrice.setTextColor(Color.parseColor("#262626"));
        }
        holder.itemBalanceMoney.setText("代金券"+data.get(pos).getMoney_now());
        // Read at bind time, so a listener set after binding reaches only rows bound afterward.
        if (onItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // getLayoutPosition is taken when tapped, not when bound, so moved rows report
                    // their current place.
                    onItemClickListener.onClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    public void replaceData(List<LockMoneyBean.DataBeanX.DataBean> data) {
        // Null becomes an empty list, so getItemCount stays valid. The list given to the
        // constructor is not guarded and must be non-null.
        if (data == null) {
            this.data = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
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
