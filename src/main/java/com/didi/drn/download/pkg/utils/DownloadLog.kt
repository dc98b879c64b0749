/*
 * Writes to Android's log under the package's TAG; log and info both use info level, and error and
 * e both use error level.
 */
package com.didi.drn.download.pkg.utils

import android.util.Log
import com.didi.drn.download.pkg.TAG

/** The bundle download log. */
object DownloadLog {
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
