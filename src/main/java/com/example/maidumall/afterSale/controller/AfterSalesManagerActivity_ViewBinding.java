/*
 * Connects AfterSalesManagerActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up every bound id under a source view and assigns each result to
 * the activity's field. For each of the six clickable ids it also installs a debouncing listener
 * that forwards to onViewClicked, keeping that view in its own field. unbind reverses this: it
 * clears the activity's fields, detaches and forgets the six listeners, and may run only once per
 * instance.
 */
package com.example.maidumall.afterSale.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class AfterSalesManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AfterSalesManagerActivity target;

  /**
   * Each of these six fields keeps a clicked view only so unbind can remove its listener; nothing
   * else reads them.
   */
  private View view2131230835;

  private View view2131230852;

  private View view2131230836;

  private View view2131230851;

  private View view2131230844;

  private View view2131230853;

  public AfterSalesManagerActivity_ViewBinding(AfterSalesManagerActivity target) {
    // Binding an activity uses its window's decor view as the root for every lookup, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSalesManagerActivity_ViewBinding(final AfterSalesManagerActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent under source, and castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.after_sales_back, "field 'applyAfterSalesBack' and method 'onViewClicked'");
    target.applyAfterSalesBack = Utils.castView(view, R.id.after_sales_back, "field 'applyAfterSalesBack'", ImageView.class);
    view2131230835 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.applyAfterSalesGoodsImg = Utils.findRequiredViewAsType(source, R.id.after_sales_goods_img, "field 'applyAfterSalesGoodsImg'", ImageView.class);
    target.applyAfterSalesGoodsName = Utils.findRequiredViewAsType(source, R.id.after_sales_goods_name, "field 'applyAfterSalesGoodsName'", TextView.class);
    target.applyAfterSalesGoodsAttr = Utils.findRequiredViewAsType(source, R.id.after_sales_goods_attr, "field 'applyAfterSalesGoodsAttr'", TextView.class);
    target.applyAfterSalesGoodsPrice = Utils.findRequiredViewAsType(source, R.id.after_sales_goods_price, "field 'applyAfterSalesGoodsPrice'", TextView.class);
    target.applyAfterSalesGoodsNum = Utils.findRequiredViewAsType(source, R.id.after_sales_goods_num, "field 'applyAfterSalesGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.after_sales_return, "field 'afterSalesReturn' and method 'onViewClicked'");
    target.afterSalesReturn = Utils.castView(view, R.id.after_sales_return, "field 'afterSalesReturn'", LinearLayout.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_exchange, "field 'afterSalesExchange' and method 'onViewClicked'");
    target.afterSalesExchange = Utils.castView(view, R.id.after_sales_exchange, "field 'afterSalesExchange'", LinearLayout.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_refund, "field 'afterSalesRefund' and method 'onViewClicked'");
    target.afterSalesRefund = Utils.castView(view, R.id.after_sales_refund, "field 'afterSalesRefund'", LinearLayout.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_line_message, "field 'afterSalesLineMessage' and method 'onViewClicked'");
    target.afterSalesLineMessage = Utils.castView(view, R.id.after_sales_line_message, "field 'afterSalesLineMessage'", LinearLayout.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_tips, "field 'afterSalesTips' and method 'onViewClicked'");
    target.afterSalesTips = Utils.castView(view, R.id.after_sales_tips, "field 'afterSalesTips'", TextView.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSalesManagerActivity target = this.target;
    // A second call fails at once instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any later call even if a
    // following step throws.
    this.target = null;

    target.applyAfterSalesBack = null;
    target.applyAfterSalesGoodsImg = null;
    target.applyAfterSalesGoodsName = null;
    target.applyAfterSalesGoodsAttr = null;
    target.applyAfterSalesGoodsPrice = null;
    target.applyAfterSalesGoodsNum = null;
    target.afterSalesReturn = null;
    target.afterSalesExchange = null;
    target.afterSalesRefund = null;
    target.afterSalesLineMessage = null;
    target.afterSalesTips = null;

    // Removing each listener drops the anonymous listener and its reference to the activity; the
    // view field is then nulled as well.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
