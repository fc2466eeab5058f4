/*
 * Drives the cashier and the payment-finished screen for unpaid orders. Each payment attempt ends
 * either unpaid or with the order marked paid directly on the server through OrderApi.pay. The
 * cashier is built with a kept ActivityController, so a trip to an outside payment app can be
 * replayed as pause through resume. After it, the tests expect either a failure toast or a start
 * of PayFinishActivity. Also covered are the WeChat entry activity and broadcast receiver, the
 * bank card SMS dialog, and voucher payment. The voucher balance is kept both on the server
 * profile and in the app's saved UserInfo.
 */
package com.example.maidumall.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.accountSecurity.controller.BankCardAuthenticationActivity;
import com.example.maidumall.accountSecurity.controller.RealNameAuthenticationActivity;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.order.Shopping;
import com.example.maidumall.order.controller.OrderListActivity;
import com.example.maidumall.order.controller.SubmitOrderActivity;
import com.example.maidumall.pay.controller.PayCashierActivity;
import com.example.maidumall.pay.controller.PayFinishActivity;
import com.example.maidumall.redBag.controller.RedBagActivity;
import com.example.maidumall.wxapi.AppRegister;
import com.example.maidumall.wxapi.WXEntryActivity;
import com.example.shopserver.CartApi;
import com.example.shopserver.OrderApi;
import com.example.shopserver.PayApi;
import com.example.shopserver.User;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** The cashier and the payment result; what WeChat sends back. */
public class CashierTest extends Shopping {

    /** The cashier as an unpaid order's "去付款" opens it. */
    private static ActivityController<PayCashierActivity> cashier(OrderApi.Order order) {
        // The extras match what a row's "去付款" sends: the order id as an int and the total as a
        // money string.
        ActivityController<PayCashierActivity> controller = Robolectric.buildActivity(PayCashierActivity.class,
                new Intent(app(), PayCashierActivity.class).putExtra("order_id", order.id).putExtra("order_money", order.total())).setup();
        settle();
        return controller;
    }

    /** The user leaves for the payment app and comes back. */
    private static void awayAndBack(ActivityController<PayCashierActivity> controller) {
        // The lifecycle round is what happens to the cashier when the user leaves for a payment
        // app and comes back; settle lets the order check's reply arrive.
        controller.pause().stop().restart().start().resume();
        settle();
    }

    private static List<View> methods(PayCashierActivity cashier) {
        return rows(list(cashier, R.id.cash_rec));
    }

    @Test
    public void methodsAndAlipayUntilPaid() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        OrderApi.Order order = order(me, 14001, 1);
        ActivityController<PayCashierActivity> controller = cashier(order);
        PayCashierActivity cashier = controller.get();
        // One unit of SKU 14001 costs 699.00. The voucher balance is 0.00, so its checkbox is
        // disabled.
        assertEquals("商城收银台|¥699.00|代金券：0.00元", text(cashier, R.id.head_title) + "|" + text(cashier, R.id.cashier_price) + "|"
                + text(cashier, R.id.cash_lock_money));
        assertFalse(cashier.findViewById(R.id.check_lock_money).isEnabled());
        assertEquals("微信支付|支付宝支付", text(methods(cashier).get(0), R.id.type_cashier) + "|" + text(methods(cashier).get(1), R.id.type_cashier));
        // The first method is already selected when the screen opens, so the button names it along
        // with the amount.
        assertEquals("微信支付¥699.00", text(cashier, R.id.cash_btn_pay));

        // Tapping the selected method again deselects it. The button then shows only the amount
        // due, and paying is refused.
        tap(methods(cashier).get(0));
        assertEquals("待支付金额¥699.00", text(cashier, R.id.cash_btn_pay));
        tap(cashier, R.id.cash_btn_pay);
        assertEquals("请先选择支付方式", toast());

        // Alipay opens; its payment service never reports a payment.
        tap(methods(cashier).get(1));
        assertEquals("支付宝支付¥699.00", text(cashier, R.id.cash_btn_pay));
        tap(cashier, R.id.cash_btn_pay);
        // Alipay is reached through an ACTION_VIEW intent whose URI uses the alipays scheme.
        Intent alipay = shadowOf(cashier).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertTrue(alipay.getDataString().startsWith("alipays://"));
        awayAndBack(controller);
        // Coming back with the order unpaid gives the failure toast, and the order stays at state
        // 1.
        assertEquals("支付宝支付失败，请选择其他支付方式", toast());
        assertEquals(1, order.state);

