package com.example.shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cart endpoints of the shop server: add from a product page, the signed-in user's cart rows with
 * their products, quantities within stock, changing a row's spec (goods/product_details with a
 * cart_id calls {@link #changeSku}), delete, and move rows to the favourites (GoodsApi's). Also the
 * look-ups of the catalogue by SKU that the order endpoints share.
 * <p>
 * Per user: {@link Cart} ({@code user.area(Cart.class)}), its rows newest first.
 */
public final class CartApi {

    private CartApi() {
    }

    /** One cart row: a SKU and how many. */
    public static final class Row {
        public final int id;
        public int extendid;
        public int num;

        Row(int id, int extendid, int num) {
            this.id = id;
            this.extendid = extendid;
            this.num = num;
        }
    }

    /** A user's cart, newest row first. */
    public static final class Cart {
        public final List<Row> rows = new ArrayList<>();

        public Row row(int id) {
            for (Row row : rows) {
                if (row.id == id) {
                    return row;
                }
            }
            return null;
        }
    }

    /** Shop-wide: the last cart row id given out. */
    private static final class Ids {
        int last = 100;
    }

    static void register(ShopServer server) {
        server.route("goods/create_shop_cart", CartApi::add);
        server.route("shopping/get_cart", CartApi::get);
        server.route("shopping/edit_cart", CartApi::edit);
        server.route("shopping/del_cart", req -> remove(req, false));
        server.route("shopping/edit_collection", req -> remove(req, true));
    }

    /** POST goods/create_shop_cart (extendid, supplierid, num): adds to the row of that SKU, within stock. */
    private static Reply add(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONObject sku = sku(req.store, req.intParam("extendid", 0));
        int num = req.intParam("num", 1);
        if (sku == null) {
            return Reply.fail("商品不存在");
        }
        if (num < 1) {
            return Reply.fail("请选择购买数量");
        }
        if (onsale(product(req.store, sku)) == 0) {
            return Reply.fail("商品已下架");
        }
        Cart cart = req.user.area(Cart.class);
        Row row = null;
        for (Row r : cart.rows) {
            if (r.extendid == sku.getIntValue("extendid")) {
                row = r;
            }
        }
        int total = num + (row == null ? 0 : row.num);
        if (total > sku.getIntValue("stock")) {
            return Reply.fail(sku.getIntValue("stock") == 0 ? "该规格已售罄" : "库存不足，最多可购买" + sku.getIntValue("stock") + "件");
        }
        if (row == null) {
            cart.rows.add(0, new Row(++req.store.area(Ids.class).last, sku.getIntValue("extendid"), num));
        } else {
            row.num = total;
        }
        return Reply.ok("加入购物车成功", null);
    }

    /** GET shopping/get_cart: the rows with their products (ShopGoodsBean). */
    private static Reply get(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONArray data = new JSONArray();
        for (Row row : req.user.area(Cart.class).rows) {
            JSONObject sku = sku(req.store, row.extendid);
            JSONObject product = product(req.store, sku);
            JSONObject p = new JSONObject(true);
            p.put("shopcode", product.getString("shopcode"));
            p.put("name", product.getString("name"));
            p.put("thumbnail", product.getString("thumbnail"));
            p.put("attr", GoodsApi.attrNames(product, sku));
            p.put("total", sku.getString("price"));
            p.put("red_money", new BigDecimal(GoodsApi.redMoney(product, sku.getString("price"))));
            p.put("onsale", onsale(product));
            p.put("stock", sku.getIntValue("stock"));
            JSONObject json = new JSONObject(true);
            json.put("id", row.id);
            json.put("num", row.num);
            json.put("extendid", row.extendid);
            json.put("product", p);
            data.add(json);
        }
        return Reply.ok(data);
    }

    /** POST shopping/edit_cart (cart_id, type 1 = +1, 2 = −1, 3 = set to num): within 1..stock. */
    private static Reply edit(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Row row = req.user.area(Cart.class).row(req.intParam("cart_id", 0));
        if (row == null) {
            return Reply.fail("购物车里没有这件商品");
        }
        int type = req.intParam("type", 0);
        int num = type == 1 ? row.num + 1 : type == 2 ? row.num - 1 : req.intParam("num", 0);
        int stock = sku(req.store, row.extendid).getIntValue("stock");
        if (num < 1) {
            return Reply.fail("商品数量不能少于1件");
        }
        if (num > stock) {
            return Reply.fail("库存不足，最多可购买" + stock + "件");
        }
        row.num = num;
        return Reply.ok("修改成功", null);
    }

    /** POST shopping/del_cart / shopping/edit_collection (cart_id[]): removes the rows, the latter into the favourites. */
    private static Reply remove(Request req, boolean toFavourites) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Cart cart = req.user.area(Cart.class);
        List<Row> rows = new ArrayList<>();
        for (String id : req.params("cart_id[]")) {
            Row row = cart.row(Integer.parseInt(id));
            if (row != null) {
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            return Reply.fail("请选择商品");
        }
        for (Row row : rows) {
            if (toFavourites) {
                GoodsApi.favourites(req.user).add(product(req.store, sku(req.store, row.extendid)).getIntValue("id"));
            }
            cart.rows.remove(row);
        }
        return Reply.ok(toFavourites ? "已移入收藏" : "删除成功", null);
    }

    /** Removes the rows with these ids from the user's cart (their order was placed). */
    static void removeRows(User user, List<Integer> ids) {
        Cart cart = user.area(Cart.class);
        for (Integer id : ids) {
            cart.rows.remove(cart.row(id));
        }
    }

    /**
     * goods/product_details with a cart_id (the cart's spec picker confirmed): that row of the
     * signed-in user moves to the chosen SKU, keeping its quantity.
     */
    static void changeSku(Request req, JSONObject sku) {
        Row row = req.user == null ? null : req.user.area(Cart.class).row(req.intParam("cart_id", 0));
        if (row != null) {
            row.extendid = sku.getIntValue("extendid");
        }
    }

    // ---- the catalogue (GoodsApi's), by SKU ----

    /** The SKU with that extendid ({extendid, openid, price, xsj, stock}), or null. */
    public static JSONObject sku(Store store, int extendid) {
        JSONObject product = extendid == 0 ? null : GoodsApi.productOfSku(store, extendid);
        return product == null ? null : GoodsApi.sku(product, extendid);
    }

    /** The product a SKU belongs to. */
    public static JSONObject product(Store store, JSONObject sku) {
        return GoodsApi.productOfSku(store, sku.getIntValue("extendid"));
    }

    /** The names of the SKU's options, one per option group ("曜石黑", "128G"). */
    static List<String> attrNames(JSONObject product, JSONObject sku) {
        return Arrays.asList(GoodsApi.attrNames(product, sku).split(","));
    }

    /** 1 = on sale (the seed's default), 0 = taken off sale. */
    static int onsale(JSONObject product) {
        return product.containsKey("onsale") ? product.getIntValue("onsale") : 1;
    }

    /** The red-bag multiple of a product as a whole number (0 without red bag). */
    static int multiple(JSONObject product) {
        return product.getBooleanValue("redbag") ? new BigDecimal(product.getString("multiple")).intValue() : 0;
    }
}
