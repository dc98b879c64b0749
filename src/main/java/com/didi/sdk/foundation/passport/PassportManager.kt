/*
 * Registers a receiver on the application context for the sign-in SDK's login-success or
 * logout-success action; each receiver hears only the action it was registered for.
 */
package com.didi.sdk.foundation.passport

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.didi.sdk.business.api.ActivityStack
import com.didi.unifylogin.api.LoginApi

/**
 * Lets the app hear the sign-in SDK's login and logout broadcasts.
 */
object PassportManager {
    @JvmStatic
    fun registerLoginReceiver(receiver: BroadcastReceiver) = register(receiver, LoginApi.ACTION_LOGIN_SUCCESS)

    @JvmStatic
    fun registerLogoutReceiver(receiver: BroadcastReceiver) = register(receiver, LoginApi.ACTION_LOGOUT_SUCCESS)

    private fun register(receiver: BroadcastReceiver, action: String) {
        val context = ActivityStack.getInstance().appContext
        // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out, and older versions take no flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter(action))
        }
    }
}
