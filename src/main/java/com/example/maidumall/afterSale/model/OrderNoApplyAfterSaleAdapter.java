/*
 * Shows the goods that can still go into after-sales, one row per UnreturnsBean, and opens
 * AfterSalesManagerActivity for the tapped item. The list given to the constructor is held by
 * reference, so a caller that changes it must then notify the adapter. Each row is inflated from
 * the item layout, its views are bound by ButterKnife in the ViewHolder, and it is filled in
 * onBindViewHolder from the item at that position.
 */
package com.example.maidumall.afterSale.model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSalesManagerActivity;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.google.common.base.Joiner;

import java.util.List;

/**
 *申请售后列表适配器
 */

public class OrderNoApplyAfterSaleAdapter extends RecyclerView.Adapter<OrderNoApplyAfterSaleAdapter.ViewHolder> {
    Context context;
    List<AfterSaleOrderGoodsListBean.DataBean.UnreturnsBean> data;

    public OrderNoApplyAfterSaleAdapter(Context context, List<AfterSaleOrderGoodsListBean.DataBean.UnreturnsBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public OrderNoApplyAfterSaleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView add the row itself, while the parent's
        // layout params still apply.
        View view =  LayoutInflater.from(context).inflate(R.layout.item_order_no_apply_atfer_sales,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderNoApplyAfterSaleAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(data.get(position).getThumbnail()).into(holder.itemAfterSalesImg);
        holder.itemAfterSalesName.setText(data.get(position).getPname());
        // Joins the attribute labels with commas, for example ["Red", "XL"] becomes "Red,XL". The
        // list and its elements must be non-null here.
        holder.itemAfterSalesAttr.setText(Joiner.on(",").join(data.get(position).getAttr()));
        holder.itemAfterSalesNum.setText("申请数量："+data.get(position).getNum());
        holder.itemAfterSalesBtn.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View view) {
                Intent intent = new Intent(context, AfterSalesManagerActivity.class);
                // Passes the whole item as a Serializable extra under the key "unReturnsBean", so
                // the receiving activity must read that same key. The listener uses the position
                // captured at bind time.
                intent.putExtra("unReturnsBean", data.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read live from the held list, which must be non-null.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_after_sales_img)
        ImageView itemAfterSalesImg;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.item_after_sales_name)
        TextView itemAfterSalesName;
        @BindView(R.id.item_after_sales_attr)
        TextView itemAfterSalesAttr;
        @BindView(R.id.item_after_sales_num)
        TextView itemAfterSalesNum;
        @BindView(R.id.item_after_sales_btn)
        Button itemAfterSalesBtn;

        /**
         * ButterKnife.bind fills the annotated fields through the matching ViewBinding class, so
         * the fields are usable as soon as the constructor returns.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
