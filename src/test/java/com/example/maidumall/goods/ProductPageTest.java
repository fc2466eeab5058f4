/*
 * Checks the product details page against the shop server's data: what it renders, the spec popup,
 * the freight, the favourite star and the share sheet. Each test opens a page by shop code and
 * extendId, acts through taps on views and popups, and reads back text, toasts, started intents or
 * the server's store. The favourite test reads the stored set for the user behind the saved token,
 * so the screen and the stored state are checked together. open and chip are package-level so
 * other tests in the package can reuse them, and PhotoVideoTest opens its page through open.
 */
package com.example.maidumall.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.R;
import com.example.maidumall.daoManager.LookHistoryDaoUtil;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.goods.controller.PhotoViewActivity;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.shopserver.GoodsApi;
import com.example.shopserver.ShopServer;

import org.junit.Test;

/** The product page, its spec popup, the favourite star and sharing. */
public class ProductPageTest extends CatalogueTest {

    /**
     * Puts the two extras the details page is launched with, shopCode and extendId, on one intent.
     */
    static GoodsDetailsActivity open(String shopCode, int extendId) {
        Intent intent = new Intent(app(), GoodsDetailsActivity.class);
        intent.putExtra("shopCode", shopCode);
        intent.putExtra("extendId", extendId);
        return launch(GoodsDetailsActivity.class, intent);
    }

    @Test
    public void pageShowsEveryPartAndIsKeptInTheHistory() {
        GoodsDetailsActivity page = open("P10001", 1001);
        assertEquals("1/3", text(page, R.id.page_num));
        // The red money here is one fifth of the price, 1999.00 giving 399.80, and the spec popup
        // shows the same ratio, 399.00 giving 79.80.
        assertEquals("¥1999.00", text(page, R.id.details_real_total));
        assertEquals("399.80", text(page, R.id.details_red_money));
        assertEquals("2", text(page, R.id.details_multiple));
        assertEquals("星河手机 X1", text(page, R.id.details_name));
        assertEquals("麦都自营", text(page, R.id.details_tv_label));
        assertEquals("已售356", text(page, R.id.details_sale_num));
        assertEquals(3, ((android.view.ViewGroup) page.findViewById(R.id.line_label)).getChildCount());
        // The spec line joins the chosen values with a comma, then adds a full-width comma and the
        // count followed by 件.
        assertEquals("曜石黑,128G，1件", text(page, R.id.details_tv_attr));
        assertEquals("评价(3)", text(page, R.id.goods_comments_num));
        // 67% matches 2 of 3 reviews rounded, while only two review notes are listed below.
        assertEquals("67%", text(page, R.id.goods_comments_rate));
        assertEquals(asList("手机很流畅，电池一天一充足够。", "物流很快，包装完好。"),
                texts(page.findViewById(R.id.details_comments_rec), R.id.item_remark_note));
        // The description reaches the WebView through loadDataWithBaseURL, so its HTML is read
        // back from the shadow instead of being rendered.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("5000mAh"));
        assertEquals(6, page.<RecyclerView>findViewById(R.id.details_recommend_rec).getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.goods_details_indicator_line).getVisibility());

