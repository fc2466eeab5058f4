/*
 * Connects SearchActivity's fields to views in its layout and routes clicks on close, delete and
 * refresh to onViewClicked. The constructor looks up each view by id and keeps the three clickable
 * ones. unbind() later nulls the activity's fields and detaches those listeners, and it may be
 * called only once.
 */
package com.example.maidumall.search.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.example.maidumall.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind() can remove the close view's click listener. view666 and view670 do the same
   * for delete and refresh.
   */
  private View view665;

  private View view666;

  private View view670;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing, so a layout
    // change fails right here instead of later.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_close, "field 'searchClose' and method 'onViewClicked'");
    target.searchClose = Utils.castView(view, R.id.search_close, "field 'searchClose'", TextView.class);
    view665 = view;
    // DebouncingOnClickListener filters rapid repeat taps before passing the view to
    // onViewClicked, which also runs its own isTooFast check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onViewClicked'");
    target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    view666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLabelHistory = Utils.findRequiredViewAsType(source, R.id.search_labelview, "field 'searchLabelHistory'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.search_refresh, "field 'searchRefresh' and method 'onViewClicked'");
    target.searchRefresh = Utils.castView(view, R.id.search_refresh, "field 'searchRefresh'", TextView.class);
    view670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRec = Utils.findRequiredViewAsType(source, R.id.search_rec, "field 'searchRec'", RecyclerView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind() call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchClose = null;
    target.searchDelete = null;
    target.searchLabelHistory = null;
    target.searchRefresh = null;
    target.searchRec = null;
    target.searchHistory = null;

    // Removes the anonymous listeners, since each one references the activity.
    view665.setOnClickListener(null);
    view665 = null;
    view666.setOnClickListener(null);
    view666 = null;
    view670.setOnClickListener(null);
    view670 = null;
  }
}
