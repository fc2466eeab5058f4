/*
 * Shows the payment methods in `paymentListBean` as one RecyclerView list built from two parts of
 * its data: the polymerization entries come first and the quick entries follow them. Each row
 * shows a type label, a logo loaded with Glide and a checkbox set from the entry's check flag.
 * Tapping anywhere on a row clicks its checkbox, and every checked-state change goes to the
 * listener from `setCheckedChangeListener` together with the row's position, so that listener has
 * to be set before rows can change state.
 */
package com.example.maidumall.pay.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;

import java.util.HashMap;

public class PayCashierAdapter extends RecyclerView.Adapter<PayCashierAdapter.ViewHolder> {
    private OnCheckedChangeListener checkedChangeListener;
    private int index = -1;

    /**
     * Receives the toggled button, its new state and the adapter position of the row it belongs
     * to.
     */
    public interface OnCheckedChangeListener{
        void onClick(CompoundButton compoundButton, boolean isChecked, int position);
    }

    private PaymentListBean paymentListBean;
    private  HashMap<Integer,Boolean> positionMap = new HashMap<>();
    private Context context;


    public PayCashierAdapter(Context context, PaymentListBean paymentListBean) {
        this.context = context;
        this.paymentListBean = paymentListBean;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cashier, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row forwards its tap to the checkbox, so a row tap and a direct checkbox tap reach
        // the listener through the same path.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.checkBox.performClick();
            }
        });

        // This is attached before `setChecked` below, so binding a recycled row whose checkbox
        // state differs also reports that change for the new position; `setChecked` notifies only
        // when the value actually changes.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkedChangeListener.onClick(compoundButton, isChecked, position);
            }
        });


        // Positions below the polymerization count map to that list directly, and the rest map
        // into quick at `position` minus that count; with 2 polymerization and 3 quick entries,
        // positions 0–1 are polymerization and positions 2–4 are quick indexes 0–2.
        if(position < paymentListBean.getData().getPolymerization().size()) {

            holder.payType.setText(paymentListBean.getData().getPolymerization().get(position).getPaytype());
            Glide.with(context).load(paymentListBean.getData().getPolymerization().get(position).getLogo()).into(holder.payIcon);
            holder.checkBox.setChecked(paymentListBean.getData().getPolymerization().get(position).isCheck());
        }else {
            // The label is the bank type followed by the last four characters of the account in
            // brackets, so an account "12345678" shows as "(5678)" after the type.
            holder.payType.setText(paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).getBank_type() + "(" + paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).getBank_account().substring(paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).getBank_account().length() - 4) + ")");
            Glide.with(context).load(paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).getLogo()).into(holder.payIcon);
            holder.checkBox.setChecked(paymentListBean.getData().getQuick().get(position - paymentListBean.getData().getPolymerization().size()).isCheck());
        }

    }

    /**
     * 刷新数据
     */
    public void replaceData(PaymentListBean paymentListBean) {
        // A null argument replaces the bean with a new empty `PaymentListBean` and skips
        // `notifyDataSetChanged`, so the list is not redrawn on that path.
        if (paymentListBean == null){
            this.paymentListBean = new PaymentListBean();
        }else {
            this.paymentListBean = paymentListBean;
            notifyDataSetChanged();
        }
    }

    public void setCheckedChangeListener(OnCheckedChangeListener checkedListener){
        this.checkedChangeListener = checkedListener;
    }

    @Override
    public int getItemCount() {
        // The total covers both parts, matching the split used in `onBindViewHolder`.
        return paymentListBean.getData().getPolymerization().size() + paymentListBean.getData().getQuick().size();
    }

    /**
     * Looks up the label, logo and checkbox once per inflated row, so binding can reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView payType;
        ImageView payIcon;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            payType = (TextView) itemView.findViewById(R.id.type_cashier);
            payIcon = (ImageView) itemView.findViewById(R.id.img_cashier);
            checkBox = (CheckBox) itemView.findViewById(R.id.cash_check);
        }
    }
}
