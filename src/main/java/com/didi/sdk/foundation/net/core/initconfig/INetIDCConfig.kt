/*
 * Reports whether IDC is enabled and supplies nullable trace and city ids.
 */
package com.didi.sdk.foundation.net.core.initconfig

interface INetIDCConfig {
    fun enableIDC(): Boolean
    fun getOmegaTraceId(): String?
    fun getLocCityId(): String?
}
