package com.draberio.bundle.manager.model

/** A bundle as the bundle config server names it: the download pipeline's model. */
typealias BundleInfo = com.didi.drn.download.pkg.model.DownloadModel

/** The answer to a batch query: the bundles to have. */
class BatchBundle {
    var bundles: List<BundleInfo> = emptyList()
}

/** The answer to a single bundle query. */
class SingleBundle {
    var bundle: BundleInfo? = null
}

/** A bundle unpacked on this device: its name, version and folder. */
data class DrnBundleMeta(val name: String, val version: String, val path: String)

/** What a bundle fetch hands its caller: the bundle's folder, or why there is none. */
class DRNBundleResult {
    var success = false
    var name = ""
    var version = ""
    var path = ""
    var message = ""
}
