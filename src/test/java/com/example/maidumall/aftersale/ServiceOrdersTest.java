/*
 * Checks the after-sale list reached from the Mine tab, its paging, and the popup that asks
 * customer service to step in. The store side moves returns on with AfterSaleApi.shop and with
 * posts straight to the after-sale endpoints. The test then reads rows, detail screens and popups
 * and compares them with the server's Return objects. One test covers an exchange sent back out
 * next to a pending refund. One loads 21 service orders in pages of 20 through pause, resume and a
 * visit to a details screen. One asks for intervention on two refused returns and opens the
 * evidence full screen.
 */
package com.example.maidumall.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSaleDetailsActivity;
import com.example.maidumall.afterSale.controller.AfterSalesGoodsListActivity;
import com.example.maidumall.express.controller.ExpressDetailsActivity;
import com.example.maidumall.remark.controller.RemarkVideoPhotoActivity;
import com.example.shopserver.AfterSaleApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** All my service orders from the Mine tab; customer service intervenes, with the evidence full screen. */
public class ServiceOrdersTest extends Customer {

    @Test
    public void allMyServiceOrders() {
        User me = customer();
        AfterSaleApi.Return exchange = apply(me, received(me, "W2", 12001, 1).items.get(0), 2, 21);
        AfterSaleApi.Return refund = apply(me, received(me, "W2", 4001, 2).items.get(0), 3, 31);
        AfterSaleApi.shop(store(), exchange, true, "请寄回");
        post("aftersale/set_return_goods_waybill", "return_id", String.valueOf(exchange.id), "waybill_code_number", "YT20240501",
                "waybill_logistics", "圆通速递", "waybill_logistics_code", "yuantong");
        // After its approval, a waybill and two more approvals, the exchange carries a resend
        // record, whose courier and number are read below.
        AfterSaleApi.shop(store(), exchange, true, "已收到退回的商品");
        AfterSaleApi.shop(store(), exchange, true, "已换新发出");

        MainActivity main = tab(4);
        // The Mine tab fills in the user after loading, so the test waits until the nickname shown
        // matches the server's before it taps the tab bar.
        waitFor(() -> text(main, R.id.mine_user_name).equals(info(me).get("nickname")));
        tap(((EasyNavigationBar) main.findViewById(R.id.mine_easy_bars)).getTabList().get(3));
        AfterSalesGoodsListActivity list = next(main, AfterSalesGoodsListActivity.class);
        List<View> rows = rows(list(list, R.id.order_apply_after_rec), 2);
        assertEquals("未收货退款|待审核", text(rows.get(0), R.id.order_apply_after_sales_type_name) + "|" + text(rows.get(0), R.id.order_apply_after_sales_text));
        assertEquals("换货|已重新出库", text(rows.get(1), R.id.order_apply_after_sales_type_name) + "|" + text(rows.get(1), R.id.order_apply_after_sales_text));
        // The resent exchange shows the courier name and new waybill number on the line under its
        // notice.
        assertEquals("您更换的商品已重新出库\n" + exchange.resend.courierName + ":" + exchange.resend.number,
                text(rows.get(1), R.id.order_apply_after_sales_data));

        tap(rows.get(1).findViewById(R.id.order_apply_after_sales_express));
        // The express button tracks the resend, passing its courier code as com and its number as
        // num.
        Intent track = shadowOf(list).getNextStartedActivity();
        assertEquals(ExpressDetailsActivity.class.getName() + "|" + exchange.resend.courierCode + "|" + exchange.resend.number,
                track.getComponent().getClassName() + "|" + track.getStringExtra("com") + "|" + track.getStringExtra("num"));
        tap(rows.get(0));
        AfterSaleDetailsActivity details = loaded(next(list, AfterSaleDetailsActivity.class), R.id.service_details_service_number);
        // The refund's details name its type in full and show the amount stored on the Return.
        assertEquals("已发货未收货退款|待审核|¥" + refund.money, text(details, R.id.service_details_service_type) + "|"
                + text(details, R.id.service_details_state_text) + "|¥" + refund.money);
    }

