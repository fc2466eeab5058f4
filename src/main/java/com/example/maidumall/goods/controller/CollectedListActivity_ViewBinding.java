/*
 * Connects CollectedListActivity's bound fields to the views in its layout and routes clicks on
 * the back button to onViewClicked; unbind undoes both. The one-argument constructor, used when
 * the activity calls ButterKnife.bind(this), searches from the window's decor view.
 */
package com.example.maidumall.goods.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectedListActivity_ViewBinding implements Unbinder {
    private CollectedListActivity target;

    /**
     * Kept so unbind can detach the click listener set on the back button.
     */
    private View collectedBackView;

    public CollectedListActivity_ViewBinding(CollectedListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectedListActivity_ViewBinding(final CollectedListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and the method in its message, when the layout
        // lacks this id.
        view = Utils.findRequiredView(source, R.id.collected_back, "field 'collectedBack' and method 'onViewClicked'");
        target.collectedBack = Utils.castView(view, R.id.collected_back, "field 'collectedBack'", ImageView.class);
        collectedBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.collectedRec = Utils.findRequiredViewAsType(source, R.id.collected_rec, "field 'collectedRec'", RecyclerView.class);
        target.collectedRefresh = Utils.findRequiredViewAsType(source, R.id.collected_refresh, "field 'collectedRefresh'", SmartRefreshLayout.class);
        target.collectedBlank = Utils.findRequiredViewAsType(source, R.id.collected_blank, "field 'collectedBlank'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectedListActivity target = this.target;
        // A second unbind fails fast, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collectedBack = null;
        target.collectedRec = null;
        target.collectedRefresh = null;
        target.collectedBlank = null;

        // The listener is removed through the saved view, since the activity's field was just set
        // to null.
        collectedBackView.setOnClickListener(null);
        collectedBackView = null;
    }
}
