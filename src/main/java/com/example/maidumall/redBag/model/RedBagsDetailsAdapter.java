/*
 * Shows the participants of one red bag, one row per list entry, with avatar, nickname, date, base
 * and total bounty, paid price, a best-luck mark and a contact label. A row whose entry has an
 * order and products also gets an arrow and a nested RecyclerView of its goods, built from a
 * RedBagDetailsGoodsAdapter over that entry's products. The row whose index equals the
 * lookPosition passed to the constructor binds already expanded. Tapping any such row toggles the
 * nested list and swaps the arrow between its up and down images.
 */
package com.example.maidumall.redBag.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.google.common.base.Joiner;

import java.util.List;

public class RedBagsDetailsAdapter extends RecyclerView.Adapter<RedBagsDetailsAdapter.ViewHolder> {
    List<RedBagListBean.DataBean.ListBean> list;
    private Context context;

    public RedBagsDetailsAdapter(Context context, List<RedBagListBean.DataBean.ListBean> list,int position) {
        this.context = context;
        this.list = list;
        // Replaces the field's initial value of 1, since field initializers run before the
        // constructor body.
        this.lookPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reset first because rows are recycled; only the two checks below can show the label
        // again.
        holder.label.setVisibility(View.GONE);
        //通讯录好友
        if (list.get(position).getIs_friend() != 0) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText("通讯录：" + list.get(position).getFriend_name());
        }

        //共同联系人
        if (list.get(position).getIs_friend_friend() != 0) {
            // When both friend flags are set, this text overwrites the address-book label.
            holder.label.setVisibility(View.VISIBLE);
            // Above two, only the first two names are given plus the total, e.g. count 5 with
            // names A and B → "有A、B等5个共同联系人", so the names list must hold at least two entries.
            // Otherwise all names are joined with commas, e.g. A and B with count 2 →
            // "有A,B2个共同联系人".
            if (list.get(position).getIs_friend_friend() > 2) {
                holder.label.setText("有" + list.get(position).getFriend_friend_names().get(0) +
                        "、" + list.get(position).getFriend_friend_names().get(1) + "等" +
                        list.get(position).getIs_friend_friend() + "个共同联系人");
            } else {
                holder.label.setText("有" + Joiner.on(",").join(list.get(position).getFriend_friend_names()) +
                        list.get(position).getIs_friend_friend() + "个共同联系人");
            }
        }

        Glide.with(context).load(list.get(position).getUser_img()).into(holder.user);
        holder.name.setText(list.get(position).getNickname());
        // Seconds become milliseconds in long arithmetic. substring(5) drops the first five
        // characters, which under the library's default pattern are the year and its dash.
        String date = TimeUtils.millis2String(list.get(position).getUpdated_at() * 1000L);
        holder.date.setText(date.substring(5));
        holder.money.setText(list.get(position).getBase_bounty() + "元");
        holder.allMoney.setText("奖金¥" + list.get(position).getBounty());
        holder.price.setText("支付¥" + list.get(position).getOrder_price());
        holder.best.setVisibility(list.get(position).getBest() == 1 ? View.VISIBLE : View.GONE);


        // Because || short-circuits, products are checked only when an order id exists. Such rows
        // drop any listener and clickability left over from a recycled binding, and the return
        // skips the expand setup.
        if (list.get(position).getOrder_id() == null || list.get(position).getProducts().size() == 0) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.arrow.setVisibility(View.GONE);
            holder.rec.setVisibility(View.GONE);
            return;
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
        }

        //选中位置返回
        if (lookPosition==position){
            holder.rec.setVisibility(View.VISIBLE);
            holder.rec.setAdapter(new RedBagDetailsGoodsAdapter(context, list.get(position).getProducts()));
            holder.rec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            Glide.with(context).load(R.mipmap.red_arrow_top).into(holder.arrow);
        } else {
            holder.rec.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.red_arrow_bottom).into(holder.arrow);
        }

        //展开所有商品点击事件
        holder.itemView.setOnClickListener(v -> {
            if (holder.rec.getVisibility() == View.VISIBLE) {
                holder.rec.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.red_arrow_bottom).into(holder.arrow);
            } else {
                holder.rec.setVisibility(View.VISIBLE);
                holder.rec.setAdapter(new RedBagDetailsGoodsAdapter(context, list.get(position).getProducts()));
                holder.rec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                Glide.with(context).load(R.mipmap.red_arrow_top).into(holder.arrow);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the ten row views, found once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView user;
        ImageView best;
        TextView name;
        TextView date;
        TextView price;
        TextView money;
        TextView allMoney;
        RecyclerView rec;
        ImageView arrow;
        TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            user = itemView.findViewById(R.id.red_user_img);
            best = itemView.findViewById(R.id.red_user_best);
            name = itemView.findViewById(R.id.red_user_name);
            date = itemView.findViewById(R.id.red_user_date);
            price = itemView.findViewById(R.id.red_user_price);
            money = itemView.findViewById(R.id.red_user_money);
            allMoney = itemView.findViewById(R.id.red_user_all_money);
            rec = itemView.findViewById(R.id.red_item_rec);
            arrow = itemView.findViewById(R.id.item_arrow);
            label = itemView.findViewById(R.id.red_user_label);
        }
    }

    /**
     * Index of the row that binds expanded; onBindViewHolder compares it with each bound position.
     */
    private int lookPosition = 1;
}
