/*
 * Runs one five-second countdown and tells a listener when it starts, is stopped or finishes;
 * ticks are ignored. Assign the listener before start to receive onStart.
 */
package com.sdk.address.address.confirm.departure

import android.os.CountDownTimer

class DepartureCountDownTimer {

    private var mCountDownTimer: CountDownTimer?  = null

    private var isCountDownTimerStart : Boolean = false

    companion object {
        const val TIME_TOTAL : Long =  5000L
        const val  TIME_INTERVAL : Long =  1000L
    }

    var mCountDownTimerListener : CountDownTimerListener? = null

    init {
        mCountDownTimer = object : CountDownTimer( TIME_TOTAL , TIME_INTERVAL ){
            override fun onFinish() {
                mCountDownTimerListener?.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
    }

    fun start(resetButtonText: String) {
        // Only the first call per instance acts, since stop leaves this flag set.
        if (!isCountDownTimerStart) {
            isCountDownTimerStart = true
            mCountDownTimerListener?.onStart(resetButtonText)
            mCountDownTimer?.start()
        }
    }

    fun stop() {
        // Notifies even if start never ran.
        mCountDownTimerListener?.onStop()
        mCountDownTimer?.cancel()
    }
}
