/*
 * Shows a menu of up to nine categories from the list passed in, each with a name and a
 * Glide-loaded image. After them comes one fixed "热销排行" cell with a local icon. Clicks go to a
 * listener set by setOnItemClickListener, and every cell is rebound after a click.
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
import com.example.maidumall.classify.model.CategoryBean;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {
    private Context context;
    private List<CategoryBean.DataBean> dataBeans;
    private OnItemClickListener listener;

    /**
     * Leaves context and dataBeans null, and getItemCount reads dataBeans, so a shown adapter
     * needs the two-argument constructor.
     */
    public HomeMenuAdapter() {
    }

    public HomeMenuAdapter(Context context, List<CategoryBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public HomeMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_menu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeMenuAdapter.ViewHolder viewHolder, final int i) {
        // The last cell is a fixed entry with a local icon and title, and it never reads
        // dataBeans.
        if (i == getItemCount() - 1) {
            viewHolder.tvMenu.setText("热销排行");
            viewHolder.imgMenu.setImageResource(R.mipmap.ic_home_all);
        } else {
            // Cells before the last one map directly to dataBeans index i, which stays below 9
            // because of getItemCount.
            viewHolder.tvMenu.setText(dataBeans.get(i).getName());
            Glide.with(context).load(dataBeans.get(i).getImage()).into(viewHolder.imgMenu);
        }

        //设置点击事件
        if (listener != null) {
            // The handler is attached only if a listener was set before this cell was bound.
            viewHolder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    // The position is read at click time, and the fixed cell reports 9.
                    listener.onClick(viewHolder.itemView, viewHolder.getLayoutPosition() == getItemCount() - 1 ? 9 : viewHolder.getLayoutPosition());
                    // Every cell is rebound after each click.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * For example, 12 entries give min(12, 9) + 1 = 10 cells: positions 0 to 8 show entries 0 to
     * 8, and position 9 is the fixed cell. With 3 entries there are 4 cells, so the fixed cell
     * sits at position 3 but still reports 9 on click. An empty list shows nothing at all.
     */
    @Override
    public int getItemCount() {
        // Once any data exists, up to nine cells come from dataBeans and the fixed cell comes
        // last. Any entries past index 8 are not shown.
        return dataBeans.size() > 0 ? Math.min(dataBeans.size(), 9) + 1 : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMenu;
        ImageView imgMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMenu = itemView.findViewById(R.id.item_tv_menu);
            imgMenu = itemView.findViewById(R.id.item_img_menu);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
