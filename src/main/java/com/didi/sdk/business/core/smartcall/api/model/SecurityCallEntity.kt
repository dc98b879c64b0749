package com.didi.sdk.business.core.smartcall.api.model

import com.google.gson.annotations.SerializedName

/**
 * A security call the server asks the driver to take: the number and the order it is for.
 */
class SecurityCallEntity(
    @SerializedName("phone_id") val phoneId: String?,
    @SerializedName("phone_type") val phoneType: Int?,
    @SerializedName("oid") val oid: String?
)
