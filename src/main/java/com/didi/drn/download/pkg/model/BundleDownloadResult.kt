package com.didi.drn.download.pkg.model

/** How a download chain ended: a BundleDownloadState code and what happened. */
class BundleDownloadResult {
    var state = 0
    var message = ""
}
