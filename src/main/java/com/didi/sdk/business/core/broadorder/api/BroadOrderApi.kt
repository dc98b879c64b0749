package com.didi.sdk.business.core.broadorder.api

/**
 * The broad-order layer's entry as the carpool invite reads it: the cache of the order offered to
 * the driver. The broad-order branch (issue 10) brings the whole layer under this name; its file
 * takes the place of this one.
 */
object BroadOrderApi {
    class OrderCache {
        @Volatile
        var order: Any? = null
    }

    val orderCache = OrderCache()

    @JvmStatic
    fun getInstance() = this
}
