/*
 * Carries a push that sets recording for one order in service. Gson reads the order id from "oid"
 * and the record info from "record_info", and either may be null. toString shows only the record
 * flag.
 */
package com.peltelin.driver.app.third.audiorecorder.push.model

import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/** The server changes whether an order in service is recorded. */
class PushRecordMsg(
    @SerializedName("oid")
    private val orderId: String?,
    @SerializedName("record_info")
    private val recordInfo: NOrderInfo.RecordInfo?
) {
    fun orderId() = orderId

    fun recordInfo() = recordInfo

    override fun toString() = "PushRecordMsg(orderId=$orderId, flag=${recordInfo?.flag})"
}
