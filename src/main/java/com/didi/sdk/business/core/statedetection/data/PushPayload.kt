package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/** The detection result push: the states, and the strong and weak infos as JSON lists. */
class PushPayload(
    @SerializedName("driver_state") val driverState: Int,
    @SerializedName("order_state") val orderState: Int,
    @SerializedName("car_state") val carState: Int,
    @SerializedName("detect_state") val detectState: Int,
    val platform: Int,
    val timestamp: Long,
    @SerializedName("strong_info") val strongInfoJson: String,
    @SerializedName("weak_info") val weakInfoJson: String
)
