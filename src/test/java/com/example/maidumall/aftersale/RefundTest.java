/*
 * Requests order refunds from the order details screen and checks them on the refund details
 * screen, while the store side reviews them with AfterSaleApi.shop. askForRefund and
 * chooseAndSubmit walk the apply form, and state joins the refund's status, money and type lines
 * so one comparison covers them. One test refunds a paid, unshipped order, checks that the review
 * countdown keeps running across pause and resume, then cancels. The other refunds a shipped
 * order, is refused, changes the reason and is approved.
 */
package com.example.maidumall.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.ApplyRefundActivity;
import com.example.maidumall.afterSale.controller.RefundDetailsActivity;
import com.example.maidumall.order.controller.OrderDetailsActivity;
import com.example.shopserver.AfterSaleApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Refunds of an order before and after shipping, their progress, and changing a refused one. */
public class RefundTest extends Customer {

    /** From the order's details, the user asks for a refund with the reason at that position. */
    private static RefundDetailsActivity askForRefund(OrderApi.Order order, int reason) {
        OrderDetailsActivity details = loaded(launch(OrderDetailsActivity.class,
                new Intent(app(), OrderDetailsActivity.class).putExtra("order_id", String.valueOf(order.id))), R.id.order_details_id);
        tap(details, R.id.order_btn_refund);
        return chooseAndSubmit(loaded(next(details, ApplyRefundActivity.class), R.id.refund_amount), reason);
    }

    /**
     * Opens the reason popup, taps the reason at that index, closes the popup with its cancel
     * button, submits, and returns the refund details screen once its order number view has
     * loaded.
     */
    private static RefundDetailsActivity chooseAndSubmit(ApplyRefundActivity apply, int reason) {
        tap(apply, R.id.refund_reason);
        tap(reasons().get(reason));
        tap(popup().findViewById(R.id.pop_cancel_btn));
        tap(apply, R.id.btn_refund);
        return loaded(next(apply, RefundDetailsActivity.class), R.id.refund_details_order);
    }

    private static String state(Activity refund) {
        return text(refund, R.id.refund_details_text) + "|" + text(refund, R.id.refund_details_money) + "|" + text(refund, R.id.refund_details_type);
    }

    @Test
    public void refundBeforeShippingAndCancel() {
        User me = customer();
        OrderApi.Order order = paid(me, "W2", 9001, 1, 2001, 1);
        OrderDetailsActivity details = loaded(launch(OrderDetailsActivity.class,
                new Intent(app(), OrderDetailsActivity.class).putExtra("order_id", String.valueOf(order.id))), R.id.order_details_id);
        tap(details, R.id.order_btn_refund);
        ApplyRefundActivity apply = loaded(next(details, ApplyRefundActivity.class), R.id.refund_amount);
        // Before shipping, the whole paid ¥298.00 is offered back to the original payment, cannot
        // be changed, and includes no shipping fee.
        assertEquals("¥298.00|不可修改，最多¥298.00，含发货邮费¥0.00|原支付返还", text(apply, R.id.refund_amount) + "|"
                + text(apply, R.id.refund_details) + "|" + text(apply, R.id.refund_type));
        // Submitting before a reason is chosen is refused with a toast.
        tap(apply, R.id.btn_refund);
        assertToast("请先选择退款原因");

        RefundDetailsActivity refund = chooseAndSubmit(apply, 1);
        AfterSaleApi.Return r = AfterSaleApi.returns(me).get(0);
        // Reason index 1 gives 拍错或多拍 and type 4, against type 5 after shipping in the next test;
        // the order's isReturn flag is 1 while the refund is pending.
        assertEquals("拍错或多拍|4|1|1", r.reason + "|" + r.type + "|" + order.isReturn + "|" + r.status);
        assertEquals("退款中|¥298.00|原支付返还", state(refund));
        // The review countdown starts at 1 day; the pattern also accepts a few seconds gone, since
        // the clock may tick before the text is read.
        assertTrue(text(refund, R.id.refund_details_data).matches("待审核，剩余：(1天00:00:00|23:59:5\\d)"));
        assertEquals(order.number, text(refund, R.id.refund_details_order));

        // Away and back while it waits for review: the countdown goes on.
        ActivityController<RefundDetailsActivity> screen = Robolectric.buildActivity(RefundDetailsActivity.class,
                new Intent(app(), RefundDetailsActivity.class).putExtra("orderId", order.id)).setup();
        settle();
        screen.pause().resume();
        settle();
        String left = text(screen.get(), R.id.refund_details_data);
        // Advancing the main looper by 5 s must change the text, which shows the countdown still
        // runs after resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals(left, text(screen.get(), R.id.refund_details_data));

        tap(refund, R.id.refund_details_cancel);
        assertToast("取消退款成功");
        // Once cancelled, the money shows as / and the Return's callback is 1, while the order's
        // isReturn goes back to 0.
        assertEquals("退款已取消|/|已取消", state(refund));
        assertEquals("1|0", r.callback + "|" + order.isReturn);
    }

    @Test
    public void refundAfterShippingRefusedThenChanged() {
        User me = customer();
        OrderApi.Order order = paid(me, "U2", 4001, 1);
        OrderApi.ship(store(), order);
        RefundDetailsActivity refund = askForRefund(order, 1);
        AfterSaleApi.Return r = AfterSaleApi.returns(me).get(0);
        // After shipping, the refund gets type 5 and the order's refundStatus is 1, and the money
        // goes to vouchers instead of the original payment.
        assertEquals("快递一直未送达|5|1", r.reason + "|" + r.type + "|" + order.refundStatus);
        assertEquals("退款中|¥" + order.total() + "|退至代金券", state(refund));

        AfterSaleApi.shop(store(), r, false, "包裹已在派送中");
        // The refusal is read from a newly launched screen, where the money shows as /.
        refund = loaded(launch(RefundDetailsActivity.class, new Intent(app(), RefundDetailsActivity.class).putExtra("orderId", order.id)),
                R.id.refund_details_order);
        assertEquals("退款未通过|/|未通过", state(refund));
        tap(refund, R.id.refund_details_update);
        // The update button reopens the apply form; reason index 2 overwrites the reason on the
        // same Return object and puts it back to status 1.
        RefundDetailsActivity again = chooseAndSubmit(loaded(next(refund, ApplyRefundActivity.class), R.id.refund_amount), 2);
        assertEquals("商品降价了|1", r.reason + "|" + r.status);
        assertEquals("退款中", text(again, R.id.refund_details_text));

        AfterSaleApi.shop(store(), r, true, "同意退款");
        refund = loaded(launch(RefundDetailsActivity.class, new Intent(app(), RefundDetailsActivity.class).putExtra("orderId", order.id)),
                R.id.refund_details_order);
        assertEquals("退款完成|¥" + order.total() + "|退至代金券", state(refund));
        // The approved refund equals the order total, lock_money shows that total, and the order
        // has state 6 with closeType 1, where the completed return in ProgressTest left closeType
        // 2.
        assertEquals(order.total() + "|6|1", info(me).get("lock_money") + "|" + order.state + "|" + order.closeType);
    }
}
