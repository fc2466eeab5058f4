/*
 * Shows a list of saved addresses in a RecyclerView and lets the host react to taps and long
 * presses on each row. The constructor moves any default address to the front of the caller's list
 * and keeps that same list as its backing data. Each bind marks the default row, shows a check on
 * the row whose id matches currentId, and wires an edit button that opens AddAddressActivity with
 * that address. Click listeners must be set before rows are bound, because binding only attaches
 * the ones already present.
 */
package com.example.maidumall.address.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.address.controller.AddAddressActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.ViewHolder> {

    /**
     * This is the caller's own list object, so the reordering done in the constructor is visible
     * to the caller too.
     */
    private List<SelectAddressBean.DataBean> dataBeans;
    /**
     * A row shows its check button only when its getId() equals this value.
     */
    private int currentId;//能用的话选中这个
    private Context context;
    private OnItemClickListener itemClickListener;//点击
    private OnItemLongClickListener itemLongClickListener;//长按

    public SelectAddressAdapter(Context context, List<SelectAddressBean.DataBean> dataBeans,int currentId) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.currentId = currentId;
        // A null list is passed over here, but getItemCount still calls size() on it, so a
        // non-null list is needed before the adapter is attached.
        if (dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getIsdefault() == 1) {
                    // Moves the default entry to index 0 and shifts the earlier items down by one,
                    // so index i + 1 still holds an unvisited item and none are skipped. For
                    // example, with [A, B, D] where D is the default, i = 2 gives [D, A, B]. If
                    // there are several defaults, the last one found ends up first.
                    dataBeans.add(0, dataBeans.remove(i));
                }
            }
        }

    }

    @NonNull
    @Override
    public SelectAddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_address, parent, false));//这里呢，其实就是我的item布局
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //赋值
        holder.isDefault.setVisibility(dataBeans.get(position).getIsdefault() == 1 ? View.VISIBLE : View.GONE);
        LogUtils.d("地址选择", dataBeans.get(position).isChecked() + dataBeans.get(position).getName());
        holder.isCheck.setVisibility(dataBeans.get(position).getId() == currentId ? View.VISIBLE:View.GONE);
        holder.address.setText(dataBeans.get(position).getAddress());
        // The three parts are joined with no separator between them.
        holder.city.setText(dataBeans.get(position).getProvince() + dataBeans.get(position).getCity() + dataBeans.get(position).getArea());
        holder.name.setText(dataBeans.get(position).getName());
        holder.tel.setText(dataBeans.get(position).getPhone());
        holder.edit.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                // This reads the item at the position captured when the row was bound, not at the
                // holder's current layout position.
                SelectAddressBean.DataBean dataBean = dataBeans.get(position);
                Intent intent = new Intent(context, AddAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("EditAddress", dataBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //这里是长按
        if (itemLongClickListener != null) {
            // This listener is only attached when one was set before this bind. A listener set
            // later reaches only the rows bound after that.
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onLongClick(holder.itemView, holder.getLayoutPosition());//临时刷新一下ui
                // Rebinds every row, so the check marks and default labels are redrawn from the
                // data the callback may have changed.
                notifyDataSetChanged();
                return true;
            });
        }

        //下面是点击事件
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    // The host gets the holder's current layout position, not the position
                    // captured at bind time.
                    itemClickListener.onClick(holder.itemView, holder.getLayoutPosition());//临时刷新一下ui
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Holds the row's views so they are looked up once, when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView address, city, name, tel, isDefault;
        ImageView edit;
        Button isCheck;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.select_address);
            city = itemView.findViewById(R.id.select_city);
            name = itemView.findViewById(R.id.select_name);
            tel = itemView.findViewById(R.id.select_tel);
            edit = itemView.findViewById(R.id.select_edit);
            isCheck = itemView.findViewById(R.id.address_is_check);
            isDefault = itemView.findViewById(R.id.select_is_default);
        }
    }

    //点击方法，顾名思义了
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    //这里设置监听
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * item长按接口
     */
    public interface OnItemLongClickListener {
        void onLongClick(View view, int position);//长按时的点击事件
    }

    /**
     * 设置长按事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

}
