/*
 * Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging), which no
 * registry here serves for the support library: a pushed message read from the extras it came
 * with. Its notification part is there when the extras hold a "title" or a "body".
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";

    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        if (extras != null && (extras.containsKey(EXTRA_TITLE) || extras.containsKey(EXTRA_BODY))) {
            notification = new Notification(extras.getString(EXTRA_TITLE), extras.getString(EXTRA_BODY));
        } else {
            notification = null;
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
