/*
 * Connects CustomCaptureActivity's five toolbar views to its onViewClicked handler. Each view is
 * looked up by id under the given root, kept in a field, and given a debouncing click listener
 * that forwards the clicked view. unbind reverses this by clearing the target and every listener,
 * and it may be called only once.
 */
package com.example.maidumall.zxing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class CustomCaptureActivity_ViewBinding implements Unbinder {
    private CustomCaptureActivity target;

    private View view7f080499;
    private View view7f08049c;
    private View view7f080498;
    private View view7f08049b;
    private View view7f08049a;

    public CustomCaptureActivity_ViewBinding(CustomCaptureActivity target) {
        // Uses the window's decor view as the root that all ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    public CustomCaptureActivity_ViewBinding(final CustomCaptureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.qr_code_back, "method 'onViewClicked'");
        view7f080499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Forwards the actual clicked view so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_code_question, "method 'onViewClicked'");
        view7f08049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_code_album, "method 'onViewClicked'");
        view7f080498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_code_ok, "method 'onViewClicked'");
        view7f08049b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_code_history, "method 'onViewClicked'");
        view7f08049a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the views' references to the activity held through the
        // anonymous listeners.
        view7f080499.setOnClickListener(null);
        view7f080499 = null;
        view7f08049c.setOnClickListener(null);
        view7f08049c = null;
        view7f080498.setOnClickListener(null);
        view7f080498 = null;
        view7f08049b.setOnClickListener(null);
        view7f08049b = null;
        view7f08049a.setOnClickListener(null);
        view7f08049a = null;
    }
}
