// Stand-in for com.google.firebase:firebase-messaging (not served by the registry): the service
// base class that receives pushes and token changes. Without Google Play services a push or a new
// token arrives as an intent started on the service (action com.google.firebase.MESSAGING_EVENT with
// the push's extras, or com.google.firebase.messaging.NEW_TOKEN with a "token" extra); subclasses
// override the callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Hands the intent to the matching callback off the main thread, then stops for this start. */
    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(() -> {
            if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (intent != null && intent.getExtras() != null) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }
}
