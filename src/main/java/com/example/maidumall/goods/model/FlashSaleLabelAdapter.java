/*
 * Shows the flash-sale day tabs. Each tab shows part of its date string and a status text chosen
 * by its position: 0 is ended, 1 is on sale and 2 to 4 are upcoming. A parallel list of Boolean
 * flags, one per tab, records which tab is selected and drives the red or plain style. Tapping any
 * tab except the first moves the single selection to it, reports its position to the
 * OnItemClickListener and redraws all tabs.
 */
package com.example.maidumall.goods.model;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.maidumall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间标签数据适配
 */

public class FlashSaleLabelAdapter extends RecyclerView.Adapter<FlashSaleLabelAdapter.ViewHolder> {
    private Context context;
    private List<FlashSaleLabelBean.DataBean> data;
    /**
     * Must hold at least as many entries as data, since binding reads isClicks.get(position). The
     * constructor and replaceData fill it with index 1 true and the rest false.
     */
    private List<Boolean> isClicks=new ArrayList<>();//选择标志，初始选中第二项（抢购中）


    /**
     * Replaces the selection flags wholesale. The caller must supply one flag per tab, and the
     * list is stored as given, so later clicks change it.
     */
    public void setIsClicks(List<Boolean> isClicks) {
        this.isClicks = isClicks;
    }

    public List<Boolean> getIsClicks() {
        return isClicks;
    }

    public FlashSaleLabelAdapter(Context context, List<FlashSaleLabelBean.DataBean> data) {
        this.context=context;
        this.data=data;
        if(data!=null){
            for(int i=0;i<data.size();i++){
                if(i==1){
                    isClicks.add(true);
                }else {
                    isClicks.add(false);
                }
            }
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flash_sale_date, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String date = data.get(position).getDate();
        // substring(5) drops the first five characters of the date, so a date shorter than five
        // characters throws.
        String sMonth = date.substring(5);//日期

        holder.itemFlashSaleDate.setText(sMonth);
        switch (position){//状态文字显示
            case 0://结束页
                holder.itemFlashSaleState.setText("已经结束");
                break;
            case 1://抢购页
                holder.itemFlashSaleState.setText("抢购中");
                break;
            case 2://未开始
                holder.itemFlashSaleState.setText("即将开始");
                break;
            case 3:
                holder.itemFlashSaleState.setText("即将开始");
                break;
            case 4:
                holder.itemFlashSaleState.setText("即将开始");
                break;
        }

        if(data.size()!=0){
            if(isClicks.get(position)){//选中样式
                holder.itemFlashSaleDate.setTextColor(Color.parseColor("#EF240F"));
                holder.itemFlashSaleState.setBackgroundResource(R.drawable.flash_sale_label_red);
                holder.itemFlashSaleState.setTextColor(Color.parseColor("#FFFFFF"));
            }else{//未选中样式
                holder.itemFlashSaleDate.setTextColor(Color.parseColor("#262626"));
                holder.itemFlashSaleState.setBackgroundResource(R.color.white);
                holder.itemFlashSaleState.setTextColor(Color.parseColor("#878787"));
            }
        }

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tab 0 (ended) can never be selected; clicks on it do nothing.
                    if(position!=0){

                        // All flags are cleared first so only the tapped tab is selected
                        // afterwards. notifyDataSetChanged then rebinds every tab to restyle both
                        // the old and the new selection.
                        for(int i=0;i<isClicks.size();i++){//清除所有标志
                            isClicks.set(i,false);
                        }
                        isClicks.set(position,true);//选中标志
                        // listener 是 触发类里 回调接口的对象，实例化后就可以使用接口中的方法了
                        listener.onClick(holder.itemView, holder.getLayoutPosition());
                        notifyDataSetChanged();
                    }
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

    /**
     * 刷新数据
     */
    public void replaceData(List<FlashSaleLabelBean.DataBean> data) {
        if(data==null){
            this.data = new ArrayList<>();
        }else{
            this.data = data;
            // Existing flags are kept and only missing ones are added, so a selection made before
            // the refresh survives. Extra flags left from a longer earlier list are also kept.
            for(int i=isClicks.size();i<data.size();i++){//补齐选择标志，第二项默认选中
                isClicks.add(i==1);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_flash_sale_date)
        TextView itemFlashSaleDate;
        @BindView(R.id.item_flash_sale_state)
        TextView itemFlashSaleState;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

}
