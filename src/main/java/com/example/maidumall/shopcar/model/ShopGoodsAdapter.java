/*
 * Shows the rows of a shopping cart held in one ShopGoodsBean, one row per cart entry, and lets
 * the user change a quantity in place. onBindViewHolder fills each row from the entry's product:
 * sale state, stock, image, name, price, attribute text, checked state and quantity. It also wires
 * the row's controls, sending add, minus, check, row click, long click and attribute taps out
 * through the listener interfaces. Typing a quantity and pressing Done posts it to the server, and
 * on success the whole cart is reloaded into the same bean and every row redraws. The isEdit flag
 * is shared by all rows and links the keyboard's state to that redraw.
 */
package com.example.maidumall.shopcar.model;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.common.util.InputFilterMinMax;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.SoftKeyboardStateHelper;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ShopGoodsAdapter extends RecyclerView.Adapter<ShopGoodsAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the cart data. replaceData swaps the whole bean, and a successful quantity edit swaps
     * only its data list for the server's fresh one.
     */
    private ShopGoodsBean shopGoodsBeans;
    /**
     * Set when the soft keyboard opens over any row and cleared by Done or by the keyboard
     * closing; a full redraw happens only if the keyboard closes while the flag is still set.
     */
    private boolean isEdit;

    public ShopGoodsAdapter(Context context, ShopGoodsBean shopGoodsBeans) {
        this.context = context;
        this.shopGoodsBeans = shopGoodsBeans;
    }

    /**
     * Each listener is read once per bind. One set after rows are bound reaches those rows only
     * after they bind again.
     */
    private OnCheckedListener checkedListener;
    private OnAddNumListener onAddNumListener;
    private OnMinusNumListener onMinusNumListener;
    private onSkuPopListener skuListener;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows whose entry has no product get no binding at all.
        if (shopGoodsBeans.getData().get(position).getProduct() != null) {
//            0-下架1-上架
            if (shopGoodsBeans.getData().get(position).getProduct().getOnsale() == 0) {
                holder.tipImg.setVisibility(View.VISIBLE);
               Glide.with(context).load(R.mipmap.ic_unsale).into(holder.tipImg);
                holder.lineNum.setVisibility(View.INVISIBLE);
                holder.type.setVisibility(View.INVISIBLE);
            } else {
                holder.lineNum.setVisibility(View.VISIBLE);
                holder.type.setVisibility(View.VISIBLE);
                // A quantity above stock marks the row with the no-stock tip: quantity 5 with
                // stock 3 shows it, and quantity 3 with stock 3 hides it.
                if (shopGoodsBeans.getData().get(position).getNum()>shopGoodsBeans.getData().get(position).getProduct().getStock()){
                    holder.tipImg.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.ic_no_stock).into(holder.tipImg);
                }else {
                    holder.tipImg.setVisibility(View.INVISIBLE);
                }
            }
            Glide.with(context).load(shopGoodsBeans.getData().get(position).getProduct().getThumbnail()).into(holder.img);
            holder.name.setText(shopGoodsBeans.getData().get(position).getProduct().getName());
            // With no red money the amount line is hidden and the price gets a fixed color.
            // Otherwise the amount line is filled in and the price turns black.
            if (shopGoodsBeans.getData().get(position).getProduct().getRed_money() == 0) {
                holder.money.setVisibility(View.GONE);
                holder.price.setTextColor(Color.parseColor("#fa3624"));
            } else {
                holder.money.setVisibility(View.VISIBLE);
                holder.money.setText("可抢金额 ¥" + MyUtil.getFloat(shopGoodsBeans.getData().get(position).getProduct().getRed_money()));
                holder.price.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            holder.price.setText(StringUtils.changTVsize("¥" + shopGoodsBeans.getData().get(position).getProduct().getTotal()));
            holder.type.setText(shopGoodsBeans.getData().get(position).getProduct().getAttr());
            holder.checkBox.setChecked(shopGoodsBeans.getData().get(position).getProduct().getChecked());
            // The last row hides its divider, so with 4 entries only position 3 has none.
            if (position == shopGoodsBeans.getData().size() - 1) {
                holder.splitLine.setVisibility(View.INVISIBLE);
            } else {
                holder.splitLine.setVisibility(View.VISIBLE);
            }
            holder.num.setText(String.valueOf(shopGoodsBeans.getData().get(position).getNum()));
            // Typed input goes through an InputFilterMinMax built with the bounds "1" and "200".
            holder.num.setFilters(new InputFilter[]{new InputFilterMinMax("1", "200")});
            // Minus is drawn gray at quantity 1 or less and black above it, so 1 is gray and 2 is
            // black. Its click still reaches the listener either way.
            holder.minus.setTextColor(context.getResources().getColor(shopGoodsBeans.getData().get(position).getNum() <= 1 ? R.color.bg_gray : R.color.text_black));
            //        设置购物车商品数量
            SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(holder.itemView);
            softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    isEdit = true;
                }

                @Override
                public void onSoftKeyboardClosed() {
                    // If the keyboard closes without Done, isEdit is still set, so every row
                    // rebinds and a typed but unsent quantity is replaced by the stored one.
                    if (isEdit) {
                        isEdit = false;
                        notifyDataSetChanged();
                    }
                }
            });
            holder.num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // The flag is cleared before the request so that the keyboard closing
                        // after Done does not also force a redraw.
                        isEdit = false;
                        // Sends the cart entry id, type 3 and the field's raw text as the new
                        // quantity. The entry is looked up by the position captured when the row
                        // was bound.
                        OkGo.<String>post("https://test.shop.example/api/v1/shopping/edit_cart")
                                .params("cart_id", shopGoodsBeans.getData().get(position).getId())
                                .params("type", 3)
                                .params("num", holder.num.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.d("购物车数量编辑适配器AAA", response.body());
                                        LogUtils.d("购物车数量编辑适配器AAA", shopGoodsBeans.getData().get(position).getId() + "");
                                        LogUtils.d("购物车数量编辑适配器AAA", holder.num.getText().toString());
                                        CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                        // On success the whole cart is fetched again into the
                                        // bean the fragment also reads. On failure the server message is shown and the
                                        // field goes back to the stored quantity.
                                        if (currencyBean.isStatus()) {
                                            OkGo.<String>get("https://test.shop.example/api/v1/shopping/get_cart")
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(Response<String> response) {
                                                            ShopGoodsBean shopGoodsBeans1 = JSON.parseObject(response.body(), ShopGoodsBean.class);
                                                            // A failed reload leaves the bean and the rows as
                                                            // they were, including the typed quantity.
                                                            if (shopGoodsBeans1.isStatus()) {
                                                                shopGoodsBeans.setData(shopGoodsBeans1.getData());
                                                                notifyDataSetChanged();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            ToastUtil.showShortToast(currencyBean.getMsg());
                                            holder.num.setText(String.valueOf(shopGoodsBeans.getData().get(position).getNum()));
                                        }
                                    }
                                });

                    }
                    // Returning false leaves the action unconsumed, so the editor's own handling
                    // of Done still runs.
                    return false;
                }
            });
            //        点击监听
            if (onAddNumListener != null) {
                // The add and minus handlers report getLayoutPosition at click time rather than
                // the position captured at bind time.
                holder.add.setOnClickListener(view -> onAddNumListener.OnAdd(holder.add, holder.getLayoutPosition()));
            }
            if (onMinusNumListener != null) {
                holder.minus.setOnClickListener(view -> onMinusNumListener.onMinus(holder.minus, holder.getLayoutPosition()));
            }
            if (listener != null) {
//            0-下架1-上架
                if (shopGoodsBeans.getData().get(position).getProduct().getOnsale() == 1) {
                    holder.itemView.setOnClickListener(view -> listener.itemOnClick(((ViewHolder) holder).itemView, holder.getLayoutPosition()));

                } else {
                    holder.itemView.setOnClickListener(null);
                }
            }
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(view -> {
                    longClickListener.onLongClick(((ViewHolder) holder).itemView, holder.getLayoutPosition());
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                });
            }
            if (checkedListener != null) {
                // Reports the new checked state with the row's current layout position. The
                // adapter itself does not write the state back into the bean.
                holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkedListener.onChecked(holder.checkBox, holder.getLayoutPosition(), isChecked));
            }
            if (skuListener != null) {
                holder.type.setOnClickListener(view -> skuListener.setSkuPop(holder.type, position));
            }
        }
    }


    public void setOnAddNumListener(OnAddNumListener onAddNumListener) {
        this.onAddNumListener = onAddNumListener;
    }

    public void setOnMinusNumListener(OnMinusNumListener onMinusNumListener) {
        this.onMinusNumListener = onMinusNumListener;
    }

    public void setCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setOnSkuPopWindow(onSkuPopListener skuListener) {
        this.skuListener = skuListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * A null bean is replaced by a new ShopGoodsBean so later calls still have an object to read.
     * In both cases every row redraws.
     */
    public void replaceData(ShopGoodsBean shopGoodsBeans) {
        if (shopGoodsBeans == null) {
            this.shopGoodsBeans = new ShopGoodsBean();
            notifyDataSetChanged();
        } else {
            this.shopGoodsBeans = shopGoodsBeans;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows.
        return shopGoodsBeans.getData() != null ? shopGoodsBeans.getData().size() : 0;
    }

    /**
     * Looks up every row view from item_shop_goods once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView tipImg;
        TextView name;
        TextView price;
        TextView type;
        EditText num;
        TextView money;
        CheckBox checkBox;
        TextView add;
        TextView minus;
        View splitLine;
        LinearLayout lineNum;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_shop_goods_img);
            tipImg = itemView.findViewById(R.id.item_shop_goods_tip);
            name = itemView.findViewById(R.id.item_shop_goods_name);
            price = itemView.findViewById(R.id.item_shop_goods_price);
            type = itemView.findViewById(R.id.item_shop_goods_type);
            img = itemView.findViewById(R.id.item_shop_goods_img);
            num = itemView.findViewById(R.id.item_shop_num);
            money = itemView.findViewById(R.id.item_shop_money);
            checkBox = itemView.findViewById(R.id.item_shop_btn_check);
            add = itemView.findViewById(R.id.item_shop_jia);
            minus = itemView.findViewById(R.id.item_shop_jian);
            splitLine = itemView.findViewById(R.id.split_line);
            lineNum = itemView.findViewById(R.id.shop_car_line_num);
        }
    }

    public interface OnItemClickListener {
        void itemOnClick(View view, int position);
    }

    /**
     * Called when an on-sale row's attribute text is tapped, with the position the row had when it
     * was bound.
     */
    public interface onSkuPopListener {
        void setSkuPop(TextView view, int position);
    }

    /**
     * Receives the checkbox, the row's layout position and the new checked state.
     */
    public interface OnCheckedListener {
        void onChecked(CheckBox checkBox, int position, boolean isChecked);
    }

    /**
     * Called when the add control is tapped. The adapter changes no quantity itself, so the
     * receiver must update the data.
     */
    public interface OnAddNumListener {
        void OnAdd(View view, //获取实例
                   int position);//获取索引
    }

    /**
     * Called when the minus control is tapped, including at quantity 1; the receiver decides
     * whether to lower the quantity.
     */
    public interface OnMinusNumListener {
        void onMinus(View view, //获取实例
                     int position);//获取索引
    }

    /**
     * Called on a long press of any row with a product, whatever its sale state.
     */
    public interface OnItemLongClickListener {
        void onLongClick(View view, int position);
    }

}
