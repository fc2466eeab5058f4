package com.example.shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Address endpoints of the shop server: the signed-in user's delivery addresses (at most 10, exactly
 * one default while any exist), and the region tree of the seed ("regions": provinces, cities,
 * districts) for the region picker.
 * <p>
 * Per user: {@link Addresses} ({@code user.area(Addresses.class)}); each address is a JSON object in
 * the shape of address.model.SelectAddressBean.DataBean. {@link #defaultAddress(User)} gives the
 * default one to other areas.
 */
public final class AddressApi {

    /** The most addresses a user may keep. */
    static final int LIMIT = 10;

    private AddressApi() {
    }

    /** A user's addresses, oldest first. */
    public static final class Addresses {
        public final List<JSONObject> list = new ArrayList<>();

        /** The address with that id, or null. */
        public JSONObject get(int id) {
            for (JSONObject address : list) {
                if (address.getIntValue("id") == id) {
                    return address;
                }
            }
            return null;
        }
    }

    /** Shop-wide: the last address id given out. */
    private static final class Ids {
        int last = 500;
    }

    static void register(ShopServer server) {
        server.route("user/get_address", req -> req.user == null ? Reply.signIn() : Reply.ok(req.user.area(Addresses.class).list));
        server.route("user/create_address", AddressApi::save);
        server.route("user/set_default_address", AddressApi::setDefault);
        server.route("user/del_address", AddressApi::delete);
        server.route("address/get_all", AddressApi::regions);
    }

    /** The user's default address, or null when they have none. */
    public static JSONObject defaultAddress(User user) {
        for (JSONObject address : user.area(Addresses.class).list) {
            if (address.getIntValue("isdefault") == 1) {
                return address;
            }
        }
        return null;
    }

    /**
     * POST user/create_address (province, city, area: region ids; address, name, phone, addressId: 0 =
     * new; isdefault 0/1): checks the fields, then creates or updates; there stays one default (the first address is it).
     */
    private static Reply save(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Addresses addresses = req.user.area(Addresses.class);
        int id = req.intParam("addressId", 0);
        JSONObject address = id == 0 ? new JSONObject(true) : addresses.get(id);
        String name = req.param("name") == null ? "" : req.param("name").trim();
        String street = req.param("address") == null ? "" : req.param("address").trim();
        JSONObject province = region(req.store.seed.getJSONArray("regions"), req.intParam("province", 0));
        JSONObject city = province == null ? null : region(province.getJSONArray("city"), req.intParam("city", 0));
        JSONObject area = city == null ? null : region(city.getJSONArray("city"), req.intParam("area", 0));
        if (address == null) {
            return Reply.fail("地址不存在");
        } else if (name.isEmpty()) {
            return Reply.fail("请填写收货人姓名");
        } else if (!AuthApi.isMobile(req.param("phone"))) {
            return Reply.fail("请填写正确的手机号");
        } else if (area == null) {
            return Reply.fail("请选择所在地区");
        } else if (street.isEmpty()) {
            return Reply.fail("请填写详细地址");
        } else if (id == 0 && addresses.list.size() >= LIMIT) {
            return Reply.fail("最多保存" + LIMIT + "条收货地址");
        }
        if (id == 0) {
            address.put("id", ++req.store.area(Ids.class).last);
            addresses.list.add(address);
        }
        address.put("name", name);
        address.put("phone", req.param("phone"));
        address.put("province", province.getString("name"));
        address.put("province_id", province.getIntValue("id"));
        address.put("city", city.getString("name"));
        address.put("city_id", city.getIntValue("id"));
        address.put("area", area.getString("name"));
        address.put("area_id", area.getIntValue("id"));
        address.put("address", street);
        JSONObject current = defaultAddress(req.user);
        if (req.intParam("isdefault", 0) == 1 || current == null || current == address) {
            makeDefault(addresses, address);
        } else {
            address.put("isdefault", 0);
        }
        return Reply.ok("保存成功", null);
    }

    /** GET user/set_default_address (address_id). */
    private static Reply setDefault(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Addresses addresses = req.user.area(Addresses.class);
        JSONObject address = addresses.get(req.intParam("address_id", 0));
        if (address == null) {
            return Reply.fail("地址不存在");
        }
        makeDefault(addresses, address);
        return Reply.ok("设置成功", null);
    }

    /** GET user/del_address (address_id): the first remaining address becomes default if the default went. */
    private static Reply delete(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        Addresses addresses = req.user.area(Addresses.class);
        JSONObject address = addresses.get(req.intParam("address_id", 0));
        if (address == null) {
            return Reply.fail("地址不存在");
        }
        addresses.list.remove(address);
        if (address.getIntValue("isdefault") == 1 && !addresses.list.isEmpty()) {
            makeDefault(addresses, addresses.list.get(0));
        }
        return Reply.ok("删除成功", null);
    }

    private static void makeDefault(Addresses addresses, JSONObject address) {
        for (JSONObject a : addresses.list) {
            a.put("isdefault", a == address ? 1 : 0);
        }
    }

    /** GET address/get_all: the region tree (AllCityBean: data.province[].city[].city[]). */
    private static Reply regions(Request req) {
        JSONObject data = new JSONObject();
        data.put("province", req.store.seed.getJSONArray("regions"));
        return Reply.ok(data);
    }

    private static JSONObject region(JSONArray regions, int id) {
        if (regions == null) {
            return null;
        }
        for (Object region : regions) {
            if (((JSONObject) region).getIntValue("id") == id) {
                return (JSONObject) region;
            }
        }
        return null;
    }
}
