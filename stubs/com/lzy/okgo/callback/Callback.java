// Stand-in for OkGo 3.x (com.lzy.okgo:okgo), which the registry does not serve.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's request callback (com.lzy.okgo.callback.Callback). convertResponse runs on
 * OkHttp's thread; the other methods run on the main thread, onFinish after onSuccess or onError.
 */
public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
