/*
 * Drives the assistant window service from end to end: showing gated by its toggle, collapsing
 * with its tracking event, and refresh turning the server's boom ranges into business sub-states.
 * Answers are queued in order and each refresh waits for its callback, so the three answers map in
 * turn to booming, coming and none.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.awaitMain
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentLinkedQueue

@RunWith(RobolectricTestRunner::class)
class AssistantWindowTest {
    @Test fun windowApiShowsByItsToggleAndBoomStatesArriveInBusinessSubStates() {
        // The service is found through the SPI loader, so its registration is covered too.
        val api = ServiceLoader.load(AssistantWindowApi::class.java).get()
        val heard = mutableListOf<String>()
        api.addCallback(object : AssistantWindowApi.AssistantWindowListener {
            override fun onStatusChanged(showing: Boolean, expanded: Boolean) { heard += "$showing $expanded" }
            override fun onSubStateChanged(subState: Int) { heard += "sub $subState" }
        })
        api.show()
        // With the toggle off, show does nothing.
        assertFalse(api.isShowing())
        Apollo.putToggle("hh_assistant_window", true, emptyMap<String, Any>())
        api.show()
        api.collapse()
        assertTrue(api.isCollapsed())
        // Collapsing tracks the dock status as collapsed.
        assertEquals("collapsed", OmegaSDK.getEvents().last { it.eventId == "hh_dri_dock_sw" }.attrs["dock_status"])

        // Server times are in seconds, so the ranges are built around the current second.
        val now = System.currentTimeMillis() / 1000
        // The first range began 10 s ago, so it is booming now; the second starts in 30 s, inside
        // the 60 s time_diff, so it is coming; the third has no range, so none.
        val answers = ConcurrentLinkedQueue(listOf(
            """{"errno":0,"server_time":$now,"data":{"time_diff":60,"boom_ranges":[{"start_time":${now - 10},"end_time":${now + 3600}}]}}""",
            """{"errno":0,"server_time":$now,"data":{"time_diff":60,"boom_ranges":[{"start_time":${now + 30},"end_time":${now + 3600}}]}}""",
            """{"errno":0,"server_time":$now,"data":{"boom_ranges":[]}}"""))
        MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Any request after the queue is empty gets an empty JSON object.
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(answers.poll() ?: "{}")
            }
            start()
            System.setProperty(HostConfig.PROPERTY, url("/").toString())
        }
        val business = mutableListOf<Int>()
        api.setCallback { business += it }
        repeat(3) {
            api.refresh()
            awaitMain { business.size == it + 1 }
        }
        assertEquals(listOf(BusinessSubState.ORDER_BOOMING, BusinessSubState.ORDER_BOOM_COMING, BusinessSubState.NONE), business)
        // The listener hears show as showing and expanded, then the collapse, then each sub-state
        // as a number, so booming, coming and none arrive as 1, -1 and 0.
        assertEquals(listOf("true true", "true false", "sub 1", "sub -1", "sub 0"), heard)
    }
}
