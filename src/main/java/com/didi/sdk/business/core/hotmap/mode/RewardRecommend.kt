package com.didi.sdk.business.core.hotmap.mode

import com.google.gson.annotations.SerializedName

/** A recommended reward place: where it is, how far, and its extra lines, tags and labels. */
class RewardRecommend(
    val title: String?,
    @SerializedName("distance_desc") val distanceDesc: String?,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("recommend_id") val recommendId: String?,
    val tags: List<String>?,
    @SerializedName("extra_info") val extraInfo: List<String>?,
    val labels: List<String>?
)
