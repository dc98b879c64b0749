/*
 * Downloads a bundle archive into a temp folder under the bundles path and passes the request to
 * the next link in the chain. Missing name, url or md5 returns MissParams at once. The download
 * location is stored on chainRequest (rootDir, zipDir, zipName, suffixName) so that later links
 * and the cleanup step can find the file.
 */
package com.didi.drn.download.pkg.impl

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.FileDownloader
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.DownloadReporter
import com.didi.drn.download.pkg.utils.FileDeleter
import com.didi.drn.download.pkg.utils.UrlUtils
import java.io.File

/**
 * @description：下载zip 责任链
 */
internal class DownloadChain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {

        if (chainRequest.bundle.run { name.isEmpty() || url.isEmpty() || md5.isEmpty() }) {
            return buildResult {
                state = BundleDownloadState.MissParams.code
                message = "bundleName，downloadUrl，md5等参数缺失"
            }
        }

        // Without a context nothing is downloaded, and control falls through to the failure result
        // below.
        chainRequest.context?.let { context ->
            val destinationPath = BundleDownloadManager.getDRNBundlesPath(context) + "/temp"
            val destinationFolder = File(destinationPath)
            if (!destinationFolder.exists()) {
                destinationFolder.mkdirs()
            }
            val suffixName = FileDeleter.getSuffixName(chainRequest.bundle.url)
            /** launcher_sample@1_eb51896096b3190a211a0f3b9a888043.zip */
            DownloadLog.info("suffixName = $suffixName")
            // The random key makes the name differ on each call, so repeated downloads of the same
            // name and version do not share a file.
            val zipFileName =
                "${chainRequest.bundle.name}@${chainRequest.bundle.version}_${UrlUtils.randomKey()}.$suffixName"
            val startTime = SystemClock.uptimeMillis()
            val downloadFile: Boolean =
                FileDownloader.downloadFile(chainRequest.bundle.url, destinationPath, zipFileName)
            DownloadReporter.report(downloadFile, startTime)
            DownloadLog.info("downloadFile = $downloadFile, url = ${chainRequest.bundle.url}")
            // These fields are set even when the download failed, so deleteFile below can remove a
            // partial file at the same path.
            chainRequest.rootDir = BundleDownloadManager.getDRNBundlesPath(context)
            chainRequest.zipDir = destinationPath
            chainRequest.zipName = zipFileName
            chainRequest.suffixName = suffixName
            // A successful download with no next link still falls through and is reported as
            // DownloadFailed.
            if (downloadFile) {
                nextChain?.let {
                    val result = it.handle(chainRequest)
                    // The temp zip is removed only after the next link returns, since later links
                    // read it; by then the decrypt link has pointed zipName at its own copy.
                    FileDeleter.deleteFile("$destinationPath/$zipFileName")
                    return result
                }
            }
        }

        // This is reached on a null context, a failed download or a missing next link.
        deleteFile(chainRequest)

        DownloadLog.error("DownloadError, 下载失败, url = ${chainRequest.bundle.url}")
        return buildResult {
            state = BundleDownloadState.DownloadFailed.code
            message = "下载失败, url = ${chainRequest.bundle.url}"
        }

    }

    /**
     * The path comes from the zipDir and zipName that handle stored on the request.
     */
    private fun deleteFile(chainRequest: ChainRequest) {
        FileDeleter.deleteFile("${chainRequest.zipDir}/${chainRequest.zipName}")
    }

}
