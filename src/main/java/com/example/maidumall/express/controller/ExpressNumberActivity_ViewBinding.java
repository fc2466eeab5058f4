/*
 * Links an ExpressNumberActivity's view fields to views found by id under a root view, and sends
 * clicks on three of those views to the activity's one onViewClicked handler. The constructor
 * looks up each required view and casts it to the field's type. It keeps the three clickable views
 * in its own fields, so unbind can detach their listeners after the activity's fields are cleared.
 * The activity can read its fields only after construction, and unbind can run only once.
 */
package com.example.maidumall.express.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class ExpressNumberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ExpressNumberActivity target;

  /**
   * Kept apart from the activity's field so its listener can still be removed after that field is
   * nulled.
   */
  private View choseCompanyView;

  private View backView;

  private View submitView;

  @UiThread
  public ExpressNumberActivity_ViewBinding(ExpressNumberActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressNumberActivity_ViewBinding(final ExpressNumberActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent under source, so a layout missing the view
    // fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.express_number_chose_company, "field 'expressNumberChoseCompany' and method 'onViewClicked'");
    target.expressNumberChoseCompany = Utils.castView(view, R.id.express_number_chose_company, "field 'expressNumberChoseCompany'", TextView.class);
    choseCompanyView = view;
    // The debouncing listener drops a click that comes before the previous one has been released
    // on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same handler, which must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.expressNumberEditNumber = Utils.findRequiredViewAsType(source, R.id.express_number_edit_number, "field 'expressNumberEditNumber'", EditText.class);
    target.expressNumberAfterNumber = Utils.findRequiredViewAsType(source, R.id.express_number_after_number, "field 'expressNumberAfterNumber'", TextView.class);
    target.expressNumberApplyTime = Utils.findRequiredViewAsType(source, R.id.express_number_apply_time, "field 'expressNumberApplyTime'", TextView.class);
    target.expressNumberGoodsImg = Utils.findRequiredViewAsType(source, R.id.express_number_goods_img, "field 'expressNumberGoodsImg'", ImageView.class);
    target.expressNumberGoodsName = Utils.findRequiredViewAsType(source, R.id.express_number_goods_name, "field 'expressNumberGoodsName'", TextView.class);
    target.expressNumberGoodsAttr = Utils.findRequiredViewAsType(source, R.id.express_number_goods_attr, "field 'expressNumberGoodsAttr'", TextView.class);
    target.expressNumberGoodsNum = Utils.findRequiredViewAsType(source, R.id.express_number_goods_num, "field 'expressNumberGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.express_number_back, "field 'expressNumberBack' and method 'onViewClicked'");
    target.expressNumberBack = Utils.castView(view, R.id.express_number_back, "field 'expressNumberBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field on the activity, so this binding's submitView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.express_number_btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressNumberActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressNumberChoseCompany = null;
    target.expressNumberEditNumber = null;
    target.expressNumberAfterNumber = null;
    target.expressNumberApplyTime = null;
    target.expressNumberGoodsImg = null;
    target.expressNumberGoodsName = null;
    target.expressNumberGoodsAttr = null;
    target.expressNumberGoodsNum = null;
    target.expressNumberBack = null;

    // Removing the listeners stops these views from holding anonymous objects that reference the
    // activity.
    choseCompanyView.setOnClickListener(null);
    choseCompanyView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
