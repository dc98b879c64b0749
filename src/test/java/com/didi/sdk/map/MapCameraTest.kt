/*
 * Covers map camera helpers, marker-driven selection, zoom tables, toggle-driven zoom config and
 * distance math. The Map used here records each camera move with its update and duration, and
 * counts animation stops. The tests read these through getMoves() and stops. Marker tests advance
 * the main looper so posted or delayed work runs. Toggles set with Apollo.putToggle change what
 * ApolloZoom reads.
 */
package com.didi.sdk.map

import android.os.Looper
import com.didi.common.map.Map
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.sdk.map.common.base.camera.GeoUtils
import com.didi.sdk.map.common.base.camera.MapCameraUtil
import com.didi.sdk.map.common.base.listener.marker.MarkerSelectListener
import com.didi.sdk.map.common.base.listener.model.MarkerClickInfo
import com.didi.sdk.map.common.base.model.CommonPoiMarkerParam
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker
import com.didi.sdk.map.common.poi.PoiSelectManager
import com.didi.sdk.map.common.poi.RdMarkClickCallback
import com.didi.sdk.map.common.poi.SearchRdMarkClickListener
import com.didi.sdk.map.mappoiselect.departure.callback.DepartureCallback
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker
import com.didi.sdk.map.mappoiselect.util.GeoDistanceUtil
import com.didi.sdk.map.mappoiselect.util.MapCameraHelper
import com.didi.sdk.map.mappoiselect.util.MapZoomConstants
import com.didichuxing.apollo.sdk.Apollo
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.didi.sdk.map.common.base.camera.MapLevelConfig as ZoomTable
import com.didi.sdk.map.mappoiselect.util.MapLevelConfig as ApolloZoom

