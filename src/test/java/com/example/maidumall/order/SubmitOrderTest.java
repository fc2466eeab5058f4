/*
 * Drives the order preview screen, opened both from the cart and from the product page's buy-now
 * button. It changes the address and the courier through their picker screens, submits to the
 * cashier, and then checks the orders and cart that the server holds. Because Robolectric does not
 * pass results between activities by itself, each picker's result is handed back to the preview
 * with receiveResult and then settled. Amounts are compared as displayed text: freight per shop
 * group, voucher balance and final price.
 */
package com.example.maidumall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.address.controller.SelectAddressActivity;
import com.example.maidumall.express.controller.ExpressCompanyListActivity;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.order.controller.SubmitOrderActivity;
import com.example.maidumall.order.model.SubmitOrderBean;
import com.example.maidumall.pay.controller.PayCashierActivity;
import com.example.shopserver.CartApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The order preview from the cart or buy-now, address, courier, submit; picking the address. */
public class SubmitOrderTest extends Shopping {

    /**
     * Joins the ids of every cart row with commas and wraps them in a JSON object under "cart_id",
     * the form the preview expects with tag "shopCar". For example, rows 5 and 6 give
     * {"cart_id":"5,6"}.
     */
    private static SubmitOrderActivity fromCart(User me) {
        List<CartApi.Row> rows = me.area(CartApi.Cart.class).rows;
        StringBuilder ids = new StringBuilder();
        for (CartApi.Row row : rows) {
            ids.append(ids.length() == 0 ? "" : ",").append(row.id);
        }
        return launch(SubmitOrderActivity.class, new Intent(app(), SubmitOrderActivity.class)
                .putExtra("tag", "shopCar").putExtra("cart_id", "{\"cart_id\":\"" + ids + "\"}"));
    }

