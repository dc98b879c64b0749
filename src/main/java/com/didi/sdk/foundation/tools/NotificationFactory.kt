/*
 * Builds status notifications titled with the given text, and cancels them by id, on the
 * application context from ActivityStack. From API 26, each build first creates the one
 * low-importance channel, named after the app's label.
 */
package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import com.didi.sdk.business.api.ActivityStack

/**
 * Builds and cancels the app's status notifications, all on one channel.
 */
object NotificationFactory {
    private const val CHANNEL_ID = "driver_status"

    /**
     * Read anew on each use rather than kept.
     */
    private val context: Context
        get() = ActivityStack.getInstance().appContext

    private val manager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @JvmStatic
    fun buildNotification(text: String, autoCancel: Boolean): Notification {
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            // A channel must exist before posting on API 26 and later.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.applicationInfo.loadLabel(context.packageManager),
                NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(context, CHANNEL_ID)
        } else {
            // Builders before API 26 take no channel.
            @Suppress("DEPRECATION") Notification.Builder(context)
        }
        // The app's own icon is the small icon, and the text is the title, with no body.
        return builder.setSmallIcon(context.applicationInfo.icon).setContentTitle(text).setAutoCancel(autoCancel).build()
    }

    @JvmStatic
    fun buildNotification(@StringRes text: Int, autoCancel: Boolean) = buildNotification(context.getString(text), autoCancel)

    /**
     * Cancels by the id the caller passed when posting; nothing here posts.
     */
    @JvmStatic
    fun cancel(id: Int) = manager.cancel(id)
}
