package com.example.shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The home page and category area of the shop server: banners, the flash-sale teaser, the hot, new
 * and recommended products, red-bag winners, categories with their panels and brands, and the hot
 * search keywords (counted from the searches goods/list sees).
 */
public final class HomeApi {

    private HomeApi() {
    }

    static void register(ShopServer s) {
        s.route("home/get_banner", req -> Reply.ok(banners(req, req.intParam("type", 1))));
        s.route("home/get_banner_redbag", req -> Reply.ok(banners(req, 2)));
        s.route("home/get_seckill", HomeApi::seckill);
        s.route("home/get_hot", req -> cardPage(req, Comparator.comparing(p -> p.getIntValue("salenum")), false));
        s.route("home/get_new", req -> cardPage(req, Comparator.comparing(p -> p.getLongValue("addtime")), false));
        s.route("home/get_recommend", req -> cardPage(req, Comparator.comparing(p -> new BigDecimal(p.getString("multiple"))), true));
        s.route("redbags/winning", HomeApi::winners);
        s.route("category/get_category", HomeApi::categories);
        s.route("category/get_list", HomeApi::panel);
        s.route("category/get_brand_list", HomeApi::brandList);
        s.route("search/hot_keyword", HomeApi::hotKeywords);
    }

    /** The seed's banners of a type ([{imgpath}]); a "position" parameter narrows them further. */
    private static List<JSONObject> banners(Request req, int type) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.store.seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("type") == type && (req.param("position") == null || b.getIntValue("position") == req.intParam("position", 0))) {
                rows.add(imgpath(b.getString("imgpath")));
            }
        }
        return rows;
    }

    private static JSONObject imgpath(String url) {
        JSONObject row = new JSONObject();
        row.put("imgpath", url);
        return row;
    }

    /** GET home/get_seckill: the running session's goods and times in seconds (HomeSeckillBean). */
    private static Reply seckill(Request req) {
        JSONObject session = GoodsApi.runningSession(req.store);
        if (session == null) {
            return Reply.fail("暂无秒杀活动");
        }
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : session.getJSONArray("goods")) {
            JSONObject good = (JSONObject) o;
            JSONObject p = GoodsApi.productOfSku(req.store, good.getIntValue("extendid"));
            JSONObject row = new JSONObject(true);
            row.put("shopcode", p.getString("shopcode"));
            row.put("extendid", good.getIntValue("extendid"));
            row.put("seckill_xsj", good.getString("seckill_price"));
            row.put("price", GoodsApi.sku(p, good.getIntValue("extendid")).getString("price"));
            row.put("image", p.getString("thumbnail"));
            goods.add(row);
        }
        JSONObject screening = new JSONObject(true);
        screening.put("id", session.getIntValue("id"));
        screening.put("now_time", GoodsApi.now());
        screening.put("time_end", GoodsApi.sessionEnd(req.store, session));
        JSONObject data = new JSONObject(true);
        data.put("seckill_product", goods);
        data.put("screening", screening);
        return Reply.ok(Collections.singletonList(data));
    }

    /** A page of products, highest first by the given order (recommended: red-bag products only). */
    private static Reply cardPage(Request req, Comparator<JSONObject> order, boolean redbagOnly) {
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject p : GoodsApi.products(req.store)) {
            if (!redbagOnly || p.getBooleanValue("redbag")) {
                products.add(p);
            }
        }
        products.sort(order.reversed());
        return Reply.ok(Reply.page(GoodsApi.cards(req.store, products), req.intParam("page", 1), GoodsApi.PAGE));
    }

    /** Recent red-bag winners, oldest first; the red-bag area adds a row {nickname, phone, bounty} per win. */
    public static final class Winners {
        public final List<JSONObject> rows = new ArrayList<>();
        boolean seeded;
    }

    public static List<JSONObject> winners(Store store) {
        Winners winners = store.area(Winners.class);
        if (!winners.seeded) {
            winners.seeded = true;
            winners.rows.addAll(store.seed.getJSONArray("winners").toJavaList(JSONObject.class));
        }
        return winners.rows;
    }

    /** GET redbags/winning: the latest 20 winners, newest first, phones masked (RedBagMsgBean). */
    private static Reply winners(Request req) {
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> all = winners(req.store);
        for (int i = all.size() - 1; i >= 0 && rows.size() < 20; i--) {
            String phone = all.get(i).getString("phone");
            JSONObject row = new JSONObject(true);
            row.put("nickname", all.get(i).getString("nickname"));
            row.put("phone", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
            row.put("bounty", all.get(i).getString("bounty"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** GET category/get_category: the top-level categories [{id, name, image}] (CategoryBean). */
    private static Reply categories(Request req) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.store.seed.getJSONArray("categories")) {
            rows.add(item((JSONObject) o, "image"));
        }
        return Reply.ok(rows);
    }

    private static JSONObject item(JSONObject o, String picture) {
        JSONObject row = new JSONObject(true);
        row.put("id", o.getIntValue("id"));
        row.put("name", o.getString("name"));
        row.put(picture, o.getString(picture));
        return row;
    }

    /**
     * GET category/get_list (fid = a top-level category id, or "tuijian"): the panel of banners,
     * sub-categories and brands (SecondCategoryBean). Recommended: the six best-selling
     * sub-categories and every brand.
     */
    private static Reply panel(Request req) {
        boolean recommended = "tuijian".equals(req.param("fid"));
        int fid = recommended ? 0 : req.intParam("fid", -1);
        JSONObject top = recommended ? null : GoodsApi.category(req.store, fid);
        if (!recommended && (top == null || !top.containsKey("children"))) {
            return Reply.fail("没有这个分类");
        }
        List<JSONObject> children = new ArrayList<>();
        if (recommended) {
            for (Object t : req.store.seed.getJSONArray("categories")) {
                children.addAll(((JSONObject) t).getJSONArray("children").toJavaList(JSONObject.class));
            }
            children.sort(Comparator.comparing((JSONObject c) -> sales(req.store, c.getIntValue("id"))).reversed());
            children = children.subList(0, Math.min(6, children.size()));
        } else {
            children = top.getJSONArray("children").toJavaList(JSONObject.class);
        }
        JSONObject data = new JSONObject(true);
        List<JSONObject> banners = new ArrayList<>();
        for (Object o : req.store.seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("type") == 4 && b.getIntValue("position") == fid) {
                banners.add(imgpath(b.getString("imgpath")));
            }
        }
        data.put("banner", banners);
        List<JSONObject> brands = new ArrayList<>();
        for (Object o : req.store.seed.getJSONArray("brands")) {
            JSONObject b = (JSONObject) o;
            if (recommended || b.getJSONArray("category_ids").contains(fid)) {
                brands.add(item(b, "logo"));
            }
        }
        data.put("brand", brands);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : children) {
            list.add(item(c, "image"));
        }
        data.put("category_list", list);
        return Reply.ok(data);
    }

    private static int sales(Store store, int categoryId) {
        int sum = 0;
        for (JSONObject p : GoodsApi.products(store)) {
            if (GoodsApi.inCategory(store, p, categoryId)) {
                sum += p.getIntValue("salenum");
            }
        }
        return sum;
    }

    /** GET category/get_brand_list (category; 0 = all): the brands with products there (GoodsBrandBean). */
    private static Reply brandList(Request req) {
        int category = req.intParam("category", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.store.seed.getJSONArray("brands")) {
            JSONObject b = (JSONObject) o;
            boolean has = false;
            for (JSONObject p : GoodsApi.products(req.store)) {
                has |= p.getIntValue("brand_id") == b.getIntValue("id")
                        && (category == 0 || GoodsApi.inCategory(req.store, p, category));
            }
            if (has) {
                JSONObject row = new JSONObject(true);
                row.put("brand_id", b.getIntValue("id"));
                row.put("brand_name", b.getString("name"));
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    /** The hot keywords {id, name, count}, as seeded and then counted. */
    static final class Keywords {
        final List<JSONObject> rows = new ArrayList<>();
    }

    static List<JSONObject> keywords(Store store) {
        Keywords keywords = store.area(Keywords.class);
        if (keywords.rows.isEmpty()) {
            keywords.rows.addAll(store.seed.getJSONArray("hot_keywords").toJavaList(JSONObject.class));
        }
        return keywords.rows;
    }

    /** Counts one search for a keyword (goods/list with a product_name). */
    static void countSearch(Store store, String keyword) {
        List<JSONObject> rows = keywords(store);
        for (JSONObject row : rows) {
            if (row.getString("name").equals(keyword)) {
                row.put("count", row.getIntValue("count") + 1);
                return;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", rows.size() + 1);
        row.put("name", keyword);
        row.put("count", 1);
        rows.add(row);
    }

    /**
     * GET search/hot_keyword (last = JSON array of the ids shown before): the next 10 most searched
     * keywords not shown last time, topped up with the others when too few are left (SearchHotBean).
     */
    private static Reply hotKeywords(Request req) {
        JSONArray last = JSON.parseArray(req.param("last") == null ? "[]" : req.param("last"));
        List<JSONObject> sorted = new ArrayList<>(keywords(req.store));
        sorted.sort(Comparator.comparing((JSONObject k) -> k.getIntValue("count")).reversed());
        List<JSONObject> fresh = new ArrayList<>();
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject k : sorted) {
            (last.contains(k.getIntValue("id")) ? shown : fresh).add(k);
        }
        fresh.addAll(shown);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject k : fresh.subList(0, Math.min(10, fresh.size()))) {
            JSONObject row = new JSONObject(true);
            row.put("id", k.getIntValue("id"));
            row.put("name", k.getString("name"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }
}
