package com.didi.sdk.foundation.storage.core.config

import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.ActivityStack

/** The storage module's settings: whether this is a debug build of the app. */
class Config private constructor() {
    fun isDebug() = ActivityStack.getInstance().appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        private val INSTANCE = Config()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
