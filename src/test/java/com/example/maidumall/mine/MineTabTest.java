/*
 * Drives the mine tab, at index 4 of the main bottom bar, for a shopper with seeded orders,
 * favourites, a bonus, a voucher and browsing history. It checks the header, the wallet figures,
 * the order shortcut badges and where each shortcut leads. After an order is paid on the server
 * side, a refresh moves one badge count on to the next shortcut. Logging out must clear the token
 * and the local history. Separate tests leave the app while the tab loads and check the signed-out
 * tab, where each entry tried leads to LoginActivity.
 */
package com.example.maidumall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSalesGoodsListActivity;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.daoManager.LookHistoryDaoUtil;
import com.example.maidumall.goods.model.LookHistoryModel;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.order.controller.OrderListActivity;
import com.example.maidumall.redBag.controller.RedBagListActivity;
import com.example.maidumall.redbag.RedBags;
import com.example.maidumall.remark.controller.EvaluationCenterActivity;
import com.example.shopserver.MineApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The mine tab: the overview with its counts and refresh, the order shortcuts, log out, and the signed-out state. */
public class MineTabTest extends RedBags {

    /** The count badge of an order shortcut ("" when hidden). */
    private static String badge(EasyNavigationBar bar, int tab) {
        // Reads the badge as the second child of the tab's first child group, so any change to the
        // navigation bar's item layout breaks this lookup.
        TextView badge = (TextView) ((ViewGroup) ((ViewGroup) bar.getTabList().get(tab)).getChildAt(0)).getChildAt(1);
        // A hidden badge reads as "", so a shortcut with no count shows as an empty segment in the
        // joined assertions.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /**
     * Pops the next started intent and fails unless it targets type; each call uses up one intent,
     * so calls must follow the taps in order.
     */
    private static Intent started(MainActivity main, Class<?> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void overviewCountsRefreshShortcutsAndLogOut() {
        User user = shopper();
        // Seeded state: 4001 and 4002 are unpaid, 9001 is paid, and 6001 is received and flagged
        // for return.
        OrderApi.Order toPay = OrderApi.create(store(), user, 4001, 1);
        OrderApi.create(store(), user, 4002, 2);
        paid(user, 9001, 1);
        OrderApi.Order toReview = paid(user, 6001, 1);
        OrderApi.ship(store(), toReview);
        OrderApi.receive(store(), toReview);
        // The return flag gives the fourth shortcut, after-sale, its count of 1.
        toReview.isReturn = 1;
        post("goods/set_collection", "product_id", "4", "type", "1");
        post("goods/set_collection", "product_id", "9", "type", "1");
        MineApi.bonus(user, 2, "12.50", null);
        MineApi.voucher(user, 4, "30.00", null);
        LookHistoryDaoUtil history = new LookHistoryDaoUtil();
        // Two local browsing records make the look count 2; logging out must empty this table.
        history.insertLookHistoryData(new LookHistoryModel(null, 4, 4001, "SC4", "坚果", "89.00", "", 3, "26.70"));
        history.insertLookHistoryData(new LookHistoryModel(null, 9, 9001, "SC9", "充电宝", "99.00", "", 2, "19.80"));

        MainActivity main = launch(MainActivity.class);
        tap(((EasyNavigationBar) main.findViewById(R.id.easy_bars)).getTabList().get(4));
        String phone = user.phone();
        // The default name is 用户 followed by the phone's characters from index 7 on.
        assertEquals("用户" + phone.substring(7), text(main, R.id.mine_user_name));
        assertEquals("账号:" + phone, text(main, R.id.mine_user_id));
        assertEquals("¥12.50", text(main, R.id.tv_mine_balance));
        assertEquals("¥30.00", text(main, R.id.tv_mine_ticket));
        assertEquals("0张", text(main, R.id.tv_mine_bank_card));
        assertEquals("2", text(main, R.id.mine_like_num));
        assertEquals("2", text(main, R.id.mine_look_num));
        assertEquals("0", text(main, R.id.mine_red_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_real_name).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_login).getVisibility());
        EasyNavigationBar bar = main.findViewById(R.id.mine_easy_bars);
        // Worked through: 2 unpaid orders, 1 paid awaiting shipping, 1 to review, 1 in after-sale,
        // and no badge on the all-orders shortcut.
        assertEquals("2|1|1|1|", badge(bar, 0) + "|" + badge(bar, 1) + "|" + badge(bar, 2) + "|" + badge(bar, 3) + "|" + badge(bar, 4));
        assertEquals("待评价", ((TextView) ((ViewGroup) bar.getTabList().get(2)).getChildAt(1)).getText().toString());

        // The first order is paid elsewhere; pulling the page down shows it.
        OrderApi.pay(store(), toPay, "U2");
        // Once 4001 is paid, the pull reloads the counts: to-pay drops from 2 to 1 and the next
        // shortcut rises from 1 to 2.
        pull(main.findViewById(R.id.mine_refresh), true);
        assertEquals("1|2", badge(bar, 0) + "|" + badge(bar, 1));

        // Discards any intent already queued, so started() below sees only what each shortcut tap
        // starts.
        shadowOf(main).getNextStartedActivity();
        tap(bar.getTabList().get(0));
        // Shortcuts 0 and 1 open the order list on pages 1 and 2; shortcut 4 opens it with no page
        // extra.
        assertEquals(1, started(main, OrderListActivity.class).getIntExtra("page", 0));
        tap(bar.getTabList().get(1));
        assertEquals(2, started(main, OrderListActivity.class).getIntExtra("page", 0));
        tap(bar.getTabList().get(2));
        started(main, EvaluationCenterActivity.class);
        tap(bar.getTabList().get(3));
        started(main, AfterSalesGoodsListActivity.class);
        tap(bar.getTabList().get(4));
        assertTrue(!started(main, OrderListActivity.class).hasExtra("page"));
        tap(main, R.id.lin_red);
        started(main, RedBagListActivity.class);
        tap(main, R.id.lin_pay);
        assertEquals("此功能暂未开放", toast());

        tap(main, R.id.mine_btn_logout);
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(SPUtils.getValue(app(), "token", String.class));
        assertEquals(0, history.queryAllLookHistoryData().size());
    }

    @Test
    public void leavingBeforeTheOverviewAnswers() {
        shopper();
        // setup() runs the activity up to resumed and settle() lets the first loads finish; the
        // switch to tab 4 then starts the mine requests.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((EasyNavigationBar) controller.get().findViewById(R.id.easy_bars)).getViewPager().setCurrentItem(4);
        controller.pause().stop().destroy();          // the app is left while the mine tab loads
        // The late reply arrives after destroy; with no assertions, the test passes as long as
        // handling it throws nothing.
        settle();
    }

    @Test
    public void signedOutTheTabIsGreyAndEveryEntryAsksToSignIn() {
        MainActivity main = launch(MainActivity.class);
        tap(((EasyNavigationBar) main.findViewById(R.id.easy_bars)).getTabList().get(4));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_user_name).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_btn_logout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_business).getVisibility());
        EasyNavigationBar bar = main.findViewById(R.id.mine_easy_bars);
        assertEquals("", badge(bar, 0));

        // The login prompt, an order shortcut and the balance entry each open LoginActivity
        // instead of their own screens.
        tap(main, R.id.mine_login);
        started(main, LoginActivity.class);
        tap(bar.getTabList().get(1));
        started(main, LoginActivity.class);
        tap(main, R.id.mine_balance);
        started(main, LoginActivity.class);
    }
}
