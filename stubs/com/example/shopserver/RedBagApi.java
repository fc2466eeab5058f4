package com.example.shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Red-bag endpoints of the shop server, and the mine tab's order counts (user/get_order_number).
 * <p>
 * Red bags are drawn from shop-wide groups (seed "redbags": each group is group_total yuan split at
 * random into group_num parts, taken in turn; a full group makes way for a new one). A paid order
 * with a red-bag multiple draws one bag once (several orders paid together draw one bag): its
 * base_bounty is the part drawn, its bounty base × the orders' highest multiple, and the bonus
 * ("奖金", MineApi) gets the bounty up to what the orders cost (the cap the details screen shows).
 * A new user draws one bag of multiple 1 without an order. Sharing an order's bag to WeChat Moments
 * (redbags/get_best) raises its base to the best of its group; redbags/share_notice tells the
 * sharer's contacts. "best" marks the bags with their group's highest base.
 * <p>
 * Contacts: each user's address book ({@link #contact}), which the app would upload; the red-bag
 * centre lists the bags of contacts (who allow it: contacts_show_order_details) and of people with
 * mutual contacts (may_show_order_details), and order goods are shown only to them.
 */
public final class RedBagApi {

    private static final int PAGE = 10;

    private RedBagApi() {
    }

    /** A group of red bags: its parts not yet drawn and the bags drawn from it. */
    static final class Group {
        final String code;
        final int num;
        final String total;
        final List<BigDecimal> parts = new ArrayList<>();
        final List<Bag> bags = new ArrayList<>();

        Group(String code, int num, String total) {
            this.code = code;
            this.num = num;
            this.total = total;
        }

        BigDecimal best() {
            BigDecimal best = BigDecimal.ZERO;
            for (Bag bag : bags) {
                best = best.max(bag.base);
            }
            return best;
        }
    }

    /** One red bag drawn by a user, for paid orders or (none) as the new-user bag. */
    static final class Bag {
        final int id;
        final String code;
        final User user;
        final Group group;
        final List<OrderApi.Order> orders;
        final BigDecimal part;
        final int multiple;
        final long time = OrderApi.now();
        BigDecimal base;
        BigDecimal credited = BigDecimal.ZERO;
        boolean shared;
        boolean seen;
        boolean settled;

        Bag(int id, User user, Group group, List<OrderApi.Order> orders, BigDecimal part, int multiple) {
            this.id = id;
            this.code = "RB" + (100000 + id);
            this.user = user;
            this.group = group;
            this.orders = orders;
            this.part = part;
            this.base = part;
            this.multiple = multiple;
        }

        BigDecimal bounty() {
            return base.multiply(BigDecimal.valueOf(multiple));
        }

        BigDecimal orderPrice() {
            BigDecimal sum = BigDecimal.ZERO;
            for (OrderApi.Order order : orders) {
                sum = sum.add(new BigDecimal(order.total()));
            }
            return sum;
        }

        String orderIds() {
            List<String> ids = new ArrayList<>();
            for (OrderApi.Order order : orders) {
                ids.add(String.valueOf(order.id));
            }
            return String.join(",", ids);
        }

        boolean best() {
            return base.compareTo(group.best()) == 0;
        }

        /** Credits the bonus with what the bag is worth now (capped at the orders' price) and not yet credited. */
        void credit() {
            BigDecimal worth = orders.isEmpty() ? bounty() : bounty().min(orderPrice());
            BigDecimal due = worth.subtract(credited);
            if (due.signum() > 0) {
                List<String> numbers = new ArrayList<>();
                for (OrderApi.Order order : orders) {
                    numbers.add(order.number);
                    order.redbag.put("base_bounty", GoodsApi.money(base));
                }
                MineApi.bonus(user, 2, GoodsApi.money(due), code, numbers.toArray(new String[0]));
                credited = worth;
            }
        }
    }

    /** Shop-wide: every bag, newest first, the group being drawn from, and the last ids. */
    private static final class Bags {
        final List<Bag> all = new ArrayList<>();
        Group open;
        int lastBag;
        int lastGroup = 1000;
    }

    /** Shop-wide: each user's address book, phone → the name they saved it under. */
    private static final class Books {
        final Map<User, Map<String, String>> of = new HashMap<>();
    }

