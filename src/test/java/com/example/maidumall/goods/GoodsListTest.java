/*
 * Opens GoodsListActivity directly with a single extra, a search name or a category id, and checks
 * how each of its controls changes the rows. Names are read through names, which walks every
 * adapter item with texts, so each assertion covers off-screen rows too. Sorts, labels, the brand
 * popup and the side filter each produce a new list, which the expected name lists check in full
 * or by their first rows. The brand and filter tests start from category 202, since the search
 * list hides the brand button.
 */
package com.example.maidumall.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.goods.controller.GoodsListActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

/** Product lists with layouts, paging, sorts, the label strip, the brand popup and the side filter. */
public class GoodsListTest extends CatalogueTest {

    /**
     * A String value goes in as a String extra; any other value is cast to Integer, so a value of
     * another type throws ClassCastException here.
     */
    private static GoodsListActivity list(String key, Object value) {
        Intent intent = new Intent(app(), GoodsListActivity.class);
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else {
            intent.putExtra(key, (Integer) value);
        }
        return launch(GoodsListActivity.class, intent);
    }

    /**
     * Names in adapter order, each row scrolled into view before it is read.
     */
    private static List<String> names(GoodsListActivity list) {
        return texts(list.findViewById(R.id.goods_list_rec), R.id.item_goods_list_name);
    }

    @Test
    public void listTogglesItsLayoutPagesRefreshesAndOpensAProduct() {
        GoodsListActivity list = list("SearchName", "星河");
        RecyclerView rows = list.findViewById(R.id.goods_list_rec);
        assertEquals("星河手机 X1", names(list).get(0));
        // Row 0 shows its product's comment count next to its name.
        assertEquals("3条评价", ((android.widget.TextView) row(rows, 0).findViewById(R.id.evaluate_num)).getText().toString());
        assertEquals(6, rows.getAdapter().getItemCount());
        // The mode button swaps the list to a grid layout manager.
        tap(list, R.id.goods_list_rec_mode);
        assertTrue(rows.getLayoutManager() instanceof GridLayoutManager);
        SmartRefreshLayout refresh = list.findViewById(R.id.goods_list_refresh);
        // Pulling up appends a seventh row and pulling down refreshes back to six, and the grid
        // stays through both.
        pull(refresh, false);
        assertEquals(7, rows.getAdapter().getItemCount());
        pull(refresh, true);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(rows.getLayoutManager() instanceof GridLayoutManager);
        tap(row(rows, 2));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Row 2 opens its product page with the product code and extendId it shows.
        assertEquals("P10007", intent.getStringExtra("shopCode"));
        assertEquals(7001, intent.getIntExtra("extendId", 0));

        list = list("SearchName", "没有这种东西");
        // A name that matches nothing leaves the blank view visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.goods_list_blank).getVisibility());
    }

    @Test
    public void sortsReplaceTheRowsAndPriceTogglesItsOrder() {
        GoodsListActivity list = list("SearchName", "星河");
        pull(list.findViewById(R.id.goods_list_refresh), false);
        TabLayout tabs = list.findViewById(R.id.goods_list_tab);
        tap(tabs.getTabAt(1).view);
        // Seven rows were loaded above, but tab 1 shows six, so a sort reloads a first page
        // instead of reordering the rows already shown.
        assertEquals(asList("星河无线鼠标 M2", "星河充电宝", "星河蓝牙耳机 Air", "星河智能手表 W2", "星河手机 X1", "星河笔记本 Pro 14"), names(list));
        tap(tabs.getTabAt(2).view);
        assertEquals(asList("星河无线鼠标 M2", "星河充电宝", "星河蓝牙耳机 Air", "星河智能手表 W2", "星河 4K 显示器", "星河手机 X1"), names(list));
        // A second tap on tab 2 changes its order: 星河笔记本 Pro 14, absent from the first six, now
        // leads.
        tap(tabs.getTabAt(2).view);
        assertEquals("星河笔记本 Pro 14", names(list).get(0));
        tap(tabs.getTabAt(3).view);
        assertEquals(asList("星河智能手表 W2", "星河 4K 显示器"), names(list).subList(0, 2));
        tap(tabs.getTabAt(4).view);
        assertEquals(asList("星河笔记本 Pro 14", "星河手机 X1"), names(list).subList(0, 2));
    }

