package com.didi.speech.res.util

import android.util.Log

/**
 * The speech-resource library's log, written to the system log while enabled.
 */
object Logger2 {
    private const val TAG = "SpeechRes"

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun i(msg: String) {
        if (enabled) Log.i(TAG, msg)
    }

    fun e(msg: String) {
        if (enabled) Log.e(TAG, msg)
    }
}
