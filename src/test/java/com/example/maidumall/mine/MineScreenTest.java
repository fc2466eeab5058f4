package com.example.maidumall.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.AppTest;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.shopserver.ShopServer;
import com.lzy.okgo.OkGo;
import com.example.shopserver.User;

/**
 * Base of the mine and account tests: taps and typing as a user does (the screens drop a click that
 * comes within 500 ms, real time, of the one before, so a tap waits for that to pass), waiting for the
 * replies; list rows; the signed-in user and their profile on the server.
 */
public abstract class MineScreenTest extends AppTest {

    private static long lastTap;

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        long wait = lastTap + 550 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
        if (view instanceof CompoundButton) {
            view.performClick();  // a switch turns over, with no click listener
        } else {
            click(view);
        }
        awaitReplies();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts a screen as AppTest.launch does and waits for its requests' replies. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = launch(type, intent);
        awaitReplies();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /** The screen the activity started last, opened (AppTest.next), with its replies. */
    protected static <T extends Activity> T openNext(Activity from, Class<T> type) {
        T activity = next(from, type);
        awaitReplies();
        return activity;
    }

    /** Waits until the app's requests (OkGo's client) have all been answered and their replies handled. */
    protected static void awaitReplies() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0);
    }

    /** Signs a new user in (AppTest.signIn) and returns them as the server keeps them. */
    protected static User signedInUser() {
        signIn();
        return ShopServer.store().user(((UserInfoBean) SPUtils.getObject(app(), "UserInfo")).getData().getPhone());
    }

    /** Binds a debit card for the signed-in user as the card screen does (pay/account_bind). */
    protected static JSONObject bindCard(String name, String idCard, String number, String bank) {
        return post("pay/account_bind", "card_name", name, "cert_id", idCard, "card_id", number,
                "bank_name", bank, "phone", "13911112222");
    }

    /** A row of a list, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The signed-in user's profile as the server has it (user/get_userinfo). */
    protected static JSONObject profile() {
        return post("user/get_userinfo").getJSONObject("data");
    }
}
