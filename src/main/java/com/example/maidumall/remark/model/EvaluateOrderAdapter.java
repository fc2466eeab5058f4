package com.example.maidumall.remark.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;

/**
 * Shows the unmarked items of one order, one row each, in item_evaluation_center rows. The row
 * button gets no click handler here.
 */
public class EvaluateOrderAdapter extends RecyclerView.Adapter<EvaluateOrderAdapter.ViewHolder> {

    EvaluationOrderBean.DataBean data;
    Context context;

    public EvaluateOrderAdapter(Context context, EvaluationOrderBean.DataBean data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluation_center, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row reads entry `position` of getUnmark(), so that list must stay aligned with the
        // count returned by getItemCount().
        Glide.with(context).load(data.getUnmark().get(position).getImage()).into(holder.itemEvaluateCenterImg);
        holder.itemEvaluateCenterName.setText(data.getUnmark().get(position).getPname());
        holder.itemEvaluateCenterAttr.setText(data.getUnmark().get(position).getAttr());
        // Each unmark entry needs a non-null brand name, because equals is called on it. Brand
        // "其它" hides the brand view. Any other brand, such as "ABC", is shown as "| ABC" with no
        // suffix.
        if (data.getUnmark().get(position).getBrand_name().equals("其它")){
            holder.itemEvaluateCenterBrandName.setVisibility(View.GONE);
        }else {
            holder.itemEvaluateCenterBrandName.setVisibility(View.VISIBLE);
            holder.itemEvaluateCenterBrandName.setText("| " + data.getUnmark().get(position).getBrand_name());
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from getUnmark(), so data and that list must be non-null before the
        // list is shown.
        return data.getUnmark().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_evaluate_brand_name)
        TextView itemEvaluateCenterBrandName;
        @BindView(R.id.item_evaluate_center_img)
        ImageView itemEvaluateCenterImg;
        @BindView(R.id.item_evaluate_center_name)
        TextView itemEvaluateCenterName;
        @BindView(R.id.item_evaluate_center_attr)
        TextView itemEvaluateCenterAttr;
        @BindView(R.id.item_evaluate_center_btn)
        Button itemEvaluateCenterBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
