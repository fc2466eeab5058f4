package com.example.maidumall.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.AppTest;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.shopserver.CartApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.ShopServer;
import com.example.shopserver.Store;
import com.example.shopserver.User;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * Base of the cart, order, cashier and address tests: a signed-in shopper with addresses, cart rows
 * and orders made through the server, and reading rows of lists.
 */
public abstract class Shopping extends AppTest {

    protected static void click(View view) {
        AppTest.click(view);
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static Store store() {
        return ShopServer.store();
    }

    /**
     * A SKU of the seed as the server holds it. The server's fastjson classes are not the ones of this
     * class loader, so its JSON objects are reached by reflection and read as maps.
     */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> sku(int extendid) {
        try {
            return (Map<String, Object>) CartApi.class.getMethod("sku", Store.class, int.class).invoke(null, store(), extendid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The profile the server keeps for the user (user/get_userinfo's data), as a map. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> info(User user) {
        try {
            return (Map<String, Object>) User.class.getField("info").get(user);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a new user in and returns them as the server knows them. */
    protected static User shopper() {
        return store().userByToken(signIn());
    }

    /** Saves an address in Hangzhou (Zhejiang, Xihu district) as the address screen does. */
    protected static void address(String name, String street, boolean isDefault) {
        post("user/create_address", "province", "330000", "city", "330100", "area", "330106", "address", street,
                "name", name, "phone", "13912345678", "addressId", "0", "isdefault", isDefault ? "1" : "0");
    }

    protected static void addToCart(int extendid, int num) {
        post("goods/create_shop_cart", "extendid", String.valueOf(extendid), "supplierid", "0", "num", String.valueOf(num));
    }

    /** An unpaid order of one SKU to the default address. */
    protected static OrderApi.Order order(User user, int extendid, int num) {
        return OrderApi.create(store(), user, extendid, num);
    }

    private static long lastTap;

    /** A click as a user makes it: more than half a second after the last one (the app drops faster taps). */
    protected static void tap(View view) {
        long wait = lastTap + 520 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        click(view);
        lastTap = System.currentTimeMillis();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The app from its start with the tab at that index (3 = cart) chosen by the user. */
    protected static MainActivity tab(int index) {
        MainActivity main = launch(MainActivity.class);
        EasyNavigationBar bar = main.findViewById(R.id.easy_bars);
        click(bar.getTabList().get(index));
        return main;
    }

    /**
     * Pulls a refresh layout as a finger does: down past its header (refresh) or, with its content
     * scrolled to the end, up past its footer (load more).
     */
    protected static void pull(SmartRefreshLayout layout, boolean down) {
        View content = layout.getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(down ? 0 : ((RecyclerView) content).getAdapter().getItemCount() - 1);
            content.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(content.getHeight(), View.MeasureSpec.EXACTLY));
            content.layout(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
        } else {
            content.scrollTo(0, down ? 0 : 1_000_000);
        }
        float y = 400;
        float step = down ? 40 : -40;
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y + step, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y + 20 * step, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, y + 20 * step, 0));
        settle();
    }

    /** The row views of a list, laid out. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** All the text a view shows, its children's joined by "|". */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    all.append(all.length() == 0 ? "" : "|").append(text);
                }
            }
        }
        return all.toString();
    }
}
