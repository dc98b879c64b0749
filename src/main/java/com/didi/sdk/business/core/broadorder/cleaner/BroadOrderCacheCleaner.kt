/*
 * Drops the held broad order, but only when its id matches the given id.
 */
package com.didi.sdk.business.core.broadorder.cleaner

import com.didi.sdk.business.core.broadorder.api.BroadOrderManager

/**
 * Drops an order from the broad-order cache.
 */
object BroadOrderCacheCleaner {
    @JvmStatic
    fun removeCache(oid: String?) {
        val holder = BroadOrderManager.getInstance().broadOrderHolder
        // Locks the holder's own monitor, so the id check and the clear act as one step.
        synchronized(holder) {
            if (oid != null && holder.order?.getOrderId() == oid) holder.clearStrive()
        }
    }
}
