/*
 * Drives after-sale returns through the app's screens while the store side reviews them with
 * AfterSaleApi.shop, reopening a screen after each review to read the new state. One test edits
 * and resubmits a refused application. One follows a return from approval through the waybill to
 * the refund and its notices. One cancels a return and lets two approved ones run past their
 * deadline. Each step checks both the text on screen and the server's Return and Order objects,
 * whose fields change in place, so the same references are asserted again after each screen
 * action.
 */
package com.example.maidumall.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSaleDetailsActivity;
import com.example.maidumall.afterSale.controller.AfterSalesGoodsListActivity;
import com.example.maidumall.afterSale.controller.AfterSalesReturnRefundActivity;
import com.example.maidumall.express.controller.ExpressDetailsActivity;
import com.example.maidumall.pushMessage.controller.MessageDetailsActivity;
import com.example.shopserver.AfterSaleApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;

import org.junit.Test;

import java.util.List;

/** Edit a refused application, follow a return to its refund, cancel, and time limits running out. */
public class ProgressTest extends Customer {

    @Test
    public void editARefusedApplication() {
        User me = customer();
        OrderApi.Order order = received(me, "W2", 2001, 1, 9001, 2);
        AfterSaleApi.Return r = apply(me, order.items.get(0), 1, 11);
        AfterSaleApi.shop(store(), r, false, "请补充开箱照片");
        AfterSaleDetailsActivity details = details(r);
        // The refusal shows as the state line plus the store's remark after the review-comment
        // label; the details screen is opened only after shop() so that it loads the refused
        // state.
        assertEquals("审核未通过|审核意见：请补充开箱照片", text(details, R.id.service_details_state_text) + "|" + text(details, R.id.service_details_data));

        tap(details, R.id.service_details_update_apply);
        // The update button opens the return form prefilled from the refused application, so the
        // first reason and the 199.00 amount are still there.
        AfterSalesReturnRefundActivity form = loaded(next(details, AfterSalesReturnRefundActivity.class), R.id.return_refund_goods_name);
        assertEquals("七天无理由退货|199.00", text(form, R.id.return_refund_reason) + "|" + text(form, R.id.return_refund_money));
        ((EditText) form.findViewById(R.id.return_refund_person_tel)).setText("1391234");
        // A 7-digit number fails the phone check on submit and the toast is shown; the 11-digit
        // number set next passes.
        tap(form, R.id.return_refund_money_btn_submit);
        assertToast("请填写正确的手机号");

        ((EditText) form.findViewById(R.id.return_refund_person_tel)).setText("13912345679");
        // Picks the reason at index 2 in the popup, which the server later stores as 商品与描述不符; the
        // popup's cancel button then closes it.
        tap(form, R.id.return_refund_reason);
        tap(reasons().get(2));
        tap(popup().findViewById(R.id.pop_cancel_btn));
        List<View> cells = rows(list(form, R.id.return_refund_photo_rec));
        // The last cell of the photo list is the add cell; after one picked image the list holds 2
        // cells, the photo and the add cell, so the server ends up with exactly one image.
        tap(cells.get(cells.size() - 1).findViewById(R.id.item_post_img));
        pick(form, "unboxing.jpg");
        rows(list(form, R.id.return_refund_photo_rec), 2);
        tap(form, R.id.return_refund_money_btn_submit);
        // Resubmitting goes straight to the details screen and puts the return back under review:
        // status 1, with the new reason, the new phone and the single image.
        details = loaded(next(form, AfterSaleDetailsActivity.class), R.id.service_details_service_number);
        assertEquals("待审核", text(details, R.id.service_details_state_text));
        assertEquals("商品与描述不符|13912345679|1|1", r.reason + "|" + r.phone + "|" + r.images.split(",").length + "|" + r.status);
    }

