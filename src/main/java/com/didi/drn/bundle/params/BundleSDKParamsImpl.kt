/*
 * Exposes a BundleManagementModuleConfig as CommonParams for the bundle management SDK, reading
 * access key id, app version, city id, extra params and token from the config on each call, while
 * interface and RN versions are fixed strings.
 */
package com.didi.drn.bundle.params

import com.didi.drn.core.BundleManagementModuleConfig
import com.draberio.bundle.manager.CommonParams

/**
 * 传递给bundlemanagement sdk的参数接口
 */
class BundleSDKParamsImpl(val config: BundleManagementModuleConfig) : CommonParams {
    override fun getAccessKeyId(): Int {
        return config.accessKeyId
    }

    override fun getAppVersion(): String {
        return config.appVersion
    }

    override fun getCityId(): Int {
        return config.cityId
    }

    override fun getExtraParams(): MutableMap<String, Any?> {
        return config.extraParams
    }

    /**
     * Ignores config, so every instance reports the same value.
     */
    override fun getInterfaceVersion(): String {
        // FIXME 应该有个json去做版本适配的
        return "1.0.0"
    }

    override fun getRNVersion(): String {
        //FIXME: 应该有个json去做版本适配的
        return "0.7403.303"
    }

    override fun getToken(): String {
        return config.token
    }

}