    @Test
    public void labelStripFiltersByOneLabel() {
        GoodsListActivity list = list("SearchName", "星河");
        RecyclerView labels = list.findViewById(R.id.goods_list_label_rec);
        assertEquals(asList("七天无理由退货", "包邮", "正品保障"), texts(labels, R.id.label_check));
        // Label row 2 keeps five of the six products.
        tap(row(labels, 2));
        assertEquals(asList("星河手机 X1", "星河笔记本 Pro 14", "星河充电宝", "星河 4K 显示器", "星河智能手表 W2"), names(list));
        tap(row(labels, 1));
        assertEquals(5, names(list).size());
        // Label 1 also leaves five rows, and tapping it a second time removes the filter so all
        // six return.
        tap(row(labels, 1));
        assertEquals(6, names(list).size());
    }

    @Test
    public void brandPopupFiltersACategoryByBrands() {
        // The search list hides the brand button, while the category list opened below shows it.
        assertEquals(View.GONE, list("SearchName", "星河").findViewById(R.id.goods_list_brand).getVisibility());
        GoodsListActivity list = list("categoryId", 202);
        tap(list, R.id.goods_list_brand);
        View pop = popup().getContentView();
        RecyclerView brands = pop.findViewById(R.id.pop_brand_rec);
        assertEquals(asList("星河", "云帆"), texts(brands, R.id.item_brand_name));
        tap(row(brands, 1));
        // Brand row 1 is chosen in the popup and applied with the yes button, leaving one product
        // of category 202.
        tap(pop.findViewById(R.id.pop_brand_yes));
        assertEquals(asList("云帆机械键盘 K1"), names(list));

        tap(list, R.id.goods_list_brand);
        pop = popup().getContentView();
        tap(pop.findViewById(R.id.pop_brand_clear));
        // Clear then yes drops the brand choice, bringing back all three products.
        tap(pop.findViewById(R.id.pop_brand_yes));
        assertEquals(3, names(list).size());
    }

    @Test
    public void sideFilterTakesBrandsLabelsAndAPriceRangeGivenEitherWayRound() {
        GoodsListActivity list = list("categoryId", 202);
        // The unfiltered names are kept to compare with the list after the final reset.
        List<String> all = names(list);
        tap(list, R.id.goods_list_screen);
        PopupWindow popup = popup();
        View pop = popup.getContentView();
        ((EditText) pop.findViewById(R.id.screen_min_price)).setText("1000");
        ((EditText) pop.findViewById(R.id.screen_max_price)).setText("100");
        // A minimum above the maximum is still accepted: 1000 and 100 are taken as the range 100
        // to 1000, which keeps one product.
        tap(pop.findViewById(R.id.pop_screen_yes));
        assertEquals(asList("云帆机械键盘 K1"), names(list));

        tap(list, R.id.goods_list_screen);
        pop = popup().getContentView();
        // Reopened, the popup shows the bounds swapped into order and keeps them for the next
        // filter.
        assertEquals("100", ((EditText) pop.findViewById(R.id.screen_min_price)).getText().toString());
        assertEquals("1000", ((EditText) pop.findViewById(R.id.screen_max_price)).getText().toString());
        ((EditText) pop.findViewById(R.id.screen_max_price)).setText("2000");
        tap(row(pop.findViewById(R.id.screen_brand_rec), 0));
        tap(row(pop.findViewById(R.id.screen_service_rec), 2));
        // Picking brand row 0 writes its name into the popup's brand field.
        assertEquals("星河", ((android.widget.TextView) pop.findViewById(R.id.screen_brand)).getText().toString());
        tap(pop.findViewById(R.id.pop_screen_yes));
        // Brand row 0, service row 2 and the range 100 to 2000 together leave one product.
        assertEquals(asList("星河 4K 显示器"), names(list));

        // 重置 then 确定 shows the whole list again.
        tap(list, R.id.goods_list_screen);
        pop = popup().getContentView();
        tap(pop.findViewById(R.id.pop_screen_clear));
        tap(pop.findViewById(R.id.pop_screen_yes));
        // After clear and yes the list must equal the unfiltered names read at the start, order
        // included.
        assertEquals(all, names(list));
    }
}
