package com.didichuxing.pkg.download.core

import com.didichuxing.pkg.download.config.PkgDownloadProvider

/**
 * What the offline-package engine was started with.
 */
object DownloadCore {
    @Volatile
    var provider: PkgDownloadProvider? = null
        internal set

    /** The server environment the app asked for; online before the engine starts. */
    fun getXEnv(): XEnv = XEnv.of(provider?.getXenv())
}
