package com.didi.sdk.tools.utils

import com.didi.map.common.utils.DistanceUtils
import com.didi.map.outer.model.LatLng

object DistanceUtil {
    /** Metres between the two points along the earth's surface. */
    @JvmStatic
    fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double) =
        DistanceUtils.distance(LatLng(lat1, lng1), LatLng(lat2, lng2))
}
