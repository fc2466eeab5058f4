/*
 * Tests the login screen against the in-process shop server, whose store is read to see which SMS
 * codes it issued and which user a token belongs to. The code request is checked in the order the
 * screen applies its rules: consent, then phone format, then the 60-second countdown, advanced
 * with pass on the main looper. Sign-in checks that a wrong code is rejected and that the right
 * one saves the token and user info through SPUtils. The last test covers the three ways the
 * screen hands over to MainActivity.
 */
package com.example.maidumall.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.shopserver.ShopServer;
import com.example.shopserver.Store;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;

/** The login screen: SMS code, sign-in, leaving it. */
public class LoginTest extends ShellBase {

    /**
     * One store instance is shared by every test in the class; phone numbers come from newPhone.
     */
    private static final Store SERVER = ShopServer.store();

    @Test
    public void requestAnSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        Button getCode = login.findViewById(R.id.btn_get_code);
        String phone = newPhone();
        type(login, R.id.et_login_tel, phone);
        click(login, R.id.btn_get_code);
        assertEquals("请同意用户隐私协议", toast());
        // Without the agreement ticked, the server receives no request for this number.
        assertNull(SERVER.code(phone));

        click(login, R.id.user_is_agree_rb);
        assertTrue(((RadioButton) login.findViewById(R.id.user_is_agree_rb)).isChecked());
        // A seven-digit number fails the format check before any request is sent.
        type(login, R.id.et_login_tel, "1381234");
        click(login, R.id.btn_get_code);
        assertEquals("请输入正确手机号", toast());

        type(login, R.id.et_login_tel, phone);
        click(login, R.id.btn_get_code);
        // The request is answered asynchronously, so the toast is polled.
        assertTrue(waitFor(() -> "验证码已发送".equals(toast())));
        assertTrue(SERVER.code(phone).matches("\\d{6}"));
        assertFalse(getCode.isEnabled());
        assertEquals("60s后重新获取", getCode.getText().toString());
        // Each second of main-looper time lowers the countdown by one: 60s, then 59s after 1000
        // ms.
        pass(1000);
        assertEquals("59s后重新获取", getCode.getText().toString());
        pass(59000);
        // After the remaining 59 seconds, 60 in all, the button is enabled again with the retry
        // text.
        assertTrue(getCode.isEnabled());
        assertEquals("重新获取", getCode.getText().toString());

        String other = newPhone();                    // another number gets its own code
        type(login, R.id.et_login_tel, other);
        click(login, R.id.btn_get_code);
        assertTrue(waitFor(() -> SERVER.code(other) != null));
        // Asking for a code for another number leaves the first number's code stored.
        assertNotNull(SERVER.code(phone));

        // The request just made started a new countdown, which must run out before the button can
        // be used again.
        pass(60000);
        String newRange = "199" + newPhone().substring(3);   // numbers of the 19x range
        type(login, R.id.et_login_tel, newRange);
        click(login, R.id.btn_get_code);
        assertTrue(waitFor(() -> SERVER.code(newRange) != null));
    }

    @Test
    public void signInWithTheCode() {
        LoginActivity login = launch(LoginActivity.class);
        String phone = newPhone();
        click(login, R.id.user_is_agree_rb);
        type(login, R.id.et_login_tel, phone);
        click(login, R.id.btn_get_code);
        assertTrue(waitFor(() -> SERVER.code(phone) != null));
        String code = SERVER.code(phone);
        // Changing only the last digit makes a wrong code of the same length: 123456 becomes
        // 123450, and 123450 becomes 123451.
        String wrong = code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');

        type(login, R.id.et_login_sms, wrong);
        click(login, R.id.btn_login);
        assertTrue(waitFor(() -> "验证码错误".equals(toast())));
        assertFalse(login.isFinishing());
        // A rejected code saves no token and leaves the screen open.
        assertNull(SPUtils.getValue(app(), "token", String.class));

        type(login, R.id.et_login_sms, code);
        click(login, R.id.btn_login);
        assertTrue(waitFor(login::isFinishing));
        String token = SPUtils.getValue(app(), "token", String.class);
        // The saved token resolves on the server to the user with this phone.
        assertEquals(phone, SERVER.userByToken(token).phone());
        UserInfoBean info = (UserInfoBean) SPUtils.getObject(app(), "UserInfo");
        assertEquals(phone, info.getData().getPhone());

        // Signed in, the messages tab opens in place.
        MainActivity main = next(login, MainActivity.class);
        EasyNavigationBar bar = main.findViewById(R.id.easy_bars);
        click(bar.getTabList().get(2));
        assertEquals(2, bar.getViewPager().getCurrentItem());
        // With a session, tab 2 switches the pager and no login screen is started.
        assertNull(started(main));
    }

    @Test
    public void leaveTheLoginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_close);
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), started(login));

        login = launch(LoginActivity.class);
        // A single ACTION_DOWN of the back key is enough to leave.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), started(login));

        signIn();                                     // a stored token skips the screen
        login = launch(LoginActivity.class);
        // With a stored token, the screen finishes straight after launch and hands over to
        // MainActivity.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), started(login));
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }
}
