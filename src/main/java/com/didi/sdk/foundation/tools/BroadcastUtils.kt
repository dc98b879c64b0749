package com.didi.sdk.foundation.tools

/** Sends a broadcast with no extras on the app's channel (BroadcastUtil). */
object BroadcastUtils {
    @JvmStatic
    fun sendBroadcast(action: String) = BroadcastUtil.sendBroadcast(action) {}
}
