/*
 * Connects the chat activity's views to its fields and routes clicks on five views to its
 * onViewClicked, then undoes all of it in unbind. The views must already be inflated, since every
 * lookup is required and fails on a missing id. unbind may run only once: it clears the target,
 * and a second call throws.
 */
package com.example.maidumall.customerService.controller;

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

public class CommonProblemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as already cleared.
   */
  private CommonProblemActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View customerServicePersonView;

  private View customerServiceIdeaView;

  private View customerServiceAboutMaiduView;

  private View customerServiceHelpCenterView;

  private View customerServiceBackView;

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    // Uses the window's decor view as the root, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
    this.target = target;

    View view;
    // The lookup also checks the view's class and fails if the view is missing or of another type.
    target.customerServiceRec = Utils.findRequiredViewAsType(source, R.id.customer_service_rec, "field 'customerServiceRec'", RecyclerView.class);
    target.customerServiceRefresh = Utils.findRequiredViewAsType(source, R.id.customer_service_refresh, "field 'customerServiceRefresh'", SmartRefreshLayout.class);
    // The description string names the field and method and is used only in the error message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.customer_service_person, "field 'customerServicePerson' and method 'onViewClicked'");
    target.customerServicePerson = Utils.castView(view, R.id.customer_service_person, "field 'customerServicePerson'", ImageView.class);
    customerServicePersonView = view;
    // Clicks go through the library's debouncing listener, and onViewClicked adds its own
    // isTooFast check as a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_idea, "field 'customerServiceIdea' and method 'onViewClicked'");
    target.customerServiceIdea = Utils.castView(view, R.id.customer_service_idea, "field 'customerServiceIdea'", TextView.class);
    customerServiceIdeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerServiceTitle = Utils.findRequiredViewAsType(source, R.id.customer_service_title, "field 'customerServiceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_service_about_maidu, "field 'customerServiceAboutMaidu' and method 'onViewClicked'");
    target.customerServiceAboutMaidu = Utils.castView(view, R.id.customer_service_about_maidu, "field 'customerServiceAboutMaidu'", TextView.class);
    customerServiceAboutMaiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_help_center, "field 'customerServiceHelpCenter' and method 'onViewClicked'");
    target.customerServiceHelpCenter = Utils.castView(view, R.id.customer_service_help_center, "field 'customerServiceHelpCenter'", LinearLayout.class);
    customerServiceHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has a method binding but no field, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.customer_service_back, "method 'onViewClicked'");
    customerServiceBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.customerServiceRec = null;
    target.customerServiceRefresh = null;
    target.customerServicePerson = null;
    target.customerServiceIdea = null;
    target.customerServiceTitle = null;
    target.customerServiceAboutMaidu = null;
    target.customerServiceHelpCenter = null;

    // Listeners are removed so the views stop calling into the activity once bindings are
    // released.
    customerServicePersonView.setOnClickListener(null);
    customerServicePersonView = null;
    customerServiceIdeaView.setOnClickListener(null);
    customerServiceIdeaView = null;
    customerServiceAboutMaiduView.setOnClickListener(null);
    customerServiceAboutMaiduView = null;
    customerServiceHelpCenterView.setOnClickListener(null);
    customerServiceHelpCenterView = null;
    customerServiceBackView.setOnClickListener(null);
    customerServiceBackView = null;
  }
}
