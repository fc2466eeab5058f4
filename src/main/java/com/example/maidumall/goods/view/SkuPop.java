/*
 * Shows a bottom sheet where a shopper picks one option per attribute group of a product, sets a
 * quantity and confirms to cart, checkout or a cart-item edit. setSkuPopup opens the window and
 * popView fills it: it starts a request for every option combination with its stock, then on each
 * label tap toggles the option, rewrites three parallel per-group arrays and marks options as
 * selectable, chosen or grayed before refreshing the adapter. Once every group has a choice it
 * asks the server for that combination's price, image and ids. The caller's arrays are written in
 * place and handed back through the listeners. Those listeners must be set before setSkuPopup,
 * except OnCheckFinishListener, which is read only when a response arrives.
 */
package com.example.maidumall.goods.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.maidumall.R;
import com.example.maidumall.common.util.InputFilterMinMax;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.goods.controller.PhotoViewActivity;
import com.example.maidumall.goods.model.AllSkuDetailsBean;
import com.example.maidumall.goods.model.DetailsSkuBean;
import com.example.maidumall.goods.model.GoodsDetailsBean;
import com.example.maidumall.goods.model.SkuAdapter;
import com.example.maidumall.view.CommonPopWindow;
import com.google.common.base.Joiner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * sku选择商品规格弹窗
 */
public class SkuPop {
    /**
     * Created anew by each setSkuPopup call; the close icon, failed requests, the dismiss hook and
     * cancelPop all close the window through its onDismiss.
     */
    CommonPopWindow.Builder builder;
    /**
     * Parallel arrays indexed like the product attr list. skuTypeArray holds the group name while
     * that group is unchosen and "" once chosen. skuOpenIdArray and skuNameArray hold the chosen
     * option's openid and name, or "" while unchosen.
     */
    private String[] skuTypeArray, skuOpenIdArray, skuNameArray;
    /**
     * num is the purchase quantity and is kept at 1 or more by the buttons and the text watcher.
     * extendId and supplierId start at 0 and are set from the latest successful detail data.
     */
    private int num = 1, extendId = 0, supplierId = 0, cardId = 0;
    private GoodsDetailsBean goodsDetailsBean;
    /**
     * All option combinations with their stock, filled asynchronously by popView; label taps are
     * refused with a toast and a close while it is null or its status is false.
     */
    private AllSkuDetailsBean allSkuDetailsBean;
    /**
     * Scratch list of chosen openids that each combination's openid list is tested against while
     * stock marks are set.
     */
    List<String> currentOpenId = new ArrayList<>();
    private onClickCarListener onClickCarListener;
    private onClickPayListener onClickPayListener;
    private OnOkClickListener onOkClickListener;
    private OnDismissListener dismissListener;
    private String shopCode;
    /**
     * Read only when a detail response arrives, so unlike the other listeners it can be set after
     * the window is shown.
     */
    private OnCheckFinishListener onCheckFinishListener;

    private Context context;

    /**
     * Stores references to the three arrays, not copies, so the caller's arrays see every
     * selection change.
     */
    public SkuPop(String[] skuTypeArray, String[] skuOpenIdArray, String[] skuNameArray, Context context, GoodsDetailsBean goodsDetailsBean,String shopCode,int cardId) {
        this.skuTypeArray = skuTypeArray;
        this.skuOpenIdArray = skuOpenIdArray;
        this.skuNameArray = skuNameArray;
        this.context = context;
        this.goodsDetailsBean = goodsDetailsBean;
        this.shopCode = shopCode;
        this.cardId = cardId;
    }