    @Test
    public void previewChangeAddressAndCourierThenSubmit() {
        User me = shopper();
        // The voucher balance is set on the server profile, and the preview shows it as "50.00元".
        info(me).put("lock_money", "50.00");
        address("李雷", "文三路 1 号", true);
        // A second address in Guangzhou that is not the default, so the preview starts on the
        // Hangzhou address.
        post("user/create_address", "province", "440000", "city", "440100", "area", "440106", "address", "天河路 2 号",
                "name", "韩梅梅", "phone", "13700001111", "addressId", "0", "isdefault", "0");
        // Two SKUs from different shops give two groups, each with its own courier and freight.
        addToCart(4001, 1);
        addToCart(1001, 1);
        SubmitOrderActivity preview = fromCart(me);
        assertEquals("浙江省杭州市西湖区|文三路 1 号|李雷|13912345678|>", texts(preview.findViewById(R.id.order_address)));
        List<View> groups = rows(list(preview, R.id.order_rec));
        assertEquals(2, groups.size());
        assertEquals("星河手机 X1|曜石黑, 128G|红包 ¥|399.80|×|2|倍|七天无理由退货|包邮|正品保障|¥1999.00|×1", texts(rows((RecyclerView) groups.get(0).findViewById(R.id.sub_order_rec)).get(0)));
        assertEquals("顺丰速运|包邮", text(groups.get(0), R.id.carriage_name) + "|" + text(groups.get(0), R.id.carriage_price));
        assertEquals("中通快递|¥8", text(groups.get(1), R.id.carriage_name) + "|" + text(groups.get(1), R.id.carriage_price));
        // Goods 2088.0 plus freight 8 give a final price of 2096.00. The voucher balance is shown,
        // but it is not deducted from the final price here.
        assertEquals("¥2088.0|¥8|50.00元|¥2096.00", text(preview, R.id.tv_goods_price) + "|" + text(preview, R.id.tv_goods_freight)
                + "|" + text(preview, R.id.tv_coupon_balance) + "|" + text(preview, R.id.tv_final_price));

        // The address goes to Guangzhou, 4 yuan more for the nuts.
        tap(preview, R.id.order_address);
        // The address picker is opened for a result with addressCode 1.
        ShadowActivity.IntentForResult started = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(1, started.intent.getIntExtra("addressCode", 0));
        SelectAddressActivity select = launch(SelectAddressActivity.class, started.intent);
        // Tapping the second address picks it and sets the picker's result, which is then passed
        // back to the preview by hand.
        tap(rows(list(select, R.id.select_rec_address)).get(1));
        shadowOf(preview).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
        assertEquals("广东省广州市天河区|天河路 2 号|韩梅梅|13700001111|>", texts(preview.findViewById(R.id.order_address)));
        groups = rows(list(preview, R.id.order_rec));
        // For the Guangzhou address, the nuts group's freight rises from ¥8 to ¥12.
        assertEquals("¥12", text(groups.get(1), R.id.carriage_price));
        tap(preview, R.id.order_address);
        select = launch(SelectAddressActivity.class, shadowOf(preview).getNextStartedActivityForResult().intent);
        // When the picker is opened again, the address currently chosen carries the check mark.
        assertEquals(View.VISIBLE, rows(list(select, R.id.select_rec_address)).get(1).findViewById(R.id.address_is_check).getVisibility());

        // The shop of the nuts ships them by 韵达 instead, 6 yuan + 4.
        tap(groups.get(1).findViewById(R.id.sub_line_address));
        // The group's courier line opens the courier list for that group's supplier, id 2.
        started = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(2, started.intent.getIntExtra("supplierId", 0));
        ExpressCompanyListActivity couriers = launch(ExpressCompanyListActivity.class, started.intent);
        List<View> rows = rows(list(couriers, R.id.express_company_rec));
        assertEquals("中通快递|圆通速递|韵达快递", text(rows.get(0), R.id.express_company_name) + "|"
                + text(rows.get(1), R.id.express_company_name) + "|" + text(rows.get(2), R.id.express_company_name));
        tap(rows.get(2));
        shadowOf(preview).receiveResult(started.intent, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        settle();
        groups = rows(list(preview, R.id.order_rec));
        // 韵达 costs 6 + 4 = 10, so the final price becomes 1999 + 89 + 10 = 2098.00.
        assertEquals("韵达快递|¥10", text(groups.get(1), R.id.carriage_name) + "|" + text(groups.get(1), R.id.carriage_price));
        assertEquals("¥2098.00", text(preview, R.id.tv_final_price));

        // One order per shop, the cart is emptied, the cashier opens.
        tap(preview, R.id.btn_submit_order);
        Intent cashier = shadowOf(preview).getNextStartedActivity();
        assertEquals(PayCashierActivity.class.getName(), cashier.getComponent().getClassName());
        SubmitOrderBean bean = (SubmitOrderBean) cashier.getSerializableExtra("SubmitOrderBean");
        // The bean handed to the cashier carries the same total of 2098.
        assertEquals(2098f, bean.getData().getPrice(), 0.001);
        List<OrderApi.Order> orders = OrderApi.orders(me).list;
        assertEquals(2, orders.size());
        // The first order is the nuts shop's: 89 + 10 = 99.00 at state 1 (unpaid). Its stored
        // province is the newly chosen one.
        assertEquals("99.00|1|广东省", orders.get(0).total() + "|" + orders.get(0).state + "|" + post("order/detail", "type", "0",
                "order_id", String.valueOf(orders.get(0).id)).getJSONObject("data").getString("province_name"));
        // Submitting empties the cart and finishes the preview.
        assertEquals(0, me.area(CartApi.Cart.class).rows.size());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void noAddressYet() {
        User me = shopper();
        addToCart(6001, 1);
        SubmitOrderActivity preview = fromCart(me);
        // With no address the block shows a prompt, and submitting is refused before any order is
        // created or any cart row is removed.
        assertEquals("您还没有收货地址|赶快设置一个吧|>", texts(preview.findViewById(R.id.order_address)));
        tap(preview, R.id.btn_submit_order);
        assertEquals("请填写收货地址", toast());
        assertEquals(0, OrderApi.orders(me).list.size());
        assertEquals(1, me.area(CartApi.Cart.class).rows.size());
    }

    @Test
    public void buyNowFromTheProductPage() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        // The product page is opened for shop code P10003 and SKU 3001.
        GoodsDetailsActivity page = launch(GoodsDetailsActivity.class,
                new Intent(app(), GoodsDetailsActivity.class).putExtra("shopCode", "P10003").putExtra("extendId", 3001));
        // The buy button opens the SKU popup; its pay button starts the preview with tag "details"
        // and a quantity of 1.
        tap(page, R.id.details_btn_pay);
        tap(popup().findViewById(R.id.sku_btn_pay));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals("details|1|3001", intent.getStringExtra("tag") + "|" + intent.getIntExtra("goodsNum", 0) + "|" + intent.getIntExtra("extendId", 0));
        SubmitOrderActivity preview = launch(SubmitOrderActivity.class, intent);
        View item = rows((RecyclerView) rows(list(preview, R.id.order_rec)).get(0).findViewById(R.id.sub_order_rec)).get(0);
        // The buy-now preview shows a quantity stepper on the item. One tap of add makes 2 ×
        // 299.00 = 598.00.
        assertEquals(View.VISIBLE, item.findViewById(R.id.line_order_num).getVisibility());
        tap(item.findViewById(R.id.order_add));
        assertEquals("¥598.00", text(preview, R.id.tv_final_price));

        // More than the 15 in stock: the order is refused.
        item = rows((RecyclerView) rows(list(preview, R.id.order_rec)).get(0).findViewById(R.id.sub_order_rec)).get(0);
        ((EditText) item.findViewById(R.id.order_num)).setText("16");
        settle();
        tap(preview, R.id.btn_submit_order);
        assertEquals("暖居智能电饭煲库存不足，仅剩15件", toast());
        item = rows((RecyclerView) rows(list(preview, R.id.order_rec)).get(0).findViewById(R.id.sub_order_rec)).get(0);
        ((EditText) item.findViewById(R.id.order_num)).setText("2");
        settle();
        tap(preview, R.id.btn_submit_order);
        assertEquals(PayCashierActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // With a quantity of 2, the order is created for 598.00 and 2 units, and the cashier
        // opens.
        assertEquals("598.00|2", OrderApi.orders(me).list.get(0).total() + "|" + OrderApi.orders(me).list.get(0).items.get(0).num);

        // From a running flash sale: the session's price.
        preview = launch(SubmitOrderActivity.class, new Intent(app(), SubmitOrderActivity.class).putExtra("tag", "details")
                .putExtra("goodsNum", 1).putExtra("extendId", 1001).putExtra("screenings_id", 2));
        // screenings_id 2 selects a flash-sale session, so SKU 1001 is priced at 1799.00 instead
        // of its usual 1999.00.
        assertEquals("¥1799.00", text(preview, R.id.tv_final_price));

        // Add and subtract tapped at once: two freight replies, one freight.
        preview = launch(SubmitOrderActivity.class, new Intent(app(), SubmitOrderActivity.class).putExtra("tag", "details")
                .putExtra("goodsNum", 1).putExtra("extendId", 4001));
        item = rows((RecyclerView) rows(list(preview, R.id.order_rec)).get(0).findViewById(R.id.sub_order_rec)).get(0);
        // Both clicks are made before settle, so two freight requests are pending together. The
        // quantity ends at 1, and the total is 89 + 8 = 97.00, with the freight counted once.
        item.findViewById(R.id.order_add).performClick();
        item.findViewById(R.id.order_subtract).performClick();
        settle();
        assertEquals("¥8|¥97.00", text(preview, R.id.tv_goods_freight) + "|" + text(preview, R.id.tv_final_price));
    }
}
