/*
 * Holds the broad-order cache expiry time, read from a remote toggle when the object is
 * initialized and re-read whenever the toggle's change callback fires; callers get it in
 * milliseconds.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didichuxing.apollo.sdk.IToggle

object BroadCacheApollo {
    private const val TAG = "BroadCacheApollo"

    private const val DEFAULT_CACHE_EXPIRE_SECOND = 3600
    private var cacheExpireTimeSecond: Int = 0

    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // Multiplying by 1000L makes the product a Long, so the default of 3600 seconds gives
        // 3600000 ms without Int overflow.
        return cacheExpireTimeSecond * 1000L
    }

    init {
        val toggle = ToggleListenerRegistry.getInstance()
            .getToggle("kfdriver_broadorder_cache") { refreshConfig(it) }
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        cacheExpireTimeSecond = toggle.experiment
            .getParam("cache_expire_time_second", DEFAULT_CACHE_EXPIRE_SECOND)
        Logger2.getInstance().log(
            TAG,
            "kfdriver_broadorder_cache" + ": " +
                "cache_expire_time_second" + "=" + cacheExpireTimeSecond
        )
    }
}
