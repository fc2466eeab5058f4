/*
 * Shows flash-sale goods as rows, each with an image, a name, a struck-through original price, a
 * sale price and a sold-share progress bar. The state passed to the constructor or to replaceData
 * decides the button area for every row: 1 shows the buy button, enabled only while stock remains;
 * 0 leaves the buttons as they were; any other value shows the goods-details button instead. Buy
 * clicks go to the OnItemClickListener with the row's current layout position. The details button
 * starts GoodsDetailsActivity itself, with the row's shop code and extend ID.
 */
package com.example.maidumall.goods.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购商品列表数据适配
 */

public class FlashSaleGoodsAdapter extends RecyclerView.Adapter<FlashSaleGoodsAdapter.ViewHolder> {
    Context context;

    /**
     * Selected-day state shared by all rows; the constructor always replaces the -1 default.
     */
    private int state = -1;

    private List<FlashSaleGoodsBean.DataBeanX.DataBean> dataBeans;//商品列表数据
    public FlashSaleGoodsAdapter(Context context, List<FlashSaleGoodsBean.DataBeanX.DataBean> dataBeans, int state) {
        this.context=context;
        this.dataBeans=dataBeans;
        this.state=state;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flash_sale_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        switch (state){//选中日期的状态
            case 1://抢购页
                holder.btnDeatils.setVisibility(View.VISIBLE);
                holder.btnGoodsDeatils.setVisibility(View.GONE);
                // Stock of exactly 0 marks the row as sold out. Text, alpha and clickability are
                // all reset in the else branch because holders are reused across rows.
                if( dataBeans.get(position).getNum()==0) {//库存为0时
                    holder.flashSaleGoodsBtnText.setText("已抢完");
                    holder.btnDeatils.setAlpha(0.5f);
                    holder.btnDeatils.setClickable(false);
                }else{
                    holder.flashSaleGoodsBtnText.setText("去抢购");//有库存时是可点击按钮
                    holder.btnDeatils.setClickable(true);
                    holder.btnDeatils.setAlpha(1);

                }
                break;
            case 0://结束页，按钮显示保持不变
                break;
            default://即将开抢
                holder.btnDeatils.setVisibility(View.GONE);
                holder.btnGoodsDeatils.setVisibility(View.VISIBLE);
                break;
        }
        Glide.with(context).load(dataBeans.get(position).getThumbnail()).into(holder.flashSaleGoodsImg);//商品图片
        holder.flashSaleGoodsName.setText(dataBeans.get(position).getPname());//商品文字
        holder.flashSaleGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        holder.flashSaleGoodsOldPrice.setText(StringUtils.changTVsize("¥"+dataBeans.get(position).getXsj()));
        holder.flashSaleGoodsSeckillPrice.setText(StringUtils.changTVsize("¥"+dataBeans.get(position).getSeckill_price()));
        DecimalFormat df1 = new DecimalFormat("0.00");
        // num + salenum is the total of remaining and sold units, so this holds only when num is
        // below zero.
        if(dataBeans.get(position).getSalenum()>dataBeans.get(position).getNum()+dataBeans.get(position).getSalenum()){//过滤超100%的数据
            holder.flashSaleGoodsBtnProgressbar.setProgress(100);
            holder.flashSaleGoodsBtnProgressbarText.setText("100%");
        }else{
            // The sold share is formatted to two decimals as text, then scaled to a whole percent.
            // For example, salenum 1 and num 2 give 1/3, then "0.33", then 33 for both the bar and
            // the label.
            String num = df1.format((float)dataBeans.get(position).getSalenum()/(dataBeans.get(position).getNum()+dataBeans.get(position).getSalenum()));// 返回的是String类型的
            holder.flashSaleGoodsBtnProgressbar.setProgress((int) Math.round(Double.valueOf(num)*100));
            holder.flashSaleGoodsBtnProgressbarText.setText((int) Math.round(Double.valueOf(num)*100)+"%");
        }

        // The buy listener is attached only on the buying page, and only if a listener was set
        // before this row was bound. getLayoutPosition is read at click time, so the reported
        // position follows the row if it moves.
        if(listener!=null&&state==1){
            holder.btnDeatils.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    listener.onClick(holder.btnDeatils, holder.getLayoutPosition());
                }
            });
            // setOnClickListener makes the view clickable again; sold-out rows stay unclickable.
            holder.btnDeatils.setClickable(dataBeans.get(position).getNum() != 0);
        }
        // Attached on every bind whatever the state. The intent reads dataBeans at the position
        // captured when the row was bound.
        holder.btnGoodsDeatils.setOnClickListener(new OnNoDoubleClickUtil() {//商品详情，跳转
            @Override
            public void onOverClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);

                intent.putExtra("shopCode",dataBeans.get(position).getShopcode());
                intent.putExtra("extendId",dataBeans.get(position).getExtendid());
                context.startActivity(intent);

            }

        });

    }


    /**
     * 刷新数据
     */
    public void replaceData(List<FlashSaleGoodsBean.DataBeanX.DataBean> dataBeans, int state) {
        // A null list becomes an empty one, so getItemCount and binding see zero rows. The new
        // state applies to every row on the full refresh that follows.
        if(dataBeans==null){
            this.dataBeans = new ArrayList<>();
        }else{
            this.dataBeans = dataBeans;
        }
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataBeans == null) {
            return 0;
        } else {
            return dataBeans.size();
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
     * The fields are filled by ButterKnife.bind in the constructor, which looks up each annotated
     * ID in the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flash_sale_goods_img)
        ImageView flashSaleGoodsImg;
        @BindView(R.id.flash_sale_goods_name)
        TextView flashSaleGoodsName;
        @BindView(R.id.flash_sale_goods_seckill_price)
        TextView flashSaleGoodsSeckillPrice;
        @BindView(R.id.flash_sale_goods_old_price)
        TextView flashSaleGoodsOldPrice;
        @BindView(R.id.flash_sale_goods_btn_text)
        TextView flashSaleGoodsBtnText;
        @BindView(R.id.flash_sale_goods_btn_progressbar)
        ProgressBar flashSaleGoodsBtnProgressbar;
        @BindView(R.id.flash_sale_goods_btn_progressbar_text)
        TextView flashSaleGoodsBtnProgressbarText;
        @BindView(R.id.flash_sale_btn_details)
        LinearLayout btnDeatils;
        @BindView(R.id.flash_sale_btn_goods_details)
        LinearLayout btnGoodsDeatils;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }
}
