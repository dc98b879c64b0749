package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName

/**
 * How striving for an invited order went (a status of SFCInviteOrderStriver), with the message for
 * the driver and the travel published for it.
 */
class SFCInviteOrderStriveResult(
    @SerializedName("oid") val orderID: String?,
    val status: Int,
    val msg: String?,
    @SerializedName("travel_id") val travelId: String?
)
