/*
 * Binds the views of the evaluation-submitting screen to fields of SubmitEvaluationActivity and
 * sends clicks from nineteen of them to that activity's single onViewClicked method. The
 * constructor looks up each view by resource id, casts it, and stores it on the activity.
 * Clickable views get an extra field here so their listeners can be detached later. unbind must be
 * called at most once after a successful construction: it clears every field it set on the
 * activity, removes each listener, and throws if called again.
 */
package com.example.maidumall.remark.controller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;
import com.example.maidumall.view.ActivityLoadView;

public class SubmitEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound until unbind runs; being set back to null is what marks the
   * bindings as already cleared.
   */
  private SubmitEvaluationActivity target;

  /**
   * Each of these view fields keeps a view that received a click listener, so unbind can remove
   * that listener. Views bound without a listener, such as goodsImg, have no such field.
   */
  private View view7f080197;

  private View view7f08060c;

  private View view7f08022d;

  private View view7f080231;

  private View view7f080230;

  private View view7f080219;

  private View view7f080218;

  private View view7f080065;

  private View view7f0801b4;

  private View view7f0801b7;

  private View view7f0801b6;

  private View view7f0801a9;

  private View view7f0801a8;

  private View view7f0805ed;

  private View view7f0805f0;

  private View view7f0805ef;

  private View view7f0805ec;

  private View view7f0805eb;

  private View view7f080338;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole activity
   * layout. The activity's content view must already be set, or the required lookups below fail.
   */
  public SubmitEvaluationActivity_ViewBinding(SubmitEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException when the id
   * is not in the layout or the view has the wrong type. Binding then stops at that view, and
   * fields assigned before it stay set on the activity.
   */
  public SubmitEvaluationActivity_ViewBinding(final SubmitEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only goes into the exception message, naming the field and method
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.evaluation_details_back, "field 'evaluationDetailsBack' and method 'onViewClicked'");
    target.evaluationDetailsBack = Utils.castView(view, R.id.evaluation_details_back, "field 'evaluationDetailsBack'", ImageView.class);
    view7f080197 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. Every listener in this constructor forwards the clicked view to the same
    // onViewClicked, so that method has to tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only, with no listener and no stored view field.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f08060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the five goods star images is bound and wired one by one. A tap on any star reaches
    // onViewClicked with that star's own view, which is how the handler can tell which rating was
    // picked.
    view = Utils.findRequiredView(source, R.id.goods_one_star, "field 'goodsOneStar' and method 'onViewClicked'");
    target.goodsOneStar = Utils.castView(view, R.id.goods_one_star, "field 'goodsOneStar'", ImageView.class);
    view7f08022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_two_star, "field 'goodsTwoStar' and method 'onViewClicked'");
    target.goodsTwoStar = Utils.castView(view, R.id.goods_two_star, "field 'goodsTwoStar'", ImageView.class);
    view7f080231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_three_star, "field 'goodsThreeStar' and method 'onViewClicked'");
    target.goodsThreeStar = Utils.castView(view, R.id.goods_three_star, "field 'goodsThreeStar'", ImageView.class);
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_four_star, "field 'goodsFourStar' and method 'onViewClicked'");
    target.goodsFourStar = Utils.castView(view, R.id.goods_four_star, "field 'goodsFourStar'", ImageView.class);
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_five_star, "field 'goodsFiveStar' and method 'onViewClicked'");
    target.goodsFiveStar = Utils.castView(view, R.id.goods_five_star, "field 'goodsFiveStar'", ImageView.class);
    view7f080218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text view beside the goods stars is bound without a listener.
    target.goodsStarText = Utils.findRequiredViewAsType(source, R.id.goods_star_text, "field 'goodsStarText'", TextView.class);
    // The add-photo container is a LinearLayout, so the click is taken by the whole row, not by a
    // child inside it.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", LinearLayout.class);
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The anonymous checkbox gets no listener here, so toggling it never goes through
    // onViewClicked.
    target.isAnonymous = Utils.findRequiredViewAsType(source, R.id.is_anonymous, "field 'isAnonymous'", CheckBox.class);
    // The express star row repeats the goods star pattern: five images, each with its own stored
    // view and a listener to the shared handler.
    view = Utils.findRequiredView(source, R.id.express_one_star, "field 'expressOneStar' and method 'onViewClicked'");
    target.expressOneStar = Utils.castView(view, R.id.express_one_star, "field 'expressOneStar'", ImageView.class);
    view7f0801b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_two_star, "field 'expressTwoStar' and method 'onViewClicked'");
    target.expressTwoStar = Utils.castView(view, R.id.express_two_star, "field 'expressTwoStar'", ImageView.class);
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_three_star, "field 'expressThreeStar' and method 'onViewClicked'");
    target.expressThreeStar = Utils.castView(view, R.id.express_three_star, "field 'expressThreeStar'", ImageView.class);
    view7f0801b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_four_star, "field 'expressFourStar' and method 'onViewClicked'");
    target.expressFourStar = Utils.castView(view, R.id.express_four_star, "field 'expressFourStar'", ImageView.class);
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_five_star, "field 'expressFiveStar' and method 'onViewClicked'");
    target.expressFiveStar = Utils.castView(view, R.id.express_five_star, "field 'expressFiveStar'", ImageView.class);
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text view beside the express stars is bound without a listener.
    target.expressStarText = Utils.findRequiredViewAsType(source, R.id.express_star_text, "field 'expressStarText'", TextView.class);
    // The speed star row follows the same five-image pattern as the goods and express rows.
    view = Utils.findRequiredView(source, R.id.speed_one_star, "field 'speedOneStar' and method 'onViewClicked'");
    target.speedOneStar = Utils.castView(view, R.id.speed_one_star, "field 'speedOneStar'", ImageView.class);
    view7f0805ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_two_star, "field 'speedTwoStar' and method 'onViewClicked'");
    target.speedTwoStar = Utils.castView(view, R.id.speed_two_star, "field 'speedTwoStar'", ImageView.class);
    view7f0805f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_three_star, "field 'speedThreeStar' and method 'onViewClicked'");
    target.speedThreeStar = Utils.castView(view, R.id.speed_three_star, "field 'speedThreeStar'", ImageView.class);
    view7f0805ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_four_star, "field 'speedFourStar' and method 'onViewClicked'");
    target.speedFourStar = Utils.castView(view, R.id.speed_four_star, "field 'speedFourStar'", ImageView.class);
    view7f0805ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_five_star, "field 'speedFiveStar' and method 'onViewClicked'");
    target.speedFiveStar = Utils.castView(view, R.id.speed_five_star, "field 'speedFiveStar'", ImageView.class);
    view7f0805eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text view beside the speed stars is bound without a listener.
    target.speedStarText = Utils.findRequiredViewAsType(source, R.id.speed_star_text, "field 'speedStarText'", TextView.class);
    // The edit field itself has no click listener; clicks are taken by the surrounding lineEdit
    // container bound next.
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_edit, "field 'lineEdit' and method 'onViewClicked'");
    target.lineEdit = Utils.castView(view, R.id.line_edit, "field 'lineEdit'", LinearLayout.class);
    view7f080338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image list is only bound here. Its adapter and layout manager are not set in this class.
    target.remarkImgRec = Utils.findRequiredViewAsType(source, R.id.remark_img_rec, "field 'remarkImgRec'", RecyclerView.class);
    // The field name differs from its resource id. The layout must contain
    // submit_remark_indicator, and the view there must be an ActivityLoadView or the cast fails.
    target.loadView = Utils.findRequiredViewAsType(source, R.id.submit_remark_indicator, "field 'loadView'", ActivityLoadView.class);
  }

  /**
   * Reverses the constructor: clears the activity's view fields and detaches every click listener.
   */
  @Override
  public void unbind() {
    // The field is read into a local and nulled before any cleanup, so a second call finds null
    // and throws instead of clearing again.
    SubmitEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views of a layout that may no longer
    // be shown.
    target.evaluationDetailsBack = null;
    target.goodsImg = null;
    target.submit = null;
    target.goodsOneStar = null;
    target.goodsTwoStar = null;
    target.goodsThreeStar = null;
    target.goodsFourStar = null;
    target.goodsFiveStar = null;
    target.goodsStarText = null;
    target.addPhoto = null;
    target.isAnonymous = null;
    target.expressOneStar = null;
    target.expressTwoStar = null;
    target.expressThreeStar = null;
    target.expressFourStar = null;
    target.expressFiveStar = null;
    target.expressStarText = null;
    target.speedOneStar = null;
    target.speedTwoStar = null;
    target.speedThreeStar = null;
    target.speedFourStar = null;
    target.speedFiveStar = null;
    target.speedStarText = null;
    target.remarkEdit = null;
    target.lineEdit = null;
    target.remarkImgRec = null;
    target.loadView = null;

    // Removing each listener matters because every anonymous listener holds a reference to the
    // activity. The stored view is then nulled so this binder keeps no view alive either.
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f08060c.setOnClickListener(null);
    view7f08060c = null;
    view7f08022d.setOnClickListener(null);
    view7f08022d = null;
    view7f080231.setOnClickListener(null);
    view7f080231 = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f080218.setOnClickListener(null);
    view7f080218 = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
    view7f0801b4.setOnClickListener(null);
    view7f0801b4 = null;
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
    view7f0801b6.setOnClickListener(null);
    view7f0801b6 = null;
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f0805ed.setOnClickListener(null);
    view7f0805ed = null;
    view7f0805f0.setOnClickListener(null);
    view7f0805f0 = null;
    view7f0805ef.setOnClickListener(null);
    view7f0805ef = null;
    view7f0805ec.setOnClickListener(null);
    view7f0805ec = null;
    view7f0805eb.setOnClickListener(null);
    view7f0805eb = null;
    // This is the last stored view, the lineEdit container. After it, no field of this binder or
    // of the activity still points at a bound view.
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
  }
}
