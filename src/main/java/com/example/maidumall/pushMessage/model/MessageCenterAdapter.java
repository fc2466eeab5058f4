package com.example.maidumall.pushMessage.model;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.maidumall.R;

import java.util.List;

/**
 * One row per message category, with icon, name, latest notice text, unread count and date.
 */
public class MessageCenterAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    public MessageCenterAdapter(int layoutResId, @Nullable List<MessageListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        // Types 1, 2 and 3 pick the account, red bag and after-sale icons.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.item_message_center_img, R.mipmap.account_ic);
                break;
            case 2:
                helper.setImageResource(R.id.item_message_center_img, R.mipmap.red_bag_ic);
                break;
            case 3:
                helper.setImageResource(R.id.item_message_center_img, R.mipmap.after_sale_ic);
                break;
        }
        helper.setText(R.id.item_message_center_title, item.getType_name());
        // With no latest notice, the row shows a fixed "no messages" text instead.
        if (item.getNew_notice() == null) {
            helper.setText(R.id.item_message_center_data, "暂无消息");
        } else {
            helper.setText(R.id.item_message_center_data, item.getNew_notice().getFull_describes());
        }
        // The count badge is given its number and made visible only for a positive count.
        if (item.getNews_num() > 0) {
            helper.setText(R.id.item_message_center_num, String.valueOf(item.getNews_num()));
            helper.getView(R.id.item_message_center_num).setVisibility(View.VISIBLE);
        }
        if (item.getNew_notice() != null) {
            // Seconds are scaled to milliseconds, and the first 10 characters of "yyyy-MM-dd
            // HH:mm:ss" keep the date "yyyy-MM-dd".
            helper.setText(R.id.item_message_center_date, TimeUtils.millis2String(item.getNew_notice().getCreated_at() * 1000L).substring(0, 10));
        }
    }
}
