/*
 * Renders the customer-service chat as five row types, each mapped to its own layout in the
 * constructor. On each bind, convert refreshes the user's avatar URL from stored user info,
 * adjusts the first row's padding and fills the views for the row's type. Type 2 messages
 * containing "反馈" are replaced by a fixed sentence whose link opens FeedbackActivity. Type 4 rows
 * hold a nested question list, and taps in it are reported through OnItemListClickListener with
 * both the row and the question position.
 */
package com.example.maidumall.customerService.model;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.maidumall.R;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.customerService.controller.FeedbackActivity;
import com.example.maidumall.mine.model.UserInfoBean;

import java.util.List;

public class CustomerServiceAdapter extends BaseMultiItemQuickAdapter<CustomerServiceBean.DataBean, BaseViewHolder> {
    /**
     * Both avatar URLs start at a default image. userImgUrl is overwritten in convert whenever
     * stored user info has a true status.
     */
    public String businessImgUrl = "https://img.mall.example/image/default.png", userImgUrl = "https://img.mall.example/image/default.png";

    public CustomerServiceAdapter(List<CustomerServiceBean.DataBean> data) {
        super(data);
        // The numbers are the item types returned by each DataBean; convert switches on the same
        // values.
        addItemType(1, R.layout.item_help_user_message);//用户消息
        addItemType(2, R.layout.item_help_business_message);//客服消息
        addItemType(3, R.layout.item_help_goods_url);//商品链接
        addItemType(4, R.layout.item_help_question_list);//常见问题列表
        addItemType(5, R.layout.item_help_order_url);//订单链接

    }

    private CustomerServiceQuestionListAdapter customerServiceQuestionListAdapter;

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceBean.DataBean item) {
        // Read on every bind, so a changed avatar appears as rows are rebound.
        UserInfoBean userInfoBean = (UserInfoBean) SPUtils.getObject(getContext(), "UserInfo");
        if (userInfoBean != null && userInfoBean.isStatus()) {
            userImgUrl = userInfoBean.getData().getImgpath();
        }
        // Only the first row gets 16dp of extra padding above and below. The layout's own padding
        // is kept in the tag, so a recycled first row gets it back at another position.
        if (helper.getAdapterPosition() == 0) {
            if (helper.itemView.getTag() == null) {
                helper.itemView.setTag(new Rect(helper.itemView.getPaddingLeft(), helper.itemView.getPaddingTop(),
                        helper.itemView.getPaddingRight(), helper.itemView.getPaddingBottom()));
            }
            // Horizontal padding is set to zero here, not just the vertical padding raised.
            helper.itemView.setPadding(0, ConvertUtils.dp2px(16f), 0, ConvertUtils.dp2px(16f));
        } else if (helper.itemView.getTag() != null) {
            Rect padding = (Rect) helper.itemView.getTag();
            helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        // Looked up for every type but used only by types 1, 3 and 5, whose layouts show the
        // user's avatar beside the card.
        ImageView imageView = helper.findView(R.id.item_help_user_img);
        switch (helper.getItemViewType()) {
            case 1://用户消息
                helper.setText(R.id.item_help_user_text, item.getContent().getMessage());
                Glide.with(getContext()).load(userImgUrl).into(imageView);
                break;
            case 2://客服消息
                TextView bsTv = helper.getView(R.id.item_help_business_text);
                ImageView bsIv = helper.getView(R.id.item_help_business_img);
                Glide.with(getContext()).load(businessImgUrl).into(bsIv);
                // Any service message containing "反馈" has its own text discarded in favour of the
                // fixed sentence below.
                if (item.getContent().getMessage().contains("反馈")) {

                    SpannableStringBuilder style = new SpannableStringBuilder();
                    style.append("您好，如果您有任何建议或投诉请点击此处反馈给我们");
                    style.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            IntentUtil.get().goActivity(getContext(), FeedbackActivity.class);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, 17, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    bsTv.setText(style);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#5B6A91")), 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置tv可点击
                    bsTv.setMovementMethod(LinkMovementMethod.getInstance());
                    //将内容设置给textView
                    bsTv.setText(style);
                    //去掉下划线
                    bsTv.getPaint().setUnderlineText(false);
                } else {
                    helper.setText(R.id.item_help_business_text, item.getContent().getMessage());
                }

                break;
            case 3://商品链接
                helper.setText(R.id.help_order_goods_name, item.getContent().getUser().getPname());
                ImageView goodsIv = helper.findView(R.id.help_order_goods_img);
                Glide.with(getContext()).load(item.getContent().getUser().getThumbnail()).into(goodsIv);
                Glide.with(getContext()).load(userImgUrl).into(imageView);

                // Prefixing an empty string turns the bounty value into text, so setText gets a
                // string.
                helper.setText(R.id.help_order_goods_red_money, "" + item.getContent().getUser().getBounty());
                helper.setText(R.id.help_order_goods_price, "¥" + item.getContent().getUser().getPrice());
                break;
            case 4://常见问题列表
                RecyclerView recyclerView = helper.findView(R.id.item_help_question_rec);
                // The null check covers a layout without the nested list id, since findView may
                // return nothing.
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    // A fresh adapter is built on each bind, so a recycled row shows this item's
                    // questions.
                    customerServiceQuestionListAdapter = new CustomerServiceQuestionListAdapter(R.layout.item_help_question_rec_list, item.getContent().getQuestion());
                    recyclerView.setAdapter(customerServiceQuestionListAdapter);
                    customerServiceQuestionListAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (onItemListClickListener != null) {
                                // The row position is read at tap time, so it is still correct if
                                // rows have shifted since binding.
                                onItemListClickListener.onClick(view, helper.getAdapterPosition(), position);
                            }
                        }
                    });
                }

                break;
            case 5://订单链接
                helper.setText(R.id.help_order_goods_name, item.getContent().getUser().getPname());
                helper.setText(R.id.item_help_order_number, "订单号:" + item.getContent().getUser().getOrder_code());
                helper.setText(R.id.item_help_order_state,
                        item.getContent().getUser().getOrderType(item.getContent().getUser().getOrder_state()));
                ImageView orderIv = helper.findView(R.id.help_order_goods_img);
                Glide.with(getContext()).load(item.getContent().getUser().getThumbnail()).into(orderIv);
                Glide.with(getContext()).load(userImgUrl).into(imageView);
                // With a count of 2 this reads "共2件商品：¥" followed by the ralemoney value.
                helper.setText(R.id.help_order_goods_num_and_price, "共" +
                        item.getContent().getUser().getCount() + "件商品：¥" +
                        item.getContent().getUser().getRalemoney());
                break;
        }
    }

    private OnItemListClickListener onItemListClickListener;

    public interface OnItemListClickListener {
        void onClick(View view, int parentPosition, int childPosition);
    }

    public void setOnItemListClickListener(OnItemListClickListener onItemListClickListener) {
        this.onItemListClickListener = onItemListClickListener;
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
    }

}
