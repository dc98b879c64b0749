package com.peltelin.driver.app.third.net

import android.app.Application
import com.didi.sdk.foundation.net.NetConfig
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.PrivacyConfig
import com.didi.sdk.foundation.net.apollo.PrivacyParamsApollo
import com.peltelin.driver.other.privacy.PrivacyPermissionStore

/**
 * Sets up the network: while the driver has not agreed to the privacy terms, the device's id and
 * position stay out of requests as far as the privacy toggle allows.
 */
object NetInitHelper {
    private val PRIVACY_KEYS = setOf("device_id", "lat", "lng")

    @JvmStatic
    fun init(app: Application) {
        NetManager.getInstance().netConfig = NetConfig(object : PrivacyConfig {
            override fun isRemoveHeaderEnabled(url: String) = PrivacyParamsApollo.allowOldPrivacyHeaderRemove()

            override fun isRemoveParamEnabled(url: String) = PrivacyParamsApollo.allowOldPrivacyParamRemove()

            override fun isPrivacyHeader(key: String, url: String) = key in PRIVACY_KEYS

            override fun isPrivacyParam(key: String, url: String) = key in PRIVACY_KEYS
        })
        NetManager.getInstance().isPrivacyEnabled = PrivacyPermissionStore.getInstance().isPartialAuthorized()
    }
}
