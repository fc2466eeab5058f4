/*
 * Exercises the order list, its per-row buttons and the order details screen against orders
 * created directly on the in-process server through OrderApi. Each test signs in a fresh shopper
 * with a default address, builds orders in the states it needs, then drives the activities with
 * taps and reads text back from their views. Tab pages are found among the list activity's
 * fragments by their "type" argument. A row is read as its status label plus the visible texts of
 * its button bar. Where the server changes while a details screen is open, the list activity is
 * cycled from pause to resume and settled before its rows are checked.
 */
package com.example.maidumall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.maidumall.R;
import com.example.maidumall.express.controller.ExpressDetailsActivity;
import com.example.maidumall.order.controller.OrderDetailsActivity;
import com.example.maidumall.order.controller.OrderListActivity;
import com.example.maidumall.pay.controller.PayCashierActivity;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** My orders in tabs, their rows' actions, and an order's details through its states. */
public class OrdersTest extends Shopping {

    /** The page of that tab (0 全部 … 4 售后). */
    private static View tabPage(OrderListActivity list, int type) {
        // Only fragments that carry arguments are tab pages, and the first one whose "type"
        // matches is returned; its view is null if the page has not been created.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == type) {
                return fragment.getView();
            }
        }
        // A page that was never found fails here with its type, rather than later with a
        // NullPointerException.
        throw new AssertionError("no tab " + type);
    }

    private static RecyclerView orderList(OrderListActivity list, int type) {
        return tabPage(list, type).findViewById(R.id.order_list_rec);
    }

    /** The visible buttons and labels of an order row. */
    private static String row(RecyclerView list, int index) {
        View row = rows(list).get(index);
        // The pay button's parent is taken as the row's button bar. texts() gives "" for hidden
        // buttons and skips them, so the result holds only what the user sees, e.g. "等待发货|提醒发货".
        return text(row, R.id.order_type) + "|" + texts((View) row.findViewById(R.id.btn_go_pay).getParent());
    }

    private static OrderDetailsActivity details(OrderApi.Order order) {
        // The details screen takes the order id as a string extra, while the cashier takes it as
        // an int.
        return launch(OrderDetailsActivity.class, new Intent(app(), OrderDetailsActivity.class).putExtra("order_id", String.valueOf(order.id)));
    }

    /** Chooses the cancel reason at that position in the reason sheet and confirms. */
    private static void cancelFor(int reason) {
        // The reason sheet is the latest popup window. Position 0 is asserted below as "不想要了" and
        // position 1 as "地址信息填写错误".
        View sheet = popup();
        tap(rows((RecyclerView) sheet.findViewById(R.id.pop_cancel_rec)).get(reason));
        tap(sheet.findViewById(R.id.pop_cancel_btn));
    }

    @Test
    public void tabsPagingAndBackFromDetails() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        // With no orders yet, the "all" tab shows its blank-state text instead of rows.
        OrderListActivity empty = launch(OrderListActivity.class);
        assertEquals("～您还没有购物哦", text(tabPage(empty, 0), R.id.order_list_blank_data));

        List<OrderApi.Order> orders = new ArrayList<>();
        // 22 unpaid orders are more than one page, so the "all" tab first shows 20 and reaches 22
        // only after a pull up.
        for (int i = 0; i < 22; i++) {
            orders.add(order(me, 8001, 1));
        }
        // Order 21 is only paid, order 20 is paid and shipped, and order 19 is paid, shipped and
        // received. That leaves 22 - 3 = 19 unpaid, 2 in tab 2, 1 in tab 3, and order 0 in the
        // return tab.
        OrderApi.pay(store(), orders.get(21), "W2");
        OrderApi.pay(store(), orders.get(20), "A2");
        OrderApi.ship(store(), orders.get(20));
        OrderApi.pay(store(), orders.get(19), "U2");
        OrderApi.ship(store(), orders.get(19));
        OrderApi.receive(store(), orders.get(19));
        orders.get(0).isReturn = 1;

        // The "page" extra 1 opens the list on the unpaid tab. The controller is kept so the
        // activity can be cycled later on.
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(app(), OrderListActivity.class).putExtra("page", 1)).setup();
        settle();
        OrderListActivity list = controller.get();
        assertEquals(1, ((ViewPager) list.findViewById(R.id.order_viewpager)).getCurrentItem());
        // 19 unpaid orders fit in one page of 20, so all of them show without paging.
        assertEquals(19, orderList(list, 1).getAdapter().getItemCount());
        assertEquals(2, orderList(list, 2).getAdapter().getItemCount());
        // Rows are newest first, so order 21 (waiting to ship) comes before order 20 (shipped).
        assertEquals("等待发货|提醒发货", row(orderList(list, 2), 0));
        assertEquals("等待收货|查看物流", row(orderList(list, 2), 1));
        assertEquals("已完成|售后服务|查看物流|评价", row(orderList(list, 3), 0));
        assertEquals(1, orderList(list, 4).getAdapter().getItemCount());
        // The filter button is not available yet and only shows a toast.
        tap(list, R.id.order_screen);
        assertEquals("此功能暂未开放", toast());

        ((TabLayout) list.findViewById(R.id.order_tab)).getTabAt(0).select();
        settle();
        RecyclerView all = orderList(list, 0);
        assertEquals(20, all.getAdapter().getItemCount());
        SmartRefreshLayout refresh = tabPage(list, 0).findViewById(R.id.order_refresh);
        // The pull up loads the second page: 20 + 2 = 22 rows.
        pull(refresh, false);
        assertEquals(22, all.getAdapter().getItemCount());

        // The last order opens; back in the list its row is loaded again, and paging goes on.
        all.scrollToPosition(21);
        // Newest first means the last row, at position 21, is orders.get(0). Scrolling there first
        // makes its view one of the laid-out children.
        tap(rows(all).get(rows(all).size() - 1));
        // The list opens details for a result, so its intent is read from the for-result queue.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(String.valueOf(orders.get(0).id), intent.getStringExtra("order_id"));
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, intent);
        assertEquals("等待付款", text(details, R.id.top_text));
        // The order is cancelled on the server while its details screen is open.
        OrderApi.cancel(store(), orders.get(0), "不想要了");
        // The pause-to-resume round is what returning from the details screen does to the list.
        // After it, the list reloads that single row, which now reads "已取消".
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals("已取消", text(rows(all).get(21), R.id.order_type));
        // Another pull up after all 22 rows are loaded only toasts "已加载全部订单" and adds nothing.
        // Reloading one row therefore did not reset the paging.
        pull(refresh, false);
        assertEquals("已加载全部订单", toast());
        assertEquals(22, all.getAdapter().getItemCount());
    }

    @Test
    public void orderPaidFromItsDetailsLeavesTheUnpaidTab() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        // older is created before newer. Since the list is newest first, row 1 of the unpaid tab
        // is older.
        OrderApi.Order older = order(me, 8001, 1);
        OrderApi.Order newer = order(me, 8001, 2);
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(app(), OrderListActivity.class).putExtra("page", 1)).setup();
        settle();
        OrderListActivity list = controller.get();
        RecyclerView unpaid = orderList(list, 1);
        tap(rows(unpaid).get(1));
        launch(OrderDetailsActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        // older is paid while its details screen is open, so it has to leave the unpaid tab when
        // the list comes back.
        OrderApi.pay(store(), older, "W2");
        controller.pause().stop().restart().start().resume();
        settle();
        // After the list returns, only newer remains in the unpaid tab, and its row opens newer's
        // details.
        assertEquals(1, unpaid.getAdapter().getItemCount());
        assertEquals("等待付款|取消订单|去付款", row(unpaid, 0));
        tap(rows(unpaid).get(0));
        assertEquals(String.valueOf(newer.id), shadowOf(list).getNextStartedActivityForResult().intent.getStringExtra("order_id"));
    }

    @Test
    public void rowActions() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        // c is paid and the list is newest first, so the rows read c, b, a: row 0 can remind
        // delivery, and rows 1 and 2 are unpaid.
        OrderApi.Order a = order(me, 11001, 1);
        OrderApi.Order b = order(me, 11002, 1);
        OrderApi.Order c = order(me, 11001, 2);
        OrderApi.pay(store(), c, "W2");
        OrderListActivity list = launch(OrderListActivity.class);
        RecyclerView all = orderList(list, 0);
        assertEquals("等待付款|取消订单|去付款", row(all, 1));

        tap(rows(all).get(0).findViewById(R.id.btn_remind_delivery));
        assertEquals("麦都已收到您的发货提醒", toast());

        // Cancelling b with reason 0 turns its row into a cancelled row that offers only deletion.
        tap(rows(all).get(1).findViewById(R.id.btn_cancel_order));
        cancelFor(0);
        assertEquals("订单已取消", toast());
        assertEquals("已取消|删除订单", row(all, 1));
        // On the server, state 0 is the cancelled order and because holds the chosen reason.
        assertEquals("0|不想要了", b.state + "|" + b.because);

        // Deleting b removes its row (3 rows become 2) and marks the server order deleted.
        tap(rows(all).get(1).findViewById(R.id.btn_delete_order));
        assertEquals("删除成功", toast());
        assertEquals(2, rows(all).size());
        assertTrue(b.deleted);

        // The row that moved up pays its own order.
        tap(rows(all).get(1).findViewById(R.id.btn_go_pay));
        // After the delete, row 1 holds a's row. The cashier receives a's id as an int and its
        // total as a money string.
        Intent cashier = shadowOf(list).getNextStartedActivity();
        assertEquals(PayCashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(a.id + "|" + a.total(), cashier.getIntExtra("order_id", 0) + "|" + cashier.getStringExtra("order_money"));
    }

    @Test
    public void unpaidOrderDetails() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        // One unit of SKU 14001 gives a total of 699.00, which the details, the button and the
        // cashier all show.
        OrderApi.Order order = order(me, 14001, 1);
        OrderDetailsActivity details = details(order);
        assertEquals("等待付款", text(details, R.id.top_text));
        // The text after "剩余：" is a countdown, so only the fixed prefix is compared.
        assertTrue(text(details, R.id.order_details_data).startsWith("未支付：¥699.00   剩余："));
        tap(details, R.id.order_details_btn_go_pay);
        Intent cashier = shadowOf(details).getNextStartedActivity();
        assertEquals(order.id + "|699.00", cashier.getIntExtra("order_id", 0) + "|" + cashier.getStringExtra("order_money"));

        // A fresh details screen is opened because the first one already started the cashier.
        details = details(order);
        tap(details, R.id.order_btn_close);
        cancelFor(1);
        assertEquals("已取消|取消原因：地址信息填写错误", text(details, R.id.top_text) + "|" + text(details, R.id.order_details_data));
        tap(details, R.id.order_btn_delete);
        // Deleting from the details screen finishes it with result code 1 and isDelete true, and
        // marks the order deleted on the server.
        assertEquals(1, shadowOf(details).getResultCode());
        assertTrue(shadowOf(details).getResultIntent().getBooleanExtra("isDelete", false));
        assertTrue(order.deleted);

        // The time to pay runs out while the screen is open.
        OrderApi.Order late = order(me, 14002, 1);
        details = details(late);
        // payBefore is in epoch seconds; it is moved one second into the past while the screen is
        // open.
        late.payBefore = System.currentTimeMillis() / 1000 - 1;
        // Advancing the main looper by the whole pay window runs the screen's countdown to its
        // end. The screen then shows the timeout reason, and the server order reaches state 0 as
        // if it had been cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(OrderApi.PAY_MINUTES));
        settle();
        assertEquals("已取消|取消原因：超时未支付", text(details, R.id.top_text) + "|" + text(details, R.id.order_details_data));
        assertEquals(0, late.state);
    }

    @Test
    public void shippedOrderDetails() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        OrderApi.Order order = order(me, 7001, 1);
        // The order is paid with two methods at once, and the details name both of them as
        // "代金券+支付宝支付".
        OrderApi.pay(store(), order, "U2", "A2");
        OrderApi.ship(store(), order);
        OrderDetailsActivity details = details(order);
        assertEquals("已发货", text(details, R.id.top_text));
        // The express block shows the courier name, the server's waybill number and the latest
        // trace line.
        assertEquals("顺丰速运|" + order.waybill.number + "|【运输中】快件已发往杭州市西湖区", text(details, R.id.order_express_name) + "|"
                + text(details, R.id.order_express_number) + "|" + text(details, R.id.order_express_info));
        assertEquals("支付方式：代金券+支付宝支付", text(details, R.id.order_pay_type));
        // The copy button puts the order number, not the waybill, on the clipboard.
        tap(details, R.id.order_details_copy);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The parcel's tracking, to the whole address.
        tap(details, R.id.order_btn_logistics_info);
        Intent tracking = shadowOf(details).getNextStartedActivity();
        assertEquals(ExpressDetailsActivity.class.getName(), tracking.getComponent().getClassName());
        // The tracking screen gets the courier's code, the waybill, the courier's name and the
        // full address, built from province, city, district and street.
        assertEquals("shunfeng|" + order.waybill.number + "|顺丰速运|浙江省杭州市西湖区文三路 1 号", tracking.getStringExtra("com") + "|"
                + tracking.getStringExtra("num") + "|" + tracking.getStringExtra("expressCompany") + "|" + tracking.getStringExtra("receiveAddress"));

        // Confirm receipt.
        tap(details, R.id.order_btn_yes_receive);
        // Confirming receipt moves the order to state 4, shows "交易成功" and makes the evaluate
        // button visible.
        assertEquals("确认收货成功", toast());
        assertEquals("交易成功", text(details, R.id.top_text));
        assertEquals(View.VISIBLE, details.findViewById(R.id.order_btn_evaluate).getVisibility());
        assertEquals(4, order.state);
    }
}
