package com.didi.sdk.business.api.upgrade

/**
 * Where the app looks for its upgrades.
 */
interface UpgradeConfig {
    fun getHost(): String?
}
