/*
 * Checks value types of the navigation layer, the no-park event builder and a per-type task cache
 * under Robolectric. The helpers point and guide build a route guide with a partial fee type and a
 * list of exits, so each equality case changes only one field or slot of that base guide. Guide
 * points are checked for deep copies and a distance test. The builder is checked for snapshots
 * that later setters leave alone, and the cache for cancelling only the task filed under the given
 * type.
 */
package com.didi.hawiinav

import com.didi.hawaii.task.MapTask
import com.didi.hawiinav.maptask.TaskCache
import com.didi.hawiinav.nopark.NoParkEvent
import com.didi.hawiinav.route.guide.GuidePoint
import com.didi.hawiinav.route.guide.IndexedGuidePoint
import com.didi.hawiinav.route.guide.RouteGuide
import com.didi.hawiinav.route.guide.RoutePoint
import com.didi.map.outer.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HawiinavTest {
    /**
     * Longitude stays at 116.4, so two points differ only by road name or latitude.
     */
    private fun point(road: String, lat: Double = 39.9) = RoutePoint().apply { roadName = road; location = LatLng(lat, 116.4) }

    private fun guide(vararg exits: RoutePoint?) = RouteGuide().apply {
        setFeeType(RouteGuide.FEE_TYPE_PARTIAL); roadName = "Ring Rd"; this.exits = arrayListOf(*exits)
    }

    @Test fun routeGuideTellsItsFeeAndComparesItsFieldsAndSlots() {
        val guide = guide(point("A"), null)
        assertEquals("部分路段收费", guide.feeText)
        // The test expects an unknown fee type such as 5 to be kept as given, with empty fee text
        // rather than an error.
        assertEquals(5 to "", guide(null).apply { setFeeType(5) }.let { it.feeType to it.feeText })
        assertEquals(guide, guide(point("A"), null))
        assertEquals("a missing list takes no part", guide, guide(point("A")).apply { exits = null })
        // Each of these differs in one way: road name, latitude, a filled slot where the base has
        // null, one slot fewer, or sign text. So a null slot inside the list counts for equality,
        // unlike a list that is null.
        for (other in listOf(guide(point("B"), null), guide(point("A", 40.0), null), guide(point("A"), point("A")),
                guide(point("A")), guide(point("A"), null).apply { signText = "Exit 3" })) {
            assertNotEquals(guide, other)
        }
    }

    @Test fun guidePointsCopyDeeplyAndMeasureTheirDistance() {
        val from = IndexedGuidePoint().apply { location = LatLng(39.9, 116.4); turnText = "left"; index = 4; index2 = 7; point = location }
        val copy = IndexedGuidePoint(from)
        assertEquals(from, copy)
        // The copy constructor is expected to make new location and point objects, so changing the
        // copy's coordinates leaves the source alone.
        assertNotSame(from.location, copy.location)
        assertEquals(listOf(4, 7, "left", from.point), listOf(copy.index, copy.index2, copy.turnText, copy.point))
        assertNotSame(from.point, copy.point)
        assertNull(GuidePoint(GuidePoint()).location)
        // copy() keeps the turn text but sets index to -1, unlike the constructor copy, which
        // keeps 4 and 7.
        assertEquals(-1 to "left", from.copy().let { it.index to it.turnText })

        val near = GuidePoint().apply { location = LatLng(39.9009, 116.4) }
        // 0.0009 degrees of latitude is about 100 m (0.0009 × about 111 km), so the point is
        // inside 101 m and outside 99 m; a point with no location is never within range.
        assertTrue(from.isWithin(near, 101))
        assertFalse(from.isWithin(near, 99) || from.isWithin(GuidePoint(), 1000))
    }

    @Test fun noParkEventBuilderMakesIndependentSnapshots() {
        val builder = NoParkEvent.Builder().setState(NoParkEvent.STATE_ACTIVE).setStartPos(LatLng(1.0, 2.0)).setRouteId(77L)
        val event = builder.build()
        // Changing the builder after build must not reach the event already built.
        builder.setState(NoParkEvent.STATE_EXITED)
        assertEquals(listOf<Any>(2, LatLng(1.0, 2.0), 77L), listOf(event.state, event.startPos, event.routeId))
        assertEquals(NoParkEvent.STATE_EXITED, builder.build().state)
    }

    @Test fun taskCacheCancelsTheRunningTaskOfItsType() {
        val route = MapTask()
        val traffic = MapTask()
        TaskCache.of(TaskCache.TASK_TYPE_3).putTask(route)
        TaskCache.of(TaskCache.TASK_TYPE_4).putTask(traffic)
        // Only the slot for type 3 is cancelled; the task filed under type 4 must keep running.
        TaskCache.of(TaskCache.TASK_TYPE_3).cancelCurrent()
        // Cancelling is expected both to mark the task cancelled and to interrupt it.
        assertTrue(route.isCancelled && route.isInterrupted)
        assertFalse(traffic.isCancelled)
    }
}
