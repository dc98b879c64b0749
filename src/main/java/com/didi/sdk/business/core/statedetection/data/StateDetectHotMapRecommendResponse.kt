/*
 * Models the hot-map response as an icon, a title and a list of places, each with coordinates and
 * a hot-map type.
 */
package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

import com.didi.sdk.foundation.net.BaseNetResponse

/** The hot-map card: its icon, title and the recommended places. */
class StateDetectHotMapRecommendResponse(val data: RecommendData?) : BaseNetResponse() {
    /**
     * iconUrl is read from the key icon_url.
     */
    class RecommendData(@SerializedName("icon_url") val iconUrl: String?, val title: String?, val cards: List<RecommendCard>?) {
        /**
         * HotMapCardViewBinder shows a place's divider only when showDivider is true.
         */
        class RecommendCard(
            val title: String?,
            val lat: Double,
            val lng: Double,
            @SerializedName("hot_map_type") val hotMapType: Int,
            var showDivider: Boolean = false
        )
    }
}
