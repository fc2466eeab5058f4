/*
 * Checks the search screen: the hot keyword grid and its refresh, and the history of typed
 * searches. A search is entered by setting the text and sending an Enter key press, and the result
 * is read from the intent the screen starts. The second test reopens the screen to show that the
 * history outlives the screen, lists newest first and stays empty once cleared.
 */
package com.example.maidumall.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.goods.controller.GoodsListActivity;
import com.example.maidumall.search.controller.SearchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Hot keywords and their next batch, typed searches kept in the history, and the history. */
public class SearchTest extends CatalogueTest {

    @Test
    public void hotKeywordsChangeBatchAndOpenTheirList() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.home_edit_search);
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView grid = search.findViewById(R.id.search_rec);
        List<String> first = texts(grid, R.id.search_hot_name);
        // Ten hot keywords per batch; the refreshed batch's first keyword does not appear in the
        // first batch.
        assertEquals(10, first.size());
        tap(search, R.id.search_refresh);
        List<String> second = texts(grid, R.id.search_hot_name);
        assertEquals(10, second.size());
        assertFalse(first.contains(second.get(0)));
        tap(row(grid, 0));
        assertEquals(second.get(0), started(search, GoodsListActivity.class).getStringExtra("SearchName"));
        // Choosing a keyword finishes the search screen as the list opens.
        assertTrue(search.isFinishing());
    }

    @Test
    public void typedSearchesAreKeptAndTheHistoryReusedOrCleared() {
        SearchActivity search = launch(SearchActivity.class);
        assertEquals(View.GONE, search.findViewById(R.id.search_history).getVisibility());
        // An empty keyword starts nothing, and it is not added to the history.
        enter(search, "");
        assertNull(shadowOf(search).getNextStartedActivity());
        enter(search, "充电宝");
        assertEquals("充电宝", started(search, GoodsListActivity.class).getStringExtra("SearchName"));
        // The third search only checks that the screen stays open; its keyword is what the
        // reopened screen lists first.
        enter(search, "星河");
        assertFalse(search.isFinishing());

        search = launch(SearchActivity.class);
        LabelsView history = search.findViewById(R.id.search_labelview);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_history).getVisibility());
        // Newest first, since 星河 was typed after 充电宝.
        assertEquals(asList("星河", "充电宝"), labels(history));
        // Tapping 充电宝 in the history searches it again, and the list holds the one product named
        // 星河充电宝.
        tap(history.getChildAt(1));
        GoodsListActivity list = next(search, GoodsListActivity.class);
        assertEquals(asList("星河充电宝"), texts(list.findViewById(R.id.goods_list_rec), R.id.item_goods_list_name));

        // Clearing hides the history at once, and a reopened screen shows none.
        tap(search, R.id.search_delete);
        assertEquals(View.GONE, search.findViewById(R.id.search_history).getVisibility());
        search = launch(SearchActivity.class);
        assertEquals(View.GONE, search.findViewById(R.id.search_history).getVisibility());
    }

    private static void enter(SearchActivity search, String keyword) {
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText(keyword);
        // Only the ACTION_DOWN of Enter is sent, so the screen must act on the key down.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    private static List<String> labels(LabelsView view) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            labels.add(((TextView) view.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    /**
     * Takes the next started intent and checks its target class; if nothing was started,
     * getComponent is called on null and fails here.
     */
    private static Intent started(SearchActivity search, Class<?> type) {
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
