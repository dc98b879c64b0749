package com.didi.sdk.business.api

/**
 * What the sign-in needs from the app: the laws to show, and whether the privacy terms are agreed.
 */
interface DriverInfoServiceInitConfig {
    fun getLawList(): List<DriverInfoServiceProvider.Law>

    fun isPrivacyProtocolSigned(): Boolean
}
