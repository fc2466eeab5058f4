/*
 * Wires EvaluateOrderActivity's back icon, list and all-evaluate button from the layout into its
 * fields. Clicks on the two clickable views reach onViewClicked through debouncing listeners.
 * unbind nulls the fields, strips those listeners and marks the binding as cleared, so it works
 * once per instance.
 */
package com.example.maidumall.remark.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  private EvaluateOrderActivity target;

  /**
   * Kept so unbind can remove the listener set on the back icon.
   */
  private View view7f080195;

  /**
   * Kept so unbind can remove the listener set on the all-evaluate button.
   */
  private View view7f080089;

  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    // The decor view of the activity's window is the root searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.evaluate_order_back, "field 'evaluateOrderBack' and method 'onViewClicked'");
    target.evaluateOrderBack = Utils.castView(view, R.id.evaluate_order_back, "field 'evaluateOrderBack'", ImageView.class);
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is found and cast in one step because it has no click handler.
    target.evaluateOrderRec = Utils.findRequiredViewAsType(source, R.id.evaluate_order_rec, "field 'evaluateOrderRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_evaluate, "field 'allEvaluate' and method 'onViewClicked'");
    target.allEvaluate = Utils.castView(view, R.id.all_evaluate, "field 'allEvaluate'", Button.class);
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    // Calling unbind a second time throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateOrderBack = null;
    target.evaluateOrderRec = null;
    target.allEvaluate = null;

    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
  }
}
