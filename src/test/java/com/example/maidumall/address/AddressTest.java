/*
 * Tests the address screens against the addresses the server saved. Each test signs in a fresh
 * shopper and seeds addresses, one of them default, before launching the list. It covers the
 * long-press popup that sets a default or deletes, the add screen whose region picker opens once
 * eleven phone digits are typed, the ten-address limit, and editing or deleting from the edit
 * screen. Server lists are read fresh on every call, and their order stays the insertion order
 * even when the screen reorders.
 */
package com.example.maidumall.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.R;
import com.example.maidumall.address.controller.AddAddressActivity;
import com.example.maidumall.address.controller.SelectAddressActivity;
import com.example.maidumall.address.model.ItemAddressReq;
import com.example.maidumall.address.view.AddressSelector;
import com.example.maidumall.order.Shopping;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The address list, default and delete, adding with the region picker, editing. */
public class AddressTest extends Shopping {

    private static JSONArray saved() {
        // Fetches the server's list on every call, so each assertion sees the state after the last
        // action.
        return post("user/get_address").getJSONArray("data");
    }

    private static List<View> addressRows(SelectAddressActivity list) {
        return rows(list(list, R.id.select_rec_address));
    }

    /** Picks the region of that name in the picker's current list. */
    private static void pick(AddressSelector selector, String name) {
        // Keeps the last ListView child of the selector, which holds the current level's regions.
        ListView list = null;
        for (int i = 0; i < selector.getChildCount(); i++) {
            if (selector.getChildAt(i) instanceof ListView) {
                list = (ListView) selector.getChildAt(i);
            }
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ItemAddressReq) list.getAdapter().getItem(i)).getName().equals(name)) {
                // Clicks with a null view, passing the index as both position and id. settle()
                // then lets the next level's list load before the next pick.
                list.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        // Fails the test when the name is not in the current level.
        throw new AssertionError("no region " + name);
    }

    @Test
    public void listSetDefaultAndDelete() {
        shopper();
        address("李雷", "文三路 1 号", false);
        address("韩梅梅", "江南大道 2 号", true);
        address("王芳", "保俶路 3 号", false);
        SelectAddressActivity list = launch(SelectAddressActivity.class);
        assertEquals("收货地址", text(list, R.id.head_title));
        List<View> rows = addressRows(list);
        assertEquals(3, rows.size());
        // The default address is listed first even though it was seeded second. The row's texts
        // are joined with "|".
        assertEquals("韩梅梅|13912345678|默认|浙江省杭州市西湖区|江南大道 2 号", texts(rows.get(0)));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.address_is_check).getVisibility());

        rows.get(0).performLongClick();
        // On the default row the popup hides its left button, which sets the default.
        assertEquals(View.GONE, popup().findViewById(R.id.delete_pop_left).getVisibility());
        rows.get(2).performLongClick();
        click(popup().findViewById(R.id.delete_pop_left));
        rows = addressRows(list);
        // The screen keeps its order after the default changes: the badge moves from row 0 to row
        // 2. On the server the third address now carries isdefault 1.
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.select_is_default).getVisibility());
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.select_is_default).getVisibility());
        assertEquals("王芳", saved().getJSONObject(2).getString("name"));
        assertEquals(1, saved().getJSONObject(2).getIntValue("isdefault"));

        rows.get(1).performLongClick();
        // The right button deletes, leaving two rows on screen and two on the server.
        click(popup().findViewById(R.id.delete_pop_right));
        assertEquals(2, addressRows(list).size());
        assertEquals(2, saved().size());
        assertEquals("韩梅梅", saved().getJSONObject(0).getString("name"));
    }

    @Test
    public void addWithTheRegionPickerUpToTen() throws InterruptedException {
        shopper();
        address("李雷", "文三路 1 号", true);
        address("韩梅梅", "江南大道 2 号", false);
        SelectAddressActivity list = launch(SelectAddressActivity.class);
        tap(list, R.id.address_btn_add);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        assertEquals("新建收货地址", text(add, R.id.head_title));
        assertFalse(((Switch) add.findViewById(R.id.switch_default)).isChecked());

        // Eleven digits of phone open the region picker (typing them takes the user longer than the
        // half second within which the app drops a second click).
        Thread.sleep(550);
        ((EditText) add.findViewById(R.id.address_edit_tel)).setText("13800001111");
        // Advances the main looper's clock by 100 ms so the delayed action that opens the picker
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        AddressSelector selector = popup().findViewById(R.id.pop_address);
        // Province, city and district are chosen in turn, each pick loading the next level.
        pick(selector, "广东省");
        pick(selector, "深圳市");
        pick(selector, "南山区");
        assertEquals("广东省深圳市南山区", text(add, R.id.address_select_city));
        ((EditText) add.findViewById(R.id.address_edit_street)).setText("科技园 8 栋");

        // No name yet: the server refuses and the screen stays.
        tap(add, R.id.address_btn_keep);
        // Without a name the save is refused: the screen stays and the server still has two
        // addresses.
        assertFalse(add.isFinishing());
        assertEquals(2, saved().size());
        ((EditText) add.findViewById(R.id.address_edit_name)).setText("张伟");
        tap(add, R.id.address_btn_keep);
        assertTrue(add.isFinishing());
        assertEquals("地址保存成功", toast());
        JSONObject address = saved().getJSONObject(2);
        // The new address is saved third with isdefault 0, because the switch was left unchecked.
        assertEquals("张伟|13800001111|广东省|深圳市|南山区|科技园 8 栋|0", address.getString("name") + "|" + address.getString("phone") + "|"
                + address.getString("province") + "|" + address.getString("city") + "|" + address.getString("area") + "|"
                + address.getString("address") + "|" + address.getIntValue("isdefault"));

        // Seven more addresses, numbered 4 to 10, bring the total to 3 + 7 = 10.
        for (int i = 4; i <= 10; i++) {
            address("联系人" + i, "文一路 " + i + " 号", false);
        }
        list = launch(SelectAddressActivity.class);
        assertEquals(10, addressRows(list).size());
        tap(list, R.id.address_btn_add);
        assertEquals("已达到10条地址上限，请先删除不常用地址", toast());
        // At ten addresses the add button only shows the toast and starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void editAndDelete() {
        shopper();
        address("李雷", "文三路 1 号", true);
        address("韩梅梅", "江南大道 2 号", false);
        SelectAddressActivity list = launch(SelectAddressActivity.class);
        // Row 1 is the non-default address, since the default is listed first.
        tap(addressRows(list).get(1).findViewById(R.id.select_edit));
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        assertEquals("编辑收货地址", text(edit, R.id.head_title));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.address_select_city));
        ((EditText) edit.findViewById(R.id.address_edit_street)).setText("");
        tap(edit, R.id.address_btn_keep);
        // An empty street keeps the edit screen open.
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.address_edit_street)).setText("钱江路 9 号");
        // Clicking the switch turns the edited address into the default.
        edit.findViewById(R.id.switch_default).performClick();
        tap(edit, R.id.address_btn_keep);
        assertTrue(edit.isFinishing());
        assertEquals("钱江路 9 号", saved().getJSONObject(1).getString("address"));
        assertEquals(1, saved().getJSONObject(1).getIntValue("isdefault"));
        // Only one address stays default: the server clears the old default's flag and keeps the
        // insertion order.
        assertEquals(0, saved().getJSONObject(0).getIntValue("isdefault"));

        list = launch(SelectAddressActivity.class);
        // The list now shows the new default first.
        assertEquals("韩梅梅", text(addressRows(list).get(0), R.id.select_name));
        tap(addressRows(list).get(1).findViewById(R.id.select_edit));
        edit = next(list, AddAddressActivity.class);
        // The edit screen's delete removes the other address, leaving one on the server.
        tap(edit, R.id.head_delete);
        assertTrue(edit.isFinishing());
        assertEquals(1, saved().size());
        assertEquals("韩梅梅", saved().getJSONObject(0).getString("name"));
    }
}
