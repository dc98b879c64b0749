/*
 * The response's data holds the chart's title, date and range names, with the JSON keys boom_date
 * and boom_ranges renamed by SerializedName.
 */
package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The order-boom chart of the driver's city. */
class PrivilegeChartResponse(val data: PrivilegeChartData?) : BaseNetResponse() {
    class PrivilegeChartData(
        val title: String?,
        @SerializedName("boom_date") val boomDate: String?,
        @SerializedName("boom_ranges") val boomRanges: List<String>?
    )
}
