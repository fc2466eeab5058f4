/*
 * Shows top-level category entries as rows with their name, highlighting the entry whose click
 * flag is set (red text, white background, visible image) and drawing the others in dark text on
 * grey with the image hidden. The selection lives in the entry objects themselves, so the list
 * given to the constructor or to replaceData is shared and changed in place. A row click clears
 * every flag, sets the clicked entry's flag, tells the listener and redraws all rows. setColor
 * clears the selection from outside.
 */
package com.example.maidumall.classify.model;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context context;
    private List<CategoryBean.DataBean> dataBeans;
    private OnItemClickListener listener;

    public CategoryAdapter(Context context, List<CategoryBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.category_name);
            imageView = view.findViewById(R.id.img_bg);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(dataBeans.get(position).getName());

        if (dataBeans.size() != 0) {
            if (dataBeans.get(position).isClick()) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.textView.setTextColor(Color.parseColor("#FA301A"));
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.imageView.setVisibility(View.INVISIBLE);
                holder.textView.setTextColor(Color.parseColor("#1A1A1A"));
                holder.itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        }


        // The click handler is attached only if a listener was set before this row was bound; rows
        // bound earlier get one only when they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //让所用的改成未选中
                    for (int i = 0; i < dataBeans.size(); i++) {
                        dataBeans.get(i).setClick(false);
                    }
                    //让当前的需要点击的选中
                    dataBeans.get(position).setClick(true);
                    // The selection uses the position captured at bind time, while the listener
                    // receives the holder's current layout position.
                    listener.onClick(holder.itemView, holder.getLayoutPosition());
                    // A full redraw is needed so the previously selected row also loses its
                    // highlight, not just the clicked row.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Clears the flag on every entry and redraws, so no row stays highlighted; does nothing when
     * the list is null.
     */
    public void setColor() {
        if (dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {
                dataBeans.get(i).setClick(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the given list by reference, so later clicks change the caller's entries.
     */
    public void replaceData(List<CategoryBean.DataBean> result) {

        dataBeans = result;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int p);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
