/*
 * Shows account bonus messages in a RecyclerView, with one row for each entry in the held list.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its two text views.
 * onBindViewHolder then writes a time and a bonus sentence from the entry at that position. A
 * click handler is attached only if a listener was already set when the row was bound. replaceData
 * swaps in a whole new list and asks every row to redraw.
 */
package com.example.maidumall.pushMessage.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.example.maidumall.R;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountMessageAdapter extends RecyclerView.Adapter<AccountMessageAdapter.ViewHolder> {
    /**
     * getItemCount reads this list's size, so the list passed to the constructor must not be null;
     * replaceData turns null into an empty list.
     */
    private List<MessageDetailsBean.DataBeanX.DataBean> data;
    private Context context;

    public AccountMessageAdapter(Context context, List<MessageDetailsBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Multiplying by the long 1000L turns seconds into milliseconds in long arithmetic, so 90
        // becomes 90000. The formatted text is then cut to its first 16 characters, which with the
        // library's default pattern keeps year through minutes and drops ":ss".
        holder.time.setText(TimeUtils.millis2String(data.get(position).getCreated_at() * 1000L).substring(0, 16));
        // The sentence reads "Congratulations! Your bonus totals <money> yuan".
        holder.message.setText("恭喜! 您的奖金总计" + data.get(position).getMoney() + "元");
        if (listener != null) {
            holder.itemView.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View view) {
                    // The position is read from the holder when the click happens, not captured at
                    // bind time, so it follows later moves; it is -1 (NO_POSITION) when the holder
                    // has no adapter position.
                    listener.onClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void replaceData(List<MessageDetailsBean.DataBeanX.DataBean> data) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_account_time)
        TextView time;
        @BindView(R.id.message_account_data)
        TextView message;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
