package com.didi.sdk.business.core.safety.collect.model

import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.GrantStatus
import com.didi.sdk.business.core.safety.collect.model.type.ToggleStatus
import com.google.gson.annotations.SerializedName

/** One device-safety report: what was collected, the permission and switch states, and the items found. */
class ReportMsg(
    @CollectType @SerializedName("collect_type") val collectType: Int,
    @GrantStatus @SerializedName("grant_status") val grantStatus: Int,
    @ToggleStatus @SerializedName("toggle_status") val toggleStatus: Int,
    @SerializedName("items") val items: List<Map<String, Any?>>?
)
