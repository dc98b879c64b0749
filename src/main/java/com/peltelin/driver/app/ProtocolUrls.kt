package com.peltelin.driver.app

import com.didi.sdk.business.api.HostConfig

/**
 * The agreement pages the sign-in shows, served from the app's host.
 */
object ProtocolUrls {
    @JvmStatic
    fun getCustomerServiceUrl() = HostConfig.getInstance().getHost() + "protocol/customer_service.html"

    @JvmStatic
    fun getPrivacyPolicyUrl() = HostConfig.getInstance().getHost() + "protocol/privacy_policy.html"
}
