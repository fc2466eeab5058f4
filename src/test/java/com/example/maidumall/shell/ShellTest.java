/*
 * Tests the app shell: the splash consent dialog and its exit prompt, the agreement pages,
 * MainActivity's five tabs and the sign-in check on the messages tab, the unread badge, the
 * double-back exit, portrait orientation, hiding the keyboard on an outside touch, and the loading
 * dialog of the home tab. Time on the main looper is advanced with pass and settle from the base
 * class, and started reads which screen an activity opened. The private helpers read state rather
 * than change it, apart from back and touch, which dispatch input, and addNotice, which adds a
 * notice to a server user. The badge is found by collecting the shown texts under the messages tab
 * with texts.
 */
package com.example.maidumall.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.SplashActivity;
import com.example.maidumall.classify.controller.ClassifyFragment;
import com.example.maidumall.home.controller.HomePageFragment;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.login.controller.UserAgreementActivity;
import com.example.maidumall.mine.controller.MineFragment;
import com.example.maidumall.pushMessage.controller.MessageCenterFragment;
import com.example.maidumall.pushMessage.model.MyPreferences;
import com.example.maidumall.shopcar.controller.ShoppingCartFragment;
import com.example.maidumall.view.MDLoading;
import com.example.shopserver.ShopServer;
import com.example.shopserver.User;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** The start and the main shell: consent, agreement pages, tabs, badge, back, app-wide behaviour. */
public class ShellTest extends ShellBase {

    /**
     * Title of the first consent step, expected again after going back from the exit prompt.
     */
    private static final String WELCOME = "欢迎使用麦都商城";

