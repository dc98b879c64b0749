package com.didi.onehybrid.util

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext

object MemoryUtils {
    /** Whether the system counts its free memory as low now. */
    @JvmStatic
    fun isLowMemory(): Boolean {
        val info = ActivityManager.MemoryInfo()
        (appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.lowMemory
    }
}
