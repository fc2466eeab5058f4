/*
 * Renders a list of tracking entries, each row with its info text and time. A bracketed status tag
 * is shown only where the status differs from the previous row's, so consecutive entries with one
 * status form a visual group. Rows are bound on demand by position, so the tag decision depends on
 * the order of the list.
 */
package com.example.maidumall.express.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.maidumall.R;

import java.util.List;

public class ExpressDeatilsAdapter extends RecyclerView.Adapter<ExpressDeatilsAdapter.ViewHolder> {
   Context context;
   /**
    * Held by reference; reordering it changes which rows show a status tag.
    */
   private  List<ExpressDataBean.DataBean> data;

    public ExpressDeatilsAdapter(Context context, List<ExpressDataBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpressDeatilsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_express_details,parent,false));
    }

    @Override
    public void onBindViewHolder(ExpressDeatilsAdapter.ViewHolder holder, int position) {
        // getContext here is the entry's own getter, not the adapter's context field.
        holder.itemExpressInfo.setText(data.get(position).getContext());
        holder.itemExpressTime.setText(data.get(position).getTime());
        // Example: statuses A, A, B show 【A】 on row 0, hide the tag on row 1 and show 【B】 on row
        // 2. getStatus() must be non-null for every row after the first.
        if (position > 0 && data.get(position).getStatus().equals(data.get(position-1).getStatus())){
            holder.itemExpressState.setVisibility(View.GONE);
        }else {
            // recycled holders may have been hidden before
            holder.itemExpressState.setVisibility(View.VISIBLE);
            // The status is wrapped in full-width brackets, so a status of B shows as 【B】.
            holder.itemExpressState.setText("【"+data.get(position).getStatus()+"】");
        }

    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows; a null list throws
        // here.
        if (data.size()>0) {
            return data.size();
        }else {
            return 0;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_express_state)
        TextView itemExpressState;
        @BindView(R.id.item_express_info)
        TextView itemExpressInfo;
        @BindView(R.id.item_express_time)
        TextView itemExpressTime;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
