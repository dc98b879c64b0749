package com.didi.sdk.foundation.tools

import android.content.Intent
import com.didi.sdk.business.api.ActivityStack

/**
 * Tells the app's pages the push link's state.
 */
object LinkStateHelper {
    @JvmStatic
    fun sendLinkAction(action: String) {
        val context = ActivityStack.getInstance().appContext
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
