/*
 * Exercises the cart tab of MainActivity: listing and ticking rows, quantities, edit mode, spec
 * changes, the hot-goods list and its pages, the shortcut buttons, and adding to the cart from a
 * product page. Rows come newest first, both on screen and in the server's CartApi.Cart rows, so
 * index 0 is the sku added last and on-screen indexes match the server's. Tests that lower a sku's
 * stock keep the previous value returned by put and restore it in finally, so the stock is put
 * back even when an assertion fails. Most steps fetch the rows again after an action instead of
 * reusing views they read before.
 */
package com.example.maidumall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.goods.controller.CollectedListActivity;
import com.example.maidumall.goods.controller.FlashSaleListActivity;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.login.controller.LoginActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.order.Shopping;
import com.example.maidumall.order.controller.SubmitOrderActivity;
import com.example.shopserver.CartApi;
import com.example.shopserver.GoodsApi;
import com.example.shopserver.User;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

/** The cart tab; adding to it from a product page. */
public class CartTest extends Shopping {

    private static List<View> cartRows(MainActivity main) {
        // Reads the cart rows as they are at the time of the call, so callers fetch them again
        // after each change.
        return rows(list(main, R.id.shop_rec_goods));
    }

    private static void tick(View row) {
        // Clicks the row's check box, then settles so the total and the checkout count are updated
        // before the caller reads them.
        row.findViewById(R.id.item_shop_btn_check).performClick();
        settle();
    }

