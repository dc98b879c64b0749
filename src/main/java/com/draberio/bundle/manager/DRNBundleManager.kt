/*
 * Keeps a process-wide context and SDK parameters set by init, which also registers a process
 * lifecycle observer and starts a background coroutine of startup steps; the bundle lookups each
 * delegate to a fresh fetcher and answer through a callback.
 */
package com.draberio.bundle.manager

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.download.pkg.BundleDownloadManager
import com.draberio.bundle.manager.core.AssetBundleProcessor
import com.draberio.bundle.manager.core.BundleCleaner
import com.draberio.bundle.manager.core.BundleFetcher
import com.draberio.bundle.manager.core.BundleInitializer
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import com.draberio.bundle.manager.model.DRNBundleResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DRNBundleManager {
    /**
     * Set only by init; reading this or commonParams before init has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    internal lateinit var commonParams: IBundleSDKParams

    fun init(context: Context, bundleSDKParams: IBundleSDKParams) {
        this.context = context
        this.commonParams = bundleSDKParams

        // Observe the process lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(BundleLifecycleObserver())

        // Run the startup bundle tasks in the background
        GlobalScope.launch {
            // These three calls run one after another in a single coroutine, so each starts only
            // after the previous one returns.
            BundleInitializer.prepare()
            AssetBundleProcessor().handle()
            BundleCleaner.clean()
        }
    }

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        BundleFetcher().fetch(bundleName, callback)
    }

    fun getBundlesPath(context: Context): String {
        return BundleDownloadManager.getDRNBundlesPath(context)
    }

    /**
     * Uses the same fetcher type as getBundle but passes no bundle name.
     */
    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) {
        BundleFetcher().fetch(callback)
    }
}
