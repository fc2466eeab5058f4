package com.example.shopserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Sign-in endpoints of the shop server: SMS code, login, the signed-in user's profile, the unread
 * notice count, and the privacy-policy page.
 */
final class AuthApi {

    private AuthApi() {
    }

    static void register(ShopServer server) {
        server.route("send_sms", AuthApi::sendSms);
        server.route("login", AuthApi::login);
        server.route("user/get_userinfo", AuthApi::userInfo);
        server.route("notices/news_num", AuthApi::newsNum);
        server.route("/api/agreement", req -> Reply.html(AGREEMENT));
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** POST send_sms (mobile): makes a code for the number; the "SMS" is the server's log. */
    private static Reply sendSms(Request req) {
        String mobile = req.param("mobile");
        if (!isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        String code = req.store.newCode(mobile);
        System.out.println("[shop-server] 短信验证码 " + mobile + ": " + code);
        return Reply.ok("验证码已发送", null);
    }

    /** POST login (mobile, verify_code): checks the code, makes the user on first sign-in; data = token. */
    private static Reply login(Request req) {
        String mobile = req.param("mobile");
        if (!isMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        if (!req.store.takeCode(mobile, req.param("verify_code"))) {
            return Reply.fail("验证码错误");
        }
        User user = req.store.signIn(mobile);
        return Reply.ok("登录成功", req.store.newToken(user));
    }

    /** GET user/get_userinfo: the token's user (UserInfoBean). */
    private static Reply userInfo(Request req) {
        return req.user == null ? Reply.signIn() : Reply.ok(req.user.info);
    }

    /** GET notices/news_num: unread notices of the token's user (MessageNumBean). */
    private static Reply newsNum(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONObject data = new JSONObject();
        data.put("count", req.user.unreadNotices());
        return Reply.ok(data);
    }

    private static final String AGREEMENT = "<!DOCTYPE html>\n"
            + "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>用户隐私协议</title></head><body>\n"
            + "<h2>用户隐私协议</h2>\n"
            + "<p>欢迎使用麦都商城。我们重视您的隐私，本协议说明我们收集哪些信息以及如何使用。</p>\n"
            + "<h3>一、我们收集的信息</h3>\n"
            + "<p>手机号（用于登录和接收验证码）、收货地址、订单与售后记录；经您同意后读取通讯录，用于展示好友红包。</p>\n"
            + "<h3>二、信息的使用</h3>\n"
            + "<p>仅用于完成下单、配送、售后、红包与客服服务，不会出售给任何第三方。</p>\n"
            + "<h3>三、您的权利</h3>\n"
            + "<p>您可以在“我的—隐私设置”中随时关闭通讯录相关展示，也可以申请注销账号。</p>\n"
            + "</body></html>\n";
}
