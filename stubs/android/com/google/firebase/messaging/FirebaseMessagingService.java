/*
 * Stand-in for Firebase Cloud Messaging, which is served only for AndroidX and needs a configured
 * Firebase project: the base of the app's push service. The outside push host hands it a new
 * registration token (onNewToken) and each message (onMessageReceived); here nothing calls them
 * but the code that stands in for that host.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
