/*
 * Reads remote toggle settings: whether the bundle manager may initialize, and two polling
 * intervals from the experiment parameters of a second toggle.
 */
package com.draberio.bundle.manager.init

import com.didichuxing.apollo.sdk.Apollo

internal const val APOLLO_DRN_MANAGER_INIT = "drn_bundle_manager_init"

internal const val APOLLO_DRN_INIT = "switch_drn_init"

/**
 * 是否开启有个管理器初始化
 */
internal fun isAllowBundleManagerInit(): Boolean {
    return Apollo.getToggle(APOLLO_DRN_MANAGER_INIT, true).allow()
}

/**
 * 获取轮询间隔 60
 */
internal fun getPollingInterval(): Long {
    // The parameter is scaled by 1000, so the default 60 becomes 60000.
    return (Apollo.getToggle(APOLLO_DRN_INIT).experiment
        .getParam("update_polling_min_interval", 60) * 1000).toLong()
}

/**
 * 获取回退间隔 120
 */
internal fun getForeBackInterval(): Long {
    // Same scaling from a different key: the default 120 becomes 120000.
    return (Apollo.getToggle(APOLLO_DRN_INIT).experiment
        .getParam("update_polling_interval", 120) * 1000).toLong()
}
