/*
 * Keeps the performance switch for the order-grab result page fixed within one run. The value
 * saved by the previous run is read once, when the object first initializes, and allow() returns
 * it. The remote toggle's current value, and any later change to it, is only written to storage
 * for the next launch. allowTrack() instead asks a separate toggle on every call.
 */
package com.didi.sdk.business.core.broadorder.view.util

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didichuxing.apollo.sdk.Toggle
import kotlin.jvm.JvmStatic

/**
 * 抢单结果页 开关管理
 */
object BroadOrderResultApollo {

    private const val TAG = "BroadOrderResultApollo"

    private const val STORAGE_NAME_HH_BROADORDER_RESULT_NOTIFY_PERF =
        "storage_name_hh_broadorder_result_notify_perf"
    private const val KEY_STORAGE_HH_BROADORDER_RESULT_NOTIFY_PERF =
        "key_storage_hh_broadorder_result_notify_perf"

    //抢单结果页面性能优化 apollo总开关 key
    private const val KEY_APOLLO_TOGGLE = "hhdriver_broadorder_result_notify_perf"

    //抢单结果页面性能优化 用户是否使用总开关 本地化保存
    private var perfEnabled = false
    private val resultNotifyPerfStorage =
        StorageServiceFactory.getInstance().getStorage(STORAGE_NAME_HH_BROADORDER_RESULT_NOTIFY_PERF)

    init {
        // Read before the put below; reversing the order would make this run follow the current
        // remote value instead of the saved one.
        perfEnabled = resultNotifyPerfStorage
            .getBoolean(KEY_STORAGE_HH_BROADORDER_RESULT_NOTIFY_PERF, false)
        Logger2.getInstance().i(TAG, "本次开关状态=$perfEnabled")
        val resultToggle = ToggleListenerRegistry.getInstance().getToggle(
            KEY_APOLLO_TOGGLE,
            false
        ) { toggle: Toggle ->
            onToggleChanged(
                toggle
            )
        }
        resultNotifyPerfStorage.put(
            KEY_STORAGE_HH_BROADORDER_RESULT_NOTIFY_PERF,
            resultToggle.allow()
        )
        Logger2.getInstance().i(TAG, "下次开关状态=" + resultToggle.allow())
    }

    private fun onToggleChanged(toggle: Toggle) {
        // 本地持久化，决定下次启动读取的开关状态
        resultNotifyPerfStorage.put(
            KEY_STORAGE_HH_BROADORDER_RESULT_NOTIFY_PERF,
            toggle.allow()
        )
        Logger2.getInstance().i(TAG, "下次开关状态=" + toggle.allow())
    }

    /**
     * 是否触发性能优化
     * @return true 触发优化
     */
    @JvmStatic
    fun allow(): Boolean {
        // Never changes after init, even when onToggleChanged fires.
        return perfEnabled
    }

    //性能优化埋点
    @JvmStatic
    fun allowTrack(): Boolean {
        // Key is the main key plus "_track" with default false; the result is not cached.
        val toggle = ToggleListenerRegistry.getInstance().getToggle(
            KEY_APOLLO_TOGGLE + "_track",
            false
        )
        return toggle.allow()
    }
}
