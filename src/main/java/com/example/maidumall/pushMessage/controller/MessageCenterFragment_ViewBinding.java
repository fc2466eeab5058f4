/*
 * Binds `MessageCenterFragment`'s four view fields from the inflated layout. Each lookup throws if
 * its view is missing or has another type. It also routes clicks on the helper button to
 * `onViewClicked` through a debouncing listener. `unbind` clears the fields and that listener, and
 * it works only once per binding.
 */
package com.example.maidumall.pushMessage.controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  /**
   * Holds on to the helper button so `unbind` can detach its click listener.
   */
  private View view7f080384;

  public MessageCenterFragment_ViewBinding(final MessageCenterFragment target, View source) {
    this.target = target;

    View view;
    target.messageCenterTitle = Utils.findRequiredViewAsType(source, R.id.message_center_title, "field 'messageCenterTitle'", TextView.class);
    target.messageCenterRec = Utils.findRequiredViewAsType(source, R.id.message_center_rec, "field 'messageCenterRec'", RecyclerView.class);
    target.messageCenterRefresh = Utils.findRequiredViewAsType(source, R.id.message_center_refresh, "field 'messageCenterRefresh'", SmartRefreshLayout.class);
    target.messageMaiduHelperImg = Utils.findRequiredViewAsType(source, R.id.message_maidu_helper_img, "field 'messageMaiduHelperImg'", CircleImageView.class);
    // The error text names the method this view's clicks are bound to.
    view = Utils.findRequiredView(source, R.id.message_maidu_helper, "method 'onViewClicked'");
    view7f080384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterFragment target = this.target;
    // A second `unbind` throws because `target` has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageCenterTitle = null;
    target.messageCenterRec = null;
    target.messageCenterRefresh = null;
    target.messageMaiduHelperImg = null;

    // Removing the listener drops the click handler's reference to the fragment.
    view7f080384.setOnClickListener(null);
    view7f080384 = null;
  }
}
