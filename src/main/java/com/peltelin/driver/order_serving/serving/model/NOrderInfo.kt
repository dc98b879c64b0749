package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.business.api.serving.ServingState
import com.didi.sdk.business.api.serving.order.OrderCodes
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An order being served, as the server gives it: its trip stage and its recording info.
 */
class NOrderInfo : Serializable, ServingState.OrderInfo {
    @SerializedName("oid")
    var mOrderId: String = ""

    @SerializedName("status")
    var mStatus: Int = 0

    @SerializedName("record_info")
    var mRecordInfo: RecordInfo? = null

    /** The destination's coordinates. */
    @SerializedName("to_lat")
    var mToLat: Double = 0.0

    @SerializedName("to_lng")
    var mToLng: Double = 0.0

    /** An order the app can serve: it has an id. */
    val isValid: Boolean
        get() = mOrderId.isNotEmpty()

    /** Whether the trip is to be recorded: the record flag is 1. */
    fun needRecording() = mRecordInfo?.flag == RecordInfo.FLAG_RECORD

    override fun getOrderId() = mOrderId

    override fun isServing() = mStatus == OrderCodes.STATE_SERVING

    class RecordInfo : Serializable {
        var flag: Int? = null

        companion object {
            const val FLAG_RECORD = 1
        }
    }
}