        open("P10002", 0);
        // Both views are kept in the history: the first product, with its 1999.00 price, at index
        // 0 and P10002 at index 1.
        assertEquals("P10002", new LookHistoryDaoUtil().queryAllLookHistoryData().get(1).getShopcode());
        assertEquals("1999.00", new LookHistoryDaoUtil().queryAllLookHistoryData().get(0).getReal_total());
    }

    @Test
    public void specPopupGreysSoldOutCombinationsAndKeepsTheChoice() {
        GoodsDetailsActivity page = open("P10005", 5001);
        tap(page, R.id.line_sku_pop);
        PopupWindow popup = popup();
        View pop = popup.getContentView();
        RecyclerView groups = pop.findViewById(R.id.sku_rec);
        assertEquals(asList("颜色", "尺码"), texts(groups, R.id.sku_item_name));
        // chip takes a group and an option: colour option 1, then size option 2, giving 海湾蓝 and
        // 42.
        tap(chip(groups, 0, 1));
        tap(chip(groups, 1, 2));
        assertEquals("已选：海湾蓝,42", ((TextView) pop.findViewById(R.id.sku_tv_check)).getText().toString());
        assertEquals("¥399.00", ((TextView) pop.findViewById(R.id.sku_price)).getText().toString());
        assertEquals("79.80", ((TextView) pop.findViewById(R.id.sku_money)).getText().toString());
        TextView soldOut = chip(groups, 0, 0).findViewById(R.id.sku_label_name);
        // With 42 chosen, colour option 0 is a sold-out combination and draws its text in grey,
        // 0xFFC8C8C8.
        assertEquals(0xFFC8C8C8, soldOut.getCurrentTextColor());
        // Tapping the greyed chip leaves the choice unchanged.
        tap(chip(groups, 0, 0));
        assertEquals("已选：海湾蓝,42", ((TextView) pop.findViewById(R.id.sku_tv_check)).getText().toString());

        // Two adds and one subtract end at 2, so the count starts at 1.
        tap(pop.findViewById(R.id.sku_num_add));
        tap(pop.findViewById(R.id.sku_num_add));
        tap(pop.findViewById(R.id.sku_num_subtract));
        assertEquals("2", ((EditText) pop.findViewById(R.id.sku_num)).getText().toString());
        // The spec image starts the photo viewer with a single imgUrl, the same form the
        // long-press test in PhotoVideoTest launches with.
        tap(pop.findViewById(R.id.sku_img));
        assertEquals("https://img.shop.example/images/product-5.png",
                shadowOf(page).getNextStartedActivity().getStringExtra("imgUrl"));
        // Closing the popup writes the choice and the count back to the page's spec line.
        tap(pop.findViewById(R.id.sku_img_close));
        assertFalse(popup.isShowing());
        assertEquals("海湾蓝,42，2件", text(page, R.id.details_tv_attr));
    }

    @Test
    public void quantityChosenInThePopupSetsTheFreight() {
        // Signs in and stores a default address before the page opens; the freight text below is
        // read after that.
        signIn();
        post("user/create_address", "province", "330000", "city", "330100", "area", "330106", "address", "文三路 1 号",
                "name", "张三", "phone", "13912345678", "addressId", "0", "isdefault", "1");
        GoodsDetailsActivity page = open("P10006", 6001);
        tap(page, R.id.line_sku_pop);
        View pop = popup().getContentView();
        // Raising the count from 1 to 2 makes the freight free, and lowering it back to 1 in a
        // reopened popup brings back ¥8, so the count reaches the freight each time the popup
        // closes.
        tap(pop.findViewById(R.id.sku_num_add));
        tap(pop.findViewById(R.id.sku_img_close));
        assertEquals("免运费", text(page, R.id.carriage_price));
        // The popup is opened again and popup() read anew, because the earlier popup was closed.
        tap(page, R.id.line_sku_pop);
        pop = popup().getContentView();
        tap(pop.findViewById(R.id.sku_num_subtract));
        tap(pop.findViewById(R.id.sku_img_close));
        assertEquals("运费 ¥8", text(page, R.id.carriage_price));
    }

    @Test
    public void starAddsAndRemovesTheFavouriteForASignedInUser() {
        GoodsDetailsActivity page = open("P10003", 0);
        // Signed out, the star starts the login screen instead of changing the favourite.
        tap(page, R.id.details_btn_star);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        signIn();
        // A new page is opened after signing in, since the earlier one was built while signed out.
        page = open("P10003", 0);
        tap(page, R.id.details_btn_star);
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", text(page, R.id.details_tv_star));
        // The stored favourites hold product P10003 as id 3.
        assertTrue(favourites().contains(3));
        // A freshly opened page shows the star already set, so its state comes from the server and
        // not from the earlier page.
        page = open("P10003", 0);
        assertEquals("已收藏", text(page, R.id.details_tv_star));
        tap(page, R.id.details_btn_star);
        assertEquals("取消收藏成功", toast());
        assertEquals("收藏", text(page, R.id.details_tv_star));
        assertFalse(favourites().contains(3));
    }

    @Test
    public void shareSheetSharesToAPlatformOrCopiesTheLink() {
        GoodsDetailsActivity page = open("P10006", 0);
        tap(page, R.id.details_btn_share);
        View sheet = popup().getContentView();
        tap(sheet.findViewById(R.id.share_copy_url));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the product's shop code as its last query parameter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("shopcode=P10006"));
        tap(sheet.findViewById(R.id.share_wechat_friend));
        assertEquals("分享成功", toast());
        assertFalse(popup().isShowing());
    }

    /** The option chip at that position of a spec group. */
    static View chip(RecyclerView groups, int group, int option) {
        // Two row lookups: the group's row in sku_rec, then the option's row in that group's
        // label_rec.
        return row(row(groups, group).findViewById(R.id.label_rec), option);
    }

    static java.util.Set<Integer> favourites() {
        // Finds the user by the token kept in shared preferences, then looks the user up again by
        // phone, and returns that user's favourite ids from the store.
        String phone = ShopServer.store().userByToken(com.example.maidumall.common.util.SPUtils.getValue(app(), "token", String.class)).phone();
        return GoodsApi.favourites(ShopServer.store().user(phone));
    }
}
