/*
 * Checks the signed-in user's favourites and browsing history against the stored state behind
 * them. The favourites test stores seven favourites through post and reads them a page at a time
 * with pull. It then removes one through the long-press popup and checks the removal on screen and
 * through ProductPageTest.favourites. The history test starts from an empty history and adds two
 * visits with ProductPageTest.open. It then checks the rows, the product page a row reopens,
 * deleting one entry and clearing everything against the rows LookHistoryDaoUtil returns.
 */
package com.example.maidumall.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.daoManager.LookHistoryDaoUtil;
import com.example.maidumall.goods.controller.CollectedListActivity;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.goods.controller.LookHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The favourites list and removing a favourite; the browsing history, one entry or all. */
public class FavouritesHistoryTest extends CatalogueTest {

    @Test
    public void favouritesPageNewestFirstAndOneIsRemovedByLongPress() {
        signIn();
        for (int id = 1; id <= 7; id++) {
            // Products 1 to 7 are favourited in that order, and every post must report true in its
            // status field.
            assertTrue(post("goods/set_collection", "product_id", String.valueOf(id), "type", "1").getBooleanValue("status"));
        }
        CollectedListActivity list = launch(CollectedListActivity.class);
        RecyclerView rows = list.findViewById(R.id.collected_rec);
        // Newest first, row 0 is product 7 and row 5 is product 2; product 1 is not on this first
        // page of six.
        assertEquals(asList("星河笔记本 Pro 14", "花语保湿面霜", "跑客轻弹跑步鞋", "青禾每日坚果礼盒", "暖居智能电饭煲", "星河蓝牙耳机 Air"),
                texts(rows, R.id.item_collected_list_name));
        // Pulling up at the end loads product 1 as the seventh row, and pulling down then
        // refreshes back to a single page of six.
        pull(list.findViewById(R.id.collected_refresh), false);
        assertEquals("星河手机 X1", texts(rows, R.id.item_collected_list_name).get(6));
        pull(list.findViewById(R.id.collected_refresh), true);
        assertEquals(6, rows.getAdapter().getItemCount());

        // Row 1 is product 6 in the newest-first order; after it is removed, the former row 2
        // moves up to position 1.
        assertTrue(row(rows, 1).performLongClick());
        tap(popup().getContentView().findViewById(R.id.delete_pop_right));
        assertEquals("取消收藏成功", toast());
        assertEquals(asList("星河笔记本 Pro 14", "跑客轻弹跑步鞋"), texts(rows, R.id.item_collected_list_name).subList(0, 2));
        assertFalse(ProductPageTest.favourites().contains(6));
    }

    @Test
    public void historyShowsVisitsNewestFirstDeletesOneAndClearsAll() {
        signIn();
        LookHistoryActivity history = launch(LookHistoryActivity.class);
        // With no visits the blank view shows, and clearing the empty history is expected to give
        // only a toast.
        assertEquals(View.VISIBLE, history.findViewById(R.id.look_history_blank).getVisibility());
        tap(history, R.id.look_history_clear);
        assertEquals("当前暂无浏览记录", toast());

        // The second argument differs per visit; the later visit, P10005 with 5004, is expected to
        // head the list.
        ProductPageTest.open("P10003", 0);
        ProductPageTest.open("P10005", 5004);
        // The page is launched again so it reads the history after both visits.
        history = launch(LookHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.look_history_rec);
        assertEquals(asList("跑客轻弹跑步鞋", "暖居智能电饭煲"), texts(rows, R.id.item_look_history_name));
        assertEquals("¥399.00", texts(rows, R.id.item_look_history_price).get(0));
        tap(row(rows, 0));
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The reopened page gets the extendId recorded with that visit, 5004 for row 0.
        assertEquals(5004, intent.getIntExtra("extendId", 0));

        // The delete button inside row 1 removes that entry from both the list and the local
        // store, which then holds one row.
        tap(row(rows, 1).findViewById(R.id.item_look_history_delete));
        assertEquals(asList("跑客轻弹跑步鞋"), texts(rows, R.id.item_look_history_name));
        assertEquals(1, new LookHistoryDaoUtil().queryAllLookHistoryData().size());
        // With an entry left, clear asks first, and only the dialog's positive button empties the
        // store and brings back the blank view.
        tap(history, R.id.look_history_clear);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("已清空浏览记录", toast());
        assertEquals(View.VISIBLE, history.findViewById(R.id.look_history_blank).getVisibility());
        assertTrue(new LookHistoryDaoUtil().queryAllLookHistoryData().isEmpty());
    }
}
