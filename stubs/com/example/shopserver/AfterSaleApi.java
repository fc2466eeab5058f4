package com.example.shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * After-sale area of the shop server: service orders on received goods (1 return and refund,
 * 2 exchange, 3 refund of goods never received) and refunds of whole orders (4 before shipping,
 * 5 after), with their reasons (seed "service_reasons"), refundable money, steps and time limits,
 * cancelling, and customer-service intervention.
 * <p>
 * Steps ({@link Return#status}, the app's status_supplier): 1 under review; refused 10/20/30 (by
 * type) or 40 (order refunds); 11/31 send the goods back (the user fills in the return waybill on
 * ExpressApi's page, which moves it to 12/32, waiting for the warehouse); 13/33 the warehouse
 * refused; 34 exchange waiting to go out again, 35 sent out again; 2 done (refunded or exchanged);
 * 3 closed. {@link Return#callback} 1 = cancelled by the user. Each step that waits on someone has a
 * time limit ({@link Return#deadline}): when it runs out the shop's silence counts as agreement, the
 * user's as giving up; a customer-service intervention stops the clock.
 * <p>
 * Java API for tests, which act as the shop: {@link #returns(User)} (newest first) and
 * {@link #shop(Store, Return, boolean, String)}. The ids are those of ExpressApi's return pages.
 * Changes show on the order ({@code isReturn}, {@code returnInfo}, {@code refundStatus},
 * {@code state} 6 with {@code closeType} 1 after an order refund, 2 after all its goods were refunded)
 * and a refund to the voucher balance is paid into it, on its ledger as "售后退回" (MineApi). Each
 * step a return moves to is sent to its user as an after-sale notice (NoticeApi).
 */
public final class AfterSaleApi {

    private static final long HOUR = 3600;
    /** The time limits of the steps, in seconds. */
    static final long REVIEW = 48 * HOUR, REFUND_REVIEW = 24 * HOUR, FIX = 72 * HOUR, SEND = 7 * 24 * HOUR;
    static final String[] TYPE_NAMES = {"", "退货退款", "换货", "已发货未收货退款", "未发货退款", "已发货退款"};

    private AfterSaleApi() {
    }

    /** One service order or order refund. */
    public static final class Return {
        public final int id;
        public final User user;
        public final OrderApi.Order order;
        /** The goods line (the order's first line for an order refund). */
        public final OrderApi.Item item;
        public final int type;
        public final int num;
        public final long addtime = OrderApi.now();
        public int status = 1;
        public int callback = 2;
        public int isBaihui;
        /** Unix seconds when the step's time runs out, 0 when nobody is waited for. */
        public long deadline;
        public long updateTime = addtime;
        public String reason = "";
        public String note = "";
        public String phone = "";
        public String person = "";
        public String images = "";
        public String video = "";
        public String money = "0.00";
        public String freight = "0.00";
        public String noteSupplier = "";
        /** The parcel an exchange goes out in again. */
        public ExpressApi.Waybill resend;
        int becauseId;

        Return(int id, User user, OrderApi.Order order, OrderApi.Item item, int type, int num) {
            this.id = id;
            this.user = user;
            this.order = order;
            this.item = item;
            this.type = type;
            this.num = num;
        }

        boolean live() {
            return callback == 2 && status != 3;
        }
    }

    /** A user's returns, newest first. */
    static final class Returns {
        final List<Return> list = new ArrayList<>();
    }

    static void register(ShopServer s) {
        s.route("aftersale/products", AfterSaleApi::products);
        s.route("aftersale/order_products", AfterSaleApi::orderProducts);
        s.route("aftersale/page_data", req -> pageData(req, null));
        s.route("aftersale/update_page_data", req -> pageData(req, find(req, "return_id")));
        s.route("aftersale/accept_money_from_because", AfterSaleApi::acceptMoney);
        s.route("aftersale/apply", req -> apply(req, null));
        s.route("aftersale/change_apply", req -> apply(req, find(req, "return_id")));
        s.route("aftersale/details", AfterSaleApi::details);
        s.route("aftersale/reverse_back", AfterSaleApi::reverseBack);
        s.route("aftersale/timeout", AfterSaleApi::timeout);
        s.route("aftersale/show_info_no_shiped", AfterSaleApi::refundInfo);
        s.route("aftersale/order_refund", req -> orderRefund(req, 2, 4));
        s.route("aftersale/order_sent_refund", req -> orderRefund(req, 3, 5));
        s.route("aftersale/update_order_sent_refund", AfterSaleApi::updateOrderRefund);
        s.route("aftersale/detail_to_order", AfterSaleApi::refundDetails);
        s.route("customer_service/get_intervenes", AfterSaleApi::intervention);
        s.route("customer_service/service_intervenes", AfterSaleApi::intervene);
    }

    // ---- the Java API ----

    public static List<Return> returns(User user) {
        return user.area(Returns.class).list;
    }

    /**
     * The shop answers the step a return waits at: the review (also of a refused one, after an
     * intervention), the warehouse's check of the goods sent back, sending an exchange out again and
     * its arrival.
     */
    public static void shop(Store store, Return r, boolean agree, String note) {
        refresh(store, r);
        int s = r.status;
        r.noteSupplier = note;
        if (agree && (s == 1 || s == 10 || s == 20 || s == 30 || s == 40)) {
            if (r.type == 1 || r.type == 2) {
                move(r, r.type == 1 ? 11 : 31);
            } else {
                refund(store, r);
            }
        } else if (s == 1) {
            move(r, r.type <= 3 ? r.type * 10 : 40);
        } else if (agree && (s == 12 || s == 13)) {
            refund(store, r);
        } else if (agree && (s == 32 || s == 33)) {
            move(r, 34);
        } else if (s == 12 || s == 32) {
            move(r, s + 1);
        } else if (agree && s == 34) {
            r.resend = ExpressApi.send(store, r.order.courierId, ExpressApi.supplier(store, r.order.supplierId).getString("name"),
                    r.order.address.getString("city") + r.order.address.getString("area"));
            move(r, 35);
        } else if (agree && s == 35) {
            move(r, 2);
        } else {
            throw new IllegalStateException("return " + r.id + " waits for no answer at " + s);
        }
    }

    // ---- steps ----

    private static long limit(Return r) {
        switch (r.status) {
            case 1:
                return r.type <= 3 ? REVIEW : REFUND_REVIEW;
            case 10: case 20: case 30: case 40: case 13: case 33:
                return FIX;
            case 11: case 31: case 12: case 32:
                return SEND;
            default:
                return 0;
        }
    }

    private static void move(Return r, int status) {
        r.status = status;
        r.isBaihui = 0;
        r.updateTime = OrderApi.now();
        r.deadline = limit(r) == 0 ? 0 : r.updateTime + limit(r);
        sync(r.order);
        String[] step = step(r);
        JSONObject notice = new JSONObject(true);
        notice.put("short_describes", step[0]);
        notice.put("describes", step[1]);
        notice.put("code_number", r.id);
        notice.put("image", r.item.image);
        NoticeApi.add(r.user, 3, notice);
    }

    /** The name and text of the step a return is at, as its after-sale notice tells the user. */
    private static String[] step(Return r) {
        switch (r.status) {
            case 1:
                return new String[]{"待审核", "您的" + TYPE_NAMES[r.type] + "申请已提交，等待商家审核"};
            case 10: case 20: case 30: case 40:
                return new String[]{"审核未通过", "审核意见：" + r.noteSupplier};
            case 11: case 31:
                return new String[]{"请退回商品", "商家已同意，请您尽快将商品退回并填写运单号"};
            case 12: case 32:
                return new String[]{"待仓库确认", "退回的商品已寄出，等待仓库确认"};
            case 13: case 33:
                return new String[]{"仓库未通过", "审核意见：" + r.noteSupplier};
            case 34:
                return new String[]{"待重新出库", "仓库已确认收货，等待重新出库"};
            case 35:
                return new String[]{"已重新出库", "商品已重新出库，请注意查收"};
            case 2:
                return new String[]{"已完成", r.type == 2 ? "换货已完成，感谢您的支持" : "退款¥" + r.money + "已退回"};
            default:
                return new String[]{"服务单关闭", "您的服务单已关闭，如有需要可重新申请"};
        }
    }

    /** Closes a return whose user let the time run out (an order refund counts as withdrawn). */
    private static void close(Return r) {
        if (r.type >= 4) {
            r.callback = 1;
            r.deadline = 0;
            sync(r.order);
        } else {
            move(r, 3);
        }
    }

    /** Pays the money back: to the voucher balance when the order was paid with it; the order closes when nothing is left. */
    private static void refund(Store store, Return r) {
        if (refundType(r.order) == 1) {
            MineApi.voucher(r.user, 3, r.money, null, (String) ExpressApi.returnWaybill(store, r.id).get("return_code_number"));
        }
        if (r.type == 5) {
            ExpressApi.track(r.order.waybill, "已拦截", "快件已拦截，正在退回商家");
        }
        // Goods that never left or came back go into stock again (not those lost on the way).
        for (OrderApi.Item item : r.type >= 4 ? r.order.items : r.type == 1 ? Arrays.asList(r.item) : new ArrayList<OrderApi.Item>()) {
            JSONObject sku = CartApi.sku(store, item.extendid);
            sku.put("stock", sku.getIntValue("stock") + item.num);
        }
        move(r, 2);
        boolean all = true;
        for (OrderApi.Item item : r.order.items) {
            all &= r.type >= 4 || refunded(r.order, item);
        }
        if (all) {
            r.order.state = 6;
            r.order.closeType = r.type >= 4 ? 1 : 2;
        }
    }

    private static boolean refunded(OrderApi.Order order, OrderApi.Item item) {
        for (Return r : returns(order.user)) {
            if (r.item == item && (r.type == 1 || r.type == 3) && r.status == 2) {
                return true;
            }
        }
        return false;
    }

    /** The return's state on its order and goods lines, as order/list and order/detail show them. */
    private static void sync(OrderApi.Order order) {
        order.isReturn = 0;
        order.refundStatus = 0;
        order.returnInfo = null;
        for (OrderApi.Item item : order.items) {
            item.isReturn = 0;
        }
        for (Return r : returns(order.user)) {
            if (r.order != order) {
                continue;
            }
            if (r.live()) {
                order.isReturn = 1;
                r.item.isReturn = r.type <= 3 ? 1 : r.item.isReturn;
            }
            if (r.type >= 4 && order.returnInfo == null) {
                order.returnInfo = new JSONObject(true);
                order.returnInfo.put("callback", r.callback);
                order.returnInfo.put("status_supplier", r.status);
                order.refundStatus = r.type == 5 && r.live() && r.status == 1 ? 1 : 0;
            }
        }
    }

    /** Moves a return on by what happened since it was last read: a return waybill, or time that ran out. */
    private static void refresh(Store store, Return r) {
        if (r.callback == 1) {
            return;
        }
        Map<String, Object> page = ExpressApi.returnWaybill(store, r.id);
        if ((r.status == 11 || r.status == 31) && page.get("return_goods_waybill_code_number") != null) {
            // The parcel the user sent is on its way: its courier tracks it from now on.
            for (Object c : store.seed.getJSONArray("couriers")) {
                if (((JSONObject) c).getString("code").equals(page.get("return_goods_waybill_logistics_code"))) {
                    ExpressApi.Waybill parcel = new ExpressApi.Waybill((JSONObject) c, (String) page.get("return_goods_waybill_code_number"));
                    store.area(ExpressApi.Waybills.class).byNumber.put(parcel.courierCode + "/" + parcel.number, parcel);
                    ExpressApi.track(parcel, "已揽收", "【" + r.order.address.getString("city") + "】" + parcel.courierName + "已揽收，寄往售后仓");
                }
            }
            move(r, r.status + 1);
        }
        if (r.deadline > 0 && r.isBaihui == 0 && OrderApi.now() >= r.deadline) {
            if (r.status == 1 || r.status == 12 || r.status == 32) {
                shop(store, r, true, "商家超时未处理，系统已自动同意");
            } else {
                close(r);
            }
        }
    }

    // ---- reading ----

    /** The signed-in user's return named by that parameter, as it was last read; null if none. */
    private static Return lookup(Request req, String key) {
        for (Return r : req.user == null ? new ArrayList<Return>() : returns(req.user)) {
            if (r.id == req.intParam(key, 0)) {
                return r;
            }
        }
        return null;
    }

    /** The same, brought up to date. */
    private static Return find(Request req, String key) {
        Return r = lookup(req, key);
        if (r != null) {
            refresh(req.store, r);
        }
        return r;
    }

    /** The user's goods line with that details id on an order not deleted, or null. */
    private static OrderApi.Item item(User user, int detailsId) {
        for (OrderApi.Order order : OrderApi.orders(user).list) {
            for (OrderApi.Item item : order.items) {
                if (item.detailsId == detailsId && !order.deleted) {
                    return item;
                }
            }
        }
        return null;
    }

    private static OrderApi.Order orderOf(User user, OrderApi.Item item) {
        for (OrderApi.Order order : OrderApi.orders(user).list) {
            if (order.items.contains(item)) {
                return order;
            }
        }
        return null;
    }

    private static OrderApi.Order order(Request req) {
        OrderApi.Order order = req.user == null ? null : OrderApi.orders(req.user).get(req.intParam("order_id", 0));
        return order == null || order.deleted ? null : order;
    }

    /** A reason of the list of that kind (service/get_service_list?type), or null. */
    private static JSONObject reason(Store store, int kind, int id) {
        JSONArray reasons = store.seed.getJSONObject("service_reasons").getJSONArray(String.valueOf(kind));
        for (Object reason : reasons) {
            if (((JSONObject) reason).getIntValue("id") == id) {
                return (JSONObject) reason;
            }
        }
        return null;
    }

    /** The reason list of a return's type. */
    private static int kind(int type) {
        return type <= 3 ? type : type + 1;
    }

    /** 1 = back to the voucher balance (the order was paid with it alone), 0 = the way it was paid. */
    static int refundType(OrderApi.Order order) {
        return order.payForm.size() == 1 && order.payForm.contains("U2") ? 1 : 0;
    }

    /**
     * What a goods line's return refunds for that reason: {money, price_real (the most), total_freight
     * (freight in it)}. The shop's fault brings the freight back once per order.
     */
    private static JSONObject money(OrderApi.Order order, OrderApi.Item item, JSONObject reason, Return except) {
        BigDecimal goods = new BigDecimal(item.price).multiply(BigDecimal.valueOf(item.num));
        String freight = "0.00";
        if (reason != null && reason.getBooleanValue("seller")) {
            freight = order.freight;
            for (Return r : returns(order.user)) {
                if (r != except && r.order == order && r.live() && new BigDecimal(r.freight).signum() > 0) {
                    freight = "0.00";
                }
            }
        }
        JSONObject json = new JSONObject(true);
        json.put("money", GoodsApi.money(goods.add(new BigDecimal(freight))));
        json.put("price_real", json.getString("money"));
        json.put("total_freight", freight);
        return json;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static int residue(Return r) {
        return r.deadline == 0 || r.isBaihui == 1 || r.callback == 1 ? 0 : (int) Math.max(0, r.deadline - OrderApi.now());
    }

    /** A goods line as the after-sale lists show it. */
    private static JSONObject goods(OrderApi.Item item) {
        JSONObject json = new JSONObject(true);
        json.put("details_id", item.detailsId);
        json.put("product_id", item.productId);
        json.put("extendid", item.extendid);
        json.put("num", item.num);
        json.put("pname", item.name);
        json.put("thumbnail", item.image);
        json.put("brand_name", item.brand);
        json.put("price_real", item.price);
        json.put("attr", item.attrs);
        return json;
    }

    /** A list row: the goods and its return ("return_info"). */
    private static JSONObject row(Store store, Return r) {
        Map<String, Object> page = ExpressApi.returnWaybill(store, r.id);
        JSONObject info = new JSONObject(true);
        info.put("return_id", r.id);
        info.put("details_id", r.item.detailsId);
        info.put("return_type", r.type);
        info.put("return_status_supplier", r.status);
        info.put("return_code_number", page.get("return_code_number"));
        info.put("return_num", r.num);
        info.put("is_baihui", r.isBaihui);
        info.put("return_callback", r.callback);
        info.put("return_update_time", r.updateTime);
        info.put("residue_time", residue(r));
        info.put("time_returns", time(r.addtime));
        if (r.resend != null) {
            info.put("replace_goods_resend_logistics", r.resend.courierName);
            info.put("replace_goods_resend_waybill_code_number", r.resend.number);
            info.put("replace_goods_resend_waybill_logistics_code", r.resend.courierCode);
            info.put("replace_goods_province_name", r.order.address.getString("province"));
            info.put("replace_goods_city_name", r.order.address.getString("city"));
            info.put("replace_goods_area_name", r.order.address.getString("area"));
            info.put("replace_goods_address", r.order.address.getString("address"));
        }
        for (String key : new String[]{"return_goods_waybill_logistics", "return_goods_waybill_code_number", "return_goods_waybill_logistics_code"}) {
            info.put(key, page.get(key));
        }
        JSONObject row = goods(r.item);
        row.put("return_info", info);
        return row;
    }

    /** GET aftersale/products (page): the user's service orders, newest first, 20 a page (AllAfterSaleGoodsBean). */
    private static Reply products(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Return r : returns(req.user)) {
            if (r.type <= 3) {
                refresh(req.store, r);
                rows.add(row(req.store, r));
            }
        }
        return Reply.ok(Reply.page(rows, req.intParam("page", 1), 20));
    }

    /** GET aftersale/order_products (order_id): its goods with their latest service order, and those without (AfterSaleOrderGoodsListBean). */
    private static Reply orderProducts(Request req) {
        OrderApi.Order order = order(req);
        if (req.user == null) {
            return Reply.signIn();
        } else if (order == null) {
            return Reply.fail("订单不存在");
        }
        JSONArray returns = new JSONArray();
        JSONArray unreturns = new JSONArray();
        for (OrderApi.Item item : order.items) {
            Return latest = null;
            for (Return r : returns(req.user)) {
                if (r.item == item && r.type <= 3 && latest == null) {
                    refresh(req.store, r);
                    latest = r;
                }
            }
            if (latest == null) {
                unreturns.add(goods(item));
            } else {
                returns.add(row(req.store, latest));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("returns", returns);
        data.put("unreturns", unreturns);
        return Reply.ok(data);
    }

    /** The keys of a new application's page and of an edited one's (AfterSaleInfoBean). */
    private static JSONObject page(OrderApi.Order order, OrderApi.Item item) {
        JSONObject data = goods(item);
        data.put("num", String.valueOf(item.num));
        data.put("price_real", money(order, item, null, null).getString("price_real"));
        data.put("total_freight", "0.00");
        data.put("attrs", item.attrs);
        data.put("order_id", order.id);
        data.put("extend_id", item.extendid);
        data.put("person", order.address.getString("name"));
        data.put("phone", order.address.getString("phone"));
        data.put("refund_type", refundType(order));
        data.put("is_red_bag", order.multiple() >= 1);
        data.put("pay_form", order.payForm);
        return data;
    }

    /** GET aftersale/page_data (details_id, return_type) or update_page_data (return_id): the application form. */
    private static Reply pageData(Request req, Return r) {
        if (req.user == null) {
            return Reply.signIn();
        } else if (r == null && req.param("return_id") != null) {
            return Reply.fail("售后单不存在");
        }
        OrderApi.Item item = r != null ? r.item : item(req.user, req.intParam("details_id", 0));
        if (item == null) {
            return Reply.fail("商品不存在");
        }
        JSONObject data = page(orderOf(req.user, item), item);
        if (r != null) {
            data.put("return_id", r.id);
            data.put("return_type", r.type);
            data.put("return_because_id", r.becauseId);
            data.put("return_reason", r.reason);
            data.put("return_note_returns", r.note);
            data.put("return_note_supplier", r.noteSupplier);
            data.put("return_images", r.images);
            data.put("return_video", r.video);
            data.put("return_money", r.money);
            data.put("return_num", r.num);
            data.put("person", r.person);
            data.put("phone", r.phone);
            JSONObject accept = money(r.order, item, reason(req.store, kind(r.type), r.becauseId), r);
            accept.put("money", r.money);
            data.put("accept_money", accept);
        }
        return Reply.ok(data);
    }

    /** GET aftersale/accept_money_from_because (because_id, details_id, return_type): the refund for that reason. */
    private static Reply acceptMoney(Request req) {
        OrderApi.Item item = req.user == null ? null : item(req.user, req.intParam("details_id", 0));
        JSONObject reason = reason(req.store, req.intParam("return_type", 1), req.intParam("because_id", 0));
        if (req.user == null) {
            return Reply.signIn();
        } else if (item == null || reason == null) {
            return Reply.fail("请选择售后原因");
        }
        return Reply.ok(money(orderOf(req.user, item), item, reason, null));
    }

    /**
     * POST aftersale/apply (details_id, return_type, because_id, note, phone, person, images, video) or
     * change_apply (return_id and the same, after a refusal): the service order goes to review. The
     * money is worked out here from the reason (AfterSaleSubmitBean).
     */
    private static Reply apply(Request req, Return r) {
        if (req.user == null) {
            return Reply.signIn();
        } else if (r == null && req.param("return_id") != null) {
            return Reply.fail("售后单不存在");
        }
        OrderApi.Item item = r != null ? r.item : item(req.user, req.intParam("details_id", 0));
        OrderApi.Order order = item == null ? null : orderOf(req.user, item);
        int type = r != null ? r.type : req.intParam("return_type", 0);
        JSONObject reason = reason(req.store, kind(type), req.intParam("because_id", 0));
        String phone = req.param("phone") == null ? "" : req.param("phone").trim();
        String person = req.param("person") == null ? "" : req.param("person").trim();
        if (item == null || type < 1 || type > 3) {
            return Reply.fail("商品不存在");
        } else if (r == null && order.state != 4 && order.state != 5) {
            return Reply.fail("订单确认收货后才能申请售后");
        } else if (r == null && item.isReturn == 1) {
            return Reply.fail("该商品已在售后中");
        } else if (r != null && !(r.callback == 2 && Arrays.asList(10, 20, 30, 33, 34).contains(r.status))) {
            return Reply.fail("当前服务单不能修改");
        } else if (reason == null) {
            return Reply.fail("请选择售后原因");
        } else if (!AuthApi.isMobile(phone)) {
            return Reply.fail("请填写正确的手机号");
        } else if (person.isEmpty()) {
            return Reply.fail("请填写联系人");
        }
        if (r == null) {
            r = new Return(ExpressApi.openReturn(req.store, req.user, order, item, item.num), req.user, order, item, type, item.num);
            returns(req.user).add(0, r);
        }
        JSONObject money = money(order, item, reason, r);
        r.becauseId = reason.getIntValue("id");
        r.reason = reason.getString("name");
        r.money = type == 2 ? "0.00" : money.getString("money");
        r.freight = type == 2 ? "0.00" : money.getString("total_freight");
        r.note = req.param("note") == null ? "" : req.param("note").trim();
        r.phone = phone;
        r.person = person;
        r.images = req.param("images") == null ? "" : req.param("images");
        r.video = req.param("video") == null ? "" : req.param("video");
        move(r, 1);
        JSONObject data = new JSONObject();
        data.put("return_id", r.id);
        return Reply.ok("提交成功", data);
    }

    /** GET aftersale/details (return): one return with the supplier's return address (AfterSaleDetailsBean). */
    private static Reply details(Request req) {
        Return r = find(req, "return");
        if (req.user == null) {
            return Reply.signIn();
        } else if (r == null) {
            return Reply.fail("售后单不存在");
        }
        JSONObject data = row(req.store, r).getJSONObject("return_info");
        data.put("type", r.type);
        data.put("order_id", r.order.id);
        data.put("status_supplier", r.status);
        data.put("callback", r.callback);
        data.put("money", r.money);
        data.put("note_supplier", r.noteSupplier);
        data.put("note_returns", r.note);
        data.put("images", r.images);
        data.put("person", r.person);
        data.put("phone", r.phone);
        data.put("price_real", r.item.price);
        data.put("pname", r.item.name);
        data.put("thumbnail", r.item.image);
        data.put("attrs", r.item.attrs);
        data.put("extend_id", r.item.extendid);
        data.put("reason", r.reason);
        data.put("refund_type", refundType(r.order));
        data.put("is_red_bag", r.order.multiple() >= 1);
        data.put("update_time", r.updateTime);
        List<String> payForm = new ArrayList<>();
        for (String code : r.order.payForm) {
            payForm.add(code.equals("U2") ? "couponpay" : code.equals("W2") ? "wxpay" : code.equals("A2") ? "alipay" : "银行卡支付");
        }
        data.put("pay_form", payForm);
        for (Object a : req.store.seed.getJSONArray("return_addresses")) {
            JSONObject address = (JSONObject) a;
            if (address.getIntValue("supplier_id") == r.order.supplierId) {
                data.put("return_province", address.getString("province"));
                data.put("return_city", address.getString("city"));
                data.put("return_area", address.getString("area"));
                data.put("return_address_info", address.getString("address"));
                data.put("return_supplier_contacts", address.getString("contacts"));
                data.put("return_supplier_phone", address.getString("phone"));
            }
        }
        return Reply.ok(data);
    }

    /** POST aftersale/reverse_back (return_id): the user withdraws a return still going on. */
    private static Reply reverseBack(Request req) {
        Return r = find(req, "return_id");
        if (req.user == null) {
            return Reply.signIn();
        } else if (r == null || !r.live() || r.status == 2 || r.status > 200 || r.isBaihui == 1) {
            return Reply.fail("当前状态不能取消");
        }
        r.callback = 1;
        r.deadline = 0;
        r.updateTime = OrderApi.now();
        sync(r.order);
        return Reply.ok("已取消", null);
    }

    /** POST aftersale/timeout (return_id): the step's time ran out; the return's new state (AfterSaleTimeOutBean). */
    private static Reply timeout(Request req) {
        Return r = lookup(req, "return_id");
        if (req.user == null) {
            return Reply.signIn();
        } else if (r == null || r.callback == 1 || r.deadline == 0 || r.isBaihui == 1 || r.deadline > OrderApi.now()) {
            return Reply.fail("服务单还未超时");
        }
        refresh(req.store, r);
        JSONObject data = new JSONObject(true);
        data.put("callback", r.callback);
        data.put("status_supplier", r.status);
        data.put("is_baihui", r.isBaihui);
        data.put("return_type", r.type);
        data.put("residue_time", residue(r));
        return Reply.ok(data);
    }

    // ---- refunds of whole orders ----

    /** GET aftersale/show_info_no_shiped (order_id): what a refund of the order pays back (ApplyRefundInfoBean). */
    private static Reply refundInfo(Request req) {
        OrderApi.Order order = order(req);
        if (req.user == null) {
            return Reply.signIn();
        } else if (order == null || order.state != 2 && order.state != 3) {
            return Reply.fail("订单当前不能退款");
        }
        JSONObject data = new JSONObject(true);
        data.put("money", order.total());
        data.put("total_freight", order.freight);
        data.put("refund_type", refundType(order));
        return Reply.ok(data);
    }

    /** POST aftersale/order_refund (state 2, type 4) or order_sent_refund (state 3, type 5): order_id, because_id. */
    private static Reply orderRefund(Request req, int state, int type) {
        OrderApi.Order order = order(req);
        JSONObject reason = reason(req.store, kind(type), req.intParam("because_id", 0));
        if (req.user == null) {
            return Reply.signIn();
        } else if (order == null || order.state != state || order.isReturn == 1) {
            return Reply.fail("订单当前不能退款");
        } else if (reason == null) {
            return Reply.fail("请选择退款原因");
        }
        int num = 0;
        for (OrderApi.Item item : order.items) {
            num += item.num;
        }
        Return r = new Return(ExpressApi.openReturn(req.store, req.user, order, order.items.get(0), num), req.user, order,
                order.items.get(0), type, num);
        returns(req.user).add(0, r);
        r.becauseId = reason.getIntValue("id");
        r.reason = reason.getString("name");
        r.money = order.total();
        r.freight = order.freight;
        move(r, 1);
        return Reply.ok("退款申请已提交", null);
    }

    /** POST aftersale/update_order_sent_refund (return_id, because_id): a refused refund with a new reason goes to review again. */
    private static Reply updateOrderRefund(Request req) {
        Return r = find(req, "return_id");
        JSONObject reason = r == null ? null : reason(req.store, kind(r.type), req.intParam("because_id", 0));
        if (req.user == null) {
            return Reply.signIn();
        } else if (r == null || r.type < 4 || r.status != 40 || !r.live()) {
            return Reply.fail("当前退款不能修改");
        } else if (reason == null) {
            return Reply.fail("请选择退款原因");
        }
        r.becauseId = reason.getIntValue("id");
        r.reason = reason.getString("name");
        move(r, 1);
        return Reply.ok("退款申请已提交", null);
    }

    /** GET aftersale/detail_to_order (order_id): the order's latest refund (ServiceDetailsBean). */
    private static Reply refundDetails(Request req) {
        OrderApi.Order order = order(req);
        Return r = null;
        for (Return each : req.user == null ? new ArrayList<Return>() : returns(req.user)) {
            if (each.order == order && each.type >= 4 && r == null) {
                refresh(req.store, each);
                r = each;
            }
        }
        if (req.user == null) {
            return Reply.signIn();
        } else if (r == null) {
            return Reply.fail("该订单没有退款");
        }
        JSONObject data = new JSONObject(true);
        data.put("return_id", r.id);
        data.put("order_id", order.id);
        data.put("money", r.money);
        data.put("is_baihui", r.isBaihui);
        data.put("refund_type", refundType(order));
        data.put("callback", r.callback);
        data.put("status_supplier", r.status);
        data.put("auto_confirm_time", r.deadline);
        data.put("current_time", OrderApi.now());
        data.put("order_number", order.number);
        data.put("code_number", ExpressApi.returnWaybill(req.store, r.id).get("return_code_number"));
        return Reply.ok(data);
    }

    // ---- customer service ----

    private static boolean refused(Return r) {
        return r.live() && r.isBaihui == 0 && Arrays.asList(10, 20, 30, 40, 13, 33, 34).contains(r.status);
    }

    /** GET customer_service/get_intervenes (returns_id): the case an intervention is asked for (CustomerInterventionBean). */
    private static Reply intervention(Request req) {
        Return r = find(req, "returns_id");
        if (req.user == null) {
            return Reply.signIn();
        } else if (r == null || !refused(r)) {
            return Reply.fail("当前服务单无需客服介入");
        }
        JSONObject data = new JSONObject(true);
        data.put("type_reason", TYPE_NAMES[r.type]);
        data.put("reason", r.reason);
        data.put("note_returns", r.note);
        data.put("phone", r.phone.isEmpty() ? r.order.address.getString("phone") : r.phone);
        data.put("person", r.person.isEmpty() ? r.order.address.getString("name") : r.person);
        data.put("images", r.images.isEmpty() ? null : r.images);
        data.put("video", r.video);
        data.put("status_supplier", r.status);
        return Reply.ok(data);
    }

    /** POST customer_service/service_intervenes (returns_id, status_supplier, phone, person): customer service takes the case; its clock stops. */
    private static Reply intervene(Request req) {
        Return r = find(req, "returns_id");
        String phone = req.param("phone") == null ? "" : req.param("phone").trim();
        String person = req.param("person") == null ? "" : req.param("person").trim();
        if (req.user == null) {
            return Reply.signIn();
        } else if (r == null || !refused(r) || r.status != req.intParam("status_supplier", 0)) {
            return Reply.fail("服务单状态已变化，请刷新后重试");
        } else if (!AuthApi.isMobile(phone)) {
            return Reply.fail("请填写正确的手机号");
        } else if (person.isEmpty()) {
            return Reply.fail("请填写联系人");
        }
        r.phone = phone;
        r.person = person;
        r.isBaihui = 1;
        return Reply.ok("客服将在 24 小时内联系您", null);
    }
}
