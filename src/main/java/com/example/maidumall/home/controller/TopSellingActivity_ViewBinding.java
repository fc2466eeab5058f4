/*
 * Connects a TopSellingActivity to its views. The list, the empty-state layout and the refresh
 * container are found by id and stored in the activity's fields. Clicks on the back control go
 * through a debouncing listener to the activity's onClick. The one-argument constructor searches
 * the window's decor view, and unbind clears those fields and the listener.
 */
package com.example.maidumall.home.controller;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopSellingActivity_ViewBinding implements Unbinder {
  private TopSellingActivity target;

  /**
   * Kept so unbind can detach the back control's click listener.
   */
  private View view7f080644;

  @UiThread
  public TopSellingActivity_ViewBinding(TopSellingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopSellingActivity_ViewBinding(final TopSellingActivity target, View source) {
    this.target = target;

    View view;
    target.topSellingRec = Utils.findRequiredViewAsType(source, R.id.top_selling_rec, "field 'topSellingRec'", RecyclerView.class);
    target.topSellingBlank = Utils.findRequiredViewAsType(source, R.id.top_selling_blank, "field 'topSellingBlank'", LinearLayout.class);
    target.topSellingRefresh = Utils.findRequiredViewAsType(source, R.id.top_selling_refresh, "field 'topSellingRefresh'", SmartRefreshLayout.class);
    // As with each required view, the lookup fails if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.top_selling_back, "method 'onClick'");
    view7f080644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopSellingActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topSellingRec = null;
    target.topSellingBlank = null;
    target.topSellingRefresh = null;

    view7f080644.setOnClickListener(null);
    view7f080644 = null;
  }
}
