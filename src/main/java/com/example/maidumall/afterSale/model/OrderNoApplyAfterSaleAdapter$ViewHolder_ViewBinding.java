/*
 * Connects the six view fields of the apply-for-after-sale list's ViewHolder to the views in an
 * inflated row, and later clears them. ButterKnife.bind, called from the holder's constructor,
 * creates this class. The constructor then looks up each view by id inside source and assigns it,
 * cast to the field's type. unbind nulls the same fields and can succeed only once per binding.
 */
package com.example.maidumall.afterSale.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.maidumall.R;

public class OrderNoApplyAfterSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private OrderNoApplyAfterSaleAdapter.ViewHolder target;

    public OrderNoApplyAfterSaleAdapter$ViewHolder_ViewBinding(OrderNoApplyAfterSaleAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, and the quoted field name appears in the message. The row layout must
        // therefore contain all six ids.
        target.itemAfterSalesImg = Utils.findRequiredViewAsType(source, R.id.item_after_sales_img, "field 'itemAfterSalesImg'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.itemAfterSalesName = Utils.findRequiredViewAsType(source, R.id.item_after_sales_name, "field 'itemAfterSalesName'", TextView.class);
        target.itemAfterSalesAttr = Utils.findRequiredViewAsType(source, R.id.item_after_sales_attr, "field 'itemAfterSalesAttr'", TextView.class);
        target.itemAfterSalesNum = Utils.findRequiredViewAsType(source, R.id.item_after_sales_num, "field 'itemAfterSalesNum'", TextView.class);
        target.itemAfterSalesBtn = Utils.findRequiredViewAsType(source, R.id.item_after_sales_btn, "field 'itemAfterSalesBtn'", Button.class);
    }

    @Override
    public void unbind() {
        OrderNoApplyAfterSaleAdapter.ViewHolder target = this.target;
        // A second unbind throws this exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemAfterSalesImg = null;
        target.cardView = null;
        target.itemAfterSalesName = null;
        target.itemAfterSalesAttr = null;
        target.itemAfterSalesNum = null;
        target.itemAfterSalesBtn = null;
    }
}
