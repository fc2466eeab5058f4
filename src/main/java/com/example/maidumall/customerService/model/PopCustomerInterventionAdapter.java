/*
 * Shows each image address in its list as one picture, loaded by Glide into the row's
 * pop_intervention_img view, using the row layout passed to the constructor.
 */
package com.example.maidumall.customerService.model;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.maidumall.R;

import java.util.List;

public class PopCustomerInterventionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopCustomerInterventionAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.findView(R.id.pop_intervention_img);
        Glide.with(getContext()).load(item).into(view);
    }
}
