package com.didi.sdk.business.api

import android.content.Context

/**
 * The app's side of the in-app messenger. The messenger (its chat screen and its server) is a
 * host: opening a chat makes the order's chat the open one and logs it, and nothing more.
 */
class IMServiceManager private constructor() {
    @Volatile
    var currentChat: IMServiceProvider.IMOrderInfo? = null
        private set

    fun openChat(context: Context, order: IMServiceProvider.IMOrderInfo) {
        currentChat = order
        Logger2.getInstance().info(TAG, "chat opened for $order from ${context.javaClass.simpleName}")
    }

    companion object {
        private const val TAG = "IMServiceManager"
        private val INSTANCE = IMServiceManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
