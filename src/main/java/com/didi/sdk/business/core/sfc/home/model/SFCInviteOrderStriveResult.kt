package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName

/**
 * How striving for an invited order went (a status of SFCInviteOrderStriver), with the message for
 * the driver.
 */
class SFCInviteOrderStriveResult(
    @SerializedName("oid") val orderID: String?,
    val status: Int,
    val msg: String?
)
