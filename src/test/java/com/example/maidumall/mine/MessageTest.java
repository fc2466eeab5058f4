/*
 * Drives the message centre end to end. It seeds notices of kinds 1, 2 and 3 for a signed-in user,
 * opens the third bottom tab and checks the summary rows and the server's unread count. It then
 * opens each kind's details screen and follows its rows to the red-bag or after-sale screens.
 * Further tests cover an empty kind, a signed-out user, and push broadcasts turned into system
 * notifications.
 */
package com.example.maidumall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSaleDetailsActivity;
import com.example.maidumall.pushMessage.controller.MessageDetailsActivity;
import com.example.maidumall.redBag.controller.RedBagDetailsActivity;
import com.example.shopserver.NoticeApi;
import com.example.shopserver.User;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The message centre tab, the three notice lists, the push receiver. */
public class MessageTest extends MineScreenTest {

    /**
     * Builds a notice from alternating key and value arguments, so notice("money", "12.50") gives
     * one entry; keys must be Strings, and an odd count makes pairs[i + 1] throw.
     */
    private static Map<String, Object> notice(Object... pairs) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put((String) pairs[i], pairs[i + 1]);
        }
        return fields;
    }

    /**
     * Taps the summary row, which starts the details screen for that row's kind, then opens that
     * started screen and waits for its replies.
     */
    private static MessageDetailsActivity openKind(MainActivity main, RecyclerView kinds, int position) {
        tap(row(kinds, position));
        return openNext(main, MessageDetailsActivity.class);
    }

    @Test
    public void listsNoticesByKindAndReadsThem() {
        User user = signedInUser();
        // Two account notices; the summary row shows the later one, 20.00, with a count of 2.
        NoticeApi.add(user, 1, notice("money", "12.50"));
        NoticeApi.add(user, 1, notice("money", "20.00"));
        NoticeApi.add(user, 2, notice("short_describes", "好友领取了您的红包", "describes", "李雷领取了您分享的红包",
                "redbag_group_code", "G00001"));
        NoticeApi.add(user, 3, notice("short_describes", "退款成功", "describes", "退款已原路退回",
                "code_number", 57, "image", "https://img.shop.example/images/product-1.png"));
        MainActivity main = open(MainActivity.class);
        EasyNavigationBar tabs = main.findViewById(R.id.easy_bars);
        // Index 2 of the bottom bar is the message centre; tap waits until the summary list has
        // loaded.
        tap(tabs.getTabList().get(2));
        RecyclerView kinds = main.findViewById(R.id.message_center_rec);
        assertEquals(3, kinds.getAdapter().getItemCount());
        assertEquals("账户通知", text(row(kinds, 0), R.id.item_message_center_title));
        assertEquals("恭喜! 您的奖金总计20.00元", text(row(kinds, 0), R.id.item_message_center_data));
        assertEquals("2", text(row(kinds, 0), R.id.item_message_center_num));
        assertEquals("李雷领取了您分享的红包", text(row(kinds, 1), R.id.item_message_center_data));
        // Four notices are seeded and none has been read, so the count is 4.
        assertEquals(4, post("notices/news_num").getJSONObject("data").getIntValue("count"));

        // Account notices, newest first; now read.
        MessageDetailsActivity account = openKind(main, kinds, 0);
        assertEquals("账户通知", text(account, R.id.message_details_title));
        RecyclerView rows = account.findViewById(R.id.message_details_rec);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("恭喜! 您的奖金总计12.50元", text(row(rows, 1), R.id.message_account_data));
        // Opening the account kind marked its two notices read: 4 - 2 = 2 unread.
        assertEquals(2, post("notices/news_num").getJSONObject("data").getIntValue("count"));

        // Red-bag notices open their red-bag group.
        MessageDetailsActivity redBags = openKind(main, kinds, 1);
        rows = redBags.findViewById(R.id.message_details_rec);
        tap(row(rows, 0));
        // Pops the intent the row tap started; the seeded redbag_group_code arrives as the
        // AllRedBags extra.
        Intent group = shadowOf(redBags).getNextStartedActivity();
        assertEquals(RedBagDetailsActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("G00001", group.getStringExtra("AllRedBags"));

        // After-sale notices open their service order.
        MessageDetailsActivity afterSale = openKind(main, kinds, 2);
        rows = afterSale.findViewById(R.id.message_details_rec);
        assertEquals("退款成功", text(row(rows, 0), R.id.after_sales_message_state));
        assertEquals("您的售后服务单 57", text(row(rows, 0), R.id.after_sales_message_order));
        tap(row(rows, 0));
        Intent service = shadowOf(afterSale).getNextStartedActivity();
        assertEquals(AfterSaleDetailsActivity.class.getName(), service.getComponent().getClassName());
        // code_number 57 arrives as the int extra returnId; the default 0 would mean it was
        // missing.
        assertEquals(57, service.getIntExtra("returnId", 0));
        // All three kinds have now been opened, so every notice is read and the count falls to 0.
        assertEquals(0, post("notices/news_num").getJSONObject("data").getIntValue("count"));

        // No kind given: nothing to show.
        MessageDetailsActivity none = open(MessageDetailsActivity.class);
        assertEquals("获取消息失败，请重试", toast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void showsAnEmptyKind() {
        signIn();
        // Kind 3 with no notices seeded shows the blank view and its after-sale text instead of
        // rows.
        MessageDetailsActivity afterSale = open(MessageDetailsActivity.class,
                new Intent(app(), MessageDetailsActivity.class).putExtra("MessageType", 3));
        assertEquals(View.VISIBLE, afterSale.findViewById(R.id.message_details_blank).getVisibility());
        assertEquals("～您暂时没有售后信息", text(afterSale, R.id.message_details_blank_data));
    }

    @Test
    public void aSignedOutUserOpensAKind() {
        MessageDetailsActivity redBags = open(MessageDetailsActivity.class,
                new Intent(app(), MessageDetailsActivity.class).putExtra("MessageType", 2));
        assertEquals("红包动态", text(redBags, R.id.message_details_title));
        assertEquals(0, ((RecyclerView) redBags.findViewById(R.id.message_details_rec)).getAdapter().getItemCount());
    }

    @Test
    public void showsPushedMessages() {
        for (String title : new String[]{"红包到账", "售后进度更新"}) {
            // Each message is JSON with display_type notification and a title; the receiver posts
            // one notification per message.
            app().sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE").setPackage(app().getPackageName())
                    .putExtra("message", "{\"display_type\":\"notification\",\"body\":{\"title\":\"" + title
                            + "\",\"text\":\"点击查看详情\"}}"));
        }
        // A registration-feedback broadcast follows; the count of 2 below shows that it posts
        // nothing.
        app().sendBroadcast(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK").setPackage(app().getPackageName()));
        settle();
        List<Notification> shown = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, shown.size());
        // The second title sits at index 1, and the first notification opens the app with an
        // ACTION_MAIN intent.
        assertEquals("售后进度更新", shadowOf(shown.get(1)).getContentTitle());
        assertEquals(Intent.ACTION_MAIN, shadowOf(shown.get(0).contentIntent).getSavedIntent().getAction());
    }
}
