// Stand-in for the Umeng common SDK, a remote service that cannot run here.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk.UMConfigure), a remote analytics service
 * that cannot run here: it records the pre-init and init calls and, with logging on, logs them.
 * Nothing is sent anywhere.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean sLogEnabled;
    private static boolean sPreInit;
    private static boolean sInit;
    private static String sAppKey;
    private static String sChannel;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    /** Records the app key and channel before the user has agreed to the privacy policy. */
    public static void preInit(Context context, String appKey, String channel) {
        sPreInit = true;
        sAppKey = appKey;
        sChannel = channel;
        log("preInit appKey=" + appKey + " channel=" + channel);
    }

    /** Records the full init; pushSecret is the push channel's secret. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sInit = true;
        sAppKey = appKey;
        sChannel = channel;
        log("init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType
                + " preInit=" + sPreInit);
    }

    /** Logs through android.util.Log when logging is on; used by the Umeng stand-ins. */
    public static void log(String message) {
        if (sLogEnabled) {
            Log.i(TAG, message);
        }
    }
}
