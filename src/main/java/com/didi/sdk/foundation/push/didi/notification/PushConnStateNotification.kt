/*
 * Keeps a push connection service in the foreground with a notification matching the connection
 * state, and broadcasts the link state after each update. show routes to one method per state.
 * Each method first checks PushConnectionState.isConnected and redirects when the requested state
 * disagrees, so the actual connection overrides the argument. Notification content comes from a
 * provider resolved lazily on first use. All states share one notification id, so each
 * startForeground call replaces the notification shown before it.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import android.app.Service
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.foundation.push.ApiHost
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.didi.PushConnectionState
import com.didi.sdk.foundation.tools.LinkStateHelper
import com.didi.sdk.foundation.tools.NotificationFactory
import com.didichuxing.foundation.spi.ServiceLoader
import kotlin.jvm.JvmStatic

class PushConnStateNotification {

    companion object {
        private const val TAG = "PushNotification -> "
        /**
         * Taken from the identity hash of the class object. It stays fixed while the class is
         * loaded but is not a constant chosen in source.
         */
        private val notificationId: Int = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun getNotificationId(): Int {
            return notificationId
        }

        @JvmStatic
        fun cancelAll() {
            NotificationFactory.cancel(getNotificationId())
        }
    }

    // A registered implementation wins; otherwise fall back to the default one
    private val providerDelegate = lazy {
        ServiceLoader.load(NotificationProvider::class.java).get()
            ?: DefaultPushNotificationProvider()
    }

    /**
     * The first access runs the ServiceLoader lookup, and later calls reuse that same provider
     * instance.
     */
    private val provider: NotificationProvider by providerDelegate

    fun show(state: Int, pushConnService: Service) {
        // Any unrecognised state value falls through to the connecting notification.
        when (state) {
            NotificationProvider.STATE_CONNECTED -> showConnectedNotification(pushConnService)
            NotificationProvider.STATE_DISCONNECTED -> showDisconnectedNotification(pushConnService)
            NotificationProvider.STATE_CONNECTING -> showConnectingNotification(pushConnService)
            else -> showConnectingNotification(pushConnService)
        }
    }

    private fun showConnectedNotification(service: Service) {
        // Connected is shown only when PushConnectionState agrees. Otherwise control goes to the
        // connecting path, which re-reads the state itself.
        if (!PushConnectionState.isConnected()) {
            showConnectingNotification(service)
        } else {
            val notification: Notification? = provider.createForPushConnected()
            if (notification != null) {
                try {
                    // When the toggle is off (its default), the service leaves foreground and
                    // removes the old notification before re-entering. When it is on,
                    // startForeground alone updates the existing notification under the same id.
                    if (!allowPushNotificationProcessPerf()) {
                        ApiHost.debug(TAG, "showConnectedNotification: stopForeground")
                        service.stopForeground(true)
                    }

                    ApiHost.debug(TAG, "showConnectedNotification: startForeground")
                    service.startForeground(notificationId, notification)
                } catch (e: Exception) {
                    EventTracker.getInstance().reportError("PushConnStateNotification", e)
                    ApiHost.error(TAG, "Failed to showConnectedNotification." + e.localizedMessage)
                }
            }

            // Sent whether or not the provider returned a notification.
            sendPushConnectedBroadcast()
        }
    }

    private fun showDisconnectedNotification(service: Service) {
        // A live connection overrides a disconnected request and shows the connected notification
        // instead.
        if (PushConnectionState.isConnected()) {
            showConnectedNotification(service)
        } else {
            val notification: Notification? = provider.createForPushDisconnected()
            if (notification != null) {
                try {
                    if (!allowPushNotificationProcessPerf()) {
                        ApiHost.debug(TAG, "showDisconnectedNotification: stopForeground")
                        service.stopForeground(true)
                    }

                    ApiHost.debug(TAG, "showDisconnectedNotification: startForeground")
                    service.startForeground(notificationId, notification)
                } catch (e: Exception) {
                    EventTracker.getInstance().reportError("PushConnStateNotification", e)
                    ApiHost.error(TAG, "Failed to showDisconnectedNotification." + e.localizedMessage)
                }
            }

            // Like the connected path, this broadcast does not depend on a notification being
            // built.
            sendPushDisconnectedBroadcast()
        }
    }

    private fun showConnectingNotification(service: Service) {
        // Connecting is shown only while disconnected. If the link is already up, the connected
        // notification and broadcast are used.
        if (PushConnectionState.isConnected()) {
            showConnectedNotification(service)
        } else {
            val notification: Notification? = provider.createForPushConnecting()

            if (notification != null) {
                try {
                    if (!allowPushNotificationProcessPerf()) {
                        ApiHost.debug(TAG, "showConnectingNotification: stopForeground")
                        service.stopForeground(true)
                    }

                    ApiHost.debug(TAG, "showConnectingNotification: startForeground")
                    service.startForeground(notificationId, notification)
                } catch (e: Exception) {
                    EventTracker.getInstance().reportError("PushConnStateNotification", e)
                    ApiHost.error(TAG, "Failed to showConnectingNotification." + e.localizedMessage)
                }
            }
            // The connecting state sends the same offline link action as disconnected, because no
            // connection exists yet.
            sendPushDisconnectedBroadcast()
        }
    }

    private fun allowPushNotificationProcessPerf(): Boolean {
        // Reads the toggle with false as its default, so the stopForeground step runs unless the
        // toggle is explicitly enabled.
        return ToggleListenerRegistry.getInstance().getToggle("hhdriver_push_notification_process_perf", false).value
    }

    private fun sendPushConnectedBroadcast() {
        LinkStateHelper.sendLinkAction(PushConstants.ACTION_PUSH_CONNECTED)
    }

    private fun sendPushDisconnectedBroadcast() {
        // Shared by the connecting and disconnected paths.
        LinkStateHelper.sendLinkAction(PushConstants.ACTION_LINK_STATE_OFFLINE)
    }
}
