package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * How a grab of the order ended (from the grab request or a push): what to speak and, when it
 * failed, why (errmsg).
 */
class BroadOrderStriveResult(@SerializedName("oid") var oid: String?) : BaseNetResponse() {
    @SerializedName("tts")
    var tts: String? = null

    fun getOrderID(): String = oid ?: ""
}
