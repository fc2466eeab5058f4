/*
 * Drives the account-security screens against the in-process shop server. One test takes the bound
 * phone through the three change-binding steps, using SMS codes read straight from the server's
 * store. The other cancels the account through a confirmation dialog. Each test checks the
 * server's users by phone and compares the same User object before and after, so a change of phone
 * must move the user rather than copy it.
 */
package com.example.maidumall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.example.maidumall.R;
import com.example.maidumall.accountSecurity.controller.AccountSafeActivity;
import com.example.maidumall.accountSecurity.controller.ChangeBinding1Activity;
import com.example.maidumall.accountSecurity.controller.ChangeBinding2Activity;
import com.example.maidumall.accountSecurity.controller.ChangeBinding3Activity;
import com.example.maidumall.accountSecurity.controller.RealNameAuthenticationActivity;
import com.example.maidumall.accountSecurity.controller.UserLogOutActivity;
import com.example.maidumall.login.controller.LoginActivity;
import com.example.maidumall.mine.MineScreenTest;
import com.example.shopserver.ShopServer;
import com.example.shopserver.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Account security, changing the bound phone with SMS codes, cancelling the account. */
public class AccountSafeTest extends MineScreenTest {

    @Test
    public void changesTheBoundPhone() {
        User user = signedInUser();
        String oldPhone = user.phone();
        AccountSafeActivity safe = open(AccountSafeActivity.class);
        // The screen shows the signed-in user's phone as the server holds it.
        assertEquals(oldPhone, text(safe, R.id.account_safe_phone_number));
        tap(safe, R.id.account_safe_real_name);
        // Only checks that the real-name screen was started. The test goes on tapping on the
        // account screen itself.
        openNext(safe, RealNameAuthenticationActivity.class);

        tap(safe, R.id.account_safe_revise_tel);
        ChangeBinding1Activity step1 = openNext(safe, ChangeBinding1Activity.class);
        tap(step1, R.id.line_change_binding_tel);
        ChangeBinding2Activity step2 = openNext(step1, ChangeBinding2Activity.class);
        // The step-two prompt embeds the old phone, so it names the number the code was sent to.
        assertEquals("请输入" + oldPhone + "收到的短信验证码", text(step2, R.id.change_binding_tel));
        String code = ShopServer.store().code(oldPhone);
        // A five-digit entry gets the fill-in prompt, not the wrong-code reply.
        type(step2, R.id.change_binding_next_edit, "12345");
        tap(step2, R.id.change_binding_tel_next);
        assertEquals("填写验证码", toast());
        // Picks a six-digit code sure to differ from the real one: 111111 when the server's code
        // is 000000, otherwise 000000.
        type(step2, R.id.change_binding_next_edit, code.equals("000000") ? "111111" : "000000");
        tap(step2, R.id.change_binding_tel_next);
        assertEquals("验证码错误", toast());
        type(step2, R.id.change_binding_next_edit, code);
        tap(step2, R.id.change_binding_tel_next);

        ChangeBinding3Activity step3 = openNext(step2, ChangeBinding3Activity.class);
        String newPhone = newPhone();
        type(step3, R.id.change_binding_tel_edit, newPhone);
        // Submitting the new phone before any code is entered is refused with a prompt.
        tap(step3, R.id.change_binding_tel_submit);
        assertEquals("请输入验证码", toast());
        tap(step3, R.id.change_binding_tel_submit_code);
        // The send-code button asks the server for a code for the new phone, which the next line
        // reads back from the store.
        assertEquals("已发送验证码", toast());
        type(step3, R.id.change_binding_submit_edit, ShopServer.store().code(newPhone));
        tap(step3, R.id.change_binding_tel_submit);
        assertEquals("修改成功", toast());
        assertEquals(newPhone, text(openNext(step3, AccountSafeActivity.class), R.id.account_safe_phone_number));
        // The same User object is now found under the new phone and nothing under the old one. The
        // profile reply reports the new phone as well.
        assertSame(user, ShopServer.store().user(newPhone));
        assertNull(ShopServer.store().user(oldPhone));
        assertEquals(newPhone, profile().getString("phone"));
    }

    @Test
    public void cancelsTheAccountAfterConfirming() {
        User user = signedInUser();
        AccountSafeActivity safe = open(AccountSafeActivity.class);
        tap(safe, R.id.user_log_out_rl);
        UserLogOutActivity logOut = openNext(safe, UserLogOutActivity.class);
        tap(logOut, R.id.user_log_out_btn);
        // Cancelling the dialog must leave the user on the server and keep the screen open.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_cancel));
        assertSame(user, ShopServer.store().user(user.phone()));
        assertFalse(logOut.isFinishing());

        tap(logOut, R.id.user_log_out_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.custom_dialog_sure));
        assertEquals("注销成功", toast());
        // After confirming, the next activity started is the login screen, and the server no
        // longer has the user.
        assertEquals(LoginActivity.class.getName(), shadowOf(logOut).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShopServer.store().user(user.phone()));
    }
}
