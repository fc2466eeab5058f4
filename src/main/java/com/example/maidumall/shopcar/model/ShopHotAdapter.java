/*
 * Shows a list of hot products, one row per entry, each with its price, name, attribute labels and
 * image, plus an animated red-bag amount for entries flagged as red bag. Row taps go through an
 * OnNoDoubleClickUtil handler to the single OnItemClickListener, and then every row redraws.
 * replaceData swaps the list and redraws. getItemCount reads the constructor's list directly, so
 * that list must not be null.
 */
package com.example.maidumall.shopcar.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.donkingliang.labels.LabelsView;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.home.model.HomeHotBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopHotAdapter extends RecyclerView.Adapter<ShopHotAdapter.ViewHolder> {
    private Context context;
    /**
     * Read directly on every bind and every count. replaceData only swaps the reference.
     */
    private List<HomeHotBean.DataBeanX.DataBean> dataBeans;

    private OnItemClickListener listener;

    public ShopHotAdapter(Context context, List<HomeHotBean.DataBeanX.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_hot, parent,
                false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Red-bag rows run the scale animation on the amount and show the red block with the
        // active's red money. Other rows hide the block and leave the amount text as it was.
        if (dataBeans.get(position).isRedbag()) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.home_new_scale);
            holder.money.startAnimation(animation);
            holder.shopCarHotRed.setVisibility(View.VISIBLE);
//            抢金额
            holder.money.setText(String.valueOf(dataBeans.get(position).getActive().getRed_money()));
        } else {
//            隐藏金额抢
            holder.shopCarHotRed.setVisibility(View.GONE);
        }
        // The price text is the product total with a leading yuan sign, passed through
        // StringUtils.changTVsize.
        holder.price.setText(StringUtils.changTVsize(
                "¥" + dataBeans.get(position).getTotal()));
        holder.name.setText(dataBeans.get(position).getName());
//            Label标签扁平化
        String[] labels = dataBeans.get(position).getShowattr();
        // A null showattr array clears any labels left from a previous binding.
        if (labels != null) {
            holder.labelsView.setLabels(Arrays.asList(labels));
        } else {
            holder.labelsView.setLabels(new ArrayList<String>());
        }
        // fitCenter scales the image to fit inside the view without cropping.
        RequestBuilder<Drawable> apply =
                Glide.with(context).load(dataBeans.get(position).getImage()).fitCenter();
        apply.into(holder.img);
        // The listener is read at bind time, so one set later reaches a row only after that row is
        // bound again.
        if (listener != null) {
            // The listener runs from onOverClick of the OnNoDoubleClickUtil subclass rather than
            // from onClick directly.
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
//点击并刷新适配器条目
                    listener.onClick(((ViewHolder) holder).itemView,
                            holder.getLayoutPosition());
                    // After the listener runs, every row rebinds from the current list.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, which is why the list passed to the constructor must be
        // non-null. replaceData never stores null.
        return dataBeans.size();
    }

    /**
     * A non-null new list replaces the current one, a null one empties it, and all rows redraw.
     */
    public void replaceData(List<HomeHotBean.DataBeanX.DataBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views from item_shop_hot once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView money;
        TextView name;
        TextView price;
        ImageView img;
        ImageView shopCar;
        LabelsView labelsView;
        LinearLayout shopCarHotRed;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.item_shop_hot_money);
            name = itemView.findViewById(R.id.item_shop_hot_name);
            price = itemView.findViewById(R.id.item_shop_hot_price);
            img = itemView.findViewById(R.id.item_shop_img);
            shopCar = itemView.findViewById(R.id.item_shop_hot_shopcar);
            labelsView = itemView.findViewById(R.id.item_shop_hot_label);
            shopCarHotRed = itemView.findViewById(R.id.shop_car_hot_red);
        }
    }

    /**
     * Receives the tapped row view and its layout position at the time of the tap.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

}