    static void register(ShopServer server) {
        server.route("user/get_order_number", RedBagApi::orderCounts);
        server.route("redbags/multiple_from_order", RedBagApi::multiple);
        server.route("redbags/lottery", RedBagApi::lottery);
        server.route("pay/payment_confirm", RedBagApi::confirm);
        server.route("redbags/new_people_red_bag", RedBagApi::newPeople);
        server.route("redbags/detail", RedBagApi::detail);
        server.route("redbags/list", RedBagApi::list);
        server.route("redbags/get_best", RedBagApi::getBest);
        server.route("redbags/share_notice", RedBagApi::shareNotice);
        server.route("redbags/mystatistics", RedBagApi::statistics);
        server.route("redbags/mylist", RedBagApi::myList);
        server.route("redbags/mygrouplist", RedBagApi::myGroups);
        server.route("redbags/friend_redbags", req -> centre(req, true));
        server.route("redbags/might_know", req -> centre(req, false));
    }

    /** Saves a phone number in the user's address book under that name (the app's contacts upload; tests call it). */
    public static void contact(Store store, User user, String name, String phone) {
        book(store, user).put(phone, name);
    }

    private static Map<String, String> book(Store store, User user) {
        return store.area(Books.class).of.computeIfAbsent(user, u -> new LinkedHashMap<String, String>());
    }

    // ---- the mine tab ----

