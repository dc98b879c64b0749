package com.didi.sdk.business.api

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * What the map business SDK is started with: the app, its source, and the driver-info provider
 * the SDK asks each time it needs the driver.
 */
class SdkConfig private constructor(
    val context: Application,
    val sourceType: SourceType,
    val driverInfoProvider: () -> SugDriverInfo
) {
    class Builder {
        private lateinit var context: Application
        private lateinit var sourceType: SourceType
        private lateinit var driverInfoProvider: () -> SugDriverInfo

        fun setContext(context: Application) = apply { this.context = context }

        fun setSourceType(sourceType: SourceType) = apply { this.sourceType = sourceType }

        fun setDriverInfoProvider(provider: () -> SugDriverInfo) = apply { driverInfoProvider = provider }

        fun build() = SdkConfig(context, sourceType, driverInfoProvider)
    }
}
