/*
 * Binds the views of a refund details screen into fields of RefundDetailsActivity and sends clicks
 * on six of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by id under a root view, checks its type and stores it on the target. The six clickable
 * views are also kept in this object so that unbind() can later detach their listeners. unbind()
 * may be called only once; it undoes the binding and leaves every bound field of the activity
 * null.
 */
package com.example.maidumall.afterSale.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.view.FadingScrollView;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and that null is how a second unbind
     * call is detected.
     */
    private RefundDetailsActivity target;

    /**
     * These clickable views are kept only so unbind() can clear their listeners. Each one is
     * assigned just before its listener is attached.
     */
    private View view7f0804ef;
    private View view7f0804f6;
    private View view7f0804f8;
    private View view7f0804f0;
    private View view7f0804f3;
    private View view7f0804fc;

    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // Uses the window's decor view as the lookup root. The activity's content view must
        // already be set when this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is not found, naming the field
        // and method from the description string. A layout without this view therefore fails here
        // rather than leaving a null field to fail later.
        view = Utils.findRequiredView(source, R.id.refund_details_back, "field 'refundDetailsBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView. The description string is used
        // only in that error message.
        target.refundDetailsBack = Utils.castView(view, R.id.refund_details_back, "field 'refundDetailsBack'", ImageView.class);
        view7f0804ef = view;
        // The listener is debounced: after a click on any debounced view, further clicks are
        // ignored until the main thread runs the posted re-enable step. A fast double tap
        // therefore reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, because all six clickable views share this one
                // handler.
                target.onViewClicked(p0);
            }
        });
        // Views that are not clickable are found and type-checked in one call and get no listener,
        // so this binder keeps no reference to them.
        target.topIc = Utils.findRequiredViewAsType(source, R.id.refund_top_ic, "field 'topIc'", ImageView.class);
        target.refundDetailsText = Utils.findRequiredViewAsType(source, R.id.refund_details_text, "field 'refundDetailsText'", TextView.class);
        target.orderLineHeader = Utils.findRequiredViewAsType(source, R.id.order_line_header, "field 'orderLineHeader'", LinearLayout.class);
        target.refundDetailsData = Utils.findRequiredViewAsType(source, R.id.refund_details_data, "field 'refundDetailsData'", TextView.class);
        target.refundDetailsTip = Utils.findRequiredViewAsType(source, R.id.refund_details_tip, "field 'refundDetailsTip'", TextView.class);
        target.refundDetailsMoney = Utils.findRequiredViewAsType(source, R.id.refund_details_money, "field 'refundDetailsMoney'", TextView.class);
        target.refundDetailsType = Utils.findRequiredViewAsType(source, R.id.refund_details_type, "field 'refundDetailsType'", TextView.class);
        target.refundDetailsOrder = Utils.findRequiredViewAsType(source, R.id.refund_details_order, "field 'refundDetailsOrder'", TextView.class);
        // Follows the same steps as the back button: a required lookup, a cast, a stored
        // reference, and the shared debounced handler.
        view = Utils.findRequiredView(source, R.id.refund_details_order_copy, "field 'refundDetailsOrderCopy' and method 'onViewClicked'");
        target.refundDetailsOrderCopy = Utils.castView(view, R.id.refund_details_order_copy, "field 'refundDetailsOrderCopy'", TextView.class);
        view7f0804f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refundDetailsService = Utils.findRequiredViewAsType(source, R.id.refund_details_service, "field 'refundDetailsService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refund_details_service_copy, "field 'refundDetailsServiceCopy' and method 'onViewClicked'");
        target.refundDetailsServiceCopy = Utils.castView(view, R.id.refund_details_service_copy, "field 'refundDetailsServiceCopy'", TextView.class);
        view7f0804f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refundDetailsLineMessage = Utils.findRequiredViewAsType(source, R.id.refund_details_line_message, "field 'refundDetailsLineMessage'", LinearLayout.class);
        // The cast fails if the layout puts a different view class under this id.
        target.orderDetailsScroll = Utils.findRequiredViewAsType(source, R.id.order_details_scroll, "field 'orderDetailsScroll'", FadingScrollView.class);
        view = Utils.findRequiredView(source, R.id.refund_details_cancel, "field 'refundDetailsCancel' and method 'onViewClicked'");
        target.refundDetailsCancel = Utils.castView(view, R.id.refund_details_cancel, "field 'refundDetailsCancel'", Button.class);
        view7f0804f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineRefundDetailsCancel = Utils.findRequiredViewAsType(source, R.id.line_refund_details_cancel, "field 'lineRefundDetailsCancel'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.refund_details_maidu, "field 'refundDetailsMaidu' and method 'onViewClicked'");
        target.refundDetailsMaidu = Utils.castView(view, R.id.refund_details_maidu, "field 'refundDetailsMaidu'", Button.class);
        view7f0804f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last clickable view. Each of the six listener views must also be cleared in
        // unbind().
        view = Utils.findRequiredView(source, R.id.refund_details_update, "field 'refundDetailsUpdate' and method 'onViewClicked'");
        target.refundDetailsUpdate = Utils.castView(view, R.id.refund_details_update, "field 'refundDetailsUpdate'", Button.class);
        view7f0804fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and cleared before any other work, so a repeat call throws at the
        // null check instead of clearing twice.
        RefundDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree after unbinding.
        target.refundDetailsBack = null;
        target.topIc = null;
        target.refundDetailsText = null;
        target.orderLineHeader = null;
        target.refundDetailsData = null;
        target.refundDetailsTip = null;
        target.refundDetailsMoney = null;
        target.refundDetailsType = null;
        target.refundDetailsOrder = null;
        target.refundDetailsOrderCopy = null;
        target.refundDetailsService = null;
        target.refundDetailsServiceCopy = null;
        target.refundDetailsLineMessage = null;
        target.orderDetailsScroll = null;
        target.refundDetailsCancel = null;
        target.lineRefundDetailsCancel = null;
        target.refundDetailsMaidu = null;
        target.refundDetailsUpdate = null;


        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity as target.
        view7f0804ef.setOnClickListener(null);
        view7f0804ef = null;
        view7f0804f6.setOnClickListener(null);
        view7f0804f6 = null;
        view7f0804f8.setOnClickListener(null);
        view7f0804f8 = null;
        view7f0804f0.setOnClickListener(null);
        view7f0804f0 = null;
        view7f0804f3.setOnClickListener(null);
        view7f0804f3 = null;
        view7f0804fc.setOnClickListener(null);
        view7f0804fc = null;
    }
}
