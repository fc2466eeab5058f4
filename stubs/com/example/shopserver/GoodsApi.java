package com.example.shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The catalogue area of the shop server: product lists (search, filters, sorts), the product page,
 * SKUs and their stock, favourites, reviews of a product, flash-sale sessions, and the product
 * images (solid PNGs made on request). The catalogue is the seed's "products", changed in place
 * (stock, sales), so other areas read the same rows through the public helpers here.
 */
public final class GoodsApi {

    /** Rows per page of every paged list of this area. */
    static final int PAGE = 6;

    private GoodsApi() {
    }

    static void register(ShopServer s) {
        HomeApi.register(s);
        s.route("goods/list", GoodsApi::list);
        s.route("goods/get_promise_label", GoodsApi::labels);
        s.route("goods/details", GoodsApi::details);
        s.route("goods/product_all_details", GoodsApi::allSkus);
        s.route("goods/product_details", req -> skuReply(req, null));
        s.route("goods/set_collection", GoodsApi::setCollection);
        s.route("user/collected_products", GoodsApi::collected);
        s.route("goods/detail_evaluate_list", GoodsApi::reviewList);
        s.route("seckill/screenings", GoodsApi::screenings);
        s.route("seckill/goods", GoodsApi::seckillGoods);
        s.route("seckill/goods_details", GoodsApi::seckillDetails);
        s.route("seckill/switch_attr", req -> skuReply(req, session(req.store, req.intParam("screenings_id", 0))));
        s.route("/images/*", GoodsApi::image);
        s.route("/image/*", GoodsApi::image);
    }

    // ---- the catalogue, for every area ----

    public static List<JSONObject> products(Store store) {
        return store.seed.getJSONArray("products").toJavaList(JSONObject.class);
    }

    /** The product with that shop code, or null. */
    public static JSONObject product(Store store, String shopcode) {
        for (JSONObject p : products(store)) {
            if (p.getString("shopcode").equals(shopcode)) {
                return p;
            }
        }
        return null;
    }

    public static JSONObject productById(Store store, int id) {
        for (JSONObject p : products(store)) {
            if (p.getIntValue("id") == id) {
                return p;
            }
        }
        return null;
    }

    /** The product one of whose SKUs has that extendid, or null. */
    public static JSONObject productOfSku(Store store, int extendid) {
        for (JSONObject p : products(store)) {
            if (sku(p, extendid) != null) {
                return p;
            }
        }
        return null;
    }

    /** A SKU of the product ({extendid, openid, price, xsj, stock}); extendid 0 is its first SKU. */
    public static JSONObject sku(JSONObject product, int extendid) {
        List<JSONObject> skus = product.getJSONArray("skus").toJavaList(JSONObject.class);
        for (JSONObject sku : skus) {
            if (extendid == 0 || sku.getIntValue("extendid") == extendid) {
                return sku;
            }
        }
        return null;
    }

    /** The option names of a SKU in group order, e.g. "曜石黑,128G". */
    public static String attrNames(JSONObject product, JSONObject sku) {
        List<String> names = new ArrayList<>();
        for (Object id : sku.getJSONArray("openid")) {
            for (Object group : product.getJSONArray("attr")) {
                for (Object type : ((JSONObject) group).getJSONArray("type")) {
                    if (((JSONObject) type).getString("openid").equals(id)) {
                        names.add(((JSONObject) type).getString("name"));
                    }
                }
            }
        }
        return String.join(",", names);
    }

    /** The red-bag money a SKU at that price can win: price × multiple ÷ 10, "0.00" without red bag. */
    public static String redMoney(JSONObject product, String price) {
        if (!product.getBooleanValue("redbag")) {
            return "0.00";
        }
        return money(new BigDecimal(price).multiply(new BigDecimal(product.getString("multiple"))).divide(BigDecimal.TEN));
    }

