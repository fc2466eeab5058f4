// Stand-in for the Umeng/Agoo Meizu push channel (not served), a remote service that cannot run here.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for Umeng/Agoo's Meizu push channel receiver (org.android.agoo.mezu.MeizuPushReceiver).
 * The Meizu push service cannot run here, so a received broadcast is only logged.
 */
public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "received " + (intent == null ? null : intent.getAction()));
    }
}
