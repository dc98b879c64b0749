/*
 * Compares the downloaded zip's MD5 with the bundle's expected md5, then either passes the request
 * to the next link or stops with an MD5CheckFailed result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileDeleter

class CheckMD5Chain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val isCheckMD5Success = FileDeleter.checkMd5(chainRequest.zipDir, chainRequest.zipName, chainRequest.bundle.md5)
        DownloadLog.d("isCheckMD5Success = $isCheckMD5Success, url = ${chainRequest.bundle.url}")
        // The request is forwarded only when the check passes and a next link exists; otherwise
        // the failure result below is returned.
        if (isCheckMD5Success) {
            val next = nextChain
            if (next != null) {
                return next.handle(chainRequest)
            }
        }
        return buildResult {
            state = BundleDownloadState.MD5CheckFailed.code
            message = "MD5验证失败, url = ${chainRequest.bundle.url}"
        }
    }
}
