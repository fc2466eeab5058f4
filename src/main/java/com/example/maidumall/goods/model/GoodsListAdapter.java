/*
 * Shows a goods list in one of two row layouts: a list row when type is 1, and a grid cell
 * otherwise. Each row shows an image, name, price, review count, positive-review percentage,
 * attribute labels and an optional bounty badge. setType changes the layout only for holders
 * created afterwards. Because getItemViewType returns type for every row, a refresh after setType
 * makes RecyclerView create holders in the new layout rather than reuse the old ones. Row taps go
 * to the OnItemClickListener with the current layout position.
 */
package com.example.maidumall.goods.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    Context context;
    List<GoodsListBean.DataBeanX.DataBean> data;
    /**
     * 1 selects the list layout; any other value selects the grid layout.
     */
    private int type=1;

    public GoodsListAdapter(Context context, List<GoodsListBean.DataBeanX.DataBean> data) {
        this.context=context;
        this.data=data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reads the type field rather than viewType; the two agree because getItemViewType returns
        // that same field.
        if(type==1){
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_listview_goods_list, parent, false));
        }else{
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gridview_goods_list, parent, false));
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //动画
        final Animation shake =  AnimationUtils.loadAnimation(context, R.anim.home_new_scale);
        // A nonzero bounty shows the badge and restarts the scale animation on each bind. A zero
        // bounty hides it, so a reused holder does not keep an earlier row's badge.
        if(data.get(position).getBounty()!=0){
            holder.itemGoodsListRed.setVisibility(View.VISIBLE);
            holder.itemGoodsListMoney.startAnimation(shake);
            holder.itemGoodsListMoney.setText(String.valueOf(data.get(position).getBounty()));
        }else{
            holder.itemGoodsListRed.setVisibility(View.GONE);
        }

        Glide.with(context).load(data.get(position).getProduct_image()).into(holder.itemGoodsListImg);
        holder.itemGoodsListName.setText(data.get(position).getProduct_name());
        holder.itemGoodsListPrice.setText(StringUtils.changTVsize("¥"+data.get(position).getSaleprice()));
        holder.evaluateNum.setText(data.get(position).getEvaluate_num()+"条评价");
        holder.goodEvaluate.setText(data.get(position).getPositive_ratio()+"%好评");
        // Showattr is a comma-separated list, so "a,b" yields two labels. A null value sets an
        // empty list, which clears labels left by a reused holder.
        if(data.get(position).getShowattr()!=null){
            holder.itemGoodsListLabel.setLabels(Arrays.asList(data.get(position).getShowattr().split(",")));
        }else{
            holder.itemGoodsListLabel.setLabels(new ArrayList<String>());
        }
        // Only rows bound after setOnItemClickListener get the click handler.
        if(listener!=null){
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    listener.onClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    // 声明接口对象
    private OnItemClickListener listener;

    //定义接口回调
    public interface OnItemClickListener{
        void onClick(View view, int position);
    }

    //点击事件
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener ;
    }

    //设置数据显示形式；
    public void setType(int flag) {
        type = flag;
    }

    /**
     * 刷新数据
     */
    public void replaceData(List<GoodsListBean.DataBeanX.DataBean> data) {
        if(data==null){
            this.data = new ArrayList<>();
        }else{
            this.data = data;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int i) {
        return type;
    }
    @Override
    public int getItemCount() {
        // Unlike the other count methods, this one has no null check, so data must not be null
        // when the list is laid out; replaceData never stores null.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_list_img)
        ImageView itemGoodsListImg;
        @BindView(R.id.item_goods_list_name)
        TextView itemGoodsListName;
        @BindView(R.id.goods_list_label)
        LabelsView itemGoodsListLabel;
        @BindView(R.id.item_goods_list_price)
        TextView itemGoodsListPrice;
        @BindView(R.id.item_goods_list_money)
        TextView itemGoodsListMoney;
        @BindView(R.id.item_goods_list_red)
        LinearLayout itemGoodsListRed;
        @BindView(R.id.evaluate_num)
        TextView evaluateNum;
        @BindView(R.id.good_evaluate)
        TextView goodEvaluate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

}
