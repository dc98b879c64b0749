package com.didi.sdk.business.api

/**
 * The params API requests carry: the common ones, or for a signed-in call only the driver's
 * session token.
 */
class ApiParams private constructor() {
    val commonParams: Map<String, Any?>
        get() = AppInfoHolder.getInstance().commonParams

    val authParams: Map<String, Any?>
        get() = mapOf("token" to (UserStore.instance.token ?: ""))

    companion object {
        @JvmField
        val instance = ApiParams()
    }
}
