package com.didi.sdk.business.api.upgrade

import com.didi.sdk.business.api.HostConfig

/**
 * An upgrade config with the defaults: upgrades come from the app's API host.
 */
open class SimpleUpgradeConfigAdapter : UpgradeConfig {
    override fun getHost(): String? = HostConfig.getInstance().getHost()
}
