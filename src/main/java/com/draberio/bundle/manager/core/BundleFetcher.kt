/*
 * Gives a caller one bundle's folder. fetch first asks BundleMetaRegistry for the newest version
 * already unpacked. Only when there is none does download ask BundleRepo for the bundle, have
 * BundleDownloadManager fetch and unpack it, refresh the registry and read it again. The lookup,
 * the download and callback.result all run in one coroutine started on the main dispatcher. A
 * failed download is reported through the result's message and is not thrown to the caller.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.util.Const
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.init.result
import com.draberio.bundle.manager.init.transToDownloadModel
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.repo.BundleRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hands a bundle to its caller on the main thread: the newest version on this device, else the
 * one the bundle config server names, downloaded and unpacked.
 */
internal class BundleFetcher {
    /** The base bundle every page runs on. */
    fun fetch(callback: (DRNBundleResult) -> Unit) = fetch(Const.CONST_BASE_BUNDLE_NAME, callback)

    fun fetch(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            var message = ""
            // A bundle already on the device wins even when the server has a newer one. The try
            // covers only the download, so only a download's exception text lands in message.
            val bundle = BundleMetaRegistry.latest(bundleName) ?: try {
                download(bundleName)
            } catch (e: Exception) {
                message = e.toString()
                null
            }
            callback.result {
                name = bundleName
                if (bundle != null) {
                    success = true
                    version = bundle.version
                    path = bundle.path
                } else {
                    // A null from download with no exception leaves message empty, so the caller
                    // gets "no bundle <name>" instead.
                    this.message = message.ifEmpty { "no bundle $bundleName" }
                }
            }
        }
    }

    private suspend fun download(bundleName: String): DrnBundleMeta? {
        val response = BundleRepo().requestSingleBundle(bundleName, "")
        // A null response, a nonzero errno, or null data or bundle all give null here rather than
        // an exception.
        val info = response?.takeIf { it.errno == 0 }?.data?.bundle ?: return null
        val result = BundleDownloadManager.download(DRNBundleManager.context, info.transToDownloadModel()).await()
        // Any state other than Success throws, and fetch turns that into the result's message.
        if (result.state != BundleDownloadState.Success.code) throw IllegalStateException(result.message)
        // The registry is re-read from disk so that latest can see the version just unpacked.
        BundleMetaRegistry.refresh()
        return BundleMetaRegistry.latest(bundleName)
    }
}
