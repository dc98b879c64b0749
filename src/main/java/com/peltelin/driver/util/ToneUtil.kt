package com.peltelin.driver.util

import com.didi.sdk.business.api.EventTracker

/**
 * The trip-end card's click tracking: each event names the page, the order, the travel and the
 * order's status.
 */
object ToneUtil {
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
