/*
 * Fills a RecyclerView with one row per ordered product, using the product list and Context given
 * at construction. onCreateViewHolder inflates item_order_list_goods, and ViewHolder binds its
 * views through ButterKnife. onBindViewHolder then fills the unit price, name, attributes,
 * quantity, line total, image and after-sale badge from the product at that position. The list is
 * kept by reference rather than copied, so the caller owns it and must notify the adapter after
 * changing it.
 */
package com.example.maidumall.order.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderListGoodsAdapter extends RecyclerView.Adapter<OrderListGoodsAdapter.ViewHolder> {

    Context context;
    List<OrderListBean.DataBeanX.DataBean.ProductsBean> products;

    public OrderListGoodsAdapter(Context context, List<OrderListBean.DataBeanX.DataBean.ProductsBean> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row. parent
        // is still passed so the layout's root parameters are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.orderGoodsListPrice.setText(StringUtils.changTVsize("¥" + products.get(position).getPrice_real()));
        holder.orderListGoodsName.setText(products.get(position).getPname());
        holder.orderListGoodsAttr.setText(products.get(position).getAttr());
        holder.orderListGoodsNum.setText("x" + products.get(position).getNum());
        // Line total is num times price_real parsed as a double and multiplied as a decimal, e.g. num 3 and price "12.5" give
        // "¥37.5". A price_real that is not numeric makes Double.valueOf throw
        // NumberFormatException.
        holder.orderListGoodsAllPrice.setText(StringUtils.changTVsize("¥" + BigDecimal.valueOf(Double.valueOf(products.get(position).getPrice_real())).multiply(BigDecimal.valueOf(products.get(position).getNum())).toPlainString()));
        // Glide loads the image asynchronously into the row's ImageView and ties the request to
        // the lifecycle of context.
        Glide.with(context).load(products.get(position).getImage()).into(holder.orderGoodsListImg);
        // invalid takes precedence over is_return, so a product with both set to 1 shows 售后完成.
        // Every branch sets the badge's visibility because rows are recycled and would otherwise
        // keep the previous product's badge.
        if (products.get(position).getInvalid() == 1) {
            holder.orderListGoodsIsReturn.setVisibility(View.VISIBLE);
            holder.orderListGoodsIsReturn.setText("售后完成");
        } else if (products.get(position).getIs_return() == 1) {
            holder.orderListGoodsIsReturn.setText("售后中");
            holder.orderListGoodsIsReturn.setVisibility(View.VISIBLE);
        } else {
            holder.orderListGoodsIsReturn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Inner holder class. ButterKnife.bind fills its annotated fields inside the constructor, so
     * they are usable as soon as onCreateViewHolder returns.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_goods_list_img)
        ImageView orderGoodsListImg;
        @BindView(R.id.order_list_goods_name)
        TextView orderListGoodsName;
        @BindView(R.id.order_list_goods_attr)
        TextView orderListGoodsAttr;
        @BindView(R.id.order_goods_list_price)
        TextView orderGoodsListPrice;
        @BindView(R.id.order_list_goods_num)
        TextView orderListGoodsNum;
        @BindView(R.id.order_list_goods_all_price)
        TextView orderListGoodsAllPrice;
        @BindView(R.id.order_list_goods_is_return)
        TextView orderListGoodsIsReturn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
