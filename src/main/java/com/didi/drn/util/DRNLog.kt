/*
 * Writes through android.util.Log. d and the two-argument log use the caller's tag, while the
 * one-argument log uses TAG.
 */
package com.didi.drn.util

import android.util.Log

/** The DRN runtime's log. */
object DRNLog {
    private const val TAG = "DRN"

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
