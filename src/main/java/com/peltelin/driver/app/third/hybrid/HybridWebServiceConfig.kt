/*
 * Backs both web service overrides with lazy delegates, so repeated calls to either getter return
 * the instance built on the first call.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

// Hands the web service its mode-setting and online services, each created on first use.
class HybridWebServiceConfig : WebServiceInitConfig {
    /**
     * Plain lazy uses synchronized initialization, so concurrent first calls still create only one
     * instance per delegate.
     */
    private val modeSettingsDelegate = lazy { HybridInitHelper.BizModeSettingService() }
    private val onlineServiceDelegate = lazy { HybridInitHelper.BizOnlineService() }

    private fun getModeSettings(): HybridInitHelper.BizModeSettingService {
        return modeSettingsDelegate.value
    }

    private fun getOnlineServiceImpl(): HybridInitHelper.BizOnlineService {
        return onlineServiceDelegate.value
    }

    /**
     * Forwards through a private getter to the shared delegate rather than constructing a new
     * service.
     */
    override fun getModeSettingService(): HybridInitHelper.BizModeSettingService {
        return getModeSettings()
    }

    override fun getOnlineService(): HybridInitHelper.BizOnlineService {
        return getOnlineServiceImpl()
    }
}
