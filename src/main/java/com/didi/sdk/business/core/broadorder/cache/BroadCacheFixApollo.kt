/*
 * Reads three broad-order cache fix flags from a remote toggle, and each flag counts as enabled
 * only when its value is exactly 1. The flags load when the object is initialized and reload on
 * each toggle callback. Each reload then passes the location-report flag to every registered
 * listener and logs all three values.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object BroadCacheFixApollo {
    private const val TAG = "BroadCacheFixApollo"

    /**
     * Each flag falls back to 0 when the experiment lacks its parameter, which leaves that flag
     * disabled.
     */
    private var allowClearWhenGlobalPushResult: Int = 0
    private var allowClearWhenMemoryExpired: Int = 0
    private var allowCheckWhenLocationReport: Int = 0

    /**
     * The ConcurrentHashMap backing lets other threads add or remove listeners while a refresh
     * runs.
     */
    private val toggleChangeListeners: MutableSet<IToggleChangeListener> = Collections.newSetFromMap(ConcurrentHashMap())

    @JvmStatic
    fun isAllowClearWhenGlobalPushResult(): Boolean {
        return allowClearWhenGlobalPushResult == 1
    }

    @JvmStatic
    fun isAllowClearWhenMemoryExpired(): Boolean {
        return allowClearWhenMemoryExpired == 1
    }

    @JvmStatic
    fun isAllowCheckWhenLocationReport(): Boolean {
        return allowCheckWhenLocationReport == 1
    }

    init {
        val toggle = ToggleListenerRegistry.getInstance()
            .getToggle("kfdriver_broadorder_cache_fix") { refreshConfig(it) }
        // No listener can be registered before this first call, so it notifies no one.
        refreshConfig(toggle)
    }

    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        toggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        toggleChangeListeners.remove(listener)
    }

    private fun refreshConfig(toggle: IToggle) {
        allowClearWhenGlobalPushResult = toggle.experiment.getParam(
            "allow_clear_when_global_push_result",
            0
        )
        allowClearWhenMemoryExpired = toggle.experiment.getParam(
            "allow_clear_when_memory_expired",
            0
        )
        // All three flags are assigned before listeners run, so callbacks see the new values. The
        // loop iterates over a copy, so a listener can unregister itself during its callback.
        allowCheckWhenLocationReport = toggle.experiment.getParam(
            "allow_check_when_location_report",
            0
        )

        // 通知监听者
        toggleChangeListeners.toList().forEach { listener ->
            listener.onLocationReportChanged(isAllowCheckWhenLocationReport())
        }

        Logger2.getInstance().log(
            TAG,
            "kfdriver_broadorder_cache_fix" + ": " +
                "allow_clear_when_global_push_result" + "=" + allowClearWhenGlobalPushResult + ", " +
                "allow_clear_when_memory_expired" + "=" + allowClearWhenMemoryExpired + ", " +
                "allow_check_when_location_report" + "=" + allowCheckWhenLocationReport
        )
    }

    /**
     * A listener is called on every refresh, even when the location-report flag has not changed.
     */
    interface IToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }
}
