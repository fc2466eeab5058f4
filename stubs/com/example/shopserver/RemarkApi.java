package com.example.shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Review area of the shop server: the goods of received orders waiting for a review and those
 * reviewed, writing a review of one goods line (with uploaded photos or a video), and likes. Reviews
 * join the product's reviews that goods/detail_evaluate_list lists (GoodsApi.reviews), with the keys
 * of the seed's "reviews" plus details_id, user_id and the delivery and pace scores; "likers" holds
 * the ids of the users who like one. An order whose goods are all reviewed moves to state 5.
 */
public final class RemarkApi {

    private static final int PAGE = 10;

    private RemarkApi() {
    }

    static void register(ShopServer s) {
        s.route("order/remark_list", RemarkApi::list);
        s.route("order/remark_list_from_order", RemarkApi::ofOrder);
        s.route("order/remark_store", RemarkApi::store);
        s.route("order/remark_click", RemarkApi::like);
    }

    /** The review of a goods line, or null. */
    static JSONObject review(Store store, int detailsId) {
        for (JSONObject r : GoodsApi.reviews(store)) {
            if (r.getIntValue("details_id") == detailsId) {
                return r;
            }
        }
        return null;
    }

    /** A goods line as the review lists show it, with its review ("remark") when it has one. */
    private static JSONObject row(Store store, OrderApi.Item item) {
        JSONObject row = new JSONObject(true);
        row.put("details_id", item.detailsId);
        row.put("pname", item.name);
        row.put("brand_name", item.brand);
        row.put("attr", String.join(",", item.attrs));
        row.put("image", item.image);
        JSONObject review = review(store, item.detailsId);
        if (review != null) {
            JSONObject remark = new JSONObject(true);
            remark.put("anonymous", review.getIntValue("anonymous"));
            remark.put("score_note", review.getString("score_note"));
            remark.put("score_images", String.join(",", review.getJSONArray("imgs").toJavaList(String.class)));
            remark.put("score_product", review.getString("score_product"));
            row.put("remark", remark);
        }
        return row;
    }

    /** GET order/remark_list (type 2 waiting for a review, 1 reviewed; page): goods of received orders, newest first (EvaluationCenterListBean). */
    private static Reply list(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        boolean reviewed = req.intParam("type", 2) == 1;
        List<JSONObject> rows = new ArrayList<>();
        for (OrderApi.Order order : OrderApi.orders(req.user).list) {
            for (OrderApi.Item item : order.items) {
                if (!order.deleted && (order.state == 4 || order.state == 5) && (review(req.store, item.detailsId) != null) == reviewed) {
                    rows.add(row(req.store, item));
                }
            }
        }
        return Reply.ok(Reply.page(rows, req.intParam("page", 1), PAGE));
    }

    /** GET order/remark_list_from_order (order_id): the order's goods still to review ("unmark") and reviewed ("mark"). */
    private static Reply ofOrder(Request req) {
        OrderApi.Order order = req.user == null ? null : OrderApi.orders(req.user).get(req.intParam("order_id", 0));
        if (req.user == null) {
            return Reply.signIn();
        } else if (order == null || order.deleted || order.state != 4 && order.state != 5) {
            return Reply.fail("订单还不能评价");
        }
        JSONArray unmark = new JSONArray();
        JSONArray mark = new JSONArray();
        for (OrderApi.Item item : order.items) {
            (review(req.store, item.detailsId) == null ? unmark : mark).add(row(req.store, item));
        }
        JSONObject data = new JSONObject(true);
        data.put("unmark", unmark);
        data.put("mark", mark);
        return Reply.ok(data);
    }

    /**
     * POST order/remark_store (details_id, score_product 1-5, score_note, score_deliver and score_pace
     * 0-5, anonymous, imgs, video): the review of one received goods line.
     */
    private static Reply store(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        OrderApi.Order order = null;
        OrderApi.Item item = null;
        for (OrderApi.Order o : OrderApi.orders(req.user).list) {
            for (OrderApi.Item i : o.items) {
                if (i.detailsId == req.intParam("details_id", 0) && !o.deleted) {
                    order = o;
                    item = i;
                }
            }
        }
        String note = req.param("score_note") == null ? "" : req.param("score_note").trim();
        int score = req.intParam("score_product", 0);
        JSONArray imgs = new JSONArray();
        for (String url : (req.param("imgs") == null ? "" : req.param("imgs")).split(",")) {
            if (!url.isEmpty()) {
                imgs.add(url);
            }
        }
        String video = req.param("video") == null ? "" : req.param("video");
        if (item == null || order.state != 4 && order.state != 5) {
            return Reply.fail("确认收货后才能评价");
        } else if (review(req.store, item.detailsId) != null) {
            return Reply.fail("该商品已经评价过了");
        } else if (score < 1 || score > 5 || note.isEmpty()) {
            return Reply.fail("快给商品一个评价吧");
        } else if (note.length() > 500) {
            return Reply.fail("评价内容不能超过500字");
        } else if (imgs.size() + (video.isEmpty() ? 0 : 1) > 6) {
            return Reply.fail("最多上传6张图片或视频");
        }
        List<JSONObject> reviews = GoodsApi.reviews(req.store);
        JSONObject review = new JSONObject(true);
        review.put("id", reviews.isEmpty() ? 1 : reviews.get(reviews.size() - 1).getIntValue("id") + 1);
        review.put("product_id", item.productId);
        review.put("details_id", item.detailsId);
        review.put("user_id", req.user.id);
        review.put("nickname", req.user.info.getString("nickname"));
        review.put("imgpath", req.user.info.getString("imgpath"));
        review.put("score_product", score + ".0");
        review.put("score_deliver", Math.max(0, Math.min(5, req.intParam("score_deliver", 0))));
        review.put("score_pace", Math.max(0, Math.min(5, req.intParam("score_pace", 0))));
        review.put("score_note", note);
        review.put("imgs", imgs);
        review.put("score_video", video);
        review.put("anonymous", req.intParam("anonymous", 0) == 1 ? 1 : 0);
        review.put("attrname", String.join(",", item.attrs));
        review.put("clicknum", 0);
        review.put("likers", new JSONArray());
        review.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        reviews.add(review);
        boolean all = true;
        for (OrderApi.Item i : order.items) {
            all &= review(req.store, i.detailsId) != null;
        }
        if (all) {
            order.state = 5;
        }
        return Reply.ok("评价成功", null);
    }

    /** POST order/remark_click (id, type 1 like / 2 take the like back). */
    private static Reply like(Request req) {
        JSONObject review = null;
        for (JSONObject r : GoodsApi.reviews(req.store)) {
            if (r.getIntValue("id") == req.intParam("id", 0)) {
                review = r;
            }
        }
        if (req.user == null) {
            return Reply.signIn();
        } else if (review == null) {
            return Reply.fail("评价不存在");
        }
        if (review.getJSONArray("likers") == null) {
            review.put("likers", new JSONArray());
        }
        JSONArray likers = review.getJSONArray("likers");
        boolean like = req.intParam("type", 1) == 1;
        if (like == likers.contains(req.user.id)) {
            return Reply.fail(like ? "已经赞过了" : "还没有点赞");
        }
        if (like) {
            likers.add(req.user.id);
        } else {
            likers.remove((Object) req.user.id);
        }
        review.put("clicknum", review.getIntValue("clicknum") + (like ? 1 : -1));
        return Reply.ok(like ? "点赞成功" : "已取消点赞", null);
    }
}
