/*
 * Shows the brand entries of second-level category data as rows with a name and a logo that Glide
 * loads with rounded corners. When a listener is set before binding, each row gets a click handler
 * built on OnNoDoubleClickUtil, whose onOverClick reports the row's layout position to the
 * listener and then redraws all rows. The list passed to the constructor is kept by reference and
 * has no replace method, so changes must be made to that list and followed by a notify call.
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

public class CategoryBrandAdapter extends RecyclerView.Adapter<CategoryBrandAdapter.ViewHolder> {

    private Context context;
    private List<SecondCategoryBean.DataBean.BrandBean> brandBeans;
    private OnItemClickListener listener;

    public CategoryBrandAdapter(Context context, List<SecondCategoryBean.DataBean.BrandBean> brandBeans) {
        this.context = context;
        this.brandBeans = brandBeans;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgBrand;
        TextView tvBrand;

        public ViewHolder(View itemView) {
            super(itemView);
            imgBrand = itemView.findViewById(R.id.img_category_brand);
            tvBrand = itemView.findViewById(R.id.tv_category_brand);
        }
    }

    @NonNull
    @Override
    public CategoryBrandAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_brand,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryBrandAdapter.ViewHolder holder, final int position) {
        holder.tvBrand.setText(brandBeans.get(position).getName());
        // RoundedCorners takes its radius in pixels, so 10 px looks smaller on denser screens.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Loading into the recycled ImageView makes Glide drop any earlier request for that view,
        // so a reused row does not show the previous brand's logo.
        Glide.with(context).load(brandBeans.get(position).getLogo()).apply(options).into(holder.imgBrand);
        if (listener!=null){
            // The handler is attached only when a listener exists at bind time; clicks arrive
            // through onOverClick, not onClick.
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // getLayoutPosition gives the row's current position rather than the one
                    // captured at bind time.
                    listener.onClick(holder.itemView,holder.getLayoutPosition());
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return brandBeans.size();
    }

    public interface OnItemClickListener{
        void onClick(View view,int p);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
