/*
 * Tests drawing red bags from the popup, RedBagActivity, in two cases: after a two-order payment
 * that reaches the payment result screen, and the new-user red bag opened from home. open taps an
 * envelope in the popup's list and lets time pass until the popup finishes. The tests then read
 * the activity the popup started. The first test also checks the bonus, the red-bag count and the
 * account notice on the server, and the payment result button's text before and after the draw.
 * The second checks that a signed-out tap leads to sign-in and that the new-user bag is given
 * once.
 */
package com.example.maidumall.redbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.pay.controller.PayFinishActivity;
import com.example.maidumall.pay.model.PayQueryBean;
import com.example.maidumall.pushMessage.controller.MessageDetailsActivity;
import com.example.maidumall.redBag.controller.RedBagActivity;
import com.example.maidumall.redBag.controller.RedBagDetailsActivity;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Drawing red bags: after paying two orders, closing and reopening the popup; the new-user red bag. */
public class RedBagDrawTest extends RedBags {

    /** Taps an envelope of the popup and lets it spin (a second a turn) until the popup closes, or for 3 s. */
    private static void open(RedBagActivity popup, int envelope) {
        tap(row(popup.findViewById(R.id.rec_red), envelope));
        // The wait is capped at 15 steps of 200 ms, which is 3 s; checking isFinishing before each
        // step ends it as soon as the popup closes.
        for (int i = 0; i < 15 && !popup.isFinishing(); i++) {
            pass(200);
        }
    }

    @Test
    public void drawAfterPayingCloseAndDrawAgain() {
        User user = shopper();
        OrderApi.Order nuts = OrderApi.create(store(), user, 4001, 1);
        OrderApi.Order earphones = OrderApi.create(store(), user, 14001, 1);
        // JSON array text of both ids; for example, ids 12 and 13 give "[12,13]".
        String ids = "[" + nuts.id + "," + earphones.id + "]";
        // Both orders are paid in one request, so a single trade number covers them for the WeChat
        // query below.
        String tradeNo = post("pay/pay_hf", "order", ids, "is_active", "true", "type", "[\"W2\"]").getJSONObject("data").getString("order_no");
        OrderApi.pay(store(), nuts, "W2");
        OrderApi.pay(store(), earphones, "W2");
        // The cashier's WeChat path: the query says paid, the payment result opens with it.
        PayQueryBean.DataBean result = JSON.parseObject(post("pay/wechat_query", "out_trade_no", tradeNo).getString("data"), PayQueryBean.DataBean.class);
        Intent intent = new Intent(app(), PayFinishActivity.class).putExtra("PayQueryBean", result)
                .putIntegerArrayListExtra("orderIds", new ArrayList<>(Arrays.asList(nuts.id, earphones.id))).putExtra("order_no", tradeNo);
        ActivityController<PayFinishActivity> finishing = Robolectric.buildActivity(PayFinishActivity.class, intent).setup();
        PayFinishActivity finish = finishing.get();
        // settle lets the screen's replies arrive, then 500 ms of main-looper time passes before
        // the popup is expected.
        settle();
        pass(500);
        RedBagActivity popup = next(finish, RedBagActivity.class);
        assertEquals("红包×3倍=奖金", text(popup, R.id.red_text));

        tap(popup, R.id.red_close);
        assertTrue(popup.isFinishing());
        // Pausing and resuming drives the screen's resume path, which refreshes the button:
        // "继续抢红包" while a draw is pending, "返回首页" after it (see the end of this test).
        finishing.pause().resume();
        assertEquals("继续抢红包", text(finish, R.id.pay_btn_home));
        tap(finish, R.id.pay_btn_home);
        popup = next(finish, RedBagActivity.class);

        // The first attempt, with the agreement unchecked, only shows the toast; after red_check
        // is clicked the same envelope draws.
        open(popup, 4);
        assertEquals("请先同意代金券使用协议", toast());
        popup.findViewById(R.id.red_check).performClick();
        open(popup, 4);
        Intent details = shadowOf(popup).getNextStartedActivity();
        assertEquals(RedBagDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(nuts.turnId, details.getIntExtra("TurnId", 0));
        assertEquals(nuts.redbagCode, details.getStringExtra("RedBagCode"));
        // Both orders share one turn, so the single draw covers the whole payment.
        assertEquals(nuts.turnId, earphones.turnId);
        assertTrue(popup.isFinishing());
        // The bounty (up to what was paid) went to the bonus, as the server's profile shows.
        Map<String, Object> info = post("user/get_userinfo").getJSONObject("data");
        assertTrue(Double.parseDouble(info.get("money").toString()) > 0);
        assertEquals(1, info.get("redbag_count"));
        // The payout, settled, is an unread account notice.
        assertEquals(1, post("notices/types").getJSONArray("data").getJSONObject(0).getIntValue("news_num"));
        // MessageType 1 opens the account notices, whose first row quotes the profile's money
        // value.
        MessageDetailsActivity account = launch(MessageDetailsActivity.class, new Intent(app(), MessageDetailsActivity.class).putExtra("MessageType", 1));
        assertEquals("恭喜! 您的奖金总计" + info.get("money") + "元", text(row(account.findViewById(R.id.message_details_rec), 0), R.id.message_account_data));
        finishing.pause().resume();
        assertEquals("返回首页", text(finish, R.id.pay_btn_home));
    }

    @Test
    public void newUserRedBagOnceAndSignInWhenSignedOut() {
        // No shopper() has been signed in yet in this test, so the home screen runs signed out.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        tap(home.get(), R.id.home_red_bag);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(RedBagActivity.class.getName(), intent.getComponent().getClassName());
        home.pause().stop().destroy();
        RedBagActivity popup = launch(RedBagActivity.class, intent);
        // The new-user variant hides the agreement checkbox and shows new_red.
        assertEquals(View.GONE, popup.findViewById(R.id.red_check).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.new_red).getVisibility());
        open(popup, 0);
        // Signed out, opening an envelope leads to the login screen rather than a draw.
        next(popup, LoginActivity.class);

        shopper();
        // The popup is a plain Activity: it sends the token the screen under it set up.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        String[] codes = new String[2];
        // The same intent is launched twice and a different envelope (2, then 3) is opened each
        // time; equal codes show that the second draw hands back the same new-user bag.
        for (int i = 0; i < 2; i++) {
            popup = launch(RedBagActivity.class, intent);
            open(popup, 2 + i);
            codes[i] = shadowOf(popup).getNextStartedActivity().getStringExtra("RedBagCode");
        }
        assertEquals(codes[0], codes[1]);
        // The profile still counts a single red bag after the two openings.
        assertEquals(1, post("user/get_userinfo").getJSONObject("data").getIntValue("redbag_count"));
        // toast() may be null when nothing was shown; either no toast or one without "无法参与"
        // passes.
        assertTrue(toast() == null || !toast().contains("无法参与"));
    }
}
