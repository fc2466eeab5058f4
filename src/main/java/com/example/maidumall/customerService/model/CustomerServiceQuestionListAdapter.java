/*
 * Lists the common questions inside one chat row and hides the divider under the last entry.
 * question keeps the list given to the constructor, so the last index is its size minus one: with
 * four questions, row 3 has no line. INVISIBLE hides the line but keeps its space.
 */
package com.example.maidumall.customerService.model;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.maidumall.R;

import java.util.List;

public class CustomerServiceQuestionListAdapter extends
        BaseQuickAdapter<CustomerServiceBean.DataBean.ContentBean.QuestionBean, BaseViewHolder> {
    List<CustomerServiceBean.DataBean.ContentBean.QuestionBean> question;
    public CustomerServiceQuestionListAdapter(int layoutResId, @Nullable List<CustomerServiceBean.DataBean.ContentBean.QuestionBean> data) {
        super(layoutResId, data);
        this.question=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceBean.DataBean.ContentBean.QuestionBean item) {
        helper.setText(R.id.item_help_question_text,item.getQuestion());
        // 最后一项隐藏分割线
        if (helper.getAdapterPosition()==question.size()-1){

            helper.getView(R.id.item_help_question_line).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
    }


}
