package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.utils.FileDeleter

/** Removes the older versions of each bundle on this device, keeping the newest. */
internal object BundleCleaner {
    fun clean() {
        BundleMetaRegistry.metaList.groupBy { it.name }.values.forEach { versions ->
            val newest = versions.maxWith(BundleMetaRegistry.NEWEST_LAST)
            versions.filter { it != newest }.forEach { FileDeleter.delete(it.path) }
        }
        BundleMetaRegistry.refresh()
    }
}
