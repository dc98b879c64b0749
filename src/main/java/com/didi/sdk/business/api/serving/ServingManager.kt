package com.didi.sdk.business.api.serving

/**
 * The serving side as the business layer reads it: the serving state, the store of served orders
 * and whether serving was broken off.
 */
class ServingManager private constructor() {
    /** Set while serving is broken off (an order page stopped by a check). */
    @Volatile
    var interrupted = false

    fun getServingState() = ServingState.getInstance()

    fun isInterrupted() = interrupted

    fun getOrderRepository() = OrderServingService.getInstance().getOrderStore()

    companion object {
        private val INSTANCE = ServingManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
