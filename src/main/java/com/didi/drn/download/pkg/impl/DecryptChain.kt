/*
 * Decrypts the downloaded zip into a sibling "aes_"-prefixed file, points the request's zipName at
 * it and hands the request to the next chain, deleting that copy once the chain returns. Failed
 * decryption or a missing next chain yields a DecryptFailed result carrying the bundle URL.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileDeleter
import com.didi.drn.download.pkg.utils.FileUtils
import java.io.File

class DecryptChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        //解密
        val srcFile = File(chainRequest.zipDir + "/" + chainRequest.zipName)
        // For zipDir "/d" and zipName "a.zip", the target is "/d/aes_a.zip".
        val targetFileName = "aes_" + chainRequest.zipName
        val targetFilePath = "${chainRequest.zipDir}/" + targetFileName
        val targetFile = File(targetFilePath)
        val decryptResult = FileUtils.decryptFile(srcFile, targetFile)
        DownloadLog.log("aes解密 $decryptResult, url = ${chainRequest.bundle.url}")
        if (decryptResult) {
            // Later chains read zipName, so they open the decrypted copy.
            chainRequest.zipName = targetFileName
            // without a next chain, fall through to the failure result
            nextChain?.let {
                val result = it.handle(chainRequest)
                FileDeleter.delete(targetFilePath)
                return result
            }
        }
        return buildResult {
            state = BundleDownloadState.DecryptFailed.code
            message = "解密失败， downloadURL=" + chainRequest.bundle.url
        }
    }
}