    public static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** {multiple, red_money} of a SKU at that price (text, as the beans read it). */
    static JSONObject active(JSONObject product, String price) {
        JSONObject active = new JSONObject(true);
        active.put("multiple", product.getString("multiple"));
        active.put("red_money", redMoney(product, price));
        return active;
    }

    static JSONObject category(Store store, int id) {
        for (Object top : store.seed.getJSONArray("categories")) {
            JSONObject t = (JSONObject) top;
            if (t.getIntValue("id") == id) {
                return t;
            }
            for (Object child : t.getJSONArray("children")) {
                if (((JSONObject) child).getIntValue("id") == id) {
                    return (JSONObject) child;
                }
            }
        }
        return null;
    }

    /** The top-level category a (child) category id belongs to. */
    static JSONObject topCategory(Store store, int id) {
        for (Object top : store.seed.getJSONArray("categories")) {
            JSONObject t = (JSONObject) top;
            if (t.getIntValue("id") == id || t.getJSONArray("children").toJavaList(JSONObject.class).stream()
                    .anyMatch(c -> c.getIntValue("id") == id)) {
                return t;
            }
        }
        return null;
    }

    /** Whether the product is in that category, a child or a top-level one. */
    static boolean inCategory(Store store, JSONObject product, int categoryId) {
        int own = product.getIntValue("category_id");
        return own == categoryId || topCategory(store, own).getIntValue("id") == categoryId;
    }

