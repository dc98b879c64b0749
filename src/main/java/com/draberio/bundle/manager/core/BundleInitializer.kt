package com.draberio.bundle.manager.core

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.init.BundleLogger
import com.draberio.bundle.manager.init.isAllowBundleManagerInit
import com.draberio.bundle.manager.init.transToDownloadModel
import com.draberio.bundle.manager.repo.BundleRepo
import kotlinx.coroutines.awaitAll

/**
 * Brings the bundles on this device in line with the bundle config server: asks it about the
 * bundles there are, then downloads and unpacks those it names that are not here yet.
 */
internal object BundleInitializer {
    /** When the server was last asked (uptime ms); 0 before. */
    @Volatile
    var lastUpdateTime = 0L
        private set

    suspend fun prepare() {
        BundleMetaRegistry.refresh()
        if (!isAllowBundleManagerInit()) {
            BundleLogger.log("bundle manager init is off")
            return
        }
        lastUpdateTime = SystemClock.uptimeMillis()
        val response = try {
            BundleRepo().requestBatchBundle(BundleMetaRegistry.metaList)
        } catch (e: Exception) {
            BundleLogger.log("batch query failed: $e")
            return
        }
        val missing = response?.takeIf { it.errno == 0 }?.data?.bundles.orEmpty()
            .filterNot { BundleMetaRegistry.isBundleExists(it.name, it.version) }
        if (missing.isEmpty()) return
        val results = missing.map { BundleDownloadManager.download(DRNBundleManager.context, it.transToDownloadModel()) }.awaitAll()
        BundleLogger.log("bundles updated: ${results.count { it.state == BundleDownloadState.Success.code }} of ${results.size}")
        BundleMetaRegistry.refresh()
    }
}
