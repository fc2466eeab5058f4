/*
 * Renders friend red bags for the contacts list (type 0) or the might-know list (type 1). Each row
 * shows an avatar, name, date, amounts and a best badge, and may have an expandable list of
 * ordered products. Type 1 shows the nickname plus a common-contacts label, while other types show
 * the friend name. Rows without products or an order id are fixed and not clickable, and other
 * rows toggle their product list on click. expandedRows keeps the open state per adapter position,
 * so a reused holder shows the right state when it is bound again.
 */
package com.example.maidumall.redBag.model;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.google.common.base.Joiner;

import java.util.List;

public class FriendRedBagAdapter extends RecyclerView.Adapter<FriendRedBagAdapter.ViewHolder> {

    Context context;
    List<FriendRedBagBean.DataBean> data;
    /**
     * Maps each adapter position to whether its product list is open. Missing keys read as false,
     * so every row starts collapsed.
     */
    private final SparseBooleanArray expandedRows = new SparseBooleanArray();
    int type = -1;//0：通讯录 1：可能认识的人

    public FriendRedBagAdapter(Context context, List<FriendRedBagBean.DataBean> data,int type) {
        this.context = context;
        this.data = data;
        this.type =type;
    }

    @Override
    public FriendRedBagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_details, parent, false));
    }

    @Override
    public void onBindViewHolder(FriendRedBagAdapter.ViewHolder holder, int position) {

        if (type ==1&& data.size()>0) {
            // The label is hidden first because holders are reused and may still show a previous
            // row's label.
            holder.redUserLabel.setVisibility(View.GONE);
            if (data.get(position).getIs_friend_friend() != 0) {
                holder.redUserLabel.setVisibility(View.VISIBLE);
                // Above two common contacts, only the first two names are printed with the total
                // count, so the names list needs at least two entries. Example: count 5 with names
                // A, B and C gives "有A、B等5个共同联系人".
                if (data.get(position).getIs_friend_friend() > 2) {
                    holder.redUserLabel.setText("有" + data.get(position).getFriend_friend_names().get(0) + "、" + data.get(position).getFriend_friend_names().get(1) + "等" + data.get(position).getIs_friend_friend() + "个共同联系人");
                } else {
                    // With one or two contacts, all names are joined with commas and the count
                    // follows directly after them.
                    holder.redUserLabel.setText("有" + Joiner.on(",").join(data.get(position).getFriend_friend_names()) + data.get(position).getIs_friend_friend() + "个共同联系人");
                }
            }
            holder.redUserName.setText(data.get(position).getNickname());
        } else {
            holder.redUserName.setText(data.get(position).getFriend_name());
        }
        Glide.with(context).load(data.get(position).getUser_img()).into(holder.redUserImg);
        // updated_at is in seconds. substring(5) drops the year and its dash from the library's
        // default pattern, leaving the month, day and time.
        String millis2String = TimeUtils.millis2String(data.get(position).getUpdated_at()*1000L);
        holder.redUserDate.setText(millis2String.substring(5));
        holder.redUserMoney.setText(data.get(position).getBase_bounty()+"元");
        holder.redUserAllMoney.setText("奖金¥"+data.get(position).getBounty());
        holder.redUserPrice.setText("支付¥"+data.get(position).getOrder_price());
        holder.redUserBest.setVisibility(data.get(position).getBest()==1?View.VISIBLE:View.GONE);

        // The listener, clickability, arrow and nested list are all reset here, because a reused
        // holder may still carry them from an expandable row.
        if (data.get(position).getProducts() == null || data.get(position).getProducts().size() == 0 ||data.get(position).getOrder_id() == null ) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.itemArrow.setVisibility(View.GONE);
            holder.redItemRec.setVisibility(View.GONE);
            return;
        }
        holder.itemArrow.setVisibility(View.VISIBLE);
        // Restores the saved open state on rebind. The nested adapter is built only when the row
        // is open.
        boolean expanded = expandedRows.get(position);
        holder.redItemRec.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (expanded) {
            holder.redItemRec.setAdapter(new RedBagDetailsGoodsAdapter(context, data.get(position).getProducts(),0));
            holder.redItemRec.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        }
        Glide.with(context).load(expanded ? R.mipmap.red_arrow_top : R.mipmap.red_arrow_bottom).into(holder.itemArrow);

        // Clicking flips the row. Closing hides the list and shows the down arrow. Opening builds
        // a fresh product adapter and layout manager, shows the up arrow and records the new
        // state.
        holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                if (expandedRows.get(position)) {
                    holder.redItemRec.setVisibility(View.GONE);
                    expandedRows.put(position, false);
                    Glide.with(context).load(R.mipmap.red_arrow_bottom).into(holder.itemArrow);
                } else {
                    holder.redItemRec.setVisibility(View.VISIBLE);
                    if (data.get(position).getProducts() != null) {
                        holder.redItemRec.setAdapter(new RedBagDetailsGoodsAdapter(context, data.get(position).getProducts(),0));
                    }
                    holder.redItemRec.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                    Glide.with(context).load(R.mipmap.red_arrow_top).into(holder.itemArrow);
                    expandedRows.put(position, true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    // 定义里面控件对应的ViewHolder类
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.red_user_img)
        ImageView redUserImg;
        @BindView(R.id.red_user_name)
        TextView redUserName;
        @BindView(R.id.red_user_label)
        TextView redUserLabel;
        @BindView(R.id.red_user_date)
        TextView redUserDate;
        @BindView(R.id.red_user_price)
        TextView redUserPrice;
        @BindView(R.id.red_user_best)
        ImageView redUserBest;
        @BindView(R.id.red_user_money)
        TextView redUserMoney;
        @BindView(R.id.red_user_all_money)
        TextView redUserAllMoney;
        @BindView(R.id.red_item_rec)
        RecyclerView redItemRec;
        @BindView(R.id.item_arrow)
        ImageView itemArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
