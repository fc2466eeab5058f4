package com.example.shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The message centre's notices (User.notices): the three kinds with their latest notice and unread
 * count, and each kind's list, newest first; a notice listed is read (notices/news_num counts the
 * rest).
 */
public final class NoticeApi {

    private static final String[] NAMES = {"账户通知", "红包动态", "售后进度"};
    private static final String[] PATHS = {"notices/account", "notices/redbag", "notices/after_sale"};
    private static final int PAGE = 10;

    private NoticeApi() {
    }

    static void register(ShopServer server) {
        server.route("notices/types", NoticeApi::types);
        for (int i = 0; i < PATHS.length; i++) {
            final int type = i + 1;
            server.route(PATHS[i], req -> list(req, type));
        }
    }

    /**
     * Sends the user a notice of a kind (1 account: money; 2 red bag: short_describes, describes,
     * redbag_group_code; 3 after-sale: short_describes, describes, code_number = the return id, image).
     * Plain types only: tests call it too.
     */
    public static void add(User user, int type, Map<String, ?> fields) {
        JSONObject notice = new JSONObject(true);
        notice.putAll(fields);
        notice.put("type", type);
        notice.put("created_at", System.currentTimeMillis() / 1000);
        if (!notice.containsKey("full_describes")) {
            notice.put("full_describes", type == 1 ? "恭喜! 您的奖金总计" + notice.getString("money") + "元" : notice.getString("describes"));
        }
        notice.put("read", false);
        user.notices.add(notice);
    }

    /** The user's notices of one kind, newest first. */
    private static List<JSONObject> ofType(User user, int type) {
        List<JSONObject> notices = new ArrayList<>();
        for (JSONObject notice : user.notices) {
            if (notice.getIntValue("type") == type) {
                notices.add(0, notice);
            }
        }
        return notices;
    }

    /** GET notices/types: each kind with its name, unread count and latest notice (MessageListBean). */
    private static Reply types(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        List<JSONObject> types = new ArrayList<>();
        for (int type = 1; type <= NAMES.length; type++) {
            List<JSONObject> notices = ofType(req.user, type);
            int unread = 0;
            for (JSONObject notice : notices) {
                unread += notice.getBooleanValue("read") ? 0 : 1;
            }
            JSONObject row = new JSONObject(true);
            row.put("type", type);
            row.put("type_name", NAMES[type - 1]);
            row.put("news_num", unread);
            row.put("new_notice", notices.isEmpty() ? null : notices.get(0));
            types.add(row);
        }
        return Reply.ok(types);
    }

    /** GET a kind's list (page): one page of it (MessageDetailsBean); those notices are now read. */
    private static Reply list(Request req, int type) {
        if (req.user == null) {
            return Reply.signIn();
        }
        JSONObject page = Reply.page(ofType(req.user, type), req.intParam("page", 1), PAGE);
        List<?> rows = (List<?>) page.get("data");
        Reply reply = Reply.ok(page);
        for (Object row : rows) {
            ((JSONObject) row).put("read", true);
        }
        return reply;
    }
}
