/*
 * Checks the home tab of MainActivity and the screens it opens, all filled from the shop server's
 * catalogue. The tests read text from RecyclerView rows and advance the main looper's clock to
 * watch the countdown tick. They also pull a SmartRefreshLayout up or down to page through a list
 * or reset it. Each test launches its own MainActivity, and leaves home through the intent the tab
 * starts.
 */
package com.example.maidumall.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.goods.CatalogueTest;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.goods.controller.GoodsListActivity;
import com.example.maidumall.home.controller.TopSellingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The home tab, its category menu, the "搭配达人精选" card and the hot ranking. */
public class HomeTest extends CatalogueTest {

    @Test
    public void homeShowsItsPartsPagesNewGoodsAndGoesBackToTop() {
        MainActivity main = launch(MainActivity.class);
        ViewGroup banner = main.findViewById(R.id.home_banner);
        // Child 1 of the banner is expected to hold three children.
        assertEquals(3, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        List<String> menu = texts(main.findViewById(R.id.home_rec_menu), R.id.item_tv_menu);
        assertEquals(asList("手机数码", "电脑办公", "家用电器", "服饰鞋包", "美妆个护", "食品生鲜", "母婴玩具", "家居家纺", "运动户外", "热销排行"), menu);
        assertEquals("¥1799.00", text(main, R.id.home_tv_new_price));
        assertEquals("¥1999.00", text(main, R.id.home_tv_old_price));
        assertEquals("¥239.00", text(main, R.id.home_tv_new_price2));
        String time = text(main, R.id.home_tv_time_hour) + text(main, R.id.home_tv_time_minter) + text(main, R.id.home_tv_time_second);
        // The countdown is running: its six digits are not all zero and they change after two
        // seconds of looper time.
        assertNotEquals("000000", time);
        // Advancing the paused main looper's clock runs the countdown's posted ticks without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(time, text(main, R.id.home_tv_time_hour) + text(main, R.id.home_tv_time_minter) + text(main, R.id.home_tv_time_second));
        List<String> hot = texts(main.findViewById(R.id.home_rec_hot), R.id.item_tv_hot_name);
        assertEquals(6, hot.size());
        assertEquals("键盘鼠标", hot.get(0));
        // The red-bag message carries a **** mask.
        assertTrue(text(main, R.id.home_red_bag_msg).contains("****"));

        RecyclerView newGoods = main.findViewById(R.id.home_rec_new);
        List<String> names = texts(newGoods, R.id.item_tv_new_name);
        assertEquals(asList("星河智能手表 W2", "搭配达人精选", "星河 4K 显示器"), names.subList(0, 3));
        // Seven new items at first, with the 搭配达人精选 card in second place.
        assertEquals(7, names.size());
        SmartRefreshLayout refresh = main.findViewById(R.id.home_refreshLayout);
        // Going by the counts, false loads another page and true starts over: 7 becomes 13, two
        // more loads add only 2 for 15, a refresh returns to 7, and one load gives 13 again, so
        // paging restarts from the first page.
        pull(refresh, false);
        assertEquals(13, newGoods.getAdapter().getItemCount());
        pull(refresh, false);
        pull(refresh, false);
        assertEquals(15, newGoods.getAdapter().getItemCount());
        pull(refresh, true);
        assertEquals(asList("星河智能手表 W2", "搭配达人精选"), texts(newGoods, R.id.item_tv_new_name).subList(0, 2));
        assertEquals(7, newGoods.getAdapter().getItemCount());
        pull(refresh, false);
        assertEquals(13, newGoods.getAdapter().getItemCount());

        NestedScrollView scroll = main.findViewById(R.id.scrollView);
        // A deep scroll shows the back-to-top button; the tap scrolls smoothly, so frames run
        // before scrollY is checked for 0.
        scroll.scrollTo(0, 3000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_btn_top).getVisibility());
        tap(main, R.id.home_btn_top);
        frames(scroll);
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void menuCellsOpenTheirCategoryOrTheRecommendedPanel() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.home_rec_menu);
        // Menu cell 1 is 电脑办公; it opens the category screen with that category selected.
        tap(row(menu, 1));
        assertEquals(asList("笔记本", "键盘鼠标"), texts(main.findViewById(R.id.category_list_rec), R.id.tv_category_list));
        assertEquals(asList("星河", "云帆"), texts(main.findViewById(R.id.category_brand_rec), R.id.tv_category_brand));
        TextView chosen = row(main.findViewById(R.id.rec_category), 1).findViewById(R.id.category_name);
        // The selected category's name is drawn in 0xFFFA301A.
        assertEquals(0xFFFA301A, chosen.getCurrentTextColor());

        // Back returns to home before the next menu cell is tried.
        tap(main, R.id.btn_back);
        // Cell 9 is 热销排行, whose panel lists six categories and six brands.
        tap(row(menu, 9));
        assertEquals(6, texts(main.findViewById(R.id.category_list_rec), R.id.tv_category_list).size());
        assertEquals(6, texts(main.findViewById(R.id.category_brand_rec), R.id.tv_category_brand).size());
    }

    @Test
    public void matchingCardOpensTheWomensWearList() {
        MainActivity main = launch(MainActivity.class);
        // Row 1 of the new goods is the 搭配达人精选 card.
        tap(row(main.findViewById(R.id.home_rec_new), 1));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("女装", intent.getStringExtra("SearchName"));
        GoodsListActivity list = next(main, GoodsListActivity.class);
        assertEquals(asList("花语法式碎花连衣裙"), texts(list.findViewById(R.id.goods_list_rec), R.id.item_goods_list_name));
    }

    @Test
    public void hotRankingPagesRefreshesAndOpensAProduct() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.home_tv_hot);
        TopSellingActivity ranking = next(main, TopSellingActivity.class);
        RecyclerView grid = ranking.findViewById(R.id.top_selling_rec);
        assertEquals("星河无线鼠标 M2", texts(grid, R.id.item_shop_hot_name).get(0));
        SmartRefreshLayout refresh = ranking.findViewById(R.id.top_selling_refresh);
        pull(refresh, false);
        pull(refresh, false);
        // Two loads take the ranking to 14 rows, and a refresh brings it back to 6.
        assertEquals(14, grid.getAdapter().getItemCount());
        pull(refresh, true);
        assertEquals(6, grid.getAdapter().getItemCount());
        // Row 1 of the refreshed ranking opens P10004 with extendId 4001.
        tap(row(grid, 1));
        Intent intent = shadowOf(ranking).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("P10004", intent.getStringExtra("shopCode"));
        assertEquals(4001, intent.getIntExtra("extendId", 0));
    }
}
