package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DrnBundleMeta
import java.io.File

/**
 * The bundles unpacked on this device, <bundles>/<name>/<version>/, as read by the last refresh().
 */
internal object BundleMetaRegistry {
    @Volatile
    var metaList: List<DrnBundleMeta> = emptyList()
        private set

    fun refresh() {
        val root = File(BundleDownloadManager.getDRNBundlesPath(DRNBundleManager.context))
        metaList = root.listFiles { file -> file.isDirectory && file.name != "temp" }.orEmpty().flatMap { bundle ->
            bundle.listFiles { file -> file.isDirectory }.orEmpty().map { DrnBundleMeta(bundle.name, it.name, it.absolutePath) }
        }
    }

    fun isBundleExists(name: String, version: String): Boolean =
        metaList.any { it.name == name && it.version == version }

    /** The newest version of the bundle on this device; null when there is none. */
    fun latest(name: String): DrnBundleMeta? = metaList.filter { it.name == name }.maxWithOrNull(NEWEST_LAST)

    /** Orders bundles by version, number by number ("1.10" after "1.9"). */
    val NEWEST_LAST = Comparator<DrnBundleMeta> { a, b ->
        val x = a.version.split('.')
        val y = b.version.split('.')
        (0 until maxOf(x.size, y.size)).asSequence()
            .map { (x.getOrNull(it)?.toLongOrNull() ?: 0L).compareTo(y.getOrNull(it)?.toLongOrNull() ?: 0L) }
            .firstOrNull { it != 0 } ?: 0
    }
}
