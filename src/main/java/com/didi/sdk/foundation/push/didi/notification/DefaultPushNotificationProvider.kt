/*
 * Builds the foreground notification for each push connection state: connecting, connected and
 * disconnected. Each method reads an optional title from the notification config provider reached
 * through the message service, and uses that title as the notification text when it is not empty.
 * Otherwise it falls back to a string resource packaged with the push module.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.business.api.messaging.MessageServiceProxy
import com.didi.sdk.business.api.messaging.PushConfig
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationFactory
import com.didi.sdk.tools.utils.StringUtils

open class DefaultPushNotificationProvider : NotificationProvider {

    override fun createForPushConnecting(): Notification? {
        val configProvider = getNotificationConfigProvider()
        // The safe-call chain gives a null title when there is no config provider. In that case
        // the resource branch is expected, so the !! below is only reached with a title that
        // passed the emptiness check.
        return if (!StringUtils.isEmpty(configProvider?.pushConnectingTitle)) {
            NotificationFactory.buildNotification(configProvider?.pushConnectingTitle!!, false)
        } else {
            NotificationFactory.buildNotification(R.string.push_notification_connecting_content, false)
        }
    }

    override fun createForPushConnected(): Notification? {
        val configProvider = getNotificationConfigProvider()
        return if (!StringUtils.isEmpty(configProvider?.pushConnectedTitle)) {
            NotificationFactory.buildNotification(configProvider?.pushConnectedTitle!!, false)
        } else {
            NotificationFactory.buildNotification(R.string.push_notification_connected_content, false)
        }
    }

    override fun createForPushDisconnected(): Notification? {
        val configProvider = getNotificationConfigProvider()
        return if (!StringUtils.isEmpty(configProvider?.pushDisconnectedTitle)) {
            NotificationFactory.buildNotification(configProvider?.pushDisconnectedTitle!!, false)
        } else {
            NotificationFactory.buildNotification(R.string.push_notification_offline_content, false)
        }
    }

    /**
     * Walks instance, state, callback and config provider in turn, and any missing link makes the
     * result null.
     */
    private fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider? {
        return MessageServiceProxy.getInstance().state?.callback?.notificationConfigProvider
    }
}
