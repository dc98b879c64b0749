/*
 * Holds one forward link for a chain of handlers, and builds results by applying a block to a new
 * BundleDownloadResult.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult

abstract class AbsDownloadChain : IBundleDownloadChain {

    var nextChain: IBundleDownloadChain? = null

    override fun setNext(chain: IBundleDownloadChain): IBundleDownloadChain {
        nextChain = chain
        // Returns the argument, so that setNext calls can be chained.
        return chain
    }

    override fun getNext(): IBundleDownloadChain? {
        return nextChain
    }

    fun buildResult(result: BundleDownloadResult.() -> Unit): BundleDownloadResult = BundleDownloadResult().also(result)
}
