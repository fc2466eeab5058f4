/*
 * Connects MessageDetailsActivity to its layout: the constructor looks up each view by id and
 * stores it in the matching activity field, then gives the back view a DebouncingOnClickListener
 * that calls onViewClicked. unbind reverses this by clearing the fields and removing that
 * listener, and can run only once.
 */
package com.example.maidumall.pushMessage.controller;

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

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MessageDetailsActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f08037d;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the string
    // names the field in that error.
    target.messageDetailsTitle = Utils.findRequiredViewAsType(source, R.id.message_details_title, "field 'messageDetailsTitle'", TextView.class);
    target.messageDetailsRec = Utils.findRequiredViewAsType(source, R.id.message_details_rec, "field 'messageDetailsRec'", RecyclerView.class);
    target.messageDetailsBlank = Utils.findRequiredViewAsType(source, R.id.message_details_blank, "field 'messageDetailsBlank'", LinearLayout.class);
    target.messageDetailsBlankImg = Utils.findRequiredViewAsType(source, R.id.message_details_blank_img, "field 'messageDetailsBlankImg'", ImageView.class);
    target.messageDetailsBlankData = Utils.findRequiredViewAsType(source, R.id.message_details_blank_data, "field 'messageDetailsBlankData'", TextView.class);
    target.messageDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.message_details_refresh, "field 'messageDetailsRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.message_details_back, "method 'onViewClicked'");
    view7f08037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageDetailsTitle = null;
    target.messageDetailsRec = null;
    target.messageDetailsBlank = null;
    target.messageDetailsBlankImg = null;
    target.messageDetailsBlankData = null;
    target.messageDetailsRefresh = null;

    // Removing the listener stops the back view from holding a reference to the activity through
    // it.
    view7f08037d.setOnClickListener(null);
    view7f08037d = null;
  }
}
