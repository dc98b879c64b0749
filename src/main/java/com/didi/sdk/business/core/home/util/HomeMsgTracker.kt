/*
 * Each method sends one fixed event name, with no parameters, through the shared EventTracker
 * instance.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.EventTracker

/** Tracks the title bar's message bubble. */
object HomeMsgTracker {
    @JvmStatic
    fun trackShow() = EventTracker.getInstance().track("hh_home_msg_pop_sw")

    @JvmStatic
    fun trackClick() = EventTracker.getInstance().track("hh_home_msg_pop_ck")
}
