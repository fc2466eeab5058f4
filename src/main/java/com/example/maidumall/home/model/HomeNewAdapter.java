/*
 * Shows new items in a RecyclerView from a list that replaceData can swap out. Position 1 is drawn
 * as a fixed card. Every other row shows a price, a name, a Glide image sized to the image view,
 * attribute labels, and an animated red-packet amount when the bean has one. Because holders are
 * reused, each bind sets the visibility of every view that the other branch changes.
 */
package com.example.maidumall.home.model;

import android.content.Context;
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
import com.donkingliang.labels.LabelsView;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeNewAdapter extends RecyclerView.Adapter<HomeNewAdapter.ViewHolder> {
    private Context context;
    private List<HomeNewBean.DataBeanX.DataBean> dataBeans;
    private OnItemClickListener listener;

    /**
     * The list is kept by reference until replaceData swaps it.
     */
    public HomeNewAdapter(Context context, List<HomeNewBean.DataBeanX.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public HomeNewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_new, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeNewAdapter.ViewHolder viewHolder, final int i) {
        // Position 1 is a fixed card that shows a local image and the bean's name. Price, cart
        // icon, labels and the red-packet line are hidden.
        if (i == 1) {
            // Each view hidden here is made visible again in the other branch, so a holder reused
            // at another position does not keep the fixed layout.
            viewHolder.fixed.setVisibility(View.VISIBLE);
            viewHolder.fixedText.setVisibility(View.VISIBLE);
            viewHolder.label.setVisibility(View.GONE);
            viewHolder.redLine.setVisibility(View.GONE);
            viewHolder.shopCar.setVisibility(View.GONE);
            viewHolder.price.setVisibility(View.GONE);
            viewHolder.item_tv_new_price_view.setVisibility(View.GONE);
            // The fixed card still takes its name from the bean at index 1, so that bean fills the
            // slot, but its other fields are not shown.
            viewHolder.name.setText(dataBeans.get(i).getName());
            viewHolder.img.setImageResource(R.mipmap.item_girl);
        } else {
            // Undoes the fixed card's settings for a holder last bound at position 1; redLine is
            // set below, in both red-packet cases.
            viewHolder.fixed.setVisibility(View.GONE);
            viewHolder.fixedText.setVisibility(View.GONE);

            viewHolder.label.setVisibility(View.VISIBLE);
            viewHolder.shopCar.setVisibility(View.VISIBLE);
            viewHolder.price.setVisibility(View.VISIBLE);
            viewHolder.item_tv_new_price_view.setVisibility(View.VISIBLE);


            // Loaded on each bind but started only for red-packet rows.
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.home_new_scale);

            // The total goes to StringUtils.changTVsize with no ¥ prefix.
            viewHolder.price.setText(StringUtils.changTVsize(dataBeans.get(i).getTotal()));
            viewHolder.name.setText(dataBeans.get(i).getName());

            if (dataBeans.get(i).isRedbag()) {
                //样式控制
                viewHolder.redLine.setVisibility(View.VISIBLE);
                //设置动画
                viewHolder.money.startAnimation(loadAnimation);
                //设置加载的数据
                viewHolder.money.setText(dataBeans.get(i).getActive().getRed_money());
            } else {
                viewHolder.redLine.setVisibility(View.GONE);
            }


            // override asks Glide for an image at the view's width and height as measured at bind
            // time.
            Glide.with(context)
                    .load(dataBeans.get(i).getImage())
                    //设置图片大小
                    .override(viewHolder.img.getWidth(), viewHolder.img.getHeight())
                    .into(viewHolder.img);
            // Labels are replaced with the bean's attributes, or cleared when it has none.
            String[] showattr = dataBeans.get(i).getShowattr();
            // setLabels replaces whatever a previous bind left on this holder, so the empty list
            // is needed for reused holders.
            if (showattr != null) {
                viewHolder.label.setLabels(Arrays.asList(showattr));
            } else {
                viewHolder.label.setLabels(new ArrayList<String>());
            }
        }
        //设置点击事件
        if (listener != null) {
            // Attached only if a listener was set before binding. No rebind follows the click
            // here, and the fixed card reports position 1.
            viewHolder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    listener.onClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public void replaceData(List<HomeNewBean.DataBeanX.DataBean> datas) {
        // null becomes an empty list, so getItemCount can keep calling size.
        if (datas == null) {
            dataBeans = new ArrayList<>();
        } else {
            dataBeans = datas;
        }
        // Every row is rebound with the new list.
        notifyDataSetChanged();

    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView price, fixed, fixedText;
        ImageView item_tv_new_price_view;
        TextView money;
        TextView name;
        LinearLayout redLine;
        ImageView img, shopCar;
        LabelsView label;
        FlexboxLayout flexboxLayout;

        ViewHolder(View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.item_tv_new_price);
            item_tv_new_price_view = itemView.findViewById(R.id.item_tv_new_price_view);
            money = itemView.findViewById(R.id.item_tv_new_money);
            name = itemView.findViewById(R.id.item_tv_new_name);
            flexboxLayout = itemView.findViewById(R.id.new_line1);

            label = itemView.findViewById(R.id.home_new_label);
            img = itemView.findViewById(R.id.item_img_new);

            shopCar =itemView. findViewById(R.id.item_img_new_shopping);
            redLine = itemView.findViewById(R.id.home_new_line);
            fixed = itemView.findViewById(R.id.item_new_fixed);
            fixedText = itemView.findViewById(R.id.item_new_fixed_btn);
        }
    }

    /**
     * A listener set later reaches only rows bound after that.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
