package com.draberio.bundle.manager.model

/** What every bundle query tells the bundle config server: the app and the device. */
open class BundleQuery {
    var appKey = ""
    var appVersion = ""
    var channel = ""
    var deviceId = ""
    var language = ""
    var platform = ""
    var sdkVersion = ""
}

/** The body of a batch bundle query, with the bundles the device has. */
class BundleRequest : BundleQuery() {
    var bundles: List<Map<String, String>> = emptyList()
}

/** The body of a single bundle query, with the bundle asked for. */
class SingleBundleRequest : BundleQuery() {
    var bundleName = ""
    var bundleVersion = ""
}
