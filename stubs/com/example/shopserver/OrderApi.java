package com.example.shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Order endpoints of the shop server: the order preview (goods grouped per supplier, default address,
 * voucher balance), freight per supplier, courier and address, placing orders from the cart or from
 * buy-now (one order per supplier), the order list and details, cancelling with a reason, the unpaid
 * time-out, confirming receipt, deleting, and the cancel reasons (service/get_service_list).
 * <p>
 * States of an {@link Order}: 0 cancelled ({@code because} says why), 1 unpaid (for
 * {@link #PAY_MINUTES} minutes, then cancelled as "超时未支付"), 2 paid and leaving the warehouse,
 * 3 shipped (with a waybill), 4 received (to review), 5 reviewed, 6 closed (after a full refund);
 * a deleted order keeps its state and leaves the lists.
 * <p>
 * Java API for other areas and their tests ({@code Store store = ShopServer.store()},
 * {@code User user = store.user(phone)}):
 * <ul>
 * <li>{@link #orders(User)}: the user's orders, newest first; {@link Orders#get(int)} by id.</li>
 * <li>{@link #create(Store, User, int, int)}: an unpaid one-item order to the user's default address
 * (the user needs one: post user/create_address first).</li>
 * <li>{@link #pay(Store, Order, String...)}: paid with those method codes ("A2", "W2", "C2", "U2");
 * the payment services never call it, only the voucher balance and tests do.</li>
 * <li>{@link #ship(Store, Order)}: shipped by the order's courier, with a tracking timeline
 * ({@code order.waybill}); {@link #receive(Store, Order)}: received, as order/receipt_order_callback
 * does; {@link #cancel(Store, Order, String)}: cancelled, its goods back in stock.</li>
 * </ul>
 * Placing an order takes its goods out of the catalogue's stock (and a flash sale's), cancelling puts
 * them back. What after-sales, reviews and red bags change is on the order as it is shown by
 * order/list and order/detail: the public {@code state} (5, 6), {@code isReturn}, {@code refundStatus},
 * {@code closeType}, {@code turnId}, {@code redbagCode}, {@link Item#isReturn}, and, for server code,
 * {@code returnInfo} and {@code redbag}. Members meant for tests have JDK types only: a test's
 * fastjson classes are not the server's (Robolectric loads them again), so the server's JSON objects
 * are out of a test's reach.
 */
public final class OrderApi {

    /** How long an order may stay unpaid. */
    public static final int PAY_MINUTES = 30;

    private OrderApi() {
    }

    /** One goods line of an order. */
    public static final class Item {
        public final int detailsId;
        public final int extendid;
        public final int productId;
        public final String shopcode;
        public final String name;
        public final String image;
        public final List<String> attrs;
        public final String brand;
        /** Unit price paid, "59.00". */
        public final String price;
        public final int num;
        public final int multiple;
        public int isReturn;
        /** The flash-sale session's entry it was bought from ({extendid, seckill_price, num, sold}), or null. */
        JSONObject seckill;

        Item(int detailsId, JSONObject product, JSONObject sku, String price, int num, String brand) {
            this.detailsId = detailsId;
            this.extendid = sku.getIntValue("extendid");
            this.productId = product.getIntValue("id");
            this.shopcode = product.getString("shopcode");
            this.name = product.getString("name");
            this.image = product.getString("thumbnail");
            this.attrs = CartApi.attrNames(product, sku);
            this.brand = brand;
            this.price = price;
            this.num = num;
            this.multiple = CartApi.multiple(product);
        }
    }

    /** An order of one supplier's goods. */
    public static final class Order {
        public final int id;
        public final String number;
        public final User user;
        public final int supplierId;
        public final int courierId;
        /** The delivery address as it was when ordered (SelectAddressBean.DataBean shape). */
        final JSONObject address;
        public final List<Item> items;
        public final String freight;
        /** Unix seconds. */
        public final long addtime;
        public long paytime;
        /** Unix seconds after which an unpaid order is cancelled. */
        public long payBefore;
        public int state = 1;
        public boolean deleted;
        public String because = "";
        public List<String> payForm = new ArrayList<>();
        public ExpressApi.Waybill waybill;
        public int isReturn;
        /** order/list and order/detail's "return_info" ({callback, status_supplier}), null without after-sale. */
        JSONObject returnInfo;
        public int refundStatus;
        public int closeType;
        public int turnId;
        public String redbagCode = "";
        /** order/detail's "redbag" ({base_bounty}). */
        JSONObject redbag = new JSONObject();

        Order(int id, User user, int supplierId, int courierId, JSONObject address, List<Item> items, String freight) {
            this.id = id;
            this.addtime = now();
            this.number = "MD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id;
            this.user = user;
            this.supplierId = supplierId;
            this.courierId = courierId;
            this.address = (JSONObject) address.clone();
            this.items = items;
            this.freight = freight;
            this.payBefore = addtime + PAY_MINUTES * 60;
            redbag.put("base_bounty", 0);
        }

        /** The goods total, "398.00". */
        public String goodsTotal() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Item item : items) {
                sum = sum.add(new BigDecimal(item.price).multiply(BigDecimal.valueOf(item.num)));
            }
            return GoodsApi.money(sum);
        }

        /** What the order costs: goods and freight, "406.00". */
        public String total() {
            return GoodsApi.money(new BigDecimal(goodsTotal()).add(new BigDecimal(freight)));
        }

        /** The highest red-bag multiple of its goods (0 = no red bag). */
        public int multiple() {
            int multiple = 0;
            for (Item item : items) {
                multiple = Math.max(multiple, item.multiple);
            }
            return multiple;
        }
    }

    /** A user's orders, newest first. */
    public static final class Orders {
        public final List<Order> list = new ArrayList<>();

        /** The order with that id (deleted ones too), or null. */
        public Order get(int id) {
            for (Order order : list) {
                if (order.id == id) {
                    return order;
                }
            }
            return null;
        }
    }

    /** Shop-wide: the last order and order line ids given out. */
    private static final class Ids {
        int order = 1000;
        int line = 5000;
    }

    static void register(ShopServer server) {
        server.route("order/get_order", OrderApi::preview);
        server.route("order/get_carriage", OrderApi::carriage);
        server.route("order/create_order", OrderApi::createOrder);
        server.route("order/list", OrderApi::list);
        server.route("order/detail", OrderApi::detail);
        server.route("order/clean", OrderApi::clean);
        server.route("order/cancel_order_callback", OrderApi::timeout);
        server.route("order/receipt_order_callback", req -> change(req, 3, "订单还未发货"));
        server.route("order/delete", req -> change(req, -1, "当前订单不能删除"));
        server.route("service/get_service_list", OrderApi::reasons);
    }

    // ---- the Java API ----

    public static Orders orders(User user) {
        return user.area(Orders.class);
    }

    /** An unpaid order of one SKU to the user's default address, by the supplier's first courier. */
    public static Order create(Store store, User user, int extendid, int num) {
        JSONObject address = AddressApi.defaultAddress(user);
        if (address == null) {
            throw new IllegalStateException("the user has no address");
        }
        JSONObject sku = CartApi.sku(store, extendid);
        int supplierId = CartApi.product(store, sku).getIntValue("supplier_id");
        return place(store, user, supplierId, 0, address, Arrays.asList(line(store, sku, num, sku.getString("price"))));
    }

    /** Marks an unpaid order paid with those methods: it leaves the warehouse next. */
    public static void pay(Store store, Order order, String... payForm) {
        expire(store, order);
        if (order.state != 1) {
            throw new IllegalStateException("order " + order.id + " is not unpaid");
        }
        order.state = 2;
        order.paytime = now();
        order.payForm = new ArrayList<>(Arrays.asList(payForm));
    }

    /** Ships a paid order: it gets a waybill whose tracking starts. */
    public static void ship(Store store, Order order) {
        if (order.state != 2) {
            throw new IllegalStateException("order " + order.id + " is not paid");
        }
        order.state = 3;
        order.waybill = ExpressApi.send(store, order.courierId, ExpressApi.supplier(store, order.supplierId).getString("name"),
                order.address.getString("city") + order.address.getString("area"));
    }

    /** The user received a shipped order: the parcel is signed for. */
    public static void receive(Store store, Order order) {
        if (order.state != 3) {
            throw new IllegalStateException("order " + order.id + " is not shipped");
        }
        order.state = 4;
        ExpressApi.track(order.waybill, "已签收", "快件已签收，签收人：" + order.address.getString("name"));
    }

    /** Cancels an unpaid order with that reason: its goods go back into stock. */
    public static void cancel(Store store, Order order, String because) {
        order.state = 0;
        order.because = because;
        for (Item item : order.items) {
            JSONObject sku = CartApi.sku(store, item.extendid);
            sku.put("stock", sku.getIntValue("stock") + item.num);
            if (item.seckill != null) {
                item.seckill.put("num", item.seckill.getIntValue("num") + item.num);
                item.seckill.put("sold", item.seckill.getIntValue("sold") - item.num);
            }
        }
    }

    // ---- placing orders ----

    private static Item line(Store store, JSONObject sku, int num, String price) {
        JSONObject product = CartApi.product(store, sku);
        String brand = GoodsApi.seedItem(store, "brands", product.getIntValue("brand_id")).getString("name");
        return new Item(++store.area(Ids.class).line, product, sku, price, num, brand);
    }

    private static Order place(Store store, User user, int supplierId, int logid, JSONObject address, List<Item> items) {
        int courierId = courierOf(store, supplierId, logid);
        BigDecimal goods = BigDecimal.ZERO;
        for (Item item : items) {
            goods = goods.add(new BigDecimal(item.price).multiply(BigDecimal.valueOf(item.num)));
        }
        Order order = new Order(++store.area(Ids.class).order, user, supplierId, courierId, address, items,
                GoodsApi.money(BigDecimal.valueOf(freight(store, courierId, address, goods))));
        for (Item item : items) {
            JSONObject sku = CartApi.sku(store, item.extendid);
            sku.put("stock", sku.getIntValue("stock") - item.num);
            if (item.seckill != null) {
                item.seckill.put("num", item.seckill.getIntValue("num") - item.num);
                item.seckill.put("sold", item.seckill.getIntValue("sold") + item.num);
            }
        }
        orders(user).list.add(0, order);
        return order;
    }

    /** The courier asked for when the supplier ships with it, else the supplier's first one. */
    private static int courierOf(Store store, int supplierId, int logid) {
        JSONArray ids = ExpressApi.supplier(store, supplierId).getJSONArray("courier_ids");
        return ids.contains(logid) ? logid : ids.getIntValue(0);
    }

    /**
     * Freight of one supplier's goods (seed "freight"): free from free_from yuan, else the courier's
     * fee plus the extra of the address's province.
     */
    private static int freight(Store store, int courierId, JSONObject address, BigDecimal goods) {
        JSONObject rules = store.seed.getJSONObject("freight");
        if (goods.compareTo(new BigDecimal(rules.getString("free_from"))) >= 0) {
            return 0;
        }
        return rules.getJSONObject("courier_fee").getIntValue(String.valueOf(courierId))
                + rules.getJSONObject("province_extra").getIntValue(address.getString("province_id"));
    }

    /** The goods of a request's "json" ({supplierid: {arr: [{extendid, num}], logid}}), per supplier id. */
    private static Map<Integer, JSONObject> groups(String json) {
        Map<Integer, JSONObject> groups = new TreeMap<>();
        JSONObject parsed = json == null ? new JSONObject() : JSON.parseObject(json, Feature.OrderedField);
        for (Map.Entry<String, Object> e : parsed.entrySet()) {
            groups.put(Integer.valueOf(e.getKey()), (JSONObject) e.getValue());
        }
        return groups;
    }

    /** The goods the preview's pay_id names: cart rows ({"cart_id":"12,15"}) or buy-now ({"goods":"{extendid,num}"}). */
    private static List<CartApi.Row> payGoods(Request req, JSONObject payId) {
        List<CartApi.Row> rows = new ArrayList<>();
        if (payId.containsKey("cart_id")) {
            CartApi.Cart cart = req.user.area(CartApi.Cart.class);
            for (String id : payId.getString("cart_id").split(",")) {
                CartApi.Row row = cart.row(Integer.parseInt(id.trim()));
                if (row == null) {
                    return null;
                }
                rows.add(row);
            }
        } else {
            JSONObject goods = payId.containsKey("goods") ? JSON.parseObject(payId.getString("goods")) : payId;
            rows.add(new CartApi.Row(0, goods.getIntValue("extendid"), goods.getIntValue("num")));
        }
        return rows;
    }

    /** POST order/get_order (pay_id, screenings_id, is_get_supplier, is_seckill): the preview (GetOrderBean). */
    private static Reply preview(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        List<CartApi.Row> rows = payGoods(req, JSON.parseObject(req.param("pay_id")));
        if (rows == null || rows.isEmpty()) {
            return Reply.fail("商品已不在购物车中");
        }
        JSONObject session = req.intParam("screenings_id", 0) == 0 ? null : GoodsApi.session(req.store, req.intParam("screenings_id", 0));
        Map<Integer, JSONArray> groups = new TreeMap<>();
        for (CartApi.Row row : rows) {
            JSONObject sku = CartApi.sku(req.store, row.extendid);
            if (sku == null) {
                return Reply.fail("商品不存在");
            }
            JSONObject good = session == null ? null : GoodsApi.seckillGood(session, row.extendid);
            if (req.intParam("screenings_id", 0) != 0 && good == null) {
                return Reply.fail("该商品不参加本场秒杀");
            }
            JSONObject product = CartApi.product(req.store, sku);
            JSONObject item = new JSONObject(true);
            item.put("supplierid", product.getIntValue("supplier_id"));
            item.put("extendid", row.extendid);
            item.put("num", row.num);
            item.put("real_total", good == null ? sku.getString("price") : good.getString("seckill_price"));
            item.put("image", product.getString("thumbnail"));
            item.put("name", product.getString("name"));
            item.put("attr_group", CartApi.attrNames(product, sku));
            item.put("label", GoodsApi.labelNames(req.store, product));
            JSONObject active = new JSONObject(true);
            active.put("multiple", CartApi.multiple(product));
            active.put("red_money", GoodsApi.redMoney(product, sku.getString("price")));
            item.put("active", active);
            if (!groups.containsKey(product.getIntValue("supplier_id"))) {
                groups.put(product.getIntValue("supplier_id"), new JSONArray());
            }
            groups.get(product.getIntValue("supplier_id")).add(item);
        }
        JSONObject address = AddressApi.defaultAddress(req.user);
        if (address == null) {
            address = new JSONObject();
            address.put("id", 0);
            address.put("province", "0");
        }
        JSONObject data = new JSONObject(true);
        data.put("user_lock_money", req.user.info.getString("lock_money"));
        data.put("address", address);
        data.put("detail", new ArrayList<>(groups.values()));
        return Reply.ok(data);
    }

    /** POST order/get_carriage (json, address): freight per supplier, in supplier order (CarriageBean). */
    private static Reply carriage(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONObject address = req.user.area(AddressApi.Addresses.class).get(req.intParam("address", 0));
        if (address == null) {
            return Reply.fail("请选择收货地址");
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<Integer, JSONObject> group : groups(req.param("json")).entrySet()) {
            if (ExpressApi.supplier(req.store, group.getKey()) == null) {
                return Reply.fail("商品不存在");
            }
            BigDecimal goods = BigDecimal.ZERO;
            for (Object a : group.getValue().getJSONArray("arr")) {
                JSONObject sku = CartApi.sku(req.store, ((JSONObject) a).getIntValue("extendid"));
                if (sku == null) {
                    return Reply.fail("商品不存在");
                }
                goods = goods.add(new BigDecimal(sku.getString("price")).multiply(BigDecimal.valueOf(((JSONObject) a).getIntValue("num"))));
            }
            int courierId = courierOf(req.store, group.getKey(), group.getValue().getIntValue("logid"));
            JSONObject json = new JSONObject(true);
            json.put("supplier", group.getKey());
            json.put("name", ExpressApi.courier(req.store, courierId).getString("name"));
            json.put("free", freight(req.store, courierId, address, goods));
            data.add(json);
        }
        return Reply.ok(data);
    }

    /**
     * POST order/create_order (pay_id, json, is_active, address, is_seckill): one unpaid order per
     * supplier of "json", the cart rows of pay_id leave the cart (SubmitOrderBean; 40010 = no address).
     */
    private static Reply createOrder(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONObject address = req.user.area(AddressApi.Addresses.class).get(req.intParam("address", 0));
        if (address == null) {
            return Reply.fail(40010, "请填写收货地址");
        }
        JSONObject payId = JSON.parseObject(req.param("pay_id"));
        List<CartApi.Row> rows = payGoods(req, payId);
        if (rows == null) {
            return Reply.fail("商品已不在购物车中");
        }
        Map<Integer, JSONObject> groups = groups(req.param("json"));
        JSONObject session = req.intParam("is_seckill", 0) == 1 ? GoodsApi.runningSession(req.store) : null;
        Map<Integer, List<Item>> lines = new TreeMap<>();
        for (JSONObject group : groups.values()) {
            for (Object a : group.getJSONArray("arr")) {
                JSONObject sku = CartApi.sku(req.store, ((JSONObject) a).getIntValue("extendid"));
                int num = ((JSONObject) a).getIntValue("num");
                if (sku == null || CartApi.onsale(CartApi.product(req.store, sku)) == 0) {
                    return Reply.fail("商品已下架");
                }
                JSONObject product = CartApi.product(req.store, sku);
                if (num < 1) {
                    return Reply.fail("请选择" + product.getString("name") + "的购买数量");
                } else if (num > sku.getIntValue("stock")) {
                    return Reply.fail(product.getString("name") + "库存不足，仅剩" + sku.getIntValue("stock") + "件");
                }
                JSONObject good = session == null ? null : GoodsApi.seckillGood(session, sku.getIntValue("extendid"));
                if (req.intParam("is_seckill", 0) == 1 && good == null) {
                    return Reply.fail("秒杀活动已结束");
                } else if (good != null && num > good.getIntValue("num")) {
                    return Reply.fail("秒杀库存不足，仅剩" + good.getIntValue("num") + "件");
                }
                int supplierId = product.getIntValue("supplier_id");
                if (!lines.containsKey(supplierId)) {
                    lines.put(supplierId, new ArrayList<Item>());
                }
                Item item = line(req.store, sku, num, good == null ? sku.getString("price") : good.getString("seckill_price"));
                item.seckill = good;
                lines.get(supplierId).add(item);
            }
        }
        if (lines.isEmpty()) {
            return Reply.fail("请选择商品");
        }
        List<Integer> ids = new ArrayList<>();
        BigDecimal price = BigDecimal.ZERO;
        for (Map.Entry<Integer, List<Item>> e : lines.entrySet()) {
            JSONObject group = groups.get(e.getKey());
            Order order = place(req.store, req.user, e.getKey(), group == null ? 0 : group.getIntValue("logid"), address, e.getValue());
            ids.add(order.id);
            price = price.add(new BigDecimal(order.total()));
        }
        if (payId.containsKey("cart_id")) {
            List<Integer> cartIds = new ArrayList<>();
            for (CartApi.Row row : rows) {
                cartIds.add(row.id);
            }
            CartApi.removeRows(req.user, cartIds);
        }
        JSONObject data = new JSONObject(true);
        data.put("price", price);
        data.put("order_ids", ids);
        data.put("user_lock_money", new BigDecimal(req.user.info.getString("lock_money")));
        return Reply.ok("下单成功", data);
    }

    // ---- the user's orders ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Cancels an unpaid order whose time to pay is over. */
    static void expire(Store store, Order order) {
        if (order.state == 1 && now() >= order.payBefore) {
            cancel(store, order, "超时未支付");
        }
    }

    /** The user's order named by the request's order_id (or order_number when type=1), not deleted; null if none. */
    private static Order find(Request req) {
        for (Order order : orders(req.user).list) {
            boolean named = "1".equals(req.param("type")) ? order.number.equals(req.param("order_number"))
                    : String.valueOf(order.id).equals(req.param("order_id"));
            if (named && !order.deleted) {
                expire(req.store, order);
                return order;
            }
        }
        return null;
    }

    /** GET order/list (type 0 all, 1 unpaid, 2 to receive, 3 to review, 4 after-sales; page of 20): OrderListBean. */
    private static Reply list(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        int type = req.intParam("type", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (Order order : orders(req.user).list) {
            expire(req.store, order);
            boolean in = type == 1 ? order.state == 1 : type == 2 ? order.state == 2 || order.state == 3
                    : type == 3 ? order.state == 4 : type != 4 || order.isReturn == 1;
            if (in && !order.deleted) {
                JSONObject row = common(order);
                row.put("order_no", order.number);
                row.put("ralemoney", order.total());
                rows.add(row);
            }
        }
        return Reply.ok(Reply.page(rows, req.intParam("page", 1), 20));
    }

    /** GET order/detail (type 0 + order_id, or type 1 + order_number): OrderDetailsBean. */
    private static Reply detail(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Order order = find(req);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JSONObject data = common(order);
        data.put("order_number", order.number);
        data.put("because", order.because);
        data.put("person", order.address.getString("name"));
        data.put("phone", order.address.getString("phone"));
        data.put("addtime", order.addtime);
        data.put("paytime", order.paytime);
        data.put("invalid_order", order.payBefore);
        data.put("current_time", now());
        data.put("ralemoney", order.total());
        data.put("total", order.total());
        data.put("total_price", order.goodsTotal());
        data.put("total_freight", order.freight);
        data.put("refund_status", order.refundStatus);
        data.put("close_type", order.closeType);
        data.put("multiple", order.multiple());
        data.put("redbag", order.redbag);
        data.put("pay_form", order.payForm);
        return Reply.ok(data);
    }

    /** The keys order/list and order/detail share. */
    private static JSONObject common(Order order) {
        JSONObject json = new JSONObject(true);
        json.put("order_id", order.id);
        json.put("order_state", order.state);
        json.put("is_return", order.isReturn);
        json.put("turn_id", order.turnId);
        json.put("redbag_code", order.redbagCode);
        json.put("red_bag_activity", order.multiple() >= 1);
        json.put("send_logname", order.waybill == null ? "" : order.waybill.courierName);
        json.put("send_logcode", order.waybill == null ? "" : order.waybill.courierCode);
        json.put("send_lognumber", order.waybill == null ? "" : order.waybill.number);
        json.put("province_name", order.address.getString("province"));
        json.put("city_name", order.address.getString("city"));
        json.put("area_name", order.address.getString("area"));
        json.put("address", order.address.getString("address"));
        json.put("return_info", order.returnInfo);
        JSONArray products = new JSONArray();
        for (Item item : order.items) {
            JSONObject p = new JSONObject(true);
            p.put("brand_name", item.brand);
            p.put("details_id", item.detailsId);
            p.put("image", item.image);
            p.put("pname", item.name);
            p.put("attr", String.join(",", item.attrs));
            p.put("num", item.num);
            p.put("price_real", item.price);
            p.put("invalid", 0);
            p.put("is_return", item.isReturn);
            products.add(p);
        }
        json.put("products", products);
        return json;
    }

    /** POST order/clean (order_id, because_id): cancels an unpaid order with a reason of service/get_service_list?type=4. */
    private static Reply clean(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Order order = find(req);
        String because = null;
        for (Object reason : reasons(req.store, "4")) {
            if (((JSONObject) reason).getIntValue("id") == req.intParam("because_id", 0)) {
                because = ((JSONObject) reason).getString("name");
            }
        }
        if (order == null || order.state != 1) {
            return Reply.fail("订单已付款或已取消");
        } else if (because == null) {
            return Reply.fail("请选择取消原因");
        }
        cancel(req.store, order, because);
        return Reply.ok("订单已取消", null);
    }

    /** GET order/cancel_order_callback (order_id): the time to pay ran out; cancelled if it did. */
    private static Reply timeout(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Order order = find(req);
        return order != null && order.state == 0 && "超时未支付".equals(order.because)
                ? Reply.ok("订单已超时取消", null) : Reply.fail("订单未超时");
    }

    /**
     * order/receipt_order_callback (from = 3: shipped → received) and order/delete (from = −1: a
     * cancelled, finished or closed order leaves the lists).
     */
    private static Reply change(Request req, int from, String refusal) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Order order = find(req);
        if (order == null || (from == 3 ? order.state != 3 : order.state != 0 && order.state < 4)) {
            return Reply.fail(refusal);
        }
        if (from == 3) {
            receive(req.store, order);
            return Reply.ok("确认收货成功", null);
        }
        order.deleted = true;
        return Reply.ok("删除成功", null);
    }

    /** GET service/get_service_list (type): the reasons of that kind (seed "service_reasons"; 4 = cancelling an order). */
    private static Reply reasons(Request req) {
        JSONArray reasons = reasons(req.store, req.param("type"));
        return reasons == null ? Reply.fail("没有可选的原因") : Reply.ok(reasons);
    }

    private static JSONArray reasons(Store store, String type) {
        return store.seed.getJSONObject("service_reasons").getJSONArray(type);
    }
}
