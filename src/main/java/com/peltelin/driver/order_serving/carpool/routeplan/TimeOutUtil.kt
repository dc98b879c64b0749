/*
 * Acts as a watchdog for a network request. startTimer stores the callback and posts a delayed
 * action on the main looper, and stopTimer cancels it. If the action fires first, the callback
 * receives a synthetic timeout error and the flag read by getLongTimeOut turns true until the next
 * start.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp

class TimeOutUtil {

    private var mLongTimeOut = false

    fun getLongTimeOut(): Boolean {
        return mLongTimeOut
    }

    companion object {

        const val IS_LONG_TIME_OUT_ERROR_NO = 9000
        /**
         * Delay in milliseconds, i.e. 30 seconds.
         */
        const val DELAY_TIME: Long = 30000
    }

    private var mCallBack: NetRequestCallback<out Any?>? = null

    private val mHandler = Handler(Looper.getMainLooper())

    private val mAction = Runnable {
        onTimeOut()
    }

    private fun onTimeOut() {
        val netResponse =
            BaseNetResponse(
                IS_LONG_TIME_OUT_ERROR_NO,
                DriverApp.getContext().resources.getString(R.string.driver_sdk_network_timeout_error)
            )
        // The error has a null request and reaches the callback before the flag is set.
        mCallBack?.onReceiveError(null, netResponse)
        mLongTimeOut = true
        Logger2.getInstance().debug("TimeOutUtil RUN --- time out error mLongTimeOut = $mLongTimeOut")
    }

    fun startTimer(callback: NetRequestCallback<out Any?>) {
        mLongTimeOut = false
        mCallBack = callback
        // An earlier post is not cancelled here, so call stopTimer before starting again.
        mHandler.postDelayed(mAction, DELAY_TIME)
        Logger2.getInstance().debug("TimeOutUtil startTimer() --- mLongTimeOut = $mLongTimeOut")
    }

    fun stopTimer() {
        mHandler.removeCallbacks(mAction)
        Logger2.getInstance().debug("TimeOutUtil stopTimer() --- ")
    }
}