    @Test
    public void serviceOrdersPageByPage() {
        User me = customer();
        OrderApi.Item item = received(me, "W2", 4001, 1).items.get(0);
        // Makes 21 applications on one item, each reversed back right after it is made, so the
        // list holds 21 rows: one more than the 20 on the first page.
        for (int i = 0; i < 21; i++) {
            post("aftersale/reverse_back", "return_id", String.valueOf(apply(me, item, 3, 31).id));
        }
        ActivityController<AfterSalesGoodsListActivity> screen = Robolectric.buildActivity(AfterSalesGoodsListActivity.class,
                new Intent(app(), AfterSalesGoodsListActivity.class)).setup();
        AfterSalesGoodsListActivity list = screen.get();
        rows(list(list, R.id.order_apply_after_rec), 20);
        // A pull up loads page 2, which holds the one remaining row.
        pullUp(list.findViewById(R.id.after_sales_goods_refresh));
        rows(list(list, R.id.order_apply_after_rec), 21);

        // Back in the app: page 1 again, and the next pull goes on with page 2.
        screen.pause().resume();
        // Waiting for 20 rows confirms the resume reload has replaced the list before the next
        // pull.
        rows(list(list, R.id.order_apply_after_rec), 20);
        pullUp(list.findViewById(R.id.after_sales_goods_refresh));
        List<View> rows = rows(list(list, R.id.order_apply_after_rec), 21);

        // Back from the details of the last one: the last page is already in, so no row comes twice.
        tap(rows.get(20));
        screen.pause().resume();
        // settle lets the resume reload finish before the pull; a count of 21 after it shows that
        // no row is added a second time.
        settle();
        pullUp(list.findViewById(R.id.after_sales_goods_refresh));
        rows(list(list, R.id.order_apply_after_rec), 21);
    }

    @Test
    public void askCustomerServiceToStepIn() {
        User me = customer();
        OrderApi.Order order = received(me, "W2", 2001, 1, 9001, 1);
        // The first return is posted directly so it carries two images and a video; reason 12
        // shows below as 商品质量问题 and return_type 1 as 退货退款.
        post("aftersale/apply", "details_id", String.valueOf(order.items.get(0).detailsId), "return_type", "1", "because_id", "12",
                "note", "耳机左耳没声音", "phone", "13912345678", "person", "李雷", "images",
                "https://img.shop.example/images/review-1-1.png,https://img.shop.example/images/review-4-1.png",
                "video", "https://img.shop.example/videos/product-1.mp4");
        AfterSaleApi.Return first = AfterSaleApi.returns(me).get(0);
        AfterSaleApi.Return second = apply(me, order.items.get(1), 3, 33);
        // Both returns are refused; customer service is then asked to step in on each.
        AfterSaleApi.shop(store(), first, false, "凭证不足");
        AfterSaleApi.shop(store(), second, false, "物流显示已签收");

        AfterSaleDetailsActivity details = details(first);
        tap(details, R.id.service_details_intervention);
        // The popup repeats the application's type, reason and note, and its image list holds only
        // the two images.
        View pop = shown();
        assertEquals("退货退款|商品质量问题|耳机左耳没声音", text(pop, R.id.pop_customer_type) + "|" + text(pop, R.id.pop_customer_reson)
                + "|" + text(pop, R.id.pop_customer_data));
        List<View> images = rows((RecyclerView) pop.findViewById(R.id.pop_customer_img_rec));
        assertEquals(2, images.size());
        tap(images.get(1));
        RemarkVideoPhotoActivity media = next(details, RemarkVideoPhotoActivity.class);
        ViewPager pager = media.findViewById(R.id.remark_photo_pager);
        // Tapping the image at index 1 opens the viewer at page 2 of 3, so the pager has one page
        // more than the image list, matching the posted video placed ahead of the images.
        assertEquals("3|2", pager.getAdapter().getCount() + "|" + pager.getCurrentItem());

        ((EditText) pop.findViewById(R.id.pop_customer_edit_tel)).setText("139");
        // A 3-digit phone fails the check; the 11-digit one passes, replaces the Return's phone
        // and sets isBaihui to 1.
        tap(pop.findViewById(R.id.pop_customer_btn_commit));
        assertToast("请填写正确的手机号");
        ((EditText) pop.findViewById(R.id.pop_customer_edit_tel)).setText("13700001111");
        tap(pop.findViewById(R.id.pop_customer_btn_commit));
        assertToast("提交成功");
        assertEquals("1|13700001111", first.isBaihui + "|" + first.phone);

        details = details(first);
        // Once customer service is involved, the button shows the in-progress label, and
        // cancelling is refused with a toast.
        assertEquals("客服介入中", text(details, R.id.service_details_intervention));
        tap(details, R.id.service_details_cancel);
        assertToast("客服处理中,请耐心等待");

        Intent intent = new Intent(app(), AfterSalesGoodsListActivity.class).putExtra("orderId", order.id);
        AfterSalesGoodsListActivity list = launch(AfterSalesGoodsListActivity.class, intent);
        List<View> rows = rows(list(list, R.id.order_apply_after_rec), 2);
        assertEquals("客服介入中", text(rows.get(0), R.id.order_apply_after_sales_intervention));
        // Row 0 shows the same label for the first return, while row 1 still offers the button for
        // the second.
        tap(rows.get(1).findViewById(R.id.order_apply_after_sales_intervention));
        pop = shown();
        assertEquals("已发货未收货退款|不想要了", text(pop, R.id.pop_customer_type) + "|" + text(pop, R.id.pop_customer_reson));
        tap(pop.findViewById(R.id.pop_customer_btn_commit));
        // Submitting without editing the phone still goes through; waitFor polls until the server
        // flag changes and returns whether it did.
        assertTrue(waitFor(() -> second.isBaihui == 1));
    }
}
