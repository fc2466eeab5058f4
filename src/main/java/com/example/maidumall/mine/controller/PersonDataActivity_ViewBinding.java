/*
 * Wires PersonDataActivity's layout to its fields and click handler. The constructor looks up each
 * view by id, stores five of them in the activity's fields, and gives six clickable rows a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by nulling those
 * fields and detaching each listener. The clicked views are held in this class's own view fields
 * only so that unbind can reach them later.
 */
package com.example.maidumall.mine.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it first; a null value marks the binding as
   * released.
   */
  private PersonDataActivity target;

  /**
   * Kept so unbind can remove the listener that the constructor sets on the back row.
   */
  private View view7f08044c;

  private View view7f080450;

  private View view7f080451;

  private View view7f080452;

  private View view7f080453;

  private View view7f08044f;

  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    // Searches from the activity's decor view, so every id must already be in the content view; in
    // onCreate, ButterKnife.bind runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout or has another type.
    target.personDataHeader = Utils.findRequiredViewAsType(source, R.id.person_data_header, "field 'personDataHeader'", ImageView.class);
    target.personDataName = Utils.findRequiredViewAsType(source, R.id.person_data_name, "field 'personDataName'", TextView.class);
    target.personDataNickname = Utils.findRequiredViewAsType(source, R.id.person_data_nickname, "field 'personDataNickname'", TextView.class);
    target.personDataSex = Utils.findRequiredViewAsType(source, R.id.person_data_sex, "field 'personDataSex'", TextView.class);
    target.personDataBirthday = Utils.findRequiredViewAsType(source, R.id.person_data_birthday, "field 'personDataBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_data_back, "method 'onViewClicked'");
    view7f08044c = view;
    // Every row forwards to the same onViewClicked, which tells the rows apart by view id; this
    // debouncing listener comes on top of the OnClickUtil.isTooFast check there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_data_line_header, "method 'onViewClicked'");
    view7f080450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_data_line_name, "method 'onViewClicked'");
    view7f080451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_data_line_nickname, "method 'onViewClicked'");
    view7f080452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_data_line_sex, "method 'onViewClicked'");
    view7f080453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_data_line_birthday, "method 'onViewClicked'");
    view7f08044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    // A second unbind fails here instead of reaching the view fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personDataHeader = null;
    target.personDataName = null;
    target.personDataNickname = null;
    target.personDataSex = null;
    target.personDataBirthday = null;

    // The listeners are removed so the views no longer hold the inner listener objects, which
    // capture the activity.
    view7f08044c.setOnClickListener(null);
    view7f08044c = null;
    view7f080450.setOnClickListener(null);
    view7f080450 = null;
    view7f080451.setOnClickListener(null);
    view7f080451 = null;
    view7f080452.setOnClickListener(null);
    view7f080452 = null;
    view7f080453.setOnClickListener(null);
    view7f080453 = null;
    view7f08044f.setOnClickListener(null);
    view7f08044f = null;
  }
}
