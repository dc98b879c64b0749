package com.peltelin.driver.util

import com.didi.sdk.business.api.serving.order.OrderCodes
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object OrderStatusUtil {
    /** Whether the cached order has the cancelled status. */
    @JvmStatic
    fun isOrderCanceled(oid: String?) = OrderCache.getInstance().getOrder(oid)?.mStatus == OrderCodes.STATE_CANCELED
}
