// Stand-in for the Umeng/Agoo Meizu push channel (not served), a remote service that cannot run here.
package org.android.agoo.mezu;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Umeng/Agoo's Meizu push channel receiver (org.android.agoo.mezu.MeizuPushReceiver).
 * The Meizu push service cannot run here; what it would deliver is an intent with the action
 * com.meizu.flyme.push.intent.MESSAGE whose extra "message" is Umeng's message JSON
 * ({display_type: "notification", body: {title, text}}). Such a message is shown as a notification
 * that opens the app, as Umeng does; other intents (registration feedback) are only logged.
 */
public class MeizuPushReceiver extends BroadcastReceiver {

    private static final String MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    private static final String CHANNEL = "umeng_push";
    private static int lastId;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "received " + (intent == null ? null : intent.getAction()));
        if (intent == null || !MESSAGE.equals(intent.getAction()) || intent.getStringExtra("message") == null) {
            return;
        }
        try {
            JSONObject message = new JSONObject(intent.getStringExtra("message"));
            JSONObject body = message.getJSONObject("body");
            if ("notification".equals(message.optString("display_type"))) {
                notify(context, body.getString("title"), body.getString("text"));
            }
        } catch (JSONException e) {
            Log.w("MeizuPushReceiver", "not a push message: " + e.getMessage());
        }
    }

    private static void notify(Context context, String title, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification.Builder builder = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(++lastId, builder.build());
    }
}
