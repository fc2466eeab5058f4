/*
 * Wires a RemarkDetailsAdapter.ViewHolder to the views of one inflated review row, and releases
 * them later. ButterKnife.bind in the holder's constructor creates this binder. Its constructor
 * looks up thirteen views by id in the row and stores each one in the matching holder field.
 * unbind clears the same fields. The binder keeps the holder in one field between the two calls,
 * and unbind may succeed only once.
 */
package com.example.maidumall.remark.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemarkDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null to mark the binding as released.
   */
  private RemarkDetailsAdapter.ViewHolder target;

  @UiThread
  public RemarkDetailsAdapter$ViewHolder_ViewBinding(RemarkDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view is not of the given class. A layout change therefore fails when the row is created, not
    // when the field is first used.
    target.itemRemarkImg = Utils.findRequiredViewAsType(source, R.id.item_remark_img, "field 'itemRemarkImg'", CircleImageView.class);
    target.itemRemarkName = Utils.findRequiredViewAsType(source, R.id.item_remark_name, "field 'itemRemarkName'", TextView.class);
    target.itemRemarkDate = Utils.findRequiredViewAsType(source, R.id.item_remark_date, "field 'itemRemarkDate'", TextView.class);
    target.itemRemarkOne = Utils.findRequiredViewAsType(source, R.id.item_remark_one, "field 'itemRemarkOne'", ImageView.class);
    target.itemRemarkTwo = Utils.findRequiredViewAsType(source, R.id.item_remark_two, "field 'itemRemarkTwo'", ImageView.class);
    target.itemRemarkThree = Utils.findRequiredViewAsType(source, R.id.item_remark_three, "field 'itemRemarkThree'", ImageView.class);
    target.itemRemarkFour = Utils.findRequiredViewAsType(source, R.id.item_remark_four, "field 'itemRemarkFour'", ImageView.class);
    target.itemRemarkFive = Utils.findRequiredViewAsType(source, R.id.item_remark_five, "field 'itemRemarkFive'", ImageView.class);
    target.itemRemarkArrt = Utils.findRequiredViewAsType(source, R.id.item_remark_arrt, "field 'itemRemarkArrt'", TextView.class);
    target.itemRemarkNote = Utils.findRequiredViewAsType(source, R.id.item_remark_note, "field 'itemRemarkNote'", TextView.class);
    target.itemRemarkOpen = Utils.findRequiredViewAsType(source, R.id.item_remark_open, "field 'itemRemarkOpen'", TextView.class);
    target.itemRemarkImgRec = Utils.findRequiredViewAsType(source, R.id.item_remark_img_rec, "field 'itemRemarkImgRec'", RecyclerView.class);
    target.itemRemarkGood = Utils.findRequiredViewAsType(source, R.id.item_remark_good, "field 'itemRemarkGood'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkDetailsAdapter.ViewHolder target = this.target;
    // The field is read and cleared before any view is nulled, so a second unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views alive after release.
    target.itemRemarkImg = null;
    target.itemRemarkName = null;
    target.itemRemarkDate = null;
    target.itemRemarkOne = null;
    target.itemRemarkTwo = null;
    target.itemRemarkThree = null;
    target.itemRemarkFour = null;
    target.itemRemarkFive = null;
    target.itemRemarkArrt = null;
    target.itemRemarkNote = null;
    target.itemRemarkOpen = null;
    target.itemRemarkImgRec = null;
    target.itemRemarkGood = null;
  }
}
