/*
 * Drives the categories tab of MainActivity through CatalogueTest's helpers: tap switches tabs and
 * picks rows, and texts reads the left category list, the sub-category list and the brand list.
 * The first test checks how the recommended panel and each chosen category change the
 * sub-categories, brands and banner. The second follows the lists opened from a sub-category or a
 * brand, reading the intent extras with peekNextStartedActivity before next is called. It also
 * checks the search and back buttons of the bar. Every name and count asserted is a literal
 * expectation of the catalogue data the app loads, so these tests change when that data does.
 */
package com.example.maidumall.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.goods.controller.GoodsListActivity;
import com.example.maidumall.search.controller.SearchActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;

/** The categories tab, its panels, and product lists opened from it. */
public class ClassifyTest extends CatalogueTest {

    @Test
    public void categoriesShowTheirSubCategoriesBrandsAndBanners() {
        MainActivity main = launch(MainActivity.class);
        // Index 1 of the bar's tab list is the tab whose three lists are read below.
        tap(((EasyNavigationBar) main.findViewById(R.id.easy_bars)).getTabList().get(1));
        RecyclerView left = main.findViewById(R.id.rec_category);
        RecyclerView subs = main.findViewById(R.id.category_list_rec);
        RecyclerView brands = main.findViewById(R.id.category_brand_rec);
        // texts visits every adapter item, scrolling rows into view as needed, so this counts all
        // nine categories and not only the rows on screen.
        assertEquals(9, texts(left, R.id.category_name).size());
        // The recommended panel first: best-selling sub-categories and every brand.
        assertEquals(6, texts(subs, R.id.tv_category_list).size());
        // The brand list is compared in full, so its order matters as well as its members.
        assertEquals(asList("星河", "暖居", "青禾", "跑客", "花语", "云帆"), texts(brands, R.id.tv_category_brand));
        assertEquals(View.VISIBLE, main.findViewById(R.id.category_banner).getVisibility());

        // Each tap on a left row replaces both lists with that category's own sub-categories and
        // brands: row 0 leaves two of each, and row 3 then gives a different three and two.
        tap(row(left, 0));
        assertEquals(asList("手机", "耳机音箱"), texts(subs, R.id.tv_category_list));
        assertEquals(asList("星河", "云帆"), texts(brands, R.id.tv_category_brand));
        tap(row(left, 3));
        assertEquals(asList("男装", "女鞋", "女装"), texts(subs, R.id.tv_category_list));
        assertEquals(asList("跑客", "花语"), texts(brands, R.id.tv_category_brand));
        tap(row(left, 2));
        // Row 2 hides the banner that the recommended panel shows.
        assertEquals(View.GONE, main.findViewById(R.id.category_banner).getVisibility());
        // Returning to the recommended panel brings back all six brands.
        tap(main, R.id.btn_tuijian);
        assertEquals(6, texts(brands, R.id.tv_category_brand).size());
    }

    @Test
    public void subCategoryAndBrandOpenTheirListsAndTheBarSearchesOrGoesHome() {
        MainActivity main = launch(MainActivity.class);
        EasyNavigationBar bar = main.findViewById(R.id.easy_bars);
        tap(bar.getTabList().get(1));
        tap(row(main.findViewById(R.id.rec_category), 1));
        tap(row(main.findViewById(R.id.category_list_rec), 1));
        // peekNextStartedActivity reads the intent without taking it off the started-activity
        // queue, so it is still there for next.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        // 0 is only the fallback of getIntExtra, so a missing categoryId fails this check instead
        // of passing.
        assertEquals(202, intent.getIntExtra("categoryId", 0));
        GoodsListActivity list = next(main, GoodsListActivity.class);
        assertEquals(asList("星河无线鼠标 M2", "云帆机械键盘 K1", "星河 4K 显示器"),
                texts(list.findViewById(R.id.goods_list_rec), R.id.item_goods_list_name));

        tap(row(main.findViewById(R.id.category_brand_rec), 1));
        intent = shadowOf(main).peekNextStartedActivity();
        // A brand in a category's panel sends both brandId and a categoryId, here 6 and 2, and the
        // list opened from them holds a single product.
        assertEquals(6, intent.getIntExtra("brandId", 0));
        assertEquals(2, intent.getIntExtra("categoryId", 0));
        list = next(main, GoodsListActivity.class);
        assertEquals(asList("云帆机械键盘 K1"), texts(list.findViewById(R.id.goods_list_rec), R.id.item_goods_list_name));
        // A brand of the recommended panel is not narrowed to the category chosen before.
        tap(main, R.id.btn_tuijian);
        tap(row(main.findViewById(R.id.category_brand_rec), 5));
        // hasExtra is used because the rule is that the key is absent, which a default value could
        // not tell apart from a real one.
        assertFalse(shadowOf(main).peekNextStartedActivity().hasExtra("categoryId"));
        list = next(main, GoodsListActivity.class);
        // Only the count of the newly opened list is checked, read from its adapter.
        assertEquals(2, list.<RecyclerView>findViewById(R.id.goods_list_rec).getAdapter().getItemCount());

        tap(main, R.id.search);
        next(main, SearchActivity.class);
        tap(main, R.id.btn_back);
        // btn_back is looked up in main, not in the search page; afterwards the bar's pager must
        // be back on item 0.
        assertEquals(0, bar.getViewPager().getCurrentItem());
    }
}
