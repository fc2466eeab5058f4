package com.example.maidumall.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.maidumall.AppTest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Helpers of the shell tests. */
abstract class ShellBase extends AppTest {

    /**
     * Each test starts as a fresh process would: OkGo is a singleton that outlives a test in this JVM,
     * and a token header added by an earlier sign-in would still go with every request.
     */
    @Before
    public void forgetEarlierSignIns() throws Exception {
        Field headers = HttpHeaders.class.getDeclaredField("headersMap");
        headers.setAccessible(true);
        ((Map<?, ?>) headers.get(OkGo.getInstance().getCommonHeaders())).clear();
    }

    /** A user's tap: the app drops taps that come within 500 ms of the last one (OnClickUtil). */
    static void tap(Activity activity, int id) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        click(activity, id);
    }

    /** Lets the given time pass on the main looper (delayed posts, countdowns). */
    static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        settle();
    }

    /** The class name of the screen the activity started last (null if none). */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
