// Stand-in for com.google.firebase:firebase-messaging (not served by the registry): the service
// base class that receives pushes and token changes. Without Google Play services nothing calls
// the callbacks; subclasses override them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }
}
