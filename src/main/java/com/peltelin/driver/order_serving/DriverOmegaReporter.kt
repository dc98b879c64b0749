package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.EventTracker

/**
 * The trip-end page's tracking: evaluation taps and each step of banning a passenger.
 */
object DriverOmegaReporter {
    /** A tap on the evaluation button of that label. */
    @JvmStatic
    fun report(button: String) = EventTracker.getInstance().trackEvent("hh_trip_end_evaluate_ck", mapOf("button" to button))

    /** A tap on a satisfaction option: 1 satisfied, 0 not. */
    @JvmStatic
    fun report(state: Int) = EventTracker.getInstance().trackEvent("hh_trip_end_evaluate_ck", mapOf("state" to state))

    @JvmStatic
    fun trackBanClick(pageType: String, oid: String?) = trackBan("hh_trip_end_ban_ck", pageType, oid)

    @JvmStatic
    fun trackBanDialogShow(pageType: String, oid: String?) = trackBan("hh_trip_end_ban_dialog_sw", pageType, oid)

    @JvmStatic
    fun trackBanConfirm(pageType: String, oid: String?) = trackBan("hh_trip_end_ban_confirm_ck", pageType, oid)

    @JvmStatic
    fun trackBanCancel(pageType: String, oid: String?) = trackBan("hh_trip_end_ban_cancel_ck", pageType, oid)

    private fun trackBan(event: String, pageType: String, oid: String?) =
        EventTracker.getInstance().trackEvent(event, mapOf("page_type" to pageType, "order_id" to oid))
}
