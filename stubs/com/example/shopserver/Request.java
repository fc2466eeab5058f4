package com.example.shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the shop server: method, path, the parameters from the query string and from a form,
 * multipart or JSON body (a key sent several times keeps every value, e.g. "cart_id[]"), the uploaded
 * files, and the user its "token" header names (null when none or unknown).
 */
public final class Request {

    public final String method;
    public final String path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    public final byte[] body;
    public final Store store;
    public final User user;

    /** A file sent in a multipart body. */
    public static final class Upload {
        public final String name;
        public final String filename;
        public final String type;
        public final byte[] bytes;

        Upload(String name, String filename, String type, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    Request(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        body = readAll(exchange.getRequestBody());
        addForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(new String(body, StandardCharsets.ISO_8859_1));
        } else if (type.startsWith("multipart/form-data")) {
            addMultipart(exchange.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, Object> e : JSON.parseObject(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                List<?> values = e.getValue() instanceof JSONArray ? (JSONArray) e.getValue() : Collections.singletonList(e.getValue());
                for (Object value : values) {
                    add(e.getKey(), value instanceof JSONObject ? JSON.toJSONString(value) : String.valueOf(value));
                }
            }
        }
        user = store.userByToken(exchange.getRequestHeaders().getFirst("token"));
    }

    /** The first value of a parameter, or null. */
    public String param(String key) {
        List<String> values = params.get(key);
        return values == null ? null : values.get(0);
    }

    /** Every value of a parameter (empty when absent). */
    public List<String> params(String key) {
        List<String> values = params.get(key);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** A whole-number parameter, or the default when absent or empty. */
    public int intParam(String key, int otherwise) {
        String value = param(key);
        return value == null || value.trim().isEmpty() ? otherwise : Integer.parseInt(value.trim());
    }

    /** The uploaded file sent under that name, or null. */
    public Upload file(String name) {
        for (Upload upload : files) {
            if (upload.name.equals(name)) {
                return upload;
            }
        }
        return null;
    }

    private void add(String key, String value) {
        if (!params.containsKey(key)) {
            params.put(key, new ArrayList<String>());
        }
        params.get(key).add(value);
    }

    private void addForm(String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) {
                add(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
    }

    /** Splits a multipart/form-data body at its boundary into fields and files. */
    private void addMultipart(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!m.find()) {
            return;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;  // past the boundary and its CRLF ("--" ends the body)
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            String name = headerValue(head, "[; ]name=\"([^\"]*)\"");
            String filename = headerValue(head, "filename=\"([^\"]*)\"");
            if (filename != null) {
                String type = headerValue(head, "(?i)content-type:\\s*([^\\s;]+)");
                files.add(new Upload(name, filename, type == null ? "application/octet-stream" : type, content));
            } else if (name != null) {
                add(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerValue(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
