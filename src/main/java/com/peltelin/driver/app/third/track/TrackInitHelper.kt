/*
 * Configures the event tracker at startup. It prefers a config created by the service provider;
 * otherwise it builds one from host settings and an inline provider that looks up the company id
 * and package name from the config holder each time they are asked for. Either way, the tracker
 * then gets a source_type parameter.
 */
package com.peltelin.driver.app.third.track

import android.app.Application
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.api.OmegaConfig
import com.didi.sdk.business.api.ServiceProvider

object TrackInitHelper {
    /**
     * Only the fallback provider returns this as the virtual package name; a supplied config never
     * reads it.
     */
    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.peltelin.driver.fictitious"

    @JvmStatic
    fun init(app: Application) {
        val config = ServiceProvider.getInstance().getOmegaConfig(app)
        if (config == null) {
            // No config supplied by the host app: build a default one
            EventTracker.getInstance().setConfig(OmegaConfig.Builder()
                .setApp(app)
                .setMasHost(HostConfig.getInstance().getMasHost())
                .setOmegaHost(HostConfig.getInstance().getOmegaHost())
                .setProvider(object : OmegaConfig.Provider {
                    // This delegates on every call instead of caching, so the tracker sees
                    // whatever the holder holds at that moment.
                    override fun getCompanyId(): String {
                        return HotMapConfigHolder.getInstance().getCompanyId()
                    }

                    override fun getPackageName(): String {
                        return HotMapConfigHolder.getInstance().getPackageName()
                    }

                    override fun getVirtualPackageName(): String {
                        return OMEGA_VIRTUAL_PACKAGE_NAME
                    }

                    override fun getToken(): String {
                        return ""
                    }
                })
                .build())
        } else {
            EventTracker.getInstance().setConfig(config)
        }
        // This runs after setConfig in both branches, so source_type 2 is set whichever config was
        // installed.
        EventTracker.getInstance().setParam("source_type", 2)
    }
}
