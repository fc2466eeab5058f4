// Stand-in for the Umeng push SDK, a remote service that cannot run here.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

/**
 * Stand-in for Umeng push's PushAgent (com.umeng.message.PushAgent), a remote push service that
 * cannot run here: it records the app-start and register calls. With no push server to reach,
 * register reports a failure to its callback on the main thread.
 */
public final class PushAgent {

    private static PushAgent sInstance;

    private int appStarts;
    private boolean registered;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Records an app start, which Umeng counts for push statistics. */
    public void onAppStart() {
        appStarts++;
        UMConfigure.log("PushAgent.onAppStart #" + appStarts);
    }

    public void register(final IUmengRegisterCallback callback) {
        registered = true;
        UMConfigure.log("PushAgent.register");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "push service unavailable");
            }
        });
    }
}
