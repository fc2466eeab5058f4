/*
 * Lists FAQ menu entries by name, with a divider line under each row except the one at the last
 * adapter position.
 */
package com.example.maidumall.customerService.model;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.maidumall.R;

import java.util.List;

public class PopHelpQuestionAdapter extends BaseQuickAdapter<CustomerServiceFaqMenuBean.DataBean, BaseViewHolder> {

    public PopHelpQuestionAdapter(int layoutResId, List<CustomerServiceFaqMenuBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceFaqMenuBean.DataBean item) {
        helper.setText(R.id.item_pop_help_menu, item.getName());
        // The row at getItemCount() - 1 hides its divider, and every other row sets it visible
        // again, because a recycled row may still carry a line hidden by an earlier bind.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.item_pop_help_line, false);
        } else {
            helper.setVisible(R.id.item_pop_help_line, true);
        }
    }
}
