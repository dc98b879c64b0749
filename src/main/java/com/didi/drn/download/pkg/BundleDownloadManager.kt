/*
 * Starts background jobs that turn a bundle description into a processed bundle by running a fixed
 * sequence of steps built with DownloadChainBuilder. Remote bundles get download, MD5 check,
 * decrypt and unzip steps added in that order, while packaged asset bundles get asset decrypt and
 * unzip. A single ChainRequest carries the context and bundle details into the chain, and the
 * caller awaits the returned Deferred for the BundleDownloadResult.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.base.DownloadChainBuilder
import com.didi.drn.download.pkg.impl.AssetFileDecryptChain
import com.didi.drn.download.pkg.impl.CheckMD5Chain
import com.didi.drn.download.pkg.impl.DecryptChain
import com.didi.drn.download.pkg.impl.DownloadChain
import com.didi.drn.download.pkg.impl.UnzipChain
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.utils.FileDeleter
import com.didi.drn.download.pkg.utils.downloadContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Description: 下载任务入口
 *
 */
object BundleDownloadManager {

    fun download(context: Context, downloadModel: DownloadModel): Deferred<BundleDownloadResult> {
        // GlobalScope ties the job to no caller lifecycle, so it runs until done unless the
        // returned Deferred is cancelled.
        return GlobalScope.async(Dispatchers.IO + downloadContext()) {
            // Fresh step instances are made on every call, so concurrent jobs never share a chain
            // object.
            val downloadChain = DownloadChainBuilder()
                .addChain(DownloadChain())
                .addChain(CheckMD5Chain())
                .addChain(DecryptChain())
                .addChain(UnzipChain())
                .build()

            // Whatever handle returns becomes the Deferred's value.
            downloadChain.handle(ChainRequest().apply {
                this.context = context
                this.bundle = downloadModel
            })
        }
    }

    fun getDRNBundlesPath(context: Context): String {
        return FileDeleter.getDRNBundlesPath(context)
    }

    // handle the asset bundle
    fun handleAssetBundle(context: Context, assetBundleModel: AssetBundleModel): Deferred<BundleDownloadResult> {
        // Same scope as download(), but with no DownloadChain or CheckMD5Chain; the input comes
        // from the asset zip.
        return GlobalScope.async(Dispatchers.IO + downloadContext()) {
            val downloadChain = DownloadChainBuilder()
                .addChain(AssetFileDecryptChain())
                .addChain(UnzipChain())
                .build()

            downloadChain.handle(ChainRequest().apply {
                this.context = context
                this.assetBundle = true
                this.zipName = assetBundleModel.fileName
                // Only name and version are copied; every other DownloadModel field keeps its
                // default.
                this.bundle = DownloadModel().apply {
                    this.name = assetBundleModel.name
                    this.version = assetBundleModel.version
                }
            })
        }
    }
}
