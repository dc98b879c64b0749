/*
 * Initializes the Logger2 singleton from the provider's stored config when one exists. Otherwise
 * it builds a fallback config from the hot-map holder, device info, a fixed server URL and a
 * crash-message handler.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.HotMapConfigHolder
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.DeviceInfo
import com.peltelin.driver.util.CrashUtil

object LogInitHelper {
    @JvmStatic
    fun init(app: Application) {
        val config = LogConfigProvider.getInstance().getConfig(app)
        // The early return keeps Logger2 from being initialized a second time with the fallback
        // config.
        if (config != null) {
            Logger2.getInstance().init(config)
            return
        }
        // The crash handler may receive a null Throwable, and it forwards that and the application
        // to CrashUtil to build the message.
        Logger2.getInstance().init(LogConfig.Builder()
            .setContext(app)
            .setHotMapConfig(HotMapConfigHolder.getInstance().config)
            .setServerUrl("https://logs.example/")
            .setDeviceId(DeviceInfo.getInstance().deviceId ?: "")
            .setToken(DeviceInfo.getInstance().token ?: "")
            .setCrashMessageHandler { err: Throwable? -> CrashUtil.createCrashMessage(app, err) }
            .build()
        )
    }
}
