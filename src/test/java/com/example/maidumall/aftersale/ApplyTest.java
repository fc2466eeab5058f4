/*
 * Places a two-line order through the server and has it shipped and received. It then walks the
 * after-sale screens: the goods list, the choice of after-sale kind, and the return-and-refund
 * form, with reasons from a popup and photos and a video handed back as the picker returns them.
 * After submitting, it checks the record the server stored, the details screen, and the goods list
 * split into applied and not-yet-applied items.
 */
package com.example.maidumall.aftersale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSaleDetailsActivity;
import com.example.maidumall.afterSale.controller.AfterSalesGoodsListActivity;
import com.example.maidumall.afterSale.controller.AfterSalesManagerActivity;
import com.example.maidumall.afterSale.controller.AfterSalesReturnRefundActivity;
import com.example.shopserver.AfterSaleApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;

import org.junit.Test;

import java.util.List;

/** An order's after-sales, the kind of after-sale, and an application with photos and a video. */
public class ApplyTest extends Customer {

    @Test
    public void applyForAReturnWithPhotos() {
        User me = customer();
        // Lines are SKU and quantity pairs: SKU 2001 × 1 and SKU 9001 × 2, paid with "W2".
        OrderApi.Order order = received(me, "W2", 2001, 1, 9001, 2);
        Intent intent = new Intent(app(), AfterSalesGoodsListActivity.class).putExtra("orderId", order.id);
        AfterSalesGoodsListActivity list = launch(AfterSalesGoodsListActivity.class, intent);
        // Waits until both order lines are listed, since the reply may take a moment.
        List<View> goods = rows(list(list, R.id.order_no_apply_after_rec), 2);
        assertEquals(2, goods.size());
        // The list of items already applied for stays hidden while there are none.
        assertEquals(View.GONE, list.findViewById(R.id.order_apply_after_rec).getVisibility());
        assertEquals("星河充电宝", text(goods.get(1), R.id.item_after_sales_name));

        tap(goods.get(1).findViewById(R.id.item_after_sales_btn));
        AfterSalesManagerActivity kind = next(list, AfterSalesManagerActivity.class);
        // The second line shows its unit price and quantity 2.
        assertEquals("¥99.00|2", text(kind, R.id.after_sales_goods_price) + "|" + text(kind, R.id.after_sales_goods_num));
        tap(kind, R.id.after_sales_return);
        // Waits until the form's reply has filled the goods name before reading it.
        AfterSalesReturnRefundActivity form = loaded(next(kind, AfterSalesReturnRefundActivity.class), R.id.return_refund_goods_name);
        assertEquals("退货退款", text(form, R.id.return_refund_title));
        // The contact is prefilled from the customer's default address.
        assertEquals("李雷|13912345678", text(form, R.id.return_refund_person_name) + "|" + text(form, R.id.return_refund_person_tel));

        tap(form, R.id.return_refund_money_btn_submit);
        // Submitting before a reason is chosen is refused.
        assertToast("请选择售后原因");

        tap(form, R.id.return_refund_reason);
        List<View> reasons = reasons();
        assertEquals(4, reasons.size());
        tap(reasons.get(1));
        tap(popup().findViewById(R.id.pop_cancel_btn));
        assertEquals("商品质量问题", text(form, R.id.return_refund_reason));
        // The refund is the unit price times the quantity: 99.00 × 2 = 198.00.
        assertEquals("¥198.00", text(form, R.id.return_refund_money));

        List<View> cells = rows(list(form, R.id.return_refund_photo_rec));
        // The last cell of the photo grid is the one that opens the picker.
        tap(cells.get(cells.size() - 1).findViewById(R.id.item_post_img));
        pick(form, "box.jpg", "crack.jpg", "unbox.mp4");
        // Waits for four cells after the three files were picked.
        rows(list(form, R.id.return_refund_photo_rec), 4);
        ((android.widget.EditText) form.findViewById(R.id.return_refund_reason_data)).setText("屏幕有裂痕");
        tap(form, R.id.return_refund_money_btn_submit);

        AfterSaleApi.Return r = AfterSaleApi.returns(me).get(0);
        assertEquals("商品质量问题|屏幕有裂痕|198.00|1", r.reason + "|" + r.note + "|" + r.money + "|" + r.status);
        // Images are stored joined by commas, two here, and the video is stored separately.
        assertEquals(2, r.images.split(",").length);
        assertEquals(true, r.video.endsWith(".mp4"));
        AfterSaleDetailsActivity details = loaded(next(form, AfterSaleDetailsActivity.class), R.id.service_details_service_number);
        // The details screen shows the new application as awaiting review, with the note and
        // reason as entered.
        assertEquals("待审核", text(details, R.id.service_details_state_text));
        assertEquals("问题描述：屏幕有裂痕", text(details, R.id.service_details_data));
        assertEquals("退货退款|商品质量问题", text(details, R.id.service_details_service_type) + "|" + text(details, R.id.service_details_reason));

        list = launch(AfterSalesGoodsListActivity.class, intent);
        // On a fresh launch, the applied list holds the one item and the other item stays in the
        // not-yet-applied list.
        rows(list(list, R.id.order_apply_after_rec), 1);
        assertEquals(1, rows(list(list, R.id.order_no_apply_after_rec)).size());
        assertEquals("待审核", text(rows(list(list, R.id.order_apply_after_rec)).get(0), R.id.order_apply_after_sales_text));
    }
}
