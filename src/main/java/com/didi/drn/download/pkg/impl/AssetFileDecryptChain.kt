/*
 * Decrypts the zip named by the chain request from the DRNBundles/ source path into a temp folder,
 * points the request at the decrypted copy, passes it to the next chain and deletes that copy once
 * the next chain returns. With no context, a failed decryption or no next chain, a DecryptFailed
 * result is returned.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileDeleter
import com.didi.drn.download.pkg.utils.FileUtils

class AssetFileDecryptChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest):BundleDownloadResult{
        chainRequest.context?.let {
            // The decrypted copy gets an aes_ prefix, so zipName "a.zip" is written as
            // DRNBundles/temp/aes_a.zip.
            val decryptedName =  "aes_"+chainRequest.zipName
            val decryptSuccess = FileUtils.decryptZip(
              context =  it,
                sourcePath = "DRNBundles/",
                sourceName = chainRequest.zipName,
                targetPath = "DRNBundles/temp/",
                targetName = decryptedName
            )
            DownloadLog.log("asset, aes解密 $decryptSuccess, zipName = ${chainRequest.zipName}")
            if (decryptSuccess) {
                // These fields are rewritten before nextChain runs, so later chains read the
                // decrypted copy in the temp folder rather than the source zip.
                chainRequest.zipName = decryptedName
                chainRequest.context?.let {
                    chainRequest.zipDir =
                            BundleDownloadManager.getDRNBundlesPath(it) + "/temp/"
                    chainRequest.rootDir =
                            BundleDownloadManager.getDRNBundlesPath(it)
                }
                nextChain?.let {
                    // The decrypted copy is deleted only after the next chain returns, whatever
                    // state it reports; other bundles may be unpacking from the same temp folder.
                    val result = it.handle(chainRequest)
                    FileDeleter.delete(chainRequest.zipDir + chainRequest.zipName)
                    return result
                }
            }
        }

        // Decryption succeeding with no next chain also lands here.
        return buildResult {
            state = BundleDownloadState.DecryptFailed.code
            message = "assetBundle 解密失败， zipName=${chainRequest.zipName}"
        }
    }
}
