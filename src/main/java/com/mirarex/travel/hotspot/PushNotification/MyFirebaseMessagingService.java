package com.mirarex.travel.hotspot.PushNotification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mirarex.travel.hotspot.activity.PreloaderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Receives the push token and push messages. The token is kept as "regId" in "HS_firebase", where
 * sign-up and the MiFi registration read it; both events are also broadcast locally to the open
 * screen ("registrationComplete", "pushNotification").
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("HS_firebase", 0);
        pref.edit().putString("regId", token).apply();

        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String title = null;
        String message = null;
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
        }
        Map<String, String> data = remoteMessage.getData();
        if (message == null && data != null) {
            title = data.get("title");
            message = data.get("message");
        }
        if (message == null) {
            return;
        }

        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

        Intent openApp = new Intent(getApplicationContext(), PreloaderActivity.class);
        openApp.putExtra("message", message);
        openApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        new NotificationUtils(getApplicationContext()).showNotificationMessage(title, message, timeStamp, openApp);
    }
}
