/*
 * Connects a RedBagDetailsActivity to the views in its layout. The constructor looks up each
 * required view by resource id under the source view and stores it in the matching activity field.
 * Five clickable views also get a debouncing listener that passes the clicked view to
 * target.onViewClicked(View), so that one method must tell them apart by the view's id. Those five
 * views are also kept in fields here so unbind can detach their listeners. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.example.maidumall.redBag.controller;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class RedBagDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays set until unbind, and null marks the bindings as already cleared.
   */
  private RedBagDetailsActivity target;

  /**
   * This field and the four View fields below hold each view given a click listener, so unbind can
   * remove the listener without looking the view up again.
   */
  private View detailsBtnBackView;

  private View detailsBtnShareView;

  private View redDetailsMoreView;

  private View redDetailsTipLinkView;

  private View redDetailsShareView;

  public RedBagDetailsActivity_ViewBinding(RedBagDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content can
    // be found; this only works after setContentView, since before that the required lookups find
    // nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public RedBagDetailsActivity_ViewBinding(final RedBagDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the exception thrown when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.red_details_btn_back, "field 'detailsBtnBack' and method 'onViewClicked'");
    target.detailsBtnBack = Utils.castView(view, R.id.red_details_btn_back, "field 'detailsBtnBack'", ImageButton.class);
    detailsBtnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick, so
    // the activity does not see a burst of taps as separate clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_details_btn_share, "field 'detailsBtnShare' and method 'onViewClicked'");
    target.detailsBtnShare = Utils.castView(view, R.id.red_details_btn_share, "field 'detailsBtnShare'", ImageButton.class);
    detailsBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_details_more, "field 'redDetailsMore' and method 'onViewClicked'");
    target.redDetailsMore = Utils.castView(view, R.id.red_details_more, "field 'redDetailsMore'", ImageButton.class);
    redDetailsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views without click handling are bound by a typed lookup alone and are not
    // kept in fields of this class.
    target.redBagMoney = Utils.findRequiredViewAsType(source, R.id.red_bag_money, "field 'redBagMoney'", TextView.class);
    target.redMoneyMultiple = Utils.findRequiredViewAsType(source, R.id.red_money_multiple, "field 'redMoneyMultiple'", TextView.class);
    target.redDetailsBounty = Utils.findRequiredViewAsType(source, R.id.red_details_bounty, "field 'redDetailsBounty'", TextView.class);
    target.redDetailsRec = Utils.findRequiredViewAsType(source, R.id.red_details_rec, "field 'redDetailsRec'", RecyclerView.class);
    target.useNum = Utils.findRequiredViewAsType(source, R.id.use_num, "field 'useNum'", TextView.class);
    target.usePrice = Utils.findRequiredViewAsType(source, R.id.use_price, "field 'usePrice'", TextView.class);
    target.redBgColor = Utils.findRequiredViewAsType(source, R.id.red_bg_color, "field 'redBgColor'", LinearLayout.class);
    target.redBg = Utils.findRequiredViewAsType(source, R.id.red_bg, "field 'redBg'", RelativeLayout.class);
    target.redDetailsTip = Utils.findRequiredViewAsType(source, R.id.red_details_tip, "field 'redDetailsTip'", TextView.class);
    target.redDetailsLineTip = Utils.findRequiredViewAsType(source, R.id.red_line_tip, "field 'redDetailsLineTip'", LinearLayout.class);
    target.redDetailsLineMoney = Utils.findRequiredViewAsType(source, R.id.red_bag_details_line_money, "field 'redDetailsLineMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.red_details_tip_link, "field 'redDetailsTipLink' and method 'onViewClicked'");
    target.redDetailsTipLink = Utils.castView(view, R.id.red_details_tip_link, "field 'redDetailsTipLink'", TextView.class);
    redDetailsTipLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_bag_details_share, "field 'redDetailsShare' and method 'onViewClicked'");
    target.redDetailsShare = Utils.castView(view, R.id.red_bag_details_share, "field 'redDetailsShare'", TextView.class);
    redDetailsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redBagTvCode = Utils.findRequiredViewAsType(source, R.id.red_details_code, "field 'redBagTvCode'", TextView.class);
    target.lineRed = Utils.findRequiredViewAsType(source, R.id.line_red, "field 'lineRed'", LinearLayout.class);
    target.redAllLine = Utils.findRequiredViewAsType(source, R.id.red_all_line, "field 'redAllLine'", LinearLayout.class);
    target.redBagMax = Utils.findRequiredViewAsType(source, R.id.red_bag_max, "field 'redBagMax'", TextView.class);
    target.redBagAllMoney = Utils.findRequiredViewAsType(source, R.id.red_all_money, "field 'redBagAllMoney'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.red_bag_top_line, "field 'line'");
  }

  @Override
  public void unbind() {
    RedBagDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields again and dereference
    // listener views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call to unbind hits the guard above.
    this.target = null;

    target.detailsBtnBack = null;
    target.detailsBtnShare = null;
    target.redDetailsMore = null;
    target.redBagMoney = null;
    target.redMoneyMultiple = null;
    target.redDetailsBounty = null;
    target.redDetailsRec = null;
    target.useNum = null;
    target.usePrice = null;
    target.redBgColor = null;
    target.redBg = null;
    target.redDetailsTip = null;
    target.redDetailsLineTip = null;
    target.redDetailsLineMoney = null;
    target.redDetailsTipLink = null;
    target.redDetailsShare = null;
    target.redBagTvCode = null;
    target.lineRed = null;
    target.redAllLine = null;
    target.redBagMax = null;
    target.redBagAllMoney = null;
    target.line = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which it
    // captured as the final target parameter.
    detailsBtnBackView.setOnClickListener(null);
    detailsBtnBackView = null;
    detailsBtnShareView.setOnClickListener(null);
    detailsBtnShareView = null;
    redDetailsMoreView.setOnClickListener(null);
    redDetailsMoreView = null;
    redDetailsTipLinkView.setOnClickListener(null);
    redDetailsTipLinkView = null;
    redDetailsShareView.setOnClickListener(null);
    redDetailsShareView = null;
  }
}
