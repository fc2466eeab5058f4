package com.example.maidumall.redbag;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.maidumall.goods.CatalogueTest;
import com.example.shopserver.OrderApi;
import com.example.shopserver.ShopServer;
import com.example.shopserver.Store;
import com.example.shopserver.User;

import java.time.Duration;

/**
 * Base of the mine-tab and red-bag tests: a signed-in shopper with an address, orders made and paid
 * through the server's Java API (payment services never pay), and time passing for animations.
 */
public abstract class RedBags extends CatalogueTest {

    protected static Store store() {
        return ShopServer.store();
    }

    /** Signs a new user in, with a default address, and returns them as the server knows them. */
    protected static User shopper() {
        User user = store().userByToken(signIn());
        post("user/create_address", "province", "330000", "city", "330100", "area", "330106", "address", "文三路 90 号",
                "name", "李雷", "phone", "13912345678", "addressId", "0", "isdefault", "1");
        return user;
    }

    /** An order of one SKU, paid (by code: only a test may mark an order paid). */
    protected static OrderApi.Order paid(User user, int extendid, int num) {
        OrderApi.Order order = OrderApi.create(store(), user, extendid, num);
        OrderApi.pay(store(), order, "W2");
        return order;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets that much time pass on the main looper (delays, animations), then the replies come in. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }
}
