/*
 * Lists cancellation reasons from an OrderCancelReasonBean, one row per reason with a checkbox,
 * and keeps at most one box checked. The checked row's position is held in map. Checking a box
 * clears map, records that position, reports the change to the registered OnCheckedChangeListener
 * and redraws every row, so the earlier choice unchecks. onBindViewHolder restores each row's box
 * from map with onBind raised, so the restore does not start another full refresh.
 * setCheckedChangeListener must be called before any box changes state, because the checkbox
 * listener calls the registered listener on every change.
 */
package com.example.maidumall.afterSale.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.HashMap;
import java.util.Map;

public class PopOrderCancelAdapter extends RecyclerView.Adapter<PopOrderCancelAdapter.ViewHolder> {
    Context context;
    /**
     * True only while onBindViewHolder restores a box. It tells the checkbox listener to skip
     * notifyDataSetChanged, which would otherwise be called from inside a bind.
     */
    private boolean onBind;
    private OrderCancelReasonBean orderCancelReasonBean;

    public PopOrderCancelAdapter(OrderCancelReasonBean orderCancelReasonBean, Context context) {
        this.orderCancelReasonBean = orderCancelReasonBean;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_cancel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.reason.setText(orderCancelReasonBean.getData().get(position).getName());
        holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {

            @Override
            public void onOverClick(View v) {
                // A tap anywhere on the row toggles the box, which then runs the checkbox listener
                // set below.
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                }
            }
        });
        // This listener is set before the box is restored, so the restore also runs it.
        // CompoundButton.setChecked calls it only when the state actually changes.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Clearing first keeps a single selection. Checking row 2 while row 0 is
                    // checked leaves only {2: true}, and the refresh then unchecks row 0.
                    map.clear();
                    map.put(position, true);
                } else {
                    map.remove(position);
                }
                // Reports every change, including the ones made while a recycled box is restored
                // during bind.
                checkedChangeListener.onClick(buttonView, isChecked, position);
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });
        // 绑定期间恢复勾选状态，不触发刷新
        onBind = true;
        // Gives a recycled holder this row's state. The listener then writes map back to the same
        // content: the same single entry when checked, a no-op removal when unchecked.
        if (map != null && map.containsKey(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        onBind = false;
    }

    @Override
    public int getItemCount() {
        // The row count follows the reason list inside the bean, which must be non-null.
        return orderCancelReasonBean.getData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView reason;

        public ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.cancel_check);
            reason = view.findViewById(R.id.cancel_reason);
        }
    }

    /**
     * Holds at most one entry, keyed by adapter position rather than by reason, so it stays
     * correct only while the reason list keeps its order.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    private OnCheckedChangeListener checkedChangeListener;

    /**
     * Receives the checkbox, its new state and the row position on every change.
     */
    public interface OnCheckedChangeListener {
        void onClick(CompoundButton buttonView, boolean isChecked, int position);
    }

    public void setCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
