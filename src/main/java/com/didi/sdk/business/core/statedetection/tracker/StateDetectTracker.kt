/*
 * Sends state-detection tracking events through EventTracker. Each function fixes an event name;
 * the block events also carry level, type and, for taps, text as attributes.
 */
package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.EventTracker

/** Tracks the state-detection cards and blocks. */
object StateDetectTracker {
    /**
     * attrs defaults to null, so the four card events carry no attributes.
     */
    private fun track(event: String, attrs: Map<String, Any?>? = null) = EventTracker.getInstance().track(event, attrs)

    @JvmStatic
    fun trackCardShow() = track("hh_state_detect_cyborg_card_sw")

    @JvmStatic
    fun trackCardClick() = track("hh_state_detect_cyborg_card_ck")

    @JvmStatic
    fun trackRecommendExposure() = track("hh_state_detect_hotmap_card_sw")

    @JvmStatic
    fun trackRecommendClick() = track("hh_state_detect_hotmap_card_ck")

    /** A block shown: its level (1 strong) and type. */
    @JvmStatic
    fun trackExpose(level: Int, type: Int) = track("hh_state_detect_block_sw", mapOf("level" to level, "type" to type))

    /**
     * The same attributes as trackExpose, with text added as a third.
     */
    @JvmStatic
    fun trackClick(level: Int, type: Int, text: String) =
        track("hh_state_detect_block_ck", mapOf("level" to level, "type" to type, "text" to text))
}
