/*
 * Binds PrivacyActivity's fields by id and routes clicks on three views to onViewClicked through
 * DebouncingOnClickListener. The contact-list row and the details text are both a field and a
 * click target, so each is looked up once and then cast. The two switches are fields only; the
 * activity attaches their listeners itself. unbind clears the fields and listeners and refuses a
 * second call.
 */
package com.example.maidumall.mine.controller;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View view7f080484;

  private View view7f080483;

  private View view7f080482;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.privacy_get_mail_list, "field 'privacyGetMailList' and method 'onViewClicked'");
    // castView checks the view already found against RelativeLayout, so one lookup serves both the
    // field and the click listener.
    target.privacyGetMailList = Utils.castView(view, R.id.privacy_get_mail_list, "field 'privacyGetMailList'", RelativeLayout.class);
    view7f080484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switches get no listener here; PrivacyActivity.initEvent attaches the checked-change
    // listeners after the initial states are set.
    target.privacySwitchFriend = Utils.findRequiredViewAsType(source, R.id.privacy_switch_friend, "field 'privacySwitchFriend'", Switch.class);
    target.privacySwitchMaybeFriend = Utils.findRequiredViewAsType(source, R.id.privacy_switch_maybe_friend, "field 'privacySwitchMaybeFriend'", Switch.class);
    view = Utils.findRequiredView(source, R.id.privacy_details, "field 'privacyDetails' and method 'onViewClicked'");
    target.privacyDetails = Utils.castView(view, R.id.privacy_details, "field 'privacyDetails'", TextView.class);
    view7f080483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_back, "method 'onViewClicked'");
    view7f080482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind fails here, before the view fields below could be touched while null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyGetMailList = null;
    target.privacySwitchFriend = null;
    target.privacySwitchMaybeFriend = null;
    target.privacyDetails = null;

    view7f080484.setOnClickListener(null);
    view7f080484 = null;
    view7f080483.setOnClickListener(null);
    view7f080483 = null;
    view7f080482.setOnClickListener(null);
    view7f080482 = null;
  }
}
