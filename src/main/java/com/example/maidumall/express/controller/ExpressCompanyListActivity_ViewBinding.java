/*
 * Wires ExpressCompanyListActivity's back icon and list to its fields and routes back-icon clicks
 * to onViewClicked, then undoes that wiring in unbind. The one-argument constructor looks views up
 * under the window's decor view, and the two-argument form takes any root. unbind works once only:
 * a second call throws IllegalStateException because target is already null.
 */
package com.example.maidumall.express.controller;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class ExpressCompanyListActivity_ViewBinding implements Unbinder {
  private ExpressCompanyListActivity target;

  private View expressCompanyBackView;

  public ExpressCompanyListActivity_ViewBinding(ExpressCompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpressCompanyListActivity_ViewBinding(final ExpressCompanyListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.express_company_back, "field 'expressCompanyBack' and method 'onViewClicked'");
    target.expressCompanyBack = Utils.castView(view, R.id.express_company_back, "field 'expressCompanyBack'", ImageView.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    expressCompanyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.expressCompanyRec = Utils.findRequiredViewAsType(source, R.id.express_company_rec, "field 'expressCompanyRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressCompanyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressCompanyBack = null;
    target.expressCompanyRec = null;

    expressCompanyBackView.setOnClickListener(null);
    expressCompanyBackView = null;
  }
}
