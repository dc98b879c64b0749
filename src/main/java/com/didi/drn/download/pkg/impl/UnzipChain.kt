package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileDeleter

/**
 * Unpacks the downloaded bundle zip, then either ends the chain with a result or passes the same
 * request on.
 */
class UnzipChain: AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val unzipBundleName = chainRequest.bundle.name
        // Each version gets its own folder under rootDir/name/version/; for example, rootDir
        // "/data", name "home" and version "3" give "/data/home/3/".
        val unzipFolder = chainRequest.rootDir + "/" + unzipBundleName + "/" + chainRequest.bundle.version + "/"
        val aesZipFilePath = chainRequest.zipDir + "/" + chainRequest.zipName
        DownloadLog.d("aesZipFilePath = $aesZipFilePath")
        val unzip = FileDeleter.unzip(aesZipFilePath, unzipFolder)
        DownloadLog.d("isUnzipSuccess = $unzip, bundleName = $unzipBundleName")
        // On a failed unzip the chain stops here with UnzipFailed, and no later chain runs.
        if (!unzip) {
            DownloadLog.e("解压失败，bundleName = ${unzipBundleName}, url = ${chainRequest.bundle.url}")
            return buildResult {
                state = BundleDownloadState.UnzipFailed.code
                message = "zip解压失败, bundleName = ${unzipBundleName}, url = ${chainRequest.bundle.url}"
            }
        }

        // Last chain in the pipeline: the bundle is downloaded and unpacked
        val nextChain = nextChain ?: return buildResult {
            state = BundleDownloadState.Success.code
            message = "bundle下载并解压成功, bundleName = ${unzipBundleName}, url = ${chainRequest.bundle.url}"
        }
        // The request is passed on unchanged, so the next chain's result becomes this chain's
        // result.
        return nextChain.handle(chainRequest)
    }
}
