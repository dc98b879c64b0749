package com.didi.drn.core

/** What the app tells the bundle management SDK about itself and its driver. */
interface BundleManagementModuleConfig {
    val accessKeyId: Int
    val appVersion: String
    val cityId: Int
    val extraParams: MutableMap<String, Any?>
    val token: String
}
