/*
 * Initializes the map business SDK with the application context, a fixed source type and a
 * driver-info provider. The SDK calls that provider to get a new SugDriverInfo built from the
 * current driver account, location and hot-map config, plus fixed values.
 */
package com.peltelin.driver.app.third.map

import android.app.Application

import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.DriverAccount
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {

    private const val MAP_PRODUCT_ID = 598
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"

    @JvmStatic
    fun init(app: Application) {
        // The provider lambda is stored, not run here, so account and config are read when the SDK
        // asks for them, not at init.
        BusinessApi.get().init(
            SdkConfig.Builder()
                .setContext(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setDriverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        // A fresh object is built on every call, so no SDK request shares or mutates another's
        // driver info.
        val info = SugDriverInfo()

        val driverAccount = DriverAccount.current()
        info.token = driverAccount.token()

        info.driverId = driverAccount.driverId()
        info.driverPhoneNum = driverAccount.driverPhoneNum()
        info.ticket = driverAccount.ticket()

        info.cityName = LocationInfo.current().cityName()
        info.bizType = HotMapConfigHolder.current().bizType()

        // A fixed distance set on every call, independent of account or config.
        info.roadDestDist = 3000

        info.accKey = MAP_ACCESS_KEY
        info.productId = MAP_PRODUCT_ID

        info.accessKeyId = HotMapConfigHolder.current().accessKeyId()
        info.companyId = HotMapConfigHolder.current().companyId()
        info.appMarketChannel = HotMapConfigHolder.current().appMarketChannel()

        info.caseId = "1"

        info.textCursorColor = HotMapConfigHolder.current().textCursorColor()

        return info
    }
}
