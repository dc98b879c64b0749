/*
 * Contract for one link: handle processes a request, and setNext/getNext connect links so the
 * request can move onward.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

interface IBundleDownloadChain {

    fun setNext(chain: IBundleDownloadChain): IBundleDownloadChain

    fun getNext(): IBundleDownloadChain?

    suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult
}
