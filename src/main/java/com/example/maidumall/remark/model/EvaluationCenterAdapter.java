/*
 * Shows one inflated item_evaluation_center row per DataBean in a RecyclerView. Each bind writes
 * the product name and attribute, shows or hides a brand label, and loads the image with Glide. It
 * also wires the row's button to the OnSubmitClickListener, which receives the button and the
 * row's current layout position. The listener must be set before rows bind to reach them.
 */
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

import java.util.List;

public class EvaluationCenterAdapter extends RecyclerView.Adapter<EvaluationCenterAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and read on each bind and by getItemCount, so it must not be
     * null.
     */
    List<EvaluationCenterListBean.DataBeanX.DataBean> data;
    Context context;
    private OnSubmitClickListener onSubmitClickListener;

    public EvaluationCenterAdapter(Context context, List<EvaluationCenterListBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluation_center,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemEvaluateCenterName.setText(data.get(position).getPname());
        // A null brand or "其它" hides the label, and brand "ABC" shows as "| ABC专卖" with a space
        // after the bar. Both branches set visibility because a recycled row keeps its last state.
        if (data.get(position).getBrand_name()==null||data.get(position).getBrand_name().equals("其它")){
            holder.itemEvaluateCenterBrandName.setVisibility(View.GONE);
        }else {
            holder.itemEvaluateCenterBrandName.setVisibility(View.VISIBLE);
            holder.itemEvaluateCenterBrandName.setText("| "+data.get(position).getBrand_name()+"专卖");
        }
        holder.itemEvaluateCenterAttr.setText(data.get(position).getAttr());
        Glide.with(context).load(data.get(position).getImage()).into(holder.itemEvaluateCenterImg);
        // The handler is attached only if a listener is set at bind time. It reads the listener
        // field and the layout position when clicked.
        if (onSubmitClickListener!=null){
            holder.itemEvaluateCenterBtn.setOnClickListener(v -> onSubmitClickListener.onClick(holder.itemEvaluateCenterBtn,holder.getLayoutPosition()));
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener){
        this.onSubmitClickListener = onSubmitClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor, before any bind uses them.
     */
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

    public interface OnSubmitClickListener{
        void onClick(View view,int position);
    }
}
