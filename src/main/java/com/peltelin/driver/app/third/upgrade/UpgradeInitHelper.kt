/*
 * Installs the upgrade manager's config at startup. It takes the one the service provider creates
 * when there is one, and otherwise uses a local adapter that overrides only the host.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import com.didi.sdk.business.api.ServiceProvider
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter

object UpgradeInitHelper {
    /**
     * Not private, so other code can read it; the fallback config returns it as its host.
     */
    const val API_HOST = "https://apm.saas-vendor.example"

    @JvmStatic
    fun init(app: Application) {
        val config = ServiceProvider.getInstance().createUpgradeConfig(app)
        if (config == null) {
            // No config supplied by the host app: fall back to the built-in one
            val defaultConfig = UpgradeConfigImpl()
            UpgradeManager.getInstance().setUpgradeConfig(defaultConfig)
        } else {
            UpgradeManager.getInstance().setUpgradeConfig(config)
        }
    }

    /**
     * Keeps every other setting from the simple adapter, so only the host differs from the
     * adapter's own behaviour.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String? {
            return API_HOST
        }
    }
}
