/*
 * Checks, with Robolectric and a shop server seeded through its Java API, the red-bag centre's
 * three tabs: contacts' red bags, people the user may know, and the user's own red-bag groups,
 * which lead to one group's details. The test makes users, contacts and paid orders, and draws red
 * bags for them. It then opens the home screen, follows its button to the centre, and reads each
 * tab's list through tab. groupOf asks the server for a bag's group code, which both sets up two
 * distinct groups and names the rows the groups tab must show.
 */
package com.example.maidumall.redbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.redBag.controller.RedBagCenterActivity;
import com.example.maidumall.redBag.controller.RedBagDetailsActivity;
import com.example.maidumall.redBag.controller.RedBagListFragment;
import com.example.shopserver.RedBagApi;
import com.example.shopserver.User;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The red-bag centre's tabs: contacts' red bags, people you may know, my red-bag groups and one group. */
public class RedBagCentreTest extends RedBags {

    /** The list of the centre's tab of that type, once the user has chosen the tab. */
    private static RecyclerView tab(RedBagCenterActivity centre, int type) {
        // The tap comes first because the tab's page is looked up only after it has been chosen.
        tap(((TabLayout) centre.findViewById(R.id.red_bag_center_tab)).getTabAt(type).view);
        for (Fragment page : centre.getSupportFragmentManager().getFragments()) {
            // The page is matched on its "type" argument, so the lookup depends on that argument
            // and not on where the page sits in the fragment manager's list.
            if (page instanceof RedBagListFragment && page.getArguments().getInt("type") == type) {
                return page.getView().findViewById(R.id.red_bag_center_rec);
            }
        }
        // Reached when no attached RedBagListFragment carries the requested type after the tap.
        throw new AssertionError("no tab " + type);
    }

    private static String groupOf(JSONObject bag) {
        // Lists the bag's group with sort "1" and takes data.group_info.code; the groups-tab check
        // below reads totals from the same request.
        return post("redbags/list", "code", bag.getString("code"), "sort", "1").getJSONObject("data").getJSONObject("group_info").getString("code");
    }

    @Test
    public void contactsPeopleYouMayKnowAndMyGroups() {
        User friend = shopper();
        RedBagDetailsTest.draw(paid(friend, 4001, 1));
        User hidden = shopper();
        RedBagDetailsTest.draw(paid(hidden, 14001, 1));
        // Sent right after hidden's draw and before the next shopper() call; the contacts tab
        // later lists friend (阿强) but not hidden (老李).
        post("user/contacts_show_order_details");
        User stranger = shopper();
        RedBagDetailsTest.draw(paid(stranger, 9001, 1));
        User user = shopper();
        RedBagApi.contact(store(), user, "阿强", friend.phone());
        RedBagApi.contact(store(), user, "老李", hidden.phone());
        // These two phones are also in stranger's contacts, so they become the two common contacts
        // named in the may-know label.
        RedBagApi.contact(store(), user, "小美", "13911110001");
        RedBagApi.contact(store(), user, "大卫", "13911110002");
        RedBagApi.contact(store(), stranger, "美美", "13911110001");
        RedBagApi.contact(store(), stranger, "David", "13911110002");
        // The user's red bags fall into two groups.
        String first = groupOf(RedBagDetailsTest.draw(paid(user, 9001, 1)));
        String last;
        // A new draw can land in the same group as first, so drawing repeats until a bag falls in
        // another group; last is that newer group.
        do {
            last = groupOf(RedBagDetailsTest.draw(paid(user, 4001, 1)));
        } while (last.equals(first));

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        tap(home.get(), R.id.btn_red_bag_center);
        // The button's intent is captured, and home is then torn down so the centre is started
        // alone with that intent.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();
        RedBagCenterActivity centre = launch(RedBagCenterActivity.class, intent);

        // Contacts: only those who let contacts see their orders; a row opens to its goods.
        RecyclerView contacts = tab(centre, 0);
        assertEquals(Arrays.asList("阿强"), texts(contacts, R.id.red_user_name));
        View row = row(contacts, 0);
        tap(row);
        assertEquals(View.VISIBLE, row.findViewById(R.id.red_item_rec).getVisibility());
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.red_item_rec)).getAdapter().getItemCount());

        RecyclerView mayKnow = tab(centre, 1);
        // A user without a contact name shows as "用户" plus the phone from index 7 on; for an
        // 11-digit phone such as 13911112345 that is "用户2345".
        assertEquals(Arrays.asList("用户" + stranger.phone().substring(7)), texts(mayKnow, R.id.red_user_name));
        assertEquals("有小美,大卫2个共同联系人", text(row(mayKnow, 0), R.id.red_user_label));

        RecyclerView groups = tab(centre, 2);
        // The newer group is listed first, so last comes before first.
        assertEquals(Arrays.asList("红包：" + last, "红包：" + first), texts(groups, R.id.item_all_redbag_code));
        tap(row(groups, 0));
        RedBagDetailsActivity group = next(centre, RedBagDetailsActivity.class);
        // Totals and the used count come from the server, so the expected texts follow whatever
        // the draws produced.
        JSONObject info = post("redbags/list", "code", last, "sort", "1").getJSONObject("data").getJSONObject("group_info");
        assertEquals("红包号：" + last, text(group, R.id.red_details_code));
        assertEquals("奖金领取共计" + info.getString("total_used_bounty") + "元", text(group, R.id.red_all_money));
        assertEquals("已领取" + info.getIntValue("used_num") + "/10个", text(group, R.id.use_num));
        // The claimant list holds one row per used red bag of the group.
        assertEquals(info.getIntValue("used_num"), ((RecyclerView) group.findViewById(R.id.red_details_rec)).getAdapter().getItemCount());
        assertFalse(group.isFinishing());
    }
}