    static JSONObject seedItem(Store store, String key, int id) {
        for (Object o : store.seed.getJSONArray(key)) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The names of the product's service labels. */
    static List<String> labelNames(Store store, JSONObject product) {
        List<String> names = new ArrayList<>();
        for (Object id : product.getJSONArray("label_ids")) {
            names.add(seedItem(store, "labels", (Integer) id).getString("name"));
        }
        return names;
    }

    /** A product as the home lists, the ranking and the recommendations show it (HomeHotBean / HomeNewBean). */
    static JSONObject card(Store store, JSONObject p) {
        JSONObject sku = sku(p, 0);
        JSONObject row = new JSONObject(true);
        row.put("shopcode", p.getString("shopcode"));
        row.put("extendid", sku.getIntValue("extendid"));
        row.put("name", p.getString("name"));
        row.put("category_name", category(store, p.getIntValue("category_id")).getString("name"));
        row.put("total", sku.getString("price"));
        row.put("image", p.getString("thumbnail"));
        row.put("redbag", p.getBooleanValue("redbag"));
        JSONObject active = new JSONObject();
        active.put("red_money", redMoney(p, sku.getString("price")));
        row.put("active", active);
        row.put("showattr", labelNames(store, p));
        return row;
    }

    static List<JSONObject> cards(Store store, List<JSONObject> products) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : products) {
            rows.add(card(store, p));
        }
        return rows;
    }

    // ---- product lists ----

    /** GET goods/list (search JSON, sort JSON, page): GoodsListBean. */
    private static Reply list(Request req) {
        JSONObject search = JSON.parseObject(req.param("search") == null ? "{}" : req.param("search"));
        JSONArray sortList = JSON.parseArray(req.param("sort") == null ? "[]" : req.param("sort"));
        JSONObject sort = sortList.isEmpty() ? new JSONObject() : sortList.getJSONObject(0);
        String keyword = search.getString("product_name");
        int page = req.intParam("page", 1);
        if (keyword != null && !keyword.trim().isEmpty() && page == 1) {
            HomeApi.countSearch(req.store, keyword.trim());
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : products(req.store)) {
            if (matches(req.store, p, search)) {
                found.add(p);
            }
        }
        String name = sort.getString("name");
        if (name != null) {
            Comparator<JSONObject> order;
            if ("saleprice".equals(name)) {
                order = Comparator.comparing(p -> new BigDecimal(sku(p, 0).getString("price")));
            } else if ("time".equals(name)) {
                order = Comparator.comparing(p -> p.getLongValue("addtime"));
            } else if ("bounty".equals(name)) {
                order = Comparator.comparing(p -> new BigDecimal(redMoney(p, sku(p, 0).getString("price"))));
            } else {
                order = Comparator.comparing(p -> p.getIntValue("salenum"));
            }
            found.sort("2".equals(sort.getString("type")) ? order.reversed() : order);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : found) {
            rows.add(listRow(req.store, p));
        }
        JSONObject data = Reply.page(rows, page, PAGE);
        // A keyword search shows a list, a category or brand a grid.
        data.put("show_type_default", keyword != null ? 1 : 2);
        return Reply.ok(data);
    }

    private static boolean matches(Store store, JSONObject p, JSONObject search) {
        String keyword = search.getString("product_name");
        if (keyword != null && !keyword.trim().isEmpty()) {
            String k = keyword.trim();
            JSONObject cat = category(store, p.getIntValue("category_id"));
            String text = p.getString("name") + " " + cat.getString("name") + " "
                    + topCategory(store, cat.getIntValue("id")).getString("name") + " "
                    + seedItem(store, "brands", p.getIntValue("brand_id")).getString("name");
            if (!text.contains(k)) {
                return false;
            }
        }
        if (search.containsKey("class_id") && !inCategory(store, p, search.getIntValue("class_id"))) {
            return false;
        }
        Object brand = search.get("brand_id");
        if (brand != null) {
            List<Object> brands = brand instanceof JSONArray ? (JSONArray) brand : Collections.singletonList(brand);
            if (!brands.contains(p.getInteger("brand_id"))) {
                return false;
            }
        }
        BigDecimal price = new BigDecimal(sku(p, 0).getString("price"));
        if (search.containsKey("money_min") && price.compareTo(search.getBigDecimal("money_min")) < 0) {
            return false;
        }
        if (search.containsKey("money_max") && price.compareTo(search.getBigDecimal("money_max")) > 0) {
            return false;
        }
        return !search.containsKey("label") || p.getJSONArray("label_ids").contains(search.getInteger("label"));
    }

    private static JSONObject listRow(Store store, JSONObject p) {
        JSONObject sku = sku(p, 0);
        List<JSONObject> reviews = reviewsOf(store, p.getIntValue("id"));
        JSONObject row = new JSONObject(true);
        row.put("shopcode", p.getString("shopcode"));
        row.put("extend_id", sku.getIntValue("extendid"));
        row.put("bounty", new BigDecimal(redMoney(p, sku.getString("price"))).intValue());
        row.put("product_image", p.getString("thumbnail"));
        row.put("product_name", p.getString("name"));
        row.put("saleprice", sku.getString("price"));
        row.put("evaluate_num", reviews.size());
        row.put("positive_ratio", goodRate(reviews));
        row.put("showattr", String.join(",", labelNames(store, p)));
        return row;
    }

    /** GET goods/get_promise_label: the service labels (GoodsLabelBean). */
    private static Reply labels(Request req) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.store.seed.getJSONArray("labels")) {
            JSONObject row = new JSONObject(true);
            row.put("label_id", ((JSONObject) o).getIntValue("id"));
            row.put("label_name", ((JSONObject) o).getString("name"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    // ---- the product page and its SKUs ----

    /** GET goods/details (shopcode, extendid; 0 = the first SKU): GoodsDetailsBean. */
    private static Reply details(Request req) {
        JSONObject p = product(req.store, req.param("shopcode"));
        JSONObject sku = p == null ? null : sku(p, req.intParam("extendid", 0));
        if (sku == null) {
            return Reply.fail("商品不存在或已下架");
        }
        return Reply.ok(page(req, p, sku));
    }

    /** The data of a product page for that SKU: product, favourite star, review summary. */
    private static JSONObject page(Request req, JSONObject p, JSONObject sku) {
        JSONObject product = new JSONObject(true);
        product.put("id", p.getIntValue("id"));
        product.put("shopcode", p.getString("shopcode"));
        product.put("extendid", sku.getIntValue("extendid"));
        product.put("supplierid", p.getIntValue("supplier_id"));
        product.put("name", p.getString("name"));
        product.put("label", seedItem(req.store, "suppliers", p.getIntValue("supplier_id")).getString("name"));
        product.put("showattr", labelNames(req.store, p));
        product.put("thumbnail", p.getString("thumbnail"));
        product.put("images", p.getJSONArray("images"));
        product.put("video", p.getString("video") == null ? "" : p.getString("video"));
        product.put("total", sku.getString("price"));
        product.put("real_total", sku.getString("price"));
        product.put("seckill_price", sku.getString("price"));
        product.put("num", sku.getIntValue("stock"));
        product.put("salenum", p.getIntValue("salenum"));
        product.put("redbag", p.getBooleanValue("redbag"));
        product.put("active", active(p, sku.getString("price")));
        product.put("content", p.getString("content"));
        JSONArray attr = new JSONArray();
        JSONArray groups = p.getJSONArray("attr");
        for (int i = 0; i < groups.size(); i++) {
            JSONObject group = new JSONObject(true);
            group.put("name", groups.getJSONObject(i).getString("name"));
            JSONArray types = new JSONArray();
            for (Object o : groups.getJSONObject(i).getJSONArray("type")) {
                JSONObject type = new JSONObject(true);
                type.put("name", ((JSONObject) o).getString("name"));
                type.put("openid", ((JSONObject) o).getString("openid"));
                type.put("state", 0);
                type.put("type", i);
                types.add(type);
            }
            group.put("type", types);
            attr.add(group);
        }
        product.put("attr", attr);
        // The chosen option of each group, one entry per group.
        JSONArray attrmin = new JSONArray();
        for (Object id : sku.getJSONArray("openid")) {
            attrmin.add(Collections.singletonMap("openid", id));
        }
        product.put("attrmin", attrmin);

        List<JSONObject> reviews = reviewsOf(req.store, p.getIntValue("id"));
        JSONObject data = new JSONObject(true);
        data.put("product", product);
        data.put("is_collection", req.user != null && favourites(req.user).contains(p.getIntValue("id")));
        data.put("remark_count", reviews.size());
        data.put("good_remark", goodRate(reviews));
        List<JSONObject> latest = new ArrayList<>();
        for (JSONObject r : newestFirst(reviews)) {
            if (latest.size() < 2) {
                latest.add(reviewRow(req, r));
            }
        }
        data.put("remark", latest);
        return data;
    }

    /**
     * POST goods/product_all_details (shopcode, is_seckill): every SKU with its option ids and stock
     * (AllSkuDetailsBean); in a flash sale, the stock the running session has of it (0 if none).
     */
    private static Reply allSkus(Request req) {
        JSONObject p = product(req.store, req.param("shopcode"));
        if (p == null) {
            return Reply.fail("商品不存在或已下架");
        }
        JSONObject session = req.intParam("is_seckill", 0) == 1 ? runningSession(req.store) : null;
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : p.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            JSONObject good = session == null ? null : seckillGood(session, sku.getIntValue("extendid"));
            JSONObject row = new JSONObject(true);
            row.put("openid", sku.getJSONArray("openid"));
            row.put("num", req.intParam("is_seckill", 0) == 1 ? (good == null ? 0 : good.getIntValue("num")) : sku.getIntValue("stock"));
            row.put("attr", attrNames(p, sku));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /**
     * POST goods/product_details and seckill/switch_attr (shopcode, attrcur = JSON array of one option
     * id per group): the SKU of that choice (DetailsSkuBean); in a session, at its flash-sale price.
     */
    private static Reply skuReply(Request req, JSONObject session) {
        JSONObject p = product(req.store, req.param("shopcode"));
        if (p == null) {
            return Reply.fail("商品不存在或已下架");
        }
        List<String> chosen = new ArrayList<>();
        for (Object id : JSON.parseArray(req.param("attrcur") == null ? "[]" : req.param("attrcur"))) {
            if (id != null && !id.toString().isEmpty()) {
                chosen.add(id.toString());
            }
        }
        JSONObject sku = null;
        for (Object o : p.getJSONArray("skus")) {
            List<String> ids = ((JSONObject) o).getJSONArray("openid").toJavaList(String.class);
            if (ids.size() == chosen.size() && ids.containsAll(chosen)) {
                sku = (JSONObject) o;
            }
        }
        if (sku == null) {
            return Reply.fail("请选择商品规格");
        }
        CartApi.changeSku(req, sku);
        String price = sku.getString("price");
        String seckillPrice = price;
        if (session != null) {
            JSONObject good = seckillGood(session, sku.getIntValue("extendid"));
            if (good == null) {
                return Reply.fail("该规格不参加本场秒杀");
            }
            seckillPrice = good.getString("seckill_price");
        }
        JSONObject data = new JSONObject(true);
        data.put("extendid", sku.getIntValue("extendid"));
        data.put("supplierid", p.getIntValue("supplier_id"));
        data.put("attr", attrNames(p, sku));
        data.put("thumbnail", p.getString("thumbnail"));
        data.put("total", price);
        data.put("seckill_price", seckillPrice);
        data.put("redbag", p.getBooleanValue("redbag"));
        data.put("active", active(p, price));
        return Reply.ok(data);
    }

    // ---- favourites ----

    /** A user's favourite products, by product id, in the order they were added. */
    public static final class Favourites {
        public final LinkedHashSet<Integer> productIds = new LinkedHashSet<>();
    }

    public static LinkedHashSet<Integer> favourites(User user) {
        return user.area(Favourites.class).productIds;
    }

    /** GET goods/set_collection (product_id, type 1 add / 2 remove). */
    private static Reply setCollection(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        int id = req.intParam("product_id", 0);
        if (productById(req.store, id) == null) {
            return Reply.fail("商品不存在");
        }
        if (req.intParam("type", 1) == 2) {
            return favourites(req.user).remove(id) ? Reply.ok("取消收藏成功", null) : Reply.fail("该商品不在收藏夹中");
        }
        favourites(req.user).add(id);
        return Reply.ok("收藏成功", null);
    }

    /** GET user/collected_products (page): the favourites, newest first (CollectedListBean). */
    private static Reply collected(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int id : favourites(req.user)) {
            JSONObject p = productById(req.store, id);
            JSONObject row = new JSONObject(true);
            row.put("product_id", id);
            row.put("name", p.getString("name"));
            row.put("image", p.getString("thumbnail"));
            row.put("total", sku(p, 0).getString("price"));
            rows.add(0, row);
        }
        return Reply.ok(Reply.page(rows, req.intParam("page", 1), PAGE));
    }

    // ---- reviews ----

    /**
     * Reviews of products (rows as in the seed's "reviews"), oldest first; the review area adds the
     * ones users write. "likers" on a row, when present, holds the ids of users who liked it.
     */
    public static final class Reviews {
        public final List<JSONObject> rows = new ArrayList<>();
        boolean seeded;
    }

    public static List<JSONObject> reviews(Store store) {
        Reviews reviews = store.area(Reviews.class);
        if (!reviews.seeded) {
            reviews.seeded = true;
            reviews.rows.addAll(store.seed.getJSONArray("reviews").toJavaList(JSONObject.class));
        }
        return reviews.rows;
    }

    static List<JSONObject> reviewsOf(Store store, int productId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : reviews(store)) {
            if (r.getIntValue("product_id") == productId) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** Share of reviews with 4 or 5 stars in percent, "100" when there are none. */
    static String goodRate(List<JSONObject> reviews) {
        int good = 0;
        for (JSONObject r : reviews) {
            if (new BigDecimal(r.getString("score_product")).compareTo(new BigDecimal(4)) >= 0) {
                good++;
            }
        }
        return reviews.isEmpty() ? "100" : String.valueOf(Math.round(good * 100.0 / reviews.size()));
    }

    private static List<JSONObject> newestFirst(List<JSONObject> reviews) {
        List<JSONObject> rows = new ArrayList<>(reviews);
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("addtime")).reversed());
        return rows;
    }

    /** A review as GoodsRemarkBean reads it: the user as shown (anonymous hides the name). */
    private static JSONObject reviewRow(Request req, JSONObject r) {
        JSONObject row = new JSONObject(true);
        for (String key : Arrays.asList("id", "imgs", "score_video", "anonymous", "addtime", "attrname", "score_note",
                "clicknum", "score_product")) {
            row.put(key, r.get(key));
        }
        JSONObject user = new JSONObject(true);
        user.put("nickname", r.getIntValue("anonymous") == 1 ? "匿名用户" : r.getString("nickname"));
        user.put("imgpath", r.getString("imgpath"));
        row.put("user", user);
        JSONArray likers = r.getJSONArray("likers");
        row.put("goods", req.user != null && likers != null && likers.contains(req.user.id));
        return row;
    }

    /**
     * GET goods/detail_evaluate_list (product_id, type 1 all, most liked first / 2 newest first /
     * 3 with pictures, newest first; page).
     */
    private static Reply reviewList(Request req) {
        List<JSONObject> all = reviewsOf(req.store, req.intParam("product_id", 0));
        int type = req.intParam("type", 1);
        List<JSONObject> picked = newestFirst(all);
        if (type == 1) {
            picked.sort(Comparator.comparing((JSONObject r) -> r.getIntValue("clicknum")).reversed());
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : picked) {
            if (type != 3 || !r.getJSONArray("imgs").isEmpty() || !r.getString("score_video").isEmpty()) {
                rows.add(reviewRow(req, r));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("good_remark", goodRate(all));
        data.put("remark", Reply.page(rows, req.intParam("page", 1), PAGE));
        return Reply.ok(data);
    }

    // ---- flash sales ----

    /** The hour the sessions' "start" offsets count from: the hour the server started, in seconds. */
    static final class Clock {
        final long baseHour = System.currentTimeMillis() / 3_600_000L * 3600L;
    }

    public static long sessionStart(Store store, JSONObject session) {
        return store.area(Clock.class).baseHour + session.getLongValue("start") * 3600L;
    }

    public static long sessionEnd(Store store, JSONObject session) {
        return sessionStart(store, session) + session.getLongValue("hours") * 3600L;
    }

    static String sessionDate(Store store, JSONObject session) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(sessionStart(store, session) * 1000L));
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public static List<JSONObject> sessions(Store store) {
        List<JSONObject> sessions = store.seed.getJSONArray("seckill").toJavaList(JSONObject.class);
        sessions.sort(Comparator.comparing(s -> s.getLongValue("start")));
        return sessions;
    }

    public static JSONObject session(Store store, int id) {
        return seedItem(store, "seckill", id);
    }

    /** The session selling now, or null. */
    public static JSONObject runningSession(Store store) {
        for (JSONObject s : sessions(store)) {
            if (sessionStart(store, s) <= now() && now() < sessionEnd(store, s)) {
                return s;
            }
        }
        return null;
    }

    /** The session's entry for that SKU ({extendid, seckill_price, num, sold}), or null. */
    public static JSONObject seckillGood(JSONObject session, int extendid) {
        for (Object o : session.getJSONArray("goods")) {
            if (((JSONObject) o).getIntValue("extendid") == extendid) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * GET seckill/screenings: the last ended session, the running one, then the upcoming ones, at
     * most five (FlashSaleLabelBean), each with its start as "yyyy-MM-dd HH:mm".
     */
    private static Reply screenings(Request req) {
        JSONObject ended = null;
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject s : sessions(req.store)) {
            if (sessionEnd(req.store, s) <= now()) {
                ended = s;
            } else if (shown.size() < 4) {
                shown.add(s);
            }
        }
        if (ended == null || shown.isEmpty() || sessionStart(req.store, shown.get(0)) > now()) {
            return Reply.fail("暂无秒杀场次");
        }
        shown.add(0, ended);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : shown) {
            JSONObject row = new JSONObject(true);
            row.put("id", s.getIntValue("id"));
            row.put("date", sessionDate(req.store, s));
            row.put("is_has", !s.getJSONArray("goods").isEmpty());
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** GET seckill/goods (date, page): the goods of the session starting then (FlashSaleGoodsBean). */
    private static Reply seckillGoods(Request req) {
        for (JSONObject s : sessions(req.store)) {
            if (sessionDate(req.store, s).equals(req.param("date"))) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object o : s.getJSONArray("goods")) {
                    JSONObject good = (JSONObject) o;
                    JSONObject p = productOfSku(req.store, good.getIntValue("extendid"));
                    JSONObject row = new JSONObject(true);
                    row.put("screenings_id", s.getIntValue("id"));
                    row.put("shopcode", p.getString("shopcode"));
                    row.put("extendid", good.getIntValue("extendid"));
                    row.put("num", good.getIntValue("num"));
                    row.put("salenum", good.getIntValue("sold"));
                    row.put("thumbnail", p.getString("thumbnail"));
                    row.put("pname", p.getString("name"));
                    row.put("xsj", sku(p, good.getIntValue("extendid")).getString("xsj"));
                    row.put("seckill_price", good.getString("seckill_price"));
                    rows.add(row);
                }
                return Reply.ok(Reply.page(rows, req.intParam("page", 1), PAGE));
            }
        }
        return Reply.fail("没有这个秒杀场次");
    }

    /** GET seckill/goods_details (shopcode, screenings_id): the product page at the session's price. */
    private static Reply seckillDetails(Request req) {
        JSONObject session = session(req.store, req.intParam("screenings_id", 0));
        JSONObject p = product(req.store, req.param("shopcode"));
        JSONObject good = null;
        for (Object o : session == null || p == null ? new JSONArray() : session.getJSONArray("goods")) {
            if (sku(p, ((JSONObject) o).getIntValue("extendid")) != null) {
                good = (JSONObject) o;
            }
        }
        if (good == null) {
            return Reply.fail("该商品不在本场秒杀中");
        }
        JSONObject data = page(req, p, sku(p, good.getIntValue("extendid")));
        JSONObject product = data.getJSONObject("product");
        product.put("seckill_price", good.getString("seckill_price"));
        product.put("num", good.getIntValue("num"));
        product.put("salenum", good.getIntValue("sold"));
        JSONObject screening = new JSONObject(true);
        screening.put("id", session.getIntValue("id"));
        screening.put("now_time", now());
        screening.put("time_end", sessionEnd(req.store, session));
        data.put("screening", screening);
        return Reply.ok(data);
    }

    // ---- images ----

    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    /** GET /images/<name>.png (and /image/...): a solid 64×64 PNG whose colour comes from the name. */
    private static Reply image(Request req) throws Exception {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        if (!name.endsWith(".png")) {
            return Reply.error(404, "没有这个图片");
        }
        byte[] png = IMAGES.get(name);
        if (png == null) {
            png = solidPng(64, 64, 0x404040 | (name.hashCode() & 0xBFBFBF));
            IMAGES.put(name, png);
        }
        return Reply.bytes("image/png", png);
    }

    static byte[] solidPng(int width, int height, int rgb) throws Exception {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] head = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        head[2] = (byte) (width >> 8);
        head[3] = (byte) width;
        head[6] = (byte) (height >> 8);
        head[7] = (byte) height;
        chunk(out, "IHDR", head);
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(name);
        crc.update(data);
        writeInt(out, data.length);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
