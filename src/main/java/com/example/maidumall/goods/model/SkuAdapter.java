/*
 * Shows a product's attributes as rows. Each row holds the attribute name and a nested,
 * flow-laid-out list of its values, handled by DetailsSkuLabelAdapter. A tap on a value is
 * reported through OnItemClickListener with both the attribute row index and the value index, so
 * the caller can tell which option of which attribute was picked. replaceData swaps in a new
 * product and rebinds all rows, and a null product shows no rows.
 */
package com.example.maidumall.goods.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.goods.view.FlowLayoutManager;
import com.example.maidumall.goods.view.NestedRecyclerView;

import java.util.List;

public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.ViewHolder> {

    private GoodsDetailsBean.DataBean.ProductBean productBean;

    private SkuAdapter.OnItemClickListener onItemClickListener;

    private Context context;

    public SkuAdapter(Context context, GoodsDetailsBean.DataBean.ProductBean productBean) {
        this.context = context;
        this.productBean = productBean;
    }

    @Override
    public SkuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SkuAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SkuAdapter.ViewHolder holder, final int position) {
        holder.name.setText(productBean.getAttr().get(position).getName());
        List<GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean> type = productBean.getAttr().get(position).getType();
        // A new inner adapter and a new FlowLayoutManager are created on every bind. A recycled
        // row therefore never keeps another attribute's values, at the cost of rebuilding the
        // nested list each time.
        final DetailsSkuLabelAdapter adapter = new DetailsSkuLabelAdapter(context, type);
        holder.labelRec.setAdapter(adapter);
        FlowLayoutManager manager = new FlowLayoutManager();
        holder.labelRec.setLayoutManager(manager);

        // Combines the outer position captured at bind time with the child index. For example,
        // tapping the second value of the first attribute reports (0, 1).
        if (onItemClickListener != null) {
            adapter.setOnItemClickListener(new DetailsSkuLabelAdapter.OnItemClickListener() {
                @Override
                public void onClick(View v, int childPosition) {
                    onItemClickListener.onLabelClick(v, position, childPosition);
                }
            });
        }
    }

    public void setOnItemClickListener(SkuAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void replaceData(GoodsDetailsBean.DataBean.ProductBean productData) {
        this.productBean = productData;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null product gives 0 rows. Once a product is set, getAttr must return a non-null list,
        // because its size is read directly.
        return productBean == null ? 0 : productBean.getAttr().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        NestedRecyclerView labelRec;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.sku_item_name);
            labelRec = view.findViewById(R.id.label_rec);
        }
    }


    public interface OnItemClickListener {
        void onLabelClick(View view, int position, int childPosition);
    }
}