@RunWith(RobolectricTestRunner::class)
class MapCameraTest {
    private val poiPlace = LatLng(39.9, 116.4)
    /**
     * gate has the same coordinates as poiPlace, so a camera move to gate lands on poiPlace.
     */
    private val gate = RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { displayname = "Gate"; lat = 39.9; lng = 116.4 } }

    @Test fun cameraMovesStopTheAnimationAndZoomAsAsked() {
        val map = Map()
        // Explicit zoom 16 with no animation is recorded as (16, -1). Zoom 0 without animation
        // falls back to 18. Zoom 0 with animation gives 15 over 100 ms. The overload with no zoom
        // argument leaves zoom null.
        MapCameraUtil.moveCamera(map, poiPlace, false, 16f)
        MapCameraUtil.moveCamera(map, poiPlace, false, 0f)
        MapCameraUtil.moveCamera(map, poiPlace, true, 0f)
        MapCameraUtil.moveCamera(map, poiPlace, true)
        MapCameraHelper.moveCamera(map, poiPlace, false, true)
        // A null target adds no move, so six calls record five moves, and five stops are counted
        // in all.
        MapCameraUtil.moveCamera(map, null, true, true)
        assertEquals(listOf(16f to -1, 18f to -1, 15f to 100, null to 100, 18f to -1), map.getMoves().map { it.update.zoom to it.durationMs })
        assertEquals(5, map.stops)
    }

    @Test fun selectsOnlyOnceTheCameraHasReachedThePoi() {
        // The camera already sits on the POI before the selecting move is requested.
        val map = Map().apply { MapCameraUtil.moveCamera(this, poiPlace, false) }
        var selected = 0
        val marker = HpCommonPoiMarker()
        // select must fire once across two animation ends with a 200 ms wait between them, so
        // selected ends at 1.
        MapCameraUtil.moveCamera(map, marker, object : MarkerSelectListener {
            override fun getPoi() = gate
            override fun canSelect() = true
            override fun select() { selected++ }
        }, 200)
        marker.endAnimation()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        marker.endAnimation()
        assertEquals(1, selected)

        var notified = 0
        val departure = HpDepartureMarker()
        // Delay 0, so the looper idle below is enough to set up the callback before the marker is
        // shown.
        MapCameraHelper.runWhenMarkerReady(map, departure, object : DepartureCallback {
            override fun getDeparturePoi() = gate
            override fun shouldNotify() = true
            override fun notifyDeparture() { notified++ }
        }, 0)
        shadowOf(Looper.getMainLooper()).idle()
        departure.show()
        // 0.01° of latitude is about 1.1 km away. After this move a second show() adds no
        // notification, so notified stays 1.
        MapCameraUtil.moveCamera(map, LatLng(39.91, 116.4), false)
        departure.show()
        assertEquals(1, notified)
    }

    @Test fun zoomTablesAndTheApolloZoomConfig() {
        // Level 11 has no entry in the zoom table and yields 0. Levels 1, 15 and 16 yield 85, 60
        // and 68.
        assertEquals(listOf(85, 60, 68, 0), listOf(1, 15, 16, 11).map { ZoomTable.getLevelValue(it) })
        assertEquals(listOf(90, 74, 0), listOf(2, 10, 15).map { MapZoomConstants.getLevelForSelector(it) })

        // Defaults before any toggle is set: 14, 14, 17, 18 and 0.05.
        assertEquals(listOf(14f, 14f, 17f, 18f, 0.05f),
            listOf(ApolloZoom.getHomepageMinLevel(), ApolloZoom.getBestViewMinLevel("homepage", true),
                ApolloZoom.getNormalMaplevel(true, false), ApolloZoom.getConfirmNormalLevel(), ApolloZoom.getAdsorbRate(1)))
        Apollo.putToggle("map_homepage_bestview_maplevel_android", true,
            mapOf("min_maplevel_widget" to 12f, "normal_maplevel" to 16f, "normal_maplevel_widget" to 15f))
        Apollo.putToggle("drag_map_5-1-0", true, mapOf("middle_range" to "0.2"))
        Apollo.putToggle("map_bug_fix_reset_control", false, mapOf("remove_rego_replace" to 1))
        // After the toggles, getBestViewMinLevel with true reads min_maplevel_widget (12), while
        // false keeps 14. getNormalMaplevel(true, false) reads 15 and (true, true) reads 16.
        // getAdsorbRate(1) parses the string "0.2", while getAdsorbRate(2) keeps 0.05.
        assertEquals(listOf(12f, 14f, 15f, 16f, 0.2f, 0.05f),
            listOf(ApolloZoom.getBestViewMinLevel("homepage", true), ApolloZoom.getBestViewMinLevel("homepage", false),
                ApolloZoom.getNormalMaplevel(true, false), ApolloZoom.getNormalMaplevel(true, true),
                ApolloZoom.getAdsorbRate(1), ApolloZoom.getAdsorbRate(2)))
        // The toggle is off, yet its parameter of 1 is still read and gives true.
        assertTrue("read without allow()", ApolloZoom.isRemoveRegoReplace())
    }

    @Test fun geoMath() {
        // One degree of latitude at the equator must come to 111190 m, within 1 m, in both
        // utilities.
        assertEquals(111190.0, GeoUtils.calculateDistance(0.0, 0.0, 1.0, 0.0), 1.0)
        assertEquals(111190.0, GeoDistanceUtil.calculateDistance(0.0, 0.0, 1.0, 0.0), 1.0)
        // near is 0.000005° north of poiPlace, about 0.56 m. The rejected point further down is
        // 0.00002° north, about 2.2 m. GeoUtils.isSameLocation accepts the first and rejects the
        // second.
        val near = LatLng(39.900005, 116.4)
        assertTrue(GeoUtils.isSameLocation(poiPlace, near) && GeoDistanceUtil.isNearlySameLocation(poiPlace, near))
        assertFalse(GeoUtils.isExactSame(poiPlace, near) || GeoDistanceUtil.isSameLocation(poiPlace, near))
        assertFalse(GeoUtils.isSameLocation(poiPlace, LatLng(39.90002, 116.4)) || GeoUtils.isSamePoi(gate, RpcPoi()))
        // The two vendors map to the coordinate-type strings wgs84 and gcj02.
        assertEquals(listOf("wgs84", "gcj02"), listOf(MapVendor.GOOGLE, MapVendor.DIDI).map { GeoUtils.getCoordType(it) })
    }

    @Test fun recommendMarkerClickSelectsThePoiAndMovesTheCamera() {
        val map = Map()
        // A click carrying gate makes it the selected POI and produces one 100 ms camera move to
        // its position, once the looper has run.
        SearchRdMarkClickListener(CommonPoiMarkerParam(map), HpCommonPoiMarker(), object : RdMarkClickCallback {})
            .onClick(MarkerClickInfo(gate))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(gate, PoiSelectManager.getInstance().selectedPoi)
        assertEquals(poiPlace to 100, map.getMoves().single().let { it.update.target to it.durationMs })
    }
}
