/*
 * Checks the bonus balance screen, its withdrawal and its records, and the voucher records, using
 * data seeded through MineApi for the signed-in user. Records are written to the store before the
 * screens open, so each list shows them. The withdrawal test opens the records list from the
 * balance screen and each detail screen from that list. The server's member data is read back
 * through post, so the test sees the stored amounts change, not only the screen.
 */
package com.example.maidumall.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.R;
import com.example.maidumall.mine.controller.BalanceActivity;
import com.example.maidumall.mine.controller.BalanceDetailsActivity;
import com.example.maidumall.mine.controller.BalanceListActivity;
import com.example.maidumall.mine.controller.LockMoneyDetailsActivity;
import com.example.maidumall.mine.controller.LockMoneyListActivity;
import com.example.maidumall.order.controller.OrderDetailsActivity;
import com.example.shopserver.MineApi;
import com.example.shopserver.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The bonus, its withdrawal to the bound card and its records; the vouchers' records. */
public class BalanceTest extends MineScreenTest {

    /**
     * Taps cash out, checks the confirmation message and accepts it; every withdrawal attempt in
     * the test goes through here.
     */
    private static void confirmWithdrawal(BalanceActivity balance) {
        tap(balance, R.id.cash_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的奖金将提现至银行卡，36小时之内到账。", text(dialog.findViewById(android.R.id.content), R.id.custom_dialog_message));
        tap(dialog.findViewById(R.id.custom_dialog_sure));
    }

    @Test
    public void withdrawsBonusAndListsItsRecords() {
        User user = signedInUser();
        // Seeds two bonus records, 12.50 and 7.50, for 20.00 in all; the first string after the
        // amount is the record number and the rest are its orders.
        MineApi.bonus(user, 2, "12.50", "RB000101", "MD000101", "MD000102");
        MineApi.bonus(user, 3, "7.50", "SH000101");
        // The balance extra passed in matches the 20.00 seeded above.
        BalanceActivity balance = open(BalanceActivity.class,
                new Intent(app(), BalanceActivity.class).putExtra("balance", "¥20.00"));
        assertEquals("¥20.00", text(balance, R.id.tv_balance));
        assertEquals("¥20.00", text(balance, R.id.tv_balance_all));
        assertEquals("¥0.00", text(balance, R.id.tv_balance_freeze));

        confirmWithdrawal(balance);
        // With no bound card the withdrawal is refused.
        assertEquals("请先绑定银行卡", toast());
        bindCard("王小明", "110101199003071234", "6222020200001234567", "中国工商银行");
        confirmWithdrawal(balance);
        assertEquals("申请提现成功，36小时内到账", toast());
        JSONObject member = post("pay/select_member").getJSONObject("data");
        // After the withdrawal the server holds hf_money 0.00 and md_money 20.00.
        assertEquals("0.00", member.getString("hf_money"));
        assertEquals("20.00", member.getString("md_money"));
        // The second attempt asks for 20.00 with 0.00 left and is refused.
        confirmWithdrawal(balance);  // the screen still shows ¥20.00
        assertEquals("提现金额超过可提现奖金", toast());

        // The records, newest first.
        tap(balance, R.id.balance_details);
        BalanceListActivity list = openNext(balance, BalanceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.balance_rec);
        // Three records: the withdrawal first as the newest, and the 12.50 record, the oldest,
        // last.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("奖金提现", text(row(rows, 0), R.id.item_balance_name));
        assertEquals("-20.00", text(row(rows, 0), R.id.item_balance_price));
        // The money column shows the bonus left after each record: 20.00 less the 20.00 withdrawn
        // leaves 0.00.
        assertEquals("奖金0.00", text(row(rows, 0), R.id.item_balance_money));
        assertEquals("+12.50", text(row(rows, 2), R.id.item_balance_price));

        // A red-bag record and its two orders; the withdrawal has none.
        tap(row(rows, 2));
        BalanceDetailsActivity details = openNext(list, BalanceDetailsActivity.class);
        assertEquals("红包奖金", text(details, R.id.tv_name_details));
        assertEquals("¥12.50", text(details, R.id.balance_money));
        assertEquals("红包单号", text(details, R.id.order_name));
        assertEquals("RB000101", text(details, R.id.transaction_number));
        RecyclerView orders = details.findViewById(R.id.order_rec);
        assertEquals(View.VISIBLE, details.findViewById(R.id.line_order).getVisibility());
        // The red-bag record's orders keep the order given to MineApi.bonus, so row 1 is MD000102,
        // and tapping it opens that order's details.
        assertEquals("MD000102", text(row(orders, 1), R.id.order_id));
        tap(row(orders, 1));
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("MD000102", order.getStringExtra("order_number"));
        tap(row(rows, 0));
        details = openNext(list, BalanceDetailsActivity.class);
        assertEquals("-20.00", text(details, R.id.tv_price_details));
        // A withdrawal has no orders, so its order section is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.line_order).getVisibility());
    }

    @Test
    public void listsVoucherRecordsWithTheirOrders() {
        User user = signedInUser();
        MineApi.voucher(user, 4, "30.00", "RB000201");
        // A -18.00 payment after a 30.00 red-bag credit leaves 12.00, shown in the newest row and
        // on its detail screen.
        MineApi.voucher(user, 1, "-18.00", "PAY000201", "MD000201", "MD000202");
        LockMoneyListActivity list = open(LockMoneyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.lock_money_rec);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("代金券支付", text(row(rows, 0), R.id.item_balance_name));
        assertEquals("-18.00", text(row(rows, 0), R.id.item_balance_price));
        assertEquals("代金券12.00", text(row(rows, 0), R.id.item_balance_money));
        assertEquals("+30.00", text(row(rows, 1), R.id.item_balance_price));

        tap(row(rows, 0));
        LockMoneyDetailsActivity details = openNext(list, LockMoneyDetailsActivity.class);
        assertEquals("PAY000201", text(details, R.id.transaction_number));
        assertEquals("¥12.00", text(details, R.id.lock_money_money));
        // Only the first of the payment's two orders is checked.
        assertEquals("MD000201", text(row(details.findViewById(R.id.order_lock_rec), 0), R.id.order_id));
        tap(row(rows, 1));
        details = openNext(list, LockMoneyDetailsActivity.class);
        assertEquals("红包转代金券", text(details, R.id.lock_money_name));
        assertEquals(View.GONE, details.findViewById(R.id.line_lock_order).getVisibility());

        // An after-sale refund to the voucher balance is income.
        MineApi.voucher(user, 3, "59.00", "SH000201");
        // The list is reopened to pick up the new record, which becomes row 0 as the newest.
        rows = open(LockMoneyListActivity.class).findViewById(R.id.lock_money_rec);
        assertEquals("售后退回|+59.00", text(row(rows, 0), R.id.item_balance_name) + "|" + text(row(rows, 0), R.id.item_balance_price));
    }
}
