package com.example.shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Account security endpoints: changing the bound phone with SMS codes, cancelling the account, and
 * the bank cards (bank lookup by card number, binding a debit card, which also verifies the real
 * name, the default card, unbinding). Cards are listed newest first; the first bound is the default.
 */
public final class AccountApi {

    /** A user's account security state: their bank cards, and whether the old phone passed its code. */
    private static final class Account {
        final List<JSONObject> cards = new ArrayList<>();
        boolean oldPhoneChecked;
    }

    /** The last card id given (shop-wide). */
    private int lastCard;

    private AccountApi() {
    }

    static void register(ShopServer server) {
        server.route("user/bind_mobile_note_vcode", AccountApi::sendCode);
        server.route("user/check_mobile_verify", AccountApi::checkOldPhone);
        server.route("user/change_bind_phone", AccountApi::changePhone);
        server.route("cancel", AccountApi::cancel);
        server.route("bank/cards", req -> req.user == null ? Reply.signIn() : Reply.ok(cards(req.user)));
        server.route("pay/check_bank_type", AccountApi::checkBankType);
        server.route("pay/account_bind", AccountApi::bind);
        server.route("bank/default", AccountApi::setDefault);
        server.route("pay/account_remove", AccountApi::unbind);
    }

    private static List<JSONObject> cards(User user) {
        return user.area(Account.class).cards;
    }

    /** The user's default bank card, or null when none is bound. */
    public static JSONObject defaultCard(User user) {
        for (JSONObject card : cards(user)) {
            if (card.getIntValue("is_default") == 1) {
                return card;
            }
        }
        return null;
    }

