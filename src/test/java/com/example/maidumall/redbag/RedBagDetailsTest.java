package com.example.maidumall.redbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.R;
import com.example.maidumall.mine.controller.BalanceDetailsActivity;
import com.example.maidumall.mine.controller.BalanceListActivity;
import com.example.maidumall.redBag.controller.RedBagDetailsActivity;
import com.example.maidumall.redBag.controller.RedBagListActivity;
import com.example.maidumall.wxapi.WXEntryActivity;
import com.example.shopserver.OrderApi;
import com.example.shopserver.RedBagApi;
import com.example.shopserver.User;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * One red bag, sharing it to WeChat Moments with WeChat's report, my red bags
 * and the red bag behind a bonus record.
 */
public class RedBagDetailsTest extends RedBags {

    /** The user's paid order(s) draw a red bag, as the popup does; its reply's data {id, code, bounty}. */
    static JSONObject draw(OrderApi.Order... orders) {
        StringBuilder ids = new StringBuilder();
        for (OrderApi.Order order : orders) {
            ids.append(ids.length() == 0 ? "[" : ",").append(order.id);
        }
        return post("redbags/lottery", "order_id", ids + "]").getJSONObject("data");
    }

    /** A user who drew a red bag in the group being drawn from now (another paid order while theirs closed a group). */
    static JSONObject drawInOpenGroup(User user) {
        JSONObject bag;
        JSONObject group;
        do {
            bag = draw(paid(user, 9001, 1));
            group = post("redbags/list", "code", bag.getString("code"), "sort", "1").getJSONObject("data").getJSONObject("group_info");
        } while (group.getIntValue("used_num") == group.getIntValue("num"));
        return bag;
    }

    static Intent details(JSONObject bag) {
        return new Intent(app(), RedBagDetailsActivity.class).putExtra("RedBagCode", bag.getString("code")).putExtra("TurnId", bag.getIntValue("id"));
    }

    @Test
    public void detailsShareWithWeChatsReportMyRedBagsAndTheBonusRecord() {
        User friend = shopper();
        JSONObject friendsBag = drawInOpenGroup(friend);
        User user = shopper();
        RedBagApi.contact(store(), user, "老同学", friend.phone());
        RedBagApi.contact(store(), friend, "小王", user.phone());
        JSONObject bag = draw(paid(user, 4001, 2), paid(user, 14001, 1));

        // Someone else's red bag is not the user's to open.
        RedBagDetailsActivity screen = launch(RedBagDetailsActivity.class, details(friendsBag));
        assertEquals("获取红包详情失败，请重试", toast());
        assertTrue(screen.isFinishing());

        screen = launch(RedBagDetailsActivity.class, details(bag));
        assertEquals("红包号：" + bag.getString("code"), text(screen, R.id.red_details_code));
        assertTrue(text(screen, R.id.red_money_multiple).endsWith("×3倍 = "));
        assertEquals(bag.getString("bounty"), text(screen, R.id.red_details_bounty));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.red_bag_details_share).getVisibility());
        RecyclerView claimants = screen.findViewById(R.id.red_details_rec);
        List<String> names = texts(claimants, R.id.red_user_name);
        String nickname = post("user/get_userinfo").getJSONObject("data").getString("nickname");
        View mine = row(claimants, names.indexOf(nickname));
        View friends = row(claimants, names.indexOf("用户" + friend.phone().substring(7)));
        assertEquals("通讯录：老同学", text(friends, R.id.red_user_label));
        tap(mine);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.red_item_rec).getVisibility());
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.red_item_rec)).getAdapter().getItemCount());

        // Shared to Moments: the best bounty of the group is granted once, the share button goes.
        tap(screen, R.id.red_bag_details_share);
        assertEquals("分享成功", toast());
        assertEquals(View.GONE, screen.findViewById(R.id.red_bag_details_share).getVisibility());
        claimants = screen.findViewById(R.id.red_details_rec);
        mine = row(claimants, texts(claimants, R.id.red_user_name).indexOf(nickname));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.red_user_best).getVisibility());
        int toasts = ShadowToast.shownToastCount();
        tap(screen, R.id.red_details_btn_share);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // WeChat reports the share and its entry closes; the friend who has the user as a contact hears of it.
        int notices = friend.notices.size();
        assertTrue(launch(WXEntryActivity.class, fromWeChat(new SendMessageToWX.Resp())).isFinishing());
        assertEquals(notices + 1, friend.notices.size());
        assertTrue(((Map<?, ?>) friend.notices.get(notices)).get("describes").toString().startsWith("小王在朋友圈分享了红包"));

        JSONObject second = draw(paid(user, 4002, 1));
        tap(screen, R.id.red_details_more);
        RedBagListActivity list = next(screen, RedBagListActivity.class);
        assertEquals("2", text(list, R.id.red_bag_count));
        RecyclerView mylist = list.findViewById(R.id.red_bag_list_rec);
        assertEquals("红包:" + second.getString("code") + "|红包:" + bag.getString("code"), String.join("|", texts(mylist, R.id.red_bag_code)));
        assertEquals(View.VISIBLE, row(mylist, 0).findViewById(R.id.red_circular).getVisibility());
        assertEquals(View.GONE, row(mylist, 1).findViewById(R.id.red_circular).getVisibility());
        tap(row(mylist, 0));
        assertEquals(second.getString("code"), shadowOf(list).getNextStartedActivity().getStringExtra("RedBagCode"));

        // A bonus record of a red bag: its number opens that red bag.
        BalanceListActivity records = launch(BalanceListActivity.class);
        tap(row(records.findViewById(R.id.balance_rec), 1));
        BalanceDetailsActivity record = next(records, BalanceDetailsActivity.class);
        String code = text(record, R.id.transaction_number);
        tap(record, R.id.transaction_number);
        Intent opened = shadowOf(record).getNextStartedActivity();
        assertEquals(code, opened.getStringExtra("RedBagCode"));
        assertEquals(code.equals(bag.getString("code")) ? bag.getIntValue("id") : second.getIntValue("id"), opened.getIntExtra("TurnId", 0));
    }
}
