package com.example.shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Courier endpoints of the shop server: the couriers a supplier ships with (seed "couriers", and each
 * supplier's "courier_ids"), the tracking timeline of a waybill, and the waybill a user sends an
 * after-sale return back with.
 * <p>
 * Shop-wide: {@link Waybills}. {@link #send} gives a parcel its waybill (OrderApi.ship does) and
 * {@link #track} adds a tracking line (OrderApi.receive adds the signature). Returns: the after-sale
 * area opens a return's waybill page with {@link #openReturn}, keyed by return id; the user then fills
 * in the courier and number (aftersale/set_return_goods_waybill_page, aftersale/set_return_goods_waybill).
 */
public final class ExpressApi {

    private ExpressApi() {
    }

    /** A parcel on its way: courier, number, and tracking lines {status, context, time}, newest first. */
    public static final class Waybill {
        public final String courierName;
        public final String courierCode;
        public final String number;
        final List<JSONObject> events = new ArrayList<>();

        Waybill(JSONObject courier, String number) {
            this.courierName = courier.getString("name");
            this.courierCode = courier.getString("code");
            this.number = number;
        }
    }

    /** Shop-wide: waybills by courier code and number, and return waybill pages by return id. */
    public static final class Waybills {
        final Map<String, Waybill> byNumber = new HashMap<>();
        final Map<Integer, JSONObject> returns = new HashMap<>();
        final Map<Integer, User> returnUsers = new HashMap<>();
        long last = 773100000000L;
        int lastReturn = 9000;
    }

    static void register(ShopServer server) {
        server.route("get_logistics", ExpressApi::couriersOf);
        server.route("express_delivery_check", ExpressApi::check);
        server.route("aftersale/set_return_goods_waybill_page", ExpressApi::returnPage);
        server.route("aftersale/set_return_goods_waybill", ExpressApi::setReturnWaybill);
    }

    /** The courier with that id ({id, name, code, logo}), or null. */
    public static JSONObject courier(Store store, int id) {
        for (Object courier : store.seed.getJSONArray("couriers")) {
            if (((JSONObject) courier).getIntValue("id") == id) {
                return (JSONObject) courier;
            }
        }
        return null;
    }

    /** The supplier with that id ({id, name, courier_ids}), or null. */
    public static JSONObject supplier(Store store, int id) {
        for (Object supplier : store.seed.getJSONArray("suppliers")) {
            if (((JSONObject) supplier).getIntValue("id") == id) {
                return (JSONObject) supplier;
            }
        }
        return null;
    }

    /** A new waybill of that courier, collected from the supplier and on its way to the city. */
    public static Waybill send(Store store, int courierId, String supplierName, String toCity) {
        Waybills waybills = store.area(Waybills.class);
        Waybill waybill = new Waybill(courier(store, courierId), String.valueOf(++waybills.last));
        waybills.byNumber.put(waybill.courierCode + "/" + waybill.number, waybill);
        track(waybill, "已揽收", "【" + supplierName + "】" + waybill.courierName + "已揽收");
        track(waybill, "运输中", "快件已发往" + toCity);
        return waybill;
    }

    /** Adds the newest tracking line. */
    public static void track(Waybill waybill, String status, String context) {
        JSONObject event = new JSONObject(true);
        event.put("status", status);
        event.put("context", context);
        event.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        waybill.events.add(0, event);
    }

    /**
     * Opens the return waybill page of an after-sale return of one order item; returns the return id.
     * The page is the "data" of aftersale/set_return_goods_waybill_page (ExpressNumberBean).
     */
    public static int openReturn(Store store, User user, OrderApi.Order order, OrderApi.Item item, int num) {
        Waybills waybills = store.area(Waybills.class);
        JSONObject page = new JSONObject(true);
        page.put("return_id", ++waybills.lastReturn);
        page.put("supplier_id", order.supplierId);
        page.put("extend_id", item.extendid);
        page.put("return_code_number", "TH" + order.number.substring(2) + waybills.lastReturn);
        page.put("pname", item.name);
        page.put("return_num", num);
        page.put("phone", user.phone());
        page.put("time_returns", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        page.put("price_real", item.price);
        page.put("thumbnail", item.image);
        page.put("attrs", item.attrs);
        waybills.returns.put(waybills.lastReturn, page);
        waybills.returnUsers.put(waybills.lastReturn, user);
        return waybills.lastReturn;
    }

    /** The return waybill page of that id, or null: its return_goods_waybill_* keys hold what the user sent. */
    public static Map<String, Object> returnWaybill(Store store, int returnId) {
        return store.area(Waybills.class).returns.get(returnId);
    }

    /** GET get_logistics (supplierid): the couriers that supplier ships with (LogisticsBean). */
    private static Reply couriersOf(Request req) {
        JSONObject supplier = supplier(req.store, req.intParam("supplierid", 0));
        if (supplier == null) {
            return Reply.fail("没有可选的快递公司");
        }
        JSONArray data = new JSONArray();
        for (Object id : supplier.getJSONArray("courier_ids")) {
            JSONObject courier = courier(req.store, (Integer) id);
            JSONObject json = new JSONObject(true);
            json.put("logid", courier.getIntValue("id"));
            json.put("name", courier.getString("name"));
            json.put("code", courier.getString("code"));
            json.put("logo", courier.getString("logo"));
            data.add(json);
        }
        return Reply.ok(data);
    }

    /** POST express_delivery_check (com, num): the tracking lines of that waybill (ExpressDataBean). */
    private static Reply check(Request req) {
        Waybill waybill = req.store.area(Waybills.class).byNumber.get(req.param("com") + "/" + req.param("num"));
        return waybill == null ? Reply.fail("暂无物流信息") : Reply.ok(waybill.events);
    }

    /** GET aftersale/set_return_goods_waybill_page (return): the return and any waybill sent so far. */
    private static Reply returnPage(Request req) {
        int id = req.intParam("return", 0);
        Waybills waybills = req.store.area(Waybills.class);
        if (req.user == null) {
            return Reply.signIn();
        }
        if (waybills.returnUsers.get(id) != req.user) {
            return Reply.fail("售后单不存在");
        }
        return Reply.ok(waybills.returns.get(id));
    }

    /**
     * POST aftersale/set_return_goods_waybill (return_id, waybill_code_number, waybill_logistics,
     * waybill_logistics_code when picked): records the courier and number of the return parcel.
     */
    private static Reply setReturnWaybill(Request req) {
        int id = req.intParam("return_id", 0);
        Waybills waybills = req.store.area(Waybills.class);
        String number = req.param("waybill_code_number") == null ? "" : req.param("waybill_code_number").trim();
        if (req.user == null) {
            return Reply.signIn();
        } else if (waybills.returnUsers.get(id) != req.user) {
            return Reply.fail("售后单不存在");
        } else if (!number.matches("[0-9A-Za-z]{6,20}")) {
            return Reply.fail("请填写正确的快递单号");
        }
        JSONObject page = waybills.returns.get(id);
        page.put("return_goods_waybill_code_number", number);
        page.put("return_goods_waybill_logistics", req.param("waybill_logistics"));
        if (req.param("waybill_logistics_code") != null) {
            page.put("return_goods_waybill_logistics_code", req.param("waybill_logistics_code"));
        }
        return Reply.ok("提交成功", null);
    }
}
