/*
 * Robolectric tests of the poi base layer's parameter, region, serialization, reporting and
 * logging helpers. Several helpers are reached through getInstance or static members, so their
 * state persists between calls within a test. Events are read back from OmegaSDK, and log lines
 * arrive through the main looper.
 */
package com.sdk.poibase

import android.os.Looper
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PoiBaseTest {
    private fun place(lng: Double, lat: Double) = RpcPoiBaseInfo().apply { this.lng = lng; this.lat = lat }

    @Test fun poiSelectParamsBuildTheRequestParamsAndCopy() {
        val param = PoiSelectParam<Any, Any>().apply {
            callerId = "driver"; currentAddress = place(116.4, 39.9); isSearch = 1
            startPoiAddressPair = PoiSelectPointPair(RpcPoi().apply { base_info = place(116.4, 39.9).apply { displayname = "Gate" } })
            getUserInfoCallback = object : UserInfoCallback {
                override fun getUserId() = "7"
                override fun getUserName() = "Li"
                override fun getToken() = ""
            }
        }
        // Only caller id, the current address coordinates, the callback's user id and is_search go
        // into the map; user name, token and the start pair add no keys.
        assertEquals(mapOf("caller_id" to "driver", "lng" to 116.4, "lat" to 39.9, "user_id" to "7", "is_search" to 1),
            param.buildParams(RuntimeEnvironment.getApplication()))
        // Start is valid once a start pair is set; end stays invalid with none.
        assertTrue(param.isStartPoiValid && !param.isEndPoiValid)
        val copy = param.copyParam()
        assertNotSame(param, copy)
        // The copy is a new object that shares the start pair rather than copying it.
        assertSame(param.startPoiAddressPair, copy.startPoiAddressPair)
    }

    @Test fun japanRegionIsThePolygonOrAGlobalRequest() {
        // Tokyo, Fukuoka, then Sapporo, Asahikawa, Sendai and Kushiro under the polygon's constant-latitude edge.
        listOf(139.69 to 35.68, 130.4 to 33.59, 141.35 to 43.06, 142.365 to 43.771, 140.8719 to 38.2682, 144.381 to 42.985)
            .forEach { (lng, lat) -> assertTrue("$lng $lat", JapanRegionChecker.isInJapan(lng, lat)) }
        assertFalse(JapanRegionChecker.isInJapan(116.4, 39.9))
        // An AddressParam is judged by its current address, Osaka here.
        assertTrue(JapanRegionChecker.isInJapan(AddressParam<Any, Any>().apply { currentAddress = place(135.5, 34.69) }))
        // A global request counts as Japan even without coordinates, while a default CommonParam
        // or null does not.
        assertTrue(JapanRegionChecker.isInJapan(CommonParam().apply { isGlobalRequest = true }))
        assertFalse(JapanRegionChecker.isInJapan(CommonParam()))
        assertFalse(JapanRegionChecker.isInJapan(null as CommonParam?))
    }

    @Test fun jsonBodyIsTheFieldValuesInARow() {
        class Body(val lat: Double, val name: String)
        val text = JsonBodySerializer().serialize(Body(1.5, "x")).reader().readText()
        // Each field value is written in its JSON form with no names or separators: 1.5, then the
        // quoted x.
        assertEquals("1.5\"x\"", text)
        // A plain String is refused with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { JsonBodySerializer().serialize("plain") }
    }

    @Test fun mapLoadStagesReportOnceEachAfterInit() {
        val monitor = MapLoadMonitor.getInstance()
        val reports = mutableListOf<String>()
        monitor.reportStage(MapLoadMonitor.STAGE_INIT)
        monitor.setStageListener { _, key, dt -> reports += key; assertTrue(dt >= 0) }
        // Before setBaseTimeMillis this stage gives the listener no report.
        monitor.reportStage(MapLoadMonitor.STAGE_PIN_SHOW)
        monitor.setBaseTimeMillis(System.currentTimeMillis())
        monitor.reportStage(MapLoadMonitor.STAGE_INIT)
        // A repeated stage is reported only once.
        monitor.reportStage(MapLoadMonitor.STAGE_INIT)
        monitor.reportStage(MapLoadMonitor.STAGE_FIRST_TILE)
        monitor.reportStage(MapLoadMonitor.STAGE_PIN_SHOW)
        monitor.resetReportedStages()
        monitor.reportStage(MapLoadMonitor.STAGE_PIN_SHOW)
        assertEquals(listOf(MapLoadMonitor.KEY_INIT, MapLoadMonitor.KEY_FIRST_TILE_RENDERING, MapLoadMonitor.KEY_PIN_SHOW), reports)
    }

    @Test fun poiMetricsSendOneEventPerRound() {
        val metrics = PoiMetrics.getInstance()
        metrics.recordMapCreate()
        metrics.recordPinRequest(116.4, 39.9, 1000L)
        metrics.recordPinRequest(0.0, 0.0, 2000L)
        metrics.recordAnnotationUpdate(116.4, 39.9, 3000L)
        metrics.recordAnnotationUpdate(116.4, 39.9, 4000L)
        val events = OmegaSDK.getEvents().filter { it.eventId == "map_element_show_time" }
        assertEquals(1, events.size)
        val attrs = events[0].attrs
        // Each time is the first recorded in the round: 1000 of the two pin requests and 3000 of
        // the two annotation updates; stages never recorded give -1.
        assertEquals(listOf<Any>(1000L, 3000L, -1, -1), listOf("pin_request_time", "annotation_update_time", "map_show_time", "loc_first_err_time").map { attrs[it]!! })
        assertTrue(attrs["map_create_time"] is Long && attrs.containsKey("net_type"))
        metrics.reset()
        metrics.reportMapElements()
        // After reset, reportMapElements sends one more event even with nothing recorded.
        assertEquals(2, OmegaSDK.getEvents().count { it.eventId == "map_element_show_time" })
    }

    @Test fun poiLogPostsTimestampedLinesToItsListener() {
        val lines = mutableListOf<String>()
        PoiLog.setLogListener { lines += it.toString() }
        // This debug line, sent before LOG_ENABLED is set, is not among the lines.
        PoiLog.debug("Pin", "hidden", true)
        PoiConfig.LOG_ENABLED = true
        PoiLog.warn("Pin", "moved", true)
        // The error call without the third argument gives no line either.
        PoiLog.error("Pin", "silent")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, lines.size)
        // A line is the bracketed time with milliseconds and the tag, then the message and a
        // newline.
        assertTrue(lines[0], Regex("""\[\d\d:\d\d:\d\d\.\d{3} Pin] moved\n""").matches(lines[0]))
    }

    @Test fun hostSwitchAndProductCategory() {
        PoiHostConfig.useBackupHost()
        assertEquals("https://map-poi.backup.example", PoiHostConfig.currentHost)

        val category = ProductCategory.getInstance()
        assertFalse(category.matchesCategory(null) || category.matchesCategory("default"))
        category.category = "taxi"
        // With category taxi set, an empty or default category also matches but another name does
        // not; with none set, even default fails.
        assertTrue(category.matchesCategory("") && category.matchesCategory("default") && category.matchesCategory("taxi"))
        assertFalse(category.matchesCategory("bus"))
    }
}
