/*
 * Lists the user's red bags, one row per entry in data, showing the code, bounty, paid price and a
 * date, plus flags for a red dot, best luck and a share prompt. Rows are inflated in
 * onCreateViewHolder, where ButterKnife binds the holder's fields, and are filled in
 * onBindViewHolder. replaceData swaps the list and redraws every row. A listener set through
 * setOnItemClickListener receives row clicks together with the holder's current layout position.
 */
package com.example.maidumall.redBag.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RedBagListAdapter extends RecyclerView.Adapter<RedBagListAdapter.ViewHolder> {
    Context context;
    List<RedBagsMyListBean.DataBeanX.DataBean> data;

    public RedBagListAdapter(Context context, List<RedBagsMyListBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_bag_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.redBagCode.setText("红包:" + data.get(position).getCode());
        holder.redBagMoney.setText("奖金¥" + data.get(position).getBounty());
        holder.goodsPrice.setText("实付" + StringUtils.changTVsize("¥" + data.get(position).getOrder_price()));
        // updated_at is in seconds, and multiplying by 1000L does the math in long so large values
        // don't overflow int, e.g. 86400 → 86,400,000 ms. Only the first ten characters of the
        // formatted text are kept, which is the date part under the library's default "yyyy-MM-dd
        // HH:mm:ss" pattern.
        holder.redBagTime.setText(TimeUtils.millis2String(data.get(position).getUpdated_at() * 1000L).substring(0, 10));

        if (data.get(position).getHas_red_dot() == 1) {//有红点
            holder.redCircular.setVisibility(View.VISIBLE);
        } else {
            holder.redCircular.setVisibility(View.GONE);
        }

        if (data.get(position).getBest() == 1) {//红包手气最佳
            holder.imgBest.setVisibility(View.VISIBLE);
        } else {
            holder.imgBest.setVisibility(View.GONE);
        }

        // The share prompt shows only when is_need is 1 and is_share is 0; for example, is_need 1
        // with is_share 1 hides it.
        if (data.get(position).getIs_need() == 1 && data.get(position).getIs_share() == 0) {
            holder.redBagShare.setVisibility(View.VISIBLE);
        } else {
            holder.redBagShare.setVisibility(View.GONE);
        }

        //如果有点击事件
        if (onItemClickListener != null) {
            // A click handler is attached only when a listener was set before this bind.
            // getLayoutPosition is read at click time, so the reported position follows any later
            // moves of the row.
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    onItemClickListener.onClick(holder.itemView,holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list becomes an empty one, so getItemCount can still call size(). The whole list is
     * redrawn because no changed ranges are tracked.
     */
    public void replaceData(List<RedBagsMyListBean.DataBeanX.DataBean> data) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through the matching binding class, which assigns them
     * directly, so they cannot be private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.red_circular)
        TextView redCircular;
        @BindView(R.id.red_bag_code)
        TextView redBagCode;
        @BindView(R.id.img_best)
        ImageView imgBest;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.red_bag_time)
        TextView redBagTime;
        @BindView(R.id.red_bag_money)
        TextView redBagMoney;
        @BindView(R.id.red_bag_share)
        TextView redBagShare;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //条目点击事件接口
    public interface OnItemClickListener{
        void onClick(View view, int position);
    }

    //条目点击事件
    private OnItemClickListener onItemClickListener;

    //开启对外的监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
