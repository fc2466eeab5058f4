/*
 * Fills the two view fields of an ExpressCompanyAdapter.ViewHolder from one row's view and nulls
 * them again on unbind.
 */
package com.example.maidumall.express.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class ExpressCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressCompanyAdapter.ViewHolder target;

  @UiThread
  public ExpressCompanyAdapter$ViewHolder_ViewBinding(ExpressCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks either id, so a bound holder always has both
    // fields set.
    target.expressCompanyImg = Utils.findRequiredViewAsType(source, R.id.express_company_img, "field 'expressCompanyImg'", ImageView.class);
    target.expressCompanyName = Utils.findRequiredViewAsType(source, R.id.express_company_name, "field 'expressCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressCompanyAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressCompanyImg = null;
    target.expressCompanyName = null;
  }
}
