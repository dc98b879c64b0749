package com.didi.sdk.foundation.net

/**
 * How NetManager treats what it sends: which headers and params are private, and where.
 */
class NetConfig(val privacyConfig: PrivacyConfig?)

interface PrivacyConfig {
    fun isRemoveHeaderEnabled(url: String): Boolean

    fun isRemoveParamEnabled(url: String): Boolean

    fun isPrivacyHeader(key: String, url: String): Boolean

    fun isPrivacyParam(key: String, url: String): Boolean
}
