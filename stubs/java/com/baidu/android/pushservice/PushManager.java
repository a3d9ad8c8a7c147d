// Stand-in for the Baidu push SDK's PushManager: startWork binds at once, with an app id, user id and channel id
// made once per install, and tells the app's push receiver by an explicit broadcast (ACTION_RECEIVE, method
// "bind"). Pushed messages and notification clicks reach the receiver as ACTION_MESSAGE and
// ACTION_NOTIFICATION_CLICK broadcasts.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public class PushManager {
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

    /**
     * Binds at once and offline, ignoring loginType and apiKey. The SDK binds through its push
     * service and server and reports the result later.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE);
        if (!prefs.contains("user_id")) {
            prefs.edit().putString("app_id", id(7)).putString("user_id", id(18)).putString("channel_id", id(19)).commit();
        }
        Intent intent = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra("method", "bind")
                .putExtra("error_code", 0)
                .putExtra("app_id", prefs.getString("app_id", null))
                .putExtra("user_id", prefs.getString("user_id", null))
                .putExtra("channel_id", prefs.getString("channel_id", null))
                .putExtra("request_id", id(10));
        context.sendBroadcast(intent);
    }

    private static String id(int digits) {
        StringBuilder id = new StringBuilder();
        Random random = new Random();
        while (id.length() < digits) {
            id.append(random.nextInt(10));
        }
        return id.toString();
    }
}
