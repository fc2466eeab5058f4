package com.example.shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Endpoints of the mine tab's screens: the profile (nickname, avatar), the privacy switches, the bonus
 * ("奖金", User.info money) with its withdrawals and records, the vouchers ("代金券", User.info
 * lock_money) and their records, and the orders behind a record.
 */
public final class MineApi {

    private static final int PAGE = 10;

    /** A user's money: both ledgers, newest first, and the bonus frozen by withdrawals on their way. */
    private static final class Money {
        final List<JSONObject> bonus = new ArrayList<>();
        final List<JSONObject> vouchers = new ArrayList<>();
        BigDecimal frozen = BigDecimal.ZERO;
    }

    /** The last trade number made (shop-wide). */
    private int lastTrade;

    private MineApi() {
    }

    static void register(ShopServer server) {
        server.route("user/set_userinfo", MineApi::setUserInfo);
        server.route("user/contacts_show_order_details", req -> toggle(req, "contacts_show_order_details"));
        server.route("user/may_show_order_details", req -> toggle(req, "may_show_order_details"));
        server.route("pay/select_member", MineApi::selectMember);
        server.route("pay/hf_withdraw", MineApi::withdraw);
        server.route("user/get_user_money", req -> ledger(req, false));
        server.route("user/get_lock_money", req -> ledger(req, true));
        server.route("order/get_order_number", MineApi::ordersOfTrade);
        server.route("/items/cooperation", req -> Reply.html(COOPERATION));
    }

    /**
     * Moves the user's bonus by a signed amount and records it (pay_mode as BalanceDetailsBean names
     * them: 2 red-bag bonus, 3 after-sale return, 4 to vouchers, 5 withdrawal returned) under a trade
     * number (null: a new one), which it returns; null, and no change, when the bonus does not cover a
     * debit. Plain types only: tests call it too.
     */
    public static String bonus(User user, int payMode, String amount, String tradeNo, String... orders) {
        return move(user, false, payMode, new BigDecimal(amount), tradeNo, orders);
    }

    /** The same for the vouchers (pay_mode as LockMoneyBean names them: 1 payment, 4 from a red bag, 8 order cancelled). */
    public static String voucher(User user, int payMode, String amount, String tradeNo, String... orders) {
        return move(user, true, payMode, new BigDecimal(amount), tradeNo, orders);
    }

    private static String move(User user, boolean voucher, int payMode, BigDecimal amount, String tradeNo, String[] orders) {
        String field = voucher ? "lock_money" : "money";
        BigDecimal now = user.info.getBigDecimal(field).add(amount);
        if (now.signum() < 0) {
            return null;
        }
        user.info.put(field, money(now));
        JSONObject row = new JSONObject(true);
        row.put("trade_no", tradeNo != null ? tradeNo : newTradeNo(voucher ? "DJ" : "JJ"));
        row.put("pay_mode", payMode);
        row.put("addtime", System.currentTimeMillis() / 1000);
        row.put("money_now", money(now));
        row.put("price", money(amount.abs()));
        row.put("orders", new JSONArray(new ArrayList<Object>(Arrays.asList(orders))));
        Money money = user.area(Money.class);
        (voucher ? money.vouchers : money.bonus).add(0, row);
        return row.getString("trade_no");
    }

    private static synchronized String newTradeNo(String prefix) {
        Store store = ShopServer.store();
        int number = ++store.area(MineApi.class).lastTrade;
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", number);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** POST user/set_userinfo (nickname or imgpath): changes that part of the profile. */
    private static Reply setUserInfo(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        String nickname = req.param("nickname");
        String imgpath = req.param("imgpath");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) {
                return Reply.fail("昵称不能为空");
            }
            req.user.info.put("nickname", nickname.trim());
        } else if (imgpath != null && !imgpath.isEmpty()) {
            req.user.info.put("imgpath", imgpath);
        } else {
            return Reply.fail("没有要修改的资料");
        }
        return Reply.ok("修改成功", null);
    }

    /** POST a privacy switch: turns it over (1 shown, 0 hidden); data = both switches (PrivacyBean). */
    private static Reply toggle(Request req, String key) {
        if (req.user == null) {
            return Reply.signIn();
        }
        req.user.info.put(key, 1 - req.user.info.getIntValue(key));
        JSONObject data = new JSONObject(true);
        data.put("contacts_show_order_details", req.user.info.getIntValue("contacts_show_order_details"));
        data.put("may_show_order_details", req.user.info.getIntValue("may_show_order_details"));
        return Reply.ok("设置成功", data);
    }

    /** POST pay/select_member: the bonus to withdraw (hf_money), frozen (md_money) and both (all_money). */
    private static Reply selectMember(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        BigDecimal balance = req.user.info.getBigDecimal("money");
        BigDecimal frozen = req.user.area(Money.class).frozen;
        JSONObject data = new JSONObject(true);
        data.put("hf_money", money(balance));
        data.put("md_money", money(frozen));
        data.put("all_money", money(balance.add(frozen)));
        return Reply.ok(data);
    }

    /**
     * POST pay/hf_withdraw (money, as shown: "¥12.50"): sends that much of the bonus to the default
     * bank card; it stays frozen until the bank pays it out.
     */
    private static Reply withdraw(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(req.param("money")).replace("¥", "").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("提现金额有误");
        }
        if (amount.signum() <= 0) {
            return Reply.fail("提现金额有误");
        }
        if (AccountApi.defaultCard(req.user) == null) {
            return Reply.fail("请先绑定银行卡");
        }
        if (bonus(req.user, 1, amount.negate().toPlainString(), newTradeNo("TX")) == null) {
            return Reply.fail("提现金额超过可提现奖金");
        }
        Money money = req.user.area(Money.class);
        money.frozen = money.frozen.add(amount);
        return Reply.ok("申请提现成功", null);
    }

    /** GET a ledger (page): one page of its records, newest first. */
    private static Reply ledger(Request req, boolean voucher) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Money money = req.user.area(Money.class);
        return Reply.ok(Reply.page(voucher ? money.vouchers : money.bonus, req.intParam("page", 1), PAGE));
    }

    /** GET order/get_order_number (trade_no): the order numbers of one of the user's records (GetOrderIdBean). */
    private static Reply ordersOfTrade(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Money money = req.user.area(Money.class);
        List<JSONObject> rows = new ArrayList<>(money.bonus);
        rows.addAll(money.vouchers);
        for (JSONObject row : rows) {
            if (row.getString("trade_no").equals(req.param("trade_no"))) {
                List<JSONObject> orders = new ArrayList<>();
                for (Object number : row.getJSONArray("orders")) {
                    JSONObject order = new JSONObject();
                    order.put("order_number", number);
                    orders.add(order);
                }
                return Reply.ok(orders);
            }
        }
        return Reply.fail("没有这笔记录");
    }

    private static final String COOPERATION = "<!DOCTYPE html>\n"
            + "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>商务合作</title></head><body>\n"
            + "<h2>商务合作</h2>\n"
            + "<p>麦都商城欢迎品牌商、供应商与服务商入驻合作，共同为用户提供正品好物与购物红包。</p>\n"
            + "<h3>合作方式</h3>\n"
            + "<ul><li>品牌入驻：开设品牌专区，参与限时秒杀与红包活动。</li>\n"
            + "<li>供应链合作：提供货源与仓配服务。</li>\n"
            + "<li>营销合作：联合推广与会员权益。</li></ul>\n"
            + "<h3>联系我们</h3>\n"
            + "<p>邮箱：business@shop.example（工作日 9:00-18:00 回复）</p>\n"
            + "</body></html>\n";
}
