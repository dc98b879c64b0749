package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/** The server found no location from the driver while serving an order. */
class ServingNoLocationMsg(
    @SerializedName("oid")
    val oid: String?,
    @SerializedName("order_status")
    val orderStatus: Int?
) {
    override fun toString() = "ServingNoLocationMsg(oid=$oid, orderStatus=$orderStatus)"
}
