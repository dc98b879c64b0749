package com.peltelin.driver.app.third.hybrid

import android.app.Application
import com.didi.onehybrid.offline.OfflineBundleInit
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.log.FusionLogger
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * Web container start: hands web pages the app's services, sends the container's log to the app's
 * logger and starts the offline packages.
 */
object HybridInitHelper {
    @Volatile
    var webServiceConfig: WebServiceInitConfig? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        webServiceConfig = HybridWebServiceConfig()
        FusionLog.setFusionLogger(object : FusionLogger {
            override fun fusionLog(message: String) = Logger2.getInstance().i("FusionKit", message)
        })
        OfflineBundleInit.init()
    }

    class BizModeSettingService : WebServiceInitConfig.ModeSettingService

    class BizOnlineService : WebServiceInitConfig.OnlineService
}
