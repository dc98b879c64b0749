/*
 * Checks how DriverInfo derives a prefixed driver id and how it stores country and coordinate
 * settings in the app context. The stored values are shared by every DriverInfo, so one driver's
 * save changes what later checks on another driver return. driver() builds an instance from a
 * fixed token and id plus the given source, biz type, country and coordinate.
 */
package com.didichuxing.tracklib.securitytracker

import com.didichuxing.tracklib.AppSource
import com.didichuxing.tracklib.Country
import com.didichuxing.tracklib.GPSCoordinate
import com.didichuxing.tracklib.ITrackerContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverInfoTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Null country or coordinate makes the context return null for that value.
     */
    private fun driver(source: AppSource?, biz: Int, country: String?, coordinate: String?) = DriverInfo().apply {
        init(object : ITrackerContext {
            override fun getToken() = "tk"
            override fun getDriverId() = "42"
            override fun getBizType() = biz
            override fun getDataSourceType() = 1
            override fun getCountry() = country?.let { Country(it) }
            override fun getGPSCoordinate() = coordinate?.let { GPSCoordinate(it) }
            override fun getAppSource() = source
        })
    }

    @Test fun savesTheRegionPerDriverAndTellsLaterWhetherItChanged() {
        val first = driver(AppSource.DIDI_HITCHHIKING, Constants.HitchhikingBiz.HITCHHIKING_BIZ_TYPE, "CN", "gcj02")
        // The hitchhiking app source together with the hitchhiking biz type gives the "C" prefix.
        // A null source, or biz type 258, leaves the bare "42".
        assertEquals("C42", first.prefixedDriverId)
        // Nothing has been saved yet, so there is no stored country to match.
        assertFalse(first.isSameCountry(app))
        first.save(app)
        assertTrue(first.isSameCountry(app) && first.isSameCoordinate(app))

        val moved = driver(null, Constants.HitchhikingBiz.HITCHHIKING_BIZ_TYPE, "JP", null)
        assertEquals("42", moved.prefixedDriverId)
        assertFalse(moved.isSameCountry(app) || moved.isSameCoordinate(app))
        // Saving stores JP but keeps the earlier gcj02 coordinate, because this driver has none.
        moved.save(app)
        assertFalse(first.isSameCountry(app))
        assertTrue("an empty coordinate keeps the stored one", first.isSameCoordinate(app))
        assertEquals("42", driver(AppSource.DIDI_HITCHHIKING, 258, null, null).prefixedDriverId)

        // init(null) leaves the defaults: biz type -1 and no prefixed id.
        val blank = DriverInfo().apply { init(null) }
        assertEquals(-1, blank.bizType)
        assertNull(blank.prefixedDriverId)
    }
}