        // This time a test marks the order paid before the user comes back.
        tap(methods(cashier).get(1));
        tap(cashier, R.id.cash_btn_pay);
        OrderApi.pay(store(), order, "A2");
        awayAndBack(controller);
        Intent result = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayFinishActivity.class.getName(), result.getComponent().getClassName());
        // The finish screen receives the paid order ids as an integer list; here there is one.
        assertEquals(order.id, (int) result.getIntegerArrayListExtra("orderIds").get(0));
        PayFinishActivity finish = launch(PayFinishActivity.class, result);
        assertEquals("¥699.00|支付宝支付|继续抢红包", text(finish, R.id.pay_price) + "|" + text(finish, R.id.pay_way) + "|"
                + text(finish, R.id.pay_btn_home));
        assertEquals(6, ((RecyclerView) finish.findViewById(R.id.pay_hot_rec)).getAdapter().getItemCount());
        // After 500 ms the finish screen opens the red bag screen itself, with the number of the
        // trade this payment recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent redBag = shadowOf(finish).getNextStartedActivity();
        assertEquals(RedBagActivity.class.getName(), redBag.getComponent().getClassName());
        assertEquals(me.area(PayApi.Trades.class).list.get(0).number, redBag.getStringExtra("order_no"));
        tap(finish, R.id.pay_btn_order);
        assertEquals(OrderListActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatMiniProgramAndItsReturn() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        OrderApi.Order order = order(me, 13001, 1);
        ActivityController<PayCashierActivity> controller = cashier(order);
        // With WeChat preselected, paying records one trade on the server before WeChat is
        // launched.
        tap(controller.get(), R.id.cash_btn_pay);
        assertEquals(1, me.area(PayApi.Trades.class).list.size());

        // WeChat answers the mini-program launch through WXEntryActivity, which closes.
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // A response whose extMsg is "fail" is passed into WXEntryActivity as WeChat would send
        // it, and the activity finishes at once.
        resp.extMsg = "fail";
        WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat(resp));
        assertTrue(entry.isFinishing());
        awayAndBack(controller);
        // Back at the cashier the order is still unpaid, so the WeChat failure toast shows and the
        // state stays 1.
        assertEquals("微信支付失败，请选择其他支付方式", toast());
        assertEquals(1, order.state);

        // WeChat's refresh broadcast reaches the registration receiver.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // The first receiver registered for WeChat's refresh action is AppRegister.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).get(0) instanceof AppRegister);
        app().sendBroadcast(refresh);
        settle();
        boolean registering = false;
        // The log is scanned for the SDK's refusal message, which shows that the receiver did
        // attempt registration.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // No WeChat is installed here, so the SDK refuses to register the app.
            registering |= item.msg.startsWith("register app failed");
        }
        assertTrue(registering);

        // Once paid, the order cannot be paid again.
        OrderApi.pay(store(), order, "W2");
        // After payment on the server, a second tap of pay is refused with "订单已支付或已取消".
        tap(controller.get(), R.id.cash_btn_pay);
        assertEquals("订单已支付或已取消", toast());
    }

    @Test
    public void bankCardNeedsTheBank() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        // Binding a card makes the cashier list a third method, labelled with the bank name and
        // the last four digits of card_id.
        post("pay/account_bind", "card_name", "李雷", "cert_id", "330106199001011234", "card_id", "6222021234567890",
                "bank_name", "中国工商银行", "phone", "13912345678");
        OrderApi.Order order = order(me, 11002, 1);
        PayCashierActivity cashier = cashier(order).get();
        assertEquals("中国工商银行(7890)", text(methods(cashier).get(2), R.id.type_cashier));
        tap(methods(cashier).get(2));
        assertEquals("中国工商银行支付¥269.00", text(cashier, R.id.cash_btn_pay));
        tap(cashier, R.id.cash_btn_pay);
        // Paying by card opens an SMS code dialog that shows the bound phone number.
        Dialog sms = ShadowDialog.getLatestDialog();
        assertEquals("验证码已发送至13912345678", ((TextView) sms.findViewById(R.id.message_code_tel)).getText().toString());
        tap(sms.findViewById(R.id.message_code_confirm));
        // An empty code is refused before anything is sent.
        assertEquals("请输入短信验证码", toast());
        ((EditText) sms.findViewById(R.id.message_code_edit_number)).setText("123456");
        tap(sms.findViewById(R.id.message_code_confirm));
        // With a code entered but the order still unpaid on the server, a toast says the payment
        // did not complete and the dialog stays open.
        assertEquals("银行卡支付未完成，订单仍未支付", toast());
        assertTrue(sms.isShowing());
        assertEquals(1, order.state);

        // Adding a card first asks for the real name, then opens the card form.
        tap(cashier, R.id.cashier_add_bank_card);
        // Without real-name status the add-card button asks first, and the dialog's positive
        // button opens the real-name screen.
        AlertDialog realName = (AlertDialog) ShadowDialog.getLatestDialog();
        realName.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(RealNameAuthenticationActivity.class.getName(), shadowOf(cashier).getNextStartedActivity().getComponent().getClassName());
        // Setting is_auth to 1 in the saved UserInfo makes the next tap open the card form
        // directly.
        UserInfoBean info = (UserInfoBean) SPUtils.getObject(app(), "UserInfo");
        info.getData().setIs_auth(1);
        SPUtils.setObject(app(), "UserInfo", info);
        tap(cashier, R.id.cashier_add_bank_card);
        assertEquals(BankCardAuthenticationActivity.class.getName(), shadowOf(cashier).getNextStartedActivity().getComponent().getClassName());

        // Once the bank has paid, the code confirms it and the result gets the trade number for the red bag.
        OrderApi.pay(store(), order, "C2");
        // Confirming again in the same, still open dialog, now with the order paid, starts the
        // next screen with the trade number as order_no.
        tap(sms.findViewById(R.id.message_code_confirm));
        assertEquals(me.area(PayApi.Trades.class).list.get(0).number, shadowOf(cashier).getNextStartedActivity().getStringExtra("order_no"));
    }

    @Test
    public void voucherPaysWhenItCovers() {
        User me = shopper();
        address("李雷", "文三路 1 号", true);
        // The server profile holds 100.00 of voucher. Three units of SKU 8001 come to 237.00, or
        // 79.00 each.
        info(me).put("lock_money", "100.00");
        addToCart(8001, 3);
        List<CartApi.Row> rows = me.area(CartApi.Cart.class).rows;
        SubmitOrderActivity preview = launch(SubmitOrderActivity.class, new Intent(app(), SubmitOrderActivity.class)
                .putExtra("tag", "shopCar").putExtra("cart_id", "{\"cart_id\":\"" + rows.get(0).id + "\"}"));
        tap(preview, R.id.btn_submit_order);
        PayCashierActivity cashier = next(preview, PayCashierActivity.class);
        assertEquals("¥237.00|代金券：100.00元", text(cashier, R.id.cashier_price) + "|" + text(cashier, R.id.cash_lock_money));

        // 100 yuan does not cover 237: the rest needs a method.
        tap(methods(cashier).get(0));
        ((CheckBox) cashier.findViewById(R.id.check_lock_money)).performClick();
        settle();
        assertEquals("-100.00|待支付金额¥137.00", text(cashier, R.id.cash_pay_locke_money) + "|" + text(cashier, R.id.cash_btn_pay));
        tap(cashier, R.id.cash_btn_pay);
        assertEquals("请先选择支付方式", toast());

        // With 300 yuan of voucher the order is paid from the order list's "去付款".
        info(me).put("lock_money", "300.00");
        // The raised balance of 300.00 is written both on the server and in the saved UserInfo,
        // because the cashier's voucher display and the later balance check both read the saved
        // copy.
        UserInfoBean info = (UserInfoBean) SPUtils.getObject(app(), "UserInfo");
        info.getData().setLock_money("300.00");
        SPUtils.setObject(app(), "UserInfo", info);
        // The cashier is opened for the order that the preview created, as the list's "去付款" would
        // open it.
        cashier = cashier(OrderApi.orders(me).list.get(0)).get();
        ((CheckBox) cashier.findViewById(R.id.check_lock_money)).performClick();
        settle();
        // When the voucher covers the whole 237.00, the button reads "立即支付" and paying needs no
        // other method.
        assertEquals("立即支付", text(cashier, R.id.cash_btn_pay));
        tap(cashier, R.id.cash_btn_pay);
        PayFinishActivity finish = next(cashier, PayFinishActivity.class);
        assertEquals("¥237.00|代金券支付|返回首页", text(finish, R.id.pay_price) + "|" + text(finish, R.id.pay_way) + "|" + text(finish, R.id.pay_btn_home));
        assertEquals(me.area(PayApi.Trades.class).list.get(0).number, finish.getIntent().getStringExtra("order_no"));
        // The order becomes state 2, and the saved balance drops to 300 - 237 = 63.00.
        assertEquals(2, OrderApi.orders(me).list.get(0).state);
        assertEquals("63.00", ((UserInfoBean) SPUtils.getObject(app(), "UserInfo")).getData().getLock_money());
        // The first entry of the voucher ledger holds a trade_no that order/get_order_number maps
        // back to this order's number.
        String trade = post("user/get_lock_money").getJSONObject("data").getJSONArray("data").getJSONObject(0).getString("trade_no");
        assertEquals(OrderApi.orders(me).list.get(0).number, post("order/get_order_number", "trade_no", trade)
                .getJSONArray("data").getJSONObject(0).getString("order_number"));
        tap(finish, R.id.pay_btn_home);
        // "返回首页" opens MainActivity. When Alipay paid, the same button instead read "继续抢红包".
        assertEquals(MainActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }
}
