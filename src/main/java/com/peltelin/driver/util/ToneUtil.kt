package com.peltelin.driver.util

import android.media.AudioManager
import android.media.ToneGenerator
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.tools.utils.HandlerUtils

/**
 * The trip-end card's click tracking: each event names the page, the order, the travel and the
 * order's status.
 */
object ToneUtil {
    /** The tone playing now; null when none. */
    private var tone: ToneGenerator? = null

    /** Beeps for an order: type-4 orders with their own tone. */
    @JvmStatic
    fun play(orderType: Int) {
        val tone = ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
        this.tone = tone
        tone.startTone(if (orderType == 4) ToneGenerator.TONE_PROP_BEEP2 else ToneGenerator.TONE_PROP_BEEP, 200)
        HandlerUtils.postDelayed(Runnable { stop(tone) }, 300)
    }

    /** Silences the tone playing now, if any; play's delayed stop releases it. */
    @JvmStatic
    fun stopTone() = tone?.stopTone()

    private fun stop(tone: ToneGenerator) {
        tone.stopTone()
        tone.release()
        if (this.tone === tone) this.tone = null
    }

    @JvmStatic
    fun trackImClick(pageType: String, oid: String?, travelId: String?, status: Int) =
        track("hh_trip_end_im_ck", pageType, oid, travelId, status)

    @JvmStatic
    fun trackContactUsClick(pageType: String, oid: String?, travelId: String?, status: Int) =
        track("hh_trip_end_contact_us_ck", pageType, oid, travelId, status)

    private fun track(event: String, pageType: String, oid: String?, travelId: String?, status: Int) {
        EventTracker.getInstance().trackEvent(event,
            mapOf("page_type" to pageType, "order_id" to oid, "travel_id" to travelId, "order_status" to status))
    }
}
