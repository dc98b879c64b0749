/*
 * Reports passport logout events to the shared EventTracker through static helpers callable from
 * Java.
 */
package com.didi.sdk.foundation.passport.prefs

import com.didi.sdk.business.api.EventTracker
import kotlin.jvm.JvmStatic

class PassportTrackUtil {
    companion object {
        @JvmStatic
        fun trackLogoutSucceedEvent() = EventTracker.getInstance().trackEvent("hh_driver_login_en")

        @JvmStatic
        fun trackLogoutEvent(scene:Int, params:String? =null) {
            val map = HashMap<String, Any?>()
            map["scene"] = scene
            // A null params value is still put in, so both keys are always sent.
            map["params"] = params
            EventTracker.getInstance().track("tech_kickoff_report", map)
        }
    }

}
