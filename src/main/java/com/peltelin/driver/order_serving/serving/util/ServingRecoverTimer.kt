/*
 * Stamps ServingRecoverRecord.timestamp in seconds on a handler loop that reposts itself;
 * startTimer starts it, and clear resets the record and stops it.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.tools.utils.HandlerUtils

object ServingRecoverTimer {

    private val mRunnable = object : Runnable {
        override fun run() {
            ServingRecoverRecord.timestamp = System.currentTimeMillis() / 1000
            // The interval has a 10-second floor: a configured 5 gives 10 s, and 30 gives 30 s.
            val delay = if (ServingRecoverControlApollo.getServingRecoverDuration() > 10) ServingRecoverControlApollo.getServingRecoverDuration() else 10
            HandlerUtils.postDelayed(this, delay * 1000L)
        }
    }

    fun startTimer() {
        // Removing first prevents a second repost chain when startTimer is called again.
        HandlerUtils.removeCallbacks(mRunnable)
        HandlerUtils.post(mRunnable)
    }

    fun clear() {
        ServingRecoverRecord.orderId = ""
        ServingRecoverRecord.count = 0
        ServingRecoverRecord.timestamp = 0L
        HandlerUtils.removeCallbacks(mRunnable)
    }
}
