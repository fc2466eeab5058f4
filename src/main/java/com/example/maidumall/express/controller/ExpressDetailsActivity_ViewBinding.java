/*
 * Binds ExpressDetailsActivity's seven view fields to views under a root and sends clicks on the
 * back icon and the copy text to the single onViewClicked(View), which tells them apart by id. The
 * back and copy views are kept in their own fields because unbind must clear their listeners after
 * it nulls the target's fields. A second unbind call throws IllegalStateException.
 */
package com.example.maidumall.express.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class ExpressDetailsActivity_ViewBinding implements Unbinder {
  private ExpressDetailsActivity target;

  private View expressDetailsBackView;

  private View expressDetailsCopyView;

  public ExpressDetailsActivity_ViewBinding(ExpressDetailsActivity target) {
    // The default root is the window decor view, so every required id must exist in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressDetailsActivity_ViewBinding(final ExpressDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.express_details_back, "field 'expressDetailsBack' and method 'onViewClicked'");
    target.expressDetailsBack = Utils.castView(view, R.id.express_details_back, "field 'expressDetailsBack'", ImageView.class);
    expressDetailsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.expressDetailsPersonName = Utils.findRequiredViewAsType(source, R.id.express_details_name, "field 'expressDetailsPersonName'", TextView.class);
    target.expressDetailsPersonNumber = Utils.findRequiredViewAsType(source, R.id.express_details_number, "field 'expressDetailsPersonNumber'", TextView.class);
    target.expressDetailsReceiveAddress = Utils.findRequiredViewAsType(source, R.id.express_details_receive_address, "field 'expressDetailsReceiveAddress'", TextView.class);
    target.expressDetailsTip = Utils.findRequiredViewAsType(source, R.id.express_details_tip, "field 'expressDetailsTip'", TextView.class);
    // The copy text both fills a field and takes a listener, so it is found with findRequiredView
    // and then cast. The display-only views above use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.express_details_copy, "field 'expressDetailsCopy' and method 'onViewClicked'");
    target.expressDetailsCopy = Utils.castView(view, R.id.express_details_copy, "field 'expressDetailsCopy'", TextView.class);
    expressDetailsCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expressDetailsRec = Utils.findRequiredViewAsType(source, R.id.express_details_rec, "field 'expressDetailsRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressDetailsActivity target = this.target;
    // Nulling target before anything else marks the bindings as cleared, which is what makes a
    // repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressDetailsBack = null;
    target.expressDetailsPersonName = null;
    target.expressDetailsPersonNumber = null;
    target.expressDetailsReceiveAddress = null;
    target.expressDetailsTip = null;
    target.expressDetailsCopy = null;
    target.expressDetailsRec = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the final
    // target reference to the activity.
    expressDetailsBackView.setOnClickListener(null);
    expressDetailsBackView = null;
    expressDetailsCopyView.setOnClickListener(null);
    expressDetailsCopyView = null;
  }
}
