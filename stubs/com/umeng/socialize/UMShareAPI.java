// Stand-in for the Umeng share SDK (not served), a remote service that cannot run here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize.UMShareAPI). Umeng reads the share
 * platform's answer from the activity result; the ShareAction stand-in reports its result itself,
 * so there is nothing to read here.
 */
public final class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
