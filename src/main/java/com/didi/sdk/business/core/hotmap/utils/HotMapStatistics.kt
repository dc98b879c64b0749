/*
 * Sends two recommend-list events; the navigation click adds its tags joined by commas, so [a, b]
 * gives "a,b" and null gives an empty string.
 */
package com.didi.sdk.business.core.hotmap.utils

import com.didi.sdk.business.api.EventTracker

/** Tracks the hot map's recommend list. */
object HotMapStatistics {
    @JvmStatic
    fun trackRecommendTitleShow() = EventTracker.getInstance().track("hh_hotmap_recommend_title_sw")

    @JvmStatic
    fun trackNaviClick(tags: List<String>?) =
        EventTracker.getInstance().track("hh_hotmap_recommend_navi_ck", mapOf("tags" to tags.orEmpty().joinToString(",")))
}