    /**
     * Anchors the window at the bottom of view with 80% of the screen height; a 2000 px screen
     * gives Math.round(1600.0f) = 1600 px. A non-zero screeningsId asks for seckill stock.
     * detailsSkuBean must be non-null, because popView reads it without a check.
     */
    public void setSkuPopup(View view, String flag, DetailsSkuBean detailsSkuBean, int screeningsId) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        builder = CommonPopWindow.newBuilder();
        builder.setView(R.layout.pop_details_pay)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeight * 0.8f))
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                        // popView runs when the content view is created, so it wires only the
                        // listeners that were set before this call.
                        popView(view, flag, detailsSkuBean, screeningsId);
                        // The dismiss hook is attached only if a listener was already set. It
                        // reports the arrays and quantity as they stand, then releases the window
                        // through the builder.
                        if (dismissListener != null)
                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    dismissListener.onDismiss(skuTypeArray, skuNameArray, skuOpenIdArray, num);
                                    builder.onDismiss();
                                }
                            });
                    }
                })
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(context)
                .showAsBottom(view);
    }

    /**
     * 填充弹窗
     *
     * @param view 填充视图
     * @param flag 标志（是否跳转到结算页）
     */
    private void popView(View view, String flag, DetailsSkuBean detailsSkuBean, int screeningsId) {
        //获取所有属性组合及库存
        OkGo.<String>post("https://test.shop.example/api/v1/goods/product_all_details")
                .params("shopcode", shopCode)
                .params("is_seckill", screeningsId == 0 ? 0 : 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("所有商品属性", response.body());
                        // The request is not awaited: the view wiring below runs at once, so
                        // allSkuDetailsBean stays null until this callback runs.
                        allSkuDetailsBean = JSON.parseObject(response.body(), AllSkuDetailsBean.class);
                        // A false status closes the window, because label taps need this data to
                        // mark stock.
                        if (!allSkuDetailsBean.isStatus()) {
                            builder.onDismiss();
                            ToastUtil.showShortToast("获取商品属性失败，请重试");
                        }
                    }
                });
        // Without valid product data nothing is wired up, but the stock request above has already
        // been sent.
        if (goodsDetailsBean == null || !goodsDetailsBean.isStatus())
            return;
        RecyclerView skuRec = view.findViewById(R.id.sku_rec);
        TextView tvMoney = view.findViewById(R.id.sku_money);
        TextView tvMultiple = view.findViewById(R.id.sku_multiple);
        TextView tvPrice = view.findViewById(R.id.sku_price);
        TextView tvCheck = view.findViewById(R.id.sku_tv_check);
        ImageView imageView = view.findViewById(R.id.sku_img);
        ImageView imgClose = view.findViewById(R.id.sku_img_close);
        EditText tvNum = view.findViewById(R.id.sku_num);
        TextView tvNumAdd = view.findViewById(R.id.sku_num_add);
        TextView tvNumsubtract = view.findViewById(R.id.sku_num_subtract);
        Button okBtn = view.findViewById(R.id.sku_ok_btn);
        Button carBtn = view.findViewById(R.id.sku_btn_car);
        Button btnPay = view.findViewById(R.id.sku_btn_pay);
        LinearLayout lineSkuRed = view.findViewById(R.id.line_sku_red);
        LinearLayout lineSkuNum = view.findViewById(R.id.line_sku_num);
        tvNum.setText(String.valueOf(num));
        // Passes 0 and the product stock as bounds to InputFilterMinMax; a typed 0 is turned into
        // 1 by the watcher below.
        tvNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(goodsDetailsBean.getData().getProduct().getNum()))});
        Glide.with(context)
                .load(goodsDetailsBean.getData().getProduct().getThumbnail())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(imageView);
        // The "seckill" flag shows the seckill price and any other flag shows the regular total; a
        // successful detailsSkuBean overwrites this below.
        tvPrice.setText(StringUtils.changTVsize("¥" + (flag.equals("seckill") ? goodsDetailsBean.getData().getProduct().getSeckill_price() : goodsDetailsBean.getData().getProduct().getTotal())));
        //判断当前是跳转到购物车还是跳转至订单结算页或秒杀结算页（0跳转到购物车，1跳转至订单结算页，2跳转至秒杀结算页,3跳转至单品结算页，4购物车规格修改页）
        int flagType = -1;
        // An unrecognised flag leaves flagType at -1, so no case below matches and the layout's
        // default buttons stay as they are.
        switch (flag) {
            case "car":
                flagType = 0;
                break;
            case "pay":
                flagType = 1;
                break;
            case "seckill":
                flagType = 2;
                break;
            case "all":
                flagType = 3;
                break;
            case "shopCar":
                flagType = 4;
                break;
        }
        switch (flagType) {
            case 0:
                carBtn.setText("确定");
                btnPay.setVisibility(View.GONE);
                carBtn.setBackgroundResource(R.drawable.details_btn_pay_all);
                break;
            case 1:
                btnPay.setText("确定");
                carBtn.setVisibility(View.GONE);
                btnPay.setBackgroundResource(R.drawable.details_btn_pay_all);
                break;
            case 2:
                lineSkuRed.setVisibility(View.INVISIBLE);
                btnPay.setText("确定");
                btnPay.setBackgroundResource(R.drawable.details_btn_pay_all);
                carBtn.setVisibility(View.GONE);
                break;
            // "all" keeps both the cart and the pay button as the layout defines them.
            case 3:

                break;
            case 4:
                // For a cart-item edit the quantity row and both purchase buttons are hidden; only
                // the OK button remains, and it hands the selection back through
                // OnOkClickListener.
                lineSkuNum.setVisibility(View.GONE);
                carBtn.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                okBtn.setVisibility(View.VISIBLE);
                break;
        }
        LogUtils.d("isDefaultSku", JSON.toJSONString(skuOpenIdArray));

        // The adapter gets the same product object whose option states the tap handler changes, so
        // notifyDataSetChanged is enough to redraw.
        SkuAdapter skuAdapter = new SkuAdapter(context, goodsDetailsBean.getData().getProduct());
        // When the caller already has a resolved combination, its ids, image, price and red-packet
        // row replace the product defaults.
        if (detailsSkuBean.isStatus()) {
            LogUtils.d("设置数据", JSON.toJSONString(detailsSkuBean));
            supplierId = detailsSkuBean.getData().getSupplierid();
            extendId = detailsSkuBean.getData().getExtendid();
            // For a cart edit the preselected names come from the comma-separated attr string.
            // This swaps in a new name array, while skuTypeArray and skuOpenIdArray remain the
            // caller's arrays.
            if (flag.equals("shopCar"))
                if (!StringUtils.isEmpty(detailsSkuBean.getData().getAttr()))
                    skuNameArray = detailsSkuBean.getData().getAttr().split(",");
            Glide.with(context).load(detailsSkuBean.getData().getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imageView);
            tvPrice.setText(StringUtils.changTVsize("¥" + (flag.equals("seckill") ? detailsSkuBean.getData().getSeckill_price() : detailsSkuBean.getData().getTotal())));
            if (detailsSkuBean.getData().isRedbag()) {
                lineSkuRed.setVisibility(View.VISIBLE);
                tvMultiple.setText(detailsSkuBean.getData().getActive().getMultiple());
                tvMoney.setText(detailsSkuBean.getData().getActive().getRed_money());
            } else {
                lineSkuRed.setVisibility(View.INVISIBLE);
            }
        }
        skuRec.setAdapter(skuAdapter);
        skuRec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With no chosen names it lists every group still to pick; otherwise it lists the chosen
        // names. Example: types {"Color","Size"} with names {"",""} give "请选择：Color,Size".
        tvCheck.setText(StringUtils.arrayUnEmptyLength(skuNameArray) == 0 ? "请选择：" + Joiner.on(",").join(skuTypeArray) : "已选：" + StringUtils.arrayUnEmptyString(skuNameArray));
        skuAdapter.setOnItemClickListener(new SkuAdapter.OnItemClickListener() {
            @Override
            public void onLabelClick(View labelview, int parentIndex, int childIndex) {
                if (allSkuDetailsBean != null && allSkuDetailsBean.isStatus()) {
                    currentOpenId.clear();
                    // Option states are 0 selectable, 1 chosen and 2 grayed for no stock. Chosen
                    // siblings of the tapped option are reset, so afterwards only the tapped
                    // option can hold state 1 in this group, while grayed siblings stay gray.
                    for (GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean typeBean : goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType()) {
                        // A reference comparison works because the tapped option is the same
                        // object taken from this list.
                        if (typeBean != goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex)) {
                            //状态不为2的设置当前点击属性元素的同级兄弟元素状态复位
                            if (typeBean.getState() != 2) {
                                typeBean.setState(0);
                                LogUtils.d("横向点击复位", typeBean.getName());
                            }
                        }
                    }
                    // Tapping a selectable option chooses it, stores its openid and name, and
                    // takes the group off the to-pick list. Tapping a chosen option clears it and
                    // puts the group name back. A grayed option matches neither branch, so the
                    // arrays keep their values.
                    if (goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getState() == 0) {
                        goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).setState(1);
                        skuOpenIdArray[parentIndex] = (goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getOpenid());
                        skuNameArray[parentIndex] = (goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getName());
                        skuTypeArray[parentIndex] = "";
                    } else if (goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getState() == 1) {
                        goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).setState(0);
                        skuOpenIdArray[parentIndex] = ("");
                        skuNameArray[parentIndex] = ("");
                        skuTypeArray[parentIndex] = (goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getName());
                    }
                    tvCheck.setText("已选：" + StringUtils.arrayUnEmptyString(skuNameArray));
                    // The branch depends on how many groups now have an openid: all of them, all
                    // but one, or fewer.
                    if (StringUtils.arrayUnEmptyLength(skuOpenIdArray) == goodsDetailsBean.getData().getProduct().getAttr().size()) {
                        //当前选中属性组合等于数据属性长度表示所有属性都已选择，此时获取对应属性商品信息
                        if (flag.equals("seckill")) {
                            //秒杀属性切换
                            OkGo.<String>post("https://test.shop.example/api/v1/seckill/switch_attr")
                                    .params("shopcode", shopCode)
                                    .params("screenings_id", screeningsId)
                                    .params("attrcur", JSON.toJSONString(skuOpenIdArray))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            DetailsSkuBean detailsSkuBean = JSON.parseObject(response.body(), DetailsSkuBean.class);
                                            // On success the image, seckill price and ids are
                                            // refreshed, and OnCheckFinishListener receives the
                                            // full selection with the new extendId. On failure the
                                            // window closes.
                                            if (detailsSkuBean.isStatus()) {
                                                if (detailsSkuBean.isStatus()) {
                                                    Glide.with(context).load(detailsSkuBean.getData().getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imageView);
                                                    tvPrice.setText(StringUtils.changTVsize("¥" + detailsSkuBean.getData().getSeckill_price()));
                                                    goodsDetailsBean.getData().getProduct().getAttrmin().get(parentIndex).setOpenid(goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getOpenid());
                                                    extendId = detailsSkuBean.getData().getExtendid();
                                                    supplierId = detailsSkuBean.getData().getSupplierid();
                                                    if (onCheckFinishListener != null) {
                                                        LogUtils.d("当前执行了", "执行了");
                                                        onCheckFinishListener.isFinish(skuTypeArray, skuNameArray, skuOpenIdArray, num, extendId);
                                                    }
                                                }
                                            } else {
                                                ToastUtil.showShortToast("获取商品属性失败");
                                                builder.onDismiss();
                                            }
                                        }
                                    });
                        } else
                            OkGo.<String>post("https://test.shop.example/api/v1/goods/product_details")
                                    .params("shopcode", shopCode)
                                    .params("attrcur", JSON.toJSONString(skuOpenIdArray))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            DetailsSkuBean detailsSkuBean = JSON.parseObject(response.body(), DetailsSkuBean.class);
                                            LogUtils.d("属性切换完成", response.body());
                                            // Same as the seckill path, but it shows the regular
                                            // total and also refreshes the red-packet row from the
                                            // combination's active data.
                                            if (detailsSkuBean.isStatus()) {
                                                Glide.with(context).load(detailsSkuBean.getData().getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imageView);
                                                tvPrice.setText(StringUtils.changTVsize("¥" + detailsSkuBean.getData().getTotal()));
                                                goodsDetailsBean.getData().getProduct().getAttrmin().get(parentIndex).setOpenid(goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getOpenid());
                                                if (detailsSkuBean.getData().isRedbag()) {
                                                    lineSkuRed.setVisibility(View.VISIBLE);
                                                    tvMultiple.setText(detailsSkuBean.getData().getActive().getMultiple());
                                                    tvMoney.setText(detailsSkuBean.getData().getActive().getRed_money());
                                                } else {
                                                    lineSkuRed.setVisibility(View.INVISIBLE);
                                                }
                                                extendId = detailsSkuBean.getData().getExtendid();
                                                supplierId = detailsSkuBean.getData().getSupplierid();
                                                if(onCheckFinishListener != null)
                                                    onCheckFinishListener.isFinish(skuTypeArray, skuNameArray, skuOpenIdArray, num, extendId);
                                            } else {
                                                ToastUtil.showShortToast("获取商品属性失败");
                                                builder.onDismiss();
                                            }
                                        }
                                    });
                        // Runs right after the request is sent, without waiting for its reply. For
                        // each chosen option i, it keeps the other chosen openids and visits every
                        // combination that contains them. Example: with Color red and Size M
                        // chosen, i=0 keeps [M], so a (blue, M) combination with stock 0 grays
                        // blue.
                        for (int i = 0; i < StringUtils.arrayUnEmptyLength(skuOpenIdArray); i++) {
                            //循环拿到当前所有选择，单个属性判断库存
                            currentOpenId = new ArrayList<>(Arrays.asList(StringUtils.arrayUnEmptyString(skuOpenIdArray).split(",")));
                            // The list is rebuilt from the comma-split string on each pass, so
                            // exactly one choice is left out each time.
                            currentOpenId.remove(i);
                            for (AllSkuDetailsBean.DataBean dataBean : allSkuDetailsBean.getData()) {
                                if (dataBean.getOpenid().containsAll(currentOpenId)) {
                                    for (GoodsDetailsBean.DataBean.ProductBean.AttrBean attrBean : goodsDetailsBean.getData().getProduct().getAttr())
                                        for (GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean typeBean : attrBean.getType()) {
                                            if (dataBean.getOpenid().contains(typeBean.getOpenid())) {
                                                LogUtils.d("第二次包含", dataBean.getAttr() + "-------------" + dataBean.getNum() + typeBean.getName());
                                                // Each match overwrites the state, so an option that
                                                // appears in several matching combinations ends gray
                                                // or selectable according to the last such
                                                // combination in the data order; chosen options
                                                // never change.
                                                if (dataBean.getNum() == 0) {
                                                    // Graying happens only while the tapped option is
                                                    // chosen.
                                                    if (goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getState() == 1) {
                                                        if (typeBean.getState() != 1) {
                                                            typeBean.setState(2);
                                                            LogUtils.d("选中置灰", typeBean.getName());
                                                        }
                                                    }
                                                } else if (typeBean.getState() != 1) {
                                                    typeBean.setState(0);
                                                    LogUtils.d("库存复位", dataBean.getAttr() + "----------" + dataBean.getNum() + "---------" + typeBean.getName());
                                                }
                                            }
                                        }
                                }
                            }
                        }
                    } else if (StringUtils.arrayUnEmptyLength(skuOpenIdArray) == goodsDetailsBean.getData().getProduct().getAttr().size() - 1) {
                        //表明当前仅有一个属性未选择，此时拿到已选择属性组合通过库存返回数据
                        currentOpenId = new ArrayList<>(Arrays.asList(StringUtils.arrayUnEmptyString(skuOpenIdArray).split(",")));
                        // With one group still open, the combinations that contain every current
                        // choice decide which remaining options are in stock. Example: with red
                        // and M chosen and Style open, (red, M, A) at stock 0 grays A, and (red,
                        // M, B) at stock 3 makes B selectable.
                        for (AllSkuDetailsBean.DataBean dataBean : allSkuDetailsBean.getData()) {
                            if (dataBean.getOpenid().containsAll(currentOpenId)) {
                                //循环遍历子栏目，目的是为了拿到选中需要复位的item
                                for (int i = 0; i < goodsDetailsBean.getData().getProduct().getAttr().size(); i++) {
                                    for (GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean typeBean : goodsDetailsBean.getData().getProduct().getAttr().get(i).getType()) {
                                        // The tapped option is chosen, so options in the matching
                                        // combination are marked by stock, and chosen ones are
                                        // left alone.
                                        if (goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getState() == 1) {
                                            if (dataBean.getOpenid().contains(typeBean.getOpenid())) {
                                                LogUtils.d("typeBeanQWER", dataBean.getAttr() + "------" + dataBean.getNum());
                                                LogUtils.d("typeBean", JSON.toJSONString(typeBean));
                                                LogUtils.d("typeBean", JSON.toJSONString(dataBean.getOpenid()));
                                                if (dataBean.getNum() == 0) {
                                                    if (typeBean.getState() != 1) {
                                                        typeBean.setState(2);
                                                        LogUtils.d("当前选中置灰BBB", typeBean.getName());
                                                    }
                                                } else {
                                                    if (typeBean.getState() != 1) {
                                                        typeBean.setState(0);
                                                        LogUtils.d("当前库存复位BBBB", dataBean.getAttr() + dataBean.getNum() + typeBean.getName());
                                                    }
                                                }
                                            }
                                        } else {
                                            LogUtils.d("取消操作复位", typeBean.getName());
                                            LogUtils.d("取消操作复位", goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getName() + "" + goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getState());
                                            // The tapped option was just cleared. Every unchosen
                                            // option is reset to 0, except those whose getType()
                                            // value equals the tapped option's, which keep their
                                            // current state.
                                            if (goodsDetailsBean.getData().getProduct().getAttr().get(parentIndex).getType().get(childIndex).getType() == typeBean.getType())
                                                continue;
                                            if (typeBean.getState() != 1) {
                                                typeBean.setState(0);
                                                LogUtils.d("取消操作复位", typeBean.getName());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //当前仅在显示层做重置
                        for (GoodsDetailsBean.DataBean.ProductBean.AttrBean attrBean : goodsDetailsBean.getData().getProduct().getAttr())
                            for (GoodsDetailsBean.DataBean.ProductBean.AttrBean.TypeBean typeBea : attrBean.getType()) {
                                // With two or more groups open no stock filtering is done: every
                                // gray mark is cleared and only chosen marks remain.
                                if (typeBea.getState() != 1) {
                                    typeBea.setState(0);
                                    LogUtils.d("选中或未达到筛选条件复位", typeBea.getName());
                                }
                            }
                    }
                    // Redraws after the synchronous state changes above; the network callbacks
                    // change only price, image and ids, not option states.
                    skuAdapter.notifyDataSetChanged();
                } else {
                    // Reached when a tap comes before the stock request has returned, or after
                    // that request reported failure.
                    ToastUtil.showShortToast("获取商品属性失败，请重试");
                    builder.onDismiss();
                }
            }
        });
        imgClose.setOnClickListener(v -> builder.onDismiss());
        // Both buttons change num before setText, so the watcher already sees the new value.
        tvNumAdd.setOnClickListener(v -> tvNum.setText(String.valueOf(++num)));
        tvNumsubtract.setOnClickListener(v -> {
            // The minus button stops the quantity at 1.
            if (num != 1)
                tvNum.setText(String.valueOf(--num));
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoViewActivity.class);
                // Opens the full-size viewer with the thumbnail of the detailsSkuBean passed to
                // popView; the same-named locals in the detail callbacks are separate variables.
                intent.putExtra("imgUrl", detailsSkuBean.getData().getThumbnail());
                context.startActivity(intent);
            }
        });
        // If no cart listener was set before showing, the cart button gets no click handler.
        if (onClickCarListener != null)
            carBtn.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    // All skuTypeArray entries empty means every group is chosen; otherwise the
                    // toast names the groups still open. extendId and supplierId are those from
                    // the last successful detail data, which may be the detailsSkuBean passed in.
                    if (StringUtils.arrayUnEmptyLength(skuTypeArray) == 0) {
                        onClickCarListener.onClick(extendId, supplierId, num);
                    } else
                        ToastUtil.showShortToast("请选择" + StringUtils.arrayUnEmptyString(skuTypeArray));
                }
            });
        if (onClickPayListener != null)
            btnPay.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    // Same completeness check as the cart button; checkout receives only extendId
                    // and the quantity.
                    if (StringUtils.arrayUnEmptyLength(skuTypeArray) == 0) {
                        onClickPayListener.onClick(extendId, num);
                    } else
                        ToastUtil.showShortToast("请选择" + StringUtils.arrayUnEmptyString(skuTypeArray));
                }
            });
        if (onOkClickListener != null) {
            okBtn.setOnClickListener(new OnNoDoubleClickUtil() {
                @Override
                public void onOverClick(View v) {
                    // Passes the builder so the receiver can close the window itself; no
                    // completeness check is made here.
                    onOkClickListener.isFinish(builder, skuTypeArray, skuNameArray, skuOpenIdArray);
                }
            });
        }
        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For typed input this runs before afterTextChanged updates num, so it sees the
                // old value; afterTextChanged recolours the minus button again.
                if (num == 1) {
                    tvNumsubtract.setTextColor(context.getResources().getColor(R.color.tv_gray));
                } else {
                    tvNumsubtract.setTextColor(context.getResources().getColor(R.color.text_black));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field or entering 0 resets the quantity to 1. The setText here
                // re-enters this watcher once with "1", which is not empty, so there is no loop.
                if (StringUtils.isEmpty(editable.toString()) || Integer.parseInt(editable.toString()) == 0) {
                    num = 1;
                    tvNum.setText(String.valueOf(num));
                } else {
                    num = Integer.parseInt(editable.toString());
                    tvNumsubtract.setTextColor(context.getResources().getColor(num == 1 ? R.color.tv_gray : R.color.text_black));
                }
            }
        });
    }

    /**
     * Does nothing before the first setSkuPopup call, while builder is still null.
     */
    public void cancelPop() {
        if (builder != null)
            builder.onDismiss();
    }

    /**
     * Must be set before setSkuPopup, because the dismiss hook is attached only when the window
     * content is created.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Like the pay and OK listeners, this is read once, when popView wires the buttons.
     */
    public void setOnClickCarListener(onClickCarListener listener) {
        this.onClickCarListener = listener;
    }

    public void setOnClickPayListener(onClickPayListener listener) {
        this.onClickPayListener = listener;
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public void setOnCheckFinishListener(OnCheckFinishListener onCheckFinishListener) {
        this.onCheckFinishListener = onCheckFinishListener;
    }

    /**
     * Receives the arrays as they stand when the window closes, which can be a partial selection.
     */
    public interface OnDismissListener {
        void onDismiss(String[] skuTypeArray, String[] skuNameArray, String[] skuOpenIdArray, int num);
    }

    /**
     * Called only when every group has a choice.
     */
    public interface onClickCarListener {
        void onClick(int extendId, int supplierId, int num);
    }

    /**
     * Called only when every group has a choice.
     */
    public interface onClickPayListener {
        void onClick(int extendId, int num);
    }

    /**
     * Called with no completeness check; for a cart edit the name array may be the one rebuilt
     * from the attr string.
     */
    public interface OnOkClickListener {
        void isFinish(CommonPopWindow.Builder builder, String[] skuTypeArray, String[] skuNameArray, String[] skuOpenIdArray);
    }
    /**
     * Called after each successful detail response for a full selection, with that response's
     * extendId.
     */
    public interface OnCheckFinishListener {
        void isFinish(String[] skuTypeArray, String[] skuNameArray, String[] skuOpenIdArray, int num, int extendId);
    }
}
