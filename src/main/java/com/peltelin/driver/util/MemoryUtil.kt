package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.ActivityStack

/**
 * Memory figures: the app's own use in KB, the device's available and total memory in bytes.
 */
object MemoryUtil {
    fun getConsumeMem(): Long = Runtime.getRuntime().let { (it.totalMemory() - it.freeMemory()) / 1024 }

    fun getAvailMem(): Long = memoryInfo().availMem

    fun getTotalMem(): Long = memoryInfo().totalMem

    private fun memoryInfo() = ActivityManager.MemoryInfo().also {
        (ActivityStack.getInstance().appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getMemoryInfo(it)
    }
}