    /** POST user/bind_mobile_note_vcode (mobile): an SMS code to the bound phone or to the new one. */
    private static Reply sendCode(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        String mobile = req.param("mobile");
        if (!AuthApi.isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        System.out.println("[shop-server] 短信验证码 " + mobile + ": " + req.store.newCode(mobile));
        return Reply.ok("验证码已发送", null);
    }

    /** POST user/check_mobile_verify (mobile, verify): the code sent to the bound phone. */
    private static Reply checkOldPhone(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        if (!req.user.phone().equals(req.param("mobile")) || !req.store.takeCode(req.user.phone(), req.param("verify"))) {
            return Reply.fail("验证码错误");
        }
        req.user.area(Account.class).oldPhoneChecked = true;
        return Reply.ok("验证成功", null);
    }

    /** POST user/change_bind_phone (mobile, verify_code): after the old phone's check, binds the new one. */
    private static Reply changePhone(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Account account = req.user.area(Account.class);
        String mobile = req.param("mobile");
        if (!account.oldPhoneChecked) {
            return Reply.fail("请先验证原手机号");
        }
        if (!AuthApi.isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (req.store.user(mobile) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!req.store.takeCode(mobile, req.param("verify_code"))) {
            return Reply.fail("验证码错误");
        }
        req.store.changePhone(req.user, mobile);
        account.oldPhoneChecked = false;
        return Reply.ok("修改成功", null);
    }

    /** POST cancel: closes the account; its tokens stop working. */
    private static Reply cancel(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        req.store.remove(req.user);
        return Reply.ok("注销成功", null);
    }

    /** The seed's bank for a card number (spaces allowed), or null. */
    private static JSONObject bank(Store store, String cardNumber) {
        String digits = cardNumber == null ? "" : cardNumber.replace(" ", "");
        if (!digits.matches("\\d{16,19}")) {
            return null;
        }
        for (JSONObject bank : store.seed.getJSONArray("banks").toJavaList(JSONObject.class)) {
            if (digits.startsWith(bank.getString("bin"))) {
                return bank;
            }
        }
        return null;
    }

    /** GET pay/check_bank_type (card_number): the card's bank, type and logo (CheckBankTypeBean). */
    private static Reply checkBankType(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONObject bank = bank(req.store, req.param("card_number"));
        if (bank == null) {
            return Reply.fail("卡号有误或暂不支持该银行");
        }
        JSONObject data = new JSONObject(true);
        data.put("bank", bank.getString("bank"));
        data.put("cardtype", bank.getString("cardtype"));
        data.put("logo", bank.getString("logo"));
        return Reply.ok(data);
    }

    /**
     * POST pay/account_bind (card_name, cert_id, card_id, bank_name, phone): binds a debit card in the
     * holder's name. A user not yet verified is verified by it (real_name, idcode, is_auth).
     */
    private static Reply bind(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONObject info = req.user.info;
        String name = req.param("card_name") == null ? "" : req.param("card_name").trim();
        String certId = req.param("cert_id") == null ? "" : req.param("cert_id").trim().toUpperCase();
        String cardId = req.param("card_id");
        JSONObject bank = bank(req.store, cardId);
        if (name.isEmpty() || !certId.matches("\\d{17}[\\dX]")) {
            return Reply.fail("请填写正确的姓名和身份证号");
        }
        if (info.getIntValue("is_auth") == 1 && !(name.equals(info.getString("real_name")) && certId.equals(info.getString("idcode")))) {
            return Reply.fail("只能绑定本人的银行卡");
        }
        if (bank == null || !bank.getString("bank").equals(req.param("bank_name"))) {
            return Reply.fail("银行卡号有误");
        }
        if (!"借记卡".equals(bank.getString("cardtype"))) {
            return Reply.fail("暂不支持绑定信用卡");
        }
        if (!AuthApi.isMobile(req.param("phone"))) {
            return Reply.fail("请输入银行预留手机号");
        }
        List<JSONObject> cards = cards(req.user);
        for (JSONObject card : cards) {
            if (card.getString("number").equals(cardId)) {
                return Reply.fail("该银行卡已绑定");
            }
        }
        int id = ++req.store.area(AccountApi.class).lastCard;
        JSONObject card = new JSONObject(true);
        card.put("id", id);
        card.put("account_id", 800000 + id);
        card.put("is_default", cards.isEmpty() ? 1 : 0);
        card.put("bank_image", bank.getString("image"));
        card.put("bank_type", bank.getString("bank"));
        card.put("card_type", "1");
        card.put("bank_account", cardId.substring(0, 4) + " **** **** " + cardId.substring(cardId.length() - 4));
        card.put("bank_phone", req.param("phone"));
        card.put("number", cardId);
        cards.add(0, card);
        info.put("real_name", name);
        info.put("idcode", certId);
        info.put("is_auth", 1);
        info.put("bank_count", cards.size());
        return Reply.ok("绑卡成功", null);
    }

    /** The user's card whose id or account_id (the key) is the request's parameter of that name. */
    private static JSONObject card(Request req, String key) {
        for (JSONObject card : cards(req.user)) {
            if (card.getString(key).equals(req.param(key))) {
                return card;
            }
        }
        return null;
    }

    /** POST bank/default (id): makes that card the default one. */
    private static Reply setDefault(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONObject chosen = card(req, "id");
        if (chosen == null) {
            return Reply.fail("没有这张银行卡");
        }
        for (JSONObject card : cards(req.user)) {
            card.put("is_default", card == chosen ? 1 : 0);
        }
        return Reply.ok("设置成功", null);
    }

    /** POST pay/account_remove (account_id): unbinds the card; the newest other card becomes the default. */
    private static Reply unbind(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONObject card = card(req, "account_id");
        if (card == null) {
            return Reply.fail("没有这张银行卡");
        }
        List<JSONObject> cards = cards(req.user);
        cards.remove(card);
        if (card.getIntValue("is_default") == 1 && !cards.isEmpty()) {
            cards.get(0).put("is_default", 1);
        }
        req.user.info.put("bank_count", cards.size());
        return Reply.ok("解绑成功", null);
    }
}
