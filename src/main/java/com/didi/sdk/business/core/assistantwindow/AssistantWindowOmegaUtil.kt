/*
 * Reports two tracking events through the shared EventTracker instance; both send the same three
 * strings under fixed keys and differ only in event name.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.EventTracker

internal class AssistantWindowOmegaUtil {

    companion object {

        @JvmStatic
        fun trackDockSwitch(page: String, dock_status: String, dock_status_sub: String) {
            EventTracker.getInstance().track("hh_dri_dock_sw", hashMapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }

        @JvmStatic
        fun trackDockCheck(page: String, dock_status: String, dock_status_sub: String) {
            EventTracker.getInstance().track("hh_dri_dock_ck", hashMapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }
    }
}
