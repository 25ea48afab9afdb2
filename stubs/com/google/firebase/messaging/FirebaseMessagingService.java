/*
 * Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase.messaging),
 * which no registry here serves for the support library and whose push server isn't reached: a
 * message is handed over by starting the service with the message's extras (see RemoteMessage),
 * and reaches onMessageReceived on the main thread.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
