/*
 * Counts down a fixed duration and calls onFinish when it ends, unless cancelled first. start sets
 * an absolute deadline, and the Handler then checks the time left, waiting out any remainder.
 * cancel, start and the handler all lock on the timer instance.
 */
package com.didi.drn.util

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log

abstract class DRNCountDownTimer(private val mMillisInFuture: Long) {
    /**
     * Uses elapsedRealtime, which wall-clock changes do not shift.
     */
    private var mStopTimeInFuture: Long = 0

    /**
     * The handler checks this flag because cancel cannot recall a message already being handled.
     */
    private var mCancelled = false


    @Synchronized
    fun cancel() {
        mCancelled = true
        mHandler.removeMessages(MSG)
    }

    @Synchronized
    fun start(): DRNCountDownTimer {
        mCancelled = false
        // A duration of zero or less calls onFinish at once on the calling thread.
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        // For example, with now at 10000 and a duration of 3000, the deadline is 13000.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        // A restart replaces the running chain instead of adding a second one.
        mHandler.removeMessages(MSG)
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }

    /**
     * Callback fired when the time is up.
     */
    abstract fun onFinish()

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so onFinish runs on that
     * thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(this@DRNCountDownTimer) {
                if (mCancelled) {
                    return
                }
                val millisLeft: Long = mStopTimeInFuture - SystemClock.elapsedRealtime()
                Log.d("TAG", "handleMessage() called" + msg + Thread.currentThread())
                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    // wait out the remaining time in a single delayed message
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                }
            }
        }
    }

    companion object {
        private const val MSG = 1
    }
}
