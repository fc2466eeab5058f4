package com.example.shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cashier endpoints of the shop server: the payment methods and the user's quick-pay bank cards, and
 * paying orders.
 * <p>
 * WeChat (W2), Alipay (A2) and bank-card quick pay (C2) are outside payment services, which are
 * billing: here they start a trade and every query about it answers unpaid, unless the orders were
 * marked paid by other means ({@link OrderApi#pay}, called only by tests). The voucher balance (U2,
 * the user's "lock_money") is the shop's own money: paying by it alone really pays when it covers the
 * amount, and the balance goes down.
 * <p>
 * Per user: {@link Trades}, each payment started, by trade number. A voucher payment is recorded in
 * the voucher ledger (MineApi) under its trade number; quick pay offers the default bank card
 * (AccountApi).
 */
public final class PayApi {

    private PayApi() {
    }

    /** One payment started: the orders, the method codes, the amount. */
    public static final class Trade {
        public final String number;
        public final List<Integer> orderIds;
        public final List<String> types;
        public final String amount;

        Trade(String number, List<Integer> orderIds, List<String> types, String amount) {
            this.number = number;
            this.orderIds = orderIds;
            this.types = types;
            this.amount = amount;
        }
    }

    /** A user's trades, newest first. */
    public static final class Trades {
        public final List<Trade> list = new ArrayList<>();
    }

    /** Shop-wide: the last trade number given out. */
    private static final class Ids {
        long last = 202400000000L;
    }

    static void register(ShopServer server) {
        server.route("pay/payment_list", PayApi::methods);
        server.route("pay/pay_hf", PayApi::pay);
        server.route("pay/alipay_query", PayApi::query);
        server.route("pay/wechat_query", PayApi::query);
        server.route("pay/kq_quick_pay", PayApi::quickPay);
    }

    /** The user's trade with that number, or null. */
    static Trade trade(User user, String number) {
        for (Trade trade : user.area(Trades.class).list) {
            if (trade.number.equals(number)) {
                return trade;
            }
        }
        return null;
    }

    /** GET pay/payment_list: the methods (W2, A2) and the user's default bank card (PaymentListBean). */
    private static Reply methods(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONArray methods = new JSONArray();
        for (String[] m : new String[][]{{"W2", "微信支付"}, {"A2", "支付宝支付"}}) {
            JSONObject json = new JSONObject(true);
            json.put("name", m[0]);
            json.put("paytype", m[1]);
            json.put("logo", "https://img.shop.example/images/pay-" + m[0] + ".png");
            json.put("check", false);
            methods.add(json);
        }
        JSONObject data = new JSONObject(true);
        data.put("polymerization", methods);
        JSONArray quick = new JSONArray();
        JSONObject card = AccountApi.defaultCard(req.user);
        if (card != null) {
            JSONObject json = new JSONObject(true);
            json.put("bank_type", card.getString("bank_type"));
            json.put("bank_account", card.getString("bank_account"));
            json.put("phone", card.getString("bank_phone"));
            json.put("logo", card.getString("bank_image"));
            json.put("check", false);
            quick.add(json);
        }
        data.put("quick", quick);
        return Reply.ok(data);
    }

    /**
     * POST pay/pay_hf (order: JSON id array, is_active: true when the voucher is used, type: JSON
     * array of codes, card_id): the voucher alone pays at once (PayQueryBean, with the order_no); otherwise a trade starts
     * with the outside service (AliPayBean, WxPayBean or BankCardPayBean).
     */
    private static Reply pay(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        List<Integer> ids = JSON.parseArray(req.param("order"), Integer.class);
        List<String> types = JSON.parseArray(req.param("type"), String.class);
        BigDecimal amount = BigDecimal.ZERO;
        for (Integer id : ids == null ? new ArrayList<Integer>() : ids) {
            OrderApi.Order order = OrderApi.orders(req.user).get(id);
            if (order != null) {
                OrderApi.expire(req.store, order);
            }
            if (order == null || order.deleted || order.state != 1) {
                return Reply.fail("订单已支付或已取消");
            }
            amount = amount.add(new BigDecimal(order.total()));
        }
        if (amount.signum() == 0 || types == null || types.isEmpty()) {
            return Reply.fail("请选择支付方式");
        }
        String number = String.valueOf(++req.store.area(Ids.class).last);
        Trade trade = new Trade(number, ids, types, GoodsApi.money(amount));
        JSONObject data = new JSONObject(true);
        data.put("order_no", number);
        if (types.equals(Arrays.asList("U2"))) {
            List<String> numbers = new ArrayList<>();
            for (Integer id : ids) {
                numbers.add(OrderApi.orders(req.user).get(id).number);
            }
            if (MineApi.voucher(req.user, 1, amount.negate().toPlainString(), number, numbers.toArray(new String[0])) == null) {
                return Reply.fail("代金券余额不足，请选择其他支付方式");
            }
            for (Integer id : ids) {
                OrderApi.pay(req.store, OrderApi.orders(req.user).get(id), "U2");
            }
            req.user.area(Trades.class).list.add(0, trade);
            return Reply.ok("支付成功", result(req.store, req.user, trade).fluentPut("order_no", number));
        } else if (types.contains("A2")) {
            data.put("notify_url", "https://shop-api.example/api/v1/pay/alipay_notify");
            JSONObject expend = new JSONObject();
            expend.put("jump_id", "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fpay.alipay.example%2Ftrade%3Fno%3D" + number);
            data.put("expend", expend);
        } else if (types.contains("W2")) {
            JSONObject expend = new JSONObject();
            expend.put("g_id", "gh_maidu_pay");
            expend.put("path", "pages/pay/index?out_trade_no=" + number);
            data.put("expend", expend);
        } else if (types.contains("C2")) {
            JSONObject card = AccountApi.defaultCard(req.user);
            if (card == null || !card.getString("bank_account").equals(req.param("card_id"))) {
                return Reply.fail("请选择银行卡");
            }
            data.put("trade_no", number);
            data.put("payToken", "pt" + number);
            data.put("token", "tk" + number);
        } else {
            return Reply.fail("暂不支持该支付方式");
        }
        req.user.area(Trades.class).list.add(0, trade);
        return Reply.ok("请在支付页面完成付款", data);
    }

    /** POST pay/alipay_query, pay/wechat_query (out_trade_no): paid only when its orders are (PayQueryBean). */
    private static Reply query(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Trade trade = trade(req.user, req.param("out_trade_no"));
        return trade != null && paid(req.user, trade) ? Reply.ok("支付成功", result(req.store, req.user, trade)) : Reply.fail("订单未支付");
    }

    /**
     * POST pay/kq_quick_pay (externalRefNumber, payToken, amount, card_id, validCode, token): confirms
     * the card payment with the bank's SMS code; the bank is billing, so it stays unpaid.
     */
    private static Reply quickPay(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Trade trade = trade(req.user, req.param("externalRefNumber"));
        if (trade == null) {
            return Reply.fail("交易不存在");
        } else if (req.param("validCode") == null || req.param("validCode").trim().isEmpty()) {
            return Reply.fail("请输入短信验证码");
        }
        return paid(req.user, trade) ? Reply.ok("支付成功", result(req.store, req.user, trade)) : Reply.fail("银行卡支付未完成，订单仍未支付");
    }

    private static boolean paid(User user, Trade trade) {
        for (Integer id : trade.orderIds) {
            OrderApi.Order order = OrderApi.orders(user).get(id);
            if (order.state < 2) {
                return false;
            }
        }
        return true;
    }

    /** The "data" of a paid trade: amount, methods and the red bag it earned (PayQueryBean.DataBean). */
    private static JSONObject result(Store store, User user, Trade trade) {
        int multiple = 0;
        BigDecimal redMoney = BigDecimal.ZERO;
        for (Integer id : trade.orderIds) {
            OrderApi.Order order = OrderApi.orders(user).get(id);
            multiple = Math.max(multiple, order.multiple());
            for (OrderApi.Item item : order.items) {
                JSONObject sku = CartApi.sku(store, item.extendid);
                redMoney = redMoney.add(new BigDecimal(GoodsApi.redMoney(CartApi.product(store, sku), item.price)).multiply(BigDecimal.valueOf(item.num)));
            }
        }
        JSONObject active = new JSONObject(true);
        active.put("multiple", multiple);
        active.put("red_money", GoodsApi.money(redMoney));
        JSONObject data = new JSONObject(true);
        data.put("money", trade.amount);
        data.put("pay_type", trade.types);
        data.put("active", active);
        return data;
    }
}
