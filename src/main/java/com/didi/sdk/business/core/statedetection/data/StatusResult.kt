package com.didi.sdk.business.core.statedetection.data

/** The cards shown beside the detection: the order-selector orders and the hot-map recommendation. */
data class StatusResult(
    val cyborgData: StateDetectSelectorOrderListResponse.Data? = null,
    val hotMapRecommend: StateDetectHotMapRecommendResponse.RecommendData? = null
)
