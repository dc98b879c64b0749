package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** An order-boom notice: the boom's date and time range as the server names them, and its title. */
class CalendarNoticeInfo(
    val title: String?,
    @SerializedName("start_time") val startTime: String?,
    @SerializedName("end_time") val endTime: String?
)