    @Test
    public void followAReturnToItsRefund() {
        User me = customer();
        OrderApi.Order order = received(me, "U2", 9001, 1);
        AfterSaleApi.Return r = apply(me, order.items.get(0), 1, 12);
        // The refund amount is fixed when applying, before any review.
        assertEquals("111.00", r.money);
        AfterSaleApi.shop(store(), r, true, "请寄回商品");
        AfterSaleDetailsActivity details = details(r);
        // Once approved, the details ask for the goods back and show the return address and phone
        // to send them to.
        assertEquals("请退回商品", text(details, R.id.service_details_state_text));
        assertEquals("浙江省杭州市余杭区文一西路 998 号麦都仓 3 号门|0571-88886666",
                text(details, R.id.service_details_address) + "|" + text(details, R.id.service_details_number));
        waitSeconds(1);
        // One second after opening, the countdown reads 6 days 23:59 and some seconds, so the
        // window starts at 7 days; only the prefix is compared because the seconds vary.
        assertTrue(text(details, R.id.service_details_tip).startsWith("请您尽快将商品退回并填写运单号，超时将关闭服务单。剩余6天23:59:"));

        // Posting the waybill to the endpoint stands in for filling it in, and it moves the return
        // to waiting for the warehouse.
        post("aftersale/set_return_goods_waybill", "return_id", String.valueOf(r.id), "waybill_code_number", "SF1234567890",
                "waybill_logistics", "顺丰速运", "waybill_logistics_code", "shunfeng");
        details = details(r);
        assertEquals("待仓库确认|SF1234567890|顺丰速运", text(details, R.id.service_details_state_text) + "|"
                + text(details, R.id.service_details_express_number) + "|" + text(details, R.id.service_details_express_company));
        assertEquals("【已揽收】【杭州市】顺丰速运已揽收，寄往售后仓", text(details, R.id.service_details_express_info));
        tap(details, R.id.line_express_info);
        // Tapping the tracking line starts the express screen with the courier code, not its name,
        // as com and the waybill number as num.
        Intent track = shadowOf(details).getNextStartedActivity();
        assertEquals(ExpressDetailsActivity.class.getName() + "|shunfeng|SF1234567890",
                track.getComponent().getClassName() + "|" + track.getStringExtra("com") + "|" + track.getStringExtra("num"));

        // The second approval completes the return: ¥111.00 goes back as vouchers, and the user's
        // lock_money shows the same 111.00.
        AfterSaleApi.shop(store(), r, true, "商品已验收");
        details = details(r);
        assertEquals("已完成|¥111.00|退至代金券(代金券支付)", text(details, R.id.service_details_state_text) + "|"
                + text(details, R.id.service_details_refund_money) + "|" + text(details, R.id.service_details_refund_top_type));
        // The order itself is updated too, with state 6 and closeType 2 after this refund.
        assertEquals("111.00|6|2", info(me).get("lock_money") + "|" + order.state + "|" + order.closeType);

        // Each step was an after-sale notice, unread until listed; the latest opens this return.
        assertEquals(4, post("notices/news_num").getJSONObject("data").getIntValue("count"));
        // With MessageType 3 the notice screen lists the after-sale notices, latest first.
        MessageDetailsActivity notices = launch(MessageDetailsActivity.class, new Intent(app(), MessageDetailsActivity.class).putExtra("MessageType", 3));
        View latest = rows(list(notices, R.id.message_details_rec), 4).get(0);
        assertEquals("已完成|您的售后服务单 " + r.id, text(latest, R.id.after_sales_message_state) + "|" + text(latest, R.id.after_sales_message_order));
        tap(latest);
        // The tapped notice hands the return's id on as returnId, and after the listing the unread
        // count is 0.
        assertEquals(r.id, shadowOf(notices).getNextStartedActivity().getIntExtra("returnId", 0));
        assertEquals(0, post("notices/news_num").getJSONObject("data").getIntValue("count"));
    }

    @Test
    public void cancelAndRunOutOfTime() {
        User me = customer();
        // Three lines on one order get one return each; only the second and third are approved, so
        // only those two wait for goods to be sent back.
        OrderApi.Order order = received(me, "W2", 2001, 1, 9001, 2, 14001, 1);
        AfterSaleApi.Return first = apply(me, order.items.get(0), 1, 11);
        AfterSaleApi.Return second = apply(me, order.items.get(1), 2, 21);
        AfterSaleApi.Return third = apply(me, order.items.get(2), 1, 11);
        AfterSaleApi.shop(store(), second, true, "请寄回");
        AfterSaleApi.shop(store(), third, true, "请寄回");
        Intent intent = new Intent(app(), AfterSalesGoodsListActivity.class).putExtra("orderId", order.id);
        // Opened with the order's id, the list shows that order's three returns in the order they
        // were applied for.
        AfterSalesGoodsListActivity list = launch(AfterSalesGoodsListActivity.class, intent);
        List<View> rows = rows(list(list, R.id.order_apply_after_rec), 3);
        // Cancelling row 0 closes it on the list at once and sets callback to 1 on the first
        // Return.
        tap(rows.get(0).findViewById(R.id.order_apply_after_sales_cancel));
        assertToast("取消售后成功");
        assertEquals("已关闭", text(rows(list(list, R.id.order_apply_after_rec)).get(0), R.id.order_apply_after_sales_text));
        assertEquals(1, first.callback);

        // The two returns nobody sent back close when their time runs out, on the list and on the details.
        second.deadline = third.deadline = System.currentTimeMillis() / 1000 + 2;
        // Deadlines are Unix seconds; set 2 s ahead, the relaunched list reads them, and the
        // 3-second wait outlasts both without any other action.
        list = launch(AfterSalesGoodsListActivity.class, intent);
        rows(list(list, R.id.order_apply_after_rec), 3);
        waitSeconds(3);
        rows = rows(list(list, R.id.order_apply_after_rec));
        assertEquals("已关闭|已关闭", text(rows.get(1), R.id.order_apply_after_sales_text) + "|" + text(rows.get(2), R.id.order_apply_after_sales_text));
        // On the server both Returns now have status 3, and the details screen of one shows the
        // service order closed.
        assertEquals("3|3", second.status + "|" + third.status);
        AfterSaleDetailsActivity details = details(third);
        assertEquals("服务单关闭", text(details, R.id.service_details_state_text));
    }
}
