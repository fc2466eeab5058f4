package com.example.shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A customer of the shop server: the profile user/get_userinfo returns (kept current by the areas that
 * change it), the notices sent to them, and one state object per area (their cart, orders, ...).
 */
public final class User {

    public final int id;
    /** The "data" of user/get_userinfo, in the shape of mine.model.UserInfoBean.DataBean. */
    public final JSONObject info = new JSONObject(true);
    /** Notices for the message centre, oldest first; each has a boolean "read". */
    public final List<JSONObject> notices = new ArrayList<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();

    User(int id, String phone) {
        this.id = id;
        info.put("id", id);
        info.put("nickname", "用户" + phone.substring(phone.length() - 4));
        info.put("phone", phone);
        info.put("money", "0.00");
        info.put("lock_money", "0.00");
        info.put("redbag_count", 0);
        info.put("is_auth", 0);
        info.put("imgpath", "");
        info.put("contacts_show_order_details", 1);
        info.put("may_show_order_details", 1);
        info.put("sex", 1);
        info.put("idcode", "");
        info.put("real_name", "");
        info.put("bank_count", 0);
    }

    public String phone() {
        return info.getString("phone");
    }

    public int unreadNotices() {
        int count = 0;
        for (JSONObject notice : notices) {
            if (!notice.getBooleanValue("read")) {
                count++;
            }
        }
        return count;
    }

    /** This user's state object of an area (made on first use). */
    public synchronized <T> T area(Class<T> type) {
        return Store.areaOf(areas, type);
    }
}
