/*
 * Walks real-name authentication and bank-card management against the shop server, reading the
 * server's card list after each step. Real name is required before any card: a name and an
 * 18-digit ID card number, then a debit card whose bank comes from a lookup when the card field
 * loses focus. The test then checks the default-card rules: the first card is the default, a later
 * card shows first without the badge, and removing the default leaves the remaining card as
 * default. Last it tries change-binding, which unbinds the current card and binds a new one.
 */
package com.example.maidumall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.maidumall.R;
import com.example.maidumall.accountSecurity.controller.BankCardAuthenticationActivity;
import com.example.maidumall.accountSecurity.controller.CardDetailsActivity;
import com.example.maidumall.accountSecurity.controller.RealNameAuthenticationActivity;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.mine.MineScreenTest;
import com.example.maidumall.mine.model.UserInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Real-name authentication with a debit card, the bank card, its default, unbinding. */
public class BankCardTest extends MineScreenTest {

    /** Types a card number, leaves the field (the bank lookup), then types the bank's phone. */
    private static void enterCard(BankCardAuthenticationActivity bind, String number) {
        EditText card = bind.findViewById(R.id.bank_card_edit_number);
        EditText phone = bind.findViewById(R.id.bank_card_edit_tel);
        // Focus goes to the phone first so that the card field's later focus is a real gain even
        // if it already had focus. Its next loss then runs the lookup.
        phone.requestFocus();
        card.requestFocus();
        type(bind, R.id.bank_card_edit_number, number);
        phone.requestFocus();
        // Waits for the lookup's reply before the phone is typed, so the bank type and error text
        // are set by then.
        awaitReplies();
        type(bind, R.id.bank_card_edit_tel, "13911112222");
    }

    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is looked up from the dialog's content view, then the confirm button is
        // tapped.
        assertEquals(message, text(dialog.findViewById(android.R.id.content), R.id.custom_dialog_message));
        tap(dialog.findViewById(R.id.custom_dialog_sure));
    }

    private static JSONArray cards() {
        // Reads the server's current card list on each call, never a cached one.
        return post("bank/cards").getJSONArray("data");
    }

    @Test
    public void verifiesTheRealNameAndManagesCards() {
        signIn();
        CardDetailsActivity details = open(CardDetailsActivity.class);
        // With no card bound, the screen offers the add row.
        assertEquals(View.VISIBLE, details.findViewById(R.id.no_card_add_line).getVisibility());
        tap(details, R.id.no_card_add_line);
        // Without real-name authentication, adding a card first asks for it. Confirming opens the
        // real-name screen.
        confirm("为保障您的账户安全，绑卡前请先进行实名认证");

        // Name and ID card, checked, then verified together with a debit card.
        RealNameAuthenticationActivity realName = openNext(details, RealNameAuthenticationActivity.class);
        // An empty name is refused first, before the ID number is checked.
        tap(realName, R.id.real_name_btn_next);
        assertEquals("请输入真实姓名", toast());
        type(realName, R.id.real_name_edit_name, "王小明");
        // This number has 17 digits, so it is refused. The next one has 18 and is accepted.
        type(realName, R.id.real_name_edit_id_card, "11010119900307123");
        tap(realName, R.id.real_name_btn_next);
        assertEquals("请输入正确的身份证号", toast());
        type(realName, R.id.real_name_edit_id_card, "110101199003071234");
        tap(realName, R.id.real_name_btn_next);

        // A credit card is refused; a debit card is bound.
        BankCardAuthenticationActivity bind = openNext(realName, BankCardAuthenticationActivity.class);
        enterCard(bind, "6225750000001234");
        // The lookup names a credit card and shows the debit-card error, and committing is then
        // refused.
        assertEquals("招商银行信用卡", text(bind, R.id.bank_card_tv_type));
        assertEquals("请添加I类储蓄卡", text(bind, R.id.bank_card_error));
        tap(bind, R.id.bank_card_btn_commit);
        assertEquals("请填写正确的信息", toast());
        enterCard(bind, "6222020200001234567");
        assertEquals("中国工商银行借记卡", text(bind, R.id.bank_card_tv_type));
        tap(bind, R.id.bank_card_btn_commit);
        // Binding answers asynchronously, so the test waits for the screen to finish.
        assertTrue(waitFor(bind::isFinishing));
        // The server's profile now marks the user as authenticated with the entered name.
        assertEquals(1, profile().getIntValue("is_auth"));
        assertEquals("王小明", profile().getString("real_name"));
        // Back through the mine tab, which stores the fresh profile.
        SPUtils.setObject(app(), "UserInfo", JSON.parseObject(post("user/get_userinfo").toJSONString(), UserInfoBean.class));

        // The card.
        details = open(CardDetailsActivity.class);
        assertEquals("中国工商银行", text(details, R.id.bank_card_name));
        assertEquals("借记卡", text(details, R.id.bank_card_type));
        // Only the first and last four digits show: 6222020200001234567 becomes "6222 **** ****
        // 4567".
        assertEquals("6222 **** **** 4567", text(details, R.id.bank_card_number));
        // The tail is the last four digits of the phone typed in enterCard, 13911112222.
        assertEquals("手机尾号2222", text(details, R.id.bank_card_tel));
        // The only card is the default and shows the badge.
        assertEquals(View.VISIBLE, details.findViewById(R.id.bank_card_default).getVisibility());

        // A second card shows first, not yet the default.
        bindCard("王小明", "110101199003071234", "6217000000005678901", "中国建设银行");
        details = open(CardDetailsActivity.class);
        assertEquals("中国建设银行", text(details, R.id.bank_card_name));
        // The newly bound card is listed first and, not being the default, its badge is hidden.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.bank_card_default).getVisibility());
        tap(details, R.id.line_set_default_card);
        assertEquals("已将中国建设银行设为默认", toast());
        // Setting a default closes the card screen. The server's first listed card is then flagged
        // as default.
        assertTrue(details.isFinishing());
        assertEquals(1, cards().getJSONObject(0).getIntValue("is_default"));

        // A card that is not the default unbound; the default left shows its badge.
        bindCard("王小明", "110101199003071234", "6222020200007654321", "中国工商银行");
        details = open(CardDetailsActivity.class);
        tap(details, R.id.line_delete_card);
        confirm("是否确定解除当前银行卡绑定");
        // After the non-default card is unbound, the screen stays open and reloads to the default
        // card with its badge.
        assertEquals("中国建设银行", text(details, R.id.bank_card_name));
        assertEquals(View.VISIBLE, details.findViewById(R.id.bank_card_default).getVisibility());

        // Unbind it; the other card is left, and is the default again.
        details = open(CardDetailsActivity.class);
        tap(details, R.id.line_delete_card);
        confirm("是否确定解除当前银行卡绑定");
        // Unbinding the default leaves one card, which the server flags as the default.
        assertEquals("中国工商银行", text(details, R.id.bank_card_name));
        assertEquals(1, cards().size());
        assertEquals(1, cards().getJSONObject(0).getIntValue("is_default"));

        // Unbind and bind another in its place.
        tap(details, R.id.line_change_card);
        confirm("确定换绑将解除当前银行卡绑定");
        bind = openNext(details, BankCardAuthenticationActivity.class);
        assertEquals("换绑银行卡", text(bind, R.id.bank_title));
        // The change-card screen has its own title, and the greeting masks the first character of
        // the real name: 王小明 becomes *小明.
        assertEquals("您好，*小明", text(bind, R.id.bank_card_title));
        enterCard(bind, "6228480000002468");
        tap(bind, R.id.bank_card_btn_commit);
        assertTrue(waitFor(bind::isFinishing));
        assertEquals(1, cards().size());
        // The new card replaces the old one, so there is still exactly one card, now of the new
        // bank.
        assertEquals("中国农业银行", cards().getJSONObject(0).getString("bank_type"));
    }
}
