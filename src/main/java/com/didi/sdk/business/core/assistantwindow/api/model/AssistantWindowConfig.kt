package com.didi.sdk.business.core.assistantwindow.api.model

import com.google.gson.annotations.SerializedName

/** The order-boom config (seconds): the booms' ranges and how long before a start it is "coming". */
data class AssistantWindowConfig(
    @SerializedName("time_diff") val timeDiff: Long?,
    @SerializedName("boom_ranges") val boomRanges: List<BoomRange>?
) {
    data class BoomRange(@SerializedName("start_time") val startTime: Long?, @SerializedName("end_time") val endTime: Long?)
}
