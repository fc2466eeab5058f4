/*
 * Lists the goods of an order detail screen, one row per product, showing image, name, real price,
 * attributes, count and an after-sales tag. The holder's views are bound when it is created, and
 * onBindViewHolder fills them from the product at the row position. The product list is stored as
 * given, so a caller that changes it must notify the adapter itself.
 */
package com.example.maidumall.order.model;

import android.annotation.SuppressLint;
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

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.StringUtils;

import java.util.List;

public class OrderDetailsGoodsAdapter extends RecyclerView.Adapter<OrderDetailsGoodsAdapter.ViewHolder> {

   Context context;
   private List<OrderDetailsBean.DataBean.ProductsBean>products;

    public OrderDetailsGoodsAdapter(Context context, List<OrderDetailsBean.DataBean.ProductsBean> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_details_goods, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(products.get(position).getImage()).into(holder.orderDetailsGoodsImg);
        holder.orderDetailsGoodsName.setText(products.get(position).getPname());
        // The price is prefixed with "¥" and passed through StringUtils.changTVsize before
        // display.
        holder.orderDetailsGoodsPrice.setText(StringUtils.changTVsize("¥"+products.get(position).getPrice_real()));
        holder.orderDetailsGoodsAttr.setText(products.get(position).getAttr());
        // The count shows as "x" followed by the number, e.g. "x3".
        holder.orderDetailsGoodsNum.setText("x"+products.get(position).getNum());
        // Invalid wins: a product with invalid 1 shows the completed after-sales tag even when
        // is_return is also 1. Only when neither is 1 is the tag hidden, which also resets
        // visibility for a recycled holder.
        if(products.get(position).getInvalid()==1){
            holder.orderDetailsGoodsIsReturn.setVisibility(View.VISIBLE);
            holder.orderDetailsGoodsIsReturn.setText("售后完成");
        }else if(products.get(position).getIs_return()==1){
            holder.orderDetailsGoodsIsReturn.setText("售后中");
            holder.orderDetailsGoodsIsReturn.setVisibility(View.VISIBLE);
        }else{
            holder.orderDetailsGoodsIsReturn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class  ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.order_details_goods_img)
        ImageView orderDetailsGoodsImg;
        @BindView(R.id.order_details_goods_name)
         TextView orderDetailsGoodsName;
        @BindView(R.id.order_details_goods_attr)
         TextView orderDetailsGoodsAttr;
        @BindView(R.id.order_details_goods_price)
         TextView orderDetailsGoodsPrice;
        @BindView(R.id.order_details_goods_num)
         TextView orderDetailsGoodsNum;
        @BindView(R.id.order_details_goods_is_return)
         TextView orderDetailsGoodsIsReturn;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; an id missing from the layout makes this
            // bind fail.
            ButterKnife.bind(this,itemView);
        }
    }
}
