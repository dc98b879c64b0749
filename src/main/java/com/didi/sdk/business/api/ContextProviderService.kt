package com.didi.sdk.business.api

import android.content.Context

/**
 * The application context, for code that has no context of its own.
 */
class ContextProviderService private constructor() {
    val appContext: Context
        get() = ActivityStack.getInstance().appContext

    companion object {
        private val INSTANCE = ContextProviderService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
