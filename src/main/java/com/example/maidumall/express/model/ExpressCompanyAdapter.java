/*
 * Shows a list of logistics companies in a RecyclerView, each row with a logo loaded by Glide and
 * a name. A tap on a row is passed to an optional listener with the row's current layout position.
 * The list is held by reference, so changes to it need a notify call before the view shows them.
 */
package com.example.maidumall.express.model;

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
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.List;

public class ExpressCompanyAdapter extends RecyclerView.Adapter<ExpressCompanyAdapter.ViewHolder> {

    private Context context;

    private List<LogisticsBean.DataBean> data;


    public ExpressCompanyAdapter(Context context, List<LogisticsBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_express_company,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position ) {
        // Glide loads the logo asynchronously into the recycled ImageView, replacing any earlier
        // request on that view.
        Glide.with(context).load(data.get(position).getLogo()).into(holder.expressCompanyImg);
        holder.expressCompanyName.setText(data.get(position).getName());
        //设置监听事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    // Uses getLayoutPosition at click time rather than the bound position, so the
                    // index matches the row as now laid out.
                    onItemClickListener.onClick(holder.itemView, holder.getLayoutPosition());

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // data must be non-null; an empty list gives zero rows.
        return data.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * 自定义的设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until set, which leaves rows without a click listener.
     */
    private ExpressCompanyAdapter.OnItemClickListener onItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.express_company_img)
        ImageView expressCompanyImg;
        @BindView(R.id.express_company_name)
        TextView expressCompanyName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
