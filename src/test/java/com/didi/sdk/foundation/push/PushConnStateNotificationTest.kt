/*
 * Checks the foreground notification that PushConnStateNotification shows for push connection
 * states, and the link-state broadcast sent with each show. shown posts a state on a bare service
 * and reads back the title of that service's last foreground notification. The title follows
 * PushClient's actual connection as well as the state passed in. A connected state reads as
 * connecting until the client connects, and a disconnected state reads as online while the client
 * stays connected. Titles come from the app's PushConfig when one is set.
 */
package com.didi.sdk.foundation.push

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.messaging.MessageServiceProxy
import com.didi.sdk.business.api.messaging.PushConfig
import com.didi.sdk.foundation.push.didi.notification.NotificationProvider
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.push.PushClient
import com.peltelin.driver.app.DriverApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A minimal service that hosts the foreground notification; onBind returns null.
 */
class PushConnService : Service() {
    override fun onBind(intent: Intent?) = null
}

@RunWith(RobolectricTestRunner::class)
class PushConnStateNotificationTest {
    private val service = Robolectric.setupService(PushConnService::class.java)
    private val notification = PushConnStateNotification()

    private fun shown(state: Int): String? {
        notification.show(state, service)
        // Reads EXTRA_TITLE from the notification extras.
        return shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE)
    }

    /**
     * Actions of every broadcast sent from the app so far, in order; one is expected per show
     * call.
     */
    private fun linkActions() = shadowOf(DriverApp.getInstance()).broadcastIntents.map { it.action }

    @Test fun showsTheNotificationOfTheConnectionState() {
        assertEquals("Offline, not receiving orders", shown(NotificationProvider.STATE_DISCONNECTED))
        assertEquals("Connecting to orders…", shown(NotificationProvider.STATE_CONNECTING))
        assertEquals("Connecting to orders…", shown(NotificationProvider.STATE_CONNECTED))
        PushClient.getClient().connect()
        assertEquals("Online, receiving orders", shown(NotificationProvider.STATE_CONNECTED))
        assertEquals("Online, receiving orders", shown(NotificationProvider.STATE_DISCONNECTED))
        // The broadcast action follows the shown title, not the state argument.
        assertEquals(listOf("action_link_state_offline", "action_link_state_offline", "action_link_state_offline",
            "action_link_state_online", "action_link_state_online"), linkActions())

        val manager = DriverApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isNotEmpty())
        // cancelAll removes every posted notification from the NotificationManager.
        PushConnStateNotification.cancelAll()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test fun titlesFromTheAppStateGoWithTheirState() {
        // A PushConfig whose provider supplies titles replaces the built-in text for all three
        // states.
        MessageServiceProxy.getInstance().state = PushConfig(object : PushConfig.Callback {
            override val notificationConfigProvider = object : PushConfig.NotificationConfigProvider {
                override val pushConnectedTitle = "up"
                override val pushDisconnectedTitle = "down"
                override val pushConnectingTitle = "dialing"
            }
        })
        // Disconnecting first keeps the disconnected state from being shown with the online title.
        PushClient.getClient().disconnect()
        assertEquals("down", shown(NotificationProvider.STATE_DISCONNECTED))
        assertEquals("dialing", shown(NotificationProvider.STATE_CONNECTING))
        PushClient.getClient().connect()
        assertEquals("up", shown(NotificationProvider.STATE_CONNECTED))
    }
}
