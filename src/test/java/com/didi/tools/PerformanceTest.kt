/*
 * Checks the page-speed toggle readers, PerformancePrefs, the process-name lookup, and the reports
 * sent through OmegaSDK. events filters the recorded events by id, so each assert looks at one
 * event stream. The last block repeats every report twice to show which reports are sent only once
 * per process and which are sent every time.
 */
package com.didi.tools

import com.didi.tools.jvmti.report.CoreReporter
import com.didi.tools.performance.LaunchReportKeys
import com.didi.tools.performance.LaunchTracker
import com.didi.tools.performance.config.ApolloPageConfig
import com.didi.tools.performance.config.PerformancePrefs
import com.didi.tools.performance.config.ProcessNameUtil
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.DriverApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PerformanceTest {
    private fun events(id: String) = OmegaSDK.getEvents().filter { it.eventId == id }

    @Test fun switchesPrefsAndReportsWork() {
        // With the toggle unset, the page config reads as an empty string.
        assertEquals("", ApolloPageConfig.getPageConfig())
        Apollo.putToggle("app_speed_monitor", true,
            mapOf("page_config" to "{\"p\":1}", "is_page_speed_enable" to "1", "is_launch_speed_enable" to "0"))
        assertEquals("{\"p\":1}", ApolloPageConfig.getPageConfig())
        assertTrue(ApolloPageConfig.isPageSpeedEnabled())
        assertFalse(ApolloPageConfig.isLaunchSpeedEnabled())

        val app = DriverApp.getInstance()
        val prefs = PerformancePrefs.getInstance(app)
        prefs.putString(PerformancePrefs.KEY_NET_CONFIG, "v")
        assertEquals("v", prefs.getString(PerformancePrefs.KEY_NET_CONFIG, ""))
        // Writing an empty string removes the key instead of storing "".
        prefs.putString(PerformancePrefs.KEY_NET_CONFIG, "")
        assertFalse(prefs.contains(PerformancePrefs.KEY_NET_CONFIG))
        assertEquals(app.packageName, ProcessNameUtil.getProcessName(app))

        LaunchTracker.trackDuration("home", 120)
        // The duration of 120 is stored as a Long under total_cost, with the page under name.
        assertEquals(mapOf("name" to "home", "total_cost" to 120L), events("tech_dagger_page").last().attrs)
        // Launch type 4 has no name and maps to "".
        assertEquals("", LaunchReportKeys.getLaunchTypeName(4))
        CoreReporter.report(mapOf(CoreReporter.JVMTI_STATE to CoreReporter.ENABLE))
        assertEquals(mapOf("jvmti_state" to "enable"), events("tech_jvmti_apm").last().attrs)

        // Two rounds of each report. Init and hook errors are recorded once, and messages twice.
        repeat(2) { ReportUtils.reportInitError(); ReportUtils.reportHookError(true); ReportUtils.reportTIHookMsg("1", "m") }
        assertEquals(1, events("tech_hook_io_thread_init_error").size)
        assertEquals(1, events("tech_hook_io_thread_error").size)
        assertEquals(2, events("tech_hook_io_thread_msg").size)
    }
}
