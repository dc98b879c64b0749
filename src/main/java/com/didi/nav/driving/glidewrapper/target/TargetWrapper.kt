package com.didi.nav.driving.glidewrapper.target

/**
 * Receives the result of an image request that goes to no view.
 */
interface TargetWrapper<R> {
    fun onResourceReady(resource: R)

    fun onLoadFailed()
}
