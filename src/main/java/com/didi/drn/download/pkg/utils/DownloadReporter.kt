package com.didi.drn.download.pkg.utils

import android.os.SystemClock
import com.didi.drn.util.Const
import com.didichuxing.omega.sdk.init.OmegaSDK

/** Tracks each bundle download: whether it succeeded and how long it took. */
object DownloadReporter {
    fun report(success: Boolean, startUptimeMs: Long) {
        OmegaSDK.trackEvent(Const.BUNDLE_DOWNLOAD_BIZ_NAME,
            mapOf("success" to success, "cost" to SystemClock.uptimeMillis() - startUptimeMs))
    }
}
