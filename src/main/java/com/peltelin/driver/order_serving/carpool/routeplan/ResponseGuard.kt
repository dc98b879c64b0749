package com.peltelin.driver.order_serving.carpool.routeplan

import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Guards one request with the long timeout: if no answer has come 30 s after attach, the
 * callback gets the timeout error, and the request counts as canceled, so its late answer is
 * dropped. markDone ends the wait.
 */
class ResponseGuard {
    private val timeOut = TimeOutUtil()

    val isCanceled: Boolean
        get() = timeOut.getLongTimeOut()

    fun attach(callback: NetRequestCallback<*>) = timeOut.startTimer(callback)

    fun markDone() = timeOut.stopTimer()
}
