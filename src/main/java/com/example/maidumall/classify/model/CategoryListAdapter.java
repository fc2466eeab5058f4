/*
 * Shows the sub-category entries of second-level category data as rows with a name and an image
 * that Glide loads with rounded corners. When a listener is set before the rows are bound, each
 * row gets an OnNoDoubleClickUtil handler whose onOverClick passes the row's layout position to
 * the listener and then redraws every row. The adapter keeps the constructor's list by reference,
 * so the caller must change that list and notify the adapter to update what is shown.
 */
package com.example.maidumall.classify.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    private Context context;
    private List<SecondCategoryBean.DataBean.CategoryListBean> categoryListBeans;
    private OnItemClickListener listener;
    SecondCategoryBean.DataBean dataBean;

    public CategoryListAdapter(Context context, List<SecondCategoryBean.DataBean.CategoryListBean> categoryListBeans) {
        this.context = context;
        this.categoryListBeans = categoryListBeans;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgList;
        TextView tvList;

        public ViewHolder(View itemView) {
            super(itemView);
            imgList = itemView.findViewById(R.id.img_category_list);
            tvList = itemView.findViewById(R.id.tv_category_list);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvList.setText(categoryListBeans.get(position).getName());
        // A rounded-corner radius of 10 pixels is applied to the decoded bitmap, not in
        // density-independent units.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Glide replaces any pending request on this recycled ImageView, so a reused row never
        // ends up with the previous entry's image.
        Glide.with(context).load(categoryListBeans.get(position).getImage()).apply(options).into(holder.imgList);

        // A listener set after the rows are bound takes effect only once they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    listener.onClick(holder.itemView, holder.getLayoutPosition());
                    // The redraw after the callback rebinds every row, which re-runs the image
                    // loads.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so adding to it without a notify call leaves
        // the view out of step.
        return categoryListBeans.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int p);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
