/*
 * Writes each message at info level under the shared TAG.
 */
package com.draberio.bundle.manager.init

import android.util.Log
import com.draberio.bundle.manager.core.TAG

/** The bundle manager's log. */
object BundleLogger {
    fun log(msg: String) {
        Log.i(TAG, msg)
    }
}
