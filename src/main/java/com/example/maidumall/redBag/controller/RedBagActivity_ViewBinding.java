/*
 * Connects RedBagActivity's annotated fields to views found by id and routes clicks on the close
 * icon to onViewClicked; unbind undoes both. Each lookup requires its view to be present under the
 * given source.
 */
package com.example.maidumall.redBag.controller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class RedBagActivity_ViewBinding implements Unbinder {
    private RedBagActivity target;

    private View redCloseView;

    /**
     * Uses the window's decor view as the root for the view lookups.
     */
    public RedBagActivity_ViewBinding(RedBagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedBagActivity_ViewBinding(final RedBagActivity target, View source) {
        this.target = target;

        View view;
        target.recRed = Utils.findRequiredViewAsType(source, R.id.rec_red, "field 'recRed'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.red_close, "field 'redClose' and method 'onViewClicked'");
        target.redClose = Utils.castView(view, R.id.red_close, "field 'redClose'", ImageView.class);
        // Kept so that unbind can detach the click listener.
        redCloseView = view;
        // The debouncing listener filters repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.redTip = Utils.findRequiredViewAsType(source, R.id.red_bag_tip, "field 'redTip'", TextView.class);
        target.redText = Utils.findRequiredViewAsType(source, R.id.red_text, "field 'redText'", TextView.class);
        target.redCheck = Utils.findRequiredViewAsType(source, R.id.red_check, "field 'redCheck'", CheckBox.class);
        target.newRed = Utils.findRequiredViewAsType(source, R.id.new_red, "field 'newRed'", TextView.class);
    }

    @Override
    public void unbind() {
        RedBagActivity target = this.target;
        // A second call fails, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recRed = null;
        target.redClose = null;
        target.redTip = null;
        target.redText = null;
        target.redCheck = null;
        target.newRed = null;

        // Removing the listener drops its reference to the activity.
        redCloseView.setOnClickListener(null);
        redCloseView = null;
    }
}
