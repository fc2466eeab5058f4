/*
 * Exercises the flash-sale list reached from the home screen and the flash-sale product page
 * opened with a session id and a product code. The list test reads session states and goods rows
 * and loads a second page with pull. It uses press on the details buttons, then switches session
 * and opens an upcoming item's ordinary product page. The page test checks prices and the chosen
 * spec and lets the main looper run two seconds to see the countdown change. It then buys through
 * the spec popup, checking the extras given to SubmitOrderActivity, and tries a colour outside the
 * session.
 */
package com.example.maidumall.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.goods.controller.FlashSaleDetailsActivity;
import com.example.maidumall.goods.controller.FlashSaleListActivity;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.order.controller.SubmitOrderActivity;

import org.junit.Test;

import java.time.Duration;

/** Flash-sale sessions and their goods, opening an item, and the flash-sale product page. */
public class FlashSaleTest extends CatalogueTest {

    @Test
    public void sessionsShowTheirGoodsAndOpenThem() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.home_line_flash_sale);
        FlashSaleListActivity sale = next(main, FlashSaleListActivity.class);
        RecyclerView sessions = sale.findViewById(R.id.flash_sale_label_rec);
        RecyclerView goods = sale.findViewById(R.id.flash_sale_goods_rec);
        // Session states are compared in list order: one ended, one running, then two upcoming.
        assertEquals(asList("已经结束", "抢购中", "即将开始", "即将开始"), texts(sessions, R.id.item_flash_sale_state));
        // The first page holds six goods; pulling up at the end adds a seventh.
        assertEquals(6, goods.getAdapter().getItemCount());
        View first = row(goods, 0);
        assertEquals("星河手机 X1", ((TextView) first.findViewById(R.id.flash_sale_goods_name)).getText().toString());
        assertEquals("¥1799.00", ((TextView) first.findViewById(R.id.flash_sale_goods_seckill_price)).getText().toString());
        // Each row shows its own progress text, 75% on row 0 and 40% on row 5.
        assertEquals("75%", ((TextView) first.findViewById(R.id.flash_sale_goods_btn_progressbar_text)).getText().toString());
        View note = row(goods, 5);
        assertEquals("40%", ((TextView) note.findViewById(R.id.flash_sale_goods_btn_progressbar_text)).getText().toString());
        pull(sale.findViewById(R.id.flash_sale_refresh), false);
        assertEquals(7, goods.getAdapter().getItemCount());

        View soldOut = row(goods, 4);
        assertEquals("已抢完", ((TextView) soldOut.findViewById(R.id.flash_sale_goods_btn_text)).getText().toString());
        // press sends a real down and up to the sold-out button; a null next activity shows the
        // press opened nothing.
        press(soldOut.findViewById(R.id.flash_sale_btn_details));
        assertNull(shadowOf(sale).getNextStartedActivity());
        press(row(goods, 0).findViewById(R.id.flash_sale_btn_details));
        // getNextStartedActivity removes the intent it returns, so the null check above cannot be
        // satisfied by this later start.
        Intent intent = shadowOf(sale).getNextStartedActivity();
        assertEquals(FlashSaleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 opens the flash-sale page with session id 2 and its product code, the same two
        // extras the page test below builds by hand.
        assertEquals(2, intent.getIntExtra("screeningsId", 0));
        assertEquals("P10001", intent.getStringExtra("shopCode"));

        // Choosing session row 2 replaces the goods with that session's two items.
        tap(row(sessions, 2));
        assertEquals(asList("星河蓝牙耳机 Air", "花语保湿面霜"), texts(goods, R.id.flash_sale_goods_name));
        View upcoming = row(goods, 0);
        // An upcoming item has no buy-details button, leaving only the product-page button, which
        // opens GoodsDetailsActivity with extendId 2002.
        assertEquals(View.GONE, upcoming.findViewById(R.id.flash_sale_btn_details).getVisibility());
        tap(upcoming.findViewById(R.id.flash_sale_btn_goods_details));
        intent = shadowOf(sale).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2002, intent.getIntExtra("extendId", 0));
    }

    @Test
    public void flashSalePageCountsDownAndBuysOnlyTheSessionSpec() {
        signIn();
        Intent intent = new Intent(app(), FlashSaleDetailsActivity.class).putExtra("screeningsId", 2).putExtra("shopCode", "P10010");
        FlashSaleDetailsActivity page = launch(FlashSaleDetailsActivity.class, intent);
        // The flash price 1099 is shown beside the 1299 total, with the sold count and the default
        // spec and quantity.
        assertEquals("¥1099.00", text(page, R.id.flash_sale_details_price));
        assertEquals("¥1299.00", text(page, R.id.flash_sale_details_real_total));
        assertEquals("已抢4件", text(page, R.id.flash_sale_details_sale_num));
        assertEquals("雾蓝,128G，1件", text(page, R.id.flash_sale_details_tv_attr));
        // The three countdown fields are joined into one string; it must not be all zeros and must
        // change after two seconds of main-looper time.
        String time = text(page, R.id.flash_sale_time_hour) + text(page, R.id.flash_sale_time_minter) + text(page, R.id.flash_sale_time_second);
        assertNotEquals("000000", time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(time, text(page, R.id.flash_sale_time_hour) + text(page, R.id.flash_sale_time_minter) + text(page, R.id.flash_sale_time_second));

        // The pay button opens the spec popup at the flash price with the cart button hidden.
        tap(page, R.id.flash_sale_details_btn_pay);
        View pop = popup().getContentView();
        assertEquals("¥1099.00", ((TextView) pop.findViewById(R.id.sku_price)).getText().toString());
        assertEquals(View.GONE, pop.findViewById(R.id.sku_btn_car).getVisibility());
        tap(pop.findViewById(R.id.sku_btn_pay));
        intent = shadowOf(page).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The order page gets tag details, the session under screenings_id, spelled differently
        // from the screeningsId extra above, spec 10001 and quantity 1.
        assertEquals("details", intent.getStringExtra("tag"));
        assertEquals(2, intent.getIntExtra("screenings_id", 0));
        assertEquals(10001, intent.getIntExtra("extendId", 0));
        assertEquals(1, intent.getIntExtra("goodsNum", 0));

        // Another colour is not in this session: the popup says so and closes.
        tap(page, R.id.flash_sale_details_btn_pay);
        PopupWindow popup = popup();
        // chip is called with 0 and 1 on the spec list, and choosing that option must give the
        // toast below and close the popup.
        tap(ProductPageTest.chip(popup.getContentView().findViewById(R.id.sku_rec), 0, 1));
        assertEquals("获取商品属性失败", toast());
        assertFalse(popup.isShowing());
    }
}