    /** GET user/get_order_number: orders to pay, to receive, to review, in after-sales; favourites, bank cards (MineOrderBean). */
    private static Reply orderCounts(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        int[] counts = new int[4];
        for (OrderApi.Order order : OrderApi.orders(req.user).list) {
            OrderApi.expire(req.store, order);
            if (!order.deleted) {
                counts[0] += order.state == 1 ? 1 : 0;
                counts[1] += order.state == 2 || order.state == 3 ? 1 : 0;
                counts[2] += order.state == 4 ? 1 : 0;
                counts[3] += order.isReturn == 1 ? 1 : 0;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("pay", counts[0]);
        data.put("get", counts[1]);
        data.put("remark", counts[2]);
        data.put("service", counts[3]);
        data.put("collection", GoodsApi.favourites(req.user).size());
        data.put("bank", req.user.info.getIntValue("bank_count"));
        return Reply.ok(data);
    }

    // ---- drawing ----

    private static Bags bags(Store store) {
        return store.area(Bags.class);
    }

    /** The user's paid orders named by order_id (a JSON id array) that have no bag yet and a multiple; null if none is named. */
    private static List<OrderApi.Order> drawable(Request req) {
        List<Integer> ids = req.param("order_id") == null ? null : JSON.parseArray(req.param("order_id"), Integer.class);
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        List<OrderApi.Order> orders = new ArrayList<>();
        for (Integer id : ids) {
            OrderApi.Order order = OrderApi.orders(req.user).get(id);
            if (order != null && order.state >= 2 && order.state <= 5 && order.turnId == 0 && order.multiple() >= 1) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** POST redbags/multiple_from_order (order_id): whether those orders may draw, and the multiple (MultipleOrderBean). */
    private static Reply multiple(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        List<OrderApi.Order> orders = drawable(req);
        if (orders == null) {
            return Reply.fail("没有订单");
        }
        int multiple = 0;
        for (OrderApi.Order order : orders) {
            multiple = Math.max(multiple, order.multiple());
        }
        JSONObject data = new JSONObject(true);
        data.put("redbag", multiple >= 1);
        data.put("multiple", multiple);
        return Reply.ok(data);
    }

    /** POST redbags/lottery (order_id): draws the orders' bag (RedBagLotteryBean: id, code, bounty). */
    private static Reply lottery(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        List<OrderApi.Order> orders = drawable(req);
        if (orders == null || orders.isEmpty()) {
            return Reply.fail("该订单的红包已领取或不能参与红包活动");
        }
        int multiple = 0;
        for (OrderApi.Order order : orders) {
            multiple = Math.max(multiple, order.multiple());
        }
        Bag bag = draw(req.store, req.user, orders, multiple);
        JSONObject data = new JSONObject(true);
        data.put("id", bag.id);
        data.put("code", bag.code);
        data.put("bounty", GoodsApi.money(bag.bounty()));
        return Reply.ok("恭喜您抽中红包", data);
    }

    /** POST redbags/new_people_red_bag: the user's one new-user bag, drawn on the first call (NewRedBagBean). */
    private static Reply newPeople(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Bag bag = null;
        for (Bag b : bags(req.store).all) {
            bag = b.user == req.user && b.orders.isEmpty() ? b : bag;
        }
        if (bag == null) {
            bag = draw(req.store, req.user, new ArrayList<OrderApi.Order>(), 1);
        }
        JSONObject data = new JSONObject(true);
        data.put("id", bag.id);
        data.put("code", bag.code);
        return Reply.ok(data);
    }

    private static Bag draw(Store store, User user, List<OrderApi.Order> orders, int multiple) {
        Bags bags = bags(store);
        if (bags.open == null || bags.open.parts.isEmpty()) {
            bags.open = newGroup(store, "HB" + ++bags.lastGroup);
        }
        Bag bag = new Bag(++bags.lastBag, user, bags.open, orders, bags.open.parts.remove(0), multiple);
        bags.open.bags.add(bag);
        bags.all.add(0, bag);
        for (OrderApi.Order order : orders) {
            order.turnId = bag.id;
            order.redbagCode = bag.code;
        }
        bag.credit();
        user.info.put("redbag_count", user.info.getIntValue("redbag_count") + 1);
        JSONObject winner = new JSONObject(true);
        winner.put("nickname", user.info.getString("nickname"));
        winner.put("phone", user.phone());
        winner.put("bounty", GoodsApi.money(bag.bounty()));
        HomeApi.winners(store).add(winner);
        notice(user, "红包到账", "您在红包" + bag.group.code + "中抽中" + GoodsApi.money(bag.bounty()) + "元奖金", bag);
        return bag;
    }

    /** A group of the seed's size and total, split at random into parts of at least 0.01. */
    private static Group newGroup(Store store, String code) {
        JSONObject rules = store.seed.getJSONObject("redbags");
        Group group = new Group(code, rules.getIntValue("group_num"), rules.getString("group_total"));
        int cents = new BigDecimal(group.total).movePointRight(2).intValue();
        TreeSet<Integer> cuts = new TreeSet<>();
        while (cuts.size() < group.num - 1) {
            cuts.add(1 + store.random.nextInt(cents - 1));
        }
        cuts.add(cents);
        int last = 0;
        for (int cut : cuts) {
            group.parts.add(BigDecimal.valueOf(cut - last, 2));
            last = cut;
        }
        return group;
    }

    private static void notice(User user, String title, String text, Bag bag) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("short_describes", title);
        fields.put("describes", text);
        fields.put("redbag_group_code", bag.group.code);
        NoticeApi.add(user, 2, fields);
    }

    /**
     * POST pay/payment_confirm (order_no: a trade or order number, money): the bag's payout for those
     * orders is settled, and the first time an account notice tells the user what was credited.
     */
    private static Reply confirm(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        String number = req.param("order_no");
        PayApi.Trade trade = number == null ? null : PayApi.trade(req.user, number);
        for (Bag bag : bags(req.store).all) {
            for (OrderApi.Order order : bag.user == req.user ? bag.orders : new ArrayList<OrderApi.Order>()) {
                if (order.number.equals(number) || trade != null && trade.orderIds.contains(order.id)) {
                    if (!bag.settled) {
                        NoticeApi.add(req.user, 1, Collections.singletonMap("money", GoodsApi.money(bag.credited)));
                    }
                    bag.settled = true;
                    return Reply.ok("分账成功", null);
                }
            }
        }
        return Reply.fail("没有这笔订单的红包");
    }

    // ---- one bag, a group ----

    /** The user's bag with that id, or with that code. */
    private static Bag mine(Request req, String code) {
        for (Bag bag : bags(req.store).all) {
            if (bag.user == req.user && (code != null ? bag.code.equals(code) : bag.id == req.intParam("id", 0))) {
                return bag;
            }
        }
        return null;
    }

    /** POST redbags/detail (id, or red_bag_code): one of the user's bags, now seen (RedBagDetailsBean). */
    private static Reply detail(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Bag bag = mine(req, req.param("red_bag_code"));
        if (bag == null) {
            return Reply.fail("红包不存在");
        }
        bag.seen = true;
        JSONObject data = new JSONObject(true);
        data.put("id", bag.id);
        data.put("code", bag.code);
        data.put("order_id", bag.orderIds());
        data.put("bounty", bag.bounty());
        data.put("order_price", bag.orderPrice());
        data.put("base_bounty", GoodsApi.money(bag.base));
        data.put("multiple", bag.multiple);
        data.put("is_need", bag.orders.isEmpty() ? 0 : 1);
        data.put("is_share", bag.shared ? 1 : 0);
        return Reply.ok(data);
    }

    /**
     * POST redbags/list (code: a bag's or a group's, sort: 1 newest first, 2 highest bounty first):
     * the group with its claimants (RedBagListBean).
     */
    private static Reply list(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Group group = null;
        for (Bag bag : bags(req.store).all) {
            group = bag.code.equals(req.param("code")) || bag.group.code.equals(req.param("code")) ? bag.group : group;
        }
        if (group == null) {
            return Reply.fail("红包不存在");
        }
        List<Bag> claimants = new ArrayList<>(group.bags);
        claimants.sort("2".equals(req.param("sort")) ? Comparator.comparing(Bag::bounty).reversed()
                : Comparator.comparingInt((Bag b) -> b.id).reversed());
        BigDecimal usedPrice = BigDecimal.ZERO;
        BigDecimal usedBounty = BigDecimal.ZERO;
        List<JSONObject> rows = new ArrayList<>();
        for (Bag bag : claimants) {
            usedPrice = usedPrice.add(bag.part);
            usedBounty = usedBounty.add(bag.bounty());
            rows.add(row(req.store, req.user, bag));
        }
        JSONObject info = new JSONObject(true);
        info.put("code", group.code);
        info.put("total_used_bounty", GoodsApi.money(usedBounty));
        info.put("used_num", group.bags.size());
        info.put("num", group.num);
        info.put("used_price", GoodsApi.money(usedPrice));
        info.put("total_price", group.total);
        JSONObject data = new JSONObject(true);
        data.put("group_info", info);
        data.put("list", rows);
        return Reply.ok(data);
    }

    /** GET redbags/get_best (id): the user shared an order's bag; its base rises to its group's best, the bonus with it. */
    private static Reply getBest(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Bag bag = mine(req, null);
        if (bag == null || bag.orders.isEmpty()) {
            return Reply.fail("该红包不能领取最佳奖金");
        } else if (bag.shared) {
            return Reply.fail("已领取过最佳奖金");
        }
        bag.shared = true;
        bag.base = bag.group.best();
        bag.credit();
        return Reply.ok("已领取最佳奖金", null);
    }

    /** POST redbags/share_notice (id): the bag was shared to Moments; users who have the sharer as a contact get a notice. */
    private static Reply shareNotice(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Bag bag = mine(req, null);
        if (bag == null) {
            return Reply.fail("红包不存在");
        }
        for (Map.Entry<User, Map<String, String>> book : req.store.area(Books.class).of.entrySet()) {
            User other = book.getKey();
            String name = book.getValue().get(req.user.phone());
            if (name != null && other != req.user) {
                notice(other, "好友分享了红包", name + "在朋友圈分享了红包，奖金" + GoodsApi.money(bag.bounty()) + "元", bag);
            }
        }
        return Reply.ok("分享已通知", null);
    }

    // ---- the user's bags and groups ----

    /** GET redbags/mystatistics: avatar, the bounty of all the user's bags, how many are best, how many (RedBagMyStatisticsBean). */
    private static Reply statistics(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        BigDecimal bounty = BigDecimal.ZERO;
        int best = 0;
        int count = 0;
        for (Bag bag : bags(req.store).all) {
            if (bag.user == req.user) {
                bounty = bounty.add(bag.bounty());
                best += bag.best() ? 1 : 0;
                count++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("user_img", req.user.info.getString("imgpath"));
        data.put("bounty", GoodsApi.money(bounty));
        data.put("best", String.valueOf(best));
        data.put("count", count);
        return Reply.ok(data);
    }

    /** GET redbags/mylist (page): the user's bags, newest first (RedBagsMyListBean); unopened ones have a red dot. */
    private static Reply myList(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Bag bag : bags(req.store).all) {
            if (bag.user == req.user) {
                JSONObject row = new JSONObject(true);
                row.put("id", bag.id);
                row.put("code", bag.code);
                row.put("bounty", GoodsApi.money(bag.bounty()));
                row.put("order_price", GoodsApi.money(bag.orderPrice()));
                row.put("updated_at", bag.time);
                row.put("has_red_dot", bag.seen ? 0 : 1);
                row.put("best", bag.best() ? 1 : 0);
                row.put("is_need", bag.orders.isEmpty() ? 0 : 1);
                row.put("is_share", bag.shared ? 1 : 0);
                row.put("order_id", bag.orderIds());
                rows.add(row);
            }
        }
        return Reply.ok(Reply.page(rows, req.intParam("page", 1), PAGE));
    }

    /** GET redbags/mygrouplist (page): the groups the user drew from, latest draw first, with the user's bounty there (AllRedBagBean). */
    private static Reply myGroups(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Map<Group, JSONObject> groups = new LinkedHashMap<>();
        for (Bag bag : bags(req.store).all) {
            if (bag.user == req.user) {
                JSONObject row = groups.get(bag.group);
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("code", bag.group.code);
                    row.put("bounty", "0.00");
                    row.put("last_time", bag.group.bags.get(bag.group.bags.size() - 1).time);
                    groups.put(bag.group, row);
                }
                row.put("bounty", GoodsApi.money(new BigDecimal(row.getString("bounty")).add(bag.bounty())));
            }
        }
        return Reply.ok(Reply.page(new ArrayList<>(groups.values()), req.intParam("page", 1), PAGE));
    }

    // ---- contacts ----

    /** The names (as the viewer saved them) of the people in both the viewer's and the other's address books. */
    private static List<String> mutual(Store store, User viewer, User other) {
        List<String> names = new ArrayList<>();
        Map<String, String> theirs = book(store, other);
        for (Map.Entry<String, String> e : book(store, viewer).entrySet()) {
            if (theirs.containsKey(e.getKey()) && !e.getKey().equals(other.phone())) {
                names.add(e.getValue());
            }
        }
        return names;
    }

    /** Whether the viewer may see the goods of the owner's orders. */
    private static boolean sees(Store store, User viewer, User owner) {
        boolean contact = book(store, viewer).containsKey(owner.phone());
        return viewer == owner || contact && owner.info.getIntValue("contacts_show_order_details") == 1
                || !contact && !mutual(store, viewer, owner).isEmpty() && owner.info.getIntValue("may_show_order_details") == 1;
    }

    /** A claimant of a bag as the viewer sees them (RedBagListBean.DataBean.ListBean and FriendRedBagBean.DataBean). */
    private static JSONObject row(Store store, User viewer, Bag bag) {
        String name = book(store, viewer).get(bag.user.phone());
        List<String> mutual = viewer == bag.user || name != null ? new ArrayList<String>() : mutual(store, viewer, bag.user);
        JSONObject row = new JSONObject(true);
        row.put("order_id", bag.orderIds());
        row.put("is_friend", name != null && viewer != bag.user ? 1 : 0);
        row.put("friend_name", name);
        row.put("is_friend_friend", mutual.size());
        row.put("friend_friend_names", mutual);
        row.put("user_img", bag.user.info.getString("imgpath"));
        row.put("nickname", bag.user.info.getString("nickname"));
        row.put("updated_at", bag.time);
        row.put("base_bounty", GoodsApi.money(bag.base));
        row.put("bounty", GoodsApi.money(bag.bounty()));
        row.put("order_price", GoodsApi.money(bag.orderPrice()));
        row.put("best", bag.best() ? 1 : 0);
        JSONArray products = new JSONArray();
        for (OrderApi.Order order : sees(store, viewer, bag.user) ? bag.orders : new ArrayList<OrderApi.Order>()) {
            for (OrderApi.Item item : order.items) {
                JSONObject p = new JSONObject(true);
                p.put("image", item.image);
                p.put("pname", item.name);
                p.put("price_real", item.price);
                p.put("num", item.num);
                p.put("multiple", item.multiple);
                p.put("attr", String.join(",", item.attrs));
                products.add(p);
            }
        }
        row.put("products", products);
        return row;
    }

    /**
     * GET redbags/friend_redbags (contacts = true): bags of the user's contacts who let contacts see
     * them; GET redbags/might_know: bags of people with mutual contacts who allow it (FriendRedBagBean).
     */
    private static Reply centre(Request req, boolean contacts) {
        if (req.user == null) {
            return Reply.signIn();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Bag bag : bags(req.store).all) {
            boolean contact = book(req.store, req.user).containsKey(bag.user.phone());
            String allows = contacts ? "contacts_show_order_details" : "may_show_order_details";
            if (bag.user != req.user && contact == contacts && bag.user.info.getIntValue(allows) == 1
                    && (contacts || !mutual(req.store, req.user, bag.user).isEmpty())) {
                rows.add(row(req.store, req.user, bag));
            }
        }
        return Reply.ok(rows);
    }
}
