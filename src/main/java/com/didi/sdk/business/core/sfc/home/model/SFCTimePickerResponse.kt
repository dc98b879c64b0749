package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The departure times a driver may pick for an invite (ascending, Unix seconds), the earliest
 * allowed and the picker's title.
 */
class SFCTimePickerResponse(val data: Data?) : BaseNetResponse() {
    class Data(
        @SerializedName("time_list") val timeList: List<Long?>?,
        val range: Range?,
        @SerializedName("picker_info") val pickerInfo: PickerInfo?
    )

    class Range(val start: Long?, val key: String?)

    class PickerInfo(val name: String?, val code: String?)
}
