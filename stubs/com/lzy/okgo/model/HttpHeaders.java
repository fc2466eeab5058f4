// Stand-in for OkGo 3.x (com.lzy.okgo:okgo), which the registry does not serve.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for OkGo's request headers (com.lzy.okgo.model.HttpHeaders): an ordered name/value map.
 * A null name or value is ignored, as in OkGo, so a missing token adds no header.
 */
public class HttpHeaders {

    final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    /** Copies every header onto an OkHttp request. */
    public void addTo(okhttp3.Request.Builder builder) {
        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
    }
}
