package com.didi.sdk.foundation.tools

import android.content.Intent

object Tools {
    /** Sends the intent as a broadcast on the app's channel (BroadcastUtil). */
    @JvmStatic
    fun sendIntent(intent: Intent) = BroadcastUtil.sendIntent(intent)
}
