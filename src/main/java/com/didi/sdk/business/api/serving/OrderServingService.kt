/*
 * Keeps one process-wide store of the orders being served, keyed by order id. It uses a concurrent
 * map, so threads can read and write it without their own locking.
 */
package com.didi.sdk.business.api.serving

import java.util.concurrent.ConcurrentHashMap

/**
 * The orders the driver is serving, by order id.
 */
class OrderServingService private constructor() {
    private val orderStore = OrderStore()

    fun getOrderStore() = orderStore

    class OrderStore {
        private val orders = ConcurrentHashMap<String, Any>()

        fun getOrder(oid: String): Any? = orders[oid]

        fun isEmpty() = orders.isEmpty()

        fun putOrder(oid: String, order: Any) {
            orders[oid] = order
        }

        fun removeOrder(oid: String?) {
            // ConcurrentHashMap rejects null keys, so a null id is skipped.
            if (oid != null) orders.remove(oid)
        }

        fun getOrders(): Collection<Any> = orders.values
    }

    companion object {
        private val INSTANCE = OrderServingService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
