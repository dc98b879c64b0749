package com.didi.sdk.business.api.serving

/**
 * Whether the driver is serving an order: an order is in the serving store.
 */
class ServingState private constructor() {
    fun isServing() = !OrderServingService.getInstance().getOrderStore().isEmpty()

    companion object {
        private val INSTANCE = ServingState()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
