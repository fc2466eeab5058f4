package com.example.shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Customer-service area of the shop server: the opening messages of a chat about an order (greeting,
 * order card, the questions that fit the order), the help centre's menus and answers (seed "faq"),
 * the mall assistant's greeting, and feedback ({@link #feedback(Store)}, oldest first).
 */
public final class ServiceApi {

    private ServiceApi() {
    }

    /** A feedback message as the user left it. */
    public static final class Feedback {
        public final User user;
        public final String message;
        public final String phone;
        public final List<String> images;

        Feedback(User user, String message, String phone, List<String> images) {
            this.user = user;
            this.message = message;
            this.phone = phone;
            this.images = images;
        }
    }

    static final class Feedbacks {
        final List<Feedback> list = new ArrayList<>();
    }

    static void register(ShopServer s) {
        s.route("customer_service/first_messages", ServiceApi::firstMessages);
        s.route("customer_service/faq_menus", ServiceApi::menus);
        s.route("customer_service/faq", ServiceApi::faq);
        s.route("notices/helper_first_message", ServiceApi::helper);
        s.route("leave_messages/store", ServiceApi::leaveMessage);
    }

    public static List<Feedback> feedback(Store store) {
        return store.area(Feedbacks.class).list;
    }

    private static JSONObject menu(Store store, int id) {
        for (Object menu : store.seed.getJSONArray("faq")) {
            if (((JSONObject) menu).getIntValue("id") == id) {
                return (JSONObject) menu;
            }
        }
        return null;
    }

    /** A chat row of customer service (type 2) with that content (CustomerServiceBean.DataBean). */
    private static JSONObject message(String key, Object value) {
        JSONObject content = new JSONObject(true);
        content.put(key, value);
        JSONObject row = new JSONObject(true);
        row.put("type", 2);
        row.put("content", content);
        return row;
    }

    /**
     * GET customer_service/first_messages (type, id): a greeting, for type 2 the card of the user's
     * order id, and the questions of the help centre that fit it (orders on their way: 订单问题;
     * received or closed: 售后问题; no order: all).
     */
    private static Reply firstMessages(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        OrderApi.Order order = req.intParam("type", 0) == 2 ? OrderApi.orders(req.user).get(req.intParam("id", 0)) : null;
        JSONArray data = new JSONArray();
        data.add(message("message", "您好，" + req.user.info.getString("nickname") + "，我是麦都客服小麦，请问有什么可以帮您？"));
        List<Integer> menus = Arrays.asList(1, 2, 3);
        if (order != null && !order.deleted) {
            JSONObject card = new JSONObject(true);
            int count = 0;
            for (OrderApi.Item item : order.items) {
                count += item.num;
            }
            card.put("pname", order.items.get(0).name + (order.items.size() > 1 ? "等" + order.items.size() + "种商品" : ""));
            card.put("order_code", order.number);
            card.put("thumbnail", order.items.get(0).image);
            card.put("order_state", order.state);
            card.put("count", count);
            card.put("ralemoney", order.total());
            data.add(message("user", card));
            menus = Collections.singletonList(order.state >= 4 ? 2 : 1);
        }
        JSONArray questions = new JSONArray();
        for (Integer id : menus) {
            questions.addAll(menu(req.store, id).getJSONArray("items"));
        }
        data.add(message("question", questions));
        return Reply.ok(data);
    }

    /** GET customer_service/faq_menus: the help centre's menus {id, name}. */
    private static Reply menus(Request req) {
        JSONArray data = new JSONArray();
        for (Object m : req.store.seed.getJSONArray("faq")) {
            JSONObject menu = new JSONObject(true);
            menu.put("id", ((JSONObject) m).getIntValue("id"));
            menu.put("name", ((JSONObject) m).getString("name"));
            data.add(menu);
        }
        return Reply.ok(data);
    }

    /** GET customer_service/faq (id): the questions and answers of one menu (empty when it has none yet). */
    private static Reply faq(Request req) {
        JSONObject menu = menu(req.store, req.intParam("id", 0));
        return menu == null ? Reply.fail("没有这个分类") : Reply.ok(menu.getJSONArray("items"));
    }

    /** GET notices/helper_first_message: the assistant's greeting, with what waits for the user. */
    private static Reply helper(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        int unpaid = 0;
        int coming = 0;
        int toReview = 0;
        for (OrderApi.Order order : OrderApi.orders(req.user).list) {
            OrderApi.expire(req.store, order);
            unpaid += order.state == 1 && !order.deleted ? 1 : 0;
            coming += (order.state == 2 || order.state == 3) && !order.deleted ? 1 : 0;
            toReview += order.state == 4 && !order.deleted ? 1 : 0;
        }
        int service = 0;
        for (AfterSaleApi.Return r : AfterSaleApi.returns(req.user)) {
            service += r.callback == 2 && r.status != 2 && r.status != 3 ? 1 : 0;
        }
        String message = req.user.info.getString("nickname") + "，您好！我是商城小助手。";
        message += unpaid + coming + toReview + service == 0 ? "您目前没有待处理的订单，去逛逛吧。"
                : "您有" + unpaid + "个订单待付款，" + coming + "个订单待收货，" + toReview + "个订单待评价，" + service + "个售后服务处理中。";
        JSONObject data = new JSONObject();
        data.put("message", message + "有问题可以点击下方“帮助中心”查看。");
        return Reply.ok(data);
    }

    /** POST leave_messages/store (message up to 200 characters, phone optional, images: up to 3 uploaded URLs). */
    private static Reply leaveMessage(Request req) {
        String message = req.param("message") == null ? "" : req.param("message").trim();
        String phone = req.param("phone") == null ? "" : req.param("phone").trim();
        List<String> images = new ArrayList<>();
        for (String url : (req.param("images") == null ? "" : req.param("images")).split(",")) {
            if (!url.isEmpty()) {
                images.add(url);
            }
        }
        if (req.user == null) {
            return Reply.signIn();
        } else if (message.isEmpty()) {
            return Reply.fail("反馈内容不能为空");
        } else if (message.length() > 200) {
            return Reply.fail("反馈内容不能超过200字");
        } else if (!phone.isEmpty() && !AuthApi.isMobile(phone)) {
            return Reply.fail("请填写正确的手机号");
        } else if (images.size() > 3) {
            return Reply.fail("最多上传3张图片");
        }
        feedback(req.store).add(new Feedback(req.user, message, phone, images));
        return Reply.ok("提交成功", null);
    }
}
