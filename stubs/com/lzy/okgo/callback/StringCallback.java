// Stand-in for OkGo 3.x (com.lzy.okgo:okgo), which the registry does not serve.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's StringCallback (com.lzy.okgo.callback.StringCallback): the body is read as a
 * String. onError prints the exception by default, as OkGo's does.
 */
public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        return body == null ? null : body.string();
    }

    @Override
    public void onError(Response<String> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
    }
}
