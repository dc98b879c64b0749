/*
 * Assembles handlers into a singly linked chain in the order they are added, and hands back its
 * head.
 */
package com.didi.drn.download.pkg.base

class DownloadChainBuilder {

    private var firstChain: IBundleDownloadChain? = null

    fun addChain(chain: IBundleDownloadChain): DownloadChainBuilder {
        if (firstChain == null) {
            firstChain = chain
        } else {
            var next = firstChain
            while (next?.getNext() != null) {
                next = next.getNext()
            }
            next?.setNext(chain)
        }
        return this
    }

    /**
     * Throws IllegalStateException when addChain was never called.
     */
    fun build() = firstChain ?: throw IllegalStateException("没有下载链.")
}
