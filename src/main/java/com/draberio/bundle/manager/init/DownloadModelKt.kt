/*
 * Converts bundle metadata into a download model and fills a DRNBundleResult before passing it to
 * a result callback.
 */
package com.draberio.bundle.manager.init

import com.draberio.bundle.manager.init.DownloadModel
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.DRNBundleResult

/**
 * Copies the six fields one to one onto a new DownloadModel, leaving the source BundleInfo
 * untouched.
 */
internal fun BundleInfo.transToDownloadModel(): DownloadModel {
    return DownloadModel().apply {
        name = this@transToDownloadModel.name
        version = this@transToDownloadModel.version
        url = this@transToDownloadModel.url
        md5 = this@transToDownloadModel.md5
        size = this@transToDownloadModel.size
        type = this@transToDownloadModel.type
    }
}

/**
 * 构建 [DRNBundleResult]
 */
internal fun ((DRNBundleResult) -> Unit).result(
    result: DRNBundleResult.() -> Unit
) {
    val bundleResult = DRNBundleResult()
    result(bundleResult)

    // The callback runs only after the builder lambda, so it receives the fully configured result.
    this(bundleResult)
}
