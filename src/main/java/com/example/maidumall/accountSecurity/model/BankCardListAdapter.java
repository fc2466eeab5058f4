package com.example.maidumall.accountSecurity.model;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.maidumall.R;

import java.util.List;

/**
 * One row per bound bank card: the bank image as the card face, bank name, card type, account
 * number and a default badge.
 */
public class BankCardListAdapter extends BaseQuickAdapter<BankCardListBean.DataBean, BaseViewHolder> {

    public BankCardListAdapter(int layoutResId, List<BankCardListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.DataBean item) {
        Glide.with(getContext()).load(item.getBank_image()).into((ImageView) helper.getView(R.id.item_bank_card_bg));
        helper.setText(R.id.item_bank_card_name, item.getBank_type());
        // Same rule as the card details screen: "1" is a debit card, other values show as sent.
        helper.setText(R.id.item_bank_card_type, "1".equals(item.getCard_type()) ? "借记卡" : item.getCard_type());
        helper.setText(R.id.item_bank_card_number, item.getBank_account());
        helper.setGone(R.id.item_bank_card_default, item.getIs_default() != 1);
    }
}
