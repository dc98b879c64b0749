package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.business.core.broadorder.cache.BroadCacheApollo
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.squareup.wire.Wire

/**
 * An order offered to the driver: a speed order to grab, or one assigned to the driver (zhipai).
 * It counts as expired once it has been cached longer than the cache switch allows.
 */
class BroadOrder(
    private val orderId: String,
    private val orderType: Int,
    /** Seconds the driver has to decide; 0 leaves the card's default. */
    val mTWait: Int,
    val mTWaitDesc: String?,
    /** What is spoken when the driver confirms an assigned order. */
    val mConfirmPlayTxt: String?,
    val isZhipai: Boolean,
    val mFromName: String?,
    val mToName: String?
) {
    private val cachedAt = System.currentTimeMillis()

    val isExpired: Boolean
        get() = System.currentTimeMillis() - cachedAt > BroadCacheApollo.getCacheExpireTimeMs()

    fun getOrderId() = orderId

    fun getOrderType() = orderType

    companion object {
        /** The order a new-order push brings. */
        @JvmStatic
        fun from(msg: DriverNewOrderComingReq) = BroadOrder(
            Wire.get(msg.oid, ""), Wire.get(msg.order_type, 0), Wire.get(msg.t_wait, 0), msg.t_wait_desc,
            msg.confirm_play_txt, Wire.get(msg.zhipai, false), msg.from_name, msg.to_name
        )
    }
}
