package com.peltelin.driver.order_serving.traveldetail.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** A travel's details. */
class NTripInfoResponse : BaseNetResponse() {
    /** The tip shown over the travel: its text, colours ("#RRGGBB") and icon URL. */
    class Tips(
        @SerializedName("tips_text") val tipsText: String?,
        @SerializedName("background_color") val backgroundColor: String? = null,
        @SerializedName("font_color") val fontColor: String? = null,
        @SerializedName("tips_icon") val tipsIcon: String? = null
    )
}
