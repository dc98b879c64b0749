package com.didi.sdk.business.api.serving

/**
 * Whether the driver is serving an order: an order is in the serving store.
 */
class ServingState private constructor() {
    fun isServing() = !OrderServingService.getInstance().getOrderStore().isEmpty()

    /** A served order in the store that tells its id and whether it is in service. */
    fun getOrderInfo(): OrderInfo? =
        OrderServingService.getInstance().getOrderStore().getOrders().firstOrNull { it is OrderInfo } as OrderInfo?

    interface OrderInfo {
        fun getOrderId(): String

        fun isServing(): Boolean
    }

    companion object {
        private val INSTANCE = ServingState()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
