package com.zenneza.funnyemoji.sticker.mixer.utils;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives Firebase Cloud Messaging callbacks; this class only writes log lines.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("SERVICE", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // An empty data map is skipped, so messages without data log only the sender.
            Log.d("SERVICE", "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // getNotification() is null for data-only messages, hence the check.
            Log.d("SERVICE", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called when the FCM registration token is updated.
     */
    @Override
    public final void onNewToken(String token) {
        // Only the refresh event is logged; the token is neither logged nor kept here.
        Log.d("SERVICE", "Refreshed token");

    }

}
