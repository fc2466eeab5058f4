// Stand-in for OkGo 3.x (com.lzy.okgo:okgo), which the registry does not serve.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request): collects parameters and
 * headers, then sends the request through the OkHttp client set on OkGo. As in OkGo, a 404 or 5xx
 * status counts as an error and any other status as a success.
 *
 * @param <T> the body type the callback produces
 * @param <R> the concrete request type the builder methods return
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    /** Parameters in order; a key may hold several values. */
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    /** OkGo.cancelTag(tag) cancels the requests sent with this tag. */
    protected Object tag;

    Request(String url) {
        this.url = url;
    }

    /** Without isReplace, or with true, the value replaces earlier ones; false adds another value. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = params.get(key);
            if (values == null) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            if (isReplace.length == 0 || isReplace[0]) {
                values.clear();
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Adds every value under the key, e.g. a repeated "id[]" parameter. */
    @SuppressWarnings("unchecked")
    public R addUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            for (String value : values) {
                params(key, value, false);
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Builds the OkHttp request for this method; the headers are added afterwards. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * Sends the request. The callback's own body type is used, so a bare {@code OkGo.get(url)}
     * also takes a StringCallback.
     */
    public void execute(Callback<?> callback) {
        enqueue(callback);
    }

    private <X> void enqueue(final Callback<X> callback) {
        final OkGo okGo = OkGo.getInstance();
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            okGo.getCommonHeaders().addTo(builder);
            headers.addTo(builder);
            request = builder.tag(tag).build();
        } catch (RuntimeException e) {
            // e.g. a malformed url
            deliver(null, callback, new Response<X>(null, null, e), false);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, new Response<X>(null, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                int code = rawResponse.code();
                if (code == 404 || code >= 500) {
                    rawResponse.close();
                    deliver(call, callback, new Response<X>(null, rawResponse,
                            new IOException("network error, HTTP " + code)), false);
                    return;
                }
                try {
                    X body = callback.convertResponse(rawResponse);
                    deliver(call, callback, new Response<X>(body, rawResponse, null), true);
                } catch (Throwable t) {
                    deliver(call, callback, new Response<X>(null, rawResponse, t), false);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    /** A cancelled call delivers nothing, also when its answer is already on its way. */
    private static <X> void deliver(final Call call, final Callback<X> callback, final Response<X> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    /** The parameters as name/value pairs, in order. */
    protected List<String[]> paramPairs() {
        List<String[]> pairs = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                pairs.add(new String[]{entry.getKey(), value});
            }
        }
        return pairs;
    }
}
