/*
 * Shows hot items in a RecyclerView from the list passed to the constructor. Each row gets a
 * price, a category name, an optional red-packet bonus line and an image loaded with Glide. Clicks
 * go to a listener set by setOnItemClickListener, and every row is rebound after each click.
 */
package com.example.maidumall.home.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;

import java.util.List;

public class HomeHotAdapter extends RecyclerView.Adapter<HomeHotAdapter.ViewHolder> {
    private Context context;
    private List<HomeHotBean.DataBeanX.DataBean> dataBeans;
    private OnItemClickListener listener;

    /**
     * The list is kept by reference, so later changes to it appear once the adapter is notified.
     */
    public HomeHotAdapter(Context context, List<HomeHotBean.DataBeanX.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public HomeHotAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * getActive is read only on rows with a red packet, as the bonus text is built only for them.
     */
    @Override
    public void onBindViewHolder(@NonNull final HomeHotAdapter.ViewHolder viewHolder, final int i) {
        // The ¥ sign is prepended before the text goes through StringUtils.changTVsize.
        viewHolder.price.setText(StringUtils.changTVsize("¥"+dataBeans.get(i).getTotal()));
        viewHolder.name.setText(dataBeans.get(i).getCategory_name());

        if (dataBeans.get(i).isRedbag()){
            viewHolder.bonus.setText("可抢"+dataBeans.get(i).getActive().getRed_money()+"元");
            viewHolder.bonus.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE, not GONE, so the row keeps the space of the bonus line.
            viewHolder.bonus.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(dataBeans.get(i).getImage()).into(viewHolder.img);

        //设置点击事件
        if (listener != null) {
            // The handler is attached only if a listener was already set when the row is bound;
            // rows bound earlier get it on their next bind.
            viewHolder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    // The position is read at click time, not taken from i, so it matches the
                    // row's current place in the layout.
                    listener.onClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                    // Every row is rebound after each click.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // dataBeans must not be null here.
        return dataBeans.size();
    }

    /**
     * Holds the row's four views, looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView bonus;
        TextView name;
        TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_img_hot);
            bonus = itemView.findViewById(R.id.item_tv_hot_bonus);
            name = itemView.findViewById(R.id.item_tv_hot_name);
            price = itemView.findViewById(R.id.item_tv_hot_price);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
