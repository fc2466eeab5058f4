package com.example.maidumall.aftersale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.example.maidumall.AppTest;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.controller.AfterSaleDetailsActivity;
import com.example.maidumall.order.Shopping;
import com.example.shopserver.AfterSaleApi;
import com.example.shopserver.GoodsApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.Store;
import com.example.shopserver.User;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the after-sale, review and customer-service tests: a customer whose orders the shop
 * fulfils, and photos or videos handed back as the picker returns them.
 */
public abstract class Customer extends Shopping {

    /** The stock of each SKU this test ordered, as it was before: orders take from it, refunds give back. */
    private static final Map<Integer, Object> stockBefore = new HashMap<>();

    /** Puts the stock back, so other tests find the catalogue as seeded. */
    @After
    public void putStockBack() {
        for (Map.Entry<Integer, Object> e : stockBefore.entrySet()) {
            sku(e.getKey()).put("stock", e.getValue());
        }
        stockBefore.clear();
    }

    /** A new signed-in customer with a default address in Hangzhou. */
    protected static User customer() {
        User user = shopper();
        address("李雷", "文三路 90 号", true);
        return user;
    }

    /** An order of those SKUs (extendid, num, ...) of one supplier, as the app places it, paid with that method. */
    protected static OrderApi.Order paid(User user, String pay, int... lines) {
        StringBuilder arr = new StringBuilder();
        for (int i = 0; i < lines.length; i += 2) {
            stockBefore.putIfAbsent(lines[i], sku(lines[i]).get("stock"));
            arr.append(i == 0 ? "" : ",").append("{\"extendid\":").append(lines[i]).append(",\"num\":").append(lines[i + 1]).append('}');
        }
        Object supplier;
        try {
            supplier = ((Map<?, ?>) GoodsApi.class.getMethod("productOfSku", Store.class, int.class).invoke(null, store(), lines[0])).get("supplier_id");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        JSONArray addresses = post("user/get_address").getJSONArray("data");
        post("order/create_order", "pay_id", "{\"goods\":\"{}\"}", "json", "{\"" + supplier + "\":{\"arr\":[" + arr + "],\"logid\":0}}",
                "address", addresses.getJSONObject(0).getString("id"));
        OrderApi.Order order = OrderApi.orders(user).list.get(0);
        OrderApi.pay(store(), order, pay);
        return order;
    }

    /** The same order, shipped and received. */
    protected static OrderApi.Order received(User user, String pay, int... lines) {
        OrderApi.Order order = paid(user, pay, lines);
        OrderApi.ship(store(), order);
        OrderApi.receive(store(), order);
        return order;
    }

    /** The customer applies for an after-sale of that kind and reason, as the application screen sends it; returns it. */
    protected static AfterSaleApi.Return apply(User user, OrderApi.Item item, int type, int reasonId) {
        post("aftersale/apply", "details_id", String.valueOf(item.detailsId), "return_type", String.valueOf(type),
                "because_id", String.valueOf(reasonId), "note", "", "phone", "13912345678", "person", "李雷", "images", "", "video", "");
        return AfterSaleApi.returns(user).get(0);
    }

    /** Opens a service order's details as its callers do, once they show. */
    protected static AfterSaleDetailsActivity details(AfterSaleApi.Return r) {
        return loaded(launch(AfterSaleDetailsActivity.class, new Intent(app(), AfterSaleDetailsActivity.class).putExtra("returnId", r.id)),
                R.id.service_details_service_number);
    }

    /** The screen once its reply has filled that text (a reply may take a moment). */
    protected static <T extends Activity> T loaded(T activity, int id) {
        if (!waitFor(() -> text(activity, id).length() > 0)) {
            throw new AssertionError(activity.getClass().getSimpleName() + " did not load");
        }
        return activity;
    }

    /** The content of the popup window showing now, once one shows. */
    protected static View shown() {
        waitFor(() -> {
            android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        return popup();
    }

    /** The rows of the reason list in the popup showing now, once they came. */
    protected static List<View> reasons() {
        RecyclerView list = shown().findViewById(R.id.pop_cancel_rec);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return rows(list);
    }

    /** Checks the toast once one with that text shows (a reply may take a moment). */
    protected static void assertToast(String expected) {
        waitFor(() -> expected.equals(toast()));
        org.junit.Assert.assertEquals(expected, toast());
    }

    /** The screen the activity started last, once a reply made it start one, launched. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTest.next(from, type);
    }

    /** Lets that much time pass, on the clock of the server and of the screens' countdowns. */
    protected static void waitSeconds(int seconds) {
        try {
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        settle();
    }

    /** The rows of a list once it holds that many (a reply may take a moment). */
    protected static List<View> rows(RecyclerView list, int count) {
        if (!waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count)) {
            throw new AssertionError("expected " + count + " rows, got " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        }
        return rows(list);
    }

    /** The user pulls a list up at its end to load more. */
    protected static void pullUp(ViewGroup refresh) {
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1920);
        refresh.getChildAt(0).scrollTo(0, 1 << 20);
        long now = android.os.SystemClock.uptimeMillis();
        float[] ys = {1000, 940, 0, -2000, -2000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], 540, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** The user picks these files ("a.jpg", "b.mp4"...) in the picker the activity opened last. */
    protected static void pick(Activity activity, String... names) {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        List<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            File file = new File(app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("picked " + name).getBytes());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setRealPath(file.getPath());
            m.setAndroidQToPath(file.getPath());
            m.setMimeType(name.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
            m.setDuration(name.endsWith(".mp4") ? 5000 : 0);
            media.add(m);
        }
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        settle();
    }
}
