package com.didi.tools.performance.hook.utils

import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.tools.performance.config.PerformancePrefs

/**
 * The hook reports' flags, kept in the performance preferences of the app.
 */
class SpUtils private constructor() {
    fun getBoolean(key: String, defValue: Boolean) = PerformancePrefs.getInstance(appContext).getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = PerformancePrefs.getInstance(appContext).putBoolean(key, value)

    companion object {
        val instance = SpUtils()
    }
}
