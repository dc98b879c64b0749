/*
 * Checks that the memory monitor posts memory-state events only while its remote toggle is on, at
 * the toggle's polling interval, and stops after onDestroy; time moves only when the test idles
 * the paused main looper.
 */
package com.peltelin.driver.util

import android.os.Looper
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemoryDetectManagerTest {
    private fun reports() = OmegaSDK.getEvents().filter { it.eventId == "tech_hh_app_memory_state_bt" }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test fun reportsEveryIntervalOnlyWhileTheToggleIsOn() {
        // No toggle has been put yet, so 120 seconds bring no report.
        MemoryDetectManager.startMemoryMonitor()
        advance(120)
        assertEquals(0, reports().size)

        Apollo.putToggle("hhdriver_memory_detect_toggle", true, mapOf("polling_interval_time" to 30))
        MemoryDetectManager.startMemoryMonitor()
        // With a 30-second interval, a count of 2 means reports at 30 and 60 seconds and none at
        // the start.
        advance(61)
        assertEquals(2, reports().size)
        assertEquals(setOf("consume_mem", "avail_mem", "total_mem", "current_page_name"), reports()[0].attrs.keys)

        MemoryDetectManager.onDestroy()
        advance(120)
        assertEquals(2, reports().size)
    }
}
