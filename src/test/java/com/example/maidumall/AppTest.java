package com.example.maidumall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.pushMessage.model.MyPreferences;
import com.example.maidumall.wxapi.WXEntryActivity;
import com.example.shopserver.ShopServer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Base of the tests: drives the real screens as a user does, against the shop server in this JVM.
 */
@RunWith(ShopTestRunner.class)
public abstract class AppTest {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int lastPhone;
    private static long lastClick;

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

    /**
     * MainActivity is singleTask: the app holds one at a time. When a test starts it again, the
     * earlier one goes as on a device: its fragments are destroyed, and its view animations, which a
     * device no longer draws, end without their listeners. (The home page's winners ticker restarts
     * itself without end; two of them would keep Robolectric's looper busy for ever.)
     */
    @Before
    public void oneMainScreen() {
        List<FragmentActivity> mains = new ArrayList<>();
        ((Application) app()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof MainActivity) {
                    for (FragmentActivity earlier : mains) {
                        stopAnimations(earlier.getWindow().getDecorView());
                        FragmentTransaction remove = earlier.getSupportFragmentManager().beginTransaction();
                        for (Fragment fragment : earlier.getSupportFragmentManager().getFragments()) {
                            remove.remove(fragment);
                        }
                        remove.commitNowAllowingStateLoss();
                    }
                    mains.clear();
                    mains.add((FragmentActivity) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void stopAnimations(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.setAnimationListener(null);
            if (animation instanceof AnimationSet) {
                for (Animation part : ((AnimationSet) animation).getAnimations()) {
                    part.setAnimationListener(null);
                }
            }
            view.clearAnimation();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until no request of the app is under way and no message, network reply
     * included, has come for a while.
     */
    protected static void settle() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10_000;
        while (System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            } else if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 150) {
                return;
            }
            sleep(10);
        }
    }

    /** Runs the main looper until the condition holds; false after 10 s. */
    protected static boolean waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    return false;
                }
                shadowOf(Looper.getMainLooper()).idle();
                sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
        return true;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the screen with the intent its caller builds, and lets it load. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /** The screen that the activity started last, checked to be of the given type, and launched. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return launch(type, intent);
    }

    /** The intent WeChat starts the app's entry with to give its answer, sent through its SDK's own message channel. */
    protected static Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_PLATFORMID_KEY, ConstantsAPI.Token.WX_TOKEN_PLATFORMID_VALUE);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        Context weChat = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        return shadowOf((Application) app()).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A user's tap; taps are spaced, as the app drops those within 500 ms of the last (OnClickUtil). */
    protected static void click(View view) {
        if (System.currentTimeMillis() - lastClick < 550) {
            sleep(550);
        }
        lastClick = System.currentTimeMillis();
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A phone number no other test has used in this JVM. */
    protected static String newPhone() {
        return "1380000" + String.format("%04d", ++lastPhone);
    }

    /**
     * Signs a new user in as the app does after LoginActivity: the code the server sent, the token it
     * returns, and the user info stored under "token" and "UserInfo"; privacy consent is given.
     */
    protected static String signIn() {
        String phone = newPhone();
        post("send_sms", "mobile", phone);
        String code = ShopServer.store().code(phone);
        String token = post("login", "mobile", phone, "verify_code", code).getString("data");
        String info = call(new Request.Builder().url(api("user/get_userinfo")).header("token", token).build());
        SPUtils.setValue(app(), "token", token);
        SPUtils.setObject(app(), "UserInfo", JSON.parseObject(info, UserInfoBean.class));
        MyPreferences.getInstance(app()).setAgreePrivacyAgreement(true);
        return token;
    }

    protected static String api(String path) {
        return "https://test.shop.example/api/v1/" + path;
    }

    /** A form POST to the server, as the app sends it, with the stored token. */
    protected static JSONObject post(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(api(path)).post(form.build());
        String token = SPUtils.getValue(app(), "token", String.class);
        if (token != null) {
            request.header("token", token);
        }
        return JSON.parseObject(call(request.build()));
    }

    private static String call(Request request) {
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