    @Test
    public void viewSelectAndCheckOut() {
        User me = shopper();
        addToCart(1001, 2);
        addToCart(3002, 1);
        addToCart(1003, 2);
        MainActivity main = tab(3);
        List<View> rows = cartRows(main);
        assertEquals(3, rows.size());
        // Row 0 is the sku added last; its red-bag amount of 399.80 is a tenth of 2 × 1999.00, as
        // 29.80 is of 2 × 149.00 further down, and the cooker row shows none.
        assertEquals("星河手机 X1|月光白,128G|可抢金额 ¥399.80|¥1999.00|-|2|+", texts(rows.get(0)));
        assertEquals("暖居智能电饭煲|4L|¥349.00|-|1|+", texts(rows.get(1)));

        // Checking out with nothing ticked is refused with a toast.
        tap(main, R.id.shop_btn_commit);
        assertEquals("请选择要结算的商品", toast());
        tick(rows.get(1));
        tick(rows.get(2));
        // Rows 1 and 2 are ticked: 349.00 + 2 × 1999.00 = 4347.00, and the button counts 2.
        assertEquals("4347.00", text(main, R.id.shop_tv_price));
        assertEquals("去结算(2)", text(main, R.id.shop_btn_commit));

        // Only one 月光白 phone is left: that row shows the no-stock tip and blocks checking out.
        Object stock = sku(1003).put("stock", 1);
        try {
            // The tab is reopened so the lowered stock is loaded; 1 in stock against the row's 2
            // shows the tip.
            main = tab(3);
            rows = cartRows(main);
            assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.item_shop_goods_tip).getVisibility());
            // Tapping the bottom bar ticks the remaining row too, so the button counts 3.
            tap(main, R.id.shop_line_bottom);
            assertEquals("去结算(3)", text(main, R.id.shop_btn_commit));
            // With the short row ticked, checkout is refused; unticking it leaves the two rows
            // that have stock.
            tap(main, R.id.shop_btn_commit);
            assertEquals("当前商品库存不足", toast());
            tick(cartRows(main).get(0));
        } finally {
            // Puts back the stock value that put returned, even when an assertion above fails.
            sku(1003).put("stock", stock);
        }
        tap(main, R.id.shop_btn_commit);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("shopCar", intent.getStringExtra("tag"));
        List<CartApi.Row> cart = me.area(CartApi.Cart.class).rows;
        // Checkout starts the order form with tag shopCar and the ticked rows' cart ids joined by
        // a comma inside a JSON object; server rows 1 and 2 are the rows ticked on screen, as both
        // lists share one order.
        assertEquals("{\"cart_id\":\"" + cart.get(1).id + "," + cart.get(2).id + "\"}", intent.getStringExtra("cart_id"));
    }

    @Test
    public void changeQuantities() {
        User me = shopper();
        addToCart(2001, 1);
        addToCart(4001, 3);
        MainActivity main = tab(3);
        View nuts = cartRows(main).get(0);
        // Row 0 is the sku added last, with 3; + makes it 4 and two − taps bring it to 2, which
        // the server keeps as row 0 further down.
        click(nuts.findViewById(R.id.item_shop_jia));
        assertEquals("4", text(cartRows(main).get(0), R.id.item_shop_num));
        click(cartRows(main).get(0).findViewById(R.id.item_shop_jian));
        click(cartRows(main).get(0).findViewById(R.id.item_shop_jian));
        assertEquals("2", text(cartRows(main).get(0), R.id.item_shop_num));

        // The earphones are at 1: "−" is refused and the row stays at 1.
        click(cartRows(main).get(1).findViewById(R.id.item_shop_jian));
        assertEquals("1", text(cartRows(main).get(1), R.id.item_shop_num));

        EditText num = cartRows(main).get(1).findViewById(R.id.item_shop_num);
        num.setText("60");
        // The typed value is checked on the Done action: 60 is over the stock of 50, so the toast
        // names the cap and the field goes back to 1 instead of taking 50.
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("库存不足，最多可购买50件", toast());
        assertEquals("1", text(cartRows(main).get(1), R.id.item_shop_num));
        num = cartRows(main).get(1).findViewById(R.id.item_shop_num);
        num.setText("12");
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("12", text(cartRows(main).get(1), R.id.item_shop_num));
        // 12 is within stock, so it stays on screen and on the server.
        assertEquals(12, me.area(CartApi.Cart.class).rows.get(1).num);
        assertEquals(2, me.area(CartApi.Cart.class).rows.get(0).num);
        // The total of a ticked row counts the typed quantity.
        tick(cartRows(main).get(1));
        // Only row 1 is ticked: 12 × 199.00 = 2388.00.
        assertEquals("2388.00", text(main, R.id.shop_tv_price));
    }

    @Test
    public void editDeleteAndMoveToFavourites() {
        User me = shopper();
        addToCart(5001, 1);
        addToCart(6001, 2);
        addToCart(2002, 1);
        MainActivity main = tab(3);
        // Edit mode changes the button to 完成, shows the complete bar and hides the edit bar.
        tap(main, R.id.shop_btn_edit);
        assertEquals("完成", text(main, R.id.shop_btn_edit));
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop_lin_complete).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shop_lin_edit).getVisibility());

        tick(cartRows(main).get(0));
        // Deleting the ticked newest row removes it both on screen and on the server.
        tap(main, R.id.shop_btn_delete);
        assertEquals(2, cartRows(main).size());
        assertEquals(2, me.area(CartApi.Cart.class).rows.size());

        // A long press opens a popup whose left button moves that row to the favourites.
        cartRows(main).get(0).performLongClick();
        View popup = popup();
        assertEquals("移入收藏", text(popup, R.id.delete_pop_left));
        click(popup.findViewById(R.id.delete_pop_left));
        // The moved row leaves the cart, so the shoe row is now first, and the product is in the
        // user's favourites.
        assertEquals("跑客轻弹跑步鞋", text(cartRows(main).get(0), R.id.item_shop_goods_name));
        assertTrue(GoodsApi.favourites(me).contains(6));

        tick(cartRows(main).get(0));
        tap(main, R.id.shop_btn_favorite);
        // Moving the last row with the bottom button empties the cart and brings up the empty
        // view; tapping the edit button again leaves edit mode.
        assertEquals(0, me.area(CartApi.Cart.class).rows.size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop_lin_empty).getVisibility());
        tap(main, R.id.shop_btn_edit);
        assertEquals("编辑", text(main, R.id.shop_btn_edit));
    }

    @Test
    public void deletingARowThatLacksStockLetsTheRestCheckOut() {
        shopper();
        addToCart(2002, 1);
        addToCart(5001, 1);
        MainActivity main;
        // Zeroes the stock of the sku added last, which is row 0, and puts it back in finally once
        // the delete is done.
        Object stock = sku(5001).put("stock", 0);
        try {
            main = tab(3);
            tap(main, R.id.shop_btn_edit);
            // In edit mode the row without stock can still be ticked and deleted.
            tick(cartRows(main).get(0));
            tap(main, R.id.shop_btn_delete);
        } finally {
            sku(5001).put("stock", stock);
        }
        tap(main, R.id.shop_btn_edit);
        tick(cartRows(main).get(0));
        // Out of edit mode, the remaining row checks out to the order form.
        tap(main, R.id.shop_btn_commit);
        assertEquals(SubmitOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hotGoodsPagesAndProductPage() {
        shopper();
        MainActivity main = tab(3);
        RecyclerView hot = list(main, R.id.shop_rec_hot);
        // The hot list loads 6 cards per page: a pull up gives 12, a pull down goes back to 6, and
        // two more pulls reach all 14, so the last page holds 2.
        assertEquals(6, hot.getAdapter().getItemCount());
        SmartRefreshLayout refresh = main.findViewById(R.id.shop_refreshLayout);
        pull(refresh, false);
        assertEquals(12, hot.getAdapter().getItemCount());
        pull(refresh, true);
        assertEquals(6, hot.getAdapter().getItemCount());
        pull(refresh, false);
        pull(refresh, false);
        assertEquals(14, hot.getAdapter().getItemCount());
        // 9 of the 14 products have a red bag: their cards show the money to win.
        int red = 0;
        for (View card : rows(hot)) {
            red += card.findViewById(R.id.shop_car_hot_red).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(9, red);
        // A pull past the last page adds nothing.
        pull(refresh, false);
        assertEquals(14, hot.getAdapter().getItemCount());
        // Past the last page, a pull down still reloads the cart and page 1 of the hot list.
        addToCart(1001, 1);
        pull(refresh, true);
        assertEquals(6, hot.getAdapter().getItemCount());
        assertEquals(1, cartRows(main).size());
        // After the reset, paging starts again with page 2.
        pull(refresh, false);
        assertEquals(12, hot.getAdapter().getItemCount());
        View first = rows(hot).get(0);
        String name = text(first, R.id.item_shop_hot_name);
        tap(first);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The card opens the product page with shopCode and extendId; posting those to
        // goods/details returns the product whose name the card showed.
        assertEquals(name, post("goods/details", "shopcode", intent.getStringExtra("shopCode"),
                "extendid", String.valueOf(intent.getIntExtra("extendId", 0))).getJSONObject("data").getJSONObject("product").getString("name"));
    }

    @Test
    public void changeTheSpecOfARow() {
        shopper();
        addToCart(1001, 10);
        MainActivity main = tab(3);
        tap(cartRows(main).get(0).findViewById(R.id.item_shop_goods_type));
        View pop = popup();
        RecyclerView groups = pop.findViewById(R.id.sku_rec);
        // The spec popup starts on the row's current spec, with its OK button showing.
        assertEquals("已选：曜石黑,128G", text(pop, R.id.sku_tv_check));
        assertEquals(View.VISIBLE, pop.findViewById(R.id.sku_ok_btn).getVisibility());
        // The second label of the first spec group selects the other colour.
        tap(rows(rows(groups).get(0).findViewById(R.id.label_rec)).get(1));
        assertEquals("已选：月光白,128G", text(pop, R.id.sku_tv_check));
        tap(pop.findViewById(R.id.sku_ok_btn));
        View row = cartRows(main).get(0);
        // OK changes the row's spec and keeps its quantity of 10.
        assertEquals("月光白,128G", text(row, R.id.item_shop_goods_type));
        assertEquals("10", text(row, R.id.item_shop_num));
        // The 月光白 phone has fewer than 10 in stock: the row says so.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_shop_goods_tip).getVisibility());
    }

    @Test
    public void addFromTheProductPage() {
        shopper();
        GoodsDetailsActivity page = launch(GoodsDetailsActivity.class,
                new Intent(app(), GoodsDetailsActivity.class).putExtra("shopCode", "P10009").putExtra("extendId", 9001));
        tap(page, R.id.details_btn_car);
        View pop = popup();
        // The second label of the first group selects the 20000mAh option.
        tap(rows(rows((RecyclerView) pop.findViewById(R.id.sku_rec)).get(0).findViewById(R.id.label_rec)).get(1));
        assertEquals("已选：20000mAh", text(pop, R.id.sku_tv_check));
        ((EditText) pop.findViewById(R.id.sku_num)).setText("45");
        // 45 is over the 40 in stock and is refused; 2 is then added.
        tap(pop.findViewById(R.id.sku_btn_car));
        assertEquals("库存不足，最多可购买40件", toast());
        ((EditText) pop.findViewById(R.id.sku_num)).setText("2");
        tap(pop.findViewById(R.id.sku_btn_car));
        assertEquals("加入购物车成功", toast());

        MainActivity main = tab(3);
        // The new row shows ¥149.00 × 2 with a red-bag amount of 29.80.
        assertEquals("星河充电宝|20000mAh|可抢金额 ¥29.80|¥149.00|-|2|+", texts(cartRows(main).get(0)));
    }

    @Test
    public void shortcutsAndProductPage() {
        shopper();
        MainActivity main = tab(3);
        // With the cart empty, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop_lin_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shop_rec_goods).getVisibility());
        // Signed in, the collect shortcut opens the favourites list.
        tap(main, R.id.shop_btn_collect);
        assertEquals(CollectedListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Signed out (退出登录 clears the stored values), 收藏 asks for a sign-in first.
        SPUtils.clear(app());
        tap(main, R.id.shop_btn_collect);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The flash-sale shortcut opens its list even when signed out.
        tap(main, R.id.shop_btn_seckill);
        assertEquals(FlashSaleListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Signs in again before filling the cart.
        shopper();
        addToCart(3001, 1);
        addToCart(4002, 1);
        main = tab(3);
        // Row 1 is the older sku, 3001, which opens the product page with code P10003.
        click(cartRows(main).get(1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("P10003", intent.getStringExtra("shopCode"));
    }
}
