package com.peltelin.driver.app.third.hybrid

import android.app.Application
import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * Web container start: hands web pages the app's services.
 */
object HybridInitHelper {
    @Volatile
    var webServiceConfig: WebServiceInitConfig? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        webServiceConfig = HybridWebServiceConfig()
    }

    class BizModeSettingService : WebServiceInitConfig.ModeSettingService

    class BizOnlineService : WebServiceInitConfig.OnlineService
}
