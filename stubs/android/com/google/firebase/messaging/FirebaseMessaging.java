/*
 * Stand-in for Firebase Cloud Messaging, which is served only for AndroidX and needs a configured
 * Firebase project: the push service is an outside host, so subscribing to a topic asks nothing
 * of anyone here, and no message arrives through it.
 */
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }
}
