/*
 * Checks that the map SDK's config asks for the driver through a provider run at each read, so
 * values follow login and location changes.
 */
package com.peltelin.driver.app.third

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.unifylogin.api.LoginApi
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.app.third.map.MapInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapInitHelperTest {
    @Test fun mapSdkGetsTheDriverAsItIsAtEachCall() {
        MapInitHelper.init(DriverApp.getInstance())
        val config = BusinessApi.get().config!!
        assertEquals(SourceType.SourceTypeHonghu, config.sourceType)
        val before = config.driverInfoProvider()
        // No one is signed in yet, so the token is null.
        assertNull(before.token)

        LoginApi.getInstance().login("u9", "13900000000", "t9")
        LocationInfo.current().update("Hangzhou")
        val after = config.driverInfoProvider()
        // Each call returns a new object rather than updating the earlier one in place.
        assertNotSame(before, after)
        // The login token fills both token and ticket, and the remaining fields are pinned as
        // constant values.
        assertEquals(listOf("t9", "u9", "13900000000", "t9", "Hangzhou", "1", "driver-map", "official", 598, 3000, "1"),
            listOf(after.token, after.driverId, after.driverPhoneNum, after.ticket, after.cityName, after.companyId,
                after.accessKeyId, after.appMarketChannel, after.productId, after.roadDestDist, after.caseId))
    }
}
