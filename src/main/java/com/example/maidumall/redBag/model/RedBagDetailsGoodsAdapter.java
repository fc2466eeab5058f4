/*
 * Shows the goods of one red bag entry as rows, drawing from one of two product lists chosen by
 * which constructor built the adapter. The type field is the switch: the two-argument constructor
 * leaves it at -1 and fills products, while the three-argument one stores the given type and fills
 * centerData. onBindViewHolder and getItemCount both read type, so they always use the same list.
 * Each row loads its image with Glide and fills the name, price, quantity, multiple and attribute
 * text.
 */
package com.example.maidumall.redBag.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.StringUtils;

import java.util.List;

public class RedBagDetailsGoodsAdapter extends RecyclerView.Adapter<RedBagDetailsGoodsAdapter.ViewHolder> {
    private Context context;
    /**
     * Set only by the two-argument constructor; stays null when the adapter is built over
     * centerData.
     */
    private List<RedBagListBean.DataBean.ListBean.ProductsBean> products;
    //为-1时显示products，否则显示centerData
    int type = -1;
    public RedBagDetailsGoodsAdapter(Context context, List<RedBagListBean.DataBean.ListBean.ProductsBean> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * Set only by the three-argument constructor and read by binding and counting whenever type is
     * anything but -1, e.g. 0 or 1.
     */
    private List<FriendRedBagBean.DataBean.ProductsBean> centerData;
    public RedBagDetailsGoodsAdapter(Context context, List<FriendRedBagBean.DataBean.ProductsBean> centerData, int type) {
        this.context = context;
        this.centerData = centerData;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_details_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches fill the same views in the same way; only the source list differs.
        if (type==-1){
            Glide.with(context).load(products.get(position).getImage()).into(holder.img);
            holder.name.setText(products.get(position).getPname());
            holder.price.setText(StringUtils.changTVsize("¥" + products.get(position).getPrice_real()));
            holder.num.setText("数量：" + products.get(position).getNum());
            // A multiple of 0 hides the view and any other value shows it, e.g. 0 → GONE, 3 →
            // VISIBLE with "倍数：3"; the text is set in both cases.
            holder.multiple.setVisibility(products.get(position).getMultiple() == 0 ? View.GONE : View.VISIBLE);
            holder.multiple.setText("倍数：" + products.get(position).getMultiple());
            holder.attr.setText(products.get(position).getAttr());
        }else {
            Glide.with(context).load(centerData.get(position).getImage()).into(holder.img);
            holder.name.setText(centerData.get(position).getPname());
            holder.price.setText(StringUtils.changTVsize("¥" + centerData.get(position).getPrice_real()));
            holder.num.setText("数量：" + centerData.get(position).getNum());
            holder.multiple.setVisibility(centerData.get(position).getMultiple() == 0 ? View.GONE : View.VISIBLE);
            holder.multiple.setText("倍数：" + centerData.get(position).getMultiple());
            holder.attr.setText(centerData.get(position).getAttr());
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same switch as binding, so the row count matches the list the rows are drawn
        // from.
        return type==-1?products.size():centerData.size();
    }

    /**
     * Caches the six row views, looked up once per inflated layout, so rebinding on scroll does
     * not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView multiple;
        TextView name;
        TextView num;
        TextView price;
        TextView attr;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.red_goods_img);
            multiple = itemView.findViewById(R.id.red_goods_multiple);
            name = itemView.findViewById(R.id.red_goods_name);
            num = itemView.findViewById(R.id.red_goods_num);
            price = itemView.findViewById(R.id.red_goods_price);
            attr = itemView.findViewById(R.id.red_goods_type);
        }
    }
}
