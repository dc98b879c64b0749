/*
 * Declares a service interface whose implementations build the Android Notification shown for each
 * of three push connection states, each state also given an int code.
 */
package com.didi.sdk.foundation.push.didi.notification;

import android.app.Notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Supplies the notifications shown for the push connection states.
 */
@com.didichuxing.foundation.api.annotation.ServiceInterface
public interface NotificationProvider {
    /**
     * The three codes are distinct, with connected at -1 and the other two at 0 and 1.
     */
    int STATE_CONNECTED = -1;
    int STATE_DISCONNECTED = 0;
    int STATE_CONNECTING = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {
    }

    Notification createForPushConnected();

    Notification createForPushDisconnected();

    Notification createForPushConnecting();
}