    @Test
    public void consentDialogOnFirstLaunch() {
        SplashActivity splash = launch(SplashActivity.class);
        // The splash shows the dialog at launch, so the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.tv_text_title);
        assertTrue(dialog.isShowing());
        assertEquals(WELCOME, title.getText().toString());
        dialog.onBackPressed();                       // back leaves the choice on screen
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.tv_cancel));   // disagree: the exit prompt
        assertEquals("温馨提示", title.getText().toString());
        assertEquals("退出应用", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        // The exit prompt hides the agreement block and shows the explanation of what cancelling
        // means.
        assertTrue(shown(dialog.findViewById(R.id.user_cancel_tv)));
        assertFalse(shown(dialog.findViewById(R.id.ll_user_agree)));
        click(dialog.findViewById(R.id.tv_is_agree)); // continue: the first step again
        assertEquals(WELCOME, title.getText().toString());
        assertTrue(shown(dialog.findViewById(R.id.ll_user_agree)));
        // Cancel on the first step opens the exit prompt again, so the next cancel, on that
        // prompt, quits.
        click(dialog.findViewById(R.id.tv_cancel));
        click(dialog.findViewById(R.id.tv_cancel));   // quit
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        pass(200);
        // Even after 200 ms, quitting opens no other screen.
        assertNull(started(splash));

        splash = launch(SplashActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_is_agree));
        pass(100);
        // Agreeing stores the consent, and 100 ms later the splash has finished and opened
        // MainActivity.
        assertTrue(MyPreferences.getInstance(app()).hasAgreePrivacyAgreement());
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);

        // With consent stored, the next start shows no dialog and goes straight on.
        Dialog last = ShadowDialog.getLatestDialog();
        splash = launch(SplashActivity.class);
        pass(100);
        // The latest dialog is still the earlier one, so no new consent dialog was created.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void agreementPages() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_user_protocol));
        UserAgreementActivity page = next(splash, UserAgreementActivity.class);
        // The user agreement is a page bundled with the app's assets.
        assertEquals("file:///android_asset/user_agreement.html", loaded(page));
        assertTrue(read(app().getAssets().open("user_agreement.html")).contains("用户协议"));
        click(page, R.id.user_agreement_btn_back);
        assertTrue(page.isFinishing());

        click(dialog.findViewById(R.id.tv_user_privacy));
        page = next(splash, UserAgreementActivity.class);
        String url = loaded(page);
        assertEquals("http://test.shop.example/api/agreement", url);
        // The privacy agreement is loaded from a remote URL, which is then opened directly to
        // confirm that it serves the privacy text.
        assertTrue(read(new URL(url).openStream()).contains("用户隐私协议"));

        // The login screen links to the same pages.
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_user_agreement);
        assertEquals("file:///android_asset/user_agreement.html", loaded(next(login, UserAgreementActivity.class)));
        click(login, R.id.tv_user_privacy);
        assertEquals(url, loaded(next(login, UserAgreementActivity.class)));
    }

    @Test
    public void fiveTabsAndTheMessageTabNeedsSignIn() {
        // The controller is kept so that a new intent can be delivered to this same activity
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        EasyNavigationBar bar = main.findViewById(R.id.easy_bars);
        ViewPager pager = bar.getViewPager();
        Class<?>[] pages = {HomePageFragment.class, ClassifyFragment.class, MessageCenterFragment.class,
                ShoppingCartFragment.class, MineFragment.class};
        String[] titles = {"首页", "分类", "消息", "购物车", "我的"};
        assertEquals(5, bar.getTabList().size());
        for (int i = 0; i < 5; i++) {
            // Each pager position must hold the expected fragment, and its tab must show the
            // matching title.
            assertTrue(pages[i].isInstance(((FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
            assertTrue(texts(bar.getTabList().get(i)).contains(titles[i]));
        }
        assertEquals(0, pager.getCurrentItem());

        click(bar.getTabList().get(1));
        assertEquals(1, pager.getCurrentItem());
        click(bar.getTabList().get(2));               // signed out: the login screen instead
        assertEquals(LoginActivity.class.getName(), started(main));
        // The blocked tap leaves the pager on the tab it was on before.
        assertEquals(1, pager.getCurrentItem());

        signIn();
        click(bar.getTabList().get(2));
        assertEquals(2, pager.getCurrentItem());
        assertNull(started(main));

        // The "fragment" extra switches the already running activity to that tab, here 4.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("fragment", 4));
        settle();
        assertEquals(4, pager.getCurrentItem());
        controller.newIntent(new Intent(main, MainActivity.class));   // no tab named: stays
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void unreadBadgeOnTheMessageTab() throws Exception {
        MainActivity main = launch(MainActivity.class);
        assertNull(badge(main));                      // signed out

        User user = ShopServer.store().userByToken(signIn());
        addNotice(user, false);
        addNotice(user, false);
        // Two unread notices and one read notice should give a badge of 2.
        addNotice(user, true);
        // The activity is built after the notices exist, so the first count already includes them.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity signedIn = controller.get();
        assertTrue(waitFor(() -> "2".equals(badge(signedIn))));

        addNotice(user, false);                       // arrives while the user is elsewhere
        // Going through stop, restart and resume refreshes the count, which now takes in the
        // fourth notice.
        controller.pause().stop().restart().start().resume();
        assertTrue(waitFor(() -> "3".equals(badge(signedIn))));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = launch(MainActivity.class);
        back(main);
        // The first press only warns and keeps the activity open.
        assertEquals("再按一次返回退出程序", toast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100);                           // too late: asks again
        // Clearing the recorded toasts makes sure the next toast() can only return the toast from
        // the second press.
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次返回退出程序", toast());
        assertFalse(main.isFinishing());
        // A second press within the window finishes the activity.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void portraitKeyboardAndLoadingDialog() {
        LoginActivity login = launch(LoginActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, login.getRequestedOrientation());
        EditText tel = login.findViewById(R.id.et_login_tel);
        InputMethodManager keyboard = login.getSystemService(InputMethodManager.class);
        tel.requestFocus();
        shadowOf(login).setCurrentFocus(tel);         // Robolectric does not follow the window's focus
        keyboard.showSoftInput(tel, 0);
        int[] at = new int[2];
        tel.getLocationOnScreen(at);
        // A tap inside the field keeps the keyboard up and the focus on the field.
        touch(login, at[0] + tel.getWidth() / 2f, at[1] + tel.getHeight() / 2f);   // in the field
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertTrue(tel.hasFocus());
        // Three field heights down from the field's top lands below it; that tap must hide the
        // keyboard and clear the focus.
        touch(login, at[0] + tel.getWidth() / 2f, at[1] + tel.getHeight() * 3);     // below it
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(tel.hasFocus());

        // The home tab loads behind the loading dialog, which closes once its requests answered.
        MainActivity main = launch(MainActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        MDLoading loading = null;
        // The last MDLoading among the shown dialogs is kept; the test expects one to have been
        // shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MDLoading) {
                loading = (MDLoading) dialog;
            }
        }
        assertEquals("加载中...", ((TextView) loading.findViewById(R.id.md_loading_message)).getText().toString());
        MDLoading shownLoading = loading;
        // The dialog closes only after the home tab's requests have answered, so this is polled.
        assertTrue(waitFor(() -> !shownLoading.isShowing()));
    }

    private static String loaded(UserAgreementActivity page) {
        // Reads the URL the WebView was last asked to load from its Robolectric shadow; nothing is
        // fetched.
        return shadowOf((WebView) page.findViewById(R.id.user_agreement_webview)).getLastLoadedUrl();
    }

    private static String read(InputStream in) {
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // stream as one token; an empty stream makes Scanner throw NoSuchElementException. The
            // stream is closed with the scanner.
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both down and up are sent, and settle runs what they posted, such as the toast or the
        // finish.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    private static void touch(LoginActivity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point and time make a tap with no meta keys.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The count on the message tab's badge, or null when none shows. */
    private static String badge(MainActivity main) {
        // Tab 2 is the messages tab; any shown text other than its title is taken to be the badge
        // count.
        View tab = ((EasyNavigationBar) main.findViewById(R.id.easy_bars)).getTabList().get(2);
        for (String text : texts(tab)) {
            if (!text.equals("消息")) {
                return text;
            }
        }
        // Null when the tab shows no text other than its title, including when the badge view is
        // hidden.
        return null;
    }

    /** The texts shown in a view and its children. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is not visible, so hidden badges
        // contribute no text.
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        // Texts are in tree order, a view's own text before its children's.
        return texts;
    }

    /**
     * A bonus notice for the user, as the server keeps them for the message centre. The server's
     * classes live outside Robolectric's sandbox, so the notice is a JSON object of the server's own
     * class loader.
     */
    @SuppressWarnings("unchecked")
    private static void addNotice(User user, boolean read) throws Exception {
        Map<String, Object> notice = (Map<String, Object>) ShopServer.class.getClassLoader()
                .loadClass("com.alibaba.fastjson.JSONObject").getConstructor().newInstance();
        notice.put("type", 1);
        notice.put("money", "5.00");
        notice.put("full_describes", "恭喜! 您的奖金总计5.00元");
        // The creation time is in Unix seconds.
        notice.put("created_at", System.currentTimeMillis() / 1000);
        notice.put("read", read);
        // The notice is added while holding the store's monitor, so any server code that also
        // locks the store sees the list either before or after the new notice.
        synchronized (ShopServer.store()) {
            ((List<Object>) (List<?>) user.notices).add(notice);
        }
    }
}
