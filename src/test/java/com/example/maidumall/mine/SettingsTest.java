/*
 * Checks the privacy screen's two switches against the server profile, where each tap sends that
 * switch's new state. It also checks the contacts entry, which opens this app's system details
 * page, the empty coupon list and the business web page. PrivacyActivity takes its starting switch
 * states from intent extras. Opened without them, a tap on the friend switch leaves it unchecked
 * and turns the server's 1 into 0.
 */
package com.example.maidumall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;

import com.example.maidumall.R;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.mine.controller.BusinessActivity;
import com.example.maidumall.mine.controller.CouponActivity;
import com.example.maidumall.mine.controller.PrivacyActivity;
import com.example.maidumall.mine.model.UserInfoBean;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Coupons, the two privacy switches and the contacts permission, the business page. */
public class SettingsTest extends MineScreenTest {

    @Test
    public void privacySwitchesTurnOverOnTheServer() {
        signIn();
        UserInfoBean.DataBean info = ((UserInfoBean) SPUtils.getObject(app(), "UserInfo")).getData();
        // Starting states come from the stored user's two flags; for a new user both are on.
        PrivacyActivity privacy = open(PrivacyActivity.class, new Intent(app(), PrivacyActivity.class)
                .putExtra("contacts_show_order_details", info.getContacts_show_order_details())
                .putExtra("may_show_order_details", info.getMay_show_order_details()));
        Switch friends = privacy.findViewById(R.id.privacy_switch_friend);
        Switch mayKnow = privacy.findViewById(R.id.privacy_switch_maybe_friend);
        assertTrue(friends.isChecked());
        assertTrue(mayKnow.isChecked());

        // tap calls performClick on a CompoundButton, which toggles the switch; the screen posts
        // the new value and tap waits for the reply.
        tap(friends);
        assertFalse(friends.isChecked());
        assertEquals(0, profile().getIntValue("contacts_show_order_details"));
        tap(mayKnow);
        // Each switch writes only its own field: turning friends back on sets it to 1 and leaves
        // the other at 0.
        assertEquals(0, profile().getIntValue("may_show_order_details"));
        tap(friends);
        assertTrue(friends.isChecked());
        assertEquals(1, profile().getIntValue("contacts_show_order_details"));
        assertEquals(0, profile().getIntValue("may_show_order_details"));

        // The contacts entry starts the app-details system settings screen with this package as
        // its data.
        tap(privacy, R.id.privacy_get_mail_list);
        Intent settings = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.maidumall", settings.getDataString());

        // Opened without the flags, the friend switch shows off while the server has it on.
        privacy = open(PrivacyActivity.class);
        friends = privacy.findViewById(R.id.privacy_switch_friend);
        tap(friends);
        assertFalse(friends.isChecked());
        assertEquals(0, profile().getIntValue("contacts_show_order_details"));
    }

    @Test
    public void showsCouponsAndTheBusinessPage() throws Exception {
        signIn();
        CouponActivity coupons = open(CouponActivity.class);
        // A new user has no coupons, so the blank view shows; the back button finishes the screen.
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.coupon_blank).getVisibility());
        tap(coupons, R.id.coupon_back);
        assertTrue(coupons.isFinishing());

        BusinessActivity business = open(BusinessActivity.class);
        // Takes the WebView's last loaded URL and fetches it directly to check the page served
        // there.
        String url = shadowOf((WebView) business.findViewById(R.id.business_webview)).getLastLoadedUrl();
        assertEquals("https://test.shop.example/items/cooperation", url);
        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<h2>商务合作</h2>"));
        }
        tap(business, R.id.business_btn_back);
        assertTrue(business.isFinishing());
    }
}
