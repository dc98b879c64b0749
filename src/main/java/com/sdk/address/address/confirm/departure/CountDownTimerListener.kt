/*
 * Hears a countdown start, with its resetButtonText, finish or stop.
 */
package com.sdk.address.address.confirm.departure

interface CountDownTimerListener {
    fun onStart(resetButtonText: String)

    fun onFinish()

    fun onStop()
}
