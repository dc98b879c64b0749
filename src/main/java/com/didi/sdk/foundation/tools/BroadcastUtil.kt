package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.didi.sdk.business.api.ActivityStack

/**
 * The app's one broadcast channel: broadcasts kept to the app's own package, heard by receivers
 * registered on the application context (as the sign-in broadcasts are).
 */
object BroadcastUtil {
    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
        val context = ActivityStack.getInstance().appContext
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) = ActivityStack.getInstance().appContext.unregisterReceiver(receiver)

    /** Sends the action with the extras that init puts in. */
    @JvmStatic
    fun sendBroadcast(action: String, init: (Intent) -> Unit) = sendIntent(Intent(action).also(init))

    @JvmStatic
    fun sendIntent(intent: Intent) {
        val context = ActivityStack.getInstance().appContext
        context.sendBroadcast(intent.setPackage(context.packageName))
    }
}
