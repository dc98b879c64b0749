package com.didi.sdk.business.core.broadorder.api

/**
 * The broad-order layer's entry: its manager, under both names its callers use.
 */
object BroadOrderApi {
    @JvmStatic
    fun getManager(): BroadOrderManager = BroadOrderManager.getInstance()

    @JvmStatic
    fun getInstance(): BroadOrderManager = BroadOrderManager.getInstance()
}
