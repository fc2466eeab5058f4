package com.example.shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A reply of the shop server: the JSON object {status, code, msg, data} the app's beans parse, or a
 * page or file. A failure never holds the word "true" (callers test body.contains("true")).
 */
public final class Reply {

    final int http;
    final String type;
    final byte[] body;

    private Reply(int http, String type, byte[] body) {
        this.http = http;
        this.type = type;
        this.body = body;
    }

    /** Success with data (omitted when null): {status:true, code:200, msg:"成功", data}. */
    public static Reply ok(Object data) {
        return ok("成功", data);
    }

    public static Reply ok(String msg, Object data) {
        JSONObject json = head(true, 200, msg);
        if (data != null) {
            json.put("data", data);
        }
        return json(200, json);
    }

    /** Failure: {status:false, code:400, msg}. */
    public static Reply fail(String msg) {
        return fail(400, msg);
    }

    /** Failure with the code a caller tests (e.g. 40010). */
    public static Reply fail(int code, String msg) {
        return json(200, head(false, code, msg.contains("true") ? "请求失败" : msg));
    }

    /** The failure of an endpoint that needs a signed-in user and got no valid token. */
    public static Reply signIn() {
        return fail(401, "请先登录");
    }

    /** A failure at the HTTP level too (unknown path, server fault). */
    static Reply error(int http, String msg) {
        return json(http, head(false, http, msg));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    /** One page (from 1) of rows as the app's paged lists read it: {data:[...], last_page, current_page, total}. */
    public static JSONObject page(List<?> rows, int page, int size) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        JSONObject json = new JSONObject(true);
        json.put("data", rows.subList(from, Math.min(rows.size(), from + size)));
        json.put("last_page", Math.max(1, (rows.size() + size - 1) / size));
        json.put("current_page", page);
        json.put("total", rows.size());
        return json;
    }

    private static JSONObject head(boolean status, int code, String msg) {
        JSONObject json = new JSONObject(true);
        json.put("status", status);
        json.put("code", code);
        json.put("msg", msg);
        return json;
    }

    private static Reply json(int http, JSONObject json) {
        // A JSON object may appear twice in one reply: write it twice, not as a "$ref".
        String text = JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
        return new Reply(http, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
