/*
 * Connects LookHistoryActivity's annotated fields to the views in its layout and routes clicks on
 * the back and clear views to onViewClicked. The constructor looks up each view by id under the
 * given root and fails if a required one is missing. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears every field it set and may be called only once.
 */
package com.example.maidumall.goods.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookHistoryActivity_ViewBinding implements Unbinder {
  private LookHistoryActivity target;

  private View lookHistoryBackView;

  private View lookHistoryClearView;

  public LookHistoryActivity_ViewBinding(LookHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LookHistoryActivity_ViewBinding(final LookHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.look_history_back, "field 'lookHistoryBack' and method 'onViewClicked'");
    target.lookHistoryBack = Utils.castView(view, R.id.look_history_back, "field 'lookHistoryBack'", ImageView.class);
    lookHistoryBackView = view;
    // The listener forwards the click to onViewClicked and filters rapid repeat taps; the activity
    // adds its own OnClickUtil check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_history_clear, "field 'lookHistoryClear' and method 'onViewClicked'");
    target.lookHistoryClear = Utils.castView(view, R.id.look_history_clear, "field 'lookHistoryClear'", TextView.class);
    lookHistoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lookHistoryRec = Utils.findRequiredViewAsType(source, R.id.look_history_rec, "field 'lookHistoryRec'", RecyclerView.class);
    target.lookHistoryRefresh = Utils.findRequiredViewAsType(source, R.id.look_history_refresh, "field 'lookHistoryRefresh'", SmartRefreshLayout.class);
    target.lookHistoryBlank = Utils.findRequiredViewAsType(source, R.id.look_history_blank, "field 'lookHistoryBlank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookHistoryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookHistoryBack = null;
    target.lookHistoryClear = null;
    target.lookHistoryRec = null;
    target.lookHistoryRefresh = null;
    target.lookHistoryBlank = null;

    // The listeners are removed so these views no longer call back into the activity.
    lookHistoryBackView.setOnClickListener(null);
    lookHistoryBackView = null;
    lookHistoryClearView.setOnClickListener(null);
    lookHistoryClearView = null;
  }
}
