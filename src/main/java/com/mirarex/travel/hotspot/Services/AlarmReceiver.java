package com.mirarex.travel.hotspot.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirarex.travel.hotspot.PushNotification.NotificationUtils;
import com.mirarex.travel.hotspot.activity.PreloaderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fires for the alarm that WifiActivity sets, and shows its "title" and "message" as a
 * notification that opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");

        Intent openApp = new Intent(context, PreloaderActivity.class);
        openApp.putExtra("message", message);
        openApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        new NotificationUtils(context).showNotificationMessage(title, message, timeStamp, openApp);
    }
}
