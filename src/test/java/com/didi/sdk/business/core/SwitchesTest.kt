/*
 * Covers remote switches that take effect a launch later, and the counter that turns runs of
 * location-report failures into one event. For the launch switches, a registry refresh writes the
 * changed toggle to local storage, while the value read in this run stays as storage held it at
 * start. The failure counter takes its limit from a toggle parameter, and a reset in the middle
 * shows that the count starts over.
 */
package com.didi.sdk.business.core

import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.business.core.modesettings.apollo.ModeSettingControl
import com.didi.sdk.business.core.msg.registerpush.RegisterPushControl
import com.didi.sdk.business.core.setting.pageomega.PageOmegaControl
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchesTest {
    /**
     * Reads a stored flag, defaulting to false when it was never written.
     */
    private fun stored(storage: String, key: String) = StorageServiceFactory.getInstance().getStorage(storage).getBoolean(key, false)

    /** Each switch reads what was stored at the last launch and stores its toggle for the next one. */
    @Test fun switchesStoreTheirToggleForTheNextLaunch() {
        assertFalse(ModeSettingControl.enabled || RegisterPushControl.getRegisterPushEnabled() || PageOmegaControl.getPageOmegaControl())
        listOf("hhdriver_mode_setting_control", "hhdriver_register_push_switch", "hhdriver_page_omega_control")
            .forEach { Apollo.putToggle(it, true, emptyMap<String, Any>()) }
        // Refresh pushes the new toggle values to the registered listeners, which write them to
        // storage.
        ToggleListenerRegistry.getInstance().refresh()
        assertEquals(listOf(true, true, true), listOf(stored("mode_setting_control", "MODE_SETTING_CONTROL"),
            stored("register_push_switch", "REGISTER_PUSH_PARAM"), stored("page_omega_control", "PAGE_OMEGA_CONTROL")))
        // The page switch still reads false in this run even though true is now stored.
        assertFalse(PageOmegaControl.getPageOmegaControl())

        Apollo.putToggle("hhdriver_page_omega_control", false, emptyMap<String, Any>())
        ToggleListenerRegistry.getInstance().refresh()
        // Turning the toggle off stores false too, so a switch can also be turned off for the next
        // launch.
        assertFalse(stored("page_omega_control", "PAGE_OMEGA_CONTROL"))
    }

    private fun locationFailures() = OmegaSDK.getEvents().filter { it.eventId == "tech_loc_report_fail" }.map { it.attrs["err_type"] }

    @Test fun locationReportFailuresInARowSendOneEventAtTheLimit() {
        Apollo.putToggle("kfdriver_mixing_err_report", true, mapOf("loc_report_err_count_down" to 3))
        // Two failures, then a reset, then two more: with a limit of 3 neither pair reaches it,
        // because the reset clears the count.
        repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        LocationReportTrackUtil.resetLocReportErrCount()
        repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(emptyList<Any>(), locationFailures())
        // The third failure in a row reaches the limit and sends one event, carrying the type of
        // that last failure, 4.
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED)
        assertEquals(listOf(4), locationFailures())

        Apollo.putToggle("kfdriver_mixing_err_report", false, mapOf("loc_report_err_count_down" to 3))
        ToggleListenerRegistry.getInstance().refresh()
        // With the toggle off, six failures in a row add no event.
        repeat(6) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(listOf(4), locationFailures())
    }
}
