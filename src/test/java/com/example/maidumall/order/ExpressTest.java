/*
 * Tests the parcel tracking screen and the waybill form for an after-sale return against the test
 * server. tracking builds the intent an order row sends, and the test reads the header, the trace
 * rows and the copied number. The return flow checks the number first and then the courier. It
 * picks a courier from a list started for a result, returns that result by hand and submits, then
 * checks the stored waybill and that reopening prefills it. The tests end with a screen destroyed
 * before its reply and a courier list opened without a supplier.
 */
package com.example.maidumall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.maidumall.R;
import com.example.maidumall.express.controller.ExpressCompanyListActivity;
import com.example.maidumall.express.controller.ExpressDetailsActivity;
import com.example.maidumall.express.controller.ExpressNumberActivity;
import com.example.shopserver.ExpressApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/** Couriers to choose from, a parcel's tracking, the waybill of an after-sale return. */
public class ExpressTest extends Shopping {

    /** The tracking screen as an order row's "查看物流" opens it. */
    private static ExpressDetailsActivity tracking(String company, String com, String num) {
        // com and num identify the parcel to look up; receiveAddress and expressCompany are shown
        // as given.
        return launch(ExpressDetailsActivity.class, new Intent(app(), ExpressDetailsActivity.class).putExtra("com", com)
                .putExtra("num", num).putExtra("receiveAddress", "浙江省杭州市西湖区文三路 1 号").putExtra("expressCompany", company));
    }

    @Test
    public void trackAParcel() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        // Paying, shipping and receiving gives the order a waybill whose courier name, code and
        // number feed the tracking screen.
        OrderApi.Order order = order(me, 12002, 1);
        OrderApi.pay(store(), order, "W2");
        OrderApi.ship(store(), order);
        OrderApi.receive(store(), order);
        ExpressDetailsActivity details = tracking(order.waybill.courierName, order.waybill.courierCode, order.waybill.number);
        assertEquals("中通快递|" + order.waybill.number + "|收货地址：浙江省杭州市西湖区文三路 1 号", text(details, R.id.express_details_name) + "|"
                + text(details, R.id.express_details_number) + "|" + text(details, R.id.express_details_receive_address));
        List<View> lines = rows(list(details, R.id.express_details_rec));
        // Three trace steps, newest first: signed for, in transit, collected.
        assertEquals(3, lines.size());
        assertEquals("【已签收】|快件已签收，签收人：李雷", text(lines.get(0), R.id.item_express_state) + "|" + text(lines.get(0), R.id.item_express_info));
        assertEquals("【运输中】|快件已发往杭州市西湖区", text(lines.get(1), R.id.item_express_state) + "|" + text(lines.get(1), R.id.item_express_info));
        assertEquals("【已揽收】|【好物优选店】中通快递已揽收", text(lines.get(2), R.id.item_express_state) + "|" + text(lines.get(2), R.id.item_express_info));
        // The no-tracking tip stays hidden while steps exist; it appears for the unknown number
        // below.
        assertEquals(View.GONE, details.findViewById(R.id.express_details_tip).getVisibility());
        // Copy puts the waybill number on the system clipboard as the first item of its clip.
        tap(details, R.id.express_details_copy);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.waybill.number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A number no courier knows has no tracking.
        details = tracking("韵达快递", "yunda", "4300000001");
        assertEquals(View.VISIBLE, details.findViewById(R.id.express_details_tip).getVisibility());
    }

    @Test
    public void waybillOfAReturn() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        OrderApi.Order order = order(me, 9001, 2);
        OrderApi.pay(store(), order, "W2");
        OrderApi.ship(store(), order);
        OrderApi.receive(store(), order);
        // Opens a return for one unit of the order's first item; the form loads its goods and
        // waybill by this id.
        int returnId = ExpressApi.openReturn(store(), me, order, order.items.get(0), 1);
        Intent intent = new Intent(app(), ExpressNumberActivity.class).putExtra("returnId", returnId);
        ExpressNumberActivity waybill = launch(ExpressNumberActivity.class, intent);
        assertEquals("星河充电宝|10000mAh|1", text(waybill, R.id.express_number_goods_name) + "|"
                + text(waybill, R.id.express_number_goods_attr) + "|" + text(waybill, R.id.express_number_goods_num));
        // The number is checked before the courier, so the courier toast shows only once a number
        // has been typed.
        tap(waybill, R.id.express_number_btn_submit);
        assertEquals("请输入快递单号", toast());
        ((EditText) waybill.findViewById(R.id.express_number_edit_number)).setText("SF1234567890");
        tap(waybill, R.id.express_number_btn_submit);
        assertEquals("请选择快递公司", toast());

        // The shop's couriers, by name and code.
        tap(waybill, R.id.express_number_chose_company);
        ShadowActivity.IntentForResult started = shadowOf(waybill).getNextStartedActivityForResult();
        // The courier list is started with supplierId 1 and requestCode 2 as extras.
        assertEquals("1|2", started.intent.getIntExtra("supplierId", 0) + "|" + started.intent.getIntExtra("requestCode", 0));
        ExpressCompanyListActivity couriers = launch(ExpressCompanyListActivity.class, started.intent);
        List<View> rows = rows(list(couriers, R.id.express_company_rec));
        assertEquals(2, rows.size());
        // Tapping the first courier sets result extras holding its name and code.
        tap(rows.get(0));
        assertEquals("顺丰速运|shunfeng", shadowOf(couriers).getResultIntent().getStringExtra("expressCompany") + "|"
                + shadowOf(couriers).getResultIntent().getStringExtra("expressCompanyCode"));
        // Hands the list's result to the form, which shows the chosen courier's name.
        shadowOf(waybill).receiveResult(started.intent, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        assertEquals("顺丰速运", text(waybill, R.id.express_number_chose_company));
        tap(waybill, R.id.express_number_btn_submit);
        assertEquals("提交成功", toast());
        assertTrue(waybill.isFinishing());
        // The return's stored page now holds the submitted number together with the courier's name
        // and code.
        Map<String, Object> page = ExpressApi.returnWaybill(store(), returnId);
        assertEquals("SF1234567890|顺丰速运|shunfeng", page.get("return_goods_waybill_code_number") + "|"
                + page.get("return_goods_waybill_logistics") + "|" + page.get("return_goods_waybill_logistics_code"));

        // Relaunched with the same intent, the form fills in the saved number and courier.
        waybill = launch(ExpressNumberActivity.class, intent);
        assertEquals("SF1234567890|顺丰速运", text(waybill, R.id.express_number_edit_number) + "|" + text(waybill, R.id.express_number_chose_company));

        // Back pressed before the page answers: the late answer draws nothing.
        Robolectric.buildActivity(ExpressNumberActivity.class, intent).setup().pause().stop().destroy();
        // The reply arrives after destroy; the test passes as long as handling it throws nothing.
        settle();

        // Without a supplier there is no list to show.
        couriers = launch(ExpressCompanyListActivity.class, new Intent(app(), ExpressCompanyListActivity.class).putExtra("requestCode", 2));
        assertEquals("获取快递页面失败，请重试", toast());
        assertTrue(couriers.isFinishing());
    }
}
