/*
 * Lists the goods of one sub-order, showing image, name, total, an optional red-packet line,
 * attribute text, a row of labels, and either a fixed count or editable quantity controls. Which
 * count UI shows is chosen once per adapter by isCar. In the editable case each bind creates an
 * int array whose slot for this row holds its quantity, shared by the add and subtract buttons and
 * a text watcher on the quantity field. Edits reach the outside only through OnChange, which the
 * watcher calls with the new quantity and the row position. The watcher is attached only if the
 * listener was set before the bind.
 */
package com.example.maidumall.order.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.InputFilterMinMax;
import com.example.maidumall.common.util.StringUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {
    private Context context;
    private List<GetOrderBean.DataBean.DetailBean> detailBeans;
    /**
     * Read at bind time only; setting it after rows are bound has no effect until they are bound
     * again.
     */
    private OnNumChangeListener listener;
    private boolean isCar;

    public OrderGoodsAdapter(Context context, List<GetOrderBean.DataBean.DetailBean> detailBeans, boolean isCar) {
        this.context = context;
        this.detailBeans = detailBeans;
        this.isCar = isCar;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false));
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(detailBeans.get(position).getImage()).into(holder.img);
        holder.name.setText(detailBeans.get(position).getName());
        holder.price.setText(StringUtils.changTVsize("¥" + detailBeans.get(position).getReal_total()));
        // A multiple of 1 or more shows the red-packet line with its money and multiple; 0 or less
        // shows the no-red-packet view instead.
        if (detailBeans.get(position).getActive().getMultiple() >= 1) {
            holder.redLine.setVisibility(View.VISIBLE);
            holder.noRedBag.setVisibility(View.GONE);
            holder.money.setText(detailBeans.get(position).getActive().getRed_money());
            holder.multiple.setText(String.valueOf(detailBeans.get(position).getActive().getMultiple()));
        } else {
            holder.redLine.setVisibility(View.GONE);
            holder.noRedBag.setVisibility(View.VISIBLE);
        }
        List<String> strings = detailBeans.get(position).getAttr_group();
        if (strings != null) {
            // List.toString gives "[red, XL]", and cutting off the first and last characters
            // leaves "red, XL".
            String s = strings.toString();
            String s1 = s.substring(1, s.length() - 1);
            holder.attr.setText(s1);
            holder.attr.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the attribute line's space in the layout.
            holder.attr.setVisibility(View.INVISIBLE);
        }

        // The label list must not be null here, since its size is read directly.
        if (detailBeans.get(position).getLabel().size() == 0) {
            holder.flexboxLabel.setVisibility(View.GONE);
        } else {
            holder.flexboxLabel.setVisibility(View.VISIBLE);
            // Old labels are removed first, so a recycled holder does not keep labels from an
            // earlier row.
            holder.flexboxLabel.removeAllViews();
            for (int i = 0; i < detailBeans.get(position).getLabel().size(); i++) {
                // Each label gets its own drawable with bounds set to its minimum size, because
                // setCompoundDrawables draws nothing without bounds.
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_details_dui);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                TextView textView = new TextView(context);
                textView.setCompoundDrawablePadding(5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 10, 20, 10);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(10);
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setText(detailBeans.get(position).getLabel().get(i));
                textView.setTextColor(context.getResources().getColor(R.color.tv_gray));
                holder.flexboxLabel.addView(textView);
            }

        }
        if (isCar) {
            holder.orederCar.setVisibility(View.VISIBLE);
            holder.orederCar.setText("×" + detailBeans.get(position).getNum());
            holder.lineOrderNum.setVisibility(View.GONE);
        } else {
            // Only the slot at this position is used. The array is new on each bind, so its value
            // starts from the bean's num and is shared only by this row's click handlers and
            // watcher.
            int[] num = new int[getItemCount()];
            num[position] = detailBeans.get(position).getNum();
            // The previous watcher is detached before setText below, so loading this row's
            // quantity does not report a change.
            if (holder.numWatcher != null) {
                holder.orderNum.removeTextChangedListener(holder.numWatcher);
                holder.numWatcher = null;
            }
            holder.orderNum.setText(String.valueOf(detailBeans.get(position).getNum()));
            // Typed input is limited by InputFilterMinMax with the bounds "0" and "99".
            holder.orderNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", "99")});
            holder.add.setOnClickListener(view -> {
                // Setting the text fires the attached watcher, if any, which parses the text back
                // into num and reports it.
                num[position] += 1;
                holder.orderNum.setText(String.valueOf(num[position]));
                holder.subtract.setTextColor(holder.subtractColors);
            });

            holder.subtract.setOnClickListener(view -> {

                // Decreasing stops at 1; the new value is written to the bean and shown, e.g. 3
                // becomes 2.
                if (num[position] != 1) {
                    detailBeans.get(position).setNum(--num[position]);
                    holder.orderNum.setText(String.valueOf(num[position]));
                }
            });
            // Greys the subtract button when the shown quantity is "1"; otherwise restores the
            // colours saved from the layout.
            if (holder.orderNum.getText().toString().equals("1")) {
                holder.subtract.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.subtract.setTextColor(holder.subtractColors);
            }

            if (listener != null) {
                holder.numWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An empty field is reset to 1. Setting the text re-enters this watcher,
                        // which parses "1" and reports it, so the listener hears 1 from both
                        // passes.
                        if (editable == null) {
                            num[position] = 1;
                            holder.orderNum.setText(String.valueOf(num[position]));
                        } else if (editable.toString().equals("")) {
                            num[position] = 1;
                            holder.orderNum.setText(String.valueOf(num[position]));
                        } else {
                            // Otherwise the text is taken as the new quantity.
                            num[position] = Integer.parseInt(editable.toString());
                        }
                        listener.OnChange(num[position], position);
                    }
                };
                holder.orderNum.addTextChangedListener(holder.numWatcher);
            }
        }

    }

    @Override
    public int getItemCount() {
        return detailBeans.size();
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView price, name, multiple, money, attr, noRedBag, orederCar;
        private EditText orderNum;
        FlexboxLayout flexboxLabel;
        private LinearLayout redLine, lineOrderNum;
        private TextView add, subtract;
        /**
         * The subtract button's colours as inflated, kept so they can be restored after it has
         * been greyed.
         */
        private ColorStateList subtractColors;
        /**
         * The watcher currently attached to orderNum, kept so a later bind can detach it.
         */
        private TextWatcher numWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.order_goods_img);
            price = itemView.findViewById(R.id.order_goods_price);
            name = itemView.findViewById(R.id.order_goods_name);
            money = itemView.findViewById(R.id.order_money);
            multiple = itemView.findViewById(R.id.order_multiple);
            redLine = itemView.findViewById(R.id.order_lin_red);
            attr = itemView.findViewById(R.id.order_type);
            flexboxLabel = itemView.findViewById(R.id.item_order_label);
            orderNum = itemView.findViewById(R.id.order_num);
            orederCar = itemView.findViewById(R.id.order_car_num);
            add = itemView.findViewById(R.id.order_add);
            subtract = itemView.findViewById(R.id.order_subtract);
            subtractColors = subtract.getTextColors();
            lineOrderNum = itemView.findViewById(R.id.line_order_num);
            noRedBag = itemView.findViewById(R.id.no_red_bag);
        }
    }

    public interface OnNumChangeListener {
        /**
         * Receives the new quantity and the row index within this adapter's list.
         */
        void OnChange(int num, int position);
    }

}
