package com.didi.sdk.business.api.messaging

/**
 * The push service's state as the app sets it: whom it calls back, and the texts it shows.
 */
class PushConfig(val callback: Callback?) {
    interface Callback {
        val notificationConfigProvider: NotificationConfigProvider?
    }

    /** Titles of the push-connection notification; an empty one falls back to the default text. */
    interface NotificationConfigProvider {
        val pushConnectedTitle: String?
        val pushDisconnectedTitle: String?
        val pushConnectingTitle: String?
    }
}
