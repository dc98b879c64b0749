package com.peltelin.driver.order_serving.serving.ordercache

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.serving.order.OrderCodes
import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * The orders the driver serves, by id, in the order they were taken: the first is the one in
 * service, an order grabbed while serving (a serial order) comes after it.
 */
class OrderCache private constructor() {
    private val orders = LinkedHashMap<String, NOrderInfo>()

    @Synchronized
    fun getOrder(oid: String?): NOrderInfo? = oid?.let { orders[it] }

    @Synchronized
    fun getOrderInfo(): NOrderInfo? = orders.values.firstOrNull()

    @Synchronized
    fun clear() = orders.clear()

    @Synchronized
    fun updateRecordInfo(orderId: String?, recordInfo: NOrderInfo.RecordInfo?) {
        getOrder(orderId)?.mRecordInfo = recordInfo
    }

    /** The order grabbed while serving curOid (none when nothing is served) joins the cache, pending. */
    @Synchronized
    fun saveStriveOrder(curOid: String?, newOid: String) {
        Logger2.getInstance().i(TAG, "strive order $newOid, serving $curOid")
        orders.getOrPut(newOid) { NOrderInfo().apply { mOrderId = newOid; mStatus = OrderCodes.STATE_PENDING } }
    }

    companion object {
        private const val TAG = "OrderCache"
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
